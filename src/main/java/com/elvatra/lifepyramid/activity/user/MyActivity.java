/*
 * Shows the user's profile summary and serves as a menu hub. loadData fetches the profile with a
 * GET and, when the response code is 0, fills the avatar, name and intro views; it runs again on
 * every onResume, so the header refreshes after returning from screens opened here. Row taps in
 * onClick and the titlebar_share menu item each start another activity. The activity registers
 * with the default EventBus in onCreate and unregisters in onDestroy, and any AboutEntity event
 * posted in between closes it.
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
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.activity.user.common.AuthenticationActivity;
import com.elvatra.lifepyramid.activity.user.common.MyFavoritesActivity;
import com.elvatra.lifepyramid.activity.user.common.MyOrderActivity;
import com.elvatra.lifepyramid.activity.user.common.ServiceOrderActivity;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.elvatra.lifepyramid.entity.MyYsInfoEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyActivity extends BaseActivity {

    private SimpleDraweeView img;
    private TextView name;
    private TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my);
        // Registration happens before super.onCreate and is undone in onDestroy, so an event can
        // finish this activity at any point in its lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
        initView();
        // On first start, onResume calls loadData again, so the profile is requested twice.
        loadData();
    }

    private void initView() {
        img = (SimpleDraweeView)findViewById(R.id.my_image_view);
        name = (TextView) findViewById(R.id.name);
        info = (TextView) findViewById(R.id.info);
    }

    private void loadData() {
        ParamsMap params = new ParamsMap();
        // Sends an empty parameter map; getTypeReference tells the framework to parse the body as
        // XResult<MyYsInfoEntity>.
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/ptprofile", params, new XCallback.XCallbackEntity<MyYsInfoEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, MyYsInfoEntity data) {
                // Only code 0 updates the views; any other code leaves the values already shown
                // unchanged.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(AboutEntity aboutEntity) { // 这里ThreadMode.MAIN，意思是再主线程里处理
        finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.mymsg:
                startActivity(new Intent(MyActivity.this, PersonalInfoActivity.class));
                break;
            case R.id.spdd:
                startActivity(new Intent(MyActivity.this, MyOrderActivity.class));
                break;
            case R.id.fwdd:
                startActivity(new Intent(MyActivity.this, ServiceOrderActivity.class));
                break;
            // PrescriptionTemplateActivity and AreaActivity both receive "type" "1" from this
            // screen; MyJsActivity and MyYsActivity pass other values to
            // PrescriptionTemplateActivity.
            case R.id.jkcf:
                startActivity(new Intent(MyActivity.this, PrescriptionTemplateActivity.class).putExtra("type", "1"));
                break;
            case R.id.wdsc:
                startActivity(new Intent(MyActivity.this, MyFavoritesActivity.class));
                break;
            case R.id.wddd:
                startActivity(new Intent(MyActivity.this, AreaActivity.class).putExtra("type", "1"));
                break;
            case R.id.rz:
                startActivity(new Intent(MyActivity.this, AuthenticationActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The titlebar_share item from menu_my opens SettingsActivity and returns true to mark the
        // selection handled; every other item falls through to the superclass.
        if (item.getItemId() == R.id.titlebar_share) {
            startActivity(new Intent(MyActivity.this, SettingsActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_my, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
