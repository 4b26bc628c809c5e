/*
 * Only inflates the service order details layout through data binding before the base setup;
 * nothing is read from the intent or bound here, so the layout shows only its own static content.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityServiceOrderDetailsBinding;

public class ServiceOrderDetailsActivity extends BaseActivity {
    ActivityServiceOrderDetailsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_order_details);
        super.onCreate(savedInstanceState);

    }

}
