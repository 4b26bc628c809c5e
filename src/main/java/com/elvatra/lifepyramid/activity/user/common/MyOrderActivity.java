/*
 * Shows the user's orders in four tabs, each backed by its own fragment: all orders, awaiting
 * payment, awaiting review and refunded. initView connects a FragmentPagerAdapter to the ViewPager
 * and lets the TabLayout build its tabs from the pager.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.Fragment.AllOrderFragment;
import com.elvatra.lifepyramid.Fragment.GoodsReturnFragment;
import com.elvatra.lifepyramid.Fragment.WaitCommentFragment;
import com.elvatra.lifepyramid.Fragment.WaitPayFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityMyOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends BaseActivity {

    ActivityMyOrderBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private GoodsAdapter tabAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_order);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabAdapter = new GoodsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // The tab labels come from the adapter's getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    class GoodsAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList = new ArrayList<>();
        /**
         * titles[i] labels fragmentList[i], so the two must keep the same order and length. A
         * missing title would make getPageTitle throw an index error for that tab.
         */
        String []titles={"全部","待付款","待评价","已退款"};

        public GoodsAdapter(FragmentManager fm) {
            super(fm);
            // Each adapter instance creates its four fragments once, in the constructor, and
            // getItem returns those same instances rather than building new ones.
            fragmentList.add(new AllOrderFragment());
            fragmentList.add(new WaitPayFragment());
            fragmentList.add(new WaitCommentFragment());
            fragmentList.add(new GoodsReturnFragment());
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
}
