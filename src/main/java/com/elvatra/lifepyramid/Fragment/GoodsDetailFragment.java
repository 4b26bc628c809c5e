/*
 * Shows one goods item as a web page, with a cart counter and an add-to-cart button. The item to
 * show arrives over EventBus: a goodsweb event that carries a GoodsListEntity sets the URL loaded
 * into the WebView and the goods_id that add-to-cart posts. When the view is created, the fragment
 * registers for events, wires the two click handlers and fetches the cart count. A successful add
 * shows the server message and runs the same count fetch again, so the counter follows the cart.
 */
package com.elvatra.lifepyramid.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.deal.ShoppingCartActivity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.GoodsEntityEntity;
import com.elvatra.lifepyramid.entity.GoodsListEntity;
import com.fasterxml.jackson.core.type.TypeReference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @project LifePyramid
 * @description 商品详情
 */
public class GoodsDetailFragment extends Fragment {

    /**
     * Root of the inflated layout; initView looks up every child view from it, so it must be set
     * first.
     */
    private View view;
    private WebView webView;
    /**
     * URL from the last goodsweb event, kept after being loaded into the WebView.
     */
    private String url;
    private TextView count, add;
    private RelativeLayout rl_gwc;
    /**
     * Stays null until a goodsweb event arrives; addGwc sends whatever value it holds at click
     * time.
     */
    private String goods_id;

    /**
     * Registration is paired with the unregister in onDestroyView, so events reach this fragment
     * only while its view exists. initView must run before loadData, because the count callback
     * writes into the TextView found there.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_goddsdetail, null);
        EventBus.getDefault().register(this);
        initView();
        loadData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


//      countcart  购物车数量
    private void loadData() {
        // The count request sends no parameters; the response body is parsed through the
        // TypeReference below into a GoodsEntityEntity.
        final ParamsMap paramsMap = new ParamsMap();
        x.http().get(getActivity(), ConstHost.URL + "/index.php/app/yygoods/countcart", paramsMap, new XCallback.XCallbackEntity<GoodsEntityEntity>() {

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<GoodsEntityEntity>>() {
                };
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, GoodsEntityEntity data) {
                // Only code 0 updates the counter; any other code leaves the text that was shown
                // before.
                if (code==0){
                    count.setText(data.getCount());
                }

            }
        });
    }


    /**
     * Finds the WebView, counter, add button and cart area, and binds the click handlers to them.
     */
    private void initView() {
        webView = (WebView) view.findViewById(R.id.mWebView);
        count = (TextView) view.findViewById(R.id.count);
        add = (TextView) view.findViewById(R.id.add);
        rl_gwc = (RelativeLayout) view.findViewById(R.id.rl_gwc);
        add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addGwc();
            }
        });
        rl_gwc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the cart area opens the shopping cart screen; this fragment does nothing
                // else on that tap.
                Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                startActivity(intent);
            }
        });
    }

//       addcart 添加购物车
    private void addGwc() {
        final ParamsMap paramsMap = new ParamsMap();
        // If no goodsweb event has arrived yet, goods_id is still null when it is put into the
        // request.
        paramsMap.put("goods_id", goods_id);
        x.http().post(getActivity(), ConstHost.URL + "/index.php/app/yygoods/addcart", paramsMap, new XCallback.XCallbackEntity<Object>() {

            @Override
            public TypeReference getTypeReference() {
                // Returns no type reference; this callback reads only the code and message, not
                // the data.
                return null;
            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, Object data) {
                // On code 0 the server message is toasted and loadData runs again, so the counter
                // includes the item just added.
                if (code==0){
                    XToastUtil.showToast(getActivity(),msg);
                    loadData();
                }
            }
        });

    }

    /**
     * Runs on the main thread because it touches the WebView. Events of any other type, or
     * goodsweb events whose message is not a GoodsListEntity, are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case EventEntity.goodsweb:
                if (eventEntity.getMsg() instanceof GoodsListEntity) {
                    GoodsListEntity goodsListEntity = (GoodsListEntity) eventEntity.getMsg();
                    url = goodsListEntity.getContent();
                    // The URL and goods_id come from the same entity, so the page shown and the
                    // item added to the cart match.
                    webView.loadUrl(url);
                    goods_id = goodsListEntity.getKey_id();
                }
                break;
        }
    }
}
