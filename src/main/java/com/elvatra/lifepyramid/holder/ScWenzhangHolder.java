/*
 * Shows one favourited article's title and date in a swipeable row, opens the article details on
 * tap, and deletes the favourite from its swipe button. It uses the same delfavorite endpoint as
 * the service favourites but does not change the adapter itself. On code 0 it posts the entity on
 * the default EventBus, so removal is left to whichever subscriber receives it. The swipe view is
 * registered with SwipeLayout once, in the constructor, and both bind and row taps close the
 * swipe.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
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
import com.elvatra.lifepyramid.activity.fitness.MedicineDetailsActivity;
import com.elvatra.lifepyramid.entity.ScServiceEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

public class ScWenzhangHolder extends XViewHolder<ScServiceEntity> {

    protected TextView name=(TextView) itemView.findViewById(R.id.name);
    protected TextView time=(TextView) itemView.findViewById(R.id.time);
    private LinearLayout linearLayout=(LinearLayout) itemView.findViewById(R.id.ll);
    private TextView sc=(TextView) itemView.findViewById(R.id.sc);
    Context context;
    /**
     * Replaced on each bind and read by the click listeners and by the delete reply, so each of
     * them uses the item the row shows when it runs.
     */
    private ScServiceEntity scServiceEntity;
    private SwipeLayout swipeLayout=(SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);

    public ScWenzhangHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_scwenzhang, adapter);
        SwipeLayout.addSwipeView(swipeLayout);
        context=itemView.getContext();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the details with the article's by_id, its title, and a fixed is_collect of
                // "2".
                context.startActivity(new Intent(context, MedicineDetailsActivity.class).putExtra("id",scServiceEntity.getBy_id()).putExtra("title",scServiceEntity.getTitle()).putExtra("is_collect","2"));
            }
        });
        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamsMap paramsMap = new ParamsMap();
                // The favourite record's key_id is what the server deletes.
                paramsMap.put("ids",scServiceEntity.getKey_id());
                x.http().post(context, ConstHost.URL+"/index.php/app/yymember/delfavorite", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // The message is shown for every reply; only code 0 posts the event.
                        XToastUtil.showToast(context, msg);
                        if(code == 0){
                            // The entity posted is read from the field when the reply arrives, not
                            // when the button was tapped.
                            EventBus.getDefault().post(scServiceEntity);

                        }
                    }

                    @Override
                    public void onFinished() {
                    }
                });
            }
        });
    }
    @Override
    public void onBindViewHolder(ScServiceEntity itemData) {
        super.onBindViewHolder(itemData);
        this.scServiceEntity = itemData;
        //绑定数据
        name.setText(scServiceEntity.getTitle());
        time.setText(scServiceEntity.getAdd_time_format());

        //保证每次都初始化为关闭状态
        swipeLayout.SimulateScroll(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Any tap on the row closes its swipe, after the base holder's click handling.
        swipeLayout.SimulateScroll(1);
    }
}
