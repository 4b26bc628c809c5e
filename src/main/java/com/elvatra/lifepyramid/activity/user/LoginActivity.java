/*
 * Login screen that binds a fresh UserInfoEntity to the layout and starts a mobile-number login
 * with a loading dialog. The outcome comes back as a UserInfoEntity posted on EventBus and
 * delivered on the main thread. A login event saves the username, drops any stored password, opens
 * MainActivity and closes this screen, while a mobile-registration event only closes it.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.member.MemberManager;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.databinding.ActivityLoginBinding;
import com.elvatra.lifepyramid.utils.CustomDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 登录页
 */
public class LoginActivity extends BaseActivity {

    private ActivityLoginBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_login);
        super.onCreate(savedInstanceState);
        // The entity set here is the same one read back by binding.getUser() when the login button
        // is pressed.
        binding.setUser(new UserInfoEntity());
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.button:
                // The loading dialog is created here and handed to the login call together with
                // the bound entity.
                x.user().login(this, MemberManager.LoginType.MOBILE_NO, binding.getUser(),
                        CustomDialogUtil.showLoadDialog(this, "正在登录..."));
                break;
            case R.id.btnReg:
                startActivity(new Intent(this, RegisterActivity.class));
                break;
            case R.id.btnFindPwd:
                startActivity(new Intent(this, FindPasswordActivity.class));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoEntity userinfo) {
        if (userinfo.event_type == UserInfoEntity.Event.EVENT_LOGIN) {
            // commit writes synchronously, so the saved username and the removed "password" key
            // are stored before MainActivity starts.
            SharedPreferences mySharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE);
            SharedPreferences.Editor editor = mySharedPreferences.edit();
            editor.putString("username", userinfo.username);
            editor.remove("password");
            editor.commit();
            startActivity(new Intent(this,MainActivity.class));
            finish();
        } else if (userinfo.event_type == UserInfoEntity.Event.EVENT_REG_MOBILE) {
            // Any other event type is ignored and the screen stays open.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so login events stop reaching the finished
        // activity.
        EventBus.getDefault().unregister(this);
    }

}
