/*
 * Lists the services published by the account, from listservicesfabu with user_status "2", and
 * lets the menu open TServiceEditActivity in create mode. loadData configures the self-loading
 * recycler view and onResume performs the fetch, so the list reloads after returning from the
 * editor.
 */
package com.elvatra.lifepyramid.activity.user.technician;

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
import com.elvatra.lifepyramid.databinding.ActivityMyServiceBinding;
import com.elvatra.lifepyramid.entity.ServiceEntity;
import com.elvatra.lifepyramid.holder.MyServiceHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class MyServiceActivity extends BaseActivity {

    ActivityMyServiceBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_service);
        super.onCreate(savedInstanceState);
        loadData();
    }

    private void loadData() {
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        // Each page parses as an XResult wrapping an XPage of ServiceEntity.
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<ServiceEntity>>>() {
        });//设置泛型
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // Every ServiceEntity row is rendered by MyServiceHolder.
        xRecyclerViewAdapter.bindHolder(ServiceEntity.class, MyServiceHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/listservicesfabu");
        mXRecyclerEntityView.put("user_status","2");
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
        boolean retValue = true;
        switch (item.getItemId()) {
            case R.id.titlebar_share:
                // A "typee" of "1" starts the editor in create mode: it skips loading existing
                // details and sends no id when publishing.
                startActivity(new Intent(this, TServiceEditActivity.class).putExtra("typee","1"));
                break;
            default:
                // Unhandled items fall to the default handling; this is the last case, so no break
                // is needed.
                retValue = super.onOptionsItemSelected(item);
        }
        return retValue;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tianjia, menu);
        return true;
    }
}
