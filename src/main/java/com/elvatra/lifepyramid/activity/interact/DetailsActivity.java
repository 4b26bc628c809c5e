package com.elvatra.lifepyramid.activity.interact;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityDetailsBinding;

/**
 * Any click routed here opens ChatActivity with no extras.
 */
public class DetailsActivity extends BaseActivity {

    ActivityDetailsBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = (ActivityDetailsBinding) DataBindingUtil.setContentView(this, R.layout.activity_details);
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No "userId" extra is passed, so ChatActivity reads a null user id for this chat.
        startActivity(new Intent(DetailsActivity.this,ChatActivity.class));
    }
}
