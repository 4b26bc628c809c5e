package com.elvatra.lifepyramid.activity.deal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.elvatra.lifepyramid.Fragment.GoodsDetailFragment;
import com.elvatra.lifepyramid.Fragment.GoodsPjFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The two tabs of the goods detail screen: details, then comments. Titles and fragments are
 * paired by index.
 */
public class TabsAdaper extends FragmentPagerAdapter {
    List<Fragment> fragmentList = new ArrayList<>();
    String[] titles = new String[]{"详情", "评价"};

    public TabsAdaper(FragmentManager fm) {
        super(fm);
        fragmentList.add(new GoodsDetailFragment());
        fragmentList.add(new GoodsPjFragment());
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
