/*
 * Backs an image-upload grid with one cell per UploadEntity and, outside review mode, a trailing
 * "add" cell. Callers fill path through setPath or addPath and read it back with getPath. Each
 * image cell has a delete button that removes its entry and redraws the grid. The add cell shows a
 * fixed picture and hides it once the list holds more than six entries.
 */
package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.XBaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class UploadFileAdapter extends BaseAdapter {

    /**
     * setPath replaces this with the caller's own list, so later edits on either side reach both.
     */
    private List<UploadEntity> path = new ArrayList<>();
    /**
     * In review mode getCount drops the add cell, so only the images are shown.
     */
    private boolean review = false;
    public boolean isdel = false;
    private Context mContext;
    String num;
    String type;

    public UploadFileAdapter(Context context) {
        mContext = context;
    }

    public void setPath(List<UploadEntity> list) {
        this.path = list;
        notifyDataSetChanged();
    }

    /**
     * Unlike setPath, this does not call notifyDataSetChanged, so the grid shows the new entry on
     * the next notify.
     */
    public void addPath(UploadEntity entity) {
        if (path == null) {
            path = new ArrayList<>();
        }
        path.add(entity);
    }

    public void setReview(boolean b) {
        review = b;
    }

    public List<UploadEntity> getPath() {
        return path;
    }

    @Override
    public int getCount() {
        // Outside review mode one extra cell holds the "add" button
        if (review) {
            return path == null ? 0 : path.size();
        } else {
            return path == null ? 1 : path.size() + 1;
        }
    }

    @Override
    public Object getItem(int position) {
        // Returns the position, not the entry; getPath gives the data.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_uploadfile, parent, false);
        }

        SimpleDraweeView item_grida_image = XBaseViewHolder.get(convertView, R.id.item_grida_image);
        ImageView iv_del = XBaseViewHolder.get(convertView, R.id.iv_del);
        ProgressBar bar = XBaseViewHolder.get(convertView, R.id.myProgressBar);
        // Shown on every bind; only a full grid's "add" cell hides it below.
        item_grida_image.setVisibility(View.VISIBLE);
        iv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position this cell was bound with, then redraws, which shifts the
                // later cells down by one.
                path.remove(position);
                notifyDataSetChanged();
            }
        });

        // position equals path.size() only for the trailing add cell. For example, 3 images give
        // image cells 0 to 2 and the add cell at 3.
        if (path == null || position == path.size()) {
            item_grida_image.setImageResource(R.mipmap.xq_jimg);
            iv_del.setVisibility(View.GONE);
            if (path!=null) {
                // With more than 6 images the "add" cell is hidden.
                if (path.size()>6){
                    item_grida_image.setVisibility(View.GONE);
                }
            }
        } else {
            iv_del.setVisibility(View.VISIBLE);
            // Image cells show the entry's url field.
            ImageUtil.bindImage(item_grida_image, path.get(position).url);
        }
        return convertView;
    }
}
