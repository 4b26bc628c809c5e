/*
 * Runs the framework's login, HTTP and list layers against the test server that ServerTestBase
 * starts, and checks the results by callback order, stored user state and started screens. Each
 * test sends its requests and then calls waitFor. waitFor idles the main looper while the answers
 * come back on other threads, so the callbacks are delivered before the assertions read them.
 * Recorder is the callback for the plain requests, and Events catches the login event on the
 * EventBus.
 */
package com.elvatra.framework;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.ServerTestBase;
import com.elvatra.lifepyramid.activity.user.LoginActivity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.holder.GoodsListHolder;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules that every job rests on: login, the token, 401, callback order, paging and uploads. */
public class FrameworkTest extends ServerTestBase {

    /** Records the callbacks of one request, in order. */
    static class Recorder<T> extends XCallback.XCallbackEntity<T> {
        /**
         * The callback names in the order they arrived. A test checks both which callbacks came
         * and their sequence with one string, such as "[success, finished]".
         */
        final List<String> calls = new ArrayList<>();
        final TypeReference type;
        /**
         * This stays -1 until onSuccess runs, so a test can tell that onSuccess never came apart
         * from a server code of 0.
         */
        int code = -1;
        T data;

        /**
         * Tests that read only the code pass a null type.
         */
        Recorder(TypeReference type) {
            this.type = type;
        }

        @Override
        public void onSuccess(int code, String msg, T data) {
            calls.add("success");
            this.code = code;
            this.data = data;
        }

        @Override
        public void onFinished() {
            calls.add("finished");
        }

        @Override
        public TypeReference getTypeReference() {
            return type;
        }

        /**
         * Wrapped as a Callable so that waitFor can poll it after each idle of the main looper.
         */
        Callable<Boolean> finished() {
            return new Callable<Boolean>() {
                public Boolean call() {
                    return calls.contains("finished");
                }
            };
        }
    }

    public static class Events {
        final List<UserInfoEntity> got = new ArrayList<>();

        @Subscribe
        public void onEvent(UserInfoEntity user) {
            got.add(user);
        }
    }

    @Test
    public void loginStoresTheUserAndPostsTheEvent() {
        Events events = new Events();
        // It is registered before login so that the login event is not missed. It is unregistered
        // in finally, so a failed assertion does not leave it on the bus.
        EventBus.getDefault().register(events);
        try {
            // The dialog is shown before login, and the last assertion requires that login has
            // dismissed it.
            Dialog dialog = new Dialog(RuntimeEnvironment.getApplication());
            dialog.show();
            UserInfoEntity user = new UserInfoEntity();
            user.username = MEMBER;
            user.password = PASSWORD;
            x.user().login(RuntimeEnvironment.getApplication(), MemberManager.LoginType.MOBILE_NO, user, dialog);
            waitFor(() -> !events.got.isEmpty());
            assertEquals(UserInfoEntity.Event.EVENT_LOGIN, events.got.get(0).event_type);
            assertEquals(server.token(MEMBER), x.user().getUserInfo().token);
            assertEquals(MEMBER, x.user().getUserInfo().username);
            assertTrue(x.user().getUserInfo().uid > 0);
            assertTrue(!dialog.isShowing());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    @Test
    public void wrongPasswordReachesOnSuccessWithItsCode() {
        ParamsMap params = new ParamsMap();
        params.put("number", MEMBER);
        params.put("password", "wrong");
        Recorder<Object> r = new Recorder<>(null);
        x.http().post(RuntimeEnvironment.getApplication(), ConstHost.URL + "/index.php/app/yyapp/phonelogin", params, r);
        waitFor(r.finished());
        assertEquals("[success, finished]", r.calls.toString());
        assertTrue(r.code != 0);
        assertNull(x.user().getUserInfo().token);
    }

    @Test
    public void theTokenIsSentWithEveryRequest() {
        login(MEMBER);
        Recorder<Object> r = new Recorder<>(null);
        x.http().get(RuntimeEnvironment.getApplication(), ConstHost.URL + "/index.php/app/yymember/getaddress", new ParamsMap(), r);
        waitFor(r.finished());
        assertEquals(0, r.code);
    }

    @Test
    public void unauthorisedOpensLoginOnceAndCallsOnlyOnFinished() {
        Recorder<Object> first = new Recorder<>(null);
        Recorder<Object> second = new Recorder<>(null);
        x.http().get(RuntimeEnvironment.getApplication(), ConstHost.URL + "/index.php/app/yymember/getaddress", new ParamsMap(), first);
        x.http().get(RuntimeEnvironment.getApplication(), ConstHost.URL + "/index.php/app/yymember/getaddress", new ParamsMap(), second);
        waitFor(() -> first.calls.contains("finished") && second.calls.contains("finished"));
        assertEquals("[finished]", first.calls.toString());
        assertEquals("[finished]", second.calls.toString());
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        Intent started = app.getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), started.getComponent().getClassName());
        assertNull(app.getNextStartedActivity());
    }

