/*
 * Lists online technicians using the same recycler view that loads itself, reached through the
 * data binding. loadList sets the response type, the holder and the listtechnician URL, then
 * refreshes at once. onResume refreshes again, so the list is requested twice when the screen
 * first shows and once on each later return.
 */
package com.elvatra.lifepyramid.activity.deal.online;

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
import com.elvatra.lifepyramid.databinding.ActivityOnlineTechnicianBinding;
import com.elvatra.lifepyramid.entity.OnlineListEntity;
import com.elvatra.lifepyramid.holder.OnlineListHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class OnlineTechnicianActivity extends BaseActivity {

    ActivityOnlineTechnicianBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_online_technician);
        super.onCreate(savedInstanceState);

        initView();

        loadList();
    }

    private void loadList() {
        // Set before the URL and the refresh, so each page parses into OnlineListEntity rows.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<OnlineListEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Each OnlineListEntity row is drawn by an OnlineListHolder.
        xRecyclerViewAdapter.bindHolder(OnlineListEntity.class, OnlineListHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/listtechnician");
        binding.mXRecyclerEntityView.onRefresh();
    }


    private void initView() {
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen comes back to the foreground.
        binding.mXRecyclerEntityView.onRefresh();
    }
}
