/*
 * Robolectric tests that drive the organic-farm shop screens against the test server and check
 * both what the screens show and the rows the server ends up holding. Each test logs in, seeds
 * extra server rows when it needs them, and opens a screen. It waits with waitFor or waitRows for
 * asynchronous loads, then clicks views. It reads the screen each click started through next() and
 * started(), and looks up server rows with rowOf. Seeding must come before the screen opens so
 * that the first load already sees the added rows.
 */
package com.elvatra.lifepyramid.shop;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.EcologicalFarmActivity;
import com.elvatra.lifepyramid.activity.deal.EcologicalFarmCheckAllActivity;
import com.elvatra.lifepyramid.activity.deal.EcologicalFarmSearchActivity;
import com.elvatra.lifepyramid.activity.deal.EcologicaldetailsActivity;
import com.elvatra.lifepyramid.activity.deal.PayActivity;
import com.elvatra.lifepyramid.activity.deal.ReceivingInfoActivity;
import com.elvatra.lifepyramid.activity.deal.SettleAccountsActivity;
import com.elvatra.lifepyramid.activity.deal.SettleAccountsPayActivity;
import com.elvatra.lifepyramid.activity.deal.ShoppingCartActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.entity.ShopCardEntity;
import com.elvatra.lifepyramid.view.XGridViewForScrollView;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The organic-farm shop: goods, search, details, cart, checkout and payment. */
public class ShopTest extends ShopTestBase {

    /**
     * Reads the adapter's data list rather than the drawn rows, so i counts goods only, while
     * row() counts header rows too; in the farm list, title(list, 0) and row(list, 1) are the same
     * goods.
     */
    static String title(XRecyclerEntityView list, int i) {
        return ((GoodsListEntity) list.getXRecyclerViewAdapter().getData().get(i)).getTitle();
    }

    /**
     * Expects the row to hold an R.id.checkBox view; on a row without one, findViewById gives null
     * and the call throws.
     */
    static boolean checked(View row) {
        return ((CheckBox) row.findViewById(R.id.checkBox)).isChecked();
    }

    /** The sign address the pay screen got from the server (nothing on screen shows it). */
    static String signUrl(PayActivity pay) throws Exception {
        // getDeclaredField throws NoSuchFieldException if the field is renamed; String.valueOf
        // turns a still-null field into "null", so a waitFor on contains() just keeps waiting
        // instead of failing on a null.
        Field url = PayActivity.class.getDeclaredField("url");
        url.setAccessible(true);
        return String.valueOf(url.get(pay));
    }

    /** The shop shows the banner and categories over the goods grid; a category tap filters, a goods tap opens it. */
    @Test
    public void farmFiltersByCategoryAndOpensGoods() {
        login(MEMBER);
        EcologicalFarmActivity farm = open(EcologicalFarmActivity.class, null);
        XRecyclerEntityView list = list(farm);
        waitRows(list, 8);
        // The adapter count is one more than the eight data rows because the banner and category
        // header takes adapter position 0.
        waitFor(() -> list.getXRecyclerViewAdapter().getItemCount() == 9);
        View header = row(list, 0);
        assertTrue(texts(header).contains("新鲜水果"));
        ViewGroup banner = (ViewGroup) header.findViewById(R.id.xSlidingPlayView);
        // The banner's first child is its pager, which gets its two pages only after the server's
        // banner answer arrives, hence the wait.
        waitFor(() -> ((ViewPager) banner.getChildAt(0)).getAdapter().getCount() == 2);

        header.findViewById(R.id.sort2).performClick();
        waitRows(list, 1);
        // Tapping the second category reloads the list with the single goods of that category.
        assertEquals("赣南脐橙 5kg", title(list, 0));

        // Position 1 is the first goods under the header. Its intent carries id "3", and
        // is_collect is 2; the default of 1 passed to getIntExtra means 2 can only come from a set
        // extra.
        row(list, 1).performClick();
        Intent details = next(farm);
        assertEquals(EcologicaldetailsActivity.class.getName(), started(details));
        assertEquals("3", details.getStringExtra("id"));
        assertEquals(2, details.getIntExtra("is_collect", 1));

        // next() pops started intents oldest first, so each earlier started screen must already
        // have been consumed for this check to see the search screen.
        Shadows.shadowOf(farm).clickMenuItem(R.id.titlebar_share);
        assertEquals(EcologicalFarmSearchActivity.class.getName(), started(next(farm)));
        header.findViewById(R.id.all).performClick();
        assertEquals(EcologicalFarmCheckAllActivity.class.getName(), started(next(farm)));
    }

