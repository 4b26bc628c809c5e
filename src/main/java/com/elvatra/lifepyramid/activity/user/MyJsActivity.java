/*
 * Shows a profile summary with a money balance, plus links to the screens grouped under it.
 * loadData GETs jsprofile and, on response code 0, fills the avatar, name, intro and money views,
 * showing "0.00" when the money field is null or empty. It runs in onCreate and again in onResume,
 * so the first start requests the profile twice and each later return refreshes it. Row taps and
 * the titlebar_share menu item each start another activity, several with string extras whose
 * values differ from those MyActivity and MyYsActivity send to the same targets.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.elvatra.lifepyramid.activity.user.technician.BillActivity;
import com.elvatra.lifepyramid.activity.user.technician.CustomerEvaluationActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyBankCardActivity;
import com.elvatra.lifepyramid.activity.user.technician.MyServiceActivity;
import com.elvatra.lifepyramid.activity.user.technician.TServiceOrderActivity;
import com.elvatra.lifepyramid.entity.JsInfoEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

public class MyJsActivity extends BaseActivity {

    private SimpleDraweeView img;
    private TextView name;
    private TextView info;
    private TextView money;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myjs);
        super.onCreate(savedInstanceState);
        initView();
        loadData();
    }

    private void initView() {
        img = (SimpleDraweeView)findViewById(R.id.my_image_view);
        name = (TextView) findViewById(R.id.name);
        info = (TextView) findViewById(R.id.info);
        money = (TextView) findViewById(R.id.money);
    }

    private void loadData() {
        ParamsMap params = new ParamsMap();
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/jsprofile", params, new XCallback.XCallbackEntity<JsInfoEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, JsInfoEntity data) {
                // Any code other than 0 leaves every view as it was.
                if (code == 0) {
                    ImageUtil.bindImage(img, data.getUimg());
                    name.setText(data.getName());
                    info.setText(data.getIntro());
                    // TextUtils.isEmpty is true for both null and "", so a missing balance and an
                    // empty one both show "0.00"; any other string, such as "12.5", is shown
                    // exactly as received.
                    if(!TextUtils.isEmpty(data.getMoney())){
                        money.setText(data.getMoney());
                    }else {
                        money.setText("0.00");
                    }
                }
            }

            @Override
            public TypeReference getTypeReference() {

                return new TypeReference<XResult<JsInfoEntity>>() {
                };
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.xx:
                // JsMessageActivity receives "user_status" "2" from here, while MyYsActivity
                // passes "3" to the same screen.
                startActivity(new Intent(MyJsActivity.this, JsMessageActivity.class).putExtra("user_status","2"));
                break;
            case R.id.mymsg:
                startActivity(new Intent(MyJsActivity.this, JsInfoActivity.class));
                break;
            case R.id.wddd:
                startActivity(new Intent(MyJsActivity.this, TServiceOrderActivity.class));
                break;
            case R.id.hygl:
                // MyMemberActivity forwards this "type" unchanged as the user_status request
                // parameter.
                startActivity(new Intent(MyJsActivity.this, MyMemberActivity.class).putExtra("type", "2"));
                break;
            case R.id.cfmb:
                // PrescriptionTemplateActivity receives "type" "2" from here, "1" from MyActivity
                // and "3" from MyYsActivity.
                startActivity(new Intent(MyJsActivity.this, PrescriptionTemplateActivity.class).putExtra("type", "2"));
                break;
            case R.id.wdfw:
                startActivity(new Intent(MyJsActivity.this, MyServiceActivity.class));
                break;
            case R.id.srzd:
                startActivity(new Intent(MyJsActivity.this, BillActivity.class));
                break;
            case R.id.wdyhk:
                startActivity(new Intent(MyJsActivity.this, MyBankCardActivity.class).putExtra("type", "1"));
                break;
            case R.id.hypl:
                startActivity(new Intent(MyJsActivity.this, CustomerEvaluationActivity.class));
                break;
            default:
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // titlebar_share opens SettingsActivity and consumes the event, just as on the other
        // profile screens; other items go to the superclass.
        if (item.getItemId() == R.id.titlebar_share) {
            startActivity(new Intent(MyJsActivity.this, SettingsActivity.class));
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
