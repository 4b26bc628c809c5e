/*
 * Shows the details of one goods item for the id taken from the intent. A GET to showgoods fills
 * the image, title and both prices, then posts the loaded entity on the EventBus as a goodsweb
 * EventEntity for any subscriber. Tabs come from a TabsAdapter attached to a ViewPager in
 * initView. The is_collect extra chooses which menu to inflate, and the titlebar_sc item posts an
 * addfavorite request and swaps its icon when the server answers with code 0.
 */
package com.elvatra.lifepyramid.activity.deal;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityEcologicaldetailsBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;

public class EcologicaldetailsActivity extends BaseActivity {
    private SimpleDraweeView pic;
    private ViewPager viewPager;
    private TabLayout tabLayout;
    private TabsAdapter tabAdapter;
    ActivityEcologicaldetailsBinding binding;
    private String by_id;
    /**
     * Read from the extra, defaulting to 1 when absent; 1 selects menu_detail and any other value
     * menu_details.
     */
    private int is_collect;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ecologicaldetails);
        // The id extra must be read before loadData, which sends it as the showgoods parameter.
        id = getIntent().getStringExtra("id");
        is_collect = getIntent().getIntExtra("is_collect", 1);
        // initView and loadData run before super.onCreate; they use only the views from the layout
        // already set by the binding.
        initView();
        loadData();
        super.onCreate(savedInstanceState);
    }

    /**
     * Returns the goods id read from the intent in onCreate; it is null before onCreate has run.
     */
    public String getId() {
        return id;
    }

    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id", id);
        x.http().get(this, ConstHost.URL + "/index.php/app/yygoods/showgoods", paramsMap, new XCallback.XCallbackEntity<GoodsListEntity>() {

            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, GoodsListEntity data) {
                // Only code 0 fills the views.
                if (code == 0) {
                    // pic was looked up in initView, which runs before this request is made, so it
                    // is set by the time the response arrives.
                    ImageUtil.bindImage(pic, data.getGoods_img());
                    binding.sc.setText(data.getTitle());
                    // The discounted price goes in price and the regular price in oldPrice.
                    binding.price.setText(data.getZk_price());
                    binding.oldPrice.setText(data.getPrice());
                    by_id = data.getKey_id();
                    // Posted only for code 0, after the views are filled; subscribers receive the
                    // whole GoodsListEntity.
                    EventEntity eventEntity = new EventEntity(EventEntity.goodsweb, data);
                    EventBus.getDefault().post(eventEntity);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GoodsListEntity>>() {
                };
            }
        });
    }

    private void initView() {
        pic = (SimpleDraweeView) findViewById(R.id.pic);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        tabAdapter = new TabsAdapter(getSupportFragmentManager());
        viewPager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
    }


    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean flag = true;
        if (item.getItemId() == R.id.titlebar_sc) {
            ParamsMap paramsMap = new ParamsMap();
            // Type "1" marks the favorite as a goods item, keyed by the id passed in.
            paramsMap.put("by_id",id);
            paramsMap.put("type","1");
            // The request is sent on each tap; nothing here checks whether the goods is already a
            // favorite.
            x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addfavorite", paramsMap, new XCallback.XCallbackEntity<Object>() {
                @Override
                public void onFinished() {

                }

                @Override
                public void onSuccess(int code, String msg, Object data) {
                    // The server's message is shown for every reply, but the filled icon is set
                    // only on code 0.
                    XToastUtil.showToast(EcologicaldetailsActivity.this, msg);
                    if (code ==0){
                        item.setIcon(R.mipmap.sc_s);
                    }
                }

                @Override
                public TypeReference getTypeReference() {
                    // Returns null; only the code and message of the reply are used.
                    return null;
                }
            });
        } else {
            flag = super.onOptionsItemSelected(item);
        }
        return flag;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Only the exact value 1 picks menu_detail; 0, the default when missing aside, or any
        // other number picks menu_details.
        if (is_collect ==1){
            getMenuInflater().inflate(R.menu.menu_detail, menu);
        } else {
            getMenuInflater().inflate(R.menu.menu_details, menu);
        }
        return true;
    }
}
