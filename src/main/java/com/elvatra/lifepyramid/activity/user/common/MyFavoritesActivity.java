/*
 * Shows the user's saved items in three tabbed fragments and reloads all of them whenever a
 * ScServiceEntity event is posted on the default EventBus. onCreate registers with the bus and
 * builds the pager, and onDestroy unregisters. The three fragment fields are shared by the
 * adapter, which displays them, and by the event handler, which refreshes them.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.Fragment.ScGoodsFragment;
import com.elvatra.lifepyramid.Fragment.ScServiceFragment;
import com.elvatra.lifepyramid.Fragment.ScWenZhangFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityMyFavoritesBinding;
import com.elvatra.lifepyramid.entity.ScServiceEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyFavoritesActivity extends BaseActivity {

    ActivityMyFavoritesBinding binding;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FavoritesAdapter tabAdapter;
    ScGoodsFragment scGoodsFragment;
    ScWenZhangFragment scWenZhangFragment;
    ScServiceFragment scServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_favorites);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {

         // These fragments are created before the adapter below because its constructor reads
         // these fields. Reversing the order would put nulls into the page list.
         scWenZhangFragment = new ScWenZhangFragment();
         scGoodsFragment = new ScGoodsFragment();
         scServiceFragment = new ScServiceFragment();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabAdapter = new FavoritesAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    class FavoritesAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList = new ArrayList<>();
        /**
         * titles[i] labels the fragment added i-th in the constructor, so the array and the list
         * must be reordered together. A missing title would make getPageTitle throw for that
         * position.
         */
        String []titles={"服务","产品","药品"};

        public FavoritesAdapter(FragmentManager fm) {
            super(fm);
            fragmentList.add(scServiceFragment);
            fragmentList.add(scGoodsFragment);
            fragmentList.add(scWenZhangFragment);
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

    //收藏刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(ScServiceEntity scServiceEntity) {
        scWenZhangFragment.refresh();
        scGoodsFragment.refresh();
        scServiceFragment.refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so the bus stops delivering events to a finished
        // activity.
        EventBus.getDefault().unregister(this);
    }
}
