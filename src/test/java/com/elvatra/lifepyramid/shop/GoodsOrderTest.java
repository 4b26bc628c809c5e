/*
 * Exercises a member's goods orders on MyOrderActivity, which is kept in a field so that helpers
 * can switch between its four tabs. Most tests open the 全部 tab with its three seeded orders, press
 * a row's btn_1 or btn_2, and then check the started intent, a toast and the server's orders,
 * returns or evaluations rows. The refund tests chain child screens step by step: each child is
 * opened on its own and filled in, and its result is delivered to the refund screen through
 * answer. Voucher pictures are written as small PNG files and returned as an album pick. The last
 * test checks a row's buttons after another order moves into the row of a cancelled one.
 */
package com.elvatra.lifepyramid.shop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayActivity;
import com.elvatra.lifepyramid.activity.fitness.PinoyWellnesActivity;
import com.elvatra.lifepyramid.activity.input.InputTextActivity;
import com.elvatra.lifepyramid.activity.user.common.EvaluateActivity;
import com.elvatra.lifepyramid.activity.user.common.MyOrderActivity;
import com.elvatra.lifepyramid.activity.user.common.OrderdetailActivity;
import com.elvatra.lifepyramid.activity.user.common.RefundActivity;
import com.elvatra.lifepyramid.activity.user.common.RequestServiceActivity;
import com.elvatra.lifepyramid.activity.user.common.ReturnReasonActivity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.junit.Test;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My goods orders: the tabs, and each row's actions (cancel, pay, confirm receipt, refund, evaluate, details). */
public class GoodsOrderTest extends ShopTestBase {
    /** The seeded orders, newest first: 3 awaits evaluation, 2 is shipped, 1 is unpaid. */
    static final int TO_EVALUATE = 0, SHIPPED = 1, UNPAID = 2;

    /**
     * Set by allOrders or directly by a test; tab reads it, so it must be opened before the first
     * tab call.
     */
    private MyOrderActivity orders;

    private XRecyclerEntityView tab(int index, int rows) {
        return tab(orders, index, rows);
    }

    private XRecyclerEntityView allOrders() {
        login(MEMBER);
        orders = open(MyOrderActivity.class, null);
        // Tab 0 lists all three seeded orders, at the positions given by the constants above.
        return tab(0, 3);
    }

    /**
     * Reads one of a row's action buttons; what btn_1 and btn_2 do depends on the order's state,
     * as the tests show.
     */
    private static Button button(XRecyclerEntityView list, int row, int id) {
        return (Button) row(list, row).findViewById(id);
    }

    /** Gives a started screen's result back to the screen that asked for it. */
    private static void answer(Activity from, Activity child) {
        // Takes the request the screen started most recently and hands it the child's result code
        // and intent, as if the child had returned. Because that entry is used up, each answer
        // must follow the tap that started that child, in the same order. The child itself is
        // opened with no intent, and its result comes from its own setResult.
        ShadowActivity.IntentForResult asked = Shadows.shadowOf(from).getNextStartedActivityForResult();
        Shadows.shadowOf(from).receiveResult(asked.intent, Shadows.shadowOf(child).getResultCode(),
                Shadows.shadowOf(child).getResultIntent());
    }

    /** The tabs split the orders: all, unpaid, to evaluate, refunds. */
    @Test
    public void tabsListTheOrders() {
        ((ObjectNode) server.table("orders").get(1)).put("return_status", "2");
        // With return_status "2" set on that order before loading, the shipped row's btn_2 reads
        // 已退款 and its btn_1 is hidden.
        XRecyclerEntityView all = allOrders();
        assertTrue(texts(orders.getWindow().getDecorView()).contains("待付款"));
        assertEquals("待评价", button(all, TO_EVALUATE, R.id.btn_2).getText().toString());
        assertEquals("已退款", button(all, SHIPPED, R.id.btn_2).getText().toString());
        assertEquals(android.view.View.GONE, button(all, SHIPPED, R.id.btn_1).getVisibility());
        assertEquals("取消订单", button(all, UNPAID, R.id.btn_1).getText().toString());
        // Tabs 1 to 3 hold one order each, told apart by product name.
        assertTrue(texts(row(tab(1, 1), 0)).contains("农家小番茄 1kg"));
        assertTrue(texts(row(tab(2, 1), 0)).contains("散养土鸡蛋 30枚"));
        assertTrue(texts(row(tab(3, 1), 0)).contains("赣南脐橙 5kg"));
    }

