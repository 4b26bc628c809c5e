package com.elvatra.lifepyramid.shop;

import android.content.Intent;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.EcologicaldetailsActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineDetailsActivity;
import com.elvatra.lifepyramid.activity.user.common.MyFavoritesActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** My favourites: services, goods and articles, each opened or removed from its tab. */
public class FavoritesTest extends ShopTestBase {
    static final int SERVICES = 0, GOODS = 1, ARTICLES = 2;

    private MyFavoritesActivity favorites;

    private XRecyclerEntityView tab(int index, int rows) {
        if (favorites == null) {
            login(MEMBER);
            favorites = open(MyFavoritesActivity.class, null);
        }
        return tab(favorites, index, rows);
    }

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
}
