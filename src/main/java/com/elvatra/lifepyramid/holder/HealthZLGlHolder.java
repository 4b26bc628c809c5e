/*
 * Shows an item's title in the same row layout as the category list. Tapping it opens WebActivity
 * with the item's URL and title. The item from the last bind is kept so the click handler can read
 * it.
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
import com.elvatra.lifepyramid.entity.DinZhiEntity;

public class HealthZLGlHolder  extends XViewHolder<DinZhiEntity> {
    private DinZhiEntity dinZhiEntity;
    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    Context context = itemView.getContext();
    public HealthZLGlHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    @Override
    public void onBindViewHolder(DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity = itemData;
        // The row text comes from getTitle(), not getCategory_name(), so an item without a title
        // shows an empty row.
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Both extras come from the last bound item, so a tap before any bind finds dinZhiEntity
        // null.
        context.startActivity(new Intent(context,WebActivity.class).putExtra("url",dinZhiEntity.getUrl())
                .putExtra("title",dinZhiEntity.getTitle()));
    }
}
