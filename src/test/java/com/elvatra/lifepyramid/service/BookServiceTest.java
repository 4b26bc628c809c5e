package com.elvatra.lifepyramid.service;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.NumberPicker;

import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.Fragment.DetailFragment;
import com.elvatra.lifepyramid.Fragment.EvaluationFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayServiceActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceItemsActivity;
import com.elvatra.lifepyramid.activity.deal.SettleAccountsPayActivity;
import com.elvatra.lifepyramid.activity.deal.online.OnlineTechnicianActivity;
import com.elvatra.lifepyramid.activity.deal.online.SSICAActivity;
import com.elvatra.lifepyramid.activity.deal.online.SubscriptionAddressTypeActivity;
import com.elvatra.lifepyramid.activity.deal.online.TechnicianDetailsActivity;
import com.elvatra.lifepyramid.activity.deal.online.YuyueActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member finds a service, books a time and a place, and reaches payment (never completed here). */
public class BookServiceTest extends ServiceTestBase {

    /** 服务项目 lists the services; a row opens one with its details and comments. */
    @Test
    public void serviceListOpensTheServiceWithItsDetailsAndComments() {
        login(MEMBER);
        ServiceItemsActivity items = open(ServiceItemsActivity.class, null);
        XRecyclerEntityView list = list(items);
        rows(list, 3);
        int i = position(list, "1");
        assertShows(row(list, i), "全身推拿", "技师：李康", "128.00");

        row(list, i).performClick();
        Intent intent = started(items, ServiceDetailsActivity.class);
        assertEquals("1|2", extras(intent, "id", "is_collect"));
        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, intent);
        waitForText(details, "舒缓肩颈腰背，放松全身肌肉，时长60分钟");
        assertShows(details, "李康", "128.00", "9:00-18:00");
        XRecyclerEntityView comments = list(details, EvaluationFragment.class);
        rows(comments, 1);
        assertShows(row(comments, 0), "准时上门，服务周到");
    }

    /** The star in the title bar keeps the service among the member's favourites. */
    @Test
    public void favouriteKeepsTheService() {
        login(MEMBER);
        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, new Intent()
                .putExtra("id", "2").putExtra("price", "98.00").putExtra("is_collect", "1").putExtra("name", "李康"));
        Shadows.shadowOf(details).clickMenuItem(R.id.titlebar_share);
        waitForToast("收藏成功");
        assertEquals(1, where("favorites", "uid", "1", "type", "2", "by_id", "2").size());
    }

    /** Booking a shop service: a time from the wheel, 到店服务, then 支付 makes the order and opens payment. */
    @Test
    public void bookingAShopServiceMakesAnUnpaidOrder() {
        login(MEMBER);
        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, new Intent()
                .putExtra("id", "2").putExtra("price", "98.00").putExtra("is_collect", "1").putExtra("name", "李康"));
        waitForText(details, "温经散寒，调理体寒、痛经");
        details.findViewById(R.id.tv_gm).performClick();
        YuyueActivity yuyue = follow(details, YuyueActivity.class);
        assertEquals("98.00", text(yuyue, R.id.money));
        fill(yuyue);
        String time = pickTime(yuyue, 20, 22);

        yuyue.findViewById(R.id.dizhi).performClick();
        SubscriptionAddressTypeActivity where = follow(yuyue, SubscriptionAddressTypeActivity.class);
        where.findViewById(R.id.dd).performClick();
        where.findViewById(R.id.btn_right).performClick();
        assertTrue(where.isFinishing());
        assertEquals("到店服务", option(yuyue, R.id.dizhi));

        yuyue.findViewById(R.id.zhifu).performClick();
        waitForToast("预约成功");
        ObjectNode order = where("serviceorders", "serves_id", "2", "yuyue_time", time, "name", "王芳").get(0);
        assertEquals("2|1", fields(order, "serves_type", "pay_status"));
        Intent pay = started(yuyue, PayServiceActivity.class);
        assertEquals(order.path("order_sn").asText(), pay.getStringExtra("order_sn"));
        assertEquals("98.00", pay.getStringExtra("price"));
    }

    /** Booking a home service: 上门服务 leads to the member's addresses, and the order goes to the chosen one. */
    @Test
    public void bookingAHomeServiceSendsTheChosenAddress() {
        login(MEMBER);
        YuyueActivity yuyue = open(YuyueActivity.class, new Intent()
                .putExtra("type", "上门服务").putExtra("price", "128.00").putExtra("id", "1"));
        fill(yuyue);
        String time = pickTime(yuyue, 18, 20);
        yuyue.findViewById(R.id.dizhi).performClick();
        SubscriptionAddressTypeActivity where = follow(yuyue, SubscriptionAddressTypeActivity.class);
        where.findViewById(R.id.sm).performClick();
        where.findViewById(R.id.btn_right).performClick();
        AreaActivity area = follow(where, AreaActivity.class);
        rows(list(area), 1);
        row(list(area), 0);
        area.findViewById(R.id.button).performClick();
        assertEquals("建国路88号1单元101", option(yuyue, R.id.dizhi));

        yuyue.findViewById(R.id.zhifu).performClick();
        waitForToast("预约成功");
        ObjectNode order = where("serviceorders", "serves_id", "1", "yuyue_time", time).get(0);
        assertEquals("1|北京市朝阳区建国路88号1单元101", fields(order, "serves_type", "town_profile"));
    }

    /** The wheel refuses an empty time range, and without a time 支付 asks for the whole form and books nothing. */
    @Test
    public void bookingWithoutATimeIsRefused() {
        login(MEMBER);
        YuyueActivity yuyue = open(YuyueActivity.class, new Intent()
                .putExtra("type", "上门服务").putExtra("price", "128.00").putExtra("id", "1"));
        fill(yuyue);
        Dialog dialog = dialogOf(yuyue.findViewById(R.id.sel_time));
        ((NumberPicker) dialog.findViewById(R.id.start_time)).setValue(20);
        ((NumberPicker) dialog.findViewById(R.id.end_time)).setValue(20);
        dialog.findViewById(R.id.btn_sure).performClick();
        assertEquals("请输入正确时间", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        int before = server.table("serviceorders").size();
        yuyue.findViewById(R.id.zhifu).performClick();
        assertEquals("请填写完整信息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.table("serviceorders").size());
    }

    /** A method must be chosen; Alipay answers unpaid, which is told, and the order stays unpaid. */
    @Test
    public void alipayUnpaidIsToldAndTheOrderStaysUnpaid() {
        PayServiceActivity pay = payWith(R.id.zfb, "支付宝");
        pay.findViewById(R.id.zhifu).performClick();
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals("1", byId("serviceorders", "3").path("pay_status").asText());
    }

    /** WeChat gets the pay sign but does not pay; the order stays unpaid. */
    @Test
    public void weChatGetsTheSignAndTheOrderStaysUnpaid() {
        PayServiceActivity pay = payWith(R.id.wx, "微信");
        pay.findViewById(R.id.zhifu).performClick();
        waitFor(() -> "wxS20240503000003".equals(field(pay, "prepayid")));
        assertEquals("微信支付调用中...", ShadowToast.getTextOfLatestToast());
        assertFalse(pay.isFinishing());
        assertEquals("1", byId("serviceorders", "3").path("pay_status").asText());
    }

    /** Opens payment of the unpaid order 3, which first asks for a method, and chooses one. */
    private PayServiceActivity payWith(int method, String label) {
        login(MEMBER);
        PayServiceActivity pay = open(PayServiceActivity.class, new Intent()
                .putExtra("order_sn", "S20240503000003").putExtra("price", "88.00"));
        pay.findViewById(R.id.zhifu).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());
        pay.findViewById(R.id.pay).performClick();
        follow(pay, SettleAccountsPayActivity.class).findViewById(method).performClick();
        assertEquals(label, text(pay, R.id.pay_content));
        // payserviceorder, sent again with the method, gives the pay sign's address
        waitFor(() -> field(pay, "url") != null);
        return pay;
    }

    static void fill(YuyueActivity yuyue) {
        type(yuyue, R.id.name, "王芳");
        type(yuyue, R.id.tel, "13900000000");
        type(yuyue, R.id.contennt, "请带上艾条");
    }

    /** Picks the second day and the half-hour slots start..end on the wheel; returns the time shown. */
    String pickTime(YuyueActivity yuyue, int start, int end) {
        Dialog dialog = dialogOf(yuyue.findViewById(R.id.sel_time));
        NumberPicker day = (NumberPicker) dialog.findViewById(R.id.day);
        day.setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.start_time)).setValue(start);
        ((NumberPicker) dialog.findViewById(R.id.end_time)).setValue(end);
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        String time = option(yuyue, R.id.sel_time);
        String expected = day.getDisplayedValues()[1] + " " + (start / 2) + ":" + (start % 2 == 0 ? "00" : "30")
                + "-" + (end / 2) + ":" + (end % 2 == 0 ? "00" : "30");
        assertEquals(expected, time);
        return time;
    }

    static String option(YuyueActivity yuyue, int id) {
        return ((ItemOptionView) yuyue.findViewById(id)).getContent().getText().toString();
    }

    /** The details tab detached and attached again, as a pager may do, rebuilds its view without a crash. */
    @Test
    public void detailsTabIsRebuilt() {
        login(MEMBER);
        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, new Intent()
                .putExtra("id", "2").putExtra("price", "98.00").putExtra("is_collect", "1").putExtra("name", "李康"));
        waitForText(details, "温经散寒，调理体寒、痛经");
        Fragment tab = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof DetailFragment) {
                tab = f;
            }
        }
        details.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        details.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        assertTrue(tab.getView().findViewById(R.id.tv_gm).isShown());
    }

    /** 去支付 tapped before the sign's address for the chosen method has come, or for an order cancelled meanwhile, starts no payment. */
    @Test
    public void payWithoutItsSignStartsNothing() throws Exception {
        login(MEMBER);
        PayServiceActivity pay = open(PayServiceActivity.class, new Intent()
                .putExtra("order_sn", "S20240503000003").putExtra("price", "88.00"));
        List<PayReq> sent = new ArrayList<>();
        Field api = PayServiceActivity.class.getDeclaredField("msgApi");
        api.setAccessible(true);
        api.set(pay, new IWXAPI() {
            public boolean registerApp(String appId) {
                return true;
            }

            public boolean sendReq(PayReq req) {
                return sent.add(req);
            }
        });
        choose(pay, R.id.wx);
        pay.findViewById(R.id.zhifu).performClick(); // payserviceorder has not answered yet
        waitFor(() -> String.valueOf(field(pay, "url")).contains("/paysign/2/"));
        choose(pay, R.id.zfb);
        pay.findViewById(R.id.zhifu).performClick(); // still WeChat's address, which gives no order string
        waitFor(() -> ShadowToast.showedToast("网络异常"));
        waitFor(() -> String.valueOf(field(pay, "url")).contains("/paysign/1/"));
        choose(pay, R.id.wx);
        waitFor(() -> String.valueOf(field(pay, "url")).contains("/paysign/2/"));
        byId("serviceorders", "3").put("order_status", "3"); // cancelled meanwhile, as 取消订单 does
        pay.findViewById(R.id.zhifu).performClick();
        Thread.sleep(300); // time for the refused sign and any payment it might start
        waitFor(() -> true);
        assertTrue(sent.isEmpty());
        assertFalse(ShadowToast.showedToast("支付失败"));
        assertFalse(pay.isFinishing());
    }

    /** Booked from a technician's page, which names no service mode, 上门服务 is refused and the form stays. */
    @Test
    public void homeServiceWithoutAModeIsRefused() {
        login(MEMBER);
        OnlineTechnicianActivity technicians = open(OnlineTechnicianActivity.class, null);
        rows(list(technicians), 2);
        row(list(technicians), 0).performClick();
        TechnicianDetailsActivity details = follow(technicians, TechnicianDetailsActivity.class);
        details.findViewById(R.id.yy).performClick();
        YuyueActivity yuyue = follow(details, YuyueActivity.class);
        yuyue.findViewById(R.id.dizhi).performClick();
        SubscriptionAddressTypeActivity where = follow(yuyue, SubscriptionAddressTypeActivity.class);
        where.findViewById(R.id.sm).performClick();
        where.findViewById(R.id.btn_right).performClick();
        assertEquals("暂未开通上门服务", ShadowToast.getTextOfLatestToast());
        assertFalse(where.isFinishing());
    }

    /** The booking, self-test and service payment screens leave the event bus when closed. */
    @Test
    public void closedBookingScreensLeaveTheBus() {
        login(MEMBER);
        leavesTheBus(YuyueActivity.class, new Intent().putExtra("type", "上门服务").putExtra("price", "128.00").putExtra("id", "1"));
        leavesTheBus(SSICAActivity.class, new Intent());
        leavesTheBus(PayServiceActivity.class, new Intent().putExtra("order_sn", "S20240503000003").putExtra("price", "88.00"));
    }

    private static <T extends Activity> void leavesTheBus(Class<T> cls, Intent intent) {
        T screen = Robolectric.buildActivity(cls, intent.setClass(RuntimeEnvironment.getApplication(), cls)).setup().destroy().get();
        assertFalse(cls.getSimpleName(), EventBus.getDefault().isRegistered(screen));
    }

    /** Opens the method list from the pay screen and picks one. */
    private void choose(PayServiceActivity pay, int method) {
        pay.findViewById(R.id.pay).performClick();
        follow(pay, SettleAccountsPayActivity.class).findViewById(method).performClick();
    }
}
