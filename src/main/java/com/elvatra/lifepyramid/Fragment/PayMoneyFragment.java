/*
 * Shows a paged list of PayEntity rows fetched from the getcreditrecord endpoint with type "2".
 * onCreateView inflates the layout, initView finds the list view and loadData sets its response
 * type, row holder, URL and parameter. Loading starts only later, from onResume or refresh().
 * Android calls onCreateView before onResume, so the list is fully configured before its first
 * onRefresh.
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
import com.elvatra.lifepyramid.entity.PayEntity;
import com.elvatra.lifepyramid.holder.PayHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 我的余额支付明细
 */
public class PayMoneyFragment extends Fragment {

    /**
     * Assigned in initView; it stays null until onCreateView has run.
     */
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is shared with the sibling list fragments and must contain a view with id
        // mXRecyclerEntityView; otherwise initView stores null and loadData throws a
        // NullPointerException.
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // initView must run before loadData, because loadData configures the view that initView
        // looks up.
        initView();
        loadData();

        return view;
    }

    private void loadData() {
        // 请求类型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<PayEntity>>>() {
        });

        // 请求成功后返回的数据转换成的实体
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Each PayEntity row is drawn by PayHolder. The entity class here must match the one in
        // the TypeReference above.
        xRecyclerViewAdapter.bindHolder(PayEntity.class, PayHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getcreditrecord");

        // 设置参数
        mXRecyclerEntityView.put("type", "2");
    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Lets a host reload the list outside onResume. It must not be called before onCreateView,
     * since the list view is assigned there.
     */
    public void refresh() {
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }
}
