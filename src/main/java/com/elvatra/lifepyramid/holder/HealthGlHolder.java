/*
 * Lists one category by its name. Tapping it opens InspectionActivity for that category, passing
 * the category key id and name. The bound item is kept in a field for the click handler.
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
import com.elvatra.lifepyramid.activity.fitness.InspectionActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;

public class HealthGlHolder  extends XViewHolder<DinZhiEntity> {

    private DinZhiEntity dinZhiEntity;
    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    Context context = itemView.getContext();
    public HealthGlHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    @Override
    public void onBindViewHolder(DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity = itemData;
        // The row text comes from getCategory_name(), the same value later sent as the screen
        // title.
        title.setText(itemData.getCategory_name());
    }

        @Override
    public void onClick(View v) {
        super.onClick(v);
        // dinZhiEntity is set only in onBindViewHolder, so this relies on a bind before the first
        // tap.
        context.startActivity(new Intent(context,InspectionActivity.class).putExtra("id",dinZhiEntity.getKey_id())
        .putExtra("title",dinZhiEntity.getCategory_name()));
    }
}
