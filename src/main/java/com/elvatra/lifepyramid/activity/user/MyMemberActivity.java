/*
 * Shows a paged friend list from getmyfriends, sending the caller's "type" extra as the
 * user_status parameter; callers in this package pass "2" or "3".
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
import com.elvatra.lifepyramid.databinding.ActivityMyMemberBinding;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.holder.FriendHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class MyMemberActivity extends BaseActivity {

    ActivityMyMemberBinding binding;

    private String type;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_member);
        super.onCreate(savedInstanceState);
        // Null when the extra is absent; the value is added to the request as it is.
        type = getIntent().getStringExtra("type");
        loadData();
    }

    private void loadData() {
        // Configures the list before any load: responses parse as XResult<XPage<FriendEntity>>,
        // each FriendEntity row binds to FriendHolder, and the URL and user_status are set.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<FriendEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(FriendEntity.class, FriendHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getmyfriends");
        binding.mXRecyclerEntityView.put("user_status", type);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes on every resume, including the first, and by then onCreate has already set the
        // URL and parameter.
        binding.mXRecyclerEntityView.onRefresh();
    }
}
