/*
 * Booking form for a service, collecting a time slot, either home service or in-store service, a
 * name, a phone number and a note, then placing an order. The time slots come from a server
 * request and are shown through DialogShow. The chosen time and location arrive back as EventBus
 * events in helloEventBus, which fills the option views and sets serves_type and address_id. The
 * pay button reads those fields when it posts the order, and on success it opens
 * PayServiceActivity. Registration on the default EventBus happens in onCreate and is undone in
 * onDestroy.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.ItemOptionView;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayServiceActivity;
import com.elvatra.lifepyramid.databinding.ActivityYuyueBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.LocationEntity;
import com.elvatra.lifepyramid.entity.MoneyEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 预约
 * 选择预约的时间和上门服务/到店服务
 */
public class YuyueActivity extends BaseActivity {

    ActivityYuyueBinding binding;

    /**
     * time and location display the values chosen through EventBus events. Their visible text is
     * what the order request reads back.
     */
    private ItemOptionView time, location;
    private TextView zhifu;
    /**
     * type is forwarded to the address screen; price is only shown in the money view.
     */
    private String type, price;
    /**
     * id is the service id and must be non-empty to submit. address_id is set only by a location
     * event.
     */
    private String id, address_id;
    /**
     * Stays null until a location or in-store event arrives.
     */
    private String serves_type;//1上门服务    2到店服务


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_yuyue);
        super.onCreate(savedInstanceState);

        // Registration lets helloEventBus receive time, location and success events while this
        // screen exists.
        EventBus.getDefault().register(this);

        time = (ItemOptionView) findViewById(R.id.sel_time);//选择时间
        location = (ItemOptionView) findViewById(R.id.dizhi);//选择位置
        zhifu = (TextView) findViewById(R.id.zhifu);//支付
        zhifu.setOnClickListener(this);
        type = getIntent().getStringExtra("type");
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");//服务id
        // Shows the price passed in by the caller; the amount actually paid comes later from the
        // order response.
        binding.money.setText(price);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.sel_time://选择时间
                ParamsMap paramsMap = new ParamsMap();
                // Fetches the available slots with no parameters. A non-zero code leaves the
                // screen unchanged, and onFinished does nothing.
                x.http().get(this, ConstHost.URL + "/index.php/app/yygoods/datetime", paramsMap, new XCallback.XCallbackEntity<TimeEntity>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, TimeEntity data) {
                        if (code == 0) {
                            // The chosen slot comes back to this screen as an EventEntity.TIME
                            // event, handled in helloEventBus.
                            DialogShow.selecttime(YuyueActivity.this, data.getDatetime());
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<TimeEntity>>() {
                        };
                    }
                });
                break;
            case R.id.dizhi://选择位置
                Intent intent = new Intent(this, SubscriptionAddressTypeActivity.class);
                // Forwards this screen's type extra unchanged to the address selection screen.
                intent.putExtra("type", type);
                startActivity(intent);
                break;
            case R.id.zhifu://支付
                // All of id, name, phone, time and note must be non-empty. serves_type is not part
                // of this check.
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(binding.name.getText().toString()) ||
                        TextUtils.isEmpty(binding.tel.getText().toString()) || TextUtils.isEmpty(time.getContent().getText().toString())
                        || TextUtils.isEmpty(binding.contennt.getText().toString())) {
                    XToastUtil.showToast(this, "请填写完整信息");
                } else {
                    //预约成功 跳转支付界面
                    ParamsMap paramsMap1 = new ParamsMap();
                    paramsMap1.put("serves_id", id);
                    paramsMap1.put("name", binding.name.getText().toString());
                    paramsMap1.put("tel", binding.tel.getText().toString());
                    paramsMap1.put("yuyue_time", time.getContent().getText().toString());
                    paramsMap1.put("postscript", binding.contennt.getText().toString());
                    // Each order is placed for a quantity of exactly one.
                    paramsMap1.put("number", "1");
                    // Home service sends serves_type "1" with the chosen address_id, and in-store
                    // sends only "2". With any other value, including null, neither field is
                    // added.
                    if ("1".equals(serves_type)) {
                        paramsMap1.put("serves_type", serves_type);
                        paramsMap1.put("address_id", address_id);
                    } else if ("2".equals(serves_type)) {
                        paramsMap1.put("serves_type", serves_type);
                    }

                    x.http().post(YuyueActivity.this, ConstHost.URL + "/index.php/app/yygoods/serviceorder", paramsMap1, new XCallback.XCallbackEntity<MoneyEntity>() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, MoneyEntity data) {
                            // The server message is toasted whether or not the order succeeded.
                            XToastUtil.showToast(YuyueActivity.this, msg);
                            if (code == 0) {
                                // The pay screen receives the order number and the total price
                                // from the order response, not the price shown on this screen.
                                Intent intent1 = new Intent(YuyueActivity.this, PayServiceActivity.class);
                                intent1.putExtra("order_sn",data.getOrder_sn());
                                intent1.putExtra("price",data.getTotal_price());
                                startActivity(intent1);
                            }
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            return new TypeReference<XResult<MoneyEntity>>() {
                            };
                        }
                    });
                }
                break;
        }
    }

    /**
     * 接受eventbus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        // Handles only the four event types listed. Any other type is ignored.
        switch (eventEntity.getType()) {
            case EventEntity.TIME://选择时间
                // Payloads that are not a TimeEntity are ignored, so the time field keeps its
                // previous text.
                if (eventEntity.getMsg() instanceof TimeEntity) {
                    TimeEntity timeEntity = (TimeEntity) eventEntity.getMsg();
                    // Builds the displayed slot as day, space, start, dash, end. For example, day
                    // D, start 09:00 and end 10:00 give "D 09:00-10:00".
                    time.setContent(timeEntity.getDay() + " " + timeEntity.getStart_time() + "-" + timeEntity.getEnd_time());
                }
                break;
            case EventEntity.dd_service://到店服务
                location.setContent("到店服务");
                // Switching to in-store leaves any earlier address_id in place, but it is no
                // longer sent because serves_type is "2".
                serves_type = "2";
                break;
            case EventEntity.location://选择位置
                if (eventEntity.getMsg() instanceof LocationEntity) {
                    LocationEntity locationEntity = (LocationEntity) eventEntity.getMsg();
                    address_id = locationEntity.getKey_id();
                    location.setContent(locationEntity.getAddress());
                    // A later location event overrides an earlier in-store choice, since the last
                    // event received decides serves_type.
                    serves_type = "1";
                }
                break;
            case EventEntity.success:
                // A success event closes this booking screen.
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here matches the register call in onCreate, so events stop reaching this
        // screen after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
