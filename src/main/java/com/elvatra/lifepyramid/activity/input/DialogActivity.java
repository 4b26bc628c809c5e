/*
 * A dialog-themed screen whose one handled click, on the button, finishes it.
 */
package com.elvatra.lifepyramid.activity.input;

import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;

/**
 * 提示 (dialog theme): the tapped calendar day already has a health record.
 */
public class DialogActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dialog);
        // The content view is set first so BaseActivity.onCreate can look up toolbar and btn_right
        // in it.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button:
                finish();
                break;
        }
    }
}
