/*
 * Shows one credit record: its message, formatted time and the credits amount with a plus sign in
 * front. Taps do nothing beyond the superclass handling.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.PayEntity;

public class GetHolder extends XViewHolder<PayEntity> {
    protected TextView msg = (TextView) itemView.findViewById(R.id.msg);//名称
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    protected TextView price = (TextView) itemView.findViewById(R.id.price);
    Context context;
    private PayEntity payEntity;

    public GetHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_pay, adapter);
        // Read after super(...) returns, because itemView is set only by then.
        context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(PayEntity itemData) {
        super.onBindViewHolder(itemData);
        payEntity = itemData;
        msg.setText(itemData.getMsg());
        time.setText(itemData.getAdd_time_format());
       // The sign is added as text; for example, credits 20 shows as "+20". The value itself is
       // not checked or formatted.
       price.setText("+"+itemData.getCredits());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }
}
