/*
 * Lets the user pick one of two ways of receiving a service and confirm the choice. The dd and sm
 * rows act as a radio pair that can also be cleared. type_dd and type_sm are 0 or 1, selecting one
 * row clears the other and swaps the icons, and tapping a selected row clears it. The confirm
 * button then either opens AreaActivity or posts a dd_service event, depending on those flags and
 * the "type" extra.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.databinding.ActivitySubscriptionAddressTypeBinding;
import com.elvatra.lifepyramid.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionAddressTypeActivity extends BaseActivity {

    ActivitySubscriptionAddressTypeBinding binding;
    private LinearLayout dd, sm;
    private ImageView img_dd, img_sm;
    /**
     * 1 while the dd row is selected; the click handling never leaves both flags at 1.
     */
    private int type_dd = 0;
    private int type_sm = 0;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_address_type);
        super.onCreate(savedInstanceState);
        // The "type" extra names the service's mode; without it the sm choice is refused.
        type = getIntent().getStringExtra("type");
        initView();
    }

    private void initView() {
        // BaseActivity's right button is reused as 确定 (confirm) and routed to onClick.
        btn_right.setOnClickListener(this);
        btn_right.setText("确定");
        btn_right.setTextColor(getResources().getColor(R.color.white));
        dd = (LinearLayout) findViewById(R.id.dd);
        sm = (LinearLayout) findViewById(R.id.sm);
        img_dd = (ImageView) findViewById(R.id.img_dd);
        img_sm = (ImageView) findViewById(R.id.img_sm);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dd:
                // Selecting dd clears sm. A second tap on a selected dd only clears dd, leaving
                // both rows unselected.
                if (type_dd == 0) {
                    type_dd = 1;
                    type_sm = 0;
                    img_dd.setImageResource(R.mipmap.c6_xz);
                    img_sm.setImageResource(R.mipmap.c6_mr);
                } else {
                    type_dd = 0;
                    img_dd.setImageResource(R.mipmap.c6_mr);
                }
                break;
            case R.id.sm:
                if (type_sm == 0) {
                    type_sm = 1;
                    type_dd = 0;
                    img_sm.setImageResource(R.mipmap.c6_xz);
                    img_dd.setImageResource(R.mipmap.c6_mr);
                } else {
                    type_sm = 0;
                    img_sm.setImageResource(R.mipmap.c6_mr);
                }
                break;
            case R.id.btn_right:
                // With sm selected, only the exact string 上门服务 in the type extra opens
                // AreaActivity with type "2" and closes this screen. Any other value shows a toast
                // and keeps the screen open.
                if (type_sm == 1) {
                    if ("上门服务".equals(type)) {
                        startActivity(new Intent(this, AreaActivity.class).putExtra("type", "2"));
                        finish();
                    }else {
                        XToastUtil.showToast(this,"暂未开通上门服务");
                    }
                } else {
                    EventEntity eventEntity = new EventEntity(EventEntity.dd_service);
                    EventBus.getDefault().post(eventEntity);
                    finish();
                }
                break;
        }
    }
}
