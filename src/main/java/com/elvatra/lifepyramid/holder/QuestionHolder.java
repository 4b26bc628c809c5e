/*
 * Binds one question row with a title, two radio buttons whose choice is written back into the
 * bound DinZhiEntity as type "2" or "3", and a more link that opens WebActivity with the entity's
 * url. The answers are stored in the entities, not the views, so each bind restores a recycled row
 * from its entity.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.WebActivity;
import com.elvatra.lifepyramid.entity.DinZhiEntity;

/**
 * 文件描述：在线咨询发表页面问题
 */
public class QuestionHolder extends XViewHolder<DinZhiEntity> {

    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    protected TextView more = (TextView) itemView.findViewById(R.id.more);
    Context context = itemView.getContext();
    private DinZhiEntity dinZhiEntity;
    private RadioButton rb1 = (RadioButton) itemView.findViewById(R.id.rb1);
    private RadioButton rb2 = (RadioButton) itemView.findViewById(R.id.rb2);

    public QuestionHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_question, adapter);
    }

    @Override
    public void onBindViewHolder(DinZhiEntity itemData) {
        super.onBindViewHolder(itemData);
        dinZhiEntity = itemData;
        title.setText(itemData.getTitle());
        // The row shows the bound entity's answer ("2" rb1, "3" rb2, else neither); the old
        // listeners are removed first, so showing it writes no answer.
        rb1.setOnCheckedChangeListener(null);
        rb2.setOnCheckedChangeListener(null);
        ((RadioGroup) rb1.getParent()).check("2".equals(dinZhiEntity.getType()) ? R.id.rb1
                : "3".equals(dinZhiEntity.getType()) ? R.id.rb2 : -1);
        rb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Both listeners read rb1 instead of the button that fired, so either one writes
                // "2" when rb1 is checked and "3" otherwise; when both fire on a switch they write
                // the same value.
                if (rb1.isChecked()){
                    dinZhiEntity.setType("2");
                }else {
                    dinZhiEntity.setType("3");
                }
            }
        });
        rb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (rb1.isChecked()){
                    dinZhiEntity.setType("2");
                }else {
                    dinZhiEntity.setType("3");
                }
            }
        });
        // Set again on every bind so the link opens the current entity's url, titled "了解更多".
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent =new Intent(context,WebActivity.class);
                intent.putExtra("title", "了解更多");
                intent.putExtra("url", dinZhiEntity.getUrl());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the base behaviour runs; a tap on the row itself has no action of its own.
        super.onClick(v);
    }
}
