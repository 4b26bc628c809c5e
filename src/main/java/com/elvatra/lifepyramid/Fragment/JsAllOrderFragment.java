/*
 * Shows a technician's orders from the getjsorder endpoint in a paged list with JsOrderHolder
 * rows. Unlike the sibling fragments that add serves_status or is_comment, it sends no filter. It
 * is registered with EventBus from onCreate to onDestroy, and it reloads both when any
 * JsOrderEntity is posted and on each onResume.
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
import com.elvatra.lifepyramid.entity.JsOrderEntity;
import com.elvatra.lifepyramid.holder.JsOrderHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @project LifePyramid
 * @description 技师 全部订单
 */
public class JsAllOrderFragment extends Fragment {

    private View view;


    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration runs once per fragment instance, before any view exists; it is paired with
        // the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);
        initView();
        loadData();
        return view;
    }

    /**
     * Sets the response type, row holder and endpoint, but adds no extra parameter, so the
     * server's unfiltered order list is shown.
     */
    private void loadData() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<JsOrderEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(JsOrderEntity.class, JsOrderHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getjsorder");
    }

    /**
     * Any posted JsOrderEntity triggers a reload; the payload itself is not read. The
     * waiting-accept and waiting-review fragments subscribe to the same type, so one post
     * refreshes all of them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(JsOrderEntity jsOrderEntity) {
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Reloads on every resume, using the URL set during onCreateView.
     */
    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
