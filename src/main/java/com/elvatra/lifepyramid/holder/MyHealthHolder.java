/*
 * Lists one entry by its category name and, on tap, opens MyHealthActivity with the url_show,
 * key_id and category name of the entity kept at bind time.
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
import com.elvatra.lifepyramid.activity.fitness.MyHealthActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;

/**
 * 订制
 */
public class MyHealthHolder extends XViewHolder<DinZhiEntity> {

    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    Context context = itemView.getContext();

    public MyHealthHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    private DinZhiEntity dinZhiEntity;

    @Override
    public void onBindViewHolder(DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity = itemData;
        title.setText(itemData.getCategory_name());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The title extra is the same category_name that the row shows, so the list and the next
        // screen show the same name.
        context.startActivity(new Intent(context, MyHealthActivity.class)
                .putExtra("url", dinZhiEntity.getUrl_show())
                .putExtra("id", dinZhiEntity.getKey_id())
                .putExtra("title",dinZhiEntity.getCategory_name()));
    }
}
