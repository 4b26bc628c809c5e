package com.elvatra.lifepyramid.activity.deal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.elvatra.lifepyramid.Fragment.GoodsDetailFragment;
import com.elvatra.lifepyramid.Fragment.GoodsPjFragment;

import java.util.Arrays;

/**
 * The two tabs of the goods detail screen: details, then comments; titled like TabAdapter.
 */
public class TabsAdapter extends TabAdapter {

    public TabsAdapter(FragmentManager fm) {
        super(fm, Arrays.<Fragment>asList(new GoodsDetailFragment(), new GoodsPjFragment()));
    }
}
