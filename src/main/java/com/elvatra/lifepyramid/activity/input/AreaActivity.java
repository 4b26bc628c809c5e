/*
 * Lists the user's addresses, fetched from the server and drawn by LocationHolder, and lets the
 * user either add a new one or send the ticked one back. The list is reloaded on every onResume
 * and whenever event 14 or 15 arrives. The confirm button posts event 10 with each ticked entity
 * and then closes the screen. With the "type" extra set to "1", the screen becomes a management
 * view with its own title and no confirm button.
 */
package com.elvatra.lifepyramid.activity.input;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.elvatra.framework.http.XResult;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.GetGoodsInfoActivity;
import com.elvatra.lifepyramid.databinding.ActivityAreaBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.LocationEntity;
import com.elvatra.lifepyramid.holder.LocationHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AreaActivity extends BaseActivity {
    ActivityAreaBinding binding;
    /**
     * These three public markers start at -1. loadData resets selectedId and typeId to -1, event
     * 14 sets clickId to 0, and event 15 sets typeId to 0 and clickId back to -1.
     */
    public int selectedId = -1;
    public int typeId = -1;
    public int clickId = -1;
    private Button button;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    protected XRecyclerEntityView mXRecyclerEntityView;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_area);
        super.onCreate(savedInstanceState);
        // Registered so that the refresh events 14 and 15 below reach this screen; unregistered in
        // onDestroy.
        EventBus.getDefault().register(this);
        btn_right.setText("添加");
        btn_right.setOnClickListener(this);
        button= (Button) findViewById(R.id.button);
        // The caller must send the "type" extra. If it is missing, type is null and the equals
        // call below throws.
        type=getIntent().getStringExtra("type");
        // Any value other than "1" keeps the default title and a visible confirm button.
        if(type.equals("1")){
            setTitle("管理收货地址");
            button.setVisibility(View.GONE);
        }
        loadData();
    }
    /**
     * Sets up the list view. Responses are parsed as XResult<List<LocationEntity>>, each
     * LocationEntity row is drawn by LocationHolder, and the address URL is the source. This only
     * configures the view; the actual request is started by onRefresh in onResume.
     */
    private void loadData(){
        selectedId = -1;
        typeId = -1;
        binding.mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<List<LocationEntity>>>() {
        });
        xRecyclerViewAdapter = binding.mXRecyclerEntityView.getXRecyclerViewAdapter();
        xRecyclerViewAdapter.bindHolder(LocationEntity.class, LocationHolder.class);
        binding.mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yymember/getaddress");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity event) {
        // Both handled events reload the list and redraw the adapter. They differ only in the
        // markers they set first.
        switch (event.getType()) {
            case 14:
                clickId = 0;
                binding.mXRecyclerEntityView.onRefresh();
                binding.mXRecyclerEntityView.getXRecyclerViewAdapter().notifyDataSetChanged();
                break;
            case 15:
                typeId = 0;
                clickId = -1;
                binding.mXRecyclerEntityView.onRefresh();
                binding.mXRecyclerEntityView.getXRecyclerViewAdapter().notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                this.startActivity(new Intent(AreaActivity.this, GetGoodsInfoActivity.class));
                break;
            case R.id.button:
                List<LocationEntity> list=xRecyclerViewAdapter.getData();
                // finish only marks the activity to close and does not stop the loop, so every
                // ticked entity is still posted wherever it sits. For example, with [unticked,
                // ticked], finish is requested for the first entry and event 10 is still posted
                // for the second.
                for(LocationEntity entity:list){
                    if(entity.isChecked()){
                        EventEntity event=new EventEntity(10,entity);
                        EventBus.getDefault().post(event);
                    }else{
                        finish();
                    }
                }
                // Reached also with an empty list, so confirming with no addresses simply closes
                // the screen.
                finish();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the addresses each time the screen comes back to the foreground, for example
        // after the add screen closes.
        binding.mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
