/*
 * Shows one technician's details as a list header, followed by a paged list of evaluations fetched
 * from the server. onCreate reads the technician entity passed in the intent, opens the
 * "user_status" preferences, finds the list view and then configures it in loadData. The list
 * view's request URL, response type and parameters are all set before onResume calls onRefresh,
 * which reloads the list each time the screen returns to the foreground. The booking button opens
 * YuyueActivity.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityTechnicianDetailsBinding;
import com.elvatra.lifepyramid.entity.EvaluationEntity;
import com.elvatra.lifepyramid.entity.OnlineListEntity;
import com.elvatra.lifepyramid.holder.DetailTitleHolder;
import com.elvatra.lifepyramid.holder.EvaluationHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师详情
 */
public class TechnicianDetailsActivity extends BaseActivity {

    /**
     * Generated binding for activity_technician_details; it is assigned before the base onCreate
     * runs.
     */
    ActivityTechnicianDetailsBinding binding;

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Technician received through the intent extras. It is used both as the header row and as the
     * source of the technician_id request parameter.
     */
    OnlineListEntity onlineListEntity;
    private String user_status;
    SharedPreferences mySharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_technician_details);
        super.onCreate(savedInstanceState);

        // The caller must put a Serializable OnlineListEntity under "onlineListEntity". If the
        // intent carries no extras at all, getExtras() returns null and this line throws.
        onlineListEntity = (OnlineListEntity) getIntent().getExtras().getSerializable("onlineListEntity");
        mySharedPreferences = getSharedPreferences("user_status", Activity.MODE_PRIVATE);
        initView();
        loadData();
    }

    private void loadData() {
        // Each evaluation response is parsed as an XResult wrapping an XPage of EvaluationEntity,
        // so the list is paged rather than a single flat array.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<EvaluationEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Holders are bound per entity class, so the header entity and the evaluation rows below
        // it render with different layouts.
        xRecyclerViewAdapter.bindHolder(OnlineListEntity.class, DetailTitleHolder.class);
        List<OnlineListEntity> onlineListEntityList = new ArrayList<>();
        onlineListEntityList.add(onlineListEntity);
        // The header list always holds exactly one element, the technician passed in, so a single
        // DetailTitleHolder row sits above the evaluations.
        xRecyclerViewAdapter.setHeader(onlineListEntityList);
        xRecyclerViewAdapter.bindHolder(EvaluationEntity.class, EvaluationHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getfuwucomment");
        // Falls back to an empty string when no status has been saved, so the parameter is always
        // sent, possibly empty.
        user_status = mySharedPreferences.getString("user_status","");

        // technician_id and user_status are the only request parameters set here. The request
        // itself runs when onRefresh is called in onResume.
        mXRecyclerEntityView.put("technician_id", onlineListEntity.getUid());
        mXRecyclerEntityView.put("user_status", user_status );
    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // The booking screen is started without any extras.
            case R.id.yy:
                startActivity(new Intent(this, YuyueActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on the first start and on every return to this screen, so evaluations are reloaded
        // each time, not only once in onCreate.
        mXRecyclerEntityView.onRefresh();
    }
}
