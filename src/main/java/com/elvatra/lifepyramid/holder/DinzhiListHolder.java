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
import com.elvatra.lifepyramid.entity.DinZhiEntity;

public class DinzhiListHolder extends XViewHolder<DinZhiEntity> {
    private DinZhiEntity dinZhiEntity;

    protected TextView title= (TextView)itemView.findViewById(R.id.title);

    Context context = itemView.getContext();
    /**
     * The cast requires the host to be an InspectionActivity; this holder cannot be used in any
     * other screen.
     */
    InspectionActivity  inspectionActivity = (InspectionActivity)context;

    public DinzhiListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    @Override
    public void onBindViewHolder(final DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity=itemData;
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The page title comes from the host activity's title field, not from this item.
        context.startActivity(new Intent(context, WebActivity.class).putExtra("url",dinZhiEntity.getUrl()).putExtra("title",inspectionActivity.title));
    }
}
