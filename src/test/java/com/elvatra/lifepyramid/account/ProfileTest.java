/*
 * Robolectric tests for the profile pages of a member and of an expert login, the certification
 * screen, and the home screen's role popup and entries, checking which activity each click starts
 * and, where given, one string extra. The opens helper clicks a view, or the options-menu item of
 * that id when the layout has no such view, then reads the launched intent through the base
 * class's started. The chosen role is read back from the "user_status" preferences, where the
 * tests expect "1", "2" or "3" after switching to the pt, js or ys entry. The kfhd entry and the
 * home button then start different screens for that value. Data comes from the server
 * asynchronously, so taps that depend on it are repeated inside waitFor until the expected toast
 * or launch appears.
 */
package com.elvatra.lifepyramid.account;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.PopupWindow;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.deal.EcologicalFarmActivity;
import com.elvatra.lifepyramid.activity.deal.HealMannagerActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceItemsActivity;
import com.elvatra.lifepyramid.activity.deal.online.OnlineServiceActivity;
import com.elvatra.lifepyramid.activity.fitness.CustomHealthActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.activity.interact.MemberHomeActivity;
import com.elvatra.lifepyramid.activity.user.JsInfoActivity;
import com.elvatra.lifepyramid.activity.user.JsMessageActivity;
import com.elvatra.lifepyramid.activity.user.JsrzActivity;
import com.elvatra.lifepyramid.activity.user.MessageActivity;
import com.elvatra.lifepyramid.activity.user.MyActivity;
import com.elvatra.lifepyramid.activity.user.MyJsActivity;
import com.elvatra.lifepyramid.activity.user.MyMemberActivity;
import com.elvatra.lifepyramid.activity.user.MyYsActivity;
import com.elvatra.lifepyramid.activity.user.PersonalInfoActivity;
import com.elvatra.lifepyramid.activity.user.PrescriptionTemplateActivity;
import com.elvatra.lifepyramid.activity.user.SettingsActivity;
import com.elvatra.lifepyramid.activity.user.YsrzActivity;
import com.elvatra.lifepyramid.activity.user.common.AuthenticationActivity;
import com.elvatra.lifepyramid.activity.user.common.MyFavoritesActivity;
import com.elvatra.lifepyramid.activity.user.common.MyOrderActivity;
import com.elvatra.lifepyramid.activity.user.common.ServiceOrderActivity;
import com.elvatra.lifepyramid.activity.user.technician.BillActivity;
import com.elvatra.lifepyramid.activity.user.technician.CustomerEvaluationActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyBankCardActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyServiceActivity;
import com.elvatra.lifepyramid.activity.user.technician.TServiceOrderActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The three profile pages, the certification router and the home screen's role switch and entries. */
public class ProfileTest extends AccountTestBase {

    /** Clicks the view (or the menu item) and checks the screen it opens and its extra. */
    private void opens(Activity from, int id, Class<?> cls, String key, String value) {
        // Ids such as titlebar_share are menu items and not views in the layout, so a null lookup
        // falls back to clicking the menu item through the activity's shadow.
        View view = from.findViewById(id);
        if (view != null) {
            view.performClick();
        } else {
            Shadows.shadowOf(from).clickMenuItem(id);
        }
        Intent next = started(from, cls);
        // A null key, as passed by the three-argument overload, checks only the target class;
        // otherwise the extra must equal value exactly, so a missing extra fails against any
        // non-null value.
        if (key != null) {
            assertEquals(value, next.getStringExtra(key));
        }
    }

    private void opens(Activity from, int id, Class<?> cls) {
        opens(from, id, cls, null, null);
    }

    /**
     * Trimmed so that padding whitespace in the collected view text does not break equality with
     * the expected profile strings.
     */
    private String shown(Activity a, int id) {
        return texts(a.findViewById(id)).trim();
    }

