/*
 * Shows the outcome of the self-assessment. On creation it fetches the result once from the
 * resulttest endpoint and writes a summary and up to four titled entries into text views. onCreate
 * inflates the layout, looks up the views and only then starts the request, so the views exist
 * before the callback writes to them. A tap on the zixun button leads on to the doctor list.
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
import com.elvatra.lifepyramid.databinding.ActivityAssessmentResultBinding;
import com.elvatra.lifepyramid.entity.ResultEntity;
import com.fasterxml.jackson.core.type.TypeReference;

public class AssessmentResultActivity extends BaseActivity {

    ActivityAssessmentResultBinding binding;

    private TextView tv, tv1, tv2, tv3, tv4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before BaseActivity's onCreate, so its views already exist when that
        // method runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_assessment_result);
        super.onCreate(savedInstanceState);

        initView();

        loadData();
    }

    private void initView() {
        tv = (TextView) findViewById(R.id.tv);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv2 = (TextView) findViewById(R.id.tv2);
        tv3 = (TextView) findViewById(R.id.tv3);
        tv4 = (TextView) findViewById(R.id.tv4);
    }

    private void loadData() {
        ParamsMap paramsMap=new ParamsMap();
        // The request sends no parameters, so the endpoint alone decides which result comes back.
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/resulttest", paramsMap, new XCallback.XCallbackEntity<ResultEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, ResultEntity data) {
                // A nonzero code leaves every view as the layout set it.
                if (code == 0) {
                    // Appending "" turns the value into text; a null would show as "null".
                    tv.setText(data.getResulttest() + "");
                    // Entries map by index: 0 to tv1, 1 to tv2, 2 to tv3, and every later one to
                    // tv4. Each shows as "title,content", so with five entries tv4 ends up showing
                    // the fifth.
                    for (int i = 0; i < data.getResultlist().size(); i++) {
                        ResultEntity.ResultlistBean entity = data.getResultlist().get(i);
                        if (i == 0) {
                            tv1.setText(entity.getTitle() + "," + entity.getContent());
                        } else if (i == 1) {
                            tv2.setText(entity.getTitle() + "," + entity.getContent());
                        } else if (i == 2) {
                            tv3.setText(entity.getTitle() + "," + entity.getContent());
                        } else {
                            tv4.setText(entity.getTitle() + "," + entity.getContent());
                        }

                    }
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the generic type, so the response can be parsed
                // into XResult<ResultEntity>.
                return new TypeReference<XResult<ResultEntity>>() {
                };
            }
        });
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // BaseActivity's onClick runs first, and then only the zixun id opens the doctor list;
            // other ids do nothing here.
            case R.id.zixun:
                startActivity(new Intent(this,DoctorConsultationActivity.class));
                break;
        }
    }
}
