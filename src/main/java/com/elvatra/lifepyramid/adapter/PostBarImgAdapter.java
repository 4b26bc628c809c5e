/*
 * Feeds a grid of image thumbnails from an array of image URLs, with one cell per entry. Each cell
 * inflates item_bar_img and binds its URL through ImageUtil, and the fourth cell also shows a
 * count label. Views are reused through convertView, and child views are looked up by
 * XBaseViewHolder.
 */
package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.ImageEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.XBaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PostBarImgAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held as given. getCount, getItem and getView all index into it, so it must not be null.
     */
    private String[] list;

    public PostBarImgAdapter(Context context, String[] list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.length;
    }

    @Override
    public String getItem(int position) {
        return list[position];
    }

    @Override
    public long getItemId(int position) {
        // Positions serve as ids, so an id names a slot, not a particular image.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated with a null parent, so the grid's layout params are not applied to the
            // root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bar_img, null);
        }
        SimpleDraweeView iv_barImg = XBaseViewHolder.get(convertView, R.id.iv_barImg);
        TextView tv_imgNum = XBaseViewHolder.get(convertView, R.id.tv_imgNum);
        ImageUtil.bindImage(iv_barImg, list[position]);
        // Only the fourth cell shows the label; with more than four images it shows num, e.g. 6
        // images give 3.
        if (position == 3) {
            tv_imgNum.setVisibility(View.VISIBLE);
            int num;
            if (list.length > 4) {
                // Counts every image from the fourth on, including the one under the label. With
                // exactly four images the label is shown but its text is not set here.
                num = list.length - 3;
                tv_imgNum.setText(num + "");
            }
        }

        iv_barImg.setTag(position);
        iv_barImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<ImageEntity> imageEntitys = new ArrayList<>();
                for (int j = 0; j < list.length; j++) {
                    ImageEntity entity=new ImageEntity();
                    entity.image=list[j];
                    imageEntitys.add(entity);
                }
            }
        });
        return convertView;
    }
}
