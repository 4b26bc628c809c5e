/*
 * Lets the user pick a payment method: tapping the Alipay or WeChat option posts an EventEntity of
 * that type on EventBus and closes the screen, and the checkout screen subscribed to those types
 * records the choice.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivitySettleAccountsPayBinding;
import com.elvatra.lifepyramid.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 类描述：选择支付方式
 */

public class SettleAccountsPayActivity extends BaseActivity {
    ActivitySettleAccountsPayBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settle_accounts_pay);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.zfb:
                // The event is posted before finish, so subscribers that are still registered,
                // such as the paused checkout screen, receive it right away.
                EventEntity eventEntity = new EventEntity(EventEntity.zfb);
                EventBus.getDefault().post(eventEntity);
                finish();
                break;
            case R.id.wx:
                EventEntity eventEntity1 = new EventEntity(EventEntity.wx);
                EventBus.getDefault().post(eventEntity1);
                finish();
                break;
        }
    }
}
