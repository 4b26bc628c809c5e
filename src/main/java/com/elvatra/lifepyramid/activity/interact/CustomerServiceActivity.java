/*
 * Shows the customer service layout and answers every click handed to onClick by running
 * BaseActivity's own click handling first and then opening DetailsActivity.
 */
package com.elvatra.lifepyramid.activity.interact;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityCustomerServiceBinding;

public class CustomerServiceActivity extends BaseActivity {

    ActivityCustomerServiceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No view id is checked, so any click that reaches this method opens DetailsActivity.
        startActivity(new Intent(CustomerServiceActivity.this,DetailsActivity.class));
    }
}
