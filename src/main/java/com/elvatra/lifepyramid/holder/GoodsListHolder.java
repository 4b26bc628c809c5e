/*
 * Shows one goods item as a picture, title, discounted price and original price, and opens the
 * goods details screen when tapped. The item from the last bind is kept so the click handler can
 * pass its key id and collect flag.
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
import com.elvatra.lifepyramid.activity.deal.EcologicaldetailsActivity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodsListHolder extends XViewHolder<GoodsListEntity> {
    private GoodsListEntity goodsListEntity;
    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.img);
    Context context = itemView.getContext();
    private TextView content = (TextView) itemView.findViewById(R.id.content);
    private TextView price = (TextView) itemView.findViewById(R.id.price);
    private TextView old_price = (TextView) itemView.findViewById(R.id.old_price);
    public GoodsListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_goodslst, adapter);
    }

    @Override
    public void onBindViewHolder(GoodsListEntity itemData) {
        super.onBindViewHolder(itemData);
        this.goodsListEntity = itemData;
        ImageUtil.bindImage(simpleDraweeView,goodsListEntity.getPic());
        content.setText(goodsListEntity.getTitle());
        // getZk_price() goes to the main price view and getPrice() to old_price. Both are set as
        // given, with no formatting.
        price.setText(goodsListEntity.getZk_price());
        old_price.setText(goodsListEntity.getPrice());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // goodsListEntity is set only in onBindViewHolder, so a tap must follow a bind. Both
        // extras come from that last bound item.
        context.startActivity(new Intent(context,EcologicaldetailsActivity.class).putExtra("id",goodsListEntity.getKey_id())
                .putExtra("is_collect",goodsListEntity.getIs_collect()));

    }
}
