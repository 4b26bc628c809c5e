/*
 * Shows ServiceEntity values in an adapter view, one row each with the title and an hourly price.
 * The list is held by reference and returned by getList, so the caller can edit it and then notify
 * the adapter. A null list counts as empty.
 */
package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.ServiceEntity;
import com.elvatra.lifepyramid.view.XBaseViewHolder;

import java.util.List;

/**
 * A technician's published services, one row each, drawn like the rows of MyServiceHolder.
 */
public class ServiceAdapter extends BaseAdapter {
    private List<ServiceEntity> list;
    private Context context;

    public ServiceAdapter(List<ServiceEntity> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public List<ServiceEntity> getList() {
        return list;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView never reads from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_myservice, parent, false);
        }
        TextView title = XBaseViewHolder.get(convertView, R.id.title);
        TextView price = XBaseViewHolder.get(convertView, R.id.price);
        ServiceEntity entity = list.get(position);
        title.setText(entity.getTitle());
        // The per-hour suffix is appended to whatever the price holds; a price of 80 shows as
        // "80/小时".
        price.setText(entity.getPrice() + "/小时");
        return convertView;
    }
}
