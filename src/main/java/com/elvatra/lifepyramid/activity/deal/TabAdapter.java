/*
 * Supplies the fragments and titles for a two-page tab pager. By default these are DetailFragment
 * and EvaluationFragment; a subclass such as TabsAdapter can pass its own list instead.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvatra.lifepyramid.Fragment.DetailFragment;
import com.elvatra.lifepyramid.Fragment.EvaluationFragment;
import com.elvatra.lifepyramid.adapter.MyFragmentPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * The two tabs of the service detail screen: details, then comments.
 */
public class TabAdapter extends MyFragmentPagerAdapter {

    public TabAdapter(FragmentManager fm) {
        this(fm, Arrays.<Fragment>asList(new DetailFragment(), new EvaluationFragment()));
    }

    TabAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Only position 0 gets the first title; every other position gets the second.
        return position == 0 ? "详情" : "评价";
    }
}
