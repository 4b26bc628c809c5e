/*
 * Inflates the image-select layout through data binding and keeps the binding. All other behaviour
 * comes from BaseActivity, whose onCreate runs after the layout is set.
 */
package com.elvatra.lifepyramid.activity.input;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityImageSelectBinding;

public class ImageSelectActivity extends BaseActivity {

    ActivityImageSelectBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_select);
        super.onCreate(savedInstanceState);
    }

}
