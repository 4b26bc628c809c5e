/*
 * Settings screen whose onClick dispatches by view id to logout, the about page, a refund page and
 * FindPasswordActivity. At creation, loadData fetches the about data with a GET and keeps its
 * refund link. The tk entry later opens that link in WebActivity.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.elvatra.lifepyramid.utils.ActivityCollector;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hyphenate.chat.EMClient;

public class SettingsActivity extends BaseActivity{

    /**
     * Holds null until getabout answers with code 0, so a tap on tk before then sends a null url
     * extra.
     */
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_settings);
        super.onCreate(savedInstanceState);
        setTitle("设置");
        loadData();
    }
    private void loadData() {
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/getabout", new ParamsMap(), new XCallback.XCallbackEntity<AboutEntity>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, AboutEntity data) {
                // A non-zero code leaves url as it was.
                if (code==0) {
                    url = data.getRefund();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<AboutEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button:
                // Logout runs in this order: EMClient.logout(true), then x.user().logOut(false),
                // and last ActivityCollector.finishAll to close the activities it tracks.
                EMClient.getInstance().logout(true);//此方法在ui线程运行
                x.user().logOut(false);
                ActivityCollector.finishAll();
                break;
            case R.id.about:
                Intent intent = new Intent(this,AboutActivity.class);
                startActivity(intent);
                break;
            case R.id.tk:
                Intent intent1 = new Intent(this,WebActivity.class);
                intent1.putExtra("url", url);
                intent1.putExtra("title", "退款说明");
                startActivity(intent1);
                break;
            case R.id.xgmm:
                Intent intent2 = new Intent(this,FindPasswordActivity.class);
                startActivity(intent2);
                break;
        }
    }
}
