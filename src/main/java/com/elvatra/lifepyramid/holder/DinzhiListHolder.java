/*
 * Shows one entry by its title and, on tap, opens WebActivity with the entry's url. The page title
 * passed along comes from the hosting activity rather than the entry.
 */
package com.elvatra.lifepyramid.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;

public class DinzhiListHolder extends XViewHolder<DinZhiEntity> {
    private DinZhiEntity dinZhiEntity;

    protected TextView title= (TextView)itemView.findViewById(R.id.title);

    /**
     * Must be an Activity, because onClick casts it to read the screen title; any other Context
     * type throws ClassCastException on tap.
     */
    Context context = itemView.getContext();
    public DinzhiListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    @Override
    public void onBindViewHolder(final DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity=itemData;
        // Uses the same item_dinzhi layout as DinzhiHolder but shows getTitle() instead of
        // category_name.
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The page title is the host screen's title (InspectionActivity or MyHealthActivity), not this item's.
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url",dinZhiEntity.getUrl()).putExtra("title",((Activity) context).getTitle().toString()));
    }
}
