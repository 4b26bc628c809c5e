/*
 * Read-only row that shows a cart item's title, discounted price message, image and goods number,
 * with no listeners and no writes back to the entity.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.ShopCardEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 购物车数据
 */
public class ShopJiesuanHolder extends XViewHolder<ShopCardEntity> {
    protected TextView title;
    protected TextView price;
    protected TextView num;
    protected SimpleDraweeView img;

    Context context;
    private ShopCardEntity shopCardEntity;
    public ShopJiesuanHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_shopjiesuan, adapter);
        title = (TextView) itemView.findViewById(R.id.title);
        price = (TextView) itemView.findViewById(R.id.price);
        num = (TextView) itemView.findViewById(R.id.num);
        img = (SimpleDraweeView) itemView.findViewById(R.id.img);

        context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(ShopCardEntity itemData) {
        super.onBindViewHolder(itemData);
        shopCardEntity = itemData;
        title.setText(shopCardEntity.getTitle());
        price.setText(shopCardEntity.getZk_price_msg()+"");

        ImageUtil.bindImage(img, shopCardEntity.getPic());
        // The quantity is plain text here, with no stepper, so it changes only when the row is
        // bound again with new data.
        num.setText(shopCardEntity.getGoods_number()+"");

    }

    /**
     * Only delegates to the base class; this row adds no click handling of its own.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
