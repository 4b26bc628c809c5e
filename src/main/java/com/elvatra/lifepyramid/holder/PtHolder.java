/*
 * Shows one prescription title row; tapping it opens PrescriptionListActivity with the bound
 * entry's key id, right value and title as extras.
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
import com.elvatra.lifepyramid.activity.user.PrescriptionListActivity;
import com.elvatra.lifepyramid.entity.TitleEntity;

/**
 * 文件描述：处方
 */
public class PtHolder extends XViewHolder<TitleEntity> {

    protected TextView title = (TextView) itemView.findViewById(R.id.title);

    Context context = itemView.getContext();
    /**
     * Replaced on every bind so onClick sends the extras of the row now shown, not those of an
     * earlier item this recycled holder displayed.
     */
    private TitleEntity titleEntity;

    public PtHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhi, adapter);
    }

    @Override
    public void onBindViewHolder(TitleEntity itemData) {
        super.onBindViewHolder(itemData);
        titleEntity = itemData;
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        context.startActivity(new Intent(context, PrescriptionListActivity.class)
                .putExtra("id",titleEntity.getKey_id())
                .putExtra("right",titleEntity.getRight())
                .putExtra("title",titleEntity.getTitle()));
    }
}
