/*
 * Shows one category's prescriptions in a paged list fetched from getrecipe, sending the category
 * id and the opener's role with each request. onCreate binds the layout, reads the extras,
 * registers with EventBus and configures the list, but onResume makes the actual fetch. Because of
 * that split, the list also reloads whenever the screen comes back to the front. A TitleEntity
 * event posted from a row reloads the list. onDestroy unregisters, so the bus keeps no reference
 * to the finished screen.
 */
package com.elvatra.lifepyramid.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionListBinding;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.holder.PtListHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 处方列表: the prescriptions of one category ("id"), headed by its "title", for the role ("right") that opened it.
 */
public class PrescriptionListActivity extends BaseActivity {

    ActivityPrescriptionListBinding binding;

    private String id;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prescription_list);
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        id = getIntent().getStringExtra("id");
        // Paired with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, and onCreate runs once per instance.
        EventBus.getDefault().register(this);
        loadData();
    }

    /**
     * Configures the list only; onRefresh in onResume makes the request.
     */
    private void loadData() {
        // Each page response is parsed as an XResult that wraps one XPage of TitleEntity rows.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<TitleEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(TitleEntity.class, PtListHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getrecipe");
        // Both parameters stay on the view, so every later onRefresh sends the same category id
        // and role.
        binding.mXRecyclerEntityView.put("id", id);
        binding.mXRecyclerEntityView.put("type", getIntent().getStringExtra("right"));
    }

    /**
     * PtListHolder posts the prescription it deleted; the list is reloaded without it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(TitleEntity titleEntity) {
        // The whole list is fetched again instead of dropping one row, so the posted entity's
        // fields are not read.
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on first display and again on every return to this screen.
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
