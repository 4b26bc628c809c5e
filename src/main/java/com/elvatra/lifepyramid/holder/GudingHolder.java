/*
 * Shows a row with a fixed label for a bound URL string. Tapping it opens WebActivity on that URL
 * and passes the same fixed text as the page title.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.activity.fitness.InspectionActivity;

public class GudingHolder  extends XViewHolder<String> {
    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    Context context;
    InspectionActivity inspectionActivity;
    private String url;
    public GudingHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_guding, adapter);
    }

    @Override
    public void onBindViewHolder(String itemData) {
        super.onBindViewHolder(itemData);
        // The bound string is kept only as the URL for onClick; it is never displayed.
        url = itemData;
        title.setText("简介");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Uses mContext from the superclass. url is null if a tap comes before any bind.
        mContext.startActivity(new Intent(mContext,WebActivity.class).putExtra("url",url).putExtra("title","简介"));
    }
}
