/*
 * Lists ServiceOrderEntity rows from getserviceorder with serves_status "1", drawn by
 * ServiceOrderHolder. ReturnServiceFragment queries the same endpoint with return_status "2".
 * onCreateView looks up and configures the list view, and onResume triggers the load once the
 * fragment is visible. Android calls onResume only after onCreateView, so the view is ready.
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
import com.elvatra.lifepyramid.entity.ServiceOrderEntity;
import com.elvatra.lifepyramid.holder.ServiceOrderHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 待服务
 */
public class WaitServiceFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // The lookup must come before configuration, because loadData uses mXRecyclerEntityView.
        initView();
        loadData();

        return view;
    }

    /**
     * The anonymous TypeReference keeps the generic response type for parsing. Its entity class
     * has to match the one given to bindHolder below.
     */
    private void loadData() {
        // 请求类型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ServiceOrderEntity>>>() {
        });

        // 请求成功后返回的数据转换成的实体
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ServiceOrderEntity.class, ServiceOrderHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getserviceorder");

        // 设置参数
        mXRecyclerEntityView.put("serves_status", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, not only the first, so the list is reloaded whenever the user
        // returns to it.
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }

}
