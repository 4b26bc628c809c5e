// Stand-in for the sign_calender library's DatePicker: a drawn month calendar; a tapped day is reported as "y-M-d", the header arrows change month.
package com.test.sign_calender;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Calendar;

public class DatePicker extends View {
    public interface OnDatePickedListener {
        void onDatePicked(String date);
    }

    private static final String WEEK = "日一二三四五六";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint decorPaint = new Paint();
    private int year;
    private int month;
    private String picked;
    private DPMode mode = DPMode.NONE;
    private boolean holidayDisplay;
    private DPDecor decor;
    private OnDatePickedListener onDatePickedListener;

    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMode(DPMode mode) {
        this.mode = mode;
    }

    /** No festival data in this stand-in. */
    public void setFestivalDisplay(boolean display) {
    }

    /** Weekends are shown in red. */
    public void setHolidayDisplay(boolean display) {
        holidayDisplay = display;
        invalidate();
    }

    /** No deferred-workday data in this stand-in. */
    public void setDeferredDisplay(boolean display) {
    }

    /** month is 1-based. */
    public void setDate(int year, int month) {
        this.year = year;
        this.month = month;
        invalidate();
    }

    public void setDPDecor(DPDecor decor) {
        this.decor = decor;
        invalidate();
    }

    public void setOnDatePickedListener(OnDatePickedListener listener) {
        onDatePickedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(width * 8 / 7, heightMeasureSpec));
    }

    /** Day 1 of the shown month. */
    private Calendar monthStart() {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        return c;
    }

    /** Day 1 of the shown month falls in this column (Sunday first). */
    private int firstColumn() {
        return monthStart().get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int daysInMonth() {
        return monthStart().getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int cw = getWidth() / 7;
        int ch = getHeight() / 8;
        paint.setTextSize(ch * 0.4f);
        paint.setColor(Color.DKGRAY);
        float base = (ch + paint.getTextSize()) / 2 - paint.descent() / 2;
        canvas.drawText("‹", cw / 2f, base, paint);
        canvas.drawText(year + "年" + month + "月", getWidth() / 2f, base, paint);
        canvas.drawText("›", getWidth() - cw / 2f, base, paint);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(WEEK.substring(col, col + 1), cw * col + cw / 2f, ch + base, paint);
        }
        int first = firstColumn(), days = daysInMonth();
        for (int day = 1; day <= days; day++) {
            int col = (first + day - 1) % 7;
            int row = (first + day - 1) / 7 + 2;
            Rect rect = new Rect(cw * col, ch * row, cw * (col + 1), ch * (row + 1));
            if (decor != null && DPCManager.getInstance().isDecorBG(year, month, day)) {
                decor.drawDecorBG(canvas, rect, decorPaint);
            }
            if ((year + "-" + month + "-" + day).equals(picked)) {
                paint.setColor(0x552E7D32);
                canvas.drawCircle(rect.exactCenterX(), rect.exactCenterY(), Math.min(cw, ch) * 0.45f, paint);
            }
            paint.setColor(holidayDisplay && (col == 0 || col == 6) ? Color.RED : Color.DKGRAY);
            canvas.drawText(String.valueOf(day), rect.exactCenterX(), rect.top + base, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        int col = (int) (event.getX() / (getWidth() / 7));
        int row = (int) (event.getY() / (getHeight() / 8));
        if (row == 0 && (col == 0 || col == 6)) {
            Calendar c = monthStart();
            c.add(Calendar.MONTH, col == 0 ? -1 : 1);
            setDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1);
        } else if (row >= 2 && mode == DPMode.SINGLE) {
            int day = (row - 2) * 7 + col - firstColumn() + 1;
            if (day >= 1 && day <= daysInMonth()) {
                picked = year + "-" + month + "-" + day;
                invalidate();
                if (onDatePickedListener != null) {
                    onDatePickedListener.onDatePicked(picked);
                }
            }
        }
        return true;
    }
}
