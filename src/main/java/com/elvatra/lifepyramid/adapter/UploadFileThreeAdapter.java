/*
 * Backs an upload grid built like UploadFileAdapter but with a smaller cap: the add cell hides its
 * picture once the list holds more than two entries. path is the shared list, filled by setPath or
 * addPath and read by getPath. getCount adds one cell for the add button unless review mode is on,
 * and each image cell's delete button removes its entry and redraws the grid.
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

public class UploadFileThreeAdapter extends BaseAdapter {

    /**
     * setPath swaps in the caller's own list, so the adapter and the caller share one list.
     */
    private List<UploadEntity> path = new ArrayList<>();
    private boolean review = false;
    public boolean isdel = false;
    private Context mContext;
    String num;
    String type;

    public UploadFileThreeAdapter(Context context) {
        mContext = context;
    }

    public void setPath(List<UploadEntity> list) {
        this.path = list;
        notifyDataSetChanged();
    }

    /**
     * No notify here, so the grid shows the new entry only on the next notifyDataSetChanged, such
     * as one from setPath or a delete.
     */
    public void addPath(UploadEntity entity) {
        if (path == null) {
            path = new ArrayList<>();
        }
        path.add(entity);
    }

    /**
     * Only getCount reads this; when true, the add cell is left out.
     */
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
        // Gives back the position itself, not an UploadEntity.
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
                // position is the value captured at bind time. notifyDataSetChanged rebinds every
                // cell, so the later cells get new listeners with shifted positions.
                path.remove(position);
                notifyDataSetChanged();
            }
        });

        // With 2 images the cells are 0 and 1, and the add cell sits at 2.
        if (path == null || position == path.size()) {
            item_grida_image.setImageResource(R.mipmap.xq_jimg);
            iv_del.setVisibility(View.GONE);
            if (path!=null) {
                // With more than two entries, such as 3, the add picture is hidden, but the cell
                // still counts in getCount.
                if (path.size()>2){
                    item_grida_image.setVisibility(View.GONE);
                }
            }
        } else {
            iv_del.setVisibility(View.VISIBLE);
            // All three branches bind the url field, so the path prefix and the isthis flag do not
            // change what is shown.
            if (!path.get(position).path.startsWith("http")) {
                if (path.get(position).isthis){
                    ImageUtil.bindImage(item_grida_image, path.get(position).url);
                }else {
                    ImageUtil.bindImage(item_grida_image, path.get(position).url);
                }
            }else {
                ImageUtil.bindImage(item_grida_image, path.get(position).url);
            }
        }
        return convertView;
    }
}
