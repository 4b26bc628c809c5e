/*
 * Shows the current month in a single-choice calendar whose decorated cells get a centered bitmap,
 * and routes each picked date by comparing it with the recorded date strings held in tmp. tmp
 * starts as the intent's "list" extra and is handed to DPCManager when the calendar is built.
 * onResume then replaces it with the list that MainActivity.loadData fills, and the pick listener
 * reads the field again on each pick. A recorded date opens DialogActivity, while an empty list or
 * an unrecorded today opens QuestionnaireActivity.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.MainActivity;
import com.elvatra.lifepyramid.activity.fitness.QuestionnaireActivity;
import com.elvatra.lifepyramid.activity.input.DialogActivity;
import com.elvatra.lifepyramid.databinding.ActivityHealMannagerBinding;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.test.sign_calender.DPCManager;
import com.test.sign_calender.DPDecor;
import com.test.sign_calender.DPMode;
import com.test.sign_calender.DatePicker;
import com.test.sign_calender.DatePicker2;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 健身管理
 */
public class HealMannagerActivity extends BaseActivity {
    /**
     * Picks are matched against this list with contains, so an entry counts only if it is exactly
     * the string the listener builds.
     */
    List<String> tmp;
    List<TimeEntity> timeEntity;
    private ActivityHealMannagerBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_heal_mannager);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        //接参赋值
        tmp = getIntent().getStringArrayListExtra("list");
        // myCalendar reads tmp, so it can run only after the extra has been assigned.
        myCalendar();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TitleEntity titleEntity) {
        };


    /**
     * 初始化日历
     *
     */
    private void myCalendar() {
        // The manager receives the list held at this moment; a later reassignment of tmp does not
        // reach it, since setDecorBG is called only here.
        DPCManager.getInstance().setDecorBG(tmp);
        DatePicker2 picker = findViewById(R.id.main_dp);
        picker.setMode(DPMode.SINGLE);
        picker.setFestivalDisplay(false);
        picker.setHolidayDisplay(true);
        picker.setDeferredDisplay(false);
        Calendar c = Calendar.getInstance();
        final int mYear = c.get(Calendar.YEAR); // 获取当前年份
        // Calendar.MONTH counts from 0, so in March it returns 2 and setDate receives 3.
        final int mMonth = c.get(Calendar.MONTH) + 1;// 获取当前月份

        picker.setDate(mYear, mMonth);
        picker.setDPDecor(new DPDecor() {
            @Override
            public void drawDecorBG(Canvas canvas, Rect rect, Paint paint) {
                //设置画笔颜色
                paint.setColor(Color.RED);
                paint.setAntiAlias(true);
                //获取bitmap对象
                InputStream is = getResources().openRawResource(R.mipmap.ic_hui);
                // The bitmap is decoded again on every drawDecorBG call and placed so its middle
                // meets the cell's middle: for centerX 50 and a width of 30 the left edge is at 50
                // - 15 = 35.
                Bitmap mBitmap = BitmapFactory.decodeStream(is);
                //设置bitmap的坐标
                canvas.drawBitmap(mBitmap, (float) (rect.centerX() - mBitmap.getWidth() / 2.0), (float) (rect.centerY() - mBitmap.getHeight() / 2.0),paint);
            }
        });

        // The month is two digits but the day is not padded, the same form as a picked date after
        // padding and as the recorded dates.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-d");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // today uses the same pattern as a padded pick, so equals can compare them below.
        final String today = formatter.format(curDate);
        picker.setOnDatePickedListener(new DatePicker.OnDatePickedListener() {
            @Override
            public void onDatePicked(String date) {
                                // A picked date with a one-digit month, e.g. "2020-3-15", gets a
                                // "0" inserted at index 5, giving "2020-03-15". Only the month
                                // position is padded.
                                if (date.indexOf("-", 5) == 6){
                                       StringBuilder stringBuilder = new StringBuilder(date);
                                        stringBuilder.insert(5  ,  "0");
                                        date = stringBuilder.toString();
                                    }
                                // With no recorded dates, every pick, whatever its date, opens the
                                // questionnaire.
                                if (tmp.size() == 0) {
                                    Intent intent = new Intent(HealMannagerActivity.this,QuestionnaireActivity.class);
                                    startActivity(intent);
                                }else {
                                        // A recorded date opens the dialog whether it lies in the
                                        // past, today or the future.
                                        if (tmp.contains(date)) {
                                            Intent intent = new Intent(HealMannagerActivity.this, DialogActivity.class);
                                            startActivity(intent);

                                        } else if (date.equals(today)) {
                                                // Only today reaches here unrecorded and so gets the
                                                // questionnaire; an unrecorded date other than today
                                                // falls through and starts nothing.
                                                if (tmp.contains(today)) {
                                                        Intent intent = new Intent(HealMannagerActivity.this, DialogActivity.class);
                                                        startActivity(intent);
                                                    }else {
                                                        Intent intent = new Intent(HealMannagerActivity.this,QuestionnaireActivity.class);
                                                        startActivity(intent);
                                                    }
                                        }
                                }

            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so this list replaces the intent list before
        // any pick is possible, while the decorations keep the earlier list.
        MainActivity mainActivity = new MainActivity();
        mainActivity.loadData();
        tmp = mainActivity.tmp;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with register in onCreate, so a destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

}