    @Test
    public void onFinishedComesAloneWhenTheServerIsGone() {
        // The server is stopped before the request, so the connection fails, and the only callback
        // is onFinished.
        server.stop();
        Recorder<Object> r = new Recorder<>(null);
        x.http().get(RuntimeEnvironment.getApplication(), ConstHost.URL + "/index.php/app/yycontent/getabout", new ParamsMap(), r);
        waitFor(r.finished());
        assertEquals("[finished]", r.calls.toString());
    }

    @Test
    public void listViewPagesAndRefreshReplaces() {
        login(MEMBER);
        // Adds 15 goods, keys 1000 to 1014, so the table holds more rows than one page of 10.
        for (int i = 0; i < 15; i++) {
            ObjectNode goods = server.table("goods").addObject();
            goods.put("key_id", 1000 + i).put("title", "测试商品" + i).put("type", "1").put("price", "10").put("zk_price", "9");
        }
        // The total also counts any goods rows the server already had.
        int total = server.table("goods").size();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final XRecyclerEntityView view = new XRecyclerEntityView(activity, null);
        activity.setContentView(view);
        view.setTypeReference(new TypeReference<XResult<XPage<GoodsListEntity>>>() {});
        view.getXRecyclerViewAdapter().bindHolder(GoodsListEntity.class, GoodsListHolder.class);
        view.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoods");
        view.onRefresh();
        waitFor(() -> view.getXRecyclerViewAdapter().getData().size() == 10);
        // The footer row asks for the next page each time it is bound.
        waitFor(() -> {
            // A measure and a layout 100000 pixels tall binds the rows down to the footer on each
            // poll. Loading repeats page by page until the data holds all total rows.
            view.getRecyclerView().measure(0, 0);
            view.getRecyclerView().layout(0, 0, 480, 100000);
            return view.getXRecyclerViewAdapter().getData().size() == total;
        });
        // The item count is only required to be at least total, as the adapter may show more rows
        // than data.
        assertTrue(view.getXRecyclerViewAdapter().getItemCount() >= total);
        // A refresh replaces the loaded rows with the first page instead of adding to them, so the
        // size falls back to 10.
        view.onRefresh();
        waitFor(() -> view.getXRecyclerViewAdapter().getData().size() == 10);
    }

    @Test
    public void anUploadedFileComesBack() throws Exception {
        login(MEMBER);
        // The file holds plain text under a .jpg name. Only the exact bytes matter to the round
        // trip.
        File file = File.createTempFile("upload", ".jpg");
        byte[] bytes = "not really a jpeg".getBytes("UTF-8");
        FileOutputStream out = new FileOutputStream(file);
        out.write(bytes);
        out.close();
        Recorder<com.elvatra.lifepyramid.entity.UploadEntity> r = new Recorder<>(
                new TypeReference<XResult<com.elvatra.lifepyramid.entity.UploadEntity>>() {});
        // The progress callback is ignored, and the Recorder decodes the answer into an
        // UploadEntity.
        x.http().upload(RuntimeEnvironment.getApplication(), ConstHost.URL + "/index.php/app/yyapp/uploadfile/", new ParamsMap(),
                "files", file, (total, current) -> { }, r);
        waitFor(r.finished());
        assertEquals(0, r.code);
        assertNotNull(r.data.getFile_name());
        // file_name is a path under the server root, so it is appended to ConstHost.URL.
        InputStream in = new URL(ConstHost.URL + r.data.getFile_name()).openStream();
        byte[] back = new byte[bytes.length];
        int n = 0;
        // read may return fewer bytes than asked for, so the loop keeps reading into the rest of
        // the buffer until it is full.
        while (n < back.length) {
            n += in.read(back, n, back.length - n);
        }
        in.close();
        assertArrayEquals(bytes, back);
    }
}
