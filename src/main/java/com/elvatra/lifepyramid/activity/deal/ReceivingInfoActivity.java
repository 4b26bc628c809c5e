/*
 * Shows the receiving-information screen: onCreate inflates its layout through data binding and
 * keeps the binding before handing off to the base activity, with nothing else loaded or handled
 * here.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityReceivingInfoBinding;

/**
 * 类描述：领取信息
 */

public class ReceivingInfoActivity extends BaseActivity {
    ActivityReceivingInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_receiving_info);
        super.onCreate(savedInstanceState);
    }
}
