/*
 * Displays the activity_input_text layout and does nothing else; the layout is set after the base
 * class's onCreate has run.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;

public class JsOrderrdetail extends BaseActivity{

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_text);
    }
}
