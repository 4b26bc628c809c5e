/*
 * Lists goods of type "0" from getgoods, parsed as a flat list of AllEntity rows drawn by
 * AllHolder. loadData only configures the list view: URL, parser, holder and parameter. The
 * request itself is sent by the refresh in onResume, which runs after onCreate and on each return.
 * Any click this activity receives opens the search screen after the base class has handled it.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityEcologicalFarmCheckAllBinding;
import com.elvatra.lifepyramid.entity.AllEntity;
import com.elvatra.lifepyramid.holder.AllHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

public class EcologicalFarmCheckAllActivity extends BaseActivity {
    ActivityEcologicalFarmCheckAllBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecological_farm_check_all);
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadData() {
        // Responses are parsed as a plain list, not a page, unlike the other goods lists that use
        // XPage.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<AllEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(AllEntity.class, AllHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoods");
        // The type is fixed at "0" here and is never changed later in this class.
        binding.mXRecyclerEntityView.put("type", "0");
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        // No view id is checked, so every click routed here also starts
        // EcologicalFarmSearchActivity.
        startActivity(new Intent(EcologicalFarmCheckAllActivity.this, EcologicalFarmSearchActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first request is made here; onCreate only prepares the view.
        binding.mXRecyclerEntityView.onRefresh();
    }
}
