package com.elvatra.lifepyramid.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.PutmemberBinding;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.holder.PutFriendHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 发送处方: the doctor's members; tapping one sends the prescription ("id", "content") to them.
 */
public class PutMyMemberActivity extends BaseActivity {

    PutmemberBinding binding;

    private String id;
    private String content;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.putmember);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        content = getIntent().getStringExtra("content");
        loadData();
    }

    /**
     * Configures the list only; onRefresh in onResume makes the request.
     */
    private void loadData() {
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<FriendEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(FriendEntity.class, PutFriendHolder.class);
        // PutFriendHolder sends the prescription's id and text from the member row itself, so
        // every loaded row gets them before it is shown.
        xRecyclerViewAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                for (Object o : xRecyclerViewAdapter.getData()) {
                    ((FriendEntity) o).setId(id);
                    ((FriendEntity) o).setContent(content);
                }
            }
        });
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getmyfriends");
        // "3": the doctor's members, as PutFriendHolder sends user_type "3".
        binding.mXRecyclerEntityView.put("user_status", "3");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.mXRecyclerEntityView.onRefresh();
    }
}
