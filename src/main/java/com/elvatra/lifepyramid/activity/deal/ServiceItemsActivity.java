/*
 * Lists service entries in a paged recycler view. onCreate configures the view's response type,
 * row holder, URL and user_status parameter, and every onResume calls onRefresh to load the list
 * with that setup.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityServiceItemsBinding;
import com.elvatra.lifepyramid.entity.ServiceListEntity;
import com.elvatra.lifepyramid.holder.ServiceListHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 类描述：服务条目
 */

public class ServiceItemsActivity extends BaseActivity {
    ActivityServiceItemsBinding binding;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding= DataBindingUtil.setContentView(this, R.layout.activity_service_items);
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadData() {
        // The type reference makes the view parse a paged result of ServiceListEntity, which
        // bindHolder maps to ServiceListHolder rows; this setup does not request anything by
        // itself.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ServiceListEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ServiceListEntity.class, ServiceListHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/listservicesfabu");
        binding.mXRecyclerEntityView.put("user_status", "1");
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume reloads the list when the user comes back, and on first launch
        // it is the call that loads after onCreate's setup.
        binding.mXRecyclerEntityView.onRefresh();
    }

}
