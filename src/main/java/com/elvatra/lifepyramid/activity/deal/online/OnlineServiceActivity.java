package com.elvatra.lifepyramid.activity.deal.online;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityOnlineServiceBinding;

/**
 * An entry menu that routes to the online technician, family doctor and self-assessment screens.
 */
public class OnlineServiceActivity extends BaseActivity {

    ActivityOnlineServiceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, so the base class can find its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_service);
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.zxjs:
                startActivity(new Intent(this, OnlineTechnicianActivity.class));
                break;
            // The doc button opens the doctor list, DoctorConsultationActivity.
            case R.id.doc:
                startActivity(new Intent(this, DoctorConsultationActivity.class));
                break;
            case R.id.jkpg:
                startActivity(new Intent(this, SSICAActivity.class));
                break;
        }
    }
}
