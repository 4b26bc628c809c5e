package com.elvatra.lifepyramid;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.EditText;

import com.elvatra.framework.x;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.user.LoginActivity;
import com.elvatra.lifepyramid.entity.AboutEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class StartTest extends ServerTestBase {

    /** From the launcher, the member logs in through the login screen and the home screen opens with its banner. */
    @Test
    public void memberLogsInAndTheHomeScreenOpens() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.et_login_mobile)).setText(MEMBER);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(PASSWORD);
        login.findViewById(R.id.button).performClick();
        waitFor(login::isFinishing);
        assertEquals(server.token(MEMBER), x.user().getUserInfo().token);

        Intent next = Shadows.shadowOf(login).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        final ViewPager banner = findPager(main.findViewById(R.id.xSlidingPlayView));
        waitFor(() -> banner.getAdapter().getCount() == 3);
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("健康管家") && shown.contains("在线服务"));
    }

    /** Counts the AboutEntity events on the bus; past ten it takes the home screen off the bus, so a loop ends. */
    public static class AboutCounter {
        int seen;
        MainActivity main;

        @Subscribe
        public void on(AboutEntity about) {
            if (++seen > 10) {
                EventBus.getDefault().unregister(main);
            }
        }
    }

    /** With the server out of reach the home screen opens without its banner; an AboutEntity on the bus closes it, once. */
    @Test
    public void homeScreenWithoutTheBannerAndClosedByAnAbout() {
        login(MEMBER);
        server.stop();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent()).setup().get();
        // the four requests of onCreate (the banner's first) and the three of onResume each fail
        waitFor(() -> ShadowToast.shownToastCount() == 7);
        assertEquals("网络异常", ShadowToast.getTextOfLatestToast());
        String shown = texts(main.getWindow().getDecorView());
        assertTrue(shown, shown.contains("健康管家"));
        assertFalse(main.isFinishing());

        AboutCounter counter = new AboutCounter();
        counter.main = main;
        EventBus.getDefault().register(counter);
        EventBus.getDefault().post(new AboutEntity());
        assertTrue(main.isFinishing());
        assertEquals(2, counter.seen);
    }

    static ViewPager findPager(android.view.View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        android.view.ViewGroup group = (android.view.ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof android.view.ViewGroup) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
