/*
 * Pays for a goods order through Alipay or WeChat Pay. onCreate reads the order numbers, pay type
 * and price from the intent and posts them to paygoodsorder, whose notify_url is kept in url. A
 * tap on the zhifu view GETs that url: type "1" runs the returned order string through PayTask on
 * a worker thread and mHandler handles the result on the main thread, while any other type builds
 * a PayReq from the returned fields and sends it through msgApi. zfb and wx events switch the
 * method and fetch url again. On success, from a "9000" Alipay result or a wxfinish event, the
 * ActivityCollector entries at activityStackIndex minus 1 to minus 4 are finished and
 * MyOrderActivity opens.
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
import com.elvatra.lifepyramid.activity.user.common.MyOrderActivity;
import com.elvatra.lifepyramid.databinding.ActivityPayBinding;
import com.elvatra.lifepyramid.entity.DataEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.PayOrderEntity;
import com.elvatra.lifepyramid.entity.WxEntity;
import com.elvatra.lifepyramid.utils.ActivityCollector;
import com.fasterxml.jackson.core.type.TypeReference;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayActivity extends BaseActivity {

    ActivityPayBinding binding;

    /**
     * Message what value marking an Alipay result passed from the pay thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    private RelativeLayout rl_pay;
    /**
     * "1" selects Alipay and "2" WeChat Pay; loadData sends it to the server and a zhifu tap
     * branches on it.
     */
    private String pay_type;
    private String price;
    private TextView tv_price;
    private TextView pay_content;
    private String order_group_sn;
    private String order_sn;
    /**
     * Notify URL returned by loadData; getUrl and getUrl1 GET it to obtain the payment data.
     */
    private String url;
    /**
     * Alipay order string written by getUrl's onSuccess and read by its onFinished and the pay
     * thread.
     */
    private String pay_url;
    IWXAPI msgApi;

    /**
     * appid through timeStamp are filled by getUrl1's onSuccess and copied into the PayReq by its
     * onFinished.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    private String sign;
    private String timeStamp;
    /**
     * Size of ActivityCollector.activitys when onCreate ran; the success paths call get on this
     * index minus 1 to minus 4, so the list must have held at least four entries then or get
     * throws.
     */
    int activityStackIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pay);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        // initView must come before tv_price.setText below, which needs the field looked up.
        initView();
        activityStackIndex = ActivityCollector.activitys.size(); //锚点
        order_sn = this.getIntent().getStringExtra("order_sn");
        order_group_sn = this.getIntent().getStringExtra("order_group_sn");
        pay_type = this.getIntent().getStringExtra("pay_type");
        price = this.getIntent().getStringExtra("price");
        tv_price.setText(price);
        // Only "1" and "2" request a URL here; any other value leaves url unset until a zfb or wx
        // event arrives.
        if (pay_type.equals("1")) {
            pay_content.setText("支付宝");
            loadData();
        } else if (pay_type.equals("2")) {
            pay_content.setText("微信");
            loadData();
        }
    }

    /**
     * Asks the server for the notify URL of this order. getUrl and getUrl1 read url, so paying
     * before this callback succeeds asks for nothing.
     */
    private void loadData() {
        ParamsMap params = new ParamsMap();
        params.put("order_sn", order_sn);
        params.put("order_group_sn", order_group_sn);
        params.put("pay_type", pay_type);
        // Only a zero code stores the URL; otherwise url keeps its earlier value, and onFinished
        // does nothing.
        x.http().post(PayActivity.this, ConstHost.URL + "/index.php/app/yygoods/paygoodsorder",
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
                    // Besides "9000", a status of "8000" only shows the pending toast and keeps
                    // this screen open; any other status, null included, gives the failure toast.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        Toast.makeText(PayActivity.this, "支付成功", Toast.LENGTH_SHORT)
                                .show();
                        /**
                         * 关闭之前的界面
                         * 跳转到订单页面
                         */
                        ActivityCollector.activitys.get(activityStackIndex - 1).finish();
                        // With activityStackIndex 6, entries 5, 4, 3 and 2 are finished and
                        // entries 0 and 1 stay; this activity finishes after MyOrderActivity is
                        // started.
                        ActivityCollector.activitys.get(activityStackIndex - 2).finish();
                        ActivityCollector.activitys.get(activityStackIndex - 3).finish();
                        ActivityCollector.activitys.get(activityStackIndex - 4).finish();
                        Intent intent = new Intent(PayActivity.this, MyOrderActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        Toast.makeText(PayActivity.this, "支付结果确认中", Toast.LENGTH_SHORT)
                                .show();

                    } else {
                        Toast.makeText(PayActivity.this, "支付失败", Toast.LENGTH_SHORT)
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
        // Cleared first so a prepay id from an earlier tap is not sent again when this request
        // fails.
        prepayid = null;
        // Until the notify URL has come there is nothing to ask.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // GETs the notify URL with no parameters; the WeChat fields sit two data levels down in
        // the response.
        x.http().get(this, url, new ParamsMap(), new XCallback.XCallbackEntity<WxEntity>() {
            @Override
            public void onFinished() {
                // onFinished runs after onSuccess, so the fields set there are used here. If the
                // request failed, prepayid stays null and nothing is sent.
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
                // This method handles no outcome; completion is acted on only through the wxfinish
                // event.
                msgApi.sendReq(request);
            }

            @Override
            public void onSuccess(int code, String msg, WxEntity data) {
                // On a non-zero code the fields stay as they were and prepayid stays null from the
                // reset, so onFinished sends nothing.
                if (code != 0) {
                    return;
                }
                appid = data.getData().getData().getAppid();
                partnerid = data.getData().getData().getPartnerid();
                prepayid = data.getData().getData().getPrepayid();
                nonceStr = data.getData().getData().getNoncestr();
                sign = data.getData().getData().getSign();
                // Converted by concatenation, e.g. 12345 becomes "12345", since timeStamp is kept
                // as a string for PayReq.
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
        // Cleared first so a failed request cannot start a payment with the order string of an
        // earlier tap.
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
                        PayTask alipay = new PayTask(PayActivity.this);
                        // Returns the raw result string once the Alipay flow ends; PayResult
                        // parses it in mHandler.
                        String resultEntity = alipay.pay(pay_url, true);
                        Message msg = new Message();
                        msg.what = SDK_PAY_FLAG;
                        msg.obj = resultEntity;
                        // The result goes to mHandler because this code runs off the main thread
                        // and the handling touches the UI.
                        mHandler.sendMessage(msg);
                    }
                };
                // 必须异步调用
                Thread payThread = new Thread(payRunnable);
                payThread.start();
            }

            @Override
            public void onSuccess(int code, String msg, DataEntity data) {
                // pay_url is the signed order string handed to PayTask; onFinished starts the
                // payment only once this has set it.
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
        // The pay view opens SettleAccountsPayActivity; the zhifu view pays with the current
        // pay_type.
        switch (v.getId()) {
            case R.id.pay:
                Intent intent1 = new Intent(PayActivity.this, SettleAccountsPayActivity.class);
                startActivity(intent1);
                break;
            case R.id.zhifu:
                if (TextUtils.isEmpty(pay_type)) {
                    XToastUtil.showToast(PayActivity.this, "请选择支付方式");
                } else {
                    // Only "1" goes to Alipay; every other non-empty value, not just "2", takes
                    // the WeChat path.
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
                // loadData posts pay_type, so the notify URL is fetched again for the new method;
                // url keeps the previous value until the reply arrives.
                loadData();
                break;
            case EventEntity.wx:
                // 微信支付
                pay_content.setText("微信");
                pay_type = "2";
                loadData();
                break;
            // Closes the same entries and opens MyOrderActivity, as a "9000" Alipay result does.
            case EventEntity.wxfinish:
                ActivityCollector.activitys.get(activityStackIndex - 1).finish();
                ActivityCollector.activitys.get(activityStackIndex - 2).finish();
                ActivityCollector.activitys.get(activityStackIndex - 3).finish();
                ActivityCollector.activitys.get(activityStackIndex - 4).finish();
                Intent intent = new Intent(PayActivity.this, MyOrderActivity.class);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * rl_pay holds the view whose id the pay case in onClick matches.
     */
    private void initView() {
        rl_pay = findViewById(R.id.pay);
        tv_price = findViewById(R.id.price);
        pay_content = findViewById(R.id.pay_content);
    }

}
