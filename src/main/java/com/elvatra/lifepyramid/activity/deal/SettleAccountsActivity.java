/*
 * Checkout screen opened with a price and comma-joined cart ids. Its list shows one header row for
 * the chosen address and payment, above the cart rows requested for those ids. Address and payment
 * choices arrive as EventBus events, which update the header entity and rebuild the list.
 * Submitting posts an order with the chosen address id and pay type and, on success, opens
 * PayActivity.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivitySettleAccountsBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.LocationEntity;
import com.elvatra.lifepyramid.entity.MoneyEntity;
import com.elvatra.lifepyramid.entity.ShopCardEntity;
import com.elvatra.lifepyramid.holder.JieSuanHolder;
import com.elvatra.lifepyramid.holder.ShopJiesuanHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：结算付款
 */

public class SettleAccountsActivity extends BaseActivity {
    ActivitySettleAccountsBinding binding;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    protected XRecyclerEntityView mXRecyclerEntityView;
    /**
     * area_id and pay_type stay null until an address event and a payment event have arrived;
     * pay_type is "1" for Alipay and "2" for WeChat, and pay_method holds the matching label.
     */
    private String id, price, pay_method, area_id, pay_type;
    LocationEntity locationEntity;
    List<LocationEntity> list;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settle_accounts);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        price = getIntent().getStringExtra("price");
        id = getIntent().getStringExtra("id");
        binding.price.setText(price);
        locationEntity = new LocationEntity();
        // The header starts as a blank LocationEntity separate from the field, so the first
        // address or payment event decides what the header shows.
        loadData(new LocationEntity());
    }

    /**
     * Rebuilds the list setup on every call: a new one-item header list carries the given entity,
     * and the cart rows are requested with the ids string. It triggers no refresh itself; the
     * onResume refresh does, which covers events posted while a chooser screen is in front and
     * this screen is paused.
     */
    private void loadData(LocationEntity jieSuanEntity) {
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ShopCardEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(LocationEntity.class, JieSuanHolder.class);
        xRecyclerViewAdapter.bindHolder(ShopCardEntity.class, ShopJiesuanHolder.class);
        list = new ArrayList<>();
        list.add(jieSuanEntity);
        xRecyclerViewAdapter.setHeader(list);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getcart");
        binding.mXRecyclerEntityView.put("ids", id);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tijiao:
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("address_id", area_id);
                paramsMap.put("pay_type", pay_type);
                paramsMap.put("carts_id", id);
                // The order uses whatever address id and pay type have been set by then, or null
                // if none has. On code 0 the group order number, the server's total and the pay
                // type go to PayActivity, with an empty single order number.
                x.http().post(this, ConstHost.URL + "/index.php/app/yygoods/takeorder", paramsMap, new XCallback.XCallbackEntity<MoneyEntity>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, MoneyEntity data) {
                        XToastUtil.showToast(SettleAccountsActivity.this, msg);
                        if (code == 0) {
                            Intent intent = new Intent(SettleAccountsActivity.this,PayActivity.class);
                            intent.putExtra("order_sn", "");
                            intent.putExtra("order_group_sn", data.getOrder_group_sn());
                            intent.putExtra("pay_type", pay_type);
                            intent.putExtra("price", data.getTotal_price());
                            startActivity(intent);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<MoneyEntity>>() {
                        };
                    }
                });

                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.location://地址
                if (eventEntity.getMsg() instanceof LocationEntity) {
                    locationEntity = (LocationEntity) eventEntity.getMsg();
                    // An address without a receiver name is ignored, and the previous address id
                    // stays in place.
                    if (!TextUtils.isEmpty(locationEntity.getTruename())) {
                        // When a payment was already chosen, its label is copied onto the new
                        // address entity so the header keeps showing it; both paths rebuild the
                        // list.
                        if (!TextUtils.isEmpty(pay_type)) {
                            locationEntity.setPay(pay_method);
                            loadData(locationEntity);
                        } else {
                            loadData(locationEntity);
                        }
                        area_id = locationEntity.getKey_id();
                    }
                }
                break;
            case EventEntity.zfb://支付宝
                locationEntity.setPay("支付宝");
                pay_method = "支付宝";
                pay_type = "1";
                loadData(locationEntity);
                break;
            case EventEntity.wx://微信
                locationEntity.setPay("微信");
                pay_method = "微信";
                pay_type = "2";
                loadData(locationEntity);
                break;
            // A success event closes checkout.
            case EventEntity.success://关闭本页面
                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pay_method = "";
        pay_type = "";
        // Unregistering pairs with the register call in onCreate, so no events reach a destroyed
        // screen.
        EventBus.getDefault().unregister(this);
    }
}
