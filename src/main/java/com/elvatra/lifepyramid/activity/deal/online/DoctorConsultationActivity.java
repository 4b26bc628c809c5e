/*
 * Lists doctors in a paged recycler view that loads itself. loadData only configures that view
 * with the response type, the holder for each DoctorEntity row and the getdoctor URL. The fetch
 * happens in onResume, which Android calls after onCreate and again on each return to the screen,
 * so the list reloads every time it becomes visible.
 */
package com.elvatra.lifepyramid.activity.deal.online;

import android.content.Intent;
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
import com.elvatra.lifepyramid.activity.interact.DetailsActivity;
import com.elvatra.lifepyramid.databinding.ActivityDoctorConsultationBinding;
import com.elvatra.lifepyramid.entity.DoctorEntity;
import com.elvatra.lifepyramid.holder.DoctorHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class DoctorConsultationActivity extends BaseActivity {
    ActivityDoctorConsultationBinding binding;
    //列表布局和数据获取
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_doctor_consultation);
        super.onCreate(savedInstanceState);

        initView();

        loadData();
    }

    private void loadData() {
        // The anonymous subclass keeps the full generic type, so each page parses into
        // XPage<DoctorEntity>.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DoctorEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Each DoctorEntity in a page is drawn by a DoctorHolder.
        xRecyclerViewAdapter.bindHolder(DoctorEntity.class, DoctorHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getdoctor");
    }

    private void initView() {
        // Must run before loadData, which calls methods on this view.
        mXRecyclerEntityView = (XRecyclerEntityView) super.findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loads the list each time the screen comes to the foreground, including right after
        // onCreate.
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every click that reaches here opens DetailsActivity, whichever view was tapped, after
        // BaseActivity has handled it.
        startActivity(new Intent(this, DetailsActivity.class));
    }
}
