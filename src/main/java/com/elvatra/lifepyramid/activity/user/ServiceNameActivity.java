/*
 * Shows a paged list of DinZhiEntity items from the yygoods getservices endpoint, with rows drawn
 * by ServiceNameHolder in the activity_name layout. All view setup happens in onCreate, and
 * onResume calls onRefresh so the list is requested again whenever the screen returns.
 */
package com.elvatra.lifepyramid.activity.user;

import android.os.Bundle;

import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.DinZhiEntity;
import com.elvatra.lifepyramid.holder.ServiceNameHolder;
import com.fasterxml.jackson.core.type.TypeReference;

public class ServiceNameActivity extends BaseActivity {

	protected XRecyclerEntityView mXRecyclerEntityView;
	private XRecyclerViewAdapter xRecyclerViewAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_name);
		super.onCreate(savedInstanceState);

		mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
		// The anonymous subclass lets Jackson read the nested generic type
		// XResult<XPage<DinZhiEntity>> at runtime.
		mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<DinZhiEntity>>>() {
		});

		xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
		xRecyclerViewAdapter.bindHolder(DinZhiEntity.class, ServiceNameHolder.class);

		mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yygoods/getservices");
	}

	@Override
	protected void onResume() {
		super.onResume();
		mXRecyclerEntityView.onRefresh();

	}

}
