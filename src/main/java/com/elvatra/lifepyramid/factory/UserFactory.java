/*
 * Requests an SMS verification code for a phone number by GET on one of two endpoints. Both
 * methods handle the reply the same way: the framework's finished signal goes to
 * Callback.onFinished, code 0 becomes onSuccess(true) and any other code onSuccess(false), and the
 * server's message is toasted either way. Apart from the endpoint path, the two methods are
 * identical.
 */
package com.elvatra.lifepyramid.factory;

import android.content.Context;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.callback.Callback;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 用户关联工厂
 */
public class UserFactory {

    /**
     * 获取验证码
     *
     * @param context  上下文
     * @param number   手机号码
     * @param callback 回调
     */
    public static final void sendSmsCode(final Context context, String number,
                                         final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        // The number is sent unchanged as the "number" query parameter; no format check happens
        // here.
        paramsMap.put("number", number);
        x.http().get(context, ConstHost.URL + "/index.php/app/yyapp/registerphonecaptcha",
                paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                        // Passed straight through; when this fires relative to success or failure
                        // is decided by the framework.
                        callback.onFinished();
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object o) {
                        // A nonzero code such as 1 yields onSuccess(false); in both branches the
                        // callback runs before the toast, and msg comes from the server.
                        if (code == 0) {
                            callback.onSuccess(true);
                            XToastUtil.showToast(context, msg);
                        } else {
                            callback.onSuccess(false);
                            XToastUtil.showToast(context, msg);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<Object>>() {
                        };
                    }
                });
    }

    /**
     * 变更验证码
     *
     * @param context  上下文
     * @param number   手机号码
     * @param callback 回调
     */
    public static final void changeSmsCode(final Context context, String number,
                                           final Callback callback) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("number", number);
        // Same parameters and reply handling as sendSmsCode; only this path differs.
        x.http().get(context, ConstHost.URL + "/index.php/app/yyapp/changecodecaptcha",
                paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                        callback.onFinished();
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object o) {
                        if (code == 0) {
                            // true here and false below are the only values this method hands to
                            // onSuccess.
                            callback.onSuccess(true);
                            XToastUtil.showToast(context, msg);
                        } else {
                            callback.onSuccess(false);
                            XToastUtil.showToast(context, msg);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<Object>>() {
                        };
                    }
                });
    }

}
