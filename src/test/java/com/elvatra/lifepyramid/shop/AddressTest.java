/*
 * Drives the delivery-address screens of a logged-in member against the server's addresses table.
 * Most tests seed an extra address, open AreaActivity in its managing mode, act on a row, and then
 * check both the server row and the list. Adding an address runs the form through the two-level
 * area picker, and each picker is opened with the intent the screen before it started. Two tests
 * build the activity through a Robolectric controller to see it register with the default EventBus
 * and leave it on destroy. One test lays out and scrolls the RecyclerView so that a delete reply
 * arrives after its row has left the screen.
 */
package com.elvatra.lifepyramid.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.GetGoodsInfoActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.activity.input.LocationSelectActivity;
import com.elvatra.lifepyramid.activity.user.common.AddAddressActivity;
import com.elvatra.lifepyramid.activity.user.common.ShippingAddressActivity;
import com.elvatra.lifepyramid.entity.LocationEntity;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Delivery addresses: the list and its row actions, adding and editing with the area picker. */
public class AddressTest extends ShopTestBase {

    private AreaActivity manage() {
        login(MEMBER);
        // Copies the first seeded address as key_id 3 for 张妈妈 with defaults "0". The list below
        // then waits for exactly two rows, and only the seeded address may carry the badge.
        server.table("addresses").add(((ObjectNode) server.table("addresses").get(0)).deepCopy()
                .put("key_id", 3).put("truename", "张妈妈").put("defaults", "0"));
        // Type "1" is the extra under which the screen titles itself 管理收货地址 and hides R.id.button,
        // as the first test checks.
        AreaActivity area = open(AreaActivity.class, new Intent().putExtra("type", "1"));
        waitRows(list(area), 2);
        return area;
    }

    /** Whether the row shows the 默认 badge. */
    private static boolean marked(View row) {
        return row.findViewById(R.id.moren).getVisibility() == View.VISIBLE;
    }

    /**
     * Types into one of the form's fields by view id, replacing whatever the form had filled in.
     */
    private void set(GetGoodsInfoActivity form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }

    /** From 我的, the address list shows each address with the default marked, and 添加 opens the form. */
    @Test
    public void addressListShowsTheDefault() {
        AreaActivity area = manage();
        assertEquals("管理收货地址", area.getTitle().toString());
        assertEquals(View.GONE, area.findViewById(R.id.button).getVisibility());
        View first = row(list(area), 0);
        assertTrue(texts(first).contains("张小明") && marked(first));
        assertTrue(texts(row(list(area), 1)).contains("张妈妈") && !marked(row(list(area), 1)));
        // btn_right is the 添加 button; the check looks only at the started intent's target and does
        // not open the form.
        area.findViewById(R.id.btn_right).performClick();
        assertEquals(GetGoodsInfoActivity.class.getName(), started(next(area)));
    }

    /** 设为默认 makes that address the default on the server and in the list. */
    @Test
    public void setDefault() {
        AreaActivity area = manage();
        final XRecyclerEntityView list = list(area);
        // Row 1 is 张妈妈, key_id 3. After the toast, the server must hold it as the only default,
        // and the list must have finished refreshing before the badges are compared.
        row(list, 1).findViewById(R.id.tv_moren).performClick();
        waitForToast("设置成功");
        assertEquals("1", rowOf("addresses", "key_id", "3").path("defaults").asText());
        assertEquals("0", rowOf("addresses", "key_id", "1").path("defaults").asText());
        waitFor(() -> !list.isRefreshing() && marked(row(list, 1)) && !marked(row(list, 0)));
    }

    /** 删除 removes the address on the server and its row. */
    @Test
    public void deleteAddress() {
        AreaActivity area = manage();
        XRecyclerEntityView list = list(area);
        row(list, 1).findViewById(R.id.tv_del).performClick();
        waitForToast("删除成功");
        // rowOf gives null once no row of the table has key_id 3; the list keeps one row, the
        // seeded 张小明.
        assertNull(rowOf("addresses", "key_id", "3"));
        assertEquals(1, list.getXRecyclerViewAdapter().getData().size());
        assertTrue(texts(row(list, 0)).contains("张小明"));
    }

    /** 编辑 opens the form filled with the address; saving changes it on the server. */
    @Test
    public void editAddress() {
        AreaActivity area = manage();
        row(list(area), 0).findViewById(R.id.tv_bianji).performClick();
        // The form is opened with the intent the 编辑 tap started, so it must come up filled with
        // that address, city name and phone included.
        GetGoodsInfoActivity form = open(GetGoodsInfoActivity.class, next(area));
        assertEquals("北京市朝阳区", ((TextView) form.findViewById(R.id.cityname)).getText().toString());
        assertEquals("13800000001", ((EditText) form.findViewById(R.id.mobile)).getText().toString());
        set(form, R.id.address, "建国路99号");
        form.findViewById(R.id.btn_right).performClick();
        waitForToast("修改成功");
        assertTrue(form.isFinishing());
        // Only the street was changed, yet area_id and truename must come back as they were, so
        // saving has to send the untouched fields too.
        ObjectNode saved = rowOf("addresses", "key_id", "1");
        assertEquals("建国路99号", saved.path("address").asText());
        assertEquals("5", saved.path("area_id").asText());
        assertEquals("张小明", saved.path("truename").asText());
    }

