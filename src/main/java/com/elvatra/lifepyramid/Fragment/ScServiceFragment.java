/*
 * Lists favorites from getfavorite with type "2", parsing each row as ScServiceEntity and drawing
 * it with ScServiceHolder. The goods and article favorite fragments send type "1" and "3" to the
 * same endpoint. onCreateView configures the list through initView then loadData. onResume and
 * refresh() start the load, which Android only reaches after onCreateView. On destroy, the
 * fragment unregisters itself from the default EventBus after calling super.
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
import com.elvatra.lifepyramid.holder.ScServiceHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 收藏的服务
 */
public class ScServiceFragment extends Fragment {

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private View view;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);

        // initView must precede loadData, which calls methods on the view found there.
        initView();
        loadData();

        return view;
    }

    /**
     * The TypeReference captures the generic response type at runtime for parsing. Its entity must
     * match the class passed to bindHolder.
     */
    private void loadData() {
        // 请求类型
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ScServiceEntity>>>() {
        });

        // 请求成功后返回的数据转换成的实体
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(ScServiceEntity.class, ScServiceHolder.class);

        // 请求地址
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getfavorite");

        // 设置参数
        mXRecyclerEntityView.put("type", "2");
    }
    /**
     * Public reload hook for the host. It needs the list view assigned in onCreateView, otherwise
     * it throws on null.
     */
    public void refresh() {
        mXRecyclerEntityView.onRefresh();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the favorites list is refetched each time the
        // fragment becomes visible again.
        mXRecyclerEntityView.onRefresh();

    }
    private void initView( ) {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
