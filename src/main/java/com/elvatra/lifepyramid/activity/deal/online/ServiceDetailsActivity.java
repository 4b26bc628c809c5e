/*
 * Shows the details of one service, chosen by the "id" extra, and passes its booking data on.
 * onCreate reads the id and the stored user_status, then requests showservicesfabu with both. A
 * successful reply fills five text views and stores type, price and key_id. The yy button forwards
 * those three values as extras to YuyueActivity.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.content.Intent;
import android.content.SharedPreferences;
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
import com.elvatra.lifepyramid.databinding.ActivityServiceDetails2Binding;
import com.elvatra.lifepyramid.entity.ServiceDetailEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class ServiceDetailsActivity extends BaseActivity {

    ActivityServiceDetails2Binding binding;
    private String id, user_status;
    SharedPreferences mySharedPreferences;
    private String type, price, key_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_details2);
        super.onCreate(savedInstanceState);

        id = getIntent().getStringExtra("id");
        mySharedPreferences = getSharedPreferences("user_status", MODE_PRIVATE);
        // Falls back to an empty string when no user_status is stored, and that value is still
        // sent.
        user_status = mySharedPreferences.getString("user_status", "");

        loadData();
    }

    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id", id);
        paramsMap.put("user_status", user_status);
        x.http().get(this, ConstHost.URL + "/index.php/app/yygoods/showservicesfabu", paramsMap, new XCallback.XCallbackEntity<ServiceDetailEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, ServiceDetailEntity data) {
                // Any nonzero code leaves the views and the stored booking fields unchanged.
                if (code == 0) {
                    binding.content.setText(data.getContent());
                    binding.time.setText(data.getServes_time());
                    binding.fwsm.setText(data.getFw_content());
                    binding.jjzz.setText(data.getJj_content());
                    binding.xdxz.setText(data.getXd_content());
                    // Kept for the yy click. Until a successful reply they stay null, so an
                    // earlier tap forwards null extras.
                    type = data.getType();
                    price = data.getPrice();
                    key_id = data.getKey_id();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<ServiceDetailEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yy:
                // key_id goes out under the name "id", the same key this activity reads from its
                // own intent.
                startActivity(new Intent(this, YuyueActivity.class).putExtra("type", type).putExtra("price", price).putExtra("id", key_id));
                break;
        }
    }
}
