package com.elvatra.lifepyramid.service;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;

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
import com.fasterxml.jackson.databind.node.ObjectNode;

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
        byId("serviceorders", "1").put("return_status", "2").put("return_status_msg", "已退款");
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        rows(all, 3);
        assertEquals("待付款", text(all, "3", R.id.type));
        assertEquals("已完成", text(all, "2", R.id.type));
        assertEquals("刮痧拔罐", text(all, "3", R.id.title));
        assertEquals("2024-05-12 10:00-11:00", text(all, "2", R.id.time));
        assertEquals(2, rows(list(orders, WaitServiceFragment.class), 2).size());

        ViewPager pager = (ViewPager) orders.findViewById(R.id.viewpager);
        pager.setCurrentItem(2);
        List<?> comment = rows(list(orders, CommentServiceFragment.class), 1);
        assertEquals("2", ((ServiceOrderEntity) comment.get(0)).getKey_id());
        pager.setCurrentItem(3);
        XRecyclerEntityView returned = list(orders, ReturnServiceFragment.class);
        rows(returned, 1);
        assertEquals("已退款", text(returned, "1", R.id.btn_2));
    }

    /** 确认完成 on an order the technician took finishes it: the technician is paid and the order waits for a comment. */
    @Test
    public void confirmDoneFinishesTheOrder() {
        byId("serviceorders", "1").put("serves_status", "2").put("serves_status_msg", "已接单");
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        rows(all, 3);
        assertEquals("确认完成", text(all, "1", R.id.btn_2));
        row(all, position(all, "1")).findViewById(R.id.btn_2).performClick();
        waitForToast("服务已完成");
        ObjectNode order = byId("serviceorders", "1");
        assertEquals("3", order.path("serves_status").asText());
        assertEquals("648.00", byId("users", "2").path("money").asText());
        waitFor(() -> "待评价".equals(text(all, "1", R.id.btn_2)));
    }

    /** 待评价 opens the comment form for the service; the comment with its stars is kept for the service. */
    @Test
    public void evaluateKeepsTheComment() {
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        rows(all, 3);
        row(all, position(all, "2")).findViewById(R.id.btn_2).performClick();
        Intent intent = started(orders, EvaluateActivity.class);
        assertEquals("2", intent.getStringExtra("comment_id"));
        assertEquals("2", intent.getStringExtra("order_id"));
        assertEquals("2", intent.getStringExtra("type"));

        EvaluateActivity evaluate = open(EvaluateActivity.class, intent);
        evaluate.findViewById(R.id.img4).performClick();
        ((EditText) evaluate.findViewById(R.id.ed_content)).setText("穴位找得准，很放松");
        evaluate.findViewById(R.id.btn_right).performClick();
        waitForToast("评价成功");
        assertTrue(evaluate.isFinishing());
        ObjectNode comment = where("evaluations", "content", "穴位找得准，很放松").get(0);
        assertEquals("2", comment.path("by_id").asText());
        assertEquals("4", comment.path("grade").asText());
        assertEquals("2", byId("serviceorders", "2").path("is_comment").asText());
    }

    /** The other buttons lead on: 待付款 to payment, 再次预约 to the service, 取消订单 to the refund form. */
    @Test
    public void orderButtonsLeadOn() {
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        rows(all, 3);
        row(all, position(all, "3")).findViewById(R.id.btn_2).performClick();
        Intent pay = started(orders, PayServiceActivity.class);
        assertEquals("S20240503000003", pay.getStringExtra("order_sn"));
        assertEquals("88.00", pay.getStringExtra("price"));

        row(all, position(all, "2")).findViewById(R.id.btn_1).performClick();
        Intent again = started(orders, ServiceDetailsActivity.class);
        assertEquals("2", again.getStringExtra("id"));
        assertEquals("1", again.getStringExtra("is_collect"));

        row(all, position(all, "1")).findViewById(R.id.btn_2).performClick();
        assertEquals("1", started(orders, TuikuanActivity.class).getStringExtra("order_id"));
    }

    /** While a refund is asked for, 取消订单 only says so and opens nothing. */
    @Test
    public void cancelWhileRefundingOnlyTells() {
        byId("serviceorders", "1").put("return_status", "1").put("return_status_msg", "退款申请中");
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        rows(all, 3);
        assertEquals("退款申请中", text(all, "1", R.id.type));
        row(all, position(all, "1")).findViewById(R.id.btn_2).performClick();
        assertEquals("退款申请中", ShadowToast.getTextOfLatestToast());
        assertNull(org.robolectric.Shadows.shadowOf(orders).getNextStartedActivity());
    }

    /** A row opens the order's details. */
    @Test
    public void rowShowsTheOrderDetails() {
        login(MEMBER);
        ServiceOrderActivity orders = open(ServiceOrderActivity.class, null);
        XRecyclerEntityView all = list(orders, AllServiceFragment.class);
        rows(all, 3);
        row(all, position(all, "2")).performClick();
        ServiceOrderdetailActivity details = follow(orders, ServiceOrderdetailActivity.class);
        String shown = texts(details.getWindow().getDecorView());
        assertTrue(shown, shown.contains("李康") && shown.contains("艾灸理疗") && shown.contains("98.00")
                && shown.contains("13800000001") && shown.contains("2024-05-02 12:00") && shown.contains("2024-05-12 10:00-11:00")
                && shown.contains("朝阳区建国路100号养生馆"));
    }

    static int position(XRecyclerEntityView list, String keyId) {
        List<?> data = list.getXRecyclerViewAdapter().getData();
        for (int i = 0; i < data.size(); i++) {
            if (keyId.equals(((ServiceOrderEntity) data.get(i)).getKey_id())) {
                return i;
            }
        }
        throw new AssertionError("no order " + keyId);
    }

    static String text(XRecyclerEntityView list, String keyId, int id) {
        View view = row(list, position(list, keyId)).findViewById(id);
        return ((android.widget.TextView) view).getText().toString();
    }
}
