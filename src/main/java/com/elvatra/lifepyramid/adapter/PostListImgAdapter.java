/*
 * Feeds a grid of post images from an array of URLs, building each cell the same way as
 * PostBarImgAdapter, and makes every thumbnail open the member detail page. The id given to the
 * constructor is sent on that click, so one adapter stands for one id.
 */
package com.elvatra.lifepyramid.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.interact.MemberHomeDetailsActivity;
import com.elvatra.lifepyramid.entity.ImageEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.XBaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

public class PostListImgAdapter extends BaseAdapter {
    private Context context;
    private String[] list;
    /**
     * Sent unchanged as the "id" extra on every image click.
     */
    private String id;

    public PostListImgAdapter(Context context, String[] list, String id) {
        this.context = context;
        this.list = list;
        this.id=id;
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
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A null parent means the grid's layout params are not applied to the root.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_bar_img, null);
        }
        SimpleDraweeView iv_barImg = XBaseViewHolder.get(convertView, R.id.iv_barImg);
        TextView tv_imgNum = XBaseViewHolder.get(convertView, R.id.tv_imgNum);
        ImageUtil.bindImage(iv_barImg, list[position]);
        // The fourth cell shows the count label; for 7 images it shows num, 4.
        if (position == 3) {
            tv_imgNum.setVisibility(View.VISIBLE);
            int num;
            if (list.length > 4) {
                // With 5 images, for example, this gives 2: the fourth image and every one after
                // it. With exactly four images the label is shown but its text is not set.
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
                // Any image opens the post's member detail page
                if (list.length > 0) {
                    // Started through the constructor's context, so the intent's extras carry only
                    // the id.
                    context.startActivity(new Intent(context, MemberHomeDetailsActivity.class).putExtra("id",id));
                }
            }
        });
        return convertView;
    }
}
