/*
 * Shows a questionnaire fetched from the content list with id "4" and submits the user's answers.
 * loadData binds QuestionHolder to the adapter and fills it from a single GET through get1. On
 * save, onClick walks the adapter's entries and builds two comma-joined strings, the entry key ids
 * and one answer per entry derived from its type, and then posts them. A success code posts a
 * TitleEntity on the default EventBus and closes the screen. The user info read in onCreate is set
 * again in finish, which runs after a successful save and on cancel.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.member.UserInfoEntity;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityQuestionnaireBinding;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.holder.QuestionHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireActivity extends BaseActivity {
    ActivityQuestionnaireBinding binding;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Both builders collect text across the save loop and are replaced in onFinished after each
     * post, so the next save starts empty.
     */
    private StringBuilder id, answer;
    /**
     * Read in onCreate and passed back to setUserInfo in finish.
     */
    private UserInfoEntity savedUserInfo;
    protected XRecyclerEntityView mXRecyclerEntityView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_questionnaire);
        super.onCreate(savedInstanceState);
        id = new StringBuilder();
        answer = new StringBuilder();
        // The current user info is saved here and restored in finish; loadData sets the same
        // user again, so the login data stays while this page is open.
        savedUserInfo = x.user().getUserInfo();
        loadData();
    }

    private void loadData() {
        UserInfoEntity userInfoEntity = x.user().getUserInfo();
        // The current user stays set, so the list request and the answers go with the login data;
        // finish puts the saved user back.
        x.user().setUserInfo(userInfoEntity);
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DinZhiEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, QuestionHolder.class);

        ParamsMap params = new ParamsMap();
        params.put("id", "4");
        // The page's data list is passed straight to the adapter; no paging URL is set on the list
        // view here.
        x.http().get1(this, ConstHost.URL + "/index.php/app/yycontent/getcontentlist", params, new XCallback.XCallbackEntity<XPage<DinZhiEntity>>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, XPage<DinZhiEntity> data) {
                xRecyclerViewAdapter.setData(data.getData());
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<XPage<DinZhiEntity>>>() {
                };
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.save:
                // Each entry's type decides its answer, so the answers sent are whatever the
                // entries hold when save is pressed.
                List<DinZhiEntity> list = xRecyclerViewAdapter.getData();
                for (DinZhiEntity er : list) {
                    // An empty id builder marks the first entry, which is written without a
                    // leading comma.
                    if (id.length() == 0) {
                        id.append(er.getKey_id());
                        // Type "1" gives an empty answer, "2" gives "是" and any other type gives
                        // "否". Example: key ids 7, 9 and 12 with types 2, 1 and 3 produce title_id
                        // "7,9,12" and answer "是,,否".
                        if (er.getType().equals("1")) {
                            answer.append("");
                        } else if (er.getType().equals("2")) {
                            answer.append("是");
                        } else {
                            answer.append("否");
                        }

                    } else {
                        id.append("," + er.getKey_id());
                        if (er.getType().equals("1")) {
                            answer.append(",");
                        } else if (er.getType().equals("2")) {
                            answer.append(",是");
                        } else {
                            answer.append(",否");
                        }
                    }
                }
                // With an empty list, both parameters are sent as empty strings.
                ParamsMap params = new ParamsMap();
                params.put("title_id", id.toString());
                params.put("answer", answer.toString());
                x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addexamination", params, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                        // Resetting here, which runs on both success and failure, makes a later
                        // save rebuild the strings from the entries instead of appending to the
                        // old text.
                        answer = new StringBuilder();
                        id = new StringBuilder();

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(QuestionnaireActivity.this, msg);
                        if (code == 0) {
                            TitleEntity titleEntity = new TitleEntity();
                            // The TitleEntity is posted with no fields set, so subscribers receive
                            // it only as a signal.
                            EventBus.getDefault().post(titleEntity);
                            finish();
                        }


                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
                break;
            // cancle closes the screen without sending anything.
            case R.id.cancle:
                finish();
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // This runs after super.finish, on the save-success path and on the cancel path.
        x.user().setUserInfo(savedUserInfo);

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
