/*
 * Runs a self-assessment one question at a time through two server calls. starttest returns a
 * question with its answers, and submitanswer takes the checked answer ids and says whether
 * another question follows. The flow ends on AssessmentResultActivity. paper_id links the steps:
 * each load and each submit replace it with the id the server returns, and the next request sends
 * it back. TitleEntity events arriving through the EventBus make the activity recolor the next
 * button; it registers in onCreate and unregisters in onDestroy.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.adapter.QuestionAdapter;
import com.elvatra.lifepyramid.databinding.ActivitySsicaBinding;
import com.elvatra.lifepyramid.entity.QuestionEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.entity.SubmitEntity;
import com.elvatra.lifepyramid.view.ListViewForScrollView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SSICAActivity extends BaseActivity {

    ActivitySsicaBinding binding;
    private View view;
    //题目
    private TextView title, next;
    private ListViewForScrollView list;
    private String paper_id;
    /**
     * Rebuilt for every loaded question. helloEventBus and the next click both read the answers'
     * checked state from it.
     */
    private QuestionAdapter questionAdapter;
    private List<QuestionEntity.AnswerBean> mlist;
    /**
     * Scratch buffer used only to tell whether any answer is checked.
     */
    private StringBuilder sb;
    /**
     * Holds the comma-joined answer ids of the shown question. It is cleared on each submit, so
     * only that question's ids are sent.
     */
    private StringBuilder stringBuilder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ssica);
        super.onCreate(savedInstanceState);
        // Registered before the first load so TitleEntity events can reach helloEventBus.
        EventBus.getDefault().register(this);//eventbus注册
        initView();
        // The first request sends an empty paper_id; later calls pass the id taken from the submit
        // response.
        loadData("");
    }

    private void loadData(String id) {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("paper_id", id);
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/starttest", paramsMap, new XCallback.XCallbackEntity<QuestionEntity>() {
            @Override
            public void onFinished() {
                // Makes the view visible whenever a question request finishes.
                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccess(int code, String msg, QuestionEntity data) {
                // An is_last of "0" labels the button 提交 (submit); any other value labels it 下一题
                // (next question).
                if (data.getIs_last().equals("0")) {
                    next.setText("提交");
                } else {
                    next.setText("下一题");
                }
                title.setText(data.getTitle());
                // The question's key_id becomes paper_id, which the next submit sends.
                paper_id = data.getKey_id();
                // Each question gets a new adapter, so the previous question's answer list is
                // dropped.
                questionAdapter = new QuestionAdapter(data.getAnswer(), SSICAActivity.this);
                list.setAdapter(questionAdapter);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<QuestionEntity>>() {
                };
            }
        });
    }

    private void initView() {
        stringBuilder = new StringBuilder();
        view = findViewById(R.id.view);
        title = (TextView) findViewById(R.id.title);
        next = (TextView) findViewById(R.id.next);
        list = (ListViewForScrollView) findViewById(R.id.lv);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TitleEntity titleEntity) {
        mlist = questionAdapter.getList();
        sb = new StringBuilder();
        for (QuestionEntity.AnswerBean entity : mlist) {
            if (entity.isChecked()) {
                sb.append("1");
            }
        }
        if (sb.length() == 0) {
            next.setBackgroundColor(getResources().getColor(R.color.gray_b8));
        } else {
            next.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.next:
                mlist = questionAdapter.getList();
                // Cleared first, so ids from an earlier submit are not sent again.
                stringBuilder.setLength(0);
                // Joins the checked ids with commas and no trailing comma. Checked ids 4 and 9
                // give "4,9"; with none checked, an empty string is still sent.
                for (QuestionEntity.AnswerBean entity : mlist) {
                    if (entity.isChecked()) {
                        if (stringBuilder.length() == 0) {
                            stringBuilder.append(entity.getKey_id());
                        } else {
                            stringBuilder.append("," + entity.getKey_id());
                        }
                    }
                }
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("paper_id", paper_id);
                paramsMap.put("answer_id", stringBuilder.toString());
                x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/submitanswer", paramsMap, new XCallback.XCallbackEntity<SubmitEntity>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, SubmitEntity data) {
                        if (code == 0) {
                            // Here "1" means another question follows, so its paper_id is stored
                            // and loaded. Any other value opens the result screen and finishes
                            // this one, so Back does not return to the questions.
                            if (data.getIs_last().equals("1")) {
                                paper_id = data.getPaper_id();
                                loadData(paper_id);
                            } else {
                                startActivity(new Intent(SSICAActivity.this, AssessmentResultActivity.class));
                                finish();
                            }
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return new TypeReference<XResult<SubmitEntity>>() {
                        };
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }
}
