/*
 * Builds the app's bottom-sheet dialogs: a photo source list, a two-choice confirm list, a share
 * panel, gender and sport pickers, and wheel pickers for a birth date and for a day with a
 * half-hour time range. The two list dialogs use the builder's item list. The others show an
 * AlertDialog, swap in a layout, look up its views into static fields, stretch the window to the
 * display width, and report back through a StringCallback, a Callback or an EventBus post. The
 * wheel fields are shared between methods, so setDay, setStartTime and setEndTime fill whichever
 * wheels the calling method last assigned.
 */
package com.elvatra.lifepyramid.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.system.email.Email;
import cn.sharesdk.system.text.ShortMessage;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.callback.StringCallback;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.widget.WheelView;
import com.wx.wheelview.widget.WheelView.Skin;
import com.yykj.mob.SharePlatformUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：Dialog格式封装
 */
public class DialogShow {

    /**
     * Maps list positions to actions: position 0 calls cameraUtils.camera() and position 1 calls
     * album(), so the entries in R.array.photo_arr must stay in that order. Any other position
     * does nothing.
     */
    public static void showAddPicAlert(final Activity context, final CameraUtils cameraUtils) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("设置头像");
        builder.setItems(R.array.photo_arr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        cameraUtils.camera();
                        break;
                    case 1:
                        cameraUtils.album();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Reports the picked item as a code string rather than its text: "1" for the first entry of
     * R.array.sure_arr and "2" for the second.
     */
    public static void showSele(final Activity context, final StringCallback callback) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("是否确认收货");
        builder.setItems(R.array.sure_arr, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        callback.onSuccess("1");
                        builder.create().dismiss();
                        break;
                    case 1:
                        callback.onSuccess("2");
                        builder.create().dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        builder.create().show();
    }

    /**
     * Share-panel rows, reassigned on every share() call so they point at the most recently opened
     * panel.
     */
    protected static LinearLayout btMsg;
    protected static LinearLayout btWechat;
    protected static LinearLayout btWechatmoments;
    protected static LinearLayout btQq;
    protected static LinearLayout btQzone;
    protected static LinearLayout btSina;
    protected static LinearLayout btEmail;

    /**
     * 分享
     */
    public static void share(final Activity context, final String title, final String pic, final String content, final String url, final String img) {
        // show() runs before setContentView because the AlertDialog builds its own content the
        // first time it is shown, and that content would otherwise replace dialog_share.
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_share);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);

