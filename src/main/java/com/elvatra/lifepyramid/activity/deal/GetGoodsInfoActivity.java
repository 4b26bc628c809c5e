/*
 * Collects a delivery address (person's name, mobile, street address and area) and posts it as a
 * new address or as an update. When the intent carries a non-empty city extra, the form is
 * prefilled from the extras and type becomes "1", which at submit switches the request to
 * updateaddress with address_id set to key_id. The area comes back from LocationSelectActivity as
 * EventBus events: type 11 stores the city name and type 12 the area name and id, so the label
 * shows both only if 11 arrives before 12. The right title-bar button validates and submits, and a
 * code 0 reply closes the screen.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.content.Intent;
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
import com.elvatra.lifepyramid.activity.input.LocationSelectActivity;
import com.elvatra.lifepyramid.databinding.ActivityGetGoodsInfoBinding;
import com.elvatra.lifepyramid.entity.AreaEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.LocationEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GetGoodsInfoActivity extends BaseActivity {
    private ActivityGetGoodsInfoBinding binding;
    /**
     * Starts as the add endpoint and is switched to the update endpoint only when type is "1" at
     * submit.
     */
    private String add_url = "/index.php/app/yymember/addaddress";
    /**
     * name holds the area name from event 12, not the person's name, which onClick reads from the
     * form into a local variable.
     */
    private String name, area_id, city_name, get_cityname, key_id, type;
    LocationEntity locationEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_get_goods_info);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The right title-bar button is the submit action; registering this activity routes its
        // taps to onClick.
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        // "0" means a new address unless the prefill below sets "1".
        type = "0";
        if (!TextUtils.isEmpty(getIntent().getStringExtra("city"))) {
            locationEntity = (LocationEntity) getIntent().getSerializableExtra("entity");
            get_cityname = getIntent().getStringExtra("city");
            binding.cityname.setText(get_cityname);
            binding.cityname.setTextColor(getResources().getColor(R.color.colorCommonText));
            binding.mobile.setText(getIntent().getStringExtra("mobile"));
            binding.address.setText(getIntent().getStringExtra("address"));
            binding.name.setText(getIntent().getStringExtra("name"));
            // The id extra is the area id, while key_id identifies the address being edited.
            area_id = getIntent().getStringExtra("id");
            key_id = getIntent().getStringExtra("key_id");
            city_name = getIntent().getStringExtra("city");
            type = "1";
        }
        loadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.location:
                // Opens the area picker with type "0"; the chosen area comes back through
                // helloEventBus, not as an activity result.
                startActivity(new Intent(GetGoodsInfoActivity.this, LocationSelectActivity.class).putExtra("type", "0"));
                break;
            case R.id.btn_right:
                String name = binding.name.getText().toString();
                String mobile = binding.mobile.getText().toString();
                String address = binding.address.getText().toString();
                // city_name and area_id must be set, either from the intent or from the type 11 and
                // 12 events, before anything is sent.
                if (TextUtils.isEmpty(name) || TextUtils.isEmpty(mobile) || TextUtils.isEmpty(address) || TextUtils.isEmpty(city_name) || TextUtils.isEmpty(area_id)) {
                    // Shown whenever any of the five values is empty, and nothing is sent.
                    XToastUtil.showToast(this, "请填写完整信息");
                } else {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("truename", name);
                    paramsMap.put("address", address);
                    paramsMap.put("mobile", mobile);
                    paramsMap.put("area_id", area_id);
                    // Editing adds address_id so the server knows which stored address to change.
                    if (type.equals("1")) {
                        paramsMap.put("address_id", key_id);
                        add_url = "/index.php/app/yymember/updateaddress";
                    }
                    x.http().post(this, ConstHost.URL + add_url, paramsMap, new XCallback.XCallbackEntity<Object>() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            XToastUtil.showToast(GetGoodsInfoActivity.this, msg);
                            // The screen closes only on code 0; the server's message is shown for
                            // every reply.
                            if (code == 0) {
                                finish();
                            }
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            return null;
                        }
                    });

                }
                break;
        }
    }

    private void loadData() {

    }

    /**
     * Runs on the main thread; events of other types, or of type 11 or 12 whose payload is not an
     * AreaEntity, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case 11:
                if (eventEntity.getMsg() instanceof AreaEntity) {
                    AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
                    // Only stores the city name; the label is updated when event 12 arrives.
                    city_name = areaEntity.getArea_name();
                }
                break;
            case 12:
                if (eventEntity.getMsg() instanceof AreaEntity) {
                    AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
                    // Area name and id from the picker; area_id replaces any id that came from the
                    // intent.
                    name = areaEntity.getArea_name();
                    area_id = areaEntity.getKey_id();
                    // The label joins city and area with no separator, e.g. city "A" and area "B"
                    // show "AB".
                    binding.cityname.setText(city_name + name);
                    binding.cityname.setTextColor(getResources().getColor(R.color.colorCommonText));
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters after the base teardown, ending the event delivery that started in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
