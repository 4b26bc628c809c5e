/*
 * Checks the member's favourites screen, whose three tabs share one MyFavoritesActivity that is
 * started lazily and kept in a field. Each test opens a tab expecting a row count, taps a row's
 * body or its R.id.sc button, and then checks the started intent, the toast and the server's
 * favorites table. One test seeds extra services and favourites, scrolls a laid-out list to check
 * each row's star icons against its own grade, and taps remove twice to see a single favourite go.
 * Another builds the screen through a Robolectric controller to check that it leaves the EventBus
 * on destroy.
 */
package com.elvatra.lifepyramid.shop;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.EcologicaldetailsActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineDetailsActivity;
import com.elvatra.lifepyramid.activity.user.common.MyFavoritesActivity;
import com.elvatra.lifepyramid.entity.ScServiceEntity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My favourites: services, goods and articles, each opened or removed from its tab. */
public class FavoritesTest extends ShopTestBase {
    /**
     * Page indices of the three tabs, in the order the tests pass them to tab.
     */
    static final int SERVICES = 0, GOODS = 1, ARTICLES = 2;

    /**
     * Null at the start of each test, since JUnit makes a new instance for every test method; the
     * first tab call fills it in.
     */
    private MyFavoritesActivity favorites;

    /**
     * Logs in and opens the screen only on the first call, so later calls in the same test switch
     * tabs on that same screen; rows is the count the base helper waits for.
     */
    private XRecyclerEntityView tab(int index, int rows) {
        if (favorites == null) {
            login(MEMBER);
            favorites = open(MyFavoritesActivity.class, null);
        }
        return tab(favorites, index, rows);
    }

    /**
     * Waits for the remove toast, then requires that no favorites row has that key_id. The key is
     * the favourite's own, not the item's: goods favourite 1 opens goods 3.
     */
    private void removed(String keyId) {
        waitForToast("取消收藏成功");
        assertNull(rowOf("favorites", "key_id", keyId));
    }

    /** Each tab lists its favourites, and a tap opens the favourite's own page. */
    @Test
    public void tabsListAndOpenFavourites() {
        XRecyclerEntityView services = tab(SERVICES, 1);
        assertTrue(texts(row(services, 0)).contains("全身推拿"));
        row(services, 0).findViewById(R.id.ll).performClick();
        Intent service = next(favorites);
        assertEquals(ServiceDetailsActivity.class.getName(), started(service));
        assertEquals("1", service.getStringExtra("id"));

        XRecyclerEntityView goods = tab(GOODS, 1);
        assertTrue(texts(row(goods, 0)).contains("赣南脐橙 5kg"));
        row(goods, 0).findViewById(R.id.ll).performClick();
        Intent details = next(favorites);
        assertEquals(EcologicaldetailsActivity.class.getName(), started(details));
        assertEquals("3", details.getStringExtra("id"));
        // The default of 1 makes a missing extra fail, so is_collect must actually be sent as 2.
        assertEquals(2, details.getIntExtra("is_collect", 1));

        XRecyclerEntityView articles = tab(ARTICLES, 1);
        assertTrue(texts(row(articles, 0)).contains("感冒"));
        row(articles, 0).findViewById(R.id.ll).performClick();
        Intent article = next(favorites);
        assertEquals(MedicineDetailsActivity.class.getName(), started(article));
        assertEquals("1", article.getStringExtra("id"));
    }

    /** Removing a goods favourite: the server drops it and the tabs reload without it. */
    @Test
    public void removeGoodsFavourite() {
        XRecyclerEntityView goods = tab(GOODS, 1);
        row(goods, 0).findViewById(R.id.sc).performClick();
        removed("1");
        waitRows(goods, 0);
    }

    /** Removing a service favourite: the server drops it and its row goes. */
    @Test
    public void removeServiceFavourite() {
        XRecyclerEntityView services = tab(SERVICES, 1);
        row(services, 0).findViewById(R.id.sc).performClick();
        removed("2");
        // The service row is gone from the adapter right after the toast with no wait, whereas the
        // goods and article tabs are awaited through a reload.
        assertEquals(0, services.getXRecyclerViewAdapter().getData().size());
    }

