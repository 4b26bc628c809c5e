/*
 * Lists the prescription categories for the opener's role, fetched from getrecipetype with "type"
 * as the only parameter. onCreate stores the role and configures the list view. The request itself
 * is made in onResume, so the categories are fetched on first display and again whenever the
 * screen returns. Each row is a TitleEntity drawn by PtHolder.
 */
package com.elvatra.lifepyramid.activity.user;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityPrescriptionTemplateBinding;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.holder.PtHolder;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 处方模板: the prescription categories; a row opens that category's prescriptions.
 * "type" is the role that opened it: "1" member, "2" technician, "3" doctor.
 */
public class PrescriptionTemplateActivity extends BaseActivity {

    ActivityPrescriptionTemplateBinding binding;

    private String type;

    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_prescription_template);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        loadData();
    }

    /**
     * Configures the list only; onRefresh in onResume makes the request.
     */
    private void loadData() {
        // The response is parsed as an XResult that holds one XPage of TitleEntity rows.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<TitleEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(TitleEntity.class, PtHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getrecipetype");
        // The role string from the intent is sent unchanged and kept on the view for every
        // refresh.
        binding.mXRecyclerEntityView.put("type", type);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display as well as after coming back from a category's list.
        binding.mXRecyclerEntityView.onRefresh();
    }
}
