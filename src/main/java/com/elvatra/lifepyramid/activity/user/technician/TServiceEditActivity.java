/*
 * Form for creating or editing a published service. The "typee" extra chooses the mode: "2" means
 * edit, and loadData then fetches the service named by "key_id" and fills the form; any other
 * value starts with an empty form. Field values arrive three ways: child screens started for a
 * result, where the returned result code picks which field to update; an EventBus event carrying
 * the chosen name and key; and a time-slot dialog fed by a datetime request. The right button 发布
 * (publish) posts everything to updateservicesfabu, adding id only in edit mode, and the screen
 * closes when the response code is 0.
 */
package com.elvatra.lifepyramid.activity.user.technician;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.InputIntroActivity;
import com.elvatra.lifepyramid.activity.user.LoadImgActivity;
import com.elvatra.lifepyramid.activity.user.ServiceAdressActivity;
import com.elvatra.lifepyramid.activity.user.ServiceNameActivity;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.databinding.ActivityServiceEditBinding;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.elvatra.lifepyramid.entity.ServiceDetailEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TServiceEditActivity extends BaseActivity {

    ActivityServiceEditBinding binding;
    /**
     * "1" when the location label is exactly 上门服务 (home service), otherwise "2"; recomputed on
     * each publish.
     */
    String type;
    /**
     * Location text, taken from the loaded details or from a returned "content" extra; sent as
     * "size" only when type is "2".
     */
    String site;
    /**
     * Key of the chosen service name, sent as "name"; set from the loaded details or from a
     * DinZhiEntity event.
     */
    String id;
    /**
     * Picture value sent as "pic"; set from the loaded details or from the "img" extra returned
     * with result code 0.
     */
    String imgpath;
    /**
     * Declared in this class and looked up from the layout before super.onCreate, so this class
     * configures its own reference to the right button.
     */
    protected TextView btn_right;
    /**
     * "2" selects edit mode; any other value, such as the "1" sent by MyServiceActivity, creates a
     * new service.
     */
    String typee;
    /**
     * Server id of the service being edited; it is only read when typee is "2".
     */
    String keyid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_service_edit);
        // Registered before any event can reach helloEventBus; released in onDestroy.
        EventBus.getDefault().register(this);
        typee = getIntent().getStringExtra("typee");
        keyid = getIntent().getStringExtra("key_id");
        btn_right = (TextView) findViewById(R.id.btn_right);
        btn_right.setText("发布");
        btn_right.setOnClickListener(this);
        super.onCreate(savedInstanceState);
        // equals is called on typee, so the launching intent must carry that extra.
        if (typee.equals("2")) loadData();
    }

    private void loadData() {

        XCallback.XCallbackEntity callbackEntity = new XCallback.XCallbackEntity<ServiceDetailEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String info, ServiceDetailEntity result) {
                // The form is filled only for code 0; any other code leaves it blank with no
                // message.
                if (code == 0) {
                    binding.fwmc.setText(result.getTitle());
                    binding.fwjg.setText(result.getPrice_msg());
                    binding.fwsj.setText(result.getServes_time());
                    binding.fwdd.setText(result.getType());
                    binding.fwjs.setText(result.getContent());
                    binding.xmtp.setText("已选择");
                    // Hidden state that publishing needs: the name key, picture and location
                    // cannot be read back from the labels, e.g. xmtp only shows 已选择 (selected),
                    // not the path.
                    id = result.getName();
                    imgpath = result.getPic();
                    site = result.getSite();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<ServiceDetailEntity>>() {
                };
            }
        };

        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id", keyid);
        paramsMap.put("user_status","2");
        x.http().get(TServiceEditActivity.this, ConstHost.URL + "/index.php/app/yygoods/showservicesfabu", paramsMap, callbackEntity);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_xmtp:
                Intent intent = new Intent(this, LoadImgActivity.class);
                startActivityForResult(intent, 0);
                break;
            case R.id.rl_xmmc:
                Intent intent1 = new Intent(this, ServiceNameActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_fwsj:
                // Fetches the time data first and then shows a selection dialog; the chosen start
                // and end are joined as "start-end" into fwsj, which publishing sends as
                // serves_time exactly as shown.
                XCallback.XCallbackEntity callbackEntity = new XCallback.XCallbackEntity<TimeEntity>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String info, TimeEntity result) {
                        // A non-zero code shows the server message and opens no dialog.
                        if (code != 0) {
                            XToastUtil.showToast(TServiceEditActivity.this, info);
                            return;
                        }
                        DialogShow.selecttimee(TServiceEditActivity.this, result.getDatetime(), new Callback<TimeEntity>() {
                            @Override
                            public void onSuccess(TimeEntity result) {
                                binding.fwsj.setText(result.getStart_time() + "-" + result.getEnd_time());
                            }

                            @Override
                            public void onFinished() {

                            }
                        });

                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<TimeEntity>>() {
                        };
                    }
                };

                ParamsMap paramsMap = new ParamsMap();
                // The service id is sent only in edit mode; in create mode the request has no
                // parameters.
                if (typee.equals("2")) paramsMap.put("id", keyid);
                x.http().get(TServiceEditActivity.this, ConstHost.URL + "/index.php/app/yygoods/datetime", paramsMap, callbackEntity);

                break;
            case R.id.rl_fwdd:
                Intent intent2 = new Intent(this, ServiceAdressActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.rl_fwjs:
                Intent intent3 = new Intent(this, InputIntroActivity.class);
                intent3.putExtra("content", binding.fwjs.getText().toString());
                // Started with request code 2, with the current introduction text passed as the
                // "content" extra.
                startActivityForResult(intent3, 2);
                break;
            case R.id.btn_right:
                // Exact string match on the displayed label; any other location text counts as
                // type "2".
                if (binding.fwdd.getText().toString().equals("上门服务")) {
                    type = "1";
                } else type = "2";
                ParamsMap paramsMap1 = new ParamsMap();
                paramsMap1.put("price", binding.fwjg.getText().toString());
                paramsMap1.put("serves_time", binding.fwsj.getText().toString());
                paramsMap1.put("type", type);
                paramsMap1.put("content", binding.fwjs.getText().toString());
                paramsMap1.put("name", id);
                paramsMap1.put("pic", imgpath);
                // The location goes under the key "size", and only for type "2"; home service
                // sends no location.
                if (type.equals("2")) paramsMap1.put("size", site);
                // In edit mode the id is added; in create mode the post carries no id.
                if (typee.equals("2")) {
                    paramsMap1.put("id", keyid);
                }
                XCallback.XCallbackEntity callbackEntity1 = new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String info, Object result) {
                        XToastUtil.showToast(TServiceEditActivity.this, info);
                        if (code == 0) {
                            TServiceEditActivity.this.finish();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        // No response type is given; only code and info are used.
                        return null;
                    }
                };

                x.http().post(TServiceEditActivity.this, ConstHost.URL + "/index.php/app/yygoods/updateservicesfabu", paramsMap1, callbackEntity1);
                break;
        }
    }

    /**
     * Delivered on the main thread, so views can be updated here; fills the name label and stores
     * the key that publishing sends as "name".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(DinZhiEntity dinZhiEntity) {
        binding.fwmc.setText(dinZhiEntity.getTitle());
        id = dinZhiEntity.getKey_id();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case 0:
                // Exceptions, e.g. a null data intent when the child returns without data, are
                // swallowed and leave the field unchanged.
                try {
                    imgpath = data.getExtras().getString("img");
                    binding.xmtp.setText("已选择");
                } catch (Exception e) {
                }
                break;
            case 1:
                try {
                    // Result code 1 only sets the label; site keeps its previous value.
                    binding.fwdd.setText("上门服务");
                } catch (Exception e) {
                }
                break;
            case 2:
                try {
                    // Result code 2 stores the returned "content" as site and shows it, which
                    // makes type "2" on publish.
                    site = data.getExtras().getString("content");
                    binding.fwdd.setText(site);
                } catch (Exception e) {
                }
                break;
            case 3:
                try {
                    // Result code 3 sets the introduction text from the "intro" extra.
                    String intro = data.getExtras().getString("intro");
                    binding.fwjs.setText(intro);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it the bus would keep a reference to
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
