/*
 * Pays for a service order through Alipay or WeChat Pay. pay_type is not read from the intent, so
 * it stays null until a zfb or wx event sets it and reruns loadData, which posts order_sn and
 * pay_type to payserviceorder and keeps the returned notify_url in url. Until then a zhifu tap
 * only asks the user to choose a method. A tap GETs url and either runs PayTask on a worker
 * thread, whose result reaches mHandler on the main thread, or sends a PayReq through msgApi.
 * Success, from a "9000" Alipay result or a wxfinish event, posts EventEntity.success on EventBus,
 * opens ServiceOrderActivity and finishes this activity.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.input.PayResult;
import com.elvatra.lifepyramid.activity.user.common.ServiceOrderActivity;
import com.elvatra.lifepyramid.databinding.ActivityPayBinding;
import com.elvatra.lifepyramid.entity.DataEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.PayOrderEntity;
import com.elvatra.lifepyramid.entity.WxEntity;
import com.fasterxml.jackson.core.type.TypeReference;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayServiceActivity extends BaseActivity {

    ActivityPayBinding binding;

    /**
     * Message what value for the Alipay result the pay thread hands to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private RelativeLayout rl_pay;
    /**
     * Null until a zfb or wx event sets "1" for Alipay or "2" for WeChat Pay, since onCreate does
     * not read it.
     */
    private String pay_type;
    private String price;
    private TextView tv_price;
    private TextView pay_content;
    private String order_sn;
    /**
     * Notify URL from loadData, fetched by getUrl and getUrl1 to obtain the payment data.
     */
    private String url;
    private String pay_url;
    /**
     * appid through timeStamp hold the WeChat fields written by getUrl1's onSuccess and read by
     * its onFinished.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    private String sign;
    private String timeStamp;
    IWXAPI msgApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // initView runs first so tv_price is found before the price is shown.
        initView();
        order_sn = this.getIntent().getStringExtra("order_sn");
        price = this.getIntent().getStringExtra("price");
        tv_price.setText(price);
        // pay_type is still null at this first call, so the request names no chosen method; each
        // zfb or wx event posts again with one.
        loadData();
    }

    private void loadData() {
        ParamsMap params = new ParamsMap();
        params.put("order_sn", order_sn);
        params.put("pay_type", pay_type);
        // Only a zero code stores the notify URL; otherwise url keeps its earlier value, null on
        // the first call.
        x.http().post(PayServiceActivity.this, ConstHost.URL + "/index.php/app/yygoods/payserviceorder",
                params, new XCallback.XCallbackEntity<PayOrderEntity>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int code, String msg, PayOrderEntity data) {
                        if (code == 0) {
                            url = data.getNotify_url();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<PayOrderEntity>>() {
                        };
                    }
                });
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Besides "9000", a status of "8000" keeps this screen open with the pending
                    // toast, and any other status, null included, gives the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayServiceActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                .show();
                        DataEntity dataEntity = new DataEntity();
                        EventEntity eventEntity = new EventEntity(EventEntity.success, dataEntity);
                        // Posted before ServiceOrderActivity starts, carrying a newly constructed
                        // DataEntity, so registered subscribers learn of the payment.
                        EventBus.getDefault().post(eventEntity);
                        Intent intent = new Intent(PayServiceActivity.this, ServiceOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayServiceActivity.this, "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(PayServiceActivity.this, "支付失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    private void getUrl1() {
        // Reset so an earlier tap's prepay id cannot be sent if this request fails.
        prepayid = null;
        // Until the notify URL has come there is nothing to ask.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // GET with no parameters; the fields sit two data levels down in the WeChat response.
        x.http().get(this, url, new ParamsMap(), new XCallback.XCallbackEntity<WxEntity>() {
            @Override
            public void onFinished() {
                // Built after onSuccess has filled the fields. A failed fetch leaves prepayid
                // null and sends nothing.
                if (TextUtils.isEmpty(prepayid)) {
                    return;
                }
                PayReq request = new PayReq();
                request.appId = appid;
                request.partnerId = partnerid;
                request.prepayId = prepayid;
                request.packageValue = "Sign=WXPay";
                request.nonceStr = nonceStr;
                request.sign = sign;
                request.timeStamp = timeStamp;
                // No outcome is handled here; completion is acted on only through the wxfinish
                // event.
                msgApi.sendReq(request);
            }

            @Override
            public void onSuccess(int code, String msg, WxEntity data) {
                // A non-zero code leaves prepayid null from the reset, so onFinished returns
                // without a request.
                if (code != 0) {
                    return;
                }
                appid = data.getData().getData().getAppid();
                partnerid = data.getData().getData().getPartnerid();
                prepayid = data.getData().getData().getPrepayid();
                nonceStr = data.getData().getData().getNoncestr();
                sign = data.getData().getData().getSign();
                // The timestamp becomes a string by concatenation, e.g. 12345 to "12345", to fit
                // PayReq.timeStamp.
                timeStamp = data.getData().getData().getTimestamp() + "";
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<WxEntity>>() {
                };
            }
        });
    }


    /**
     * 获取url
     */
    private void getUrl() {
        // Reset so a failed fetch cannot reuse an order string from an earlier tap.
        pay_url = null;
        // Until the notify URL has come there is nothing to ask.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        x.http().get(this, url, new ParamsMap(), new XCallback.XCallbackEntity<DataEntity>() {
            @Override
            public void onFinished() {
                // A failed fetch leaves pay_url null and starts no payment.
                if (TextUtils.isEmpty(pay_url)) {
                    return;
                }
                Runnable payRunnable = new Runnable() {
                    @Override
                    public void run() {// 构造PayTask 对象 // 调用支付接口，获取支付结果// 获取同步支付结果// 解析该结果
                        PayTask alipay = new PayTask(PayServiceActivity.this);
                        // Returns the raw result string once the Alipay flow ends; it goes to
                        // mHandler because this thread must not touch the views.
                        String resultEntity = alipay.pay(pay_url, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = resultEntity;
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onSuccess(int code, String msg, DataEntity data) {
                // The data string is the order string PayTask receives; onFinished starts the
                // payment only when this has set it.
                if (code == 0) {
                    pay_url = data.getData();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<DataEntity>>() {
                };
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // pay opens SettleAccountsPayActivity; zhifu pays with the method chosen by the last zfb
        // or wx event.
        switch (v.getId()) {
            case R.id.pay:
                Intent intent1 = new Intent(PayServiceActivity.this, SettleAccountsPayActivity.class);
                startActivity(intent1);
                break;
            case R.id.zhifu:
                if (TextUtils.isEmpty(pay_type)) {
                    XToastUtil.showToast(PayServiceActivity.this, "请选择支付方式");
                } else {
                    // "1" goes to Alipay and every other non-empty value to WeChat Pay.
                    if (pay_type.equals("1")) {
                        XToastUtil.showToast(getApplicationContext(), "支付宝支付调用中...");
                        getUrl();
                    } else {
                        XToastUtil.showToast(getApplicationContext(), "微信支付调用中...");
                        getUrl1();
                    }
                }
                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.zfb:
                // 支付宝支付
                pay_content.setText("支付宝");
                pay_type = "1";
                // Posting again with the new pay_type refreshes url; until the reply comes, a tap
                // still uses the previous URL.
                loadData();
                break;
            case EventEntity.wx:
                // 微信支付
                pay_content.setText("微信");
                pay_type = "2";
                loadData();
                break;
            case EventEntity.wxfinish:
                // Built with the one-argument constructor, without the DataEntity that the Alipay
                // success path passes.
                EventEntity eventEntity1 = new EventEntity(EventEntity.success);
                EventBus.getDefault().post(eventEntity1);
                Intent intent = new Intent(PayServiceActivity.this, ServiceOrderActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate, so events stop reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        rl_pay = findViewById(R.id.pay);
        tv_price = findViewById(R.id.price);
        pay_content = findViewById(R.id.pay_content);
    }

}
