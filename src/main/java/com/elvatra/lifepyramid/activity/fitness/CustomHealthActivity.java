/*
 * Shows one of three health content lists, chosen by the "type" intent extra. The same value sets
 * the screen title in onCreate and decides, in initView, the endpoint, response shape, row holder
 * and "id" parameter for the list view. onResume reloads the list on every return.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityCustomHealthBinding;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.elvatra.lifepyramid.holder.HealthGlHolder;
import com.elvatra.lifepyramid.holder.HealthZLGlHolder;
import com.elvatra.lifepyramid.holder.MyHealthHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * 定制健康
 */
public class CustomHealthActivity extends BaseActivity {

    ActivityCustomHealthBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;

    /**
     * "1", "2" or any other value, read once in onCreate and used again in initView.
     */
    private String type;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_custom_health);
        super.onCreate(savedInstanceState);

        // A missing extra makes type null, and the equals call below then throws. Any value other
        // than "1" or "2" falls to the last branch.
        type = getIntent().getStringExtra("type");//1-我的健康	2-健康管理	 3-案例分享
        if (type.equals("1")) {
            setTitle("我的健康");
        } else if (type.equals("2")) {
            setTitle("健康管理");
        } else {
            setTitle("案例分享");
        }
        initView();
    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        // Types "1" and "2" both call getcategory with id equal to the type and parse a plain
        // list. They differ only in the row holder.
        if (type.equals("1")) {
            mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<DinZhiEntity>>>() {
            });
            xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
            xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, MyHealthHolder.class);
            mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycontent/getcategory");
            mXRecyclerEntityView.put("id", "1");
        } else if (type.equals("2")) {
            mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<DinZhiEntity>>>() {
            });
            xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
            xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, HealthGlHolder.class);
            mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycontent/getcategory");
            mXRecyclerEntityView.put("id", "2");
        } else {
            // The fallback branch parses a paged XPage from getcontentlist with id "3". This is
            // the only case here whose list is paged.
            mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DinZhiEntity>>>() {
            });
            xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
            xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, HealthZLGlHolder.class);
            mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycontent/getcontentlist");

            mXRecyclerEntityView.put("id", "3");
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The list is configured in onCreate, and the request is made here on each resume, so data
        // reloads every time the screen is shown.
        mXRecyclerEntityView.onRefresh();
    }

}
