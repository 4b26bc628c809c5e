/*
 * The app's home screen. On creation it starts several server requests for banner images, the
 * member's role status, examination times and friend names, and it logs in to the chat server;
 * most of these run again on every resume. Each request callback only fills fields, and the taps
 * read those fields later. The field current holds the active role (1, 2 or 3). It decides which
 * screen the toolbar button and the service tile open, and it changes only through the role popup.
 * Leaving the screen with back needs two presses within 2000 ms.
 */
package com.elvatra.lifepyramid.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.Toolbar;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.EcologicalFarmActivity;
import com.elvatra.lifepyramid.activity.deal.HealMannagerActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceItemsActivity;
import com.elvatra.lifepyramid.activity.deal.online.OnlineServiceActivity;
import com.elvatra.lifepyramid.activity.fitness.CustomHealthActivity;
import com.elvatra.lifepyramid.activity.fitness.MedicineActivity;
import com.elvatra.lifepyramid.activity.interact.MemberHomeActivity;
import com.elvatra.lifepyramid.activity.user.JsMessageActivity;
import com.elvatra.lifepyramid.activity.user.MessageActivity;
import com.elvatra.lifepyramid.activity.user.MyActivity;
import com.elvatra.lifepyramid.activity.user.MyJsActivity;
import com.elvatra.lifepyramid.activity.user.MyYsActivity;
import com.elvatra.lifepyramid.databinding.ActivityMainBinding;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.entity.UserStatusEntity;
import com.elvatra.lifepyramid.sample.XSlidingPlayView;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.util.LogUtil;

public class MainActivity extends BaseActivity {

