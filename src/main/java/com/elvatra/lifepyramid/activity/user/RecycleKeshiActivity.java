/*
 * Shows a paged list of TitleEntity items from the yymember getdoffice endpoint, with each row
 * drawn by KeshiHolder. onCreate inflates the shared recycle layout and sets up the
 * XRecyclerEntityView once. onResume then calls onRefresh, so the list is requested again each
 * time the screen returns to the foreground.
 */
package com.elvatra.lifepyramid.activity.user;

import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.holder.KeshiHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class RecycleKeshiActivity extends BaseActivity{

	XRecyclerEntityView xRecyclerEntityView;
	private XRecyclerViewAdapter xRecyclerViewAdapter;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_recyclecomment_items);
		super.onCreate(savedInstanceState);

		loadData();
	}
	
	private void loadData(){

		xRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
		// The empty braces create an anonymous TypeReference subclass, which lets Jackson keep the
		// full generic type XResult<XPage<TitleEntity>> for parsing.
		xRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<TitleEntity>>>() {});
		xRecyclerViewAdapter = xRecyclerEntityView.getXRecyclerViewAdapter();
		xRecyclerViewAdapter.bindHolder(TitleEntity.class, KeshiHolder.class);
		xRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getdoffice");
	}
	
	
	@Override
	public void onClick(View v) {
		super.onClick(v);
	}

	@Override
	protected void onResume() {
		super.onResume();
		xRecyclerEntityView.onRefresh();

	}
	
}
