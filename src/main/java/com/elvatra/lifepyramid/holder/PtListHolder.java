/*
 * Shows a swipeable prescription row with a title and add time, and wires two actions once in the
 * constructor: the sc view posts a delete request and the rl area opens
 * PrescriptionDetailsActivity. Both listeners read titleEntity, which each bind replaces, so they
 * act on the row currently shown. Each action sends a type derived from the entity's right field,
 * where "1" and "2" pass through and any other value becomes "3". A delete that returns code 0 is
 * announced by posting the entity on the default EventBus.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.PrescriptionDetailsActivity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：处方
 */
public class PtListHolder extends XViewHolder<TitleEntity> {

    protected TextView title = (TextView) itemView.findViewById(R.id.title);
    protected TextView sc = (TextView) itemView.findViewById(R.id.sc);
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    private RelativeLayout rl = (RelativeLayout) itemView.findViewById(R.id.rl);
    /**
     * Assigned only at the end of the constructor; the listeners set up earlier read it only when
     * clicked, after it has been filled.
     */
    Context context;
    private TitleEntity titleEntity;
    private SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
    private LinearLayout ll;

    public PtListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_dinzhii, adapter);
        // Registers this row's layout through SwipeLayout's static addSwipeView, once per holder
        // rather than once per bind.
        SwipeLayout.addSwipeView(swipeLayout);
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ParamsMap paramsMap = new ParamsMap();
                // getRight() must not be null, since equals is called on it; e.g. right "2" sends
                // utype "2", while right "5" or "" sends utype "3".
                if (titleEntity.getRight().equals("1")) {
                    paramsMap.put("utype", "1");
                } else if (titleEntity.getRight().equals("2")) {
                    paramsMap.put("utype", "2");
                } else {
                    paramsMap.put("utype", "3");
                }
                paramsMap.put("id", titleEntity.getKey_id());
                // The response body is not parsed, because getTypeReference returns null; only the
                // code and message are used.
                x.http().post(context, ConstHost.URL + "/index.php/app/yymember/delrecipe", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        // The server message is shown as a toast for every response, and the
                        // entity is posted only for code 0.
                        if (code == 0) {
                            EventBus.getDefault().post(titleEntity);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
            }
        });
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same mapping as the delete request: "1" and "2" give type "1" and "2", and any
                // other right value gives "3", along with title, content and key_id.
                if (titleEntity.getRight().equals("1")) {
                    context.startActivity(new Intent(context, PrescriptionDetailsActivity.class)
                            .putExtra("title", titleEntity.getTitle())
                            .putExtra("content", titleEntity.getContent())
                            .putExtra("type", "1")
                            .putExtra("key_id", titleEntity.getKey_id()));
                } else if (titleEntity.getRight().equals("2")) {
                    context.startActivity(new Intent(context, PrescriptionDetailsActivity.class)
                            .putExtra("title", titleEntity.getTitle())
                            .putExtra("content", titleEntity.getContent())
                            .putExtra("type", "2")
                            .putExtra("key_id", titleEntity.getKey_id()));
                } else {
                    context.startActivity(new Intent(context, PrescriptionDetailsActivity.class)
                            .putExtra("title", titleEntity.getTitle())
                            .putExtra("content", titleEntity.getContent())
                            .putExtra("type", "3")
                            .putExtra("key_id", titleEntity.getKey_id()));
                }
            }
        });
        this.context = itemView.getContext();
    }

    @Override
    public void onBindViewHolder(TitleEntity itemData) {
        super.onBindViewHolder(itemData);
        titleEntity = itemData;
        title.setText(itemData.getTitle());
        time.setText(itemData.getAdd_time_format());
        // Runs on every bind with the same argument as onClick, so a recycled row gets the same
        // SimulateScroll(1) call as a tapped one before it shows new data.
        swipeLayout.SimulateScroll(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        swipeLayout.SimulateScroll(1);
    }
}
