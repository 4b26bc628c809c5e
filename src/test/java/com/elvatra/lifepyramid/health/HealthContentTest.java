/*
 * Tests against a fixture server (server.url and server.table come from ServerTestBase) for the
 * health content lists, the medicine cases and their favourites. clickRow waits until a list's
 * adapter holds the expected number of rows, forces a layout so row views exist, clicks one
 * adapter position and returns the intent that click queued. assertWeb checks that an intent
 * targets WebActivity with a given url and title extra, and host turns the "{host}" placeholder
 * into the running server's address. Favourite tests read the server's favorites table directly to
 * see what was stored.
 */
package com.elvatra.lifepyramid.health;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.ServerTestBase;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.activity.fitness.CustomHealthActivity;
import com.elvatra.lifepyramid.activity.fitness.InspectionActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineDetailsActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineSearchActivity;
import com.elvatra.lifepyramid.activity.fitness.MyHealthActivity;
import com.elvatra.lifepyramid.entity.MedicineEntity;
import com.fasterxml.jackson.databind.JsonNode;

import org.junit.Test;
import org.robolectric.Shadows;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Health content: the category lists of 定制健康 / 健康管理 / 健康资料, and the medicine cases. */
public class HealthContentTest extends ServerTestBase {

    /** Waits for n loaded rows and clicks the row at adapter position i; returns the activity it started. */
    Intent clickRow(Activity activity, int n, int i) {
        final XRecyclerEntityView view = list(activity);
        // The rows load asynchronously; n is the expected size of the adapter's data, and clicking
        // before it is reached would find no holder.
        waitFor(() -> view.getXRecyclerViewAdapter().getData().size() == n);
        RecyclerView rv = view.getRecyclerView();
        // Without an explicit measure and layout no row views are attached, so
        // findViewHolderForAdapterPosition returns null; the 4000 px height leaves room for every
        // row these fixtures load.
        rv.measure(0, 0);
        rv.layout(0, 0, 480, 4000);
        rv.findViewHolderForAdapterPosition(i).itemView.performClick();
        // getNextStartedActivity removes the intent from the queue, so consecutive clickRow calls
        // each see only their own launch, or null if the click started nothing.
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static void assertWeb(Intent intent, String url, String title) {
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(url, intent.getStringExtra("url"));
        assertEquals(title, intent.getStringExtra("title"));
    }

    String host(String url) {
        // Fixture urls hold "{host}" so the expected value matches whatever address the test
        // server was given.
        return url.replace("{host}", server.url());
    }

    /** 定制健康 ("1"): a category opens its content list with an 简介 header; a content opens its page. */
    @Test
    public void myHealthCategoryOpensItsContents() {
        login(MEMBER);
        CustomHealthActivity custom = open(CustomHealthActivity.class, new Intent().putExtra("type", "1"));
        assertEquals("我的健康", custom.getTitle());
        Intent next = clickRow(custom, 3, 0);
        assertEquals(MyHealthActivity.class.getName(), next.getComponent().getClassName());
        // The category row passes its id as a string extra, "5" for the first category of this
        // fixture.
        assertEquals("5", next.getStringExtra("id"));

        MyHealthActivity my = open(MyHealthActivity.class, next);
        assertEquals("高血压调理", my.getTitle());
        // Position 0 opens the 简介 page; position 2 opens the same id=4 page but titled with the
        // category name.
        assertWeb(clickRow(my, 2, 0), host("{host}/index.php/app/yycontent/showpage?id=4"), "简介");
        assertWeb(clickRow(my, 2, 2), host("{host}/index.php/app/yycontent/showpage?id=4"), "高血压调理");
        waitForText(my, "每日血压监测方法");
    }

    /** 健康管理 ("2"): a category opens its reports, and a report opens its page under the category's name. */
    @Test
    public void healthManagementCategoryOpensItsReports() {
        login(MEMBER);
        CustomHealthActivity custom = open(CustomHealthActivity.class, new Intent().putExtra("type", "2"));
        Intent next = clickRow(custom, 2, 1);
        assertEquals(InspectionActivity.class.getName(), next.getComponent().getClassName());
        InspectionActivity inspection = open(InspectionActivity.class, next);
        assertEquals("中医体质辨识", inspection.getTitle());
        Intent web = clickRow(inspection, 1, 0);
        // The report page is titled with the category's name, the same text as the
        // InspectionActivity title.
        assertEquals("中医体质辨识", web.getStringExtra("title"));
        waitForText(inspection, "九种体质自测");
    }

    /** 健康资料 (any other type): the shared cases open their own pages. */
    @Test
    public void caseSharingOpensTheArticle() {
        login(MEMBER);
        CustomHealthActivity custom = open(CustomHealthActivity.class, new Intent().putExtra("type", "3"));
        assertEquals("案例分享", custom.getTitle());
        // Row 1 of the three shared cases opens the id=7 page under its own title.
        assertWeb(clickRow(custom, 3, 1), host("{host}/index.php/app/yycontent/showpage?id=7"), "如何科学补水");
    }

    /** A medicine case opens its details, each section opens its own page, and the menu adds it to the favourites. */
    @Test
    public void medicineCaseIsShownAndCollected() {
        login(MEMBER);
        MedicineActivity medicine = open(MedicineActivity.class, null);
        Intent next = clickRow(medicine, 4, 1);
        // In this fixture an is_collect of "1" marks a case not yet collected and "2" one already
        // collected, as the next test shows.
        assertEquals("1", next.getStringExtra("is_collect"));
        MedicineDetailsActivity details = open(MedicineDetailsActivity.class, next);
        waitForText(details, "原发性高血压");
        assertTrue(texts(details.getWindow().getDecorView()).contains("慢性病"));
        // The five sections open consecutive content ids starting at 9: gs opens id=9, and zysx,
        // the fifth, opens id=13, all under the case title 高血压.
        int[] sections = {R.id.gs, R.id.zz, R.id.zd, R.id.zl, R.id.zysx};
        for (int i = 0; i < sections.length; i++) {
            details.findViewById(sections[i]).performClick();
            assertWeb(Shadows.shadowOf(details).getNextStartedActivity(),
                    host("{host}/index.php/app/yycontent/showpage?id=" + (9 + i)), "高血压");
        }

        Toolbar toolbar = (Toolbar) details.findViewById(R.id.toolbar);
        // The menu item appears only after the details have loaded, so the action is not triggered
        // until it exists.
        waitFor(() -> toolbar.getMenu().findItem(R.id.titlebar_share) != null);
        toolbar.getMenu().performIdentifierAction(R.id.titlebar_share, 0);
        waitForToast("收藏成功");
        boolean held = false;
        // Success needs a favourites row with uid "1", type "3" and by_id "2"; path().asText()
        // gives an empty string for missing fields, so incomplete rows simply do not match.
        for (JsonNode f : server.table("favorites")) {
            held |= "1".equals(f.path("uid").asText()) && "3".equals(f.path("type").asText())
                    && "2".equals(f.path("by_id").asText());
        }
        assertTrue(held);
    }

    /** A case that the member already collected opens with the collected menu; collecting again is refused. */
    @Test
    public void collectedCaseIsNotCollectedTwice() {
        login(MEMBER);
        MedicineActivity medicine = open(MedicineActivity.class, null);
        Intent next = clickRow(medicine, 4, 0);
        assertEquals("2", next.getStringExtra("is_collect"));
        MedicineDetailsActivity details = open(MedicineDetailsActivity.class, next);
        Toolbar toolbar = (Toolbar) details.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.titlebar_share) != null);
        assertEquals("已收藏", toolbar.getMenu().findItem(R.id.titlebar_share).getTitle());
        // The table size before and after shows the refused request stored nothing.
        int before = server.table("favorites").size();
        toolbar.getMenu().performIdentifierAction(R.id.titlebar_share, 0);
        waitForToast("您已收藏过了");
        assertEquals(before, server.table("favorites").size());
    }

    /** The medicine list's menu opens the search, which lists the cases whose title holds the typed text. */
    @Test
    public void medicineSearchFindsByTitle() {
        login(MEMBER);
        MedicineActivity medicine = open(MedicineActivity.class, null);
        Toolbar toolbar = (Toolbar) medicine.findViewById(R.id.toolbar);
        waitFor(() -> toolbar.getMenu().findItem(R.id.titlebar_share) != null);
        toolbar.getMenu().performIdentifierAction(R.id.titlebar_share, 0);
        Intent next = Shadows.shadowOf(medicine).getNextStartedActivity();
        MedicineSearchActivity search = open(MedicineSearchActivity.class, next);
        ((EditText) search.findViewById(R.id.name)).setText("颈椎");
        // The list filters while text is typed, with no search button pressed; only one case title
        // holds 颈椎.
        waitFor(() -> list(search).getXRecyclerViewAdapter().getData().size() == 1);
        assertEquals("颈椎病", ((MedicineEntity) list(search).getXRecyclerViewAdapter().getData().get(0)).getTitle());
        // fh closes the search screen.
        search.findViewById(R.id.fh).performClick();
        assertTrue(search.isFinishing());
    }
}
