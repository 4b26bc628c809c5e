/*
 * Shows a paged list of evaluation records from the getfuwucomment endpoint in a self-loading
 * recycler view. loadData sets the view's response type, row holder, endpoint and a fixed
 * user_status of "2", and onResume then triggers the fetch. Because onResume runs after onCreate,
 * the view is configured before its first refresh, and the list reloads whenever the screen comes
 * back to the foreground.
 */
package com.elvatra.lifepyramid.activity.user.technician;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityCustomerEvaluationBinding;
import com.elvatra.lifepyramid.entity.EvaluationEntity;
import com.elvatra.lifepyramid.holder.EvaluationHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class CustomerEvaluationActivity extends BaseActivity {

    ActivityCustomerEvaluationBinding binding;


    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_evaluation);
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadData() {

        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        // Tells the view how to parse each page: an XResult wrapping an XPage of EvaluationEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<EvaluationEntity>>>() {
        });//设置泛型
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Every EvaluationEntity row is rendered by an EvaluationHolder.
        xRecyclerViewAdapter.bindHolder(EvaluationEntity.class, EvaluationHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getfuwucomment");
        mXRecyclerEntityView.put("user_status", "2");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This call performs the first load as well as later reloads.
        mXRecyclerEntityView.onRefresh();
    }
}
