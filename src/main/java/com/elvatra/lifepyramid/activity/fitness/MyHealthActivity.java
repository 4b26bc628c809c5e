/*
 * Shows a paged list of content entries for the id passed in the Intent, with one header row built
 * from the Intent's url extra. onCreate reads the extras, initView finds the list view and
 * loadData configures its types, holders, header, URL and id parameter. The request itself is sent
 * by onRefresh in onResume, so the list loads each time the screen comes to the front. Entries are
 * parsed as pages of DinZhiEntity.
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
import com.elvatra.lifepyramid.databinding.ActivityInspectionBinding;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.elvatra.lifepyramid.holder.DinzhiListHolder;
import com.elvatra.lifepyramid.holder.GudingHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

public class MyHealthActivity extends BaseActivity {

    ActivityInspectionBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Taken from the Intent's "id" extra and sent as the "id" request parameter.
     */
    private String key_id;
    public String title, url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        binding = DataBindingUtil.setContentView(this, R.layout.activity_inspection);

        super.onCreate(savedInstanceState);
        key_id = getIntent().getStringExtra("id");
        title = getIntent().getStringExtra("title");
        url = getIntent().getStringExtra("url");
        setTitle(title);
        // initView has to run before loadData, which uses mXRecyclerEntityView without a null
        // check.
        initView();

        loadData();

    }

    private void loadData() {

        //为XRecyclerEntityView设置数据类型 网络访问后自动解析并分页到对应实体类中
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DinZhiEntity>>>() {
        });
        //自动刷新和加载更多的布局已在该类中setting完成，可不需要再实现
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Two holder types are bound: DinZhiEntity rows use DinzhiListHolder, and String items,
        // such as the header, use GudingHolder.
        xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, DinzhiListHolder.class);
        xRecyclerViewAdapter.bindHolder(String.class, GudingHolder.class);
        // The header list has a single element, the url extra. If that extra is missing, the
        // element is null.
        List<String> header = new ArrayList<>();
        header.add(url);
        xRecyclerViewAdapter.setHeader(header);
        //设置链接url 执行网络访问，条用该方法后自动刷新分页数据
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycontent/getcontentlist");
        mXRecyclerEntityView.put("id", key_id);

    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so the first load happens here, and each return to the screen
        // loads the list again.
        mXRecyclerEntityView.onRefresh();
    }


}