    @Test
    public void memberPageShowsTheProfileAndOpensItsEntries() {
        login(MEMBER);
        MyActivity my = open(MyActivity.class, null);
        // The name arrives with the server's profile response; the assertions and clicks below
        // rely on that load having finished.
        waitForText(my, "张小明");
        assertEquals("热爱健康生活", shown(my, R.id.info));
        opens(my, R.id.spdd, MyOrderActivity.class);
        opens(my, R.id.fwdd, ServiceOrderActivity.class);
        // The same template screen is opened by all three profile pages, told apart only by type:
        // "1" here, "2" from the technician page and "3" from the doctor page.
        opens(my, R.id.jkcf, PrescriptionTemplateActivity.class, "type", "1");
        opens(my, R.id.wdsc, MyFavoritesActivity.class);
        opens(my, R.id.wddd, AreaActivity.class, "type", "1");
        opens(my, R.id.rz, AuthenticationActivity.class);
        opens(my, R.id.titlebar_share, SettingsActivity.class);
        // Unlike opens, follow hands back the started PersonalInfoActivity so its own loaded
        // fields can be checked.
        PersonalInfoActivity info = follow(my, R.id.mymsg, PersonalInfoActivity.class);
        waitForText(info, "北京市朝阳区");
        assertEquals("张小明", shown(info, R.id.name));
        assertEquals("男", shown(info, R.id.sex));
        assertEquals("30", shown(info, R.id.age));
        // The mobile field shows the login name, which for MEMBER is the account's phone number.
        assertEquals(MEMBER, shown(info, R.id.mobile));
    }

    @Test
    public void technicianPageShowsTheBalanceAndOpensItsEntries() {
        login(EXPERT);
        MyJsActivity my = open(MyJsActivity.class, null);
        // The balance is the last value to appear, so waiting for it shows the technician profile
        // has loaded.
        waitForText(my, "520.00");
        assertEquals("李康", shown(my, R.id.name));
        assertEquals("中医推拿十年，手法细腻", shown(my, R.id.info));
        // The message screen is shared with the doctor page; user_status "2" here and "3" there
        // tell it which role opened it.
        opens(my, R.id.xx, JsMessageActivity.class, "user_status", "2");
        opens(my, R.id.mymsg, JsInfoActivity.class);
        opens(my, R.id.wddd, TServiceOrderActivity.class);
        opens(my, R.id.hygl, MyMemberActivity.class, "type", "2");
        opens(my, R.id.cfmb, PrescriptionTemplateActivity.class, "type", "2");
        opens(my, R.id.wdfw, MyServiceActivity.class);
        opens(my, R.id.srzd, BillActivity.class);
        opens(my, R.id.wdyhk, MyBankCardActivity.class, "type", "1");
        opens(my, R.id.hypl, CustomerEvaluationActivity.class);
        opens(my, R.id.titlebar_share, SettingsActivity.class);
    }

    @Test
    public void doctorPageShowsTheProfileAndOpensItsEntries() {
        login(EXPERT);
        MyYsActivity my = open(MyYsActivity.class, null);
        waitForText(my, "中医科医师，擅长颈肩腰腿痛调理");
        assertEquals("李康", shown(my, R.id.name));
        opens(my, R.id.xx, JsMessageActivity.class, "user_status", "3");
        // The doctor page opens the doctor certification form with type "2", while the
        // certification router below opens it with type "1".
        opens(my, R.id.mymsg, YsrzActivity.class, "type", "2");
        opens(my, R.id.cfmb, PrescriptionTemplateActivity.class, "type", "3");
        opens(my, R.id.hymb, MyMemberActivity.class, "type", "3");
        opens(my, R.id.titlebar_share, SettingsActivity.class);
    }

    /** Clicks until the statuses have come and the screen answers with the toast. */
    private void clickUntilToast(final View view, final String toast) {
        // Early clicks land before the certification statuses are loaded and do not yield the
        // expected toast, so the click is repeated until the latest toast text equals the expected
        // one.
        waitFor(() -> {
            view.performClick();
            return toast.equals(ShadowToast.getTextOfLatestToast());
        });
    }

    @Test
    public void aMemberWithoutApplicationsIsLedToBothForms() {
        login(MEMBER);
        final AuthenticationActivity auth = open(AuthenticationActivity.class, null);
        // peekNextStartedActivity leaves the intent queued, so the poll ends as soon as jsrz
        // starts something and started can still read that same intent afterwards.
        waitFor(() -> {
            auth.findViewById(R.id.jsrz).performClick();
            return Shadows.shadowOf(auth).peekNextStartedActivity() != null;
        });
        started(auth, JsrzActivity.class);
        opens(auth, R.id.ysrz, YsrzActivity.class, "type", "1");
    }

