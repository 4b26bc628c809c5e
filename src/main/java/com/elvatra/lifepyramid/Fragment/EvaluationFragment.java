/*
 * Lists comments for one service, paged from the getscomment endpoint and rendered by
 * EvaluationHolder. The service id comes from the host activity and is sent as comment_id before
 * the first load. The list is reloaded on every onResume.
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
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.entity.EvaluationEntity;
import com.elvatra.lifepyramid.holder.EvaluationHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class EvaluationFragment extends Fragment {
    private View view;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    protected XRecyclerEntityView mXRecyclerEntityView;
    String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_evaluation, null);
        // loadData relies on the list view that initView finds, so this order is required.
        initView();
        loadData();
        return view;
    }


    private void loadData() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<EvaluationEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(EvaluationEntity.class, EvaluationHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getscomment");
        try {
            // Works only when hosted by ServiceDetailsActivity; for any other host the cast
            // throws, the exception is dropped, and id keeps its previous value, null on first
            // load.
            id = ((ServiceDetailsActivity) getActivity()).getId();
        } catch (Exception e) {
        }
        // Sent as a request parameter; with a host other than ServiceDetailsActivity, the value
        // sent is whatever id still holds.
        mXRecyclerEntityView.put("comment_id", id);

    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

}
