/*
 * Shopping cart whose rows come from the cart endpoint, each with a checked flag, a quantity and a
 * discounted unit price. The select-all box ticks or unticks every row and totals them in sumAll.
 * EventBus events of types 8 and 9 make getAll recompute the total from the checked rows. The text
 * in tvMoney doubles as the checkout gate, and checkout passes it with the checked row ids to
 * SettleAccountsActivity.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityShoppingCartBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.ShopCardEntity;
import com.elvatra.lifepyramid.holder.ShopCardHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：购物车
 */

public class ShoppingCartActivity extends BaseActivity {
    private CheckBox checkBox;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * sum and dj are scratch values reset by getAll; sumAll starts sum again from 0.
     */
    private float sum = 0;//购物车总额
    private float dj = 0;
    private int num = 0;
    ActivityShoppingCartBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    /**
     * Rebuilt on each checkout from the checked rows' key ids, each followed by a comma; for
     * example, ids 12 and 15 give "12,15,".
     */
    private StringBuilder sb_id;
    ShopCardEntity shopCardEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopping_cart);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        initView();
        loadData();
    }

    private void initView() {
        checkBox = (CheckBox) findViewById(R.id.iv_allChoice);

    }

    /**
     * Runs in both onCreate and onResume, so a first launch calls onRefresh twice; each run
     * reloads the rows and resets the total and the select-all box.
     */
    private void loadData() {
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ShopCardEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ShopCardEntity.class, ShopCardHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getcart");
        binding.mXRecyclerEntityView.setEnabled(false);
        binding.mXRecyclerEntityView.onRefresh();
        // The rows come back unticked: "0.0" is the sentinel the checkout button checks to mean nothing is selected.
        binding.tvMoney.setText("0.0");
        checkBox.setChecked(false);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_allChoice:
                sumAll();
                break;
            case R.id.jiesuan:
                // A total of 0 formats as "0.0", so this text match blocks checkout both when
                // nothing is checked and when the checked rows sum to zero.
                if (binding.tvMoney.getText().toString().equals("0.0")) {
                    XToastUtil.showToast(this, "请选择商品");
                } else {
                    sb_id = new StringBuilder();
                    List<ShopCardEntity> entity = xRecyclerViewAdapter.getData();
                    for (ShopCardEntity shopCardEntity : entity) {
                        if (shopCardEntity.isChecked()) {
                            sb_id.append(shopCardEntity.getKey_id() + ",");
                        }
                    }
                    startActivity(new Intent(this, SettleAccountsActivity.class).putExtra("price", binding.tvMoney.getText().toString()).putExtra("id", sb_id.toString()));
                }
                break;
        }
    }

    /**
     * 全选/取消全选，并重新计算总额
     */
    private void sumAll() {
        // When the click reaches here the CheckBox has already toggled, so its state is the new
        // one. Each row is set to that state. When ticked, each row adds quantity times discounted
        // price, so 2 × 3.5 and 1 × 10 give 17.0. When unticked, the sum is forced to 0. Rounding
        // to two places half-up and then back to float drops trailing zeros, so 12.50 shows as
        // "12.5".
        List<ShopCardEntity> entity = xRecyclerViewAdapter.getData();
        if (entity != null) {
            num = 0;
            sum = 0;
            for (int i = 0; i < entity.size(); i++) {
                entity.get(i).setChecked(checkBox.isChecked());
                if (checkBox.isChecked()) {
                    float number = entity.get(i).getGoods_number();
                    dj = entity.get(i).getZk_price_msg() * number;
                }
                sum += dj;
            }
            if (!checkBox.isChecked()) {
                sum = 0.0f;
            }
            float total = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            binding.tvMoney.setText(total + "");
            binding.mXRecyclerEntityView.getXRecyclerViewAdapter().notifyDataSetChanged();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        // Types 8 and 9 both recompute the total from the rows' current checks; wxfinish closes
        // the cart.
        switch (eventEntity.getType()) {
            case 8:
                getAll();
                break;

            case EventEntity.wxfinish:
                finish();
                break;
            case 9:
                getAll();
                break;
        }
    }

    private void getAll() {
        sum =0;
        List<ShopCardEntity> entity = xRecyclerViewAdapter.getData();
        // Only checked rows set dj, and dj is zeroed after each row, so unchecked rows add
        // nothing. Checked 2 × 4.0 plus unchecked 1 × 5.0 gives 8.0, and no checked rows give
        // "0.0". The select-all box is left as it is.
        for (ShopCardEntity shopCardEntity : entity) {
            if (shopCardEntity.isChecked()) {
                dj = shopCardEntity.getGoods_number() * shopCardEntity.getZk_price_msg();//先算单件价格*单件数
            }
            sum += dj;
            dj=0;
        }
        float total = new BigDecimal(sum).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
        binding.tvMoney.setText(total + "");
        binding.mXRecyclerEntityView.getXRecyclerViewAdapter().notifyDataSetChanged();
        sum =0;
        dj=0;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