    @Test
    public void anApprovedTechnicianCannotApplyAgain() {
        // A separate fixture account whose technician application is already approved.
        login("13800000003");
        AuthenticationActivity auth = open(AuthenticationActivity.class, null);
        clickUntilToast(auth.findViewById(R.id.jsrz), "您已经是技师用户");
        // Once the statuses are in, a single ysrz click suffices; an existing technician is
        // refused the doctor form with its own message.
        auth.findViewById(R.id.ysrz).performClick();
        assertEquals("您已申请技师用户或已成为技师用户", ShadowToast.getTextOfLatestToast());
        // No activity may be queued after both refusals.
        assertNull(Shadows.shadowOf(auth).getNextStartedActivity());
    }

    private PopupWindow rolePopup(MainActivity main) {
        // The role switcher is opened from the same titlebar_share menu item, and the shown popup
        // is fetched as the application's latest popup window.
        Shadows.shadowOf(main).clickMenuItem(R.id.titlebar_share);
        return Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private void clickHome(MainActivity main) {
        // The toolbar's home button is its ImageButton child; every such child is clicked, so an
        // extra ImageButton in the toolbar would also be pressed.
        ViewGroup toolbar = (ViewGroup) main.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    private String role(MainActivity main) {
        // Mode 0 is MODE_PRIVATE; the stored role, or null when none was ever written.
        return main.getSharedPreferences("user_status", 0).getString("user_status", null);
    }

    @Test
    public void anApprovedExpertSwitchesRolesAndTheEntriesFollow() {
        login(EXPERT);
        MainActivity main = open(MainActivity.class, null);
        PopupWindow popup = rolePopup(main);
        // The first switch must wait for the expert's statuses, hence the repeated click until the
        // success toast.
        clickUntilToast(popup.getContentView().findViewById(R.id.js), "切换成功");
        assertFalse(popup.isShowing());
        assertEquals("2", role(main));
        // A freshly opened popup shows img2 after the js switch, which is how the current role is
        // marked.
        assertEquals(View.VISIBLE, rolePopup(main).getContentView().findViewById(R.id.img2).getVisibility());
        // With role "2" stored, the kfhd entry goes to the technician message screen rather than
        // MessageActivity.
        opens(main, R.id.kfhd, JsMessageActivity.class, "user_status", "2");
        clickHome(main);
        started(main, MyJsActivity.class);

        // The statuses are already loaded, so a single click switches at once and the stored role
        // becomes "3".
        rolePopup(main).getContentView().findViewById(R.id.ys).performClick();
        assertEquals("3", role(main));
        opens(main, R.id.kfhd, JsMessageActivity.class, "user_status", "3");
        clickHome(main);
        started(main, MyYsActivity.class);

        rolePopup(main).getContentView().findViewById(R.id.pt).performClick();
        assertEquals("切换成功", ShadowToast.getTextOfLatestToast());
        assertEquals("1", role(main));
    }

    @Test
    public void aMemberIsRefusedTheExpertRolesWithTheirReasons() {
        login(MEMBER);
        MainActivity main = open(MainActivity.class, null);
        PopupWindow popup = rolePopup(main);
        clickUntilToast(popup.getContentView().findViewById(R.id.js), "您还未申请技师认证");
        popup.getContentView().findViewById(R.id.ys).performClick();
        assertEquals("您还未申请医生认证", ShadowToast.getTextOfLatestToast());
        // Refusals leave the popup open and the stored role at "1", so kfhd and home still lead to
        // the member screens.
        assertTrue(popup.isShowing());
        assertEquals("1", role(main));
        opens(main, R.id.kfhd, MessageActivity.class);
        clickHome(main);
        started(main, MyActivity.class);
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        login(MEMBER);
        MainActivity main = open(MainActivity.class, null);
        // CustomHealthActivity serves three lists chosen by type "1", "2" and "3";
        // HealthContentTest checks what each one shows.
        opens(main, R.id.dzjk, CustomHealthActivity.class, "type", "1");
        opens(main, R.id.jkgj, HealMannagerActivity.class);
        opens(main, R.id.jkgl, CustomHealthActivity.class, "type", "2");
        opens(main, R.id.hyzj, MemberHomeActivity.class);
        opens(main, R.id.stlc, EcologicalFarmActivity.class);
        opens(main, R.id.fwxm, ServiceItemsActivity.class);
        opens(main, R.id.yygd, MedicineActivity.class);
        opens(main, R.id.jkzl, CustomHealthActivity.class, "type", "3");
        opens(main, R.id.zxfw, OnlineServiceActivity.class);
    }
}
