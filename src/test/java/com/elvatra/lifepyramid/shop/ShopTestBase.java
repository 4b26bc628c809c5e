package com.elvatra.lifepyramid.shop;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.ServerTestBase;
import com.fasterxml.jackson.databind.node.ObjectNode;

import org.robolectric.Shadows;


/** Small helpers shared by the shop tests: lists, rows, started screens and server rows. */
public abstract class ShopTestBase extends ServerTestBase {

    void waitRows(final XRecyclerEntityView list, final int count) {
        waitFor(() -> list.getXRecyclerViewAdapter().getData().size() == count && !list.isRefreshing());
    }

    /** Lays the list out and gives the row at an adapter position (headers count). */
    static View row(XRecyclerEntityView list, int position) {
        RecyclerView rv = list.getRecyclerView();
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Lays the whole screen out, so that pagers make their pages. */
    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 480, 4000);
    }

    /** Shows a pager's page (as its tab is tapped on the drawn screen) and gives its list once it holds the rows. */
    XRecyclerEntityView tab(Activity activity, int index, int rows) {
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        layout(activity);
        pager.setCurrentItem(index);
        layout(activity);
        Fragment page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        XRecyclerEntityView list = list(page.getView());
        waitRows(list, rows);
        return list;
    }

    /** The visible view showing exactly this text. */
    static View findText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static Intent next(Activity activity) {
        return Shadows.shadowOf(activity).getNextStartedActivity();
    }

    static String started(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    ObjectNode rowOf(String table, String key, String value) {
        for (Object o : server.table(table)) {
            ObjectNode row = (ObjectNode) o;
            if (row.path(key).asText().equals(value)) {
                return row;
            }
        }
        return null;
    }
}
