/*
 * Binds one evaluation into a list row: reviewer name, review text, formatted time, an avatar
 * loaded through ImageUtil, and five icons that show a grade from "1" to "5". The views are looked
 * up once, as field initializers. Each bind overwrites every one of them, so a recycled holder
 * does not show stale data. A tap goes only to the superclass handler.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.EvaluationEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class EvaluationnHolder extends XViewHolder<EvaluationEntity> {
    private EvaluationEntity evaluationEntity;
    /**
     * Field initializers run after super(...) returns, and that is what makes itemView usable in
     * these lookups.
     */
    Context context = itemView.getContext();
    private SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.my_image_view);
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView content = (TextView) itemView.findViewById(R.id.content);
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    /**
     * Icons in display order; grade "N" turns the first N of them to ic_sx.
     */
    private ImageView img1 = (ImageView) itemView.findViewById(R.id.img1);
    private ImageView img2 = (ImageView) itemView.findViewById(R.id.img2);
    private ImageView img3 = (ImageView) itemView.findViewById(R.id.img3);
    private ImageView img4 = (ImageView) itemView.findViewById(R.id.img4);
    private ImageView img5 = (ImageView) itemView.findViewById(R.id.img5);
    public EvaluationnHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        // Every id used by the fields above must exist in this layout. If one is missing, the
        // matching field stays null and the bind fails on it.
        super(parent, R.layout.item_evalution, adapter);
    }

    @Override
    public void onBindViewHolder(EvaluationEntity itemData) {
        super.onBindViewHolder(itemData);
        evaluationEntity = itemData;
        name.setText(evaluationEntity.getName());
        content.setText(evaluationEntity.getContent());
        time.setText(evaluationEntity.getAdd_time_format());
        ImageUtil.bindImage(simpleDraweeView, evaluationEntity.getUimg());
        // getGrade() must be non-null. Any value other than "1" to "5" leaves all five icons
        // empty.
        String grade = evaluationEntity.getGrade();
        // Grade "N" fills icons 1..N with ic_sx. All five are cleared first, so a recycled holder
        // does not keep the icons of an earlier, higher grade.
        for (ImageView img : new ImageView[]{img1, img2, img3, img4, img5}) {
            img.setImageResource(R.mipmap.ic_kx);
        }
        if (grade.equals("1")){
            img1.setImageResource(R.mipmap.ic_sx);
        }else if (grade.equals("2")){
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
        }else if (grade.equals("3")){
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
        }else if (grade.equals("4")){
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
            img4.setImageResource(R.mipmap.ic_sx);
        }else if (grade.equals("5")){
            img1.setImageResource(R.mipmap.ic_sx);
            img2.setImageResource(R.mipmap.ic_sx);
            img3.setImageResource(R.mipmap.ic_sx);
            img4.setImageResource(R.mipmap.ic_sx);
            img5.setImageResource(R.mipmap.ic_sx);
        }

    }

    @Override
    public void onClick(View v) {
        // No row-specific action is taken here; only the superclass handling runs.
        super.onClick(v);

    }


}
