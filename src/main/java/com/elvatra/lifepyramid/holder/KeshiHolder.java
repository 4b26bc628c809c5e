/*
 * Lists one title and, on tap, passes the chosen TitleEntity back through EventBus and closes the
 * screen.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.RecycleKeshiActivity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;

import org.greenrobot.eventbus.EventBus;

public class KeshiHolder extends XViewHolder<TitleEntity> {
    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    protected TextView level;
    Context context = itemView.getContext();

    public KeshiHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_keshi, adapter);
    }

    private TitleEntity titleEntity;
    /**
     * This cast runs while the holder is built, so the list must sit in a RecycleKeshiActivity or
     * construction throws ClassCastException. It reads context, which is declared above it and so
     * is initialised first.
     */
    private RecycleKeshiActivity recycleKeshiActivity=(RecycleKeshiActivity)context;
    @Override
    public void onBindViewHolder(TitleEntity itemData) {
        super.onBindViewHolder(itemData);
        titleEntity = itemData;
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Event code 19 carries the chosen title and is posted before the activity finishes.
        EventEntity eventEntity = new EventEntity(19,titleEntity);
        EventBus.getDefault().post(eventEntity);
        recycleKeshiActivity.finish();
    }
}
