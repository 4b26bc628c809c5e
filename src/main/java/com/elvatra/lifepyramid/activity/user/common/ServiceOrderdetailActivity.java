/*
 * Displays one service order handed in by the caller as a serializable extra, copying its fields
 * into the bound views and loading its picture through ImageUtil.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityServiceorderdetailBinding;
import com.elvatra.lifepyramid.entity.ServiceOrderEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;

public class ServiceOrderdetailActivity extends BaseActivity {
    ActivityServiceorderdetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_serviceorderdetail);
        super.onCreate(savedInstanceState);
        // The caller must supply serviceOrderEntity; without it the cast yields null and the first
        // getter call throws.
        ServiceOrderEntity orderEntity = (ServiceOrderEntity) getIntent().getSerializableExtra("serviceOrderEntity");
        binding.name.setText(orderEntity.getJs_name());
        // Shows town and service type as town(type), so town X with type Y reads X(Y).
        binding.address.setText(orderEntity.getTown_profile() + "(" + orderEntity.getServes_type() + ")" );
        binding.title.setText(orderEntity.getServes_title());
        binding.price.setText(orderEntity.getServes_price_msg());
        binding.num.setText(orderEntity.getNumber());
        binding.mobile.setText(orderEntity.getTel());
        binding.paytime.setText(orderEntity.getPay_time_format());
        binding.fwsj.setText(orderEntity.getYuyue_time());
        binding.comtime.setText(orderEntity.getFinish_time_format());
        ImageUtil.bindImage(binding.img,orderEntity.getServes_pic());
    }

}
