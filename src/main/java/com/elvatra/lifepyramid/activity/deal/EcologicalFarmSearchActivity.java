/*
 * Searches goods from getgoods in a two-column grid, filtered by the text typed in the name field
 * and optionally sorted by price. Every change goes through loadData, which overwrites both the
 * price and title parameters and refreshes the list view. The sort tabs recolour themselves so
 * that only the chosen one is highlighted. The price tab flips between two sort values on each
 * tap, tracked in type.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityEcologicalFarmSearchBinding;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.holder.GoodsListHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class EcologicalFarmSearchActivity extends BaseActivity implements TextWatcher {

    ActivityEcologicalFarmSearchBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    /**
     * Sort tab labels; only all starts highlighted, set in initView.
     */
    private TextView all, news, price;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Which price value the next price tap sends: 1 sends "1" and 2 sends "2".
     */
    private int type = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecological_farm_search);
        super.onCreate(savedInstanceState);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        initView();
        // Each response is parsed as a result wrapping a page of GoodsListEntity items.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<GoodsListEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        mXRecyclerEntityView.getRecyclerView().setLayoutManager(layoutManager);
        xRecyclerViewAdapter.bindHolder(GoodsListEntity.class, GoodsListHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getgoods");
        // The first load has no price sort and an empty title.
        loadData("", "");
    }


    private void initView() {
        // Every edit of the name field reaches afterTextChanged and reruns the search.
        binding.name.addTextChangedListener(this);
        all = (TextView) findViewById(R.id.all);
        all.setTextColor(getResources().getColor(R.color.colorCommonText));
        news = (TextView) findViewById(R.id.news);
        price = (TextView) findViewById(R.id.tv_price);
    }

    /**
     * priceSort goes into the "price" parameter: empty means no price sort, otherwise "1" or "2".
     * The previous title is overwritten, so a sort tap clears the search text filter.
     */
    private void loadData(String priceSort, String title) {
        mXRecyclerEntityView.put("price", priceSort);
        mXRecyclerEntityView.put("title",title);
        mXRecyclerEntityView.setRefreshing(true);
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Each sort tab highlights itself and greys the other two before reloading.
        switch (v.getId()) {
            case R.id.fh:
                finish();
                break;
            case R.id.all:
                all.setTextColor(getResources().getColor(R.color.colorCommonText));
                news.setTextColor(getResources().getColor(R.color.colorCommonHint));
                price.setTextColor(getResources().getColor(R.color.colorCommonHint));
                // The all tab clears both the price sort and the search text.
                loadData("", "");
                mXRecyclerEntityView.onRefresh();
                break;
            case R.id.news:
                all.setTextColor(getResources().getColor(R.color.colorCommonHint));
                news.setTextColor(getResources().getColor(R.color.colorCommonText));
                price.setTextColor(getResources().getColor(R.color.colorCommonHint));
                // The news tab sends the same empty price and title as the all tab.
                loadData("", "");
                mXRecyclerEntityView.onRefresh();
                break;
            case R.id.price:
                all.setTextColor(getResources().getColor(R.color.colorCommonHint));
                news.setTextColor(getResources().getColor(R.color.colorCommonHint));
                price.setTextColor(getResources().getColor(R.color.colorCommonText));
                // Alternates on each tap: from type 1 it sends "1", shows c6_s over c6_x and sets
                // type 2; the next tap sends "2", shows c6_xxx over c6_sss and sets type 1, so
                // repeated taps send 1, 2, 1.
                if (type == 1) {
                    loadData("1","");
                    binding.img1.setImageResource(R.mipmap.c6_s);
                    binding.img2.setImageResource(R.mipmap.c6_x);
                    type = 2;
                } else {
                    loadData("2","");
                    binding.img1.setImageResource(R.mipmap.c6_xxx);
                    binding.img2.setImageResource(R.mipmap.c6_sss);
                    type = 1;
                }
                mXRecyclerEntityView.onRefresh();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads with whatever price and title parameters were last put.
        mXRecyclerEntityView.onRefresh();
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs after every edit, including text set in code, and searches the full current text;
        // any price sort is dropped because the price parameter is reset to empty.
        String title = binding.name.getText().toString();
        loadData("",title);
    }
}
