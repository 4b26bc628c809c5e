/*
 * Shows a technician's service orders as three swipeable tabs, each backed by its own order-list
 * fragment. onCreate inflates the bound layout, and then initView connects a ViewPager to a pager
 * adapter and lets the TabLayout build its tabs from that adapter's page titles. A click routed to
 * this activity's onClick opens the order detail screen.
 */
package com.elvatra.lifepyramid.activity.user.technician;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.Fragment.JsAllOrderFragment;
import com.elvatra.lifepyramid.Fragment.JsWaitJdOrderFragment;
import com.elvatra.lifepyramid.Fragment.JsWaitPjOrderFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrder2Binding;

import java.util.ArrayList;
import java.util.List;

public class TServiceOrderActivity extends BaseActivity {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private JsServiceOrderAdapter tabAdapter;
    ActivityServiceOrder2Binding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_order2);
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        viewPager = (ViewPager) findViewById(R.id. viewpager);
        tabLayout = (TabLayout) findViewById(R.id. tablayout);
        // The adapter uses the activity's support fragment manager, so the pager's fragments
        // belong to this activity.
        tabAdapter = new JsServiceOrderAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        // setupWithViewPager comes after setAdapter because the tabs are created from the
        // adapter's count and getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    class JsServiceOrderAdapter extends FragmentPagerAdapter {

        /**
         * The titles line up with fragmentList by index. getCount comes from fragmentList, so
         * titles needs at least as many entries or getPageTitle throws.
         */
        String[] titles = new String[]{"全部", "待接单", "待评价",};
        List<Fragment> fragmentList = new ArrayList<>();

        public JsServiceOrderAdapter(FragmentManager fm) {
            super(fm);
            // All three fragments are built once, here, and getItem hands back these same
            // instances in tab order.
            fragmentList.add(new JsAllOrderFragment());
            fragmentList.add(new JsWaitJdOrderFragment());
            fragmentList.add(new JsWaitPjOrderFragment());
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
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The intent carries no extras.
        startActivity(new Intent(this,TServiceOrderDetailsActivity.class));
    }
}