    /**
     * Check marks inside the role popup. Exactly one is made visible to match current each time
     * the popup opens.
     */
    private ImageView img1,img2,img3;
    /**
     * 1 is the ordinary user, 2 the technician and 3 the doctor, as the switch toasts in onClick
     * name them. It starts at 1 on every creation and is never read back from preferences.
     */
    private int current = 1;
    PopupWindow mPopupWindow;
    protected Toolbar toolbar;
    LinearLayout ll;
    private RelativeLayout pt,ys,js;
    /**
     * Set by the first back press and cleared by mHandler 2000 ms later. It decides whether a back
     * press exits.
     */
    private boolean isExit;
    private String pic_banner;
    /**
     * Stays null until a banner request succeeds. getImage's onFinished uses that to decide
     * whether to build slides.
     */
    private String[] pic;
    SharedPreferences user_sp;
    /**
     * js_status and ys_status gate switching to role 2 and role 3. Only the value 3 allows the
     * switch. Any other value shows the matching *_status_msg instead.
     */
    private int ys_status;
    private int js_status;
    private String ys_status_msg;
    private String js_status_msg;
    private ActivityMainBinding binding;
    String username;
    String password;
    /**
     * add_time values from loadData, passed to the health manager screen. Each loadData call
     * replaces it with a new empty list, so a tap before the response arrives sends an empty list.
     */
    public List<String> tmp;
    private View lll;
    XSlidingPlayView xSlidingPlayView;
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Any delayed message closes the double-press window opened in onBackPressed.
            isExit = false;
        }

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_main);
        super.onCreate(savedInstanceState);
        xSlidingPlayView = (XSlidingPlayView) findViewById(R.id.xSlidingPlayView);
        ll = (LinearLayout) findViewById(R.id.ll);
        // Anchor view under which the role popup drops down.
        lll = this.findViewById(R.id.lll);
        // Registered here and unregistered only in helloEventBus. While it stays registered, every
        // AboutEntity posted on the default bus reaches helloEventBus.
        EventBus.getDefault().register(this);
        // Persists role "1" on every creation so the stored role matches current, which also
        // restarts at 1.
        user_sp = getSharedPreferences("user_status", MODE_PRIVATE);
        SharedPreferences.Editor editor = user_sp.edit();
        editor.putString("user_status", "1");
        editor.commit();
        // The requests are asynchronous, so their callbacks can arrive in any order. onResume
        // always follows onCreate, so on first launch the status, examination, friend and chat
        // login calls each run twice.
        getImage();
        Login();
        setLeft();
        loadData();
        getUserStatus();
        getFriend();
    }

    private void getFriend()
    {
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/getmyfriends", new ParamsMap(), new XCallback.XCallbackEntity<XPage<FriendEntity>>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int resultCode, String resultMessage, XPage<FriendEntity> data) {
                // Only on result code 0 are names stored. Each friend's display name is written
                // under their username in the "name" preferences. Existing keys are overwritten,
                // and entries for users no longer returned are never removed.
                if (resultCode == 0) {
                    SharedPreferences sharedPreferences = getSharedPreferences("name", Context.MODE_PRIVATE); //私有数据

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    for (FriendEntity temp : data.getData()){
                        editor.putString(temp.getUsername(), temp.getName());
                    }
                    editor.commit();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<FriendEntity>>>() {};
            }
        });
    }
    /**
     * Leaves the bus, re-posts the same AboutEntity on it and then finishes. The re-post no longer
     * reaches this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(AboutEntity message) {

        EventBus.getDefault().unregister(this);
        EventBus.getDefault().post(message);

        finish();

    }
    /**
     * Fetches the banner list. onFinished also fires on failure, so setPlay runs only once pic
     * has been set.
     */
    private void getImage()
    {
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/getabout", new ParamsMap(), new XCallback.XCallbackEntity<AboutEntity>() {

            @Override
            public void onFinished() {
                if (pic != null) {
                    setPlay();
                }
            }

            @Override
            public void onSuccess(int resultCode, String resultMessage, AboutEntity data) {
                if (resultCode == 0) {
                    pic_banner = data.getBanner();
                    // Splits the comma-separated banner string into image URLs. For example,
                    // "a.jpg,b.jpg" gives two slides, and a string with no comma gives one.
                    pic = pic_banner.split(",");
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<AboutEntity>>() {};
            }
        });
    }
    private void getUserStatus()
    {
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/getmemberstatus", new ParamsMap(), new XCallback.XCallbackEntity<UserStatusEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int resultCode, String resultMessage, UserStatusEntity data) {
                // On a non-zero result code the previous status values stay. Before the first
                // success they are 0, so both role switches are refused.
                if (resultCode == 0) {
                    js_status = data.getJs_status();
                    ys_status = data.getYs_status();
                    js_status_msg = data.getJs_status_msg();
                    ys_status_msg = data.getYs_status_msg();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<UserStatusEntity>>() {};
            }
        });
    }
    /**
     * Logs in to the chat server with the username saved in "userinfo" and the password typed at
     * login or registration, which is kept in memory only. It is skipped when either value is
     * empty. onResume calls it again on every return to this screen.
     */
    private void Login()
    {
        SharedPreferences mySharedPreferences2= getSharedPreferences("userinfo",Context.MODE_PRIVATE);
        username = mySharedPreferences2.getString("username","");
        password = x.user().getUserInfo().password;
        if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(password))
        {
            EMClient.getInstance().login(username, password, new EMCallBack() {//回调
                @Override
                public void onSuccess() {
                    //登录成功后需要首先执行下面这一句代码
                    EMClient.getInstance().groupManager().loadAllGroups();
                    // Chat groups and conversations are loaded from local storage only after a
                    // successful login.
                    EMClient.getInstance().chatManager().loadAllConversations();

                    LogUtil.d("登录聊天服务器成功！");
                }

                @Override
                public void onProgress(int progress, String status) {

                }

                @Override
                public void onError(int code, String message) {
                    LogUtil.d("登录聊天服务器失败！");
                }
            });

        }
    }
    public void loadData()
    {
        // A fresh list per call, so repeated resumes never append duplicates to the old list.
        tmp = new ArrayList<String>();
        x.http().get(this, ConstHost.URL+"/index.php/app/yymember/listexamination", new ParamsMap(), new XCallback.XCallbackEntity<List<TimeEntity>>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int resultCode, String resultMessage, List<TimeEntity> data) {
                if (resultCode == 0)
                {
                    // Times are appended in the order the server returns them.
                    for(TimeEntity time : data){
                        tmp.add(time.getAdd_time());
                    }

                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<TimeEntity>>>() {};
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
        getUserStatus();
        Login();
        loadData();
        getFriend();
        // Registers the user's uid, as a string, as the push alias on every resume. The result
        // callback ignores the outcome.
        JPushInterface.setAlias(this, x.user().getUserInfo().uid + "", new TagAliasCallback() {
            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });

    }

    private void setLeft() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            // SRC_ATOP tints the icon's opaque pixels white while keeping its shape.
            Drawable upArrow = getResources().getDrawable(R.mipmap.sy_wd);
            upArrow.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);//左边home按钮
            getSupportActionBar().setHomeAsUpIndicator(upArrow);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);//启用左侧按钮
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The home button opens the profile screen of the active role. Role 2 and role 3
                // each have their own screen, and any other value falls back to MyActivity.
                if (current == 2)
                {
                    startActivity(new Intent(MainActivity.this,MyJsActivity.class));
                }
                else if (current == 3)
                {
                    startActivity(new Intent(MainActivity.this,MyYsActivity.class));
                }
                else
                    startActivity(new Intent(MainActivity.this,MyActivity.class));

            }
        });
    }


    /**
     * Builds one page per banner URL, using the dot drawables as the page indicator. It is called
     * from getImage's onFinished only when pic is set.
     */
    private void setPlay() {
        xSlidingPlayView.setNavPageResources(R.drawable.bg_circle_colorprimary, R.drawable.xy_circle_red_gray);
        xSlidingPlayView.setNavHorizontalGravity(Gravity.CENTER);
        xSlidingPlayView.startPlay();
        // For example, three URLs in pic inflate three item views, each binding one image.
        for (int i = 0;i<pic.length;i++) {
            View mPlayView = LayoutInflater.from(this).inflate(R.layout.xy_play_view_item, null);
            SimpleDraweeView mPlayImage = (SimpleDraweeView)mPlayView.findViewById(R.id.mPlayImage);
            ImageUtil.bindImage(mPlayImage, pic[i]);
            xSlidingPlayView.addView(mPlayView);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.dzjk://定制健康
                // The same screen serves three tiles. It tells them apart by the type extra "1",
                // "2" or "3".
                startActivity(new Intent(this, CustomHealthActivity.class).putExtra("type","1"));

                break;
            case R.id.jkgj://健康管家
                // The cast holds because loadData always creates tmp as an ArrayList.
                startActivity(new Intent(this, HealMannagerActivity.class).putStringArrayListExtra("list", (ArrayList<String>) tmp));
                break;
            case R.id.jkgl://健康管理
                startActivity(new Intent(this, CustomHealthActivity.class).putExtra("type","2"));
                break;
            case R.id.kfhd://客服互动
                // Role 1 opens the ordinary message screen. Roles 2 and 3 share JsMessageActivity,
                // which receives the role number as its user_status extra.
                if (current == 1)
                    startActivity(new Intent(this, MessageActivity.class));
                else if (current == 2)
                {
                    startActivity(new Intent(this, JsMessageActivity.class).putExtra("user_status","2"));
                }
                else
                    startActivity(new Intent(this, JsMessageActivity.class).putExtra("user_status","3"));
                break;
            case R.id.hyzj://会员之家
                startActivity(new Intent(this, MemberHomeActivity.class));
                break;
            case R.id.stlc://生态有机农场
                startActivity(new Intent(this, EcologicalFarmActivity.class));
                break;
            case R.id.fwxm://服务项目
                startActivity(new Intent(this, ServiceItemsActivity.class));
                break;
            case R.id.yygd://营养馆
                startActivity(new Intent(this,MedicineActivity.class));
                break;
            case R.id.jkzl://健康资料
                startActivity(new Intent(this,CustomHealthActivity.class).putExtra("type","3"));
                break;
            case R.id.zxfw://在线服务
                startActivity(new Intent(this, OnlineServiceActivity.class));
                break;
            case R.id.js:
                // The technician entry in the popup. If role 2 is already active, it only
                // dismisses the popup. Otherwise it sets current to 2 and persists "2". When the
                // status is not 3, the server's message is shown and the popup stays open.
                if (js_status == 3)
                {
                    if(current == 2)
                    {
                        XToastUtil.showToast(this,"当前已为技师用户");
                        mPopupWindow.dismiss();
                    }
                    else
                    {
                        XToastUtil.showToast(this,"切换成功");
                        mPopupWindow.dismiss();
                        current = 2;
                        user_sp = getSharedPreferences("user_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = user_sp.edit();
                        editor.putString("user_status", "2");
                        editor.commit();
                    }

                }
                else  XToastUtil.showToast(this,js_status_msg);
                break;
            case R.id.pt:
                // Switching back to the ordinary role needs no status check.
                if (current == 1)
                {
                    XToastUtil.showToast(this,"当前已为普通用户");
                    mPopupWindow.dismiss();
                }
                else
                {
                    XToastUtil.showToast(this,"切换成功");
                    mPopupWindow.dismiss();
                    current = 1;
                    user_sp = getSharedPreferences("user_status", MODE_PRIVATE);
                    SharedPreferences.Editor editor = user_sp.edit();
                    editor.putString("user_status", "1");
                    editor.commit();
                }
                break;
            case R.id.ys:
                // Mirrors the technician case, using ys_status, role 3 and the stored value "3".
                if (ys_status == 3)
                {
                    if(current == 3)
                    {
                        XToastUtil.showToast(this,"当前已为医生用户");
                        mPopupWindow.dismiss();
                    }
                    else
                    {
                        XToastUtil.showToast(this,"切换成功");
                        mPopupWindow.dismiss();
                        current = 3;
                        user_sp = getSharedPreferences("user_status", MODE_PRIVATE);
                        SharedPreferences.Editor editor = user_sp.edit();
                        editor.putString("user_status", "3");
                        editor.commit();
                    }

                }
                else  XToastUtil.showToast(this,ys_status_msg);
                break;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.titlebar_share) {

            // A new popup view is built on every tap. Its three entries send clicks to this
            // activity's onClick, which switches on their ids.
            View popupView = getLayoutInflater().inflate(R.layout.pop_user, null);
            pt = (RelativeLayout)popupView.findViewById(R.id.pt);
            ys = (RelativeLayout)popupView.findViewById(R.id.ys);
            js = (RelativeLayout)popupView.findViewById(R.id.js);
            pt.setOnClickListener(this);
            ys.setOnClickListener(this);
            js.setOnClickListener(this);
            img1 = (ImageView) popupView.findViewById(R.id.img1);
            img2 = (ImageView) popupView.findViewById(R.id.img2);
            img3 = (ImageView) popupView.findViewById(R.id.img3);

            // The popup is focusable and touchable outside. Together with the background drawable,
            // this lets a tap outside dismiss it.
            mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            mPopupWindow.setTouchable(true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.colorPrimary));
            mPopupWindow.showAsDropDown(lll);
            // Shows only the check mark of the active role. Any value other than 1 or 2 marks the
            // third entry.
            if (current == 1)
            {
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.GONE);
            }
            else if(current == 2)
            {
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.VISIBLE);
                img3.setVisibility(View.GONE);
            }
            else
            {
                img1.setVisibility(View.GONE);
                img2.setVisibility(View.GONE);
                img3.setVisibility(View.VISIBLE);
            }
            // Returning true marks the share item as handled, so the superclass never sees it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        // Returning true makes the inflated menu appear.
        return true;
    }

    @Override
    public void onBackPressed() {
        // For example, presses at 0 s and 1.5 s exit. Presses at 0 s and 2.5 s only show the toast
        // again, because the delayed message has already cleared isExit.
        if (!isExit) {
            isExit = true;
            XToastUtil.showToast(this,"再按一次就退出了");
            // The message's what value is unused. Only its delivery after 2000 ms matters.
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
        }
    }
}