    /** Removing an article favourite: the server drops it and the tabs reload without it. */
    @Test
    public void removeArticleFavourite() {
        XRecyclerEntityView articles = tab(ARTICLES, 1);
        row(articles, 0).findViewById(R.id.sc).performClick();
        removed("3");
        waitRows(articles, 0);
    }

    /** Closing the favourites screen takes it off the bus. */
    @Test
    public void closedFavouritesLeaveTheBus() {
        login(MEMBER);
        ActivityController<MyFavoritesActivity> controller = Robolectric.buildActivity(MyFavoritesActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFavoritesActivity.class)).setup();
        assertTrue(EventBus.getDefault().isRegistered(controller.get()));
        controller.destroy();
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }

    /** Scrolled service favourites show their technicians' own stars; 删除 tapped twice removes that row alone. */
    @Test
    public void serviceFavouritesShowTheirStarsAndGoOnce() {
        // Eight services are copied from service 1 with key_id 10 to 17 and uid alternating
        // between "3" and "2". Each gets a favourite of type "2" for member "1" pointing at it, so
        // the tab lists nine rows. An extra evaluation names "3" as js_uid with grade "1".
        server.table("evaluations").addObject().put("key_id", 10).put("kind", "2").put("by_id", "3").put("js_uid", "3")
                .put("uid", "1").put("grade", "1");
        for (int i = 0; i < 8; i++) {
            server.table("services").add(rowOf("services", "key_id", "1").deepCopy().put("key_id", 10 + i).put("uid", i % 2 == 0 ? "3" : "2"));
            server.table("favorites").addObject().put("key_id", 10 + i).put("uid", "1").put("type", "2").put("by_id", String.valueOf(10 + i));
        }
        XRecyclerEntityView services = tab(SERVICES, 9);
        List<?> rows = services.getXRecyclerViewAdapter().getData();
        RecyclerView rv = services.getRecyclerView();
        // Laying out 480 by 300 and then scrolling 150 pixels ten times lets reused row views be
        // checked against the data they were rebound to.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 300);
        int[] stars = {R.id.img1, R.id.img2, R.id.img3, R.id.img4, R.id.img5};
        for (int step = 0; step < 10; step++) {
            for (int c = 0; c < rv.getChildCount(); c++) {
                View row = rv.getChildAt(c);
                // Each child's grade comes from the entity at its adapter position. Star k+1 must
                // show ic_sx when k is below the grade and ic_kx otherwise, so a grade of 3 lights
                // img1 to img3 and leaves img4 and img5 empty.
                int grade = Integer.parseInt(((ScServiceEntity) rows.get(rv.getChildAdapterPosition(row))).getGrade());
                for (int k = 0; k < 5; k++) {
                    // The shown icon is identified through the drawable's shadow, which records
                    // the resource the drawable was created from.
                    int shown = Shadows.shadowOf(((ImageView) row.findViewById(stars[k])).getDrawable()).getCreatedFromResId();
                    assertEquals("star " + (k + 1) + " of a grade " + grade, k < grade ? R.mipmap.ic_sx : R.mipmap.ic_kx, shown);
                }
            }
            rv.scrollBy(0, 150);
            rv.layout(0, 0, 480, 300);
        }

        String first = ((ScServiceEntity) rows.get(0)).getKey_id(), second = ((ScServiceEntity) rows.get(1)).getKey_id();
        View sc = row(services, 0).findViewById(R.id.sc);
        // The toast count starts from zero, so the wait below counts only the toasts from the two
        // taps.
        ShadowToast.reset();
        sc.performClick();
        sc.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 2);
        assertNull(rowOf("favorites", "key_id", first));
        // Although remove was tapped twice on the same view, only the first favourite goes: the
        // nine rows become eight, and the former second row moves to the top.
        assertEquals(8, rows.size());
        assertEquals(second, ((ScServiceEntity) rows.get(0)).getKey_id());
    }
}
