/*
 * Shows one saved delivery address in a swipeable row of AreaActivity, with its contact, a default
 * badge and a selection checkbox. Binding reads and writes the activity's typeId, clickId and
 * selectedId, so the activity and every row share which position is selected. A tap on the row
 * body records the selection and posts event 15. The swipe actions set the address as default,
 * open it for editing, or delete it through Edit.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.SwipeLayout;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.GetGoodsInfoActivity;
import com.elvatra.lifepyramid.activity.input.AreaActivity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.LocationEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 地址列表适配器
 */
public class LocationHolder extends XViewHolder<LocationEntity> {

    private LocationEntity locationEntity;
    Context context = itemView.getContext();
    /**
     * The cast runs during construction, so the holder must live in an AreaActivity. It is
     * declared after context so that context is already set when it runs.
     */
    private AreaActivity areaActivity = (AreaActivity) context;
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView mobile = (TextView) itemView.findViewById(R.id.mobile);
    protected TextView location = (TextView) itemView.findViewById(R.id.location);
    protected TextView moren = (TextView) itemView.findViewById(R.id.moren);
    private TextView tv_moren, tv_bianji, tv_del;


    public LocationHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_location, adapter);
        SwipeLayout.addSwipeView(swipeLayout);
        tv_moren = (TextView) itemView.findViewById(R.id.tv_moren);
        tv_bianji = (TextView) itemView.findViewById(R.id.tv_bianji);
        tv_del = (TextView) itemView.findViewById(R.id.tv_del);
        ll.setOnClickListener(this);
        tv_moren.setOnClickListener(this);
        tv_bianji.setOnClickListener(this);
        tv_del.setOnClickListener(this);
    }

    /**
     * These are declared below the constructor but, like every field initializer, run before its
     * body, so the constructor can already use swipeLayout and ll.
     */
    private SwipeLayout swipeLayout = (SwipeLayout) itemView.findViewById(R.id.recyclerview_swipe);
    CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.checkBox);
    LinearLayout ll = (LinearLayout) itemView.findViewById(R.id.ll);

    @Override
    public void onBindViewHolder(LocationEntity itemData) {
        super.onBindViewHolder(itemData);
        locationEntity = itemData;
        // While typeId is -1, a default address also becomes the selection, and selectedId takes
        // this row's position.
        if (areaActivity.typeId == -1) {
            if (locationEntity.getDefaults().equals("1")) {
                checkBox.setChecked(true);
                locationEntity.setChecked(true);
                areaActivity.selectedId = position;
            }
        }
        name.setText(locationEntity.getTruename());
        mobile.setText(locationEntity.getMobile());
        location.setText(locationEntity.getAddress());
        // The default flag then sets the badge and the checkbox on every bind, overwriting the
        // check made above.
        if (locationEntity.getDefaults().equals("1")) {
            moren.setVisibility(View.VISIBLE);
            checkBox.setChecked(true);
            locationEntity.setChecked(true);
        } else {
            moren.setVisibility(View.GONE);
            checkBox.setChecked(false);
            locationEntity.setChecked(false);
        }
        // While clickId is -1, selectedId overrides the default flag. Example: with selectedId 2
        // and no default rows, position 2 ends checked and position 0 unchecked.
        if (areaActivity.clickId == -1) {
            if (areaActivity.selectedId == position) {
                checkBox.setChecked(true);
                locationEntity.setChecked(true);
            } else {
                checkBox.setChecked(false);
                locationEntity.setChecked(false);
            }
        }
        swipeLayout.SimulateScroll(1);
        // Registered again, as a delete unregisters the view that is then recycled for another row.
        SwipeLayout.addSwipeView(swipeLayout);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll:
                // Only selectedId changes here; the checkboxes change when rows are bound again.
                areaActivity.selectedId = position;
                EventEntity eventEntity = new EventEntity(15);
                EventBus.getDefault().post(eventEntity);

                break;
            case R.id.tv_moren:
                Edit("/index.php/app/yymember/mraddress", "1");
                break;
            case R.id.tv_bianji:
                // city carries area_name_msg and id carries area_id_msg, while key_id is the
                // address's own id.
                context.startActivity(new Intent(context, GetGoodsInfoActivity.class).putExtra("name", locationEntity.getTruename()).putExtra("city", locationEntity.getArea_name_msg()).putExtra("mobile", locationEntity.getMobile()).putExtra("address", locationEntity.getAddress()).putExtra("id", locationEntity.getArea_id_msg()).putExtra("key_id", locationEntity.getKey_id()));
                break;
            case R.id.tv_del:
                Edit("/index.php/app/yymember/deladdres", "2");
                break;
        }

        swipeLayout.SimulateScroll(1);
    }

    //默认 type 1 删除 2
    private void Edit(String url, final String type) {
        // The address acted on now, kept for the reply: the row may be bound to another by then.
        final LocationEntity edited = locationEntity;
        ParamsMap paramsMap = new ParamsMap();
        // Both endpoints receive only the address's key_id.
        paramsMap.put("id", locationEntity.getKey_id());
        x.http().post(context, ConstHost.URL + url, paramsMap, new XCallback.XCallbackEntity<Object>() {
            @Override
            public TypeReference getTypeReference() {
                return null;
            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                XToastUtil.showToast(context, msg);
                if (code == 0) {
                    // A new default is not applied to the list here; event 14 is posted instead.
                    if (type.equals("1")) {
                        EventEntity eventEntity = new EventEntity(14);
                        EventBus.getDefault().post(eventEntity);
                    } else {
                        // This cast requires that the adapter passed to the constructor is an
                        // XRecyclerViewAdapter.
                        XRecyclerViewAdapter recyclerViewAdapter = (XRecyclerViewAdapter) adapter;
                        // Removed by its place in the list now; a list reloaded meanwhile may no
                        // longer hold it.
                        int index = recyclerViewAdapter.getData().indexOf(edited);
                        if (index != -1) {
                            // Example: data [A, B, C] with B deleted gives index 1, so B is
                            // removed and notifyItemRemoved(1) moves C up to position 1.
                            recyclerViewAdapter.getData().remove(index);
                            adapter.notifyItemRemoved(index);
                        }
                        SwipeLayout.removeSwipeView(swipeLayout);
                    }

                }
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
