/*
 * Lets a technician request a withdrawal of an amount to a chosen bank card. The amount arrives as
 * the "money" intent extra and is shown in the price field. Tapping the bank row opens the card
 * list, and the chosen card comes back as a BankEntity event on the main thread, which fills the
 * bank label and bank_id. The title bar's right button posts bank_id and the price text to the
 * server and closes the screen on code 0. The EventBus registration lasts from onCreate to
 * onDestroy.
 */
package com.elvatra.lifepyramid.activity.user.technician;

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
import com.elvatra.lifepyramid.databinding.ActivityWithdrawDepositBinding;
import com.elvatra.lifepyramid.entity.BankEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawDepositActivity extends BaseActivity {
    /**
     * Used only to fill the price field; the request reads the field's current text instead.
     */
    private String money;
    ActivityWithdrawDepositBinding binding;
    private String bank_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_withdraw_deposit);
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so a card picked on the next screen
        // reaches this instance while it is still alive.
        EventBus.getDefault().register(this);
        money = getIntent().getStringExtra("money");
        binding.price.setText(money);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
    }

    /**
     * MAIN thread mode lets the handler touch views directly, whatever thread posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(BankEntity bankEntity) {
        binding.bank.setText(bankEntity.getBank_type());
        // bank_id stays null until a bank card event arrives; a submit before that is refused.
        bank_id = bankEntity.getKey_id();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.yhk:
                // The card list screen gets type "2". The pick comes back through helloEventBus,
                // not through an activity result.
                Intent intent = new Intent(this, MyBankCardActivity.class).putExtra("type", "2");
                startActivity(intent);
                break;
            case R.id.btn_right:
                // Only emptiness is checked here, of the amount and the card; the amount's format
                // and range are left to the server.
                if (TextUtils.isEmpty(binding.price.getText().toString())) {
                    XToastUtil.showToast(this, "请输入金额");
                    return;
                }
                if (TextUtils.isEmpty(bank_id)) {
                    XToastUtil.showToast(this, "请选择银行卡");
                    return;
                }
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("bank_id", bank_id);
                // The text is sent as typed, with no trimming or number parsing.
                paramsMap.put("money", binding.price.getText().toString());
                x.http().post(this, ConstHost.URL + "/index.php/app/yymember/withdrawaluser", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // The server's message is shown whatever the code, but only code 0 closes
                        // the screen. Otherwise the form stays open for another try.
                        XToastUtil.showToast(WithdrawDepositActivity.this,msg);
                        if (code == 0) {
                            finish();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
                break;
        }
    }
}
