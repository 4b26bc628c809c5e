/*
 * Lists ServiceOrderEntity rows from the getserviceorder endpoint, filtered with return_status
 * "2". WaitServiceFragment reads the same endpoint with serves_status "1" instead. onCreateView
 * finds and configures the list view, and onResume starts each load. Because Android calls
 * onResume after onCreateView, every refresh sees a configured view.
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
 * 服务售后
 */
public class ReturnServiceFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // The lookup has to come first, because loadData dereferences mXRecyclerEntityView.
        initView();
        loadData();

        return view;
    }

    /**
     * The anonymous TypeReference subclass keeps the full generic type
     * XResult<XPage<ServiceOrderEntity>> at runtime despite erasure. Its entity class must match
     * the class bound to ServiceOrderHolder below.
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
        mXRecyclerEntityView.put("return_status", "2");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, not just the first, so the list is refreshed each time the
        // fragment returns to the foreground.
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }
}
