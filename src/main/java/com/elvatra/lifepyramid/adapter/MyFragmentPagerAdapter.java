/*
 * Serves a ViewPager from a fragment list handed in by the caller: page n is list element n, and
 * the page count is the list size. FragmentPagerAdapter calls getItem only when it has no fragment
 * for that position yet.
 */
package com.elvatra.lifepyramid.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages are the caller's fragments, in the caller's order.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> list;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
