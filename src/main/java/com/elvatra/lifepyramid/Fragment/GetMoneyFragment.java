/*
 * Lists credit records from the getcreditrecord endpoint with type set to "1", each PayEntity
 * rendered by GetHolder. The list view is configured during onCreateView and reloaded on every
 * onResume. The public refresh method lets another component reload it on demand, but only after
 * onCreateView has set mXRecyclerEntityView; before that the call throws a NullPointerException.
 */
package com.elvatra.lifepyramid.Fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.elvatra.lifepyramid.entity.PayEntity;
import com.elvatra.lifepyramid.holder.GetHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class GetMoneyFragment extends Fragment {
    private View view;


    private XRecyclerViewAdapter xRecyclerViewAdapter;

    protected XRecyclerEntityView mXRecyclerEntityView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);
        initView();
        // Needs the view from initView, so the two calls cannot be swapped.
        loadData();
        return view;

    }


    private void loadData() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<PayEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(PayEntity.class, GetHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getcreditrecord");
        // The type parameter selects which records the list fetches; it is the only filter sent.
        mXRecyclerEntityView.put("type", "1");

    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }


    public void refresh() {
        // Same reload as onResume, exposed so a caller can refresh the list without waiting for
        // the fragment to resume.
        mXRecyclerEntityView.onRefresh();
    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);


    }

}
