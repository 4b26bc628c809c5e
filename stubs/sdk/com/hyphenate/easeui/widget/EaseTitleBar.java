// Stand-in for the EaseUI kit's EaseTitleBar: a back image and a centred title on a bar whose inner layout has the id root.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;

/**
 * Only a back image and a title, whereas EaseUI's title bar also has a right image with its own
 * click listener.
 */
public class EaseTitleBar extends RelativeLayout {
    private final ImageView leftImage;
    private final TextView titleView;

    public EaseTitleBar(Context context) {
        super(context);
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        RelativeLayout root = new RelativeLayout(context);
        root.setId(R.id.root);
        addView(root, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        leftImage = new ImageView(context);
        leftImage.setImageResource(R.mipmap.c1_fh);
        leftImage.setScaleType(ImageView.ScaleType.CENTER);
        root.addView(leftImage, new LayoutParams(height, height));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setTextSize(18);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        root.addView(titleView, lp);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(OnClickListener listener) {
        leftImage.setOnClickListener(listener);
    }
}
