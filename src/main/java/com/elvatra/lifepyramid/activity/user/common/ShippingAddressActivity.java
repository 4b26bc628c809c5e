/*
 * Shows the shipping address screen and opens AddAddressActivity on click.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityShippingAddressBinding;

public class ShippingAddressActivity extends BaseActivity {
    ActivityShippingAddressBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_shipping_address);
        super.onCreate(savedInstanceState);

    

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The view id is not checked, so every click routed here, after BaseActivity's own
        // handling, opens the add-address screen.
        startActivity(new Intent(this, AddAddressActivity.class));
    }
}
