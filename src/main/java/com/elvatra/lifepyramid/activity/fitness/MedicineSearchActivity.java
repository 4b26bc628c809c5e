/*
 * Runs a medicine title search while the user types. Each edit of the name field rebuilds the list
 * view's request with the current text and then refreshes it. Because afterTextChanged calls
 * loadData before onRefresh, the list view is looked up and configured only after the first edit.
 * Results are parsed as pages of MedicineEntity and shown with MedicineHolder.
 */
package com.elvatra.lifepyramid.activity.fitness;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityMedicineSearchBinding;
import com.elvatra.lifepyramid.entity.MedicineEntity;
import com.elvatra.lifepyramid.holder.MedicineHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class MedicineSearchActivity extends BaseActivity implements TextWatcher {

    ActivityMedicineSearchBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_medicine_search);
        super.onCreate(savedInstanceState);
        // The activity is its own watcher, and only afterTextChanged does any work.
        binding.name.addTextChangedListener(this);

    }

    private void loadData(String title) {
        // The view is looked up here rather than in onCreate, so mXRecyclerEntityView stays null
        // until the first text change.
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<MedicineEntity>>>() {
        });
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(MedicineEntity.class, MedicineHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycases/getcaseslist");
        // After the user deletes all the text, the request is still sent, with an empty title.
        mXRecyclerEntityView.put("title", title);

    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // fh closes the screen; other ids get only the base handler's behaviour.
            case R.id.fh:
                finish();
                break;

        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is read from the bound field rather than from s; both hold the same content at
        // this point.
        String title = binding.name.getText().toString();
        loadData(title);
        // This must follow loadData, which assigns the view field and sets the URL and title; the
        // refresh then sends the request with the new text.
        mXRecyclerEntityView.onRefresh();
    }
}
