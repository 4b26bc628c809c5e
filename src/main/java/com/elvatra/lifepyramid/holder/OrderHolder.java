/*
 * Renders one goods order row with title, price text, quantity and picture, plus two buttons whose
 * labels and colors are chosen from the order's refund, payment, shipping and comment status. The
 * button labels double as state: the click listeners are set again on each bind and compare the
 * displayed text. That text decides whether to cancel the order or confirm receipt through the
 * updategorder endpoint, or to open the refund, pay or evaluation screen. Server changes are
 * followed by posting the order entity on the default EventBus, and a tap on the row itself opens
 * the order detail screen.
 */
package com.elvatra.lifepyramid.holder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayActivity;
import com.elvatra.lifepyramid.activity.user.common.EvaluateActivity;
import com.elvatra.lifepyramid.activity.user.common.OrderdetailActivity;
import com.elvatra.lifepyramid.activity.user.common.RefundActivity;
import com.elvatra.lifepyramid.callback.StringCallback;
import com.elvatra.lifepyramid.entity.OrderEntity;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

public class OrderHolder extends XViewHolder<OrderEntity> {
    /**
     * Field initializers run after the super constructor, so itemView already holds the inflated
     * item_order layout.
     */
    protected TextView name = (TextView) itemView.findViewById(R.id.name);//名称
    protected TextView price = (TextView) itemView.findViewById(R.id.price);//金额
    protected TextView num = (TextView) itemView.findViewById(R.id.num);//数量
    Context context;
    private OrderEntity orderEntity;
    private Button btn_1 = (Button) itemView.findViewById(R.id.btn_1);
    private Button btn_2 = (Button) itemView.findViewById(R.id.btn_2);
    private SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.img);

    public OrderHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_order, adapter);
        context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(OrderEntity itemData) {
        super.onBindViewHolder(itemData);
        // Kept in a field so the button listeners and onClick act on the order bound most recently
        // to this row.
        orderEntity = itemData;
        name.setText(orderEntity.getGoods_title());
        price.setText(orderEntity.getGoods_price_msg());
        num.setText(orderEntity.getNumber());
        ImageUtil.bindImage(img, orderEntity.getGoods_pic());

        // Return status "2" is checked first, so a refunded order shows only the gray refunded
        // label whatever its pay or shipping status, e.g. return "2" with pay "3" and shipping
        // "2".
        if (orderEntity.getReturn_status().equals("2")) {
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("已退款");
            btn_2.setBackgroundColor(context.getResources().getColor(R.color.gray_bf));
        } else if (orderEntity.getPay_status().equals("1")) {
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText("取消订单");
            btn_1.setBackgroundColor(context.getResources().getColor(R.color.gray_bf));
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("待付款");
            btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
        }else if(orderEntity.getPay_status().equals("3")) {
            // Shipping "1" and "2" both put the refund label on btn_1 and differ only on btn_2;
            // only the shipped label from "2" has a btn_2 action.
            if (orderEntity.getHipping_status().equals("1")) {
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText("申请退款");
                btn_1.setBackgroundColor(context.getResources().getColor(R.color.gray_7b));
                btn_2.setVisibility(View.VISIBLE);
                btn_2.setText("未发货");
                btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
            } else if (orderEntity.getHipping_status().equals("2")) {
                btn_1.setVisibility(View.VISIBLE);
                btn_1.setText("申请退款");
                btn_1.setBackgroundColor(context.getResources().getColor(R.color.gray_7b));
                btn_2.setVisibility(View.VISIBLE);
                btn_2.setText("已发货");
                btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
            } else {
                if (orderEntity.getIs_comment().equals("1")) {
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("待评价");
                    btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                }else{
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("已评价");
                    btn_2.setBackgroundColor(context.getResources().getColor(R.color.gray_bf));
                }
            }
        } else {
            // Pay status values other than "1" and "3" offer no action.
            btn_1.setVisibility(View.GONE);
            btn_2.setVisibility(View.GONE);
        }
        // The listener is set on each bind and decides by btn_1's current text, so the labels
        // written above and the strings compared here must stay identical.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_1.getText().toString().equals("取消订单")) {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("order_sn", orderEntity.getOrder_sn());
                    // Cancelling sends the order_sn with order_status "3" to updategorder. The
                    // callback ignores the returned data and supplies no type reference.
                    paramsMap.put("order_status", "3");
                    x.http().post(context, ConstHost.URL + "/index.php/app/yygoods/updategorder", paramsMap, new XCallback.XCallbackEntity<Object>() {

                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            XToastUtil.showToast(context, msg);
                            // On success the server message is toasted, and the bound entity is
                            // posted on the default EventBus for any subscriber to act on.
                            EventBus.getDefault().post(orderEntity);
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            return null;
                        }
                    });
                } else {
                    // Any other btn_1 text reaches here, and the bind only ever sets it to the
                    // refund label. Return status "0" opens RefundActivity with the order key_id
                    // and formatted add time, "1" only toasts that a refund was requested, and
                    // other values do nothing.
                    if (orderEntity.getReturn_status().equals("0")) {
                        Intent intent=new Intent(context, RefundActivity.class);
                        intent.putExtra("order",orderEntity.getKey_id());
                        intent.putExtra("add",orderEntity.getAdd_time_format());
                        context.startActivity(intent);
                    }else if(orderEntity.getReturn_status().equals("1")){
                        XToastUtil.showToast(context,"已申请退款");
                    }

                }
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_2.getText().toString().equals("待付款")) {
                    Intent intent = new Intent(context, PayActivity.class);
                    intent.putExtra("order_sn", orderEntity.getOrder_sn());
                    intent.putExtra("order_group_sn", orderEntity.getOrder_group_sn());
                    // Appending "" passes pay_type as a String extra whatever its declared type.
                    intent.putExtra("pay_type", orderEntity.getPay_type() + "");
                    intent.putExtra("price", orderEntity.getGoods_price_msg());
                    context.startActivity(intent);
                } else if (btn_2.getText().toString().equals("已发货")) {
                    // The context is cast to Activity, so the list must be shown under an Activity
                    // context or the cast throws. Only a dialog result of "1" continues.
                    DialogShow.showSele((Activity) context, new StringCallback() {
                        @Override
                        public void onSuccess(String str) {
                            if (str.equals("1")) {
                                ParamsMap paramsMap = new ParamsMap();
                                paramsMap.put("order_sn", orderEntity.getOrder_sn());
                                // Sets hipping_status to "3". When the order is bound again with
                                // that value, it matches neither "1" nor "2", so the row moves to
                                // the comment buttons.
                                paramsMap.put("hipping_status", "3");
                                x.http().post(context, ConstHost.URL + "/index.php/app/yygoods/updategorder", paramsMap, new XCallback.XCallbackEntity<Object>() {

                                    @Override
                                    public void onFinished() {

                                    }

                                    @Override
                                    public void onSuccess(int code, String msg, Object data) {
                                        EventBus.getDefault().post(orderEntity);
                                        XToastUtil.showToast(context, msg);
                                    }

                                    @Override
                                    public TypeReference getTypeReference() {
                                        return null;
                                    }
                                });
                            }
                        }
                    });
                } else if(btn_2.getText().toString().equals("待评价")){
                    // The evaluation screen gets the goods id as comment_id, the order key_id as
                    // order_id, and type "1".
                    context.startActivity(new Intent(context, EvaluateActivity.class).putExtra("comment_id",orderEntity.getGoods_id())
                            .putExtra("order_id",orderEntity.getKey_id())
                            .putExtra("type","1"));
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The row tap passes the whole order as a Serializable extra under the key "orderEntity".
        Intent intent = new Intent(context, OrderdetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderEntity", orderEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
