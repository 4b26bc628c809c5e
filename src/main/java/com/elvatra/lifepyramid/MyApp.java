/*
 * Application entry point that starts the third-party SDKs once per process: multidex, ShareSDK,
 * JPush, then the Hyphenate EaseUI chat layer. When EaseUI exposes a notifier, two providers are
 * installed: one builds each chat user's avatar URL and nickname, the other shapes notification
 * text and the intent opened when a notification is tapped. Any exception thrown during the EaseUI
 * setup is caught and dropped, so the remaining chat setup is skipped and the app still starts.
 */
package com.elvatra.lifepyramid;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.multidex.MultiDex;
import android.support.v4.app.NotificationCompat;

import cn.jpush.android.api.JPushInterface;
import cn.sharesdk.framework.ShareSDK;

import com.elvatra.framework.XApplication;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.activity.interact.ChatActivity;
import com.elvatra.lifepyramid.activity.user.LoginActivity;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMOptions;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.model.EaseNotifier;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class MyApp extends XApplication {
    private static MyApp myApp;
    SharedPreferences mySharedPreferences;

    @Override
    public void onCreate() {
        // MultiDex is installed before super.onCreate, so the base class's startup code can load
        // classes from secondary dex files.
        MultiDex.install(this);
        super.onCreate();
        myApp = this;
        x.action().add("login", LoginActivity.class);
        ShareSDK.initSDK(this);
        JPushInterface.setDebugMode(false);
        // Debug logging is switched off before init, so it is already off when the push service
        // starts.
        JPushInterface.init(this);
        EMOptions options = new EMOptions();
        // 自动接受好友邀请
        options.setAcceptInvitationAlways(true);
        try {
            EaseUI.getInstance().init(this, options);
            // Both providers are installed only when a notifier exists; without one, EaseUI runs
            // with its default user and notification info.
            if (EaseUI.getInstance().getNotifier() != null) {
                EaseUI.getInstance().setUserProfileProvider(new EaseUI.EaseUserProfileProvider() {

                    @Override
                    public EaseUser getUser(String username) {
                        //   获取到当前用户的实例 需要为EaseUser类或其子类， EaseUI 会使用其中的方法来设置用户头像和昵称
                        SharedPreferences mySharedPreferences = getSharedPreferences("name", Activity.MODE_PRIVATE);
                        EaseUser easeUser = new EaseUser(username);
                        // The username is appended to the query string exactly as given, with no
                        // encoding.
                        easeUser.setAvatar(ConstHost.URL + "/index.php/app/yymember/get_head_portrait?username=" + username);
                        // Nicknames come from the "name" preferences file keyed by username; an
                        // unknown user gets an empty nickname.
                        easeUser.setNickname(mySharedPreferences.getString(username, ""));
                        return easeUser;
                    }
                });
                // 关于必选通知参数的详细设置
                new NotificationCompat.Builder(this)
                        .setSmallIcon(this.getApplicationInfo().icon)// 设置小图标
                        .setWhen(System.currentTimeMillis()) // 计时器，一般显示通知时间
                        .setAutoCancel(true).setDefaults(Notification.DEFAULT_ALL);

                // 自定义通知
                EaseUI.getInstance().getNotifier().setNotificationInfoProvider(new EaseNotifier.EaseNotificationInfoProvider() {

                    @Override
                    public String getTitle(EMMessage message) {
                        return null;
                    }

                    @Override
                    public int getSmallIcon(EMMessage message) {
                        return 0;
                    }

                    @Override
                    public String getDisplayedText(EMMessage message) {
                        // The digest is a short text summary of the message; the app passes itself
                        // as the context.
                        String ticker = EaseCommonUtils.getMessageDigest(message, MyApp.this);
                        if (message.getType() == EMMessage.Type.TXT) {
                            // Only text messages are changed: any bracketed run of two or three
                            // characters, such as "[abc]", becomes "[表情]", so "hi [ab]" is shown
                            // as "hi [表情]".
                            ticker = ticker.replaceAll("\\[.{2,3}\\]", "[表情]");
                        }
                        // Prefixes the sender id, so a message from user42 shows as "user42: "
                        // followed by the summary.
                        return message.getFrom() + ": " + ticker;
                    }

                    @Override
                    public String getLatestText(EMMessage message, int fromUsersNum, int messageNum) {
                        return null;
                    }

                    @Override
                    public Intent getLaunchIntent(EMMessage message) {
                        // 设置点击通知栏跳转事件
                        Intent intent = new Intent(MyApp.this, ChatActivity.class);
                        // ChatActivity gets the sender as userId and the message's user name as
                        // name, which opens the conversation that raised the notification.
                        intent.putExtra("userId", message.getFrom());
                        intent.putExtra("name", message.getUserName());
                        return intent;
                    }
                });
            }
        } catch (Exception e) {

        }
    }
}
