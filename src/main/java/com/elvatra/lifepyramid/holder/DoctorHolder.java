/*
 * Shows one doctor entry with name, intro and the image from uimg loaded through ImageUtil. A tap
 * opens CustomerDetailsActivity with the entry's key_id as "id" and a fixed "type" of "2".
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
import com.elvatra.lifepyramid.activity.user.CustomerDetailsActivity;
import com.elvatra.lifepyramid.entity.DoctorEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 医生说
 */
public class DoctorHolder extends XViewHolder<DoctorEntity> {
    private DoctorEntity doctorEntity;

    protected TextView name= (TextView)itemView.findViewById(R.id.name);
    protected TextView intro= (TextView)itemView.findViewById(R.id.intro);
    private SimpleDraweeView  img=(SimpleDraweeView)itemView.findViewById(R.id.img);
    /**
     * Taken from itemView once and used only to start the details screen.
     */
    Context context = itemView.getContext();
    public DoctorHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.doctor, adapter);
    }

    @Override
    public void onBindViewHolder(final DoctorEntity itemData) {
        super.onBindViewHolder(itemData);
        doctorEntity=itemData;
        name.setText(doctorEntity.getName());
        // The image is bound again from uimg on each bind, replacing the previous row's image in a
        // recycled holder.
        ImageUtil.bindImage(img,doctorEntity.getUimg());
        intro.setText(doctorEntity.getIntro());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // "type" is "2" for every row of this holder; the id comes from the entity of the latest
        // bind.
        context.startActivity(new Intent(context, CustomerDetailsActivity.class).putExtra("id",doctorEntity.getKey_id()).putExtra("type","2"));
    }
}