    /** A new address: the area is picked province then district, and the server holds the address. */
    @Test
    public void addAddressWithAreaPicker() {
        login(MEMBER);
        GetGoodsInfoActivity form = open(GetGoodsInfoActivity.class, null);
        set(form, R.id.name, "王小红");
        set(form, R.id.mobile, "13900000009");
        set(form, R.id.address, "天河路1号");
        // Saving with no area picked is refused with 请填写完整信息, and the form stays open for the area
        // to be added.
        form.findViewById(R.id.btn_right).performClick();
        waitForToast("请填写完整信息");

        form.findViewById(R.id.location).performClick();
        Intent top = next(form);
        // The first picker is started with type "0" and lists three provinces; picking row 1
        // starts the next level, which lists two entries.
        assertEquals("0", top.getStringExtra("type"));
        LocationSelectActivity provinces = open(LocationSelectActivity.class, top);
        waitRows(list(provinces), 3);
        row(list(provinces), 1).performClick();
        LocationSelectActivity cities = open(LocationSelectActivity.class, next(provinces));
        waitRows(list(cities), 2);
        row(list(cities), 0).performClick();
        // Picking at the second level finishes both pickers at once and writes 广东省广州市 back into
        // the form.
        assertTrue(provinces.isFinishing() && cities.isFinishing());
        assertEquals("广东省广州市", ((TextView) form.findViewById(R.id.cityname)).getText().toString());

        form.findViewById(R.id.btn_right).performClick();
        waitForToast("添加成功");
        assertTrue(form.isFinishing());
        ObjectNode saved = rowOf("addresses", "truename", "王小红");
        // The server keeps the picked area as area_id "6", together with the typed street and
        // phone.
        assertEquals("6", saved.path("area_id").asText());
        assertEquals("天河路1号", saved.path("address").asText());
        assertEquals("13900000009", saved.path("mobile").asText());
    }

    /** The shipping address page leads to the text form. */
    @Test
    public void shippingAddressOpensTheForm() {
        // Opened without logging in; findText searches the whole content view for the 新增地址 text.
        ShippingAddressActivity page = open(ShippingAddressActivity.class, null);
        View add = page.findViewById(android.R.id.content);
        findText(add, "新增地址").performClick();
        assertEquals(AddAddressActivity.class.getName(), started(next(page)));
    }

    /** The address screen, opened from 我的 and closed, leaves the event bus. */
    @Test
    public void closedAddressScreenLeavesTheBus() {
        login(MEMBER);
        // Built through a controller rather than open so the test can destroy it. setup runs the
        // screen up to resumed, where it must be registered, and destroy must take it off the
        // default bus.
        ActivityController<AreaActivity> controller = Robolectric.buildActivity(AreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AreaActivity.class).putExtra("type", "1")).setup();
        AreaActivity area = controller.get();
        assertTrue(EventBus.getDefault().isRegistered(area));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(area));
    }

    /** A row scrolled out of sight while 删除 is still under way: that address goes from the list, the others stay. */
    @Test
    public void deleteAnsweredAfterTheRowIsScrolledAway() {
        // Nine copies with key_id 10 to 18 and defaults "0" join the seeded address, making ten
        // rows.
        for (int i = 0; i < 9; i++) {
            server.table("addresses").add(((ObjectNode) server.table("addresses").get(0)).deepCopy()
                    .put("key_id", 10 + i).put("truename", "地址" + i).put("defaults", "0"));
        }
        login(MEMBER);
        AreaActivity area = open(AreaActivity.class, new Intent().putExtra("type", "1"));
        XRecyclerEntityView list = list(area);
        waitRows(list, 10);
        RecyclerView rv = list.getRecyclerView();
        // A fixed 480 by 300 measure and layout make the RecyclerView create holders for the rows
        // in view, so position 0 has one to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
        String gone = ((LocationEntity) list.getXRecyclerViewAdapter().getData().get(0)).getKey_id();
        // Delete is tapped on position 0, whose key_id is kept in gone. Ten scrolls of 150 pixels,
        // each laid out again, move that row far outside the 300-pixel window before the reply is
        // handled.
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_del).performClick();
        for (int step = 0; step < 10; step++) {
            rv.scrollBy(0, 150);
            rv.layout(0, 0, 480, 300);
        }
        // Whatever the scrolled rows were reused for, only the tapped address may go: nine rows
        // stay, and none of them has the removed key_id.
        waitForToast("删除成功");
        waitRows(list, 9);
        assertNull(rowOf("addresses", "key_id", gone));
        for (Object row : list.getXRecyclerViewAdapter().getData()) {
            assertNotEquals(gone, ((LocationEntity) row).getKey_id());
        }
    }
}
