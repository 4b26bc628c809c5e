/*
 * Shows one service's details from the price, id, name and collect flag passed in the launching
 * intent. onCreate fills the price and name views, wires the tab pager, then requests the full
 * service record. On success the picture is bound and the record is posted on EventBus for
 * subscribers of FRAGMENT events. The title-bar action posts an add-favorite request, and the menu
 * shown depends on the incoming is_collect value.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityServiceDetailsBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.ServiceEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

public class ServiceDetailsActivity extends BaseActivity {

    ActivityServiceDetailsBinding binding;
    /**
     * Public accessor for the id taken from the launching intent; it stays null until onCreate has
     * read the extras.
     */
    public String getId() {
        return id;
    }

    private SimpleDraweeView pic;
    private ViewPager viewPager;
    private TabAdapter tabAdapter;
    private TabLayout tabLayout;
    private String id,name,is_collect;
    private String price;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding=DataBindingUtil.setContentView(this, R.layout.activity_service_details);
        price=getIntent().getStringExtra("price");
        id=getIntent().getStringExtra("id");
        name=getIntent().getStringExtra("name");
        is_collect=getIntent().getStringExtra("is_collect");
        binding.price.setText(price);
        binding.name.setText(name);
        // initView must run before loadData, because the response callback binds the image into
        // the pic view that initView looks up.
        initView();
        loadData();
        super.onCreate(savedInstanceState);
    }
    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id",id);
        paramsMap.put("user_status","1");
        // Requests the service record for this id with user_status fixed at 1; only code 0 is
        // acted on, and any other code changes nothing on screen.
        x.http().get(ServiceDetailsActivity.this, ConstHost.URL + "/index.php/app/yygoods/showservicesfabu", paramsMap, new XCallback.XCallbackEntity<ServiceEntity>() {
            @Override
            public void onFinished() {
            }
            @Override
            public void onSuccess(int code, String msg, ServiceEntity data) {
                if (code == 0) {
                    ImageUtil.bindImage(pic,data.getPic());
                    // The whole record is broadcast instead of handed to the pager's pages
                    // directly, so only subscribers registered at the moment of posting receive
                    // it.
                    EventEntity eventEntity=new EventEntity(EventEntity.FRAGMENT,data);
                    EventBus.getDefault().post(eventEntity);
                }
            }
            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<ServiceEntity>>() {
                };
            }
        });
    }


    private void initView() {
        pic = (SimpleDraweeView) findViewById(R.id.pic);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager builds the tabs from the pager's adapter, so the adapter has to be
        // set on the pager first.
        tabAdapter = new TabAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean b = true;
        // The titlebar_share item sends an add-favorite request of type 2 for this service; the
        // server message is always toasted, and the icon switches only on code 0.
        if (item.getItemId() == R.id.titlebar_share) {
            ParamsMap paramsMap=new ParamsMap();
            paramsMap.put("by_id",id);
            paramsMap.put("type","2");
                x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addfavorite", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                    }
                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(ServiceDetailsActivity.this,msg);
                        if (code==0){
                            item.setIcon(R.mipmap.sc_s);
                        }
                    }
                        @Override
                        public TypeReference getTypeReference() {
                            return null;
                        }
                    });
        } else {
            b = super.onOptionsItemSelected(item);
        }
        return b;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // is_collect must be non-null here. "1" and "2" pick the two menu variants, and any other
        // value leaves the menu empty while still returning true.
        if (is_collect.equals("1")){
        getMenuInflater().inflate(R.menu.menu_shoucang, menu);
        }else if (is_collect.equals("2")){
            getMenuInflater().inflate(R.menu.menu_shoucangg, menu);
        }
        return true;
    }

}
