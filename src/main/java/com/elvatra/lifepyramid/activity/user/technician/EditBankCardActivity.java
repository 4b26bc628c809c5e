/*
 * Form screen that posts a name and a card number to the addmybank endpoint. The inherited right
 * button, labelled 确定 (confirm), triggers onClick. onClick checks that both fields are non-empty,
 * posts them, shows the server's info message and closes the screen only when the response code is
 * 0, so the user can correct the input after a rejection. MyBankCardActivity opens this screen and
 * refreshes its list on resume, so a saved card appears there after finish.
 */
package com.elvatra.lifepyramid.activity.user.technician;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityEditBankCardBinding;
import com.fasterxml.jackson.core.type.TypeReference;

public class EditBankCardActivity extends BaseActivity {

    ActivityEditBankCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_bank_card);
        super.onCreate(savedInstanceState);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // Only emptiness is checked; whitespace-only or any other text is sent exactly as
                // typed.
                if (!TextUtils.isEmpty(binding.name.getText().toString())
                        && !TextUtils.isEmpty(binding.num.getText().toString())) {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("name", binding.name.getText().toString());
                    paramsMap.put("bank_num", binding.num.getText().toString());

                    XCallback.XCallbackEntity callbackEntity = new XCallback.XCallbackEntity<Object>() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String info, Object result) {
                            XToastUtil.showToast(EditBankCardActivity.this, info);
                            // Code 0 counts as success; any other code leaves the form open, and
                            // the toast is the only feedback.
                            if (code == 0) {
                                EditBankCardActivity.this.finish();
                            }
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            // No response type is given; only code and info are used.
                            return null;
                        }
                    };

                    x.http().post(EditBankCardActivity.this, ConstHost.URL + "/index.php/app/yymember/addmybank", paramsMap, callbackEntity);
                } else {
                    // Toast text: information must not be empty.
                    XToastUtil.showToast(EditBankCardActivity.this, "信息不能为空");
                }
                break;
        }
    }
}
