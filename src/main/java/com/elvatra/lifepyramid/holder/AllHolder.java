/*
 * Binds one category section of a list, with its type_name as the heading and its items in a grid
 * below. Each bind builds a fresh AllAdapter from the entity's data. Tapping a grid cell opens
 * EcologicaldetailsActivity with that item's key_id as "id".
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.EcologicaldetailsActivity;
import com.elvatra.lifepyramid.adapter.AllAdapter;
import com.elvatra.lifepyramid.entity.AllEntity;
import com.elvatra.lifepyramid.view.XGridViewForScrollView;

/**
 * 按分类全部holder
 */
public class AllHolder extends XViewHolder<AllEntity> {
    private AllEntity allEntity;

    /**
     * These lookups run once per holder, after the superclass constructor has created itemView.
     */
    protected TextView title = (TextView)itemView.findViewById(R.id.title);
    private XGridViewForScrollView gridView= (XGridViewForScrollView)itemView.findViewById(R.id.gridview);

    Context context = itemView.getContext();

    AllAdapter allAdapter;

    public AllHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_all, adapter);
    }

    @Override
    public void onBindViewHolder(final AllEntity itemData) {
        super.onBindViewHolder(itemData);
        allEntity = itemData;
        title.setText(itemData.getType_name());
        // A new adapter is built on each bind, so a recycled holder never shows the previous
        // section's items.
        allAdapter =new AllAdapter( itemData.getData(),context);
        gridView.setAdapter(allAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads through the allAdapter field, which holds the adapter of the latest bind,
                // so position indexes the list now shown.
                AllEntity.Data entity =  allAdapter.getList().get(position);
                Intent intent=new Intent(context,EcologicaldetailsActivity.class);
                intent.putExtra("id",entity.getKey_id());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
