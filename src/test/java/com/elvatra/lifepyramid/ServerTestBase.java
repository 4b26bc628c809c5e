package com.elvatra.lifepyramid;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.x;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import stubserver.StubServer;

import static org.junit.Assert.fail;

/**
 * Starts the stand-in server on a free loopback port for each test, points ConstHost.URL at it, and gives the
 * tests the ways to wait for the app's background requests.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static final String MEMBER = "13800000001";
    protected static final String EXPERT = "13800000002";
    protected static final String PASSWORD = "123456";

    protected StubServer server;

    /** Earlier tests' screens are never destroyed and would answer this test's events: a fresh bus each test. */
    @Before
    public void freshEventBus() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Before
    public void startServer() {
        server = StubServer.start(0);
        System.setProperty("lifepyramid.url", server.url());
        ConstHost.URL = server.url();
    }

    @After
    public void stopServer() throws InterruptedException {
        server.stop();
        // Requests still under way now fail at once: deliver them here, not into the next test's start.
        int quiet = 0;
        for (long end = System.currentTimeMillis() + 3000; quiet < 5 && System.currentTimeMillis() < end; Thread.sleep(20)) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            quiet = requestsUnderWay() || !Shadows.shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
        }
        // A label still counting down an SMS code (60 s) keeps changing after the test. Its screen's window goes, as
        // when Android closes the screen, so that the change lays nothing out in the next test's start.
        for (Activity activity : com.elvatra.lifepyramid.utils.ActivityCollector.activitys) {
            if (activity.getWindow().getDecorView().getParent() != null) {
                activity.getWindowManager().removeViewImmediate(activity.getWindow().getDecorView());
            }
        }
    }

    private static boolean requestsUnderWay() {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("x-http") && thread.getState() == Thread.State.RUNNABLE) {
                return true;
            }
        }
        return false;
    }

    /** Idles the main looper until the condition holds; the app's requests answer on other threads. */
    protected void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out waiting");
    }

    /** Logs in through the framework, as the login screen does. */
    protected UserInfoEntity login(String number) {
        final UserInfoEntity user = new UserInfoEntity();
        user.username = number;
        user.password = PASSWORD;
        x.user().login(org.robolectric.RuntimeEnvironment.getApplication(), com.elvatra.framework.member.MemberManager.LoginType.MOBILE_NO, user,
                new android.app.Dialog(org.robolectric.RuntimeEnvironment.getApplication()));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return x.user().getUserInfo().token != null;
            }
        });
        return user;
    }

    protected <T extends Activity> T open(Class<T> cls, Intent intent) {
        if (intent == null) {
            intent = new Intent();
        }
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), cls);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected static com.elvatra.framework.view.recyclerView.XRecyclerEntityView list(View root) {
        return (com.elvatra.framework.view.recyclerView.XRecyclerEntityView) root.findViewById(R.id.mXRecyclerEntityView);
    }

    protected static com.elvatra.framework.view.recyclerView.XRecyclerEntityView list(Activity activity) {
        return list(activity.getWindow().getDecorView());
    }

    protected void waitForText(final Activity activity, final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return texts(activity.getWindow().getDecorView()).contains(text);
            }
        });
    }

    protected void waitForToast(final String text) {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return text.equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    /** The texts that the visible views of a tree show, one per line. */
    public static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        collect(view, sb);
        return sb.toString();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), sb);
            }
        }
    }
}
