/*
 * Lists service names inside ServiceNameActivity as a picker. Tapping a row posts its DinZhiEntity
 * on the default EventBus and closes the activity, so the choice reaches whichever subscriber is
 * registered for that type.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.ServiceNameActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;

import org.greenrobot.eventbus.EventBus;

public class ServiceNameHolder extends XViewHolder<DinZhiEntity> {

    protected TextView title=(TextView) itemView.findViewById(R.id.title);
    Context context;
    private DinZhiEntity dinZhiEntity;
    ServiceNameActivity serviceNameActivity;


    public ServiceNameHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
        context=itemView.getContext();
        // The holder must be created inside a ServiceNameActivity, or this cast throws
        // ClassCastException.
        serviceNameActivity=(ServiceNameActivity)context;

    }
    @Override
    public void onBindViewHolder(DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        this.dinZhiEntity=itemData;
        //绑定数据
        title.setText(itemData.getTitle());


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The item posted is the one stored by the most recent bind.
        EventBus.getDefault().post(dinZhiEntity);
        serviceNameActivity.finish();

    }
}
