/*
 * Shows one checkout card in a list: the delivery contact and address once an address is set, plus
 * the payment text, and opens the address or payment screen on tap. The constructor finds the
 * three tappable blocks and sends their clicks to this holder's onClick, where the view id picks
 * which activity starts.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.SettleAccountsPayActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.entity.LocationEntity;

/**
 * 结算
 */
public class JieSuanHolder extends XViewHolder<LocationEntity> {

    /**
     * area is the block shown while no address is set, moren the block that shows a set address; a
     * tap on either opens the same address screen.
     */
    private LinearLayout area, pay, moren;

    public JieSuanHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_jiesuan, adapter);
        area = (LinearLayout) itemView.findViewById(R.id.ll_location);
        pay = (LinearLayout) itemView.findViewById(R.id.ll_pay);
        moren = (LinearLayout) itemView.findViewById(R.id.ll);
        area.setOnClickListener(this);
        pay.setOnClickListener(this);
        moren.setOnClickListener(this);
        context = itemView.getContext();
    }

    /**
     * Java runs field initializers after the super constructor returns and before the constructor
     * body, so itemView is already inflated when these lookups run.
     */
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView mobile = (TextView) itemView.findViewById(R.id.mobile);
    protected TextView location = (TextView) itemView.findViewById(R.id.location);
    protected TextView pay_content = (TextView) itemView.findViewById(R.id.pay_content);
    private LocationEntity locationEntity;
    Context context;

    @Override
    public void onBindViewHolder(LocationEntity itemData) {
        super.onBindViewHolder(itemData);
        // TextUtils.isEmpty is true for both null and "", and either one leaves the address views'
        // visibility and texts as they were.
        if (!TextUtils.isEmpty(itemData.getAddress())) {
            area.setVisibility(View.GONE);
            moren.setVisibility(View.VISIBLE);
            name.setText(itemData.getTruename());
            mobile.setText(itemData.getMobile());
            location.setText(itemData.getAddress());
        }
        pay_content.setVisibility(View.VISIBLE);
        pay_content.setText(itemData.getPay());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // ll falls through to ll_location, so a tap on either opens AreaActivity with type
            // "2".
            case R.id.ll:
            case R.id.ll_location:
                context.startActivity(new Intent(context, AreaActivity.class).putExtra("type", "2"));
                break;
            case R.id.ll_pay:
                context.startActivity(new Intent(context, SettleAccountsPayActivity.class));
                break;
        }
    }
}
