package com.elvatra.lifepyramid.service;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.Fragment.EvaluationFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayServiceActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceItemsActivity;
import com.elvatra.lifepyramid.activity.deal.SettleAccountsPayActivity;
import com.elvatra.lifepyramid.activity.deal.online.SubscriptionAddressTypeActivity;
import com.elvatra.lifepyramid.activity.deal.online.YuyueActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.entity.ServiceListEntity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The member finds a service, books a time and a place, and reaches payment (which never completes here). */
public class BookServiceTest extends ServiceTestBase {

    /** 服务项目 lists every published service; a row opens its details with the detail text and its comments. */
    @Test
    public void serviceListOpensTheServiceWithItsDetailsAndComments() {
        login(MEMBER);
        ServiceItemsActivity items = open(ServiceItemsActivity.class, null);
        XRecyclerEntityView list = list(items);
        List<?> rows = rows(list, 3);
        int i = indexOf(rows, "1");
        String shown = texts(row(list, i));
        assertTrue(shown, shown.contains("全身推拿") && shown.contains("技师：李康") && shown.contains("128.00"));

        row(list, i).performClick();
        Intent intent = started(items, ServiceDetailsActivity.class);
        assertEquals("1", intent.getStringExtra("id"));
        assertEquals("2", intent.getStringExtra("is_collect"));
        ServiceDetailsActivity details = open(ServiceDetailsActivity.class, intent);
        waitForText(details, "舒缓肩颈腰背，放松全身肌肉，时长60分钟");
        String page = texts(details.getWindow().getDecorView());
        assertTrue(page, page.contains("李康") && page.contains("128.00") && page.contains("9:00-18:00"));
        XRecyclerEntityView comments = list(details, EvaluationFragment.class);
        rows(comments, 1);
        assertTrue(texts(row(comments, 0)).contains("准时上门，服务周到"));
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
        assertEquals("98.00", ((TextView) yuyue.findViewById(R.id.money)).getText().toString());
        fill(yuyue);
        String time = pickTime(yuyue, 20, 22);

        yuyue.findViewById(R.id.dizhi).performClick();
        SubscriptionAddressTypeActivity where = follow(yuyue, SubscriptionAddressTypeActivity.class);
        where.findViewById(R.id.dd).performClick();
        where.findViewById(R.id.btn_right).performClick();
        assertTrue(where.isFinishing());
        assertEquals("到店服务", ((ItemOptionView) yuyue.findViewById(R.id.dizhi)).getContent().getText().toString());

        yuyue.findViewById(R.id.zhifu).performClick();
        waitForToast("预约成功");
        List<ObjectNode> orders = where("serviceorders", "serves_id", "2", "yuyue_time", time);
        assertEquals(1, orders.size());
        ObjectNode order = orders.get(0);
        assertEquals("2", order.path("serves_type").asText());
        assertEquals("1", order.path("pay_status").asText());
        assertEquals("王芳", order.path("name").asText());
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
        assertEquals("建国路88号1单元101", ((ItemOptionView) yuyue.findViewById(R.id.dizhi)).getContent().getText().toString());

        yuyue.findViewById(R.id.zhifu).performClick();
        waitForToast("预约成功");
        ObjectNode order = where("serviceorders", "serves_id", "1", "yuyue_time", time).get(0);
        assertEquals("1", order.path("serves_type").asText());
        assertEquals("北京市朝阳区建国路88号1单元101", order.path("town_profile").asText());
    }

    /** The wheel refuses an empty time range, and without a time 支付 asks for the whole form and books nothing. */
    @Test
    public void bookingWithoutATimeIsRefused() {
        login(MEMBER);
        YuyueActivity yuyue = open(YuyueActivity.class, new Intent()
                .putExtra("type", "上门服务").putExtra("price", "128.00").putExtra("id", "1"));
        fill(yuyue);
        Dialog dialog = timeDialog(yuyue);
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

    /** A service done only in the shop cannot be booked to the home. */
    @Test
    public void homeServiceIsRefusedForAShopService() {
        login(MEMBER);
        SubscriptionAddressTypeActivity where = open(SubscriptionAddressTypeActivity.class,
                new Intent().putExtra("type", "朝阳区建国路100号养生馆"));
        where.findViewById(R.id.sm).performClick();
        where.findViewById(R.id.btn_right).performClick();
        assertEquals("暂未开通上门服务", ShadowToast.getTextOfLatestToast());
        assertFalse(where.isFinishing());
    }

    /** Paying a service order: a method must be chosen; Alipay answers unpaid, which is told and the order stays unpaid. */
    @Test
    public void unpaidAnswerIsToldAndTheOrderStaysUnpaid() {
        login(MEMBER);
        PayServiceActivity pay = open(PayServiceActivity.class, new Intent()
                .putExtra("order_sn", "S20240503000003").putExtra("price", "88.00"));
        pay.findViewById(R.id.zhifu).performClick();
        assertEquals("请选择支付方式", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.pay).performClick();
        SettleAccountsPayActivity method = follow(pay, SettleAccountsPayActivity.class);
        method.findViewById(R.id.zfb).performClick();
        assertEquals("支付宝", ((TextView) pay.findViewById(R.id.pay_content)).getText().toString());
        // the pay sign's address comes back from payserviceorder, sent again with the method
        waitFor(() -> notifyUrl(pay) != null);

        pay.findViewById(R.id.zhifu).performClick();
        waitForToast("支付失败");
        assertFalse(pay.isFinishing());
        assertEquals("1", byId("serviceorders", "3").path("pay_status").asText());
    }

    static Object notifyUrl(PayServiceActivity pay) throws Exception {
        java.lang.reflect.Field url = PayServiceActivity.class.getDeclaredField("url");
        url.setAccessible(true);
        return url.get(pay);
    }

    static int indexOf(List<?> rows, String keyId) {
        for (int i = 0; i < rows.size(); i++) {
            if (keyId.equals(((ServiceListEntity) rows.get(i)).getKey_id())) {
                return i;
            }
        }
        throw new AssertionError("no row " + keyId);
    }

    static void fill(YuyueActivity yuyue) {
        ((EditText) yuyue.findViewById(R.id.name)).setText("王芳");
        ((EditText) yuyue.findViewById(R.id.tel)).setText("13900000000");
        ((EditText) yuyue.findViewById(R.id.contennt)).setText("请带上艾条");
    }

    /** Opens the time wheel from 预约时间 (it waits for the server's days). */
    Dialog timeDialog(YuyueActivity yuyue) {
        Dialog before = ShadowDialog.getLatestDialog();
        yuyue.findViewById(R.id.sel_time).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Picks the second day and the half-hour slots start..end on the wheel; returns the time shown. */
    String pickTime(YuyueActivity yuyue, int start, int end) {
        Dialog dialog = timeDialog(yuyue);
        NumberPicker day = (NumberPicker) dialog.findViewById(R.id.day);
        day.setValue(1);
        ((NumberPicker) dialog.findViewById(R.id.start_time)).setValue(start);
        ((NumberPicker) dialog.findViewById(R.id.end_time)).setValue(end);
        dialog.findViewById(R.id.btn_sure).performClick();
        assertFalse(dialog.isShowing());
        String time = ((ItemOptionView) yuyue.findViewById(R.id.sel_time)).getContent().getText().toString();
        String expected = day.getDisplayedValues()[1] + " " + (start / 2) + ":" + (start % 2 == 0 ? "00" : "30")
                + "-" + (end / 2) + ":" + (end % 2 == 0 ? "00" : "30");
        assertEquals(expected, time);
        return time;
    }
}
