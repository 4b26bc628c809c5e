/*
 * Shows the butler fitness layout and opens QuestionnaireActivity on any click that reaches its
 * onClick.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityButlerFitnessBinding;

/**
 * 管家定制健康
 */
public class ButlerFitnessActivity extends BaseActivity {

    ActivityButlerFitnessBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_butler_fitness);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No view id is checked, so every click that reaches this handler starts the questionnaire
        // after the base handling runs.
        startActivity(new Intent(this, QuestionnaireActivity.class));
    }
}