    /** "View all" lists each category with its goods; a goods tap opens its details, the search row opens search. */
    @Test
    public void checkAllListsGoodsByCategory() {
        login(MEMBER);
        EcologicalFarmCheckAllActivity all = open(EcologicalFarmCheckAllActivity.class, null);
        XRecyclerEntityView list = list(all);
        waitRows(list, 6);
        // Adapter position 2 counts any list header, as row() does, so this is the third row the
        // adapter lays out.
        View third = row(list, 2);
        assertTrue(texts(third).contains("五谷杂粮"));
        XGridViewForScrollView grid = (XGridViewForScrollView) third.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Item click at position 1 of that category's grid opens its second goods, whose id is
        // "8".
        grid.performItemClick(null, 1, 1);
        Intent details = next(all);
        assertEquals(EcologicaldetailsActivity.class.getName(), started(details));
        assertEquals("8", details.getStringExtra("id"));
        // findText walks the decor view depth first and clicks the first TextView whose text is
        // exactly this string.
        findText(all.getWindow().getDecorView(), "搜索商品").performClick();
        assertEquals(EcologicalFarmSearchActivity.class.getName(), started(next(all)));
    }

    /** Search filters by title as the user types; the price tab sorts up, then down. */
    @Test
    public void searchFiltersByTitleAndSortsByPrice() {
        login(MEMBER);
        EcologicalFarmSearchActivity search = open(EcologicalFarmSearchActivity.class, null);
        XRecyclerEntityView list = list(search);
        waitRows(list, 8);
        ((EditText) search.findViewById(R.id.name)).setText("有机");
        waitRows(list, 2);
        assertTrue(title(list, 0).startsWith("有机") && title(list, 1).startsWith("有机"));

        search.findViewById(R.id.price).performClick();
        // Waiting for eight rows as well as the first title keeps the old two-row filtered list
        // from passing early, since it could start with the same goods; the first tap puts the
        // cheapest first.
        waitFor(() -> list.getXRecyclerViewAdapter().getData().size() == 8 && title(list, 0).equals("有机西兰花 500g"));
        search.findViewById(R.id.price).performClick();
        // A second tap on the same tab reverses the order, so a different goods now leads.
        waitFor(() -> list.getXRecyclerViewAdapter().getData().size() == 8 && title(list, 0).equals("高山绿茶 250g"));
    }

    /** The details show the goods, its page, its evaluations and the cart count; add to cart and favourite reach the server. */
    @Test
    public void detailsAddToCartAndFavourite() {
        login(MEMBER);
        EcologicaldetailsActivity details = open(EcologicaldetailsActivity.class,
                new Intent().putExtra("id", "1").putExtra("is_collect", 1));
        waitForText(details, "有机西兰花 500g");
        // The details page holds a pager, which creates its pages only after a measure and layout
        // pass, so the text check below must come after layout().
        layout(details);
        String shown = texts(details.getWindow().getDecorView());
        // The screen text is the failure message, so a failed run shows what was actually
        // displayed.
        assertTrue(shown, shown.contains("9.90") && shown.contains("12.80"));
        String page = Shadows.shadowOf((WebView) details.findViewById(R.id.mWebView)).getLastLoadedUrl();
        // The web page is loaded from the test server's own address plus a content path with id 3.
        assertEquals(server.url() + "/index.php/app/yycontent/showpage?id=3", page);
        final TextView count = (TextView) details.findViewById(R.id.count);
        // The cart badge is filled by a separate request, so it is awaited rather than read at
        // once.
        waitFor(() -> "1".equals(count.getText().toString()));
        waitFor(() -> list(details).getXRecyclerViewAdapter().getData().size() == 1);
        assertTrue(texts(row(list(details), 0)).contains("西兰花很新鲜，会回购"));

        details.findViewById(R.id.add).performClick();
        waitForToast("加入购物车成功");
        // The cart row for goods 1 is expected at 3, one more than the 2 the cart test shows for
        // the same goods.
        assertEquals(3, rowOf("carts", "goods_id", "1").path("goods_number").asInt());

        details.findViewById(R.id.rl_gwc).performClick();
        assertEquals(ShoppingCartActivity.class.getName(), started(next(details)));

        Shadows.shadowOf(details).clickMenuItem(R.id.titlebar_sc);
        waitForToast("收藏成功");
        // Three favourites exist before this one, so the new row is appended at index 3.
        waitFor(() -> server.table("favorites").size() == 4);
        ObjectNode fav = (ObjectNode) server.table("favorites").get(3);
        assertEquals("1", fav.path("type").asText());
        assertEquals("1", fav.path("by_id").asText());
    }

