/*
 * Fetches the about record once when the screen is created and keeps its service_link, then turns
 * any click into a chat with that account. The GET response fills serviceLink, and onClick reads
 * it to build the ChatActivity intent with the userId and name extras that ChatActivity reads.
 */
package com.elvatra.lifepyramid.activity.interact;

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
import com.elvatra.lifepyramid.databinding.ActivityDetailsBinding;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Any click routed here opens ChatActivity with the customer-service account (the about's service_link).
 */
public class DetailsActivity extends BaseActivity {

    ActivityDetailsBinding binding;
    /**
     * Null until a response with code 0 arrives; after that it holds the about's service_link.
     */
    private String serviceLink;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_details);
        super.onCreate(savedInstanceState);
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/getabout", new ParamsMap(), new XCallback.XCallbackEntity<AboutEntity>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, AboutEntity data) {
                // Only code 0 is taken as success; any other code leaves serviceLink as it was.
                if (code==0) {
                    serviceLink = data.getService_link();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // Matches the callback's generic type, so onSuccess receives the body's data
                // already typed as AboutEntity.
                return new TypeReference<XResult<AboutEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        startActivity(new Intent(DetailsActivity.this,ChatActivity.class).putExtra("userId", serviceLink).putExtra("name", "客服"));
    }
}
