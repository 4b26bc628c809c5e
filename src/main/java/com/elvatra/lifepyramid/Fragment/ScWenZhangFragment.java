/*
 * Lists favorites from getfavorite with type "3", parsing ScServiceEntity and drawing rows with
 * ScWenzhangHolder. The goods and service favorite fragments use types "1" and "2" on the same
 * URL. onCreateView inflates the layout and configures the list before any load. Loads are
 * triggered from onResume and from the public refresh(). On destroy, the fragment unregisters
 * itself from the default EventBus.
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
import com.elvatra.lifepyramid.holder.ScWenzhangHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的文章
 */
public class ScWenZhangFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // loadData relies on mXRecyclerEntityView, so the lookup in initView has to happen first.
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
        // The entity class must stay the same as the one in the TypeReference above, or rows would
        // be parsed as one type and bound as another.
        xRecyclerViewAdapter.bindHolder(ScServiceEntity.class, ScWenzhangHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getfavorite");

        // 设置参数
        mXRecyclerEntityView.put("type", "3");
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so the list is refreshed whenever the fragment returns.
        mXRecyclerEntityView.onRefresh();
    }

    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }

    /**
     * Must only be called after onCreateView, because that is where the list view is assigned.
     */
    public void refresh() {
        mXRecyclerEntityView.onRefresh();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
