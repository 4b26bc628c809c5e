/*
 * Pick-list row with a single title text. Binding sets the title, and a tap posts the bound entity
 * under EventEntity.zhicheng and then closes the hosting RecycleZhichengActivity.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.RecycleZhichengActivity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 职称
 */
public class ZhichengHolder extends XViewHolder<TitleEntity> {
    protected TextView title;
    protected TextView level;
    Context context;
    private RecycleZhichengActivity recycleZhichengActivity;
    private TitleEntity titleEntity;
    public ZhichengHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_keshi, adapter);
        title = (TextView) itemView.findViewById(R.id.title);
        context=itemView.getContext();
        // The cast requires the holder to be created inside a RecycleZhichengActivity; any other
        // host throws ClassCastException here.
        recycleZhichengActivity=(RecycleZhichengActivity) context;
    }

    @Override
    public void onBindViewHolder(TitleEntity itemData) {
        super.onBindViewHolder(itemData);
        titleEntity=itemData;
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Sends the entity from the last bind, then finishes the host so the picker closes after
        // one choice.
        EventEntity eventEntity= new EventEntity(EventEntity.zhicheng,titleEntity);
        EventBus.getDefault().post(eventEntity);
        recycleZhichengActivity.finish();
    }

}
