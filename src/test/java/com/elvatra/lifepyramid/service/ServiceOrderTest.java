/*
 * Checks the member's service-order screen under Robolectric: which orders each of the four tabs
 * shows, and where each order button leads or what it changes on the server. Most tests go through
 * orders(), which logs in as MEMBER and waits for the three seeded orders in the 全部 tab; tests
 * that change a seeded order do so on the server table before that call, so the list loads the
 * changed state. Rows are found by key id rather than by position, because the load order is not
 * relied on.
 */
package com.elvatra.lifepyramid.service;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.Fragment.AllServiceFragment;
import com.elvatra.lifepyramid.Fragment.CommentServiceFragment;
import com.elvatra.lifepyramid.Fragment.ReturnServiceFragment;
import com.elvatra.lifepyramid.Fragment.WaitServiceFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayServiceActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.fitness.TuikuanActivity;
import com.elvatra.lifepyramid.activity.user.common.EvaluateActivity;
import com.elvatra.lifepyramid.activity.user.common.ServiceOrderActivity;
import com.elvatra.lifepyramid.activity.user.common.ServiceOrderdetailActivity;
import com.elvatra.lifepyramid.entity.ServiceOrderEntity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** 我的服务订单: the member's service orders in four tabs, and what each order's buttons do. */
public class ServiceOrderTest extends ServiceTestBase {

    /** Each tab shows its own orders: all, waiting for the technician, waiting for a comment, refunded. */
    @Test
    public void tabsShowTheirOrders() {
        // Marking order 1 refunded before the list loads puts it in the refund tab checked last.
        byId("serviceorders", "1").put("return_status", "2").put("return_status_msg", "已退款");
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        // Order 3 is the unpaid one and order 2 the completed one; each is read by key id.
        assertEquals("待付款", text(all, "3", R.id.type));
        assertEquals("已完成", text(all, "2", R.id.type));
        assertEquals("刮痧拔罐", text(all, "3", R.id.title));
        assertEquals("2024-05-12 10:00-11:00", text(all, "2", R.id.time));
        // The waiting tab's list loads alongside 全部 and holds two orders.
        assertEquals(2, rows(list(orders, WaitServiceFragment.class), 2).size());

        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        // list() needs the fragment's view, so the pager is moved to a tab before that tab's list
        // is read.
        pager.setCurrentItem(2);
        List<?> comment = rows(list(orders, CommentServiceFragment.class), 1);
        // Only order 2, the completed one, waits for a comment.
        assertEquals("2", ((ServiceOrderEntity) comment.get(0)).getKey_id());
        pager.setCurrentItem(3);
        XRecyclerEntityView returned = list(orders, ReturnServiceFragment.class);
        rows(returned, 1);
        // In the refund tab, btn_2 shows the return_status_msg set above.
        assertEquals("已退款", text(returned, "1", R.id.btn_2));
    }

    /** 确认完成 on a taken order finishes it: the technician is paid, the order waits for a comment. */
    @Test
    public void confirmDoneFinishesTheOrder() {
        // Setting serves_status 2 marks order 1 as taken, so its btn_2 offers 确认完成.
        byId("serviceorders", "1").put("serves_status", "2").put("serves_status_msg", "已接单");
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        assertEquals("确认完成", text(all, "1", R.id.btn_2));
        click(all, "1", R.id.btn_2);
        waitForToast("服务已完成");
        // Confirming moves the order to serves_status 3 and changes the balance kept in users row
        // 2.
        assertEquals("3", byId("serviceorders", "1").path("serves_status").asText());
        assertEquals("648.00", byId("users", "2").path("money").asText());
        // The label changes only after the list reloads, so the test waits for 待评价.
        waitFor(() -> "待评价".equals(text(all, "1", R.id.btn_2)));
    }

    /** 待评价 opens the comment form for the service; the comment with its stars is kept for the service. */
    @Test
    public void evaluateKeepsTheComment() {
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        // btn_2 of completed order 2 is 待评价; the started intent carries comment_id, order_id and
        // type, each 2.
        click(all, "2", R.id.btn_2);
        Intent intent = started(orders, EvaluateActivity.class);
        assertEquals("2|2|2", extras(intent, "comment_id", "order_id", "type"));

        // started() only returns the intent, so the form is opened from it by hand.
        EvaluateActivity evaluate = open(EvaluateActivity.class, intent);
        // Tapping the fourth star gives the grade 4 checked in the stored evaluation.
        evaluate.findViewById(R.id.img4).performClick();
        type(evaluate, R.id.ed_content, "穴位找得准，很放松");
        evaluate.findViewById(R.id.btn_right).performClick();
        waitForToast("评价成功");
        assertTrue(evaluate.isFinishing());
        assertEquals("2|4", fields(where("evaluations", "content", "穴位找得准，很放松").get(0), "by_id", "grade"));
        // Once the comment is kept, the order's is_comment turns to 2.
        assertEquals("2", byId("serviceorders", "2").path("is_comment").asText());
    }

