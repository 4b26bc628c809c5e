/*
 * Builds its three cells in code and keeps the count in number, which setCurrentNumber writes
 * together with the middle cell's text so both stay in step. Clicks on the outer cells go through
 * onClick, which updates the count first and then calls the listener if one is set.
 */
package com.elvatra.lifepyramid.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量加减按钮: "-", the count and "+" in a row. The count never goes below 1, and the listener
 * hears about a change after the count has been updated.
 */
public class NumberButton extends LinearLayout implements View.OnClickListener {

    private TextView sub, count, add;
    /**
     * Starts at 1 to match the "1" text of the middle cell.
     */
    private int number = 1;
    private OnWarnListener onWarnListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        sub = addCell("-");
        count = addCell("1");
        add = addCell("+");
        sub.setOnClickListener(this);
        add.setOnClickListener(this);
    }

    private TextView addCell(String text) {
        TextView textView = new TextView(getContext());
        int padding = (int) (8 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, 0, padding, 0);
        textView.setGravity(Gravity.CENTER);
        textView.setText(text);
        addView(textView);
        return textView;
    }

    public NumberButton setCurrentNumber(int number) {
        // Stores any value, including 0 or below; the floor of 1 is applied only by clicks.
        this.number = number;
        count.setText(number + "");
        return this;
    }

    public int getNumber() {
        return number;
    }

    public NumberButton setOnWarnListener(OnWarnListener onWarnListener) {
        this.onWarnListener = onWarnListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (v == add) {
            setCurrentNumber(number + 1);
            if (onWarnListener != null) {
                onWarnListener.onAddNum();
            }
        } else if (number > 1) {
            setCurrentNumber(number - 1);
            if (onWarnListener != null) {
                onWarnListener.onSubNum();
            }
        }
    }

    public interface OnWarnListener {
        void onWarningForInventory(int inventory);

        void onWarningForBuyMax(int max);

        void onAddNum();

        void onSubNum();
    }
}
