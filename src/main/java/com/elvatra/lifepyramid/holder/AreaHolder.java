/*
 * Shows one area name in the location picker list and, on tap, reports the choice over EventBus.
 * If the area's is_last is "0", it posts event 12 carrying the area and then event 13 with none.
 * Otherwise it posts event 11 carrying the area and opens another LocationSelectActivity with the
 * area's key_id as "type".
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
import com.elvatra.lifepyramid.activity.input.LocationSelectActivity;
import com.elvatra.lifepyramid.entity.AreaEntity;
import com.elvatra.lifepyramid.entity.EventEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 城市holder
 */
public class AreaHolder extends XViewHolder<AreaEntity> {
    private AreaEntity areaEntity;
    protected TextView city = (TextView) itemView.findViewById(R.id.city);
    Context context;
    LocationSelectActivity locationSelectActivity;
    public AreaHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_raea, adapter);
        locationSelectActivity= (LocationSelectActivity) context;
        // Taken from itemView, which the superclass constructor has set up by this point.
        context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(final AreaEntity itemData) {
        super.onBindViewHolder(itemData);
        areaEntity = itemData;
        city.setText(itemData.getArea_name());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the exact string "0" takes the first branch; "1" or any other value takes the
        // second.
        if(areaEntity.getIs_last().equals("0")){
            EventEntity eventEntity=new EventEntity(12,areaEntity);
            EventBus.getDefault().post(eventEntity);
            EventEntity eventEntity1=new EventEntity(13);
            EventBus.getDefault().post(eventEntity1);
        }else {

            EventEntity eventEntity=new EventEntity(11,areaEntity);
            EventBus.getDefault().post(eventEntity);

            context.startActivity(new Intent(context,LocationSelectActivity.class).putExtra("type",areaEntity.getKey_id()));
        }
    }

}