    /** In the cart: a row's check and the number buttons set the total, the count reaches the server, 结算 opens checkout; back from it, nothing is ticked and the total is 0. */
    @Test
    public void cartCountsTotalAndChecksOut() {
        login(MEMBER);
        // A controller is kept, instead of open(), so that the test can later run the lifecycle as
        // if the user came back from checkout.
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup();
        ShoppingCartActivity cart = controller.get();
        XRecyclerEntityView list = list(cart);
        waitRows(list, 1);
        String shown = texts(row(list, 0));
        assertTrue(shown, shown.contains("有机西兰花 500g") && shown.contains("2"));
        final TextView money = (TextView) cart.findViewById(R.id.tv_money);

        cart.findViewById(R.id.jiesuan).performClick();
        waitForToast("请选择商品");
        // With nothing ticked, checkout is refused with a toast and no screen is started.
        assertNull(next(cart));

        row(list, 0).findViewById(R.id.checkbox).performClick();
        // One ticked row holding 2 at 9.90 gives 19.8; the total updates at once, while the server
        // count below needs a wait.
        assertEquals("19.8", money.getText().toString());
        ViewGroup number = (ViewGroup) row(list, 0).findViewById(R.id.number_button);
        // Child 2 of the number button raises the count: 3 × 9.90 = 29.7. Child 0 lowers it again
        // to 2, giving 19.8.
        number.getChildAt(2).performClick();
        assertEquals("29.7", money.getText().toString());
        waitFor(() -> rowOf("carts", "goods_id", "1").path("goods_number").asInt() == 3);
        number.getChildAt(0).performClick();
        assertEquals("19.8", money.getText().toString());
        waitFor(() -> rowOf("carts", "goods_id", "1").path("goods_number").asInt() == 2);

        cart.findViewById(R.id.jiesuan).performClick();
        Intent settle = next(cart);
        assertEquals(SettleAccountsActivity.class.getName(), started(settle));
        assertEquals("19.8", settle.getStringExtra("price"));
        // Checkout receives the ticked cart ids joined with a trailing comma, here just "1,".
        assertEquals("1,", settle.getStringExtra("id"));

        // The pause, stop, restart, start, resume sequence is what clears the ticks and resets the
        // total to "0.0".
        controller.pause().stop().restart().start().resume();
        waitFor(() -> !((ShopCardEntity) list.getXRecyclerViewAdapter().getData().get(0)).isChecked());
        assertEquals("0.0", money.getText().toString());
    }

