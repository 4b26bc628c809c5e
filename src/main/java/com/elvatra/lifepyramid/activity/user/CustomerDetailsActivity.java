/*
 * Loads one doctor from showdoctor by the "id" extra and fills the data-bound views with picture,
 * name, username, intro and mobile. Tapping ll_lt opens ChatActivity with the username and name
 * read back from those text views, so the chat gets whatever they show at the moment of the tap.
 * If the request has not succeeded yet, that is the layout's text.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.interact.ChatActivity;
import com.elvatra.lifepyramid.databinding.ActivityCustomerDetailsBinding;
import com.elvatra.lifepyramid.entity.DoctorEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 医生详细: the doctor picked in the consultation list ("id" = its key_id), with a chat entry.
 */
public class CustomerDetailsActivity extends BaseActivity {
    ActivityCustomerDetailsBinding binding;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // DataBindingUtil.setContentView both sets the layout and returns the binding. It must
        // come before super.onCreate so BaseActivity finds the toolbar.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_details);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        loadData();
    }

    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        // The server picks the doctor by this single parameter.
        paramsMap.put("id", id);
        x.http().get(this, ConstHost.URL + "/index.php/app/yygoods/showdoctor", paramsMap, new XCallback.XCallbackEntity<DoctorEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, DoctorEntity data) {
                // Only code 0 fills the views; otherwise they keep the layout's text, and that
                // text is what the chat entry sends.
                if (code == 0) {
                    ImageUtil.bindImage(binding.img, data.getUimg());
                    binding.name.setText(data.getName());
                    binding.username.setText(data.getUsername());
                    binding.info.setText(data.getIntro());
                    binding.mobile.setText(data.getMobile());
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the generic type XResult<DoctorEntity> that the
                // response is read as.
                return new TypeReference<XResult<DoctorEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Only ll_lt is handled; other clicks reach nothing beyond BaseActivity's empty
            // onClick.
            case R.id.ll_lt:
                // The chat is keyed by the doctor's username, shown once loadData has succeeded.
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", binding.username.getText().toString()).putExtra("name", binding.name.getText().toString()));
                break;
        }
    }
}
