package com.elvatra.lifepyramid.activity.deal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvatra.lifepyramid.Fragment.DetailFragment;
import com.elvatra.lifepyramid.Fragment.EvaluationFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two tabs of the service detail screen: details, then comments. Titles and fragments are
 * paired by index.
 */
public class TabAdaper extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = new String[]{"详情", "评价"};

    public TabAdaper(FragmentManager fm) {
        super(fm);
        fragmentList.add(new DetailFragment());
        fragmentList.add(new EvaluationFragment());
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }
}
