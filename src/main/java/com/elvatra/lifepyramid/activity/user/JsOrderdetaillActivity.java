/*
 * Shows one service order, passed in by the caller, as read-only text fields. Nothing is loaded
 * from the server.
 */
package com.elvatra.lifepyramid.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.widget.TextView;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityJsorderdetaillBinding;
import com.elvatra.lifepyramid.entity.JsOrderEntity;

public class JsOrderdetaillActivity extends BaseActivity {
    private TextView name, address, time, service, price,
            service_time, service_mobile, service_paytime, service_completime;
    ActivityJsorderdetaillBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding object is kept, but each view is still looked up with findViewById below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_jsorderdetaill);
        super.onCreate(savedInstanceState);
        // The caller must put a JsOrderEntity under "jsOrderEntity". If it is missing, the first
        // setText call throws.
        JsOrderEntity jsOrderEntity = (JsOrderEntity) getIntent().getSerializableExtra("jsOrderEntity");
        name = (TextView) findViewById(R.id.name);
        address = (TextView) findViewById(R.id.address);
        time = (TextView) findViewById(R.id.time);
        name = (TextView) findViewById(R.id.name);
        service = (TextView) findViewById(R.id.service);
        price = (TextView) findViewById(R.id.price);
        service_time = (TextView) findViewById(R.id.service_time);
        service_mobile = (TextView) findViewById(R.id.service_mobile);
        service_paytime = (TextView) findViewById(R.id.service_paytime);
        service_completime = (TextView) findViewById(R.id.service_completime);

        // Each getter's value is shown unchanged. The formatted times and the total price come
        // ready-made from the entity, with no parsing here.
        name.setText(jsOrderEntity.getName());
        address.setText(jsOrderEntity.getTown_profile());
        time.setText(jsOrderEntity.getAdd_time_format());
        service.setText(jsOrderEntity.getServes_title());
        price.setText(jsOrderEntity.getAll_money());
        service_time.setText(jsOrderEntity.getYuyue_time());
        service_mobile.setText(jsOrderEntity.getTel());
        service_paytime.setText(jsOrderEntity.getPay_time_format());
        service_completime.setText(jsOrderEntity.getFinish_time_format());
    }
}
