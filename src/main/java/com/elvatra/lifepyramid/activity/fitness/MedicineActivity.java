/*
 * Shows a paged list of medicine cases from getcaseslist and adds an options menu whose item opens
 * MedicineSearchActivity. The list view is found and configured in loadData during onCreate, and
 * onResume reloads it on every return.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityMedicineBinding;
import com.elvatra.lifepyramid.entity.MedicineEntity;
import com.elvatra.lifepyramid.holder.MedicineHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 用药案例
 */
public class MedicineActivity extends BaseActivity {

    ActivityMedicineBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;

    private XRecyclerViewAdapter xRecyclerViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medicine);
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadData() {
        // The view is found here, inside loadData, so loadData must run before onResume uses
        // mXRecyclerEntityView.
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MedicineEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MedicineEntity.class, MedicineHolder.class);
        // No request parameters are set, so every load asks for the full case list.
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycases/getcaseslist");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The titlebar_share item from menu_medicine opens the search screen. Returning true marks
        // the selection as handled.
        if (item.getItemId() == R.id.titlebar_share) {
            startActivity(new Intent(this, MedicineSearchActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_medicine, menu);
        // Returning true makes the inflated menu visible.
        return true;
    }
}
