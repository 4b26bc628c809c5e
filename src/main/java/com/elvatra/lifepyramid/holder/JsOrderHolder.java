/*
 * Shows one service order in a swipeable row, with the queren block while the order waits for a
 * reply and a status label otherwise. onBindViewHolder stores the order in jsOrderEntity, and the
 * click listeners set in the constructor read it when tapped. The jieshou, bujieshou and sc
 * buttons each post the order id, an order number and a new serves_status to the same updatejsfw
 * endpoint. On result code 0 they post the order on EventBus for subscribers to act on. A tap on
 * the row body opens the detail screen with the whole entity.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.JsOrderdetaillActivity;
import com.elvatra.lifepyramid.activity.user.technician.TServiceOrderActivity;
import com.elvatra.lifepyramid.entity.JsOrderEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.util.LogUtil;

public class JsOrderHolder extends XViewHolder<JsOrderEntity> {
    private TServiceOrderActivity tServiceOrderActivity = (TServiceOrderActivity) mContext;
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    protected TextView address = (TextView) itemView.findViewById(R.id.address);
    protected TextView service = (TextView) itemView.findViewById(R.id.service);
    protected TextView price = (TextView) itemView.findViewById(R.id.price);
    protected TextView status = (TextView) itemView.findViewById(R.id.status);
    /**
     * jieshou sends serves_status "2" and bujieshou sends "4", the codes onBindViewHolder later
     * labels as accepted and refused.
     */
    protected TextView jieshou = (TextView) itemView.findViewById(R.id.jieshou);
    protected TextView bujieshou = (TextView) itemView.findViewById(R.id.bujieshou);
    private SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
    private LinearLayout queren;
    private LinearLayout ll;
    private TextView sc;

    public JsOrderHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_jsorder, adapter);
        // The row's swipe view is registered through the static SwipeLayout.addSwipeView once,
        // when the holder is created.
        SwipeLayout.addSwipeView(swipeLayout);
        queren = (LinearLayout) itemView.findViewById(R.id.queren);
        ll = (LinearLayout) itemView.findViewById(R.id.ll);
        ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, JsOrderdetaillActivity.class);
                Bundle bundle = new Bundle();
                // putSerializable accepts only a Serializable, so this compiles only while
                // JsOrderEntity implements it.
                bundle.putSerializable("jsOrderEntity", jsOrderEntity);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        sc = (TextView) itemView.findViewById(R.id.sc);
        // context is a plain field with no initializer, so field initialization does not overwrite
        // this value; the listeners above read it only when tapped, after this line has run.
        context = itemView.getContext();
        bujieshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("id", jsOrderEntity.getKey_id());
                paramsMap.put("serves_status", "4");
                paramsMap.put("order_sn",jsOrderEntity.getOrder_sn());
                x.http().post(context, ConstHost.URL + "/index.php/app/yygoods/updatejsfw", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        // Only code 0 counts as success; the toast shows the server's message
                        // either way.
                        if(code==0){
                            EventBus.getDefault().post(jsOrderEntity);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
        jieshou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("id", jsOrderEntity.getKey_id());
                paramsMap.put("serves_status", "2");
                paramsMap.put("order_sn",jsOrderEntity.getOrder_sn());
                x.http().post(context, ConstHost.URL + "/index.php/app/yygoods/updatejsfw", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        if(code==0){
                            EventBus.getDefault().post(jsOrderEntity);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamsMap paramsMap = new ParamsMap();
                paramsMap.put("id", jsOrderEntity.getKey_id());
                // Unlike the other two buttons, this one sends serves_sn under the order_sn key.
                paramsMap.put("order_sn", jsOrderEntity.getServes_sn());
                paramsMap.put("serves_status", "5");
                x.http().post(context, ConstHost.URL + "/index.php/app/yygoods/updatejsfw", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        if(code==0){
                            EventBus.getDefault().post(jsOrderEntity);
                        }
                    }

                    @Override
                    public void onFinished() {

                    }
                });
            }
        });
    }

    Context context;
    private JsOrderEntity jsOrderEntity;

    @Override
    public void onBindViewHolder(JsOrderEntity itemData) {
        super.onBindViewHolder(itemData);
        // The click listeners read this field, so after the holder is recycled they act on the
        // order bound last.
        jsOrderEntity = itemData;
        name.setText(jsOrderEntity.getName());
        time.setText(jsOrderEntity.getAdd_time_format());
        address.setText(jsOrderEntity.getTown_profile());
        service.setText(jsOrderEntity.getServes_title());
        price.setText(jsOrderEntity.getAll_money());
        // return_status is tested first: any value other than "0" shows return_status_msg and
        // hides queren, whatever serves_status holds. equals is called on each of these getters,
        // so none may return null here.
        if (jsOrderEntity.getReturn_status().equals("0")) {
            // Example: with return_status "0", serves_status "1" hides the label and shows queren,
            // while serves_status "3" shows a review label instead.
            if(jsOrderEntity.getServes_status().equals("1")){
                status.setVisibility(View.GONE);
                queren.setVisibility(View.VISIBLE);
            }else if(jsOrderEntity.getServes_status().equals("3")){
                // is_comment "1" gets the awaiting-review label in the accent colour; any other
                // value gets the reviewed label in the hint colour.
                if(jsOrderEntity.getIs_comment().equals("1")){
                    status.setVisibility(View.VISIBLE);
                    queren.setVisibility(View.GONE);
                    status.setText("待评价");
                    status.setTextColor(context.getResources().getColor(R.color.colorAccent2));
                }else{
                    status.setVisibility(View.VISIBLE);
                    queren.setVisibility(View.GONE);
                    status.setText("已评价");
                    status.setTextColor(context.getResources().getColor(R.color.colorCommonHint));
                }
            }else if(jsOrderEntity.getServes_status().equals("4")){
                status.setVisibility(View.VISIBLE);
                queren.setVisibility(View.GONE);
                status.setText("已拒接");
                status.setTextColor(context.getResources().getColor(R.color.colorCommonHint));
            }else if(jsOrderEntity.getServes_status().equals("2")){
                status.setVisibility(View.VISIBLE);
                queren.setVisibility(View.GONE);
                status.setText("已接单");
                status.setTextColor(context.getResources().getColor(R.color.colorCommonHint));
            }else{
                // Any other status, e.g. "5", shows the server's message for it.
                status.setVisibility(View.VISIBLE);
                queren.setVisibility(View.GONE);
                status.setText(jsOrderEntity.getServes_status_msg());
                status.setTextColor(context.getResources().getColor(R.color.colorCommonHint));
            }
        } else {
            status.setVisibility(View.VISIBLE);
            queren.setVisibility(View.GONE);
            status.setText(jsOrderEntity.getReturn_status_msg());
            status.setTextColor(context.getResources().getColor(R.color.colorCommonHint));
        }
        swipeLayout.SimulateScroll(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        LogUtil.d("点击");
        swipeLayout.SimulateScroll(1);
    }
}
