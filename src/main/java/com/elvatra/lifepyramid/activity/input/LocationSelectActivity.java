/*
 * Shows a list of areas fetched from the server, each drawn by AreaHolder, filtered by a parent_id
 * taken from the "type" extra. The list reloads on every onResume. The screen closes when event 13
 * arrives, which lets a selection made further along the flow close this step too. finsh gives
 * other code a public way to call finish.
 */
package com.elvatra.lifepyramid.activity.input;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityLocationSelectBinding;
import com.elvatra.lifepyramid.entity.AreaEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.holder.AreaHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationSelectActivity extends BaseActivity {
    ActivityLocationSelectBinding binding;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private String type;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_location_select);
        super.onCreate(savedInstanceState);
        setTitle("选择城市");
        // The caller must send "type". If it is missing, type stays null and loadData throws at
        // the equals call.
        type = getIntent().getStringExtra("type");
        EventBus.getDefault().register(this);
        loadData();
    }

    private void loadData() {
        // Only configures the view: the response type, the row holder, the URL and the request
        // parameter. The request itself runs on onRefresh in onResume.
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<AreaEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(AreaEntity.class, AreaHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yyarea/getarealist");
        // In the first branch type is "0", so both branches send the value of type, and parent_id
        // always equals the extra. For example, type "0" requests the top level, and an area id
        // requests that area's children.
        if (type.equals("0")) {
            binding.mXRecyclerEntityView.put("parent_id", "0");
        } else {
            binding.mXRecyclerEntityView.put("parent_id", type);
        }
    }

    public void finsh(){
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the area list whenever the screen returns to the foreground, using the parent_id
        // set in loadData.
        binding.mXRecyclerEntityView.onRefresh();
    }

    /**
     * Event 13 closes this screen, for example once a selection finishes the chain. The activity
     * never unregisters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity event) {
        switch (event.getType()) {
            case 13:
                finish();
                break;
            default:
                break;
        }
    }

}
