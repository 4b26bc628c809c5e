package com.elvatra.framework.view.recyclerView;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Rows: the header items, then the data items, then (while more pages remain) the footer keyed
 * by XLoadMoreHolder.class. Each item is drawn by the holder bound to its class (or superclass).
 */
public class XRecyclerViewAdapter extends RecyclerView.Adapter<XViewHolder> {
    private final Map<Class<?>, Class<? extends XViewHolder>> holders = new HashMap<>();
    private final Map<Class<?>, Integer> spans = new HashMap<>();
    /** The view type is the holder class's index here. */
    private final List<Class<? extends XViewHolder>> types = new ArrayList<>();
    private List header = new ArrayList();
    private List data = new ArrayList();
    /** Set by XRecyclerEntityView: whether the footer shows, and what binding it does. */
    boolean footer;
    Runnable loadMore;

    public XRecyclerViewAdapter() {
        bindHolder(XLoadMoreHolder.class, XLoadMoreHolder.class);
    }

    public void bindHolder(Class<?> dataClass, Class<? extends XViewHolder> holderClass) {
        bindHolder(dataClass, holderClass, 1);
    }

    public void bindHolder(Class<?> dataClass, Class<? extends XViewHolder> holderClass, int spanSize) {
        holders.put(dataClass, holderClass);
        spans.put(dataClass, spanSize);
        if (!types.contains(holderClass)) {
            types.add(holderClass);
        }
    }

    /** Replaces the header items (null entries are left out); they stay through setData. */
    public void setHeader(List header) {
        this.header = new ArrayList();
        for (Object item : header) {
            if (item != null) {
                this.header.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public void setData(List data) {
        this.data = data == null ? new ArrayList() : new ArrayList(data);
        notifyDataSetChanged();
    }

    /** The live data list, without header or footer. */
    public List getData() {
        return data;
    }

    private Object item(int position) {
        if (position < header.size()) {
            return header.get(position);
        }
        position -= header.size();
        return position < data.size() ? data.get(position) : null;
    }

    private Class<?> key(int position) {
        Object item = item(position);
        if (item == null) {
            return XLoadMoreHolder.class;
        }
        Class<?> cls = item.getClass();
        while (cls != null && !holders.containsKey(cls)) {
            cls = cls.getSuperclass();
        }
        if (cls == null) {
            throw new IllegalStateException("No holder bound for " + item.getClass().getName());
        }
        return cls;
    }

    @Override
    public int getItemCount() {
        return header.size() + data.size() + (footer ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        return types.indexOf(holders.get(key(position)));
    }

    @Override
    public XViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            return types.get(viewType).getConstructor(ViewGroup.class, RecyclerView.Adapter.class)
                    .newInstance(parent, this);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(XViewHolder holder, int position) {
        Object item = item(position);
        holder.position = position;
        holder.onBindViewHolder(item);
        if (item == null && loadMore != null) {
            loadMore.run();
        }
    }

    /** Also called by hand after a GridLayoutManager is set: applies the bound span sizes. */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            ((GridLayoutManager) recyclerView.getLayoutManager()).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return spans.get(key(position));
                }
            });
        }
    }
}
