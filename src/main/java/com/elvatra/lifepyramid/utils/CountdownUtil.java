/*
 * Turns a TextView into a 60-second countdown once the callback reports true: the view is disabled
 * and shows the remaining seconds, then gets its original text back and is enabled again. A daemon
 * Timer decrements the counter every second off the UI thread and messages the Handler, which
 * updates the view on its own thread and cancels the Timer when the counter reaches zero.
 */
package com.elvatra.lifepyramid.utils;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.elvatra.lifepyramid.callback.Callback;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 倒计时工具
 */
public class CountdownUtil implements Callback<Boolean> {
    /**
     * 倒计时秒数
     */
    static final int COUNTDOWN = 60;

    TextView textView;
    String text;
    /**
     * 记录剩余时间
     */
    private int s;
    /**
     * 倒计时模板
     */
    String countdownTemplate = "%d";

    public CountdownUtil(TextView textView, String text) {
        this.textView = textView;
        this.text = text;
    }

    @Override
    public void onSuccess(Boolean result) {
        // Only true starts a countdown; false leaves the view as it is.
        if (result) {
            s = COUNTDOWN;
            textView.setText(s + "");
            textView.setEnabled(false);
            // A cancelled Timer and a scheduled task cannot be used again, so each countdown gets
            // a new Timer and a new task that runs timerTask.
            timer = new Timer(true);
            // The first tick comes after 1000 ms, then one every 1000 ms. Starting from 60, the
            // view reads 59 after one second and gets its text back after sixty seconds, when s
            // reaches 0.
            timer.schedule(new TimerTask() {
                public void run() {
                    timerTask.run();
                }
            }, 1000, 1000);
        }
    }

    Timer timer;

    /**
     * The no-argument Handler attaches to the Looper of the thread that creates this object, so
     * that thread must have one, such as the main thread.
     */
    final Handler handler = new Handler() {
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    if (s <= 0) {
                        // 停止Timer
                        textView.setText(text);
                        textView.setEnabled(true);
                        timer.cancel();
                        return;
                    }
                    // The template receives s as an int, so it needs a %d-style specifier; the
                    // start value in onSuccess is written directly, not through the template.
                    textView.setText(String.format(countdownTemplate, s));
                    break;
            }
        }
    };

    //时间减减
    TimerTask timerTask = new TimerTask() {
        public void run() {
            s--;
            Message message = new Message();
            message.what = 1;
            handler.sendMessage(message);
        }
    };

    @Override
    public void onFinished() {

    }

    /**
     * 设置倒计时模板
     * @param countdownTemplate
     */
    public void setCountdownTemplate(String countdownTemplate) {
        this.countdownTemplate = countdownTemplate;
    }
}