    /** Select all checks every row and totals them; unchecking it clears the total. */
    @Test
    public void cartSelectAll() {
        login(MEMBER);
        // The copied row gets new key_id, goods_id and goods_number values; it adds 69.7 − 19.8 =
        // 49.9 to the all-selected total.
        server.table("carts").add(((ObjectNode) server.table("carts").get(0)).deepCopy()
                .put("key_id", 2).put("goods_id", "3").put("goods_number", 1));
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, null);
        XRecyclerEntityView list = list(cart);
        waitRows(list, 2);
        TextView money = (TextView) cart.findViewById(R.id.tv_money);
        CheckBox all = (CheckBox) cart.findViewById(R.id.iv_allChoice);
        all.performClick();
        assertEquals("69.7", money.getText().toString());
        List<ShopCardEntity> rows = list.getXRecyclerViewAdapter().getData();
        assertTrue(rows.get(0).isChecked() && rows.get(1).isChecked());
        // Unticking select-all clears the total, and ticking it again gives the same 69.7, not a
        // doubled sum.
        all.performClick();
        assertEquals("0.0", money.getText().toString());
        all.performClick();
        assertEquals("69.7", money.getText().toString());
    }

    /** Checkout: pick the pay type, then another address (the pay type stays), place the order: the server holds it and payment opens. */
    @Test
    public void checkoutPlacesTheOrder() {
        login(MEMBER);
        // The added address is not the default one, so checkout opens with no address and a submit
        // is refused.
        server.table("addresses").add(((ObjectNode) server.table("addresses").get(0)).deepCopy()
                .put("key_id", 3).put("truename", "张妈妈").put("address", "幸福里7号").put("defaults", "0"));
        SettleAccountsActivity settle = open(SettleAccountsActivity.class,
                new Intent().putExtra("price", "19.8").putExtra("id", "1,"));
        XRecyclerEntityView list = list(settle);
        waitRows(list, 1);
        // Only one data row is awaited, but the goods sits at position 1 because the pay and
        // address header takes position 0.
        assertTrue(texts(row(list, 1)).contains("有机西兰花 500g"));

        settle.findViewById(R.id.tijiao).performClick();
        waitForToast("请选择收货地址");
        assertNull(next(settle));

        row(list, 0).findViewById(R.id.ll_pay).performClick();
        // The pay-type screen is opened with the exact intent checkout started; choosing a type
        // finishes it and the checkout header shows the choice.
        SettleAccountsPayActivity payType = open(SettleAccountsPayActivity.class, next(settle));
        payType.findViewById(R.id.zfb).performClick();
        assertTrue(payType.isFinishing() && texts(row(list, 0)).contains("支付宝"));

        row(list, 0).findViewById(R.id.ll_location).performClick();
        Intent pick = next(settle);
        // The address picker is started with type "2".
        assertEquals("2", pick.getStringExtra("type"));
        AreaActivity area = open(AreaActivity.class, pick);
        waitRows(list(area), 2);
        row(list(area), 1).findViewById(R.id.ll).performClick();
        // Tapping row 1 must tick it and untick row 0, so only one address is chosen at a time.
        waitFor(() -> checked(row(list(area), 1)) && !checked(row(list(area), 0)));
        area.findViewById(R.id.button).performClick();
        assertTrue(area.isFinishing());
        String header = texts(row(list, 0));
        // The header must show the new address and still the pay type chosen before it.
        assertTrue(header, header.contains("幸福里7号") && header.contains("支付宝"));

        settle.findViewById(R.id.tijiao).performClick();
        waitForToast("下单成功");
        Intent pay = next(settle);
        assertEquals(PayActivity.class.getName(), started(pay));
        // The new order is appended after the three existing orders, at index 3. The pay screen
        // gets its group number, pay type "1" and a two-decimal price.
        ObjectNode order = (ObjectNode) server.table("orders").get(3);
        assertEquals(order.path("order_group_sn").asText(), pay.getStringExtra("order_group_sn"));
        assertEquals("1", pay.getStringExtra("pay_type"));
        assertEquals("19.80", pay.getStringExtra("price"));
        assertEquals("有机西兰花 500g", order.path("goods_title").asText());
        assertEquals("幸福里7号", order.path("town_profile").asText());
        // Placing the order removes the ordered rows from the cart table; with one cart row, the
        // table ends empty.
        assertEquals(0, server.table("carts").size());
    }

    /** Paying a placed order by Alipay: the stand-in answers unpaid, the app says so and the order stays unpaid. */
    @Test
    public void alipayUnpaidIsShownAndTheOrderStaysUnpaid() {
        login(MEMBER);
        // order_sn is empty here, and the sign path below ends in the group number; the next test
        // passes an order_sn and the path ends in that instead.
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("order_sn", "")
                .putExtra("order_group_sn", "G20240501000001").putExtra("pay_type", "1").putExtra("price", "19.90"));
        String shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains("19.90") && shown.contains("支付宝"));
        waitFor(() -> signUrl(pay).contains("/paysign/1/G20240501000001"));
        pay.findViewById(R.id.zhifu).performClick();
        waitForToast("支付失败");
        // A failed payment leaves the order's pay_status unchanged and neither closes the screen
        // nor starts another.
        assertEquals("1", rowOf("orders", "key_id", "1").path("pay_status").asText());
        assertTrue(!pay.isFinishing() && next(pay) == null);
    }

    /** Paying an order from the list, switched to WeChat: the server is asked for a WeChat sign; nothing is paid. */
    @Test
    public void wechatChosenOnThePayScreen() {
        login(MEMBER);
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("order_sn", "D20240501000001")
                .putExtra("order_group_sn", "G20240501000001").putExtra("pay_type", "1").putExtra("price", "19.90"));
        waitFor(() -> signUrl(pay).contains("/paysign/1/D20240501000001"));
        pay.findViewById(R.id.pay).performClick();
        SettleAccountsPayActivity payType = open(SettleAccountsPayActivity.class, next(pay));
        payType.findViewById(R.id.wx).performClick();
        assertTrue(texts(pay.getWindow().getDecorView()).contains("微信"));
        // Choosing the second pay type fetches a new sign with type 2 in the path and also stores
        // pay_type "2" on the server order.
        waitFor(() -> signUrl(pay).contains("/paysign/2/D20240501000001"));
        assertEquals("2", rowOf("orders", "key_id", "1").path("pay_type").asText());
        pay.findViewById(R.id.zhifu).performClick();
        waitForToast("微信支付调用中...");
        assertEquals("1", rowOf("orders", "key_id", "1").path("pay_status").asText());
        assertTrue(!pay.isFinishing() && next(pay) == null);
    }

    /** A pay screen the user has left hears no later pay-type choice: its order keeps the type chosen for it. */
    @Test
    public void leftPayScreenLeavesItsOrderAlone() throws Exception {
        login(MEMBER);
        // A second order, key 4, gives the new pay screen an order of its own, distinct from order
        // 1 used by the left screen.
        server.table("orders").add(((ObjectNode) server.table("orders").get(0)).deepCopy()
                .put("key_id", 4).put("order_sn", "D4").put("order_group_sn", "G4"));
        ActivityController<PayActivity> left = Robolectric.buildActivity(
                PayActivity.class, new Intent().putExtra("order_sn", "D20240501000001").putExtra("order_group_sn", "")
                        .putExtra("pay_type", "1").putExtra("price", "19.90")).setup();
        // The first pay screen, for order 1, is destroyed before the second opens. If it still
        // heard the later pay-type choice, order 1 would change to "2" too.
        left.pause().stop().destroy();
        PayActivity pay = open(PayActivity.class, new Intent().putExtra("order_sn", "D4").putExtra("order_group_sn", "G4")
                .putExtra("pay_type", "1").putExtra("price", "19.90"));
        pay.findViewById(R.id.pay).performClick();
        open(SettleAccountsPayActivity.class, next(pay)).findViewById(R.id.wx).performClick();
        waitFor(() -> "2".equals(rowOf("orders", "key_id", "4").path("pay_type").asText()));
        // The wait on order 4 proves the new screen's request landed; this pause gives any request
        // from the destroyed screen time to land before order 1 is read.
        Thread.sleep(300); // time for a request the left screen might have sent
        waitFor(() -> true);
        assertEquals("1", rowOf("orders", "key_id", "1").path("pay_type").asText());
    }

    /** The static 领取信息 page opens. */
    @Test
    public void receivingInfoShows() {
        // The screen needs no login and no extras.
        ReceivingInfoActivity info = open(ReceivingInfoActivity.class, null);
        assertTrue(texts(info.getWindow().getDecorView()).contains("领取信息"));
    }

    /** Back from checkout, 全选 totals the rows afresh, not on top of the total chosen before; the closed cart leaves the event bus. */
    @Test
    public void cartSelectAllAfterCheckoutCountsOnce() {
        login(MEMBER);
        ActivityController<ShoppingCartActivity> controller = Robolectric.buildActivity(ShoppingCartActivity.class,
                new Intent(org.robolectric.RuntimeEnvironment.getApplication(), ShoppingCartActivity.class)).setup();
        ShoppingCartActivity cart = controller.get();
        XRecyclerEntityView list = list(cart);
        waitRows(list, 1);
        TextView money = (TextView) cart.findViewById(R.id.tv_money);
        CheckBox all = (CheckBox) cart.findViewById(R.id.iv_allChoice);
        all.performClick();
        assertEquals("19.8", money.getText().toString());
        cart.findViewById(R.id.jiesuan).performClick();
        assertEquals(SettleAccountsActivity.class.getName(), started(next(cart)));

        // The same lifecycle sequence stands for returning from checkout, which must untick every
        // row.
        controller.pause().stop().restart().start().resume();
        waitFor(() -> !((ShopCardEntity) list.getXRecyclerViewAdapter().getData().get(0)).isChecked());
        all.performClick();
        // Select-all after returning gives 19.8 again, not 39.6, so it totals the rows afresh
        // instead of adding onto the total chosen before checkout.
        assertEquals("19.8", money.getText().toString());
        controller.pause().stop().destroy();
        // Destroying the cart must unregister it from the default event bus.
        assertFalse(EventBus.getDefault().isRegistered(cart));
    }
}
