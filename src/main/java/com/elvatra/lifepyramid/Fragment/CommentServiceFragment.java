/*
 * Lists service orders from the same getserviceorder endpoint as the full service list, narrowed
 * by sending is_comment set to "1". The list view is looked up, typed, bound to ServiceOrderHolder
 * and pointed at the endpoint before the view is returned. With no EventBus subscription, the list
 * reloads only in onResume.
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
import com.elvatra.lifepyramid.entity.ServiceOrderEntity;
import com.elvatra.lifepyramid.holder.ServiceOrderHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class CommentServiceFragment extends Fragment {
    private View view;


    private XRecyclerViewAdapter xRecyclerViewAdapter;

    protected XRecyclerEntityView mXRecyclerEntityView;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);
        // initView has to come before loadData, which configures the view it finds.
        initView();
        loadData();
        return view;

    }


    private void loadData() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ServiceOrderEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ServiceOrderEntity.class, ServiceOrderHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getserviceorder");
        // The extra parameter is the only difference from the full service list; it is added
        // before the first onRefresh in onResume.
        mXRecyclerEntityView.put("is_comment", "1");

    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }


    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);


    }

}
