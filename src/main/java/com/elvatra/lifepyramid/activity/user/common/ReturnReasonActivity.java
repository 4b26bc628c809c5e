/*
 * Offers fixed return reasons and a free-text option. The two fixed choices return their label
 * under result with code 1, which RefundActivity shows in its reason field and maps to descr 1 or
 * 2.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.input.InputTextActivity;
import com.elvatra.lifepyramid.databinding.ActivityReturnReasonBinding;

public class ReturnReasonActivity extends BaseActivity {
    ActivityReturnReasonBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_return_reason);
        super.onCreate(savedInstanceState);

    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.xsyz:
                Intent intent = new Intent();
                intent.putExtra("result","协商一致退款");
                setResult(1,intent);
                finish();
                break;
            case R.id.dp:
                Intent intent1 = new Intent();
                intent1.putExtra("result","多拍/拍错/不想要了");
                setResult(1,intent1);
                finish();
                break;
            // Opens the text input screen and closes this one without calling setResult, so this
            // branch returns no reason text through the activity result.
            case R.id.qt:
                Intent intent2 = new Intent(this,InputTextActivity.class);
                startActivity(intent2);
                finish();
                break;
        }
    }
}
