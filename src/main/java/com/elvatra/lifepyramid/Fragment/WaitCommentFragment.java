/*
 * Lists OrderEntity rows from the getgoodsorder endpoint with is_comment "1", drawn by
 * OrderHolder. WaitPayFragment hits the same endpoint with pay_status "1" and the same entity and
 * holder; the request parameter is the only difference. onCreateView configures the list view, and
 * onResume, which Android calls afterwards, starts each load.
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
import com.elvatra.lifepyramid.entity.OrderEntity;
import com.elvatra.lifepyramid.holder.OrderHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 待评价
 */
public class WaitCommentFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // The view lookup must run before loadData configures that view.
        initView();
        loadData();

        return view;
    }

    /**
     * The anonymous TypeReference keeps XResult<XPage<OrderEntity>> available at runtime.
     * OrderEntity must also be the class bound to OrderHolder.
     */
    private void loadData() {
        // 请求类型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<OrderEntity>>>() {
        });

        // 请求成功后返回的数据转换成的实体
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(OrderEntity.class, OrderHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoodsorder");

        // 设置参数
        mXRecyclerEntityView.put("is_comment", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so reviews done elsewhere show up when the user comes back to
        // this list.
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }
}