    /** 取消订单 cancels the unpaid order on the server and drops it from the list. */
    @Test
    public void cancelOrder() {
        XRecyclerEntityView all = allOrders();
        button(all, UNPAID, R.id.btn_1).performClick();
        waitForToast("订单已取消");
        // The server holds order 1 with order_status "3", and the list reloads to two rows.
        assertEquals("3", rowOf("orders", "key_id", "1").path("order_status").asText());
        waitRows(all, 2);
    }

    /** 待付款 opens payment for that order. */
    @Test
    public void payUnpaidOrder() {
        XRecyclerEntityView all = allOrders();
        button(all, UNPAID, R.id.btn_2).performClick();
        // The pay intent carries the order's number, its group number, pay_type "1" and the price
        // as text.
        Intent pay = next(orders);
        assertEquals(PayActivity.class.getName(), started(pay));
        assertEquals("D20240501000001", pay.getStringExtra("order_sn"));
        assertEquals("G20240501000001", pay.getStringExtra("order_group_sn"));
        assertEquals("1", pay.getStringExtra("pay_type"));
        assertEquals("19.90", pay.getStringExtra("price"));
    }

    /** 已发货 asks to confirm; confirming marks the order received on the server and it awaits evaluation. */
    @Test
    public void confirmReceipt() {
        final XRecyclerEntityView all = allOrders();
        button(all, SHIPPED, R.id.btn_2).performClick();
        // The confirm choice is the first item in the dialog's list. The server's hipping_status
        // for order 2 becomes "3", and the waitFor allows time for the same row's btn_2 to change
        // to 待评价.
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
        waitForToast("已确认收货");
        assertEquals("3", rowOf("orders", "key_id", "2").path("hipping_status").asText());
        waitFor(() -> "待评价".equals(button(all, SHIPPED, R.id.btn_2).getText().toString()));
    }

