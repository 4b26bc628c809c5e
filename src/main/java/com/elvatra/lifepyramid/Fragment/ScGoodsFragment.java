/*
 * Lists favorites from the getfavorite endpoint with type "1". ScServiceFragment and
 * ScWenZhangFragment call the same endpoint with type "2" and "3" and parse the same
 * ScServiceEntity; the three fragments differ in the holder that draws each row. Setup runs in
 * onCreateView, and loading starts from onResume or refresh().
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
import com.elvatra.lifepyramid.entity.ScServiceEntity;
import com.elvatra.lifepyramid.holder.ScGoodsHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 收藏的商品
 */
public class ScGoodsFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // Order matters here: loadData uses the view that initView assigns.
        initView();
        loadData();

        return view;
    }

    private void loadData() {
        // 请求类型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ScServiceEntity>>>() {
        });

        // 请求成功后返回的数据转换成的实体
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The entity class must be the ScServiceEntity named in the TypeReference above, even
        // though rows here are drawn by ScGoodsHolder.
        xRecyclerViewAdapter.bindHolder(ScServiceEntity.class, ScGoodsHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getfavorite");

        // 设置参数
        mXRecyclerEntityView.put("type", "1");
    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Gives a host a way to reload on demand. It depends on onCreateView having assigned
     * mXRecyclerEntityView first.
     */
    public void refresh() {
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }
}
