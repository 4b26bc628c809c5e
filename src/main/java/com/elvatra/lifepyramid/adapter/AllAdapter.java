/*
 * Feeds an adapter view with one category's goods. Each AllEntity.Data item fills a goods list
 * cell with its image, title and two prices. The list is kept by reference and returned by
 * getList, so a caller can change it in place and then notify the adapter. Recycled cells are
 * reused, and their children are looked up through XBaseViewHolder.
 */
package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.AllEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.XBaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

/**
 * Goods grid of one category on the "all" page; each cell is drawn like a goods list cell.
 */
public class AllAdapter extends BaseAdapter {
    private List<AllEntity.Data> list;
    private Context context;

    public AllAdapter(List<AllEntity.Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<AllEntity.Data> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list gives zero cells, so getView and getItem are never asked for a position in
        // it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is given but the view is not attached, so the layout's root parameters
            // are kept and the adapter view adds the cell itself.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_goodslst, parent, false);
        }
        SimpleDraweeView img = XBaseViewHolder.get(convertView, R.id.img);
        TextView content = XBaseViewHolder.get(convertView, R.id.content);
        TextView price = XBaseViewHolder.get(convertView, R.id.price);
        TextView old_price = XBaseViewHolder.get(convertView, R.id.old_price);
        AllEntity.Data data = list.get(position);
        ImageUtil.bindImage(img, data.getPic());
        content.setText(data.getTitle());
        // The discounted zk_price goes in the main price view, the plain price in old_price.
        price.setText(data.getZk_price());
        old_price.setText(data.getPrice());
        return convertView;
    }
}
