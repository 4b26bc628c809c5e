package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Base holder; made by XRecyclerViewAdapter through the subclass's (ViewGroup, RecyclerView.Adapter)
 * constructor. The whole row is wired to onClick.
 */
public class XViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected Context mContext;
    protected RecyclerView.Adapter adapter;
    /** The adapter position of the item last bound. */
    protected int position;

    public XViewHolder(ViewGroup parent, int layoutResId, RecyclerView.Adapter adapter) {
        this(LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false), adapter);
    }

    protected XViewHolder(View itemView, RecyclerView.Adapter adapter) {
        super(itemView);
        mContext = itemView.getContext();
        this.adapter = adapter;
        itemView.setOnClickListener(this);
    }

    public void onBindViewHolder(T itemData) {
    }

    @Override
    public void onClick(View v) {
    }
}
