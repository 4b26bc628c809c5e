/*
 * Shows a profile summary loaded from ysprofile, parsed into the same MyYsInfoEntity type
 * MyActivity uses, and links to four screens plus settings. loadData fills the avatar, name and
 * intro only on response code 0, and it runs in both onCreate and onResume, so the first start
 * requests twice and each return refreshes the header. Every launched screen that takes a string
 * extra gets "3", except YsrzActivity, which gets "type" "2".
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.MyYsInfoEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

public class MyYsActivity extends BaseActivity {

    private SimpleDraweeView img;
    private TextView name;
    private TextView info;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myys);
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    private void initView() {
        img = (SimpleDraweeView)findViewById(R.id.my_image_view);
        name = (TextView) findViewById(R.id.name);
        info = (TextView) findViewById(R.id.info);
    }

    private void loadData() {
        ParamsMap params = new ParamsMap();
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/ysprofile", params, new XCallback.XCallbackEntity<MyYsInfoEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, MyYsInfoEntity data) {
                // Any code other than 0 leaves the views unchanged.
                if (code == 0) {
                    ImageUtil.bindImage(img, data.getUimg());
                    name.setText(data.getName());
                    info.setText(data.getIntro());
                }
            }

            @Override
            public TypeReference getTypeReference() {

                return new TypeReference<XResult<MyYsInfoEntity>>() {
                };
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.xx:
                // The "3" sent here pairs with the "2" MyJsActivity sends in the same
                // JsMessageActivity extra.
                startActivity(new Intent(MyYsActivity.this, JsMessageActivity.class).putExtra("user_status","3"));
                break;
            case R.id.mymsg:
                startActivity(new Intent(MyYsActivity.this, YsrzActivity.class).putExtra("type","2"));
                break;
            case R.id.cfmb:
                startActivity(new Intent(MyYsActivity.this, PrescriptionTemplateActivity.class).putExtra("type","3"));
                break;
            case R.id.hymb:
                // MyMemberActivity sends this "3" to the server as user_status.
                startActivity(new Intent(MyYsActivity.this, MyMemberActivity.class).putExtra("type","3"));
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // titlebar_share from menu_my opens SettingsActivity and reports the item handled; other
        // items go to the superclass.
        if (item.getItemId() == R.id.titlebar_share) {
            startActivity(new Intent(MyYsActivity.this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }
}
