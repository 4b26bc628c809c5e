/*
 * Footer holder whose view is built in code: a centered small spinner and a loading label. The
 * built view and the adapter go to XViewHolder.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The footer row, shown while more pages remain; binding it loads the next page.
 */
public class XLoadMoreHolder extends XViewHolder<Object> {

    public XLoadMoreHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        // The view is built in a static method because it must exist before the super call.
        super(build(parent.getContext()), adapter);
    }

    private static View build(Context context) {
        // 12 dp in pixels, used for the row padding and the gap between spinner and label.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(pad, pad, pad, pad);
        // RecyclerView layout params at full width, so the centered gravity places the content in
        // the middle of the list.
        layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        layout.addView(new ProgressBar(context, null, android.R.attr.progressBarStyleSmall));
        TextView text = new TextView(context);
        text.setText("加载中...");
        text.setPadding(pad, 0, 0, 0);
        layout.addView(text);
        return layout;
    }
}
