/*
 * Shows one service as a list row with its title and an hourly price, and opens the technician's
 * service order detail screen for that service when the row is tapped. Binding keeps the entity so
 * the click can read its key_id.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.technician.TServiceOrderDetailsActivity;
import com.elvatra.lifepyramid.entity.ServiceEntity;

public class MyServiceHolder extends XViewHolder<ServiceEntity>{
	private ServiceEntity serviceEntity;
	protected TextView title;
	protected TextView price;
	Context context;
	public MyServiceHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
		super(parent, R.layout.item_myservice, adapter);
		title=(TextView) itemView.findViewById(R.id.title);
		price=(TextView) itemView.findViewById(R.id.price);
		context=itemView.getContext();
	}

	@Override
	public void onBindViewHolder(ServiceEntity itemData) {
		super.onBindViewHolder(itemData);
		serviceEntity=itemData;
		title.setText(itemData.getTitle());
		// The price is shown with a per-hour suffix appended, e.g. a price of 50 is shown as
		// "50/小时".
		price.setText(itemData.getPrice()+"/小时");
	}
	@Override
	public void onClick(View v) {
		super.onClick(v);
		context.startActivity(new Intent(context, TServiceOrderDetailsActivity.class).putExtra("id", serviceEntity.getKey_id()));
	}
}
