/*
 * Lets the user edit one short piece of text, prefilled from the "content" extra, and hands it
 * back to the caller. Tapping the right header button checks the text and, if it is accepted,
 * finishes with RESULT_OK and the text under the "info" extra.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityAddAddressBinding;

public class AddAddressActivity extends BaseActivity{

    ActivityAddAddressBinding binding;
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address);
        super.onCreate(savedInstanceState);
        btn_right.setText("保存");
        // A missing or empty extra leaves the field as the layout defines it.
        content = getIntent().getStringExtra("content");
        if(!TextUtils.isEmpty(content)){
            binding.ed.setText(content);
        }

        btn_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String info = binding.ed.getText().toString();
                // Accepts 1 to 30 characters. Empty text, or a 31-character entry, shows the error
                // toast and keeps the screen open.
                if(info.length()<= 30 && !TextUtils.isEmpty(info)) {
                    Intent intent = new Intent();
                    intent.putExtra("info",info);
                    setResult(Activity.RESULT_OK,intent);
                    finish();
                }else{
                    XToastUtil.showToast(AddAddressActivity.this,"字数错误");
                }
            }
        });
    }
}
