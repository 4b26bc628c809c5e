/*
 * Lets the user pick a refund service type and hands it back to the caller. Each button puts its
 * label under the result extra with result code 0, which RefundActivity shows in its service-type
 * field and later maps to apply 1 or 2.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityRequestServiceBinding;

public class RequestServiceActivity extends BaseActivity {
    ActivityRequestServiceBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_request_service);
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.jtk:
                Intent intent = new Intent();
                intent.putExtra("result","仅退款");
                // The label must match the text RefundActivity compares against, or apply is sent
                // empty.
                setResult(0,intent);
                finish();
                break;
            case R.id.tkth:
                Intent intent1 = new Intent();
                intent1.putExtra("result","退款退货");
                setResult(0,intent1);
                finish();
                break;
        }
    }
}
