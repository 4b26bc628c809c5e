/*
 * Runs phone-number registration: a mobile number, an SMS code and a password entered twice, with
 * a matching pair posted to the phoneregister endpoint. On result code 0 the returned user becomes
 * the current user, the mobile number goes into the userinfo preferences, and MainActivity
 * replaces this screen. At creation it also fetches the about data to get the agreement link that
 * the ystk view opens. The activity registers with the default EventBus in onCreate and
 * unregisters in onDestroy.
 */
package com.elvatra.lifepyramid.activity.user;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.databinding.ActivityRegisterBinding;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.elvatra.lifepyramid.factory.UserFactory;
import com.elvatra.lifepyramid.utils.CountdownUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterActivity extends BaseActivity {
	private ActivityRegisterBinding binding;
	private Button btn_code;
	/**
	 * url stays null until getabout succeeds; psw and mobile are fields because the registration
	 * callback reads them after onClick has returned.
	 */
	private String mobile, code, psw, surepsw, url;
	private EditText et_register_mobile;
	private TextView tv_ystk;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		binding = DataBindingUtil.setContentView(this,R.layout.activity_register);
		super.onCreate(savedInstanceState);
		initView();
		loadData();
		EventBus.getDefault().register(this);
	}

	private void loadData() {
		x.http().post(this, ConstHost.URL + "/index.php/app/yycontent/getabout",
				new ParamsMap(), new XCallback.XCallbackEntity<AboutEntity>() {
					@Override
					public void onFinished() {
					}

					@Override
					public void onSuccess(int code, String msg, AboutEntity data) {
						// Stores the agreement link that the ystk click passes to WebActivity.
						url = data.getAgreement();
					}

					@Override
					public TypeReference getTypeReference() {
						return new TypeReference<XResult<AboutEntity>>() {
						};
					}
				});
	}

	private void initView() {
		btn_code = (Button) findViewById(R.id.btn_code);
		et_register_mobile = (EditText) findViewById(R.id.et_register_mobile);
		tv_ystk = (TextView) findViewById(R.id.ystk);
		tv_ystk.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.button: // 注册
			mobile = et_register_mobile.getText().toString();
			code = binding.etRegisterCode.getText().toString();
			psw = binding.etRegisterPassword.getText().toString();
			surepsw = binding.etRegisterSurePassword.getText().toString();
			// The request is sent only when both password fields hold the same text; otherwise a
			// toast is shown and nothing is posted.
			if (psw.equals(surepsw)) {
				ParamsMap paramsMap = new ParamsMap();
				paramsMap.put("number", mobile);
				paramsMap.put("captcha", code);
				paramsMap.put("password", psw);
				x.http().post(this,
						ConstHost.URL + "/index.php/app/yyapp/phoneregister",
						paramsMap,
						new XCallback.XCallbackEntity<UserInfoEntity>() {
							@Override
							public void onFinished() {
							}

							@Override
							public void onSuccess(int code, String msg,
									UserInfoEntity data) {
								// The server message is shown whatever the code, so failures come
								// back through this same toast.
								XToastUtil.showToast(RegisterActivity.this, msg);
								if (code == 0) {
									// uid and token are copied onto the object from getUserInfo,
									// then data gets the locally typed psw before it is passed to
									// setUserInfo.
									x.user().getUserInfo().uid = data.uid;
									x.user().getUserInfo().token = data.token;
									data.password = psw;
									x.user().setUserInfo(data);
									// 调用保存方法,并传入参数
									SharedPreferences mySharedPreferences = getSharedPreferences(
											"userinfo",
											Activity.MODE_PRIVATE);
									// 实例化SharedPreferences.Editor对象
									SharedPreferences.Editor editor = mySharedPreferences
											.edit();
									// 用putString的方法保存数据
									editor.putString("username", mobile);
									// Only the mobile number is kept as username, and any stored
									// password entry is deleted; commit writes synchronously.
									editor.remove("password");
									// 提交当前数据
									editor.commit();
									Intent intent = new Intent(
											RegisterActivity.this,
											MainActivity.class);
									startActivity(intent);
									finish();
								}
							}

							@Override
							public TypeReference getTypeReference() {
								return new TypeReference<XResult<UserInfoEntity>>() {
								};
							}
						});
			} else {
				XToastUtil.showToast(this, "两次密码不一致");
			}
			break;
		case R.id.btn_code:
			mobile = et_register_mobile.getText().toString();
			// Each tap builds a new CountdownUtil around btn_code and hands it to sendSmsCode with
			// the current mobile text.
			UserFactory.sendSmsCode(this, mobile, new CountdownUtil(btn_code,
					getString(R.string.sendSmsCode)));
			break;
		case R.id.ystk:
			startActivity(new Intent(this, WebActivity.class).putExtra("url",
					url).putExtra("title", "用户协议"));
			break;
		default:
			break;
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(UserInfoEntity userInfoEntity) {

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the register call in onCreate, so the bus stops delivering to this destroyed
		// activity.
		EventBus.getDefault().unregister(this);
	}
}
