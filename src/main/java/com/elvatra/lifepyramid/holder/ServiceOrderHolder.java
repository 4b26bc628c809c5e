/*
 * Shows one service order with its status and up to two action buttons, and sends each action to
 * another screen or to the server. onBindViewHolder stores the order, picks the status text, and
 * sets the buttons' labels, colours and visibility. It then attaches new click listeners that
 * choose their action by the label now on the button. Tapping the row opens the order detail with
 * the whole entity. "确认完成" posts to the updateptfw endpoint, while cancel and refund both open the
 * refund screen.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.PayServiceActivity;
import com.elvatra.lifepyramid.activity.deal.ServiceDetailsActivity;
import com.elvatra.lifepyramid.activity.fitness.TuikuanActivity;
import com.elvatra.lifepyramid.activity.user.common.EvaluateActivity;
import com.elvatra.lifepyramid.activity.user.common.ServiceOrderdetailActivity;
import com.elvatra.lifepyramid.entity.ServiceOrderEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

public class ServiceOrderHolder extends XViewHolder<ServiceOrderEntity> {

    protected TextView name=(TextView) itemView.findViewById(R.id.name);
    protected TextView price=(TextView) itemView.findViewById(R.id.price);
    protected TextView num=(TextView) itemView.findViewById(R.id.num);
    private TextView title=(TextView) itemView.findViewById(R.id.title);
    private TextView type=(TextView) itemView.findViewById(R.id.type);
    private TextView time=(TextView) itemView.findViewById(R.id.time);
    private Button btn_1=(Button) itemView.findViewById(R.id.btn_1);
    private Button btn_2=(Button) itemView.findViewById(R.id.btn_2);
    private SimpleDraweeView img=(SimpleDraweeView) itemView.findViewById(R.id.img);
    private LinearLayout lll=(LinearLayout) itemView.findViewById(R.id.lll);
    Context context;
    /**
     * Set on each bind and read by every listener and by queren and quxiao, so all of them act on
     * the order the row shows at that moment.
     */
    private ServiceOrderEntity serviceOrderEntity;

    public ServiceOrderHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_serviceorder, adapter);
        context=itemView.getContext();
    }
    @Override
    public void onBindViewHolder(ServiceOrderEntity itemData) {
        super.onBindViewHolder(itemData);
        serviceOrderEntity=itemData;
        //绑定数据
        name.setText(serviceOrderEntity.getJs_name());
        title.setText(serviceOrderEntity.getServes_title());
        time.setText(serviceOrderEntity.getYuyue_time());

        // pay_status, return_status, serves_status and is_comment must be non-null here, because
        // equals is called on them directly. For example, pay_status "0" with return_status "1"
        // shows return_status_msg, while pay_status "0" with return_status "0" shows
        // serves_status_msg.
        if(serviceOrderEntity.getPay_status().equals("1")){
            type.setText(serviceOrderEntity.getPay_status_msg());
        }else {
            if(serviceOrderEntity.getReturn_status().equals("0")){
                type.setText(serviceOrderEntity.getServes_status_msg());
            }else {
                type.setText(serviceOrderEntity.getReturn_status_msg());
            }
        }

        price.setText(serviceOrderEntity.getServes_price_msg());
        num.setText(serviceOrderEntity.getNumber());
        ImageUtil.bindImage(img,serviceOrderEntity.getServes_pic());

        // Button states: unpaid gives cancel plus pay; refunded ("2") gives a grey label only;
        // after that serves_status decides. Status "1" gives cancel, "2" gives confirm done, "3"
        // gives rebook plus review, "4" gives refund. A serves_status outside 1 to 4 hides the
        // buttons.
        if(serviceOrderEntity.getPay_status().equals("1")){
            //待付款
            lll.setVisibility(View.VISIBLE);
            btn_1.setVisibility(View.VISIBLE);
            btn_1.setText("取消订单");
            btn_2.setVisibility(View.VISIBLE);
            btn_2.setText("待付款");
            // Each branch that shows a button also sets its label and colour, so a recycled row
            // never keeps the colour or text of its earlier order on a visible button.
            btn_1.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
        }else {
            if(serviceOrderEntity.getReturn_status().equals("2")){
                //已退款
                lll.setVisibility(View.VISIBLE);
                // A refunded order shows only the grey "已退款" label on btn_2. That label matches no
                // case in btn_2's listener, so tapping it does nothing.
                btn_1.setVisibility(View.GONE);
                btn_2.setVisibility(View.VISIBLE);
                btn_2.setText("已退款");
                btn_2.setBackgroundColor(context.getResources().getColor(R.color.gray_bf));
            }else {
                if(serviceOrderEntity.getServes_status().equals("1")){
                    //取消订单
                    lll.setVisibility(View.VISIBLE);
                    // With serves_status "1" the cancel label sits on btn_2, not btn_1, so a tap
                    // goes through btn_2's return_status check instead of straight to the refund
                    // screen.
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("取消订单");
                    btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    
                }else if(serviceOrderEntity.getServes_status().equals("3")){
                    //已完成
                    if(serviceOrderEntity.getIs_comment().equals("1")){
                        //评论
                        lll.setVisibility(View.VISIBLE);
                        btn_1.setVisibility(View.VISIBLE);
                        btn_1.setText("再次预约");
                        btn_1.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
                        btn_2.setVisibility(View.VISIBLE);
                        btn_2.setText("待评价");
                        btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                    }else {
                        //已评论
                        lll.setVisibility(View.VISIBLE);
                        btn_1.setVisibility(View.VISIBLE);
                        btn_1.setText("再次预约");
                        btn_1.setBackgroundColor(context.getResources().getColor(R.color.colorAccent2));
                        btn_2.setVisibility(View.VISIBLE);
                        btn_2.setText("已评价");
                        btn_2.setBackgroundColor(context.getResources().getColor(R.color.gray_bf));
                    }
                    
                }else if(serviceOrderEntity.getServes_status().equals("2")){
                    lll.setVisibility(View.VISIBLE);
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("确认完成");
                    btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                }else if(serviceOrderEntity.getServes_status().equals("4")){
                    //申请退款
                    lll.setVisibility(View.VISIBLE);
                    btn_1.setVisibility(View.GONE);
                    btn_2.setVisibility(View.VISIBLE);
                    btn_2.setText("申请退款");
                    btn_2.setBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
                }else {
                    lll.setVisibility(View.GONE);
                }
            }
        }


        // A new listener is attached on every bind, replacing the previous one. btn_1 only ever
        // shows "再次预约" or "取消订单", and any label other than "再次预约" opens the refund screen with the
        // order's key_id.
        btn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(btn_1.getText().toString().equals("再次预约")){
                   //进入服务详情
                   context.startActivity(new Intent(context, ServiceDetailsActivity.class).putExtra("id",serviceOrderEntity.getServes_id()).putExtra("price",serviceOrderEntity.getServes_price()).putExtra("is_collect",serviceOrderEntity.getIs_collect()));
               }else {
                   //取消订单进入退款页面
                   context.startActivity(new Intent(context, TuikuanActivity.class).putExtra("order_id",serviceOrderEntity.getKey_id()));
               }
            }
        });
        btn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each check compares the exact text set in onBindViewHolder. A label changed
                // there must be changed here too, or tapping it does nothing.
                if(btn_2.getText().toString().equals("取消订单")){
                    // When return_status is "1", only the toast "退款申请中" appears and the refund
                    // screen is not opened.
                    if(serviceOrderEntity.getReturn_status().equals("1")){
                        XToastUtil.showToast(context, "退款申请中");
                    }else {
                        quxiao();
                    }

                }else if(btn_2.getText().toString().equals("待评价")){
                    //进入评价页面
                    context.startActivity(new Intent(context, EvaluateActivity.class).putExtra("comment_id",serviceOrderEntity.getServes_id()).putExtra("order_id",serviceOrderEntity.getKey_id()).putExtra("type","2"));
                }else if(btn_2.getText().toString().equals("已评价")){

                }else if(btn_2.getText().toString().equals("确认完成")){
                    //确认完成
                    queren();
                }else if(btn_2.getText().toString().equals("申请退款")){
                    //申请退款
                    quxiao();
                }else if(btn_2.getText().toString().equals("待付款")){
                    //进入支付页面
                    Intent intent=new Intent(context,PayServiceActivity.class);
                    // Payment receives the order_sn and the display text serves_price_msg, not the
                    // raw serves_price.
                    intent.putExtra("order_sn",serviceOrderEntity.getOrder_sn());
                    intent.putExtra("price",serviceOrderEntity.getServes_price_msg());
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Marks the order finished by posting its key_id and order_sn. The reply's message is always
     * shown, and the entity is posted on the default EventBus whatever the code, which leaves any
     * list refresh to a subscriber.
     */
    private void queren() {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id",serviceOrderEntity.getKey_id());
        paramsMap.put("order_sn",serviceOrderEntity.getOrder_sn());
        x.http().post(context, ConstHost.URL+"/index.php/app/yygoods/updateptfw", paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public TypeReference getTypeReference() {
                return null;
            }
            @Override
            public void onSuccess(int code, String msg, Object data) {
                XToastUtil.showToast(context, msg);
                EventBus.getDefault().post(serviceOrderEntity);

            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Cancel and refund both come here and open the same refund screen, keyed by the order's
     * key_id; this holder sends nothing to the server for them.
     */
    private void quxiao() {
        //取消订单 申请退款
        context.startActivity(new Intent(context, TuikuanActivity.class).putExtra("order_id",serviceOrderEntity.getKey_id()));

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        Intent intent=new Intent(context,ServiceOrderdetailActivity.class);
        Bundle bundle=new Bundle();
        // Passes the whole entity under the key "serviceOrderEntity"; putSerializable accepts it
        // only because ServiceOrderEntity is Serializable.
        bundle.putSerializable("serviceOrderEntity",serviceOrderEntity);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }
}
