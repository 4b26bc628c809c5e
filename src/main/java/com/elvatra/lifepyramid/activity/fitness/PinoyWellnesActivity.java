/*
 * Collects a name and an ID card number and returns them to the calling activity. The right
 * title-bar button checks that both fields are filled, puts them in the result Intent with result
 * code 3 and closes the screen; if either field is empty, it shows a toast and the screen stays
 * open.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityPinoyWellnesBinding;

public class PinoyWellnesActivity extends BaseActivity {

    ActivityPinoyWellnesBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pinoy_wellnes);
        super.onCreate(savedInstanceState);
        // The base class's btn_right gets a label and this activity as its listener, so taps on it
        // reach onClick.
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:

                // Both fields must be non-empty. Text made only of spaces counts as filled,
                // because isEmpty checks only the length.
                if (!TextUtils.isEmpty(binding.idcard.getText().toString())&&
                    !TextUtils.isEmpty(binding.name.getText().toString())){
                    Intent intent = new Intent();
                    intent.putExtra("name", binding.name.getText().toString());
                    intent.putExtra("idcard", binding.idcard.getText().toString());
                    // The caller receives result code 3 with the extras "name" and "idcard".
                    setResult(3, intent);
                    finish();
                }else {
                    XToastUtil.showToast(this, "信息不能为空");
                }




                break;
        }
    }


}
