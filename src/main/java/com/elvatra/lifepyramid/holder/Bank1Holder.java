/*
 * Shows one bank card, with bank_type as the title and bank_msg as the number. A tap does only
 * what the base holder does.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.technician.MyBankCardActivity;
import com.elvatra.lifepyramid.entity.BankEntity;

/**
 * 银行卡
 */
public class Bank1Holder extends XViewHolder<BankEntity> {
    private BankEntity bankEntity;

    protected TextView title = (TextView) itemView.findViewById(R.id.title);

    protected TextView num = (TextView) itemView.findViewById(R.id.num);
    Context context =itemView.getContext();
    /**
     * The cast runs when the holder is built, so the list must be hosted by MyBankCardActivity or
     * construction throws ClassCastException.
     */
    MyBankCardActivity myBankCardActivity= (MyBankCardActivity)context;
    public Bank1Holder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_bank, adapter);
    }

    @Override
    public void onBindViewHolder(final BankEntity itemData) {
        super.onBindViewHolder(itemData);
        bankEntity=itemData;
        // setText on each bind replaces the texts of the row a recycled holder showed before.
        title.setText(itemData.getBank_type());
        num.setText(itemData.getBank_msg());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

    }
}
