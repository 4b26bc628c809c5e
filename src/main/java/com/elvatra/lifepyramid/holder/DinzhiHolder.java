/*
 * Shows one category by its category_name. A tap opens InspectionActivity with the category's
 * key_id as "id" and its category_name as "title".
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

public class DinzhiHolder extends XViewHolder<DinZhiEntity> {
    private DinZhiEntity dinZhiEntity;

    protected TextView title= (TextView)itemView.findViewById(R.id.title);

    /**
     * Taken from itemView once per holder and used to start the activity on click.
     */
    Context context = itemView.getContext();
    public DinzhiHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    @Override
    public void onBindViewHolder(final DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity=itemData;
        // The same category_name is passed on as "title" when the row is clicked.
        title.setText(itemData.getCategory_name());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reads dinZhiEntity from the latest bind, so the click follows the row now shown.
        context.startActivity(new Intent(context, InspectionActivity.class).putExtra("id",dinZhiEntity.getKey_id()).putExtra("title",dinZhiEntity.getCategory_name()));
    }
}
