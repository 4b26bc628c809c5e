/*
 * Holds the session token and user entity, both loaded from the "x_member" preferences when
 * constructed. login() posts the typed credentials. On code 0 with data, it copies uid and token
 * into the caller's entity, stores it through setUserInfo and posts it on EventBus. setUserInfo
 * persists both values. logOut empties memory and preferences, and can reopen the login activity.
 */
package com.elvatra.framework.member;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XHttp;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

/**
 * The user returned by x.user(). The session token is kept apart from the entity, so that an
 * entity without a token does not log the user out.
 */
public class MemberManager {
    private final SharedPreferences preferences;
    /**
     * Replaced only by a parsed stored user, setUserInfo or logOut.
     */
    private UserInfoEntity userInfo = new UserInfoEntity();
    private String token;

    public enum LoginType {
        MOBILE_NO
    }

    public MemberManager(Context context) {
        preferences = context.getSharedPreferences("x_member", Context.MODE_PRIVATE);
        token = preferences.getString("token", null);
        String json = preferences.getString("user", null);
        if (json != null) {
            try {
                // A parse failure keeps the empty entity. password and event_type are
                // JSON-ignored, so they are never restored.
                userInfo = XHttp.MAPPER.readValue(json, UserInfoEntity.class);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    public void login(final Context context, LoginType type, final UserInfoEntity user, final Dialog dialog) {
        ParamsMap params = new ParamsMap();
        // A null username or password is left out of the request.
        params.put("number", user.username);
        params.put("password", user.password);
        x.http().post(context, ConstHost.URL + "/index.php/app/yyapp/phonelogin", params,
                new XCallback.XCallbackEntity<UserInfoEntity>() {
                    @Override
                    public void onSuccess(int code, String msg, UserInfoEntity data) {
                        // Any other code, or a missing data object, shows msg; an empty msg shows
                        // nothing. Code 401 never arrives here.
                        if (code == 0 && data != null) {
                            // The typed username and password stay in the same object.
                            user.uid = data.uid;
                            user.token = data.token;
                            user.event_type = UserInfoEntity.Event.EVENT_LOGIN;
                            // Stored before posting, so subscribers that read x.user() see the new
                            // token.
                            setUserInfo(user);
                            EventBus.getDefault().post(user);
                        } else {
                            XToastUtil.showToast(context, msg);
                        }
                    }

                    /** Runs after onSuccess, and alone after a failure: the one place the dialog closes. */
                    @Override
                    public void onFinished() {
                        dialog.dismiss();
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        // Makes data parse as UserInfoEntity; without it data would always be
                        // null.
                        return new TypeReference<XResult<UserInfoEntity>>() {
                        };
                    }
                });
    }

    /** Never null: an empty entity before login and after logout. */
    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    /** The token sent with every request. */
    public String getToken() {
        return token;
    }

    public void setUserInfo(UserInfoEntity user) {
        userInfo = user;
        // An entity with an empty token keeps the previous one, which is then written back with
        // it.
        if (!TextUtils.isEmpty(user.token)) {
            token = user.token;
        }
        try {
            // apply() writes asynchronously; the in-memory fields are already updated.
            preferences.edit().putString("user", XHttp.MAPPER.writeValueAsString(user))
                    .putString("token", token).apply();
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        }
    }

    public void logOut(boolean openLogin) {
        userInfo = new UserInfoEntity();
        token = null;
        // Removes every key in the "x_member" file, not only these two.
        preferences.edit().clear().apply();
        if (openLogin) {
            x.action().start("login");
        }
    }
}
