/*
 * Shows a favourited service or product in a swipeable row with its name, discounted price,
 * original price and picture. Listeners are set once in the constructor and read scServiceEntity,
 * which each bind replaces. Tapping the ll area opens EcologicaldetailsActivity for the entry's
 * by_id with is_collect 2, and the sc view posts the key_id to delfavorite. The server message is
 * shown as a toast for every response, and for code 0 the entity is also posted on the default
 * EventBus.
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
import com.elvatra.lifepyramid.activity.deal.EcologicaldetailsActivity;
import com.elvatra.lifepyramid.entity.ScServiceEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 文件描述：收藏的服务/产品
 */
public class ScGoodsHolder extends XViewHolder<ScServiceEntity> {
    private ScServiceEntity scServiceEntity;

    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView zk_price = (TextView) itemView.findViewById(R.id.zk_price);
    protected TextView old_price = (TextView) itemView.findViewById(R.id.old_price);
    private LinearLayout linearLayout = (LinearLayout) itemView.findViewById(R.id.ll);
    private TextView sc = (TextView) itemView.findViewById(R.id.sc);
    private SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.img);
    private SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);

    /**
     * Assigned before any listener is attached; the listeners read it only when clicked.
     */
    Context context;

    public ScGoodsHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_scgoods, adapter);
        SwipeLayout.addSwipeView(swipeLayout);
        context = itemView.getContext();
        linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the item by by_id, while the delete below sends key_id; the two are
                // different fields of the entity.
                context.startActivity(new Intent(context, EcologicaldetailsActivity.class).putExtra("id", scServiceEntity.getBy_id()).putExtra("is_collect", 2));
            }
        });

        sc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ParamsMap paramsMap = new ParamsMap();
                // A single key id is sent under the key "ids".
                paramsMap.put("ids", scServiceEntity.getKey_id());
                x.http().post(context, ConstHost.URL + "/index.php/app/yymember/delfavorite", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(context, msg);
                        if (code == 0) {
                            EventBus.getDefault().post(scServiceEntity);
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        // Returning null leaves the response data unparsed; only code and msg are
                        // used.
                        return null;
                    }
                });
            }
        });
    }

    @Override
    public void onBindViewHolder(ScServiceEntity itemData) {
        super.onBindViewHolder(itemData);
        scServiceEntity = itemData;
        name.setText(scServiceEntity.getTitle());
        zk_price.setText(scServiceEntity.getZk_price());
        old_price.setText(scServiceEntity.getPrice());
        ImageUtil.bindImage(img, scServiceEntity.getPic());
        // Same call as in onClick, so each bind puts a recycled row through it before it shows new
        // data.
        swipeLayout.SimulateScroll(1);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        swipeLayout.SimulateScroll(1);
    }
}
