/*
 * Displays one order read-only, taken whole from the serialized "orderEntity" intent extra, with
 * no network request. Each field of the entity is copied into its matching view, and the product
 * picture is loaded through ImageUtil.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityOrderdetailBinding;
import com.elvatra.lifepyramid.entity.OrderEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;

public class OrderdetailActivity extends BaseActivity {

    ActivityOrderdetailBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_orderdetail);
        super.onCreate(savedInstanceState);

        OrderEntity orderEntity = (OrderEntity) getIntent().getSerializableExtra("orderEntity");
        binding.name.setText(orderEntity.getName());
        // Joins the area name and the detailed location with a comma, for example "AreaX,Street
        // 5".
        binding.address.setText(orderEntity.getArea_name()+","+orderEntity.getTown_profile());
        binding.title.setText(orderEntity.getGoods_title());
        binding.price.setText(orderEntity.getGoods_price_msg());
        binding.num.setText(orderEntity.getNumber());
        binding.ordernum.setText(orderEntity.getOrder_sn());
        binding.startTime.setText(orderEntity.getAdd_time_format());
        binding.payTime.setText(orderEntity.getPay_time_format());
        // The completion-time view is filled from getHipping_time_format.
        binding.completeTime.setText(orderEntity.getHipping_time_format());
        ImageUtil.bindImage(binding.img,orderEntity.getGoods_pic());
    }
}
