/*
 * Shows a two-column grid of goods with one header row of categories fetched once from
 * getgoodsgenre, above a paged goods list that XRecyclerEntityView loads from getgoods using a
 * type parameter. The list reloads after creation, on every resume, and whenever a SortEntity is
 * posted on the EventBus, which replaces the type filter through set. The activity registers with
 * the EventBus in onCreate and unregisters in onDestroy, so it gets events only between those
 * calls. The titlebar_share menu item opens the search screen.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XLoadMoreHolder;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityEcologicalFarmBinding;
import com.elvatra.lifepyramid.entity.GoodsEntityEntity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.entity.SortEntity;
import com.elvatra.lifepyramid.holder.GoodsListHolder;
import com.elvatra.lifepyramid.holder.GoodsTitleHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EcologicalFarmActivity extends BaseActivity {

    ActivityEcologicalFarmBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    /**
     * Category id sent as the type parameter; nothing in this class assigns the field, so the
     * first load in loadData sends its default null.
     */
    String id;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecological_farm);
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        loadData();
    }

    private void loadData() {
        // Tells the list view how to parse each getgoods response: a result wrapping a page of
        // GoodsListEntity items.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodsListEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Two columns; the header and load-more bindings below pass 2, the same as this span
        // count, while goods items are bound without it.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(layoutManager);
        // A raw ArrayList item is drawn by GoodsTitleHolder, which is how the category list built
        // in onSuccess reaches the screen.
        xRecyclerViewAdapter.bindHolder(ArrayList.class, GoodsTitleHolder.class, 2);
        xRecyclerViewAdapter.bindHolder(XLoadMoreHolder.class, XLoadMoreHolder.class, 2);
        xRecyclerViewAdapter.bindHolder(GoodsListEntity.class, GoodsListHolder.class);
        // Hands the RecyclerView, which now has the grid layout manager, to the adapter by an
        // explicit call.
        xRecyclerViewAdapter.onAttachedToRecyclerView(mXRecyclerEntityView.getRecyclerView());
        x.http().get(this, ConstHost.URL + "/index.php/app/yygoods/getgoodsgenre", new ParamsMap(), new XCallback.XCallbackEntity<List<GoodsEntityEntity>>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, List<GoodsEntityEntity> data) {
                if (data != null) {
                    // The whole category list is wrapped as a single ArrayList element, so it
                    // matches the ArrayList binding and renders as one header row; a null result
                    // leaves the header unset.
                    List list = new ArrayList<>();
                    list.add(data);
                    xRecyclerViewAdapter.setHeader(list);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<GoodsEntityEntity>>>() {
                };
            }
        });
        //第一次加载数据
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoods");
        set(id);
    }

    /**
     * Stores id as the type parameter, turns on the refresh indicator and reloads the list with
     * the new filter.
     */
    private void set(String id) {
        mXRecyclerEntityView.put("type", id);
        mXRecyclerEntityView.setRefreshing(true);
        mXRecyclerEntityView.onRefresh();
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    /**
     * Runs on the main thread for each posted SortEntity and switches the list to that category;
     * the local id shadows the field, which stays unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(SortEntity sortEntity) {
        String id = sortEntity.getId();
        set(id);
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes back, including right after onCreate, since onResume
        // always follows it.
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean flag = true;
        // This item opens the search activity and consumes the event; every other item goes to the
        // base class.
        if (item.getItemId() == R.id.titlebar_share) {
            startActivity(new Intent(EcologicalFarmActivity.this, EcologicalFarmSearchActivity.class));
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_sc, menu);
        return true;
    }
}
