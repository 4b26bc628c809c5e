/*
 * Shows the details of one service and a button that opens YuyueActivity for it. The data arrives
 * through the default EventBus as an EventEntity of type FRAGMENT carrying a ServiceEntity; the
 * handler fills the text views and caches type, price and id for the button. Registration lasts
 * from onCreateView to onDestroyView, so events are only taken while the views exist.
 */
package com.elvatra.lifepyramid.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.online.YuyueActivity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.ServiceEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DetailFragment extends Fragment {
    private View view;
    private TextView gm, content, time, typeView;
    private String type, price;
    private String id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_servicedetail, null);
        // Paired with the unregister in onDestroyView, so the handler never writes to views that
        // have been destroyed.
        EventBus.getDefault().register(this);
        initView();
        return view;
    }

    private void initView() {
        content = (TextView) view.findViewById(R.id.content);
        time = (TextView) view.findViewById(R.id.time);
        typeView = (TextView) view.findViewById(R.id.type);
        gm = (TextView) view.findViewById(R.id.tv_gm);
        gm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Extras carry whatever the last event cached; if no ServiceEntity event has
                // arrived yet, all three are null.
                Intent intent = new Intent(getActivity(), YuyueActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("price", price);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity entity) {
        // Only FRAGMENT events are handled; any other type matches no case and is ignored.
        switch (entity.getType()) {
            case EventEntity.FRAGMENT:
                // instanceof is false for a null msg too, so a FRAGMENT event without a
                // ServiceEntity leaves the screen and cached values unchanged.
                if (entity.getMsg() instanceof ServiceEntity) {
                    ServiceEntity serviceEntity = (ServiceEntity) entity.getMsg();
                    content.setText(serviceEntity.getContent());
                    time.setText(serviceEntity.getServes_time());
                    typeView.setText(serviceEntity.getType());
                    // Cached for the click listener; type is the same value just shown in
                    // typeView.
                    type = serviceEntity.getType();
                    price = serviceEntity.getPrice();
                    id = serviceEntity.getKey_id();
                }
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
