package com.elvatra.lifepyramid.service;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.Fragment.JsAllOrderFragment;
import com.elvatra.lifepyramid.Fragment.JsWaitJdOrderFragment;
import com.elvatra.lifepyramid.Fragment.JsWaitPjOrderFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.JsOrderdetaillActivity;
import com.elvatra.lifepyramid.activity.user.technician.TServiceOrderActivity;
import com.elvatra.lifepyramid.entity.JsOrderEntity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** 服务订单 of the technician: the paid orders in three tabs; accept, reject or remove one; its details. */
public class TechnicianOrderTest extends ServiceTestBase {

    /** All paid orders, those waiting to be taken, and those waiting for the customer's comment. */
    @Test
    public void tabsShowTheirOrders() {
        TServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, JsAllOrderFragment.class);
        View waiting = row(all, position(all, "1"));
        assertEquals(View.VISIBLE, waiting.findViewById(R.id.queren).getVisibility());
        assertShows(waiting, "张小明", "全身推拿", "128.00", "北京市朝阳区建国路88号1单元101");
        assertEquals("待评价", status(all, "2"));
        List<?> wait = rows(list(orders, JsWaitJdOrderFragment.class), 1);
        assertEquals("1", ((JsOrderEntity) wait.get(0)).getKey_id());

        ((ViewPager) orders.findViewById(R.id.viewpager)).setCurrentItem(2);
        List<?> comment = rows(list(orders, JsWaitPjOrderFragment.class), 1);
        assertEquals("2", ((JsOrderEntity) comment.get(0)).getKey_id());
    }

    /** 接受 takes the order: the server holds it as taken, the row says so and it leaves 待接单. */
    @Test
    public void acceptTakesTheOrder() {
        TServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, JsAllOrderFragment.class);
        XRecyclerEntityView wait = list(orders, JsWaitJdOrderFragment.class);
        rows(wait, 1);
        click(all, "1", R.id.jieshou);
        waitForToast("接单成功");
        assertEquals("2", byId("serviceorders", "1").path("serves_status").asText());
        waitFor(() -> "已接单".equals(status(all, "1")));
        rows(wait, 0);
    }

    /** 拒绝 turns the order down: the server holds it as rejected and the row says so. */
    @Test
    public void rejectTurnsTheOrderDown() {
        XRecyclerEntityView all = list(orders(), JsAllOrderFragment.class);
        click(all, "1", R.id.bujieshou);
        waitForToast("已拒接");
        assertEquals("4", byId("serviceorders", "1").path("serves_status").asText());
        waitFor(() -> "已拒接".equals(status(all, "1")));
    }

    /** 删除 takes the order off the technician's list. */
    @Test
    public void removeTakesTheOrderOff() {
        XRecyclerEntityView all = list(orders(), JsAllOrderFragment.class);
        click(all, "2", R.id.sc);
        waitForToast("删除成功");
        assertEquals("1", byId("serviceorders", "2").path("js_del").asText());
        rows(all, 1);
    }

    /** A row's body opens the order's details. */
    @Test
    public void rowShowsTheOrderDetails() {
        TServiceOrderActivity orders = orders();
        XRecyclerEntityView all = list(orders, JsAllOrderFragment.class);
        click(all, "1", R.id.ll);
        JsOrderdetaillActivity details = follow(orders, JsOrderdetaillActivity.class);
        assertShows(details, "张小明", "全身推拿", "128.00", "2024-05-11 10:00-11:00", "13800000001", "2024-05-01 12:00");
    }

    /** An order of another service status, moved up into the row of a waiting order, shows its own status. */
    @Test
    public void orderOfAnotherStatusShowsItsOwn() {
        server.table("serviceorders").insert(0, byId("serviceorders", "1").deepCopy().put("key_id", 9).put("order_sn", "S9")
                .put("serves_status", "5").put("serves_status_msg", "已取消"));
        login(EXPERT);
        XRecyclerEntityView all = list(open(TServiceOrderActivity.class, null), JsAllOrderFragment.class);
        rows(all, 3);
        click(all, "2", R.id.sc);
        waitForToast("删除成功");
        rows(all, 2);
        assertEquals("已取消", status(all, "9"));
        assertEquals(View.GONE, row(all, position(all, "9")).findViewById(R.id.queren).getVisibility());
    }

    /** The technician's order list, with the 全部 tab loaded. */
    private TServiceOrderActivity orders() {
        login(EXPERT);
        TServiceOrderActivity orders = open(TServiceOrderActivity.class, null);
        rows(list(orders, JsAllOrderFragment.class), 2);
        return orders;
    }

    static String status(XRecyclerEntityView list, String keyId) {
        TextView status = (TextView) row(list, position(list, keyId)).findViewById(R.id.status);
        return status.getVisibility() == View.VISIBLE ? status.getText().toString() : "";
    }
}
