/*
 * Binds one cart item to a row with a title, a discounted price message, an image, a quantity
 * stepper and a selection checkbox, and keeps the item entity in step with those controls. Ticking
 * the checkbox updates the entity's checked flag and posts event code 8 on the default EventBus.
 * Each stepper press sends a quantity change for the cart id to the server, copies the stepper's
 * count into the entity and, only when the row is checked, posts event code 9. Listeners are set
 * again on every bind and read the shopCardEntity field, so they always act on whichever item was
 * bound last.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.ShopCardEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.utils.NumberButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 购物车数据
 */
public class ShopCardHolder extends XViewHolder<ShopCardEntity> {
    protected TextView title;
    protected TextView price;
    NumberButton numberButton;
    protected SimpleDraweeView img;
    CheckBox checkBox;

    Context context;
    /**
     * Item bound last; the listeners read this field rather than the bind argument, so a recycled
     * row acts on its current item.
     */
    private ShopCardEntity shopCardEntity;
    public ShopCardHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_shopcard, adapter);
        title = (TextView) itemView.findViewById(R.id.title);
        price = (TextView) itemView.findViewById(R.id.price);
        img = (SimpleDraweeView) itemView.findViewById(R.id.img);
        numberButton = (NumberButton) itemView.findViewById(R.id.number_button);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);

        // Starting value shown until onBindViewHolder replaces it with the item's goods number.
        numberButton.setCurrentNumber(1);//设置当前数量

        context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(ShopCardEntity itemData) {
        super.onBindViewHolder(itemData);
        shopCardEntity = itemData;
        title.setText(shopCardEntity.getTitle());
        price.setText(shopCardEntity.getZk_price_msg()+"");

        ImageUtil.bindImage(img, shopCardEntity.getPic());
        numberButton.setCurrentNumber(shopCardEntity.getGoods_number());

        //初始化
        checkBox.setChecked(itemData.isChecked());

        // Both branches set the flag to the box's new state and post the same code 8; the event
        // carries no item and no state.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    shopCardEntity.setChecked(true);
                    EventEntity eventEntity= new EventEntity(8);
                    EventBus.getDefault().post(eventEntity);

                } else {
                    shopCardEntity.setChecked(false);
                    EventEntity eventEntity= new EventEntity(8);
                    EventBus.getDefault().post(eventEntity);
                }
            }
        });
        //监听库存警告和购买最大量的警告回调
        numberButton.setOnWarnListener(new NumberButton.OnWarnListener() {
            @Override
            public void onWarningForInventory(int inventory) {

            }

            @Override
            public void onWarningForBuyMax(int max) {

            }
            //监听添加按钮的回调
            @Override
            public void onAddNum() {
                // The stepper's own count is copied into the entity right after the request is
                // sent, without waiting for the reply.
                addNum(1);
                shopCardEntity.setGoods_number("" + numberButton.getNumber());
               // Code 9 goes out only for checked rows, so an unchecked item changes quantity
               // without notifying subscribers.
               if(checkBox.isChecked()) {
                   EventEntity eventEntity= new EventEntity(9);
                   EventBus.getDefault().post(eventEntity);
               }
               }

            //监听减少按钮的回调
            @Override
            public void onSubNum() {
                addNum(2);
                shopCardEntity.setGoods_number("" + numberButton.getNumber());
                if(checkBox.isChecked()) {
                    EventEntity eventEntity= new EventEntity(9);
                    EventBus.getDefault().post(eventEntity);
                }
            }
        });
    }

    /**
     * Posts cart_id and type_id to the modifygoodsnum endpoint; the add callback passes 1 and the
     * subtract callback passes 2. The request is asynchronous and its callbacks change neither the
     * view nor the entity, so the local count stays as the stepper set it whatever the server
     * answers.
     */
    private void addNum(int typeId) {


        ParamsMap map=new ParamsMap();
        map.put("cart_id",shopCardEntity.getKey_id());
        map.put("type_id",typeId+"");

        x.http().post(context, ConstHost.URL + "/index.php/app/yygoods/modifygoodsnum",map, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, Object data) {

            }

            @Override
            public TypeReference getTypeReference() {
                return null;
            }
        });
            }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


}
