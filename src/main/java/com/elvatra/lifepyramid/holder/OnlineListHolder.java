/*
 * Renders one technician entry in the online list: avatar, name, intro, order count, a skill icon
 * chosen by skill type and a five-slot star rating taken from the grade. Views are looked up in
 * field initializers, and binding fills them from the entity and keeps it. A row tap sends the
 * whole entity, serialized, to the technician details screen.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.online.TechnicianDetailsActivity;
import com.elvatra.lifepyramid.entity.OnlineListEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class OnlineListHolder extends XViewHolder<OnlineListEntity> {
    /**
     * Field initializers run after the super constructor, so itemView already holds the inflated
     * item_onlinelist layout when these lookups run.
     */
    private SimpleDraweeView head = (SimpleDraweeView) itemView.findViewById(R.id.head);
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView jiedan = (TextView) itemView.findViewById(R.id.jiedan);//接单量
    protected TextView content = (TextView) itemView.findViewById(R.id.content);//内容介绍
    private ImageView jineng = (ImageView) itemView.findViewById(R.id.jineng);
    private ImageView img1 = (ImageView) itemView.findViewById(R.id.img1);
    private ImageView img2 = (ImageView) itemView.findViewById(R.id.img2);
    private ImageView img3 = (ImageView) itemView.findViewById(R.id.img3);
    private ImageView img4 = (ImageView) itemView.findViewById(R.id.img4);
    private ImageView img5 = (ImageView) itemView.findViewById(R.id.img5);
    Context context;
    /**
     * Set on each bind and read by onClick, so a tap always sends the entity last bound to this
     * row.
     */
    OnlineListEntity onlineListEntity;

    public OnlineListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_onlinelist, adapter);
        context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(OnlineListEntity itemData) {
        super.onBindViewHolder(itemData);
        onlineListEntity = itemData;
        ImageUtil.bindImage(head,onlineListEntity.getUimg());
        name.setText(onlineListEntity.getName());
        content.setText(onlineListEntity.getIntro());
        jiedan.setText(onlineListEntity.getReceiving());
        // Skill type "1" and "2" pick their own icons; every other value, including an empty
        // string, falls back to c10_g. equals is called on the value, so skill_type must not be
        // null.
        if (onlineListEntity.getSkill_type().equals("1")){
            jineng.setImageResource(R.mipmap.c10_c);
        } else if (onlineListEntity.getSkill_type().equals("2")){
            jineng.setImageResource(R.mipmap.c10_z);
        } else {
            jineng.setImageResource(R.mipmap.c10_g);
        }

        // Grade "1" to "5" lights that many of the five star slots, e.g. "3" sets img1 to img3.
        // All five are cleared first, so a recycled row does not keep an earlier row's stars.
        for (ImageView img : new ImageView[]{img1, img2, img3, img4, img5}) {
            img.setImageResource(R.mipmap.ic_kx);
        }
        // Any grade outside "1" to "5", such as "0" or "4.5", matches no branch and leaves all
        // five slots at the empty icon set above. equals is called on the grade, so it must not be
        // null.
        String grade= onlineListEntity.getGrade();
        if (grade.equals("1")) {
             img1.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("2")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("3")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
        } else if (grade.equals("4")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
            img4.setImageResource(R.mipmap.ic_sx);
        }else if (grade.equals("5")) {
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
            img4.setImageResource(R.mipmap.ic_sx);
            img5.setImageResource(R.mipmap.ic_sx);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The entity goes into a Bundle under the key "onlineListEntity", so the details screen
        // must read that same key.
        Intent intent=new Intent(context, TechnicianDetailsActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("onlineListEntity", onlineListEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
