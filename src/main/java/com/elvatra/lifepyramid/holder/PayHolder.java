/*
 * Shows one payment record row with its message, formatted time and the credits spent; tapping
 * does nothing beyond the base holder's click handling.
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

public class PayHolder extends XViewHolder<PayEntity> {
    private PayEntity payEntity;
    protected TextView msg = (TextView) itemView.findViewById(R.id.msg);
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    protected TextView price = (TextView) itemView.findViewById(R.id.price);
    /**
     * Initialized as a field, after the super constructor has set itemView, so no assignment in
     * the constructor is needed.
     */
    Context context = itemView.getContext();

    public PayHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_pay, adapter);
    }

    @Override
    public void onBindViewHolder(PayEntity itemData) {
        super.onBindViewHolder(itemData);
        payEntity = itemData;
        msg.setText(itemData.getMsg());
        time.setText(itemData.getAdd_time_format());
        // Credits are prefixed with a minus sign, e.g. 20 shows as "-20".
        price.setText("-"+itemData.getCredits());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
