/*
 * Lists the content items of one category, paged, and shows a title; both the category id and the
 * title come from intent extras. onCreate finds the list view before loadData configures it, and
 * onResume reloads the list on every return.
 */
package com.elvatra.lifepyramid.activity.fitness;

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
import com.elvatra.lifepyramid.databinding.ActivityInspectionBinding;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.elvatra.lifepyramid.holder.DinzhiListHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 体检报告
 */
public class InspectionActivity extends BaseActivity {

    ActivityInspectionBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Category id from the "id" extra, sent unchanged as the request's "id" parameter.
     */
    private String key_id;
    /**
     * Title from the "title" extra, applied once in onCreate.
     */
    public String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection);
        super.onCreate(savedInstanceState);
        key_id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        setTitle(title);
        initView();
        loadData();
    }

    private void loadData() {
        // Items are parsed as a paged XPage of DinZhiEntity from getcontentlist.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DinZhiEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, DinzhiListHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycontent/getcontentlist");
        // This is the only request parameter; the caller's id decides which content list is
        // loaded.
        mXRecyclerEntityView.put("id", key_id);

    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is reloaded from the server every time the screen is shown.
        mXRecyclerEntityView.onRefresh();
    }

}