    /** 待付款 leads to payment, 再次预约 to the service, 取消订单 to the refund form. */
    @Test
    public void orderButtonsLeadOn() {
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        // All three clicks start screens from the same activity, and started() takes them in
        // launch order, so each check must follow its own click.
        click(all, "3", R.id.btn_2);
        // Payment receives the unpaid order's number and its price, 88.00.
        assertEquals("S20240503000003|88.00", extras(started(orders, PayServiceActivity.class), "order_sn", "price"));

        // 再次预约 on order 2 opens the service page with id 2 and is_collect 1.
        click(all, "2", R.id.btn_1);
        assertEquals("2|1", extras(started(orders, ServiceDetailsActivity.class), "id", "is_collect"));

        // On order 1, btn_2 is 取消订单 and leads to the refund form with order_id 1.
        click(all, "1", R.id.btn_2);
        assertEquals("1", started(orders, TuikuanActivity.class).getStringExtra("order_id"));
    }

    /** 取消订单 on an unpaid order, sent through the refund form, cancels it: it no longer waits for payment. */
    @Test
    public void cancelUnpaidOrderRemovesIt() {
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        // On unpaid order 3, 取消订单 sits on btn_1, not on btn_2 as on order 1.
        assertEquals("取消订单", text(all, "3", R.id.btn_1));
        click(all, "3", R.id.btn_1);
        TuikuanActivity form = open(TuikuanActivity.class, started(orders, TuikuanActivity.class));
        // Fills the refund form's name and card number before sending it.
        type(form, R.id.name, "张小明");
        type(form, R.id.idcard, "6222020200001234567");
        form.findViewById(R.id.btn_right).performClick();
        waitForToast("订单已取消");
        assertTrue(form.isFinishing());
        // A freshly opened list loads from the server again and must hold two orders, none of them
        // waiting for payment.
        List<?> left = rows(list(open(ServiceOrderActivity.class, null), AllServiceFragment.class), 2);
        for (Object o : left) {
            assertTrue(!"待付款".equals(((ServiceOrderEntity) o).getPay_status_msg()));
        }
    }

    /** While a refund is asked for, 取消订单 only says so and opens nothing. */
    @Test
    public void cancelWhileRefundingOnlyTells() {
        // return_status 1 marks order 1 as asking for a refund; its status text then takes the
        // place of the type label.
        byId("serviceorders", "1").put("return_status", "1").put("return_status_msg", "退款申请中");
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        assertEquals("退款申请中", text(all, "1", R.id.type));
        click(all, "1", R.id.btn_2);
        // The latest toast repeats the status, and the empty queue shows that no screen was
        // started.
        assertEquals("退款申请中", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity());
    }

    /** A row opens the order's details. */
    @Test
    public void rowShowsTheOrderDetails() {
        ServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        // Order 2's details show the technician, service, price, phone, order time, service time
        // and address.
        row(all, position(all, "2")).performClick();
        ServiceOrderdetailActivity details = follow(orders, ServiceOrderdetailActivity.class);
        assertShows(details, "李康", "艾灸理疗", "98.00", "13800000001", "2024-05-02 12:00", "2024-05-12 10:00-11:00", "朝阳区建国路100号养生馆");
    }

    /** An order in a service status that has no buttons shows its status and offers no action. */
    @Test
    public void orderOfAnotherServiceStatusOffersNothing() {
        // A deep copy of order 1 gets key id 9 and serves_status 5, so order 1 itself stays as
        // seeded and the list grows to four.
        server.table("serviceorders").add(byId("serviceorders", "1").deepCopy().put("key_id", 9).put("order_sn", "S9")
                .put("serves_status", "5").put("serves_status_msg", "服务已关闭"));
        // The test logs in itself instead of using orders(), which waits for exactly three rows.
        login(MEMBER);
        XRecyclerEntityView all = list(open(ServiceOrderActivity.class, null), AllServiceFragment.class);
        rows(all, 4);
        assertEquals("服务已关闭", text(all, "9", R.id.type));
        // The row's lll view is GONE, so none of its buttons can be pressed.
        assertEquals(View.GONE, row(all, position(all, "9")).findViewById(R.id.lll).getVisibility());
    }

    /** The member's order list, with the 全部 tab loaded. */
    private ServiceOrderActivity orders() {
        // Waiting for all three rows means the later lookups by key id find their orders.
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        rows(list(orders, AllServiceFragment.class), 3);
        return orders;
    }

    /**
     * Finds the row by key id, lays the list out, and reads the TextView with the given id inside
     * that row.
     */
    static String text(XRecyclerEntityView list, String keyId, int id) {
        return text(row(list, position(list, keyId)), id);
    }
}
