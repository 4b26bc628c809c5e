package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.elvatra.lifepyramid.entity.QuestionEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Answers of one test question, one check box each. Checking writes the answer's checked flag and
 * posts a TitleEntity, so the screen can re-colour its next button.
 */
public class QuestionAdapter extends BaseAdapter {
    private List<QuestionEntity.AnswerBean> list;
    private Context context;

    public QuestionAdapter(List<QuestionEntity.AnswerBean> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<QuestionEntity.AnswerBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // No row layout exists for an answer, so the row is a plain check box.
        CheckBox checkBox = (CheckBox) convertView;
        if (checkBox == null) {
            checkBox = new CheckBox(context);
            int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
            checkBox.setPadding(padding, padding, padding, padding);
        }
        final QuestionEntity.AnswerBean entity = list.get(position);
        // The old listener is removed first, so setting the recycled box's state fires nothing.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setText(entity.getAnswer_title());
        checkBox.setChecked(entity.isChecked());
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                entity.setChecked(b);
                EventBus.getDefault().post(new TitleEntity());
            }
        });
        return checkBox;
    }
}
