/*
 * Builds the header of a goods list: a banner carousel filled from a server request, an "all" link
 * to a separate screen, and five category tabs. The constructor routes tab clicks to this holder,
 * gives the "all" view its own listener and starts the banner request, so each new holder sends
 * one request. Each bind writes the first five list items into the tabs and stores their ids. A
 * tab tap then posts a SortEntity carrying that tab's id on the default EventBus, for whatever
 * screen subscribes to it.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.EcologicalFarmCheckAllActivity;
import com.elvatra.lifepyramid.entity.GoodsEntityEntity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.entity.SortEntity;
import com.elvatra.lifepyramid.sample.XSlidingPlayView;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GoodsTitleHolder extends XViewHolder<List> {
    /**
     * Banner image URLs, collected by onSuccess and read by onFinished. The list belongs to one
     * holder and is never cleared.
     */
    private List<String> img = new ArrayList<>();
    protected TextView sort1 = (TextView) itemView.findViewById(R.id.sort1);
    protected TextView sort2 = (TextView) itemView.findViewById(R.id.sort2);
    protected TextView sort3 = (TextView) itemView.findViewById(R.id.sort3);
    protected TextView sort4 = (TextView) itemView.findViewById(R.id.sort4);
    protected TextView sort5 = (TextView) itemView.findViewById(R.id.sort5);
    private LinearLayout all = (LinearLayout) itemView.findViewById(R.id.all);
    XSlidingPlayView xSlidingPlayView = (XSlidingPlayView) itemView.findViewById(R.id.xSlidingPlayView);
    Context context = itemView.getContext();
    /**
     * One instance is reused for every tap. Each tap overwrites its id and posts the same object,
     * so a subscriber that keeps the event sees its id change on the next tap.
     */
    SortEntity sortEntity = new SortEntity();
    /**
     * Ids behind the five tabs, set by onBindViewHolder. Each is null when the bound list has no
     * item for that tab.
     */
    private String keyid_sort1;
    private String keyid_sort2;
    private String keyid_sort3;
    private String keyid_sort4;
    private String keyid_sort5;

    public GoodsTitleHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_goodstitle, adapter);
        sort1.setOnClickListener(this);
        sort2.setOnClickListener(this);
        sort3.setOnClickListener(this);
        sort4.setOnClickListener(this);
        sort5.setOnClickListener(this);
        // Both calls run once per holder, here rather than on bind, so rebinding adds no listeners
        // and sends no second request.
        click();
        setPlay();
    }

    private void click() {
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context,EcologicalFarmCheckAllActivity.class));
            }
        });
    }

    private void setPlay() {
        // The request sends an empty ParamsMap, and the reply is parsed as a list of
        // GoodsListEntity through the TypeReference below.
        x.http().get(context, ConstHost.URL + "/index.php/app/yygoods/getgoodsposition", new ParamsMap(), new XCallback.XCallbackEntity<List<GoodsListEntity>>() {
            @Override
            public void onFinished() {
                // Builds pages from whatever img holds when this runs, so images appear only if
                // onSuccess has already added them. With an empty list the carousel starts with no
                // pages.
                xSlidingPlayView.setNavPageResources(R.drawable.bg_circle_colorprimary, R.drawable.xy_circle_red_gray);
                xSlidingPlayView.setNavHorizontalGravity(Gravity.CENTER);
                xSlidingPlayView.startPlay();
                for (int i = 0; i < img.size(); i++) {
                    // A new page view is inflated with no parent for each image, then attached
                    // through addView.
                    View mPlayView = LayoutInflater.from(context).inflate(R.layout.xy_play_view_item, null);
                    SimpleDraweeView mPlayImage = (SimpleDraweeView) mPlayView.findViewById(R.id.mPlayImage);
                    ImageUtil.bindImage(mPlayImage, img.get(i));
                    xSlidingPlayView.addView(mPlayView);
                }
            }

            @Override
            public void onSuccess(int i, String s, List<GoodsListEntity> data) {
                for (GoodsListEntity e : data) {
                    // Image strings equal to "" are skipped, so they add no blank page.
                    if (!"".equals(e.getGoods_img()))
                        img.add(e.getGoods_img());
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<List<GoodsListEntity>>>() {
                };
            }


        });

    }

    @Override
    public void onBindViewHolder(List itemData) {
        super.onBindViewHolder(itemData);
        // Unchecked cast: the raw List is treated as GoodsEntityEntity items. An element of
        // another type throws ClassCastException when its getters are called below.
        List<GoodsEntityEntity> list = itemData;
        // All five tabs are first reset to the layout's "分类" with no id, so a bind with fewer
        // than five items keeps no earlier title or id on the others.
        keyid_sort1 = keyid_sort2 = keyid_sort3 = keyid_sort4 = keyid_sort5 = null;
        for (TextView sort : new TextView[]{sort1, sort2, sort3, sort4, sort5}) {
            sort.setText("分类");
        }
        // Index i fills tab i+1, and items from index 5 on match no branch and are ignored.
        // Example: a list of three items titles sort1 to sort3, while sort4 and sort5 keep the
        // reset text and a null id.
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                keyid_sort1 = list.get(i).getKey_id();
                sort1.setText(list.get(i).getTitle());
            } else if (i == 1) {
                keyid_sort2 = list.get(i).getKey_id();
                sort2.setText(list.get(i).getTitle());
            } else if (i == 2) {
                keyid_sort3 = list.get(i).getKey_id();
                sort3.setText(list.get(i).getTitle());
            } else if (i == 3) {
                keyid_sort4 = list.get(i).getKey_id();
                sort4.setText(list.get(i).getTitle());
            } else if (i == 4) {
                keyid_sort5 = list.get(i).getKey_id();
                sort5.setText(list.get(i).getTitle());
            }
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A view without one of the five tab ids falls through and posts no event. The all view
        // has its own listener and never reaches here.
        switch (v.getId()) {
            case R.id.sort1:
                sortEntity.setId(keyid_sort1);
                EventBus.getDefault().post(sortEntity);
                break;
            case R.id.sort2:
                sortEntity.setId(keyid_sort2);
                EventBus.getDefault().post(sortEntity);
                break;
            case R.id.sort3:
                sortEntity.setId(keyid_sort3);
                EventBus.getDefault().post(sortEntity);
                break;
            case R.id.sort4:
                sortEntity.setId(keyid_sort4);
                EventBus.getDefault().post(sortEntity);
                break;
            case R.id.sort5:
                sortEntity.setId(keyid_sort5);
                EventBus.getDefault().post(sortEntity);
                break;
        }
    }
}
