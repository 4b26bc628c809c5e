package com.elvatra.lifepyramid.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityFindPasswordBinding;
import com.elvatra.lifepyramid.factory.UserFactory;
import com.elvatra.lifepyramid.utils.CountdownUtil;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 找回密码: a code sent to the mobile number allows a new password to be set.
 */
public class FindPasswordActivity extends BaseActivity {
    private ActivityFindPasswordBinding binding;
    private String mobile, code, psw, surepsw;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.find_code:
                mobile = binding.etFindMobile.getText().toString();
                UserFactory.changeSmsCode(this, mobile, new CountdownUtil(binding.findCode,
                        getString(R.string.sendSmsCode)));
                break;
            case R.id.button:
                mobile = binding.etFindMobile.getText().toString();
                code = binding.etFindCode.getText().toString();
                psw = binding.etFindPassword.getText().toString();
                surepsw = binding.etFindSurePassword.getText().toString();
                if (psw.equals(surepsw)) {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("number", mobile);
                    paramsMap.put("captcha", code);
                    paramsMap.put("password", psw);
                    x.http().post(this, ConstHost.URL + "/index.php/app/yyapp/findpassword", paramsMap,
                            new XCallback.XCallbackEntity<Object>() {
                                @Override
                                public void onFinished() {
                                }

                                @Override
                                public void onSuccess(int code, String msg, Object data) {
                                    XToastUtil.showToast(FindPasswordActivity.this, msg);
                                    // Back to the login screen, where the new password is used.
                                    if (code == 0) {
                                        finish();
                                    }
                                }

                                @Override
                                public TypeReference getTypeReference() {
                                    return null;
                                }
                            });
                } else {
                    XToastUtil.showToast(this, "两次密码不一致");
                }
                break;
        }
    }
}
