/*
 * Collects one piece of text and returns it to the caller when the confirm button is pressed,
 * refusing empty input.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;

/**
 * 输入地址
 */
public class InputAddressActivity extends BaseActivity {
    private EditText ed_content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inputaddress);
        super.onCreate(savedInstanceState);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        ed_content = (EditText) findViewById(R.id.ed_content);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_right:
                // TextUtils.isEmpty is true only for an empty string, so text of just spaces is
                // accepted.
                if(TextUtils.isEmpty(ed_content.getText().toString())){
                    XToastUtil.showToast(this,"请输入内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content",ed_content.getText().toString());
                // The caller receives result code 0 with the typed text under the "content" extra.
                setResult(0,intent);
                finish();
                break;
        }
    }
}
