/*
 * Edits an intro text: the screen opens prefilled with the caller's "content" extra and returns
 * the edited text under "intro" when confirmed.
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
 * 输入简介
 */
public class InputIntroActivity extends BaseActivity {
    private EditText ed_content;
    private String content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_inputintro);
        super.onCreate(savedInstanceState);
        // The prefill is applied only when this extra is present and non-empty; otherwise the
        // field keeps the layout's default.
        content = getIntent().getStringExtra("content");
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        ed_content = (EditText) findViewById(R.id.ed_content);
        if(!TextUtils.isEmpty(content)) {
            ed_content.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.btn_right:
                // An empty field shows a toast and keeps the screen open; text of only spaces
                // still passes.
                if(TextUtils.isEmpty(ed_content.getText().toString())){
                    XToastUtil.showToast(this,"请输入内容");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("intro",ed_content.getText().toString());
                // The reply uses result code 3 with the text under the "intro" extra.
                setResult(3,intent);
                finish();
                break;
        }
    }
}
