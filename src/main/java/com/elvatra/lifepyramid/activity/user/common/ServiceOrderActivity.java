/*
 * Shows service orders in four tabs backed by a ViewPager. initView creates the pager adapter on
 * the support fragment manager and links the TabLayout to the pager, so tab labels come from
 * getPageTitle and the selected tab follows the visible page.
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
import com.elvatra.lifepyramid.Fragment.AllServiceFragment;
import com.elvatra.lifepyramid.Fragment.CommentServiceFragment;
import com.elvatra.lifepyramid.Fragment.ReturnServiceFragment;
import com.elvatra.lifepyramid.Fragment.WaitServiceFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class ServiceOrderActivity extends BaseActivity {
    ActivityServiceOrderBinding binding;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private ServiceOrderAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_order);
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }

    private void initView(){
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        adapter = new ServiceOrderAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);

    }
    /**
     * Creates all four fragments up front and keeps titles in a parallel array; getItem and
     * getPageTitle index both with the same position, so a fragment added to the list needs a
     * title at the same index or getPageTitle goes out of bounds.
     */
    class ServiceOrderAdapter extends FragmentPagerAdapter {
        List<android.support.v4.app.Fragment> fragmentList = new ArrayList<>();      //ViewPager的显示内容列表
        String titles[] = {"全部","待接单","待评价","已退款"};

        public  ServiceOrderAdapter(FragmentManager fm) {
            super(fm);
            fragmentList.add(new AllServiceFragment());
            fragmentList.add(new WaitServiceFragment());
            fragmentList.add(new CommentServiceFragment());
            fragmentList.add(new ReturnServiceFragment());
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            return fragmentList.get(position);      //获取查询到的Fragment
        }

        @Override
        public int getCount() {
            // Page count follows the fragment list, not the titles array.
            return fragmentList.size();
        }
    }

}
