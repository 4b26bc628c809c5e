/*
 * Collects a free-text location and hands it back over the EventBus. The title bar's right button
 * submits. An empty entry shows a prompt toast and keeps the screen open, while any other text is
 * posted inside an EventEntity and the screen closes.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivitySubscriptionAddressBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;

import org.greenrobot.eventbus.EventBus;

public class SubscriptionAddressActivity extends BaseActivity {

    ActivitySubscriptionAddressBinding binding;
    private EditText ed_location;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_subscription_address);
        super.onCreate(savedInstanceState);
        // btn_right comes from BaseActivity; routing its click to this activity is what lets the
        // btn_right case in onClick run.
        btn_right.setOnClickListener(this);
        btn_right.setText("提交");
        btn_right.setTextColor(getResources().getColor(R.color.white));
        ed_location = (EditText) findViewById(R.id.location);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                String location = ed_location.getText().toString();
                // isEmpty is true only for an empty string, so input made only of spaces is
                // accepted and posted.
                if (TextUtils.isEmpty(location)) {
                    XToastUtil.showToast(this, "请输入内容");
                } else {
                    TimeEntity timeEntity = new TimeEntity();
                    timeEntity.setLocation(location);
                    // The location travels in a TimeEntity wrapped in an EventEntity tagged 6.
                    EventEntity eventEntity = new EventEntity(6, timeEntity);
                    EventBus.getDefault().post(eventEntity);
                    finish();
                }
                break;
        }
    }
}
