/*
 * Lists one item by title and, on tap, opens its detail screen with the id, collect flag and title
 * of the entity bound last.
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
import com.elvatra.lifepyramid.activity.fitness.MedicineDetailsActivity;
import com.elvatra.lifepyramid.entity.MedicineEntity;

/**
 * 保健品适配器
 */
public class MedicineHolder extends XViewHolder<MedicineEntity> {

    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    Context context = itemView.getContext();

    public MedicineHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_medicine, adapter);
    }

    private MedicineEntity medicineEntity;

    @Override
    public void onBindViewHolder(MedicineEntity itemData) {
        super.onBindViewHolder(itemData);
        medicineEntity = itemData;
        title.setText(itemData.getTitle());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Appending "" turns is_collect into a String extra whatever its type, so the detail
        // screen has to read it as a String.
        context.startActivity(new Intent(context, MedicineDetailsActivity.class).putExtra("id", medicineEntity.getKey_id()).putExtra("is_collect",medicineEntity.getIs_collect()+"").putExtra("title",medicineEntity.getTitle()));
    }
}
