/*
 * Lets the user type free text and returns it as a sticky TimeEntity whose year field carries the
 * text, then closes the screen.
 */
package com.elvatra.lifepyramid.activity.input;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityInputTextBinding;
import com.elvatra.lifepyramid.entity.TimeEntity;

import org.greenrobot.eventbus.EventBus;

public class InputTextActivity extends BaseActivity {

    ActivityInputTextBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_input_text);
        super.onCreate(savedInstanceState);
        setTitle("其他");
        btn_right.setText("确定");
        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty field shows a toast and keeps the screen open, so nothing is posted.
                if (TextUtils.isEmpty(binding.edText.getText().toString())) {
                    XToastUtil.showToast(InputTextActivity.this, "内容不能为空");
                } else {
                    TimeEntity timeEntity = new TimeEntity();
                    timeEntity.setYear(binding.edText.getText().toString());
                    // A sticky post keeps the latest TimeEntity in EventBus, so a subscriber that
                    // registers for sticky events later still receives it.
                    EventBus.getDefault().postSticky(timeEntity);
                    finish();
                }
            }
        });
    }


}
