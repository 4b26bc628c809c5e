/*
 * Sends a form for an order, reusing the layout of PinoyWellnesActivity with its name and idcard
 * fields. The order id comes from the Intent. The right title-bar button checks that both fields
 * are non-empty, posts them with fixed type, descr and apply values, and shows the server's
 * message. The screen closes only when the response code is 0.
 */
package com.elvatra.lifepyramid.activity.fitness;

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
import com.elvatra.lifepyramid.databinding.ActivityPinoyWellnesBinding;
import com.fasterxml.jackson.core.type.TypeReference;

public class TuikuanActivity extends BaseActivity {

    ActivityPinoyWellnesBinding binding;
    /**
     * Read from the Intent's "order_id" extra and sent unchanged; it is null if the extra is
     * missing.
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pinoy_wellnes);
        super.onCreate(savedInstanceState);
        order_id = getIntent().getStringExtra("order_id");
        btn_right.setText("确定");
        // Registering this activity as the listener routes the base class's right button to
        // onClick.
        btn_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:

                // Both fields must be non-empty. Otherwise only the toast is shown and no request
                // is sent.
                if (!TextUtils.isEmpty(binding.idcard.getText().toString()) &&
                        !TextUtils.isEmpty(binding.name.getText().toString())) {
                    ParamsMap params = new ParamsMap();
                    params.put("name", binding.name.getText().toString());
                    // The text of the idcard field is sent under the key bank_num, because this
                    // screen shares its layout with PinoyWellnesActivity.
                    params.put("bank_num", binding.idcard.getText().toString());
                    // The values type "2", descr "1" and apply "1" are fixed and sent as written.
                    params.put("type", "2");
                    params.put("order_id", order_id);
                    params.put("descr", "1");
                    params.put("apply", "1");
                    x.http().post(this, ConstHost.URL + "/index.php/app/yygoods/returngoods", params, new XCallback.XCallbackEntity<Object>() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            XToastUtil.showToast(TuikuanActivity.this, msg);
                            // Only code 0 closes the screen; with any other code the form stays
                            // open for another attempt.
                            if (0 == code) {
                                finish();
                            }

                        }

                        @Override
                        public TypeReference getTypeReference() {
                            // Null is returned, so only code and msg from the response are used.
                            return null;
                        }
                    });
                } else {
                    XToastUtil.showToast(this, "信息不能为空");
                }
                break;
        }
    }
}
