package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionDetailsBinding;

/**
 * 处方详情: one prescription ("title", "content", "key_id"); for a technician or doctor ("type" 2 or 3), 发送 sends it to a member.
 */
public class PrescriptionDetailsActivity extends BaseActivity {
    ActivityPrescriptionDetailsBinding binding;
    private String content;
    private String key_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prescription_details);
        super.onCreate(savedInstanceState);
        content = getIntent().getStringExtra("content");
        key_id = getIntent().getStringExtra("key_id");
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.content.setText(content);
        if (!"1".equals(getIntent().getStringExtra("type"))) {
            btn_right.setText("发送");
            btn_right.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // The member list screen puts the prescription's id and text on each member row.
                startActivity(new Intent(this, PutMyMemberActivity.class)
                        .putExtra("id", key_id)
                        .putExtra("content", content));
                break;
        }
    }
}
