/*
 * Lists the user's friends from getmyfriends in a paged recycler view with JsFriendHolder rows.
 * loadData configures the response type, holder, endpoint and user_status "2" once, when the view
 * is created, and onResume reloads the list each time the fragment resumes.
 */
package com.elvatra.lifepyramid.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.holder.JsFriendHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * @project LifePyramid
 * @description 我的好友
 */
public class JsFriendsFragment extends Fragment {

    private View view;

    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;
    String id;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the evaluation layout; it works here because that layout contains
        // mXRecyclerEntityView.
        view = inflater.inflate(R.layout.fragment_evaluation, null);
        initView();
        loadData();
        return view;
    }

    private void loadData() {
        // Each response is parsed as a page of FriendEntity rows.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<FriendEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(FriendEntity.class, JsFriendHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getmyfriends");
        // This status value is the only difference from YsFriendsFragment.
        mXRecyclerEntityView.put("user_status","2");
    }

    /**
     * Must run before loadData, which configures the recycler view found here.
     */
    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }

    /**
     * Refreshing depends on the endpoint and parameters already set in onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }
}