        btWechat = (LinearLayout) window.findViewById(R.id.bt_wechat);
        btWechatmoments = (LinearLayout) window
                .findViewById(R.id.bt_wechatmoments);
        btQq = (LinearLayout) window.findViewById(R.id.bt_qq);
        btQzone = (LinearLayout) window.findViewById(R.id.bt_qzone);
        btEmail = (LinearLayout) window.findViewById(R.id.bt_email);
        quxiao = (TextView) window.findViewById(R.id.quxiao);
        btMsg = (LinearLayout) window.findViewById(R.id.bt_msg);
        // Sets the window width to the full display width so the bottom-gravity panel spans the
        // screen; the same width setup recurs in every layout-based dialog below.
        WindowManager windowManager = context.getWindowManager();
        android.view.Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        alertDialog.getWindow().setAttributes(lp);

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        btQq.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The argument order differs from share()'s own signature: showShare receives
                // title, url, pic, img, content, so url moves ahead of pic and content moves last.
                // Tapping a platform leaves the panel open; only quxiao dismisses it.
                SharePlatformUtils.showShare(context, QQ.NAME, title, url, pic,
                        img, content);
            }
        });
        btQzone.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharePlatformUtils.showShare(context, QZone.NAME, title, url,
                        pic, img, content);
            }
        });
        btWechat.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharePlatformUtils.showShare(context, Wechat.NAME, title, url,
                        pic, img, content);
            }
        });
        btWechatmoments.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharePlatformUtils.showShare(context, WechatMoments.NAME,
                        title, url, pic, img, content);
            }
        });
        btMsg.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharePlatformUtils.showShare(context, ShortMessage.NAME, title,
                        url, pic, img, content);
            }
        });
        btEmail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SharePlatformUtils.showShare(context, Email.NAME, title, url,
                        pic, img, content);
            }
        });
    }

    /**
     * Gender dialog views; quxiao is the share panel's cancel text, declared beside these but set
     * only in share().
     */
    static TextView cancle;
    static TextView man;
    static TextView woman;
    private static TextView quxiao;

    /**
     * 选择性别
     */
    public static void sex(final Activity context, final StringCallback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_sex);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);

        cancle = (TextView) window.findViewById(R.id.cancle);
        man = (TextView) window.findViewById(R.id.man);
        woman = (TextView) window.findViewById(R.id.woman);

        WindowManager windowManager = context.getWindowManager();
        android.view.Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);

        man.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The literal text for male or female is passed back, not a code, so callers
                // receive exactly "男" or "女"; cancel dismisses without calling back.
                callback.onSuccess("男");
                alertDialog.dismiss();
            }
        });
        woman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSuccess("女");
                alertDialog.dismiss();
            }
        });
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }



    /**
     * The sport dialog's own cancel and confirm views, kept separate from cancle so that opening
     * this dialog does not overwrite the gender dialog's fields.
     */
    static TextView yd_cancle;
    static TextView yd_sure;

    /**
     * 选择喜欢的运动
     */
    public static void yundong(final Activity context, final StringCallback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.dialog_yundong);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);

        yd_cancle = (TextView) window.findViewById(R.id.cancle);
        yd_sure = (TextView) window.findViewById(R.id.sure);

        WindowManager windowManager = context.getWindowManager();
        android.view.Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        alertDialog.getWindow().setAttributes(lp);

        yd_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a fixed confirmation string is returned and nothing in dialog_yundong is
                // read, so callers learn that the user confirmed, not what was chosen.
                callback.onSuccess("确定");
                alertDialog.dismiss();
            }
        });
        yd_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Wheels for the birth-date dialog. sure is also reused by both time pickers, and timeEntity
     * is replaced with a fresh instance on each age() call before its confirm listener reads it.
     */
    static WheelView year;
    static WheelView month;
    static WheelView mday;
    static Button mSure;
    private static Button sure;
    static TimeEntity timeEntity;

    /**
     * 选择年龄
     */
    public static void age(final Activity context, final Callback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        timeEntity = new TimeEntity();
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.activity_select_timee);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        year = (WheelView) window.findViewById(R.id.day);
        month = (WheelView) window.findViewById(R.id.start_time);
        mday = (WheelView) window.findViewById(R.id.end_time);
        sure = (Button) window.findViewById(R.id.btn_sure);
        // Values are read at click time, so the items shown when the button is pressed are
        // returned with their suffixes kept, e.g. "1990年", "5月", "20日".
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectedYear = (String) year.getSelectionItem();
                String selectedMonth = (String) month.getSelectionItem();
                String selectedDay = (String) mday.getSelectionItem();
                timeEntity.setDays(selectedDay);
                timeEntity.setMonth(selectedMonth);
                timeEntity.setYear(selectedYear);
                callback.onSuccess(timeEntity);
                alertDialog.dismiss();
            }
        });
        //年
        List<String> list = new ArrayList<>();
        // Years 1960 through 2016 inclusive, 57 entries.
        for (int i = 1960; i < 2017; i++) {
            list.add(i + "年");
        }
        year.setWheelAdapter(new ArrayWheelAdapter(context));
        year.setSkin(Skin.Holo);
        year.setWheelData(list);

        //月
        List<String> list1 = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            list1.add(i + "月");
        }
        month.setWheelAdapter(new ArrayWheelAdapter(context));
        month.setSkin(Skin.Holo);
        month.setWheelData(list1);
        List<String> list2 = new ArrayList<>();

        //日
        for (int i = 1; i < 32; i++) {
            list2.add(i + "日");
        }
        mday.setWheelAdapter(new ArrayWheelAdapter(context));
        mday.setSkin(Skin.Holo);
        mday.setWheelData(list2);

        WindowManager windowManager = context.getWindowManager();
        android.view.Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        alertDialog.getWindow().setAttributes(lp);
    }

    //时间选择器
    static WheelView day;
    static WheelView start_time;
    static WheelView end_time;

    /**
     * data is a comma-separated string whose first element setDay drops; the result goes out
     * through EventBus as an EventEntity of type TIME, not through a callback.
     */
    public static void selecttime(final Activity context, String data) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.activity_select_time);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        // These assignments must come before setDay, setStartTime and setEndTime run, because
        // those helpers fill the static wheels rather than taking them as arguments.
        day = (WheelView) window.findViewById(R.id.day);
        start_time = (WheelView) window.findViewById(R.id.start_time);
        end_time = (WheelView) window.findViewById(R.id.end_time);
        sure = (Button) window.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeEntity timeEntity = new TimeEntity();
                timeEntity.setDay((String) day.getSelectionItem());
                String st = (String)start_time.getSelectionItem();
                String et = (String)end_time.getSelectionItem();
                // An end equal to or earlier than the start, such as 9:00 to 8:30, is rejected.
                // The hours are not zero-padded, so the shorter text is the earlier time.
                if (st.length() > et.length() || (st.length() == et.length() && st.compareTo(et) >= 0)){
                    XToastUtil.showToast(context,"请输入正确时间");
                }else {
                    timeEntity.setStart_time((String) start_time.getSelectionItem());
                    timeEntity.setEnd_time((String) end_time.getSelectionItem());
                    // Subscribers to EventEntity.TIME receive the day, start and end text. A
                    // rejected range posts nothing and keeps the dialog open so the user can pick
                    // again.
                    EventEntity eventEntity = new EventEntity(EventEntity.TIME, timeEntity);
                    EventBus.getDefault().post(eventEntity);
                    alertDialog.dismiss();
                }
            }
        });
        //日
        setDay(context,data);
        //开始时间，按半小时
        setStartTime(context);
        //结束时间，按半小时
        setEndTime(context);
        WindowManager windowManager = context.getWindowManager();
        android.view.Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        alertDialog.getWindow().setAttributes(lp);
    }

    /**
     * The same half-hour range picker without a day wheel: the TimeEntity carries only start and
     * end times and goes straight to callback.
     */
    public static void selecttimee(final Activity context, String data, final Callback callback) {
        final AlertDialog alertDialog = new AlertDialog.Builder(context).create();
        alertDialog.show();
        final Window window = alertDialog.getWindow();
        window.setContentView(R.layout.activity_select_timeee);
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.mystyle);
        day = (WheelView) window.findViewById(R.id.day);
        start_time = (WheelView) window.findViewById(R.id.start_time);
        end_time = (WheelView) window.findViewById(R.id.end_time);
        sure = (Button) window.findViewById(R.id.btn_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TimeEntity timeEntity = new TimeEntity();
                String st = (String)start_time.getSelectionItem();
                String et = (String)end_time.getSelectionItem();
                // Worked cases: start "9:30" and end "10:00" have lengths 4 and 5, so the range is
                // accepted; "10:00" to "9:30" has the longer start and is rejected; "9:00" to
                // "9:30" share a length, compare as text and are accepted.
                if (st.length() > et.length() || (st.length() == et.length() && st.compareTo(et) >= 0)){
                    XToastUtil.showToast(context,"请输入正确时间");
                }else {
                    timeEntity.setStart_time((String) start_time.getSelectionItem());
                    timeEntity.setEnd_time((String) end_time.getSelectionItem());
                    callback.onSuccess(timeEntity);
                    alertDialog.dismiss();
                }
            }
        });
        //开始时间，按半小时
        setStartTime(context);
        //结束时间，按半小时
        setEndTime(context);
        WindowManager windowManager = context.getWindowManager();
        android.view.Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = alertDialog.getWindow().getAttributes();
        lp.width = display.getWidth(); //设置宽度
        alertDialog.getWindow().setAttributes(lp);
    }


    //获取日，跳过第一项
    private static void setDay(Activity context,String data) {
        // Every element after the first becomes a wheel entry, so "a,b,c" gives entries b and c,
        // and a string with no comma gives an empty wheel.
        List<String> list = new ArrayList<>();
        String[] ss = data.split(",");
        for (int i = 1; i < ss.length; i++) {
            list.add(ss[i]);
        }
        day.setWheelAdapter(new ArrayWheelAdapter(context));
        day.setSkin(Skin.Holo);
        day.setWheelData(list);
    }


    //获取小时
    public static void setStartTime(Activity context) {
        // 48 entries from "0:00" to "23:30" in half-hour steps; the unpadded hours are what the
        // length check in both confirm handlers relies on.
        List<String> list1 = new ArrayList<>();
        for (int i = 0; i < 24; i++) {
            list1.add(i + ":00");
            list1.add(i + ":30");
        }
        start_time.setWheelAdapter(new ArrayWheelAdapter(context));
        start_time.setSkin(Skin.Holo);
        start_time.setWheelData(list1);
    }

     /**
      * Builds the same 48-entry list for the end wheel; it must keep the same text format as
      * setStartTime for the start-before-end comparison to hold.
      */
     public static void setEndTime(Activity context){

         List<String> list3  = new ArrayList<>();
         for (int i=0;i<24;i++){
             list3.add(i+":00");
             list3.add(i+":30");
         }
         end_time.setWheelAdapter(new ArrayWheelAdapter(context));
         end_time.setSkin(Skin.Holo);
         end_time.setWheelData(list3);


     }
}