    /** A refund: type, reason, account and a voucher picture; the server holds the return and the order shows it. */
    @Test
    public void refundShippedOrder() throws Exception {
        XRecyclerEntityView all = allOrders();
        button(all, SHIPPED, R.id.btn_1).performClick();
        Intent asked = next(orders);
        assertEquals("2", asked.getStringExtra("order"));
        RefundActivity refund = open(RefundActivity.class, asked);
        // The refund screen fills in once its data has loaded; waiting for 800012345 holds the
        // test until then, and the 2024-05-02 10:00 time must be shown as well.
        waitForText(refund, "800012345");
        assertTrue(texts(refund.getWindow().getDecorView()).contains("2024-05-02 10:00"));

        refund.findViewById(R.id.sqfw).performClick();
        // Each child screen is opened by itself and its choice is handed back through answer: jtk
        // gives the type 仅退款, and dp gives the reason 多拍/拍错/不想要了.
        RequestServiceActivity type = open(RequestServiceActivity.class, null);
        type.findViewById(R.id.jtk).performClick();
        answer(refund, type);
        refund.findViewById(R.id.thyy).performClick();
        ReturnReasonActivity reason = open(ReturnReasonActivity.class, null);
        reason.findViewById(R.id.dp).performClick();
        answer(refund, reason);
        String shown = texts(refund.getWindow().getDecorView());
        assertTrue(shown, shown.contains("仅退款") && shown.contains("多拍/拍错/不想要了"));

        refund.findViewById(R.id.btn_right).performClick();
        // Submitting without refund account details is refused, and the screen stays open.
        waitForToast("请填写退款人姓名");
        assertTrue(!refund.isFinishing());

        refund.findViewById(R.id.tkxx).performClick();
        PinoyWellnesActivity account = open(PinoyWellnesActivity.class, null);
        ((EditText) account.findViewById(R.id.name)).setText("张小明");
        ((EditText) account.findViewById(R.id.idcard)).setText("6222020200005678");
        account.findViewById(R.id.btn_right).performClick();
        answer(refund, account);
        // After the account screen's result is delivered, the refund screen shows 已填写 in place of
        // the details.
        assertTrue(texts(refund.getWindow().getDecorView()).contains("已填写"));

        // An 8 by 8 PNG in a temporary file is returned as the album pick. Grid cell 0 opens a
        // dialog whose item 1 starts the pick, and RESULT_OK with the file's Uri hands the picture
        // back.
        File picture = File.createTempFile("voucher", ".png");
        FileOutputStream out = new FileOutputStream(picture);
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        GridView grid = (GridView) refund.findViewById(R.id.gv_image);
        grid.performItemClick(null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
        ShadowActivity.IntentForResult album = Shadows.shadowOf(refund).getNextStartedActivityForResult();
        Shadows.shadowOf(refund).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The grid grows to two cells, the picture plus the cell for adding more, which the
        // two-picture test also counts on.
        waitFor(() -> grid.getAdapter().getCount() == 2);

        refund.findViewById(R.id.btn_right).performClick();
        waitForToast("退款申请已提交");
        assertTrue(refund.isFinishing());
        // The returns row holds order 2, apply "1" for the chosen type, descr "2" for the chosen
        // reason, the account fields and an uploaded image path; order 2 gets return_status "1".
        ObjectNode ret = (ObjectNode) server.table("returns").get(0);
        assertEquals("2", ret.path("order_id").asText());
        assertEquals("1", ret.path("apply").asText());
        assertEquals("2", ret.path("descr").asText());
        assertEquals("张小明", ret.path("name").asText());
        assertEquals("6222020200005678", ret.path("bank_num").asText());
        assertTrue(ret.path("img_urls").asText().startsWith("/uploads/"));
        assertEquals("1", rowOf("orders", "key_id", "2").path("return_status").asText());

        // The order now shows in the refunds tab, where pressing btn_1 answers with 已申请退款.
        XRecyclerEntityView refunds = tab(3, 1);
        button(refunds, 0, R.id.btn_1).performClick();
        waitForToast("已申请退款");
    }

    /** The reason 其他 is typed in its own screen and sent as reason 3 with the text. */
    @Test
    public void refundWithOwnReason() {
        login(MEMBER);
        // Opened directly from an intent holding the order and its time, without going through the
        // order list.
        RefundActivity refund = open(RefundActivity.class, new Intent().putExtra("order", "2").putExtra("add", "2024-05-02 10:00"));
        refund.findViewById(R.id.thyy).performClick();
        ReturnReasonActivity reason = open(ReturnReasonActivity.class, null);
        // qt starts the text screen, and its saved text reaches the refund screen before answer
        // hands back the reason screen's result.
        reason.findViewById(R.id.qt).performClick();
        assertEquals(InputTextActivity.class.getName(), started(next(reason)));
        InputTextActivity text = open(InputTextActivity.class, null);
        ((EditText) text.findViewById(R.id.ed_text)).setText("尺寸不合适");
        text.findViewById(R.id.btn_right).performClick();
        assertTrue(texts(refund.getWindow().getDecorView()).contains("尺寸不合适"));
        answer(refund, reason);

        refund.findViewById(R.id.tkxx).performClick();
        PinoyWellnesActivity account = open(PinoyWellnesActivity.class, null);
        ((EditText) account.findViewById(R.id.name)).setText("张小明");
        ((EditText) account.findViewById(R.id.idcard)).setText("6222020200005678");
        account.findViewById(R.id.btn_right).performClick();
        answer(refund, account);
        refund.findViewById(R.id.btn_right).performClick();
        waitForToast("退款申请已提交");
        ObjectNode ret = (ObjectNode) server.table("returns").get(0);
        // The typed reason is sent as descr "3", with the text in content.
        assertEquals("3", ret.path("descr").asText());
        assertEquals("尺寸不合适", ret.path("content").asText());
    }

    /** 待评价 opens the rating form; it refuses empty text, then posts the stars and text. */
    @Test
    public void evaluateReceivedOrder() {
        XRecyclerEntityView all = allOrders();
        button(all, TO_EVALUATE, R.id.btn_2).performClick();
        Intent asked = next(orders);
        // The rating form is started with comment_id "5".
        assertEquals("5", asked.getStringExtra("comment_id"));
        EvaluateActivity evaluate = open(EvaluateActivity.class, asked);
        evaluate.findViewById(R.id.btn_right).performClick();
        // Empty text is refused before anything is posted.
        waitForToast("内容不能为空");

        // Tapping img4 sets the grade to 4.
        evaluate.findViewById(R.id.img4).performClick();
        ((EditText) evaluate.findViewById(R.id.ed_content)).setText("鸡蛋新鲜");
        evaluate.findViewById(R.id.btn_right).performClick();
        waitForToast("评价成功");
        assertTrue(evaluate.isFinishing());
        // The new evaluation is read at index 4 of the table, after the seeded ones. It has grade
        // 4 and by_id equal to comment_id 5, and order 3 gets is_comment "2".
        ObjectNode rating = (ObjectNode) server.table("evaluations").get(4);
        assertEquals("4", rating.path("grade").asText());
        assertEquals("5", rating.path("by_id").asText());
        assertEquals("鸡蛋新鲜", rating.path("content").asText());
        assertEquals("2", rowOf("orders", "key_id", "3").path("is_comment").asText());
    }

    /** A tap on the row opens the order's details. */
    @Test
    public void orderDetails() {
        XRecyclerEntityView all = allOrders();
        row(all, SHIPPED).performClick();
        // The details screen is opened with the intent the row tap started; the address parts are
        // shown joined by a comma.
        OrderdetailActivity detail = open(OrderdetailActivity.class, next(orders));
        String shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown, shown.contains("D20240502000002") && shown.contains("北京市朝阳区,建国路88号1单元101")
                && shown.contains("赣南脐橙 5kg") && shown.contains("49.90") && shown.contains("2024-05-02 16:00"));
    }

