/*
 * Lets the user choose where a service takes place and hands the choice back to the screen that
 * started it for a result. Tapping the sm view returns code 1 with no data at once. The confirm
 * button returns code 2 with the typed shop address, but only when the address is not empty.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;

/**
 * 服务地点: door-to-door (result code 1) or a fixed shop address (result code 2, "content").
 */
public class ServiceAdressActivity extends BaseActivity {
    private EditText ed_address;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_service_adress);
        super.onCreate(savedInstanceState);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        ed_address = (EditText) findViewById(R.id.ed_address);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sm:
                // 上门服务
                setResult(1);
                finish();
                break;
            case R.id.btn_right:
                // 到店服务: the shop address is returned as the service site.
                if (TextUtils.isEmpty(ed_address.getText().toString())) {
                    // An empty address keeps the screen open and sets no result.
                    XToastUtil.showToast(this, "请输入店铺地址");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("content", ed_address.getText().toString());
                // The result code, not the extras, tells the caller which choice was made: 2 here,
                // 1 for door-to-door.
                setResult(2, intent);
                finish();
                break;
        }
    }
}
