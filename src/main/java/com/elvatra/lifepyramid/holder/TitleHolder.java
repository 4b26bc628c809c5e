/*
 * Shows one title entry with a level label in a pick list. Tapping a row posts the bound entity on
 * the default EventBus under EventEntity.jineng and then closes the hosting
 * RecycleCommentActivity.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.common.RecycleCommentActivity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;

import org.greenrobot.eventbus.EventBus;

/**
 * 评论课程属性数据
 */
public class TitleHolder extends XViewHolder<TitleEntity> {
    protected TextView title;
    protected TextView level;
    Context context;
    private RecycleCommentActivity recycleCommentActivity;
    private TitleEntity titleEntity;
    public TitleHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_title, adapter);
        title = (TextView) itemView.findViewById(R.id.title);
        level = (TextView) itemView.findViewById(R.id.level);
        context=itemView.getContext();
        // The cast requires the holder to be created inside a RecycleCommentActivity; any other
        // host throws ClassCastException here.
        recycleCommentActivity=(RecycleCommentActivity)context;
    }

    @Override
    public void onBindViewHolder(TitleEntity itemData) {
        super.onBindViewHolder(itemData);
        titleEntity=itemData;
        title.setText(itemData.getTitle());
        // Types "1", "2" and "3" map to beginner, intermediate and advanced labels; any other
        // value leaves level untouched, so a recycled row keeps its previous item's label.
        if(titleEntity.getType().equals("1")){
            level.setText("初级");
        }else if(titleEntity.getType().equals("2")){
            level.setText("中级");
        }else if(titleEntity.getType().equals("3")){
            level.setText("高级");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Posts the entity from the last bind before finishing, so the choice is sent before the
        // picker closes.
        EventEntity eventEntity= new EventEntity(EventEntity.jineng,titleEntity);
        EventBus.getDefault().post(eventEntity);
        recycleCommentActivity.finish();
    }
}