    /** A second voucher picked before the first one's upload has answered: both pictures are sent. */
    @Test
    public void refundSendsBothPicturesPickedBeforeTheFirstIsUploaded() throws Exception {
        login(MEMBER);
        RefundActivity refund = open(RefundActivity.class, new Intent().putExtra("order", "2").putExtra("add", "2024-05-02 10:00"));
        refund.findViewById(R.id.tkxx).performClick();
        PinoyWellnesActivity account = open(PinoyWellnesActivity.class, null);
        ((EditText) account.findViewById(R.id.name)).setText("张小明");
        ((EditText) account.findViewById(R.id.idcard)).setText("6222020200005678");
        account.findViewById(R.id.btn_right).performClick();
        answer(refund, account);
        GridView grid = (GridView) refund.findViewById(R.id.gv_image);
        // Two pictures of different widths, 8 and 9 pixels, are picked one after the other without
        // waiting. Each is picked through the last grid cell, which is the adding cell, so after
        // both the grid holds three cells.
        for (int i = 0; i < 2; i++) {
            File picture = File.createTempFile("voucher", ".png");
            FileOutputStream out = new FileOutputStream(picture);
            Bitmap.createBitmap(8 + i, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            grid.performItemClick(null, grid.getAdapter().getCount() - 1, 0);
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 1, 1);
            ShadowActivity.IntentForResult album = Shadows.shadowOf(refund).getNextStartedActivityForResult();
            Shadows.shadowOf(refund).receiveResult(album.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        waitFor(() -> grid.getAdapter().getCount() == 3);

        refund.findViewById(R.id.btn_right).performClick();
        waitForToast("退款申请已提交");
        // img_urls holds the uploaded paths joined by commas: there must be two, both under
        // /uploads/, and they must differ.
        String[] urls = server.table("returns").get(0).path("img_urls").asText().split(",");
        assertEquals(2, urls.length);
        assertTrue(urls[0].startsWith("/uploads/") && urls[1].startsWith("/uploads/") && !urls[0].equals(urls[1]));
    }

    /** An order of another pay status, moved up into the row of an order just cancelled, offers no action. */
    @Test
    public void orderOfAnotherPayStatusOffersNothing() {
        // A copy of order 1 with key_id 9, order_sn D9 and pay_status "2" is put first in the
        // table, so the tab lists four rows.
        server.table("orders").insert(0, rowOf("orders", "key_id", "1").deepCopy().put("key_id", 9).put("order_sn", "D9").put("pay_status", "2"));
        login(MEMBER);
        orders = open(MyOrderActivity.class, null);
        XRecyclerEntityView all = tab(0, 4);
        // Cancelling the unpaid order in row 2 leaves three rows, with the copy now in that row.
        // Both of its buttons must be hidden, so buttons left showing from the cancelled order's
        // row would fail the check.
        button(all, UNPAID, R.id.btn_1).performClick();
        waitForToast("订单已取消");
        waitRows(all, 3);
        assertEquals(android.view.View.GONE, button(all, UNPAID, R.id.btn_1).getVisibility());
        assertEquals(android.view.View.GONE, button(all, UNPAID, R.id.btn_2).getVisibility());
    }
}
