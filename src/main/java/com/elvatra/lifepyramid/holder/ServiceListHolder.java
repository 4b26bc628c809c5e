/*
 * Shows one service in a list with its title, technician name, price and picture, and opens the
 * service details when the row is tapped. Bind stores the item so that onClick can build the
 * detail intent from it.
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
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.entity.ServiceListEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class ServiceListHolder extends XViewHolder<ServiceListEntity> {

    protected TextView title=(TextView) itemView.findViewById(R.id.title);
    protected TextView time=(TextView) itemView.findViewById(R.id.time);
    protected TextView price=(TextView) itemView.findViewById(R.id.price);
    protected TextView name=(TextView) itemView.findViewById(R.id.name);
    private SimpleDraweeView simpleDraweeView=(SimpleDraweeView) itemView.findViewById(R.id.pic);
    Context context;
    private ServiceListEntity serviceListEntity;

    public ServiceListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_servicelist, adapter);
        context=itemView.getContext();
    }
    @Override
    public void onBindViewHolder(ServiceListEntity itemData) {
        super.onBindViewHolder(itemData);
        this.serviceListEntity=itemData;
        //绑定数据
        title.setText(itemData.getTitle());
        // The technician name is shown after a fixed "技师：" label.
        name.setText( "技师："+itemData.getJs_name());
        // Every row shows the same fixed duration text; nothing from the item is used here.
        time.setText("60分钟");
        price.setText(itemData.getPrice());
        ImageUtil.bindImage(simpleDraweeView,itemData.getPic());


    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        //进入服务详情
        context.startActivity(new Intent(context, ServiceDetailsActivity.class).putExtra("id",serviceListEntity.getKey_id()).putExtra("price",serviceListEntity.getPrice()).putExtra("is_collect",serviceListEntity.getIs_collect()+"").putExtra("name",serviceListEntity.getJs_name()+""));
    }
}
