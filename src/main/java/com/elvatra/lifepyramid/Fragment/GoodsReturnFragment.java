/*
 * Shows a paged list of goods orders filtered by pay_status "4", with OrderHolder rows. It is
 * registered with EventBus from onCreate to onDestroy, so registration spans the fragment's whole
 * life, not just its view. Posting any OrderEntity reloads the list, and each onResume reloads it
 * too.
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
import com.elvatra.lifepyramid.entity.OrderEntity;
import com.elvatra.lifepyramid.holder.OrderHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @project LifePyramid
 * @description 退款/售后服务
 */
public class GoodsReturnFragment extends Fragment {

    private View view;


    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_allorder, null);
        initView();
        loadData();
        return view;
    }

    /**
     * Registration happens here rather than in onCreateView, so it is not repeated when the view
     * is rebuilt; it is paired with the unregister in onDestroy.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    private void loadData() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<OrderEntity>>>() {
        });
        // The adapter is owned by the recycler view; bindHolder maps each OrderEntity row to an
        // OrderHolder.
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(OrderEntity.class, OrderHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoodsorder");
        // The recycler view sends this filter with every page request to the order endpoint.
        mXRecyclerEntityView.put("pay_status", "4");
    }

    @Override
    public void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) view.findViewById(R.id.mXRecyclerEntityView);
    }

    /**
     * The posted entity is used only as a signal; its fields are not read, and the list is fetched
     * again from the server.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(OrderEntity orderEntity) {
        mXRecyclerEntityView.onRefresh();
    }

    /**
     * Unregistering here ends the EventBus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
