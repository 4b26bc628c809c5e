/*
 * Lists posts from the getdocument endpoint in a paged recycler view and offers a menu entry for
 * writing a new post. loadData tells the XRecyclerEntityView to parse responses as an XResult of
 * an XPage of PostListEntity, binds each PostListEntity row to PostListHolder and points the view
 * at the URL. onResume refreshes the view and runs loadData again, so the list is set up anew each
 * time the screen returns to the front, for example after coming back from ReleaseActivity.
 */
package com.elvatra.lifepyramid.activity.interact;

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
import com.elvatra.lifepyramid.activity.input.ReleaseActivity;
import com.elvatra.lifepyramid.databinding.ActivityMemberHomeBinding;
import com.elvatra.lifepyramid.entity.PostListEntity;
import com.elvatra.lifepyramid.holder.PostListHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class MemberHomeActivity extends BaseActivity {
    ActivityMemberHomeBinding binding;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_home);
        super.onCreate(savedInstanceState);
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);

        loadData();
    }

    /**
     * The type reference and holder mapping are set before the URL, so both are in place when the
     * view is given its endpoint.
     */
    private void loadData() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<PostListEntity>>>() {
        });

        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(PostListEntity.class, PostListHolder.class);
        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycontent/getdocument");

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Stays true for the publish item; any other item returns whatever the superclass reports.
        boolean toReturn = true;
        switch (item.getItemId()) {
            case R.id.titlebar_fabu:
                startActivity(new Intent(MemberHomeActivity.this, ReleaseActivity.class));
                break;
            default:
                toReturn = super.onOptionsItemSelected(item);
        }
        return toReturn;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_member, menu);
        // Returning true lets Android show the inflated menu.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        mXRecyclerEntityView.onRefresh();
        // Because onResume also runs right after onCreate, loadData executes twice on first
        // launch.
        loadData();
    }

}
