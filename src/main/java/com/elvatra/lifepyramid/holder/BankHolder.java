/*
 * Shows one bank card, with bank_type as the title and bank_msg as the number, and picks it on
 * tap. The tap posts the bound BankEntity on the default EventBus and then finishes
 * MyBankCardActivity. The card thus reaches any subscriber registered for BankEntity.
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

import org.greenrobot.eventbus.EventBus;

/**
 * 银行卡
 */
public class BankHolder extends XViewHolder<BankEntity> {
    private BankEntity bankEntity;

    protected TextView title = (TextView) itemView.findViewById(R.id.title);

    protected TextView num = (TextView) itemView.findViewById(R.id.num);
    Context context =itemView.getContext();
    /**
     * The cast runs at construction, so this holder can only be created inside MyBankCardActivity;
     * otherwise it throws ClassCastException.
     */
    MyBankCardActivity myBankCardActivity= (MyBankCardActivity)context;
    public BankHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_bank, adapter);
    }

    @Override
    public void onBindViewHolder(final BankEntity itemData) {
        super.onBindViewHolder(itemData);
        bankEntity=itemData;
        title.setText(itemData.getBank_type());
        num.setText(itemData.getBank_msg());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        EventBus.getDefault().post(bankEntity);
        // Finishing comes after the post, so the entity is sent before the screen closes.
        myBankCardActivity.finish();
    }
}
