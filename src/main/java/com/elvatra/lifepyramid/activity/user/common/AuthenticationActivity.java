/*
 * Shows two certification entry points and uses the user's current doctor and technician statuses
 * to decide whether a tap opens that application form or only shows a toast. onCreate fetches both
 * statuses once from the server, and onClick reads the stored values. The two roles exclude each
 * other: a pending or approved application for one role blocks the other.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.JsrzActivity;
import com.elvatra.lifepyramid.activity.user.YsrzActivity;
import com.elvatra.lifepyramid.databinding.ActivityAuthenticationBinding;
import com.elvatra.lifepyramid.entity.UserStatusEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class AuthenticationActivity extends BaseActivity {

    ActivityAuthenticationBinding binding;
    /**
     * Uses the status codes 1 to 4 listed in onClick. Both fields stay 0 until a response with
     * code 0 arrives, and while they are 0 no branch in onClick matches, so a tap does nothing.
     */
    private int ys_status;
    private int js_status;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_authentication);
        super.onCreate(savedInstanceState);
        getUserStatus();
    }

    /**
     * Sends a GET with no parameters. The fields change only when the response code is 0, so any
     * other code keeps the earlier values.
     */
    private void getUserStatus() {
        ParamsMap map = new ParamsMap();
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/getmemberstatus", map, new XCallback.XCallbackEntity<UserStatusEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, UserStatusEntity data) {
                if(code == 0) {
                    js_status = data.getJs_status();
                    ys_status = data.getYs_status();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserStatusEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.ysrz:
                //未申请医生用户 = 1, 申请中待审批中 = 2, 审批已通过 = 3, 提交申请被驳回 = 4
                if(js_status ==2||js_status ==3) {
                    XToastUtil.showToast(this,"您已申请技师用户或已成为技师用户");
                    return;
                }
                if(ys_status ==1||ys_status ==4){
                    // Status 1 (never applied) and status 4 (rejected) allow a new application,
                    // and the form is given type "1".
                    startActivity(new Intent(AuthenticationActivity.this,YsrzActivity.class).putExtra("type","1"));
                }else if(ys_status ==2){
                    XToastUtil.showToast(this,"医生审核中");
                }else if(ys_status ==3){
                    XToastUtil.showToast(this,"您已经是医生用户");
                }

                break;

            case R.id.jsrz:
                if(ys_status ==2||ys_status ==3) {
                    XToastUtil.showToast(this,"您已申请医生用户或已成为医生用户");
                    return;
                }

                if(js_status ==1||js_status ==4){
                   startActivity(new Intent(this,JsrzActivity.class));
                }else if(js_status ==2){
                    XToastUtil.showToast(this,"技师审核中");
                }else if(js_status ==3){
                    XToastUtil.showToast(this,"您已经是技师用户");
                }
                break;
        }
    }

}
