/*
 * Lists OrderEntity rows from getgoodsorder with pay_status "1", each drawn by OrderHolder.
 * WaitCommentFragment uses the same endpoint, entity and holder but sends is_comment "1".
 * onCreateView sets up the list view in two steps, lookup then configuration. The first load
 * happens in onResume, after that setup is complete.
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
 * 待支付
 */
public class WaitPayFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // loadData dereferences the view found by initView, so this order cannot be swapped.
        initView();
        loadData();

        return view;
    }

    private void loadData() {
        // 请求类型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<OrderEntity>>>() {
        });

        // 请求成功后返回的数据转换成的实体
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Entity and holder here match WaitCommentFragment, so both lists render orders the same
        // way.
        xRecyclerViewAdapter.bindHolder(OrderEntity.class, OrderHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoodsorder");

        // 设置参数
        mXRecyclerEntityView.put("pay_status", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, so an order paid on another screen is reflected when this fragment
        // becomes visible again.
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }
}
