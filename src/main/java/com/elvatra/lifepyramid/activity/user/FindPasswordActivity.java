/*
 * Resets a password in two steps. find_code asks UserFactory to send an SMS code to the entered
 * number, with a CountdownUtil on that button. Then button posts the number, code and new password
 * to findpassword, but only if the two password fields match. The server's message is shown as a
 * toast whatever the code, and code 0 closes the screen.
 */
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created before super.onCreate so BaseActivity can find the toolbar and
        // btn_right in the layout.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_find_password);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.find_code:
                // The mobile text is passed on unchecked. Each tap builds a new CountdownUtil from
                // the find_code view and the sendSmsCode string.
                UserFactory.changeSmsCode(this, binding.etFindMobile.getText().toString(),
                        new CountdownUtil(binding.findCode, getString(R.string.sendSmsCode)));
                break;
            case R.id.button:
                String psw = binding.etFindPassword.getText().toString();
                // Only equality is checked, so two empty fields count as a match and still send a
                // request.
                if (psw.equals(binding.etFindSurePassword.getText().toString())) {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("number", binding.etFindMobile.getText().toString());
                    paramsMap.put("captcha", binding.etFindCode.getText().toString());
                    paramsMap.put("password", psw);
                    x.http().post(this, ConstHost.URL + "/index.php/app/yyapp/findpassword", paramsMap,
                            new XCallback.XCallbackEntity<Object>() {
                                @Override
                                public void onFinished() {
                                }

                                @Override
                                public void onSuccess(int code, String msg, Object data) {
                                    // msg is shown for every code, so both success and failure
                                    // show the server's text.
                                    XToastUtil.showToast(FindPasswordActivity.this, msg);
                                    // Back to the login screen, where the new password is used.
                                    if (code == 0) {
                                        finish();
                                    }
                                }

                                @Override
                                public TypeReference getTypeReference() {
                                    // No type reference is given; onSuccess reads only code and
                                    // msg and ignores data.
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
