/*
 * Lists saved bank cards from the getmybank endpoint and offers a menu action that opens
 * EditBankCardActivity to add one. The "type" intent extra picks the row holder: "2" uses
 * BankHolder and any other value uses Bank1Holder. loadData only configures the list and onResume
 * runs the fetch, so the list also reloads after returning from the add screen.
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
import com.elvatra.lifepyramid.databinding.ActivityMyBankCardBinding;
import com.elvatra.lifepyramid.entity.BankEntity;
import com.elvatra.lifepyramid.holder.Bank1Holder;
import com.elvatra.lifepyramid.holder.BankHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class MyBankCardActivity extends BaseActivity {

    ActivityMyBankCardBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    /**
     * Read from the "type" extra in onCreate before loadData runs; loadData calls equals on it, so
     * launchers are expected to supply it.
     */
    private String type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_bank_card);
        super.onCreate(savedInstanceState);
        type = getIntent().getStringExtra("type");
        loadData();
    }

    private void loadData() {

        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<BankEntity>>>() {
        });//设置泛型
        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The holder is chosen once at creation; e.g. type "1" binds Bank1Holder for every row.
        if (type.equals("2"))
        xRecyclerViewAdapter.bindHolder(BankEntity.class, BankHolder.class);
        else xRecyclerViewAdapter.bindHolder(BankEntity.class, Bank1Holder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getmybank");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean retValue = true;
        switch (item.getItemId()) {
            // The item with id titlebar_share, inflated from menu_tianjia, opens the add-card
            // form; retValue stays true to mark it handled.
            case R.id.titlebar_share:
                startActivity(new Intent(MyBankCardActivity.this, EditBankCardActivity.class));
                break;
            default:
                retValue = super.onOptionsItemSelected(item);
                break;
        }
        return retValue;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_tianjia, menu);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This refresh does the first load and also picks up a card added in EditBankCardActivity.
        mXRecyclerEntityView.onRefresh();
    }
}
