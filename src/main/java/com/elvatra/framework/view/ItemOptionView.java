/*
 * Builds a horizontal row of three TextViews in code: a title, a weighted content field and a gray
 * arrow. Their texts come from the styleable attributes. getContent and setContent give access to
 * the content field only.
 */
package com.elvatra.framework.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;

/**
 * A row "title ... content ›" built in code; attributes app:title, app:content and app:hint.
 * The row itself takes the clicks (its children are not clickable).
 */
public class ItemOptionView extends LinearLayout {
    private final TextView content;

    public ItemOptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 12 dp in pixels, e.g. 24 px at density 2.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        // The default padding applies only when the XML set no padding on any side.
        if (getPaddingLeft() + getPaddingTop() + getPaddingRight() + getPaddingBottom() == 0) {
            setPadding(pad, pad, pad, pad);
        }
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ItemOptionView);
        TextView title = new TextView(context);
        title.setText(a.getString(R.styleable.ItemOptionView_title));
        content = new TextView(context);
        content.setText(a.getString(R.styleable.ItemOptionView_content));
        content.setHint(a.getString(R.styleable.ItemOptionView_hint));
        // Recycled after all three attributes have been read.
        a.recycle();
        content.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);
        content.setPadding(pad, 0, pad / 2, 0);
        TextView arrow = new TextView(context);
        arrow.setText("›");
        arrow.setTextColor(Color.GRAY);
        addView(title, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Zero width with weight 1 lets the content take all the space left between the title and
        // the arrow.
        addView(content, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(arrow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Exposes the view itself, for styling beyond the text.
     */
    public TextView getContent() {
        return content;
    }

    public void setContent(CharSequence text) {
        content.setText(text);
    }
}
