/*
 * Lists selectable skills from the server in a paged list view. loadData sets up the list: the
 * response type used for parsing, TitleHolder to render each TitleEntity, and the endpoint URL.
 * onResume then triggers the actual load.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityRecyclecommentItemsBinding;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.holder.TitleHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class RecycleCommentActivity extends BaseActivity {

    private XRecyclerViewAdapter xRecyclerViewAdapter;
    ActivityRecyclecommentItemsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_recyclecomment_items);
        super.onCreate(savedInstanceState);
        setTitle("选择技能");
        loadData();
    }

    private void loadData() {
        // Responses are parsed as an XResult that wraps an XPage of TitleEntity items.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<TitleEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(TitleEntity.class, TitleHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getjsjz");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen becomes visible, including the first time right
        // after onCreate. Returning from another screen therefore shows fresh data.
        binding.mXRecyclerEntityView.onRefresh();
    }
}
