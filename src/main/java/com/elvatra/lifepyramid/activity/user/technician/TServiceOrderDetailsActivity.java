/*
 * Shows one published service's details to the technician and links to its edit screen. loadData
 * sends a GET with the id from the launching intent and fills five bound text views when the
 * server answers with code 0. The title bar's right button opens the edit screen with the same id.
 * onResume reloads, so the page shows current data on every return to it.
 */
package com.elvatra.lifepyramid.activity.user.technician;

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
import com.elvatra.lifepyramid.databinding.ActivityServiceOrderDetails2Binding;
import com.elvatra.lifepyramid.entity.ServiceDetailEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class TServiceOrderDetailsActivity extends BaseActivity {
    ActivityServiceOrderDetails2Binding binding;

    /**
     * Read once from the launching intent's "id" extra and used both in the request and in the
     * edit intent.
     */
    private String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_order_details2);
        super.onCreate(savedInstanceState);
        btn_right.setText("编辑");
        btn_right.setOnClickListener(this);
        id = getIntent().getStringExtra("id");
        // onResume also runs right after onCreate, so a fresh launch sends this request and then a
        // second one.
        loadData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id", id);
        // Every request sends this as a fixed "2".
        paramsMap.put("user_status", "2");
        x.http().get(this, ConstHost.URL + "/index.php/app/yygoods/showservicesfabu", paramsMap, new XCallback.XCallbackEntity<ServiceDetailEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, ServiceDetailEntity entity) {
                // Any other code leaves the views as they were, and msg is not shown.
                if (code == 0) {
                    binding.fwmc.setText(entity.getTitle());
                    binding.fwjg.setText(entity.getPrice());
                    binding.fwsj.setText(entity.getServes_time());
                    binding.fwdd.setText(entity.getType());
                    binding.fwjs.setText(entity.getContent());
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // Tells the HTTP layer to parse the response as an XResult wrapping a
                // ServiceDetailEntity, which onSuccess then receives as entity.
                return new TypeReference<XResult<ServiceDetailEntity>>() {
                };
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // The edit screen gets "typee" as "2" and the service id under "key_id".
                startActivity(new Intent(this, TServiceEditActivity.class).putExtra("typee", "2").putExtra("key_id", id));
                break;

        }
    }
}
