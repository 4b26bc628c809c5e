/*
 * A SwipeRefreshLayout that wraps a RecyclerView using a linear layout manager and an
 * XRecyclerViewAdapter. onRefresh, called by the swipe gesture or by code, bumps generation and
 * loads page 1. The adapter's loadMore runnable loads the next page when no load is running and
 * the footer is on. Each answer is checked against the generation it was sent with, so a refresh
 * drops older answers. setTypeReference, setUrl and put must come before onRefresh.
 */
package com.elvatra.framework.view.recyclerView;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.List;

/**
 * A pull-to-refresh list that loads its rows from a URL (GET, with the put params and `page`).
 * An XResult&lt;XPage&lt;E&gt;&gt; type pages: the footer row loads the next page while
 * current_page &lt; last_page; an XResult&lt;List&lt;E&gt;&gt; type loads once.
 */
public class XRecyclerEntityView extends SwipeRefreshLayout implements SwipeRefreshLayout.OnRefreshListener {
    private final RecyclerView recyclerView;
    private final XRecyclerViewAdapter adapter = new XRecyclerViewAdapter();
    private final ParamsMap params = new ParamsMap();
    /**
     * Read at each load. When it is null, XHttp passes null data, so page 1 clears the rows.
     */
    private TypeReference typeReference;
    private String url;
    /**
     * The last page answered, set even when the code is not 0.
     */
    private int page;
    /** Bumped by every refresh, so that answers to older requests are dropped. */
    private int generation;
    /**
     * Set by each load and cleared only by an onFinished of the current generation.
     */
    private boolean loading;

    public XRecyclerEntityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setOnRefreshListener(this);
        adapter.loadMore = new Runnable() {
            @Override
            public void run() {
                // Binding the footer again while a page is loading does not start a second
                // request.
                if (!loading && adapter.footer) {
                    load(page + 1);
                }
            }
        };
    }

    public void setTypeReference(TypeReference typeReference) {
        this.typeReference = typeReference;
    }

    public XRecyclerViewAdapter getXRecyclerViewAdapter() {
        return adapter;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Stores the URL; the load starts with onRefresh. */
    public void setUrl(String url) {
        this.url = url;
    }

    /** A parameter sent with every page request; a null value is not sent. */
    public void put(String key, Object value) {
        params.put(key, value);
    }

    @Override
    public void onRefresh() {
        // Bumped even without a URL, which discards answers still pending.
        generation++;
        if (url == null) {
            setRefreshing(false);
            return;
        }
        load(1);
    }

    private void load(final int page) {
        final int requestGeneration = generation;
        loading = true;
        ParamsMap request = new ParamsMap();
        request.putAll(params);
        // Overrides any "page" the caller put.
        request.put("page", String.valueOf(page));
        x.http().get(getContext(), url, request, new XCallback.XCallbackEntity<Object>() {
            @Override
            public void onSuccess(int code, String msg, Object data) {
                if (requestGeneration != generation) {
                    return;
                }
                List rows = null;
                boolean more = false;
                // With current_page 2 and last_page 5 the footer stays on; a non-zero code leaves
                // rows null and turns the footer off.
                if (code == 0 && data instanceof XPage) {
                    XPage xPage = (XPage) data;
                    rows = xPage.getData();
                    more = xPage.current_page < xPage.last_page;
                } else if (code == 0 && data instanceof List) {
                    rows = (List) data;
                }
                XRecyclerEntityView.this.page = page;
                adapter.footer = more;
                // Page 1 replaces the rows; later pages append to the adapter's own list.
                if (page == 1) {
                    adapter.setData(rows);
                } else {
                    if (rows != null) {
                        adapter.getData().addAll(rows);
                    }
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {
                // A stale request leaves the spinner and the flag to the newer one.
                if (requestGeneration == generation) {
                    loading = false;
                    setRefreshing(false);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return typeReference;
            }
        });
    }
}
