/*
 * Renders the header of a post detail page: author name and intro, creation time, comment count,
 * text, avatar and a grid of attached pictures. The pictures come from one comma-separated string,
 * which is split into paths and handed to a grid adapter; the grid is hidden when that string is
 * empty. Tapping the header does nothing beyond the base holder's click handling.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.adapter.PostBarImgAdapter;
import com.elvatra.lifepyramid.entity.PostListEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.CanDoBlankGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostDetailTitleHolder extends XViewHolder<PostListEntity> {

    protected TextView name = (TextView) itemView.findViewById(R.id.name);//名称
    protected TextView info = (TextView) itemView.findViewById(R.id.info);//简介
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    protected TextView num = (TextView) itemView.findViewById(R.id.num);
    protected TextView content = (TextView) itemView.findViewById(R.id.content);
    SimpleDraweeView draweeView;
    private PostListEntity postListEntity;
    Context context;
    CanDoBlankGridView gridView;
    String img_url;
    /**
     * Rebuilt from getPic() on each bind that has pictures, and left holding the last split after
     * a bind without pictures.
     */
    String[] pic;   //拆分后的一个一个图片路径字符串数组

    public PostDetailTitleHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_posttitle, adapter);
        context = itemView.getContext();
        draweeView = (SimpleDraweeView) itemView.findViewById(R.id.my_image_view);
        gridView = (CanDoBlankGridView) itemView.findViewById(R.id.gridImage);
    }

    @Override
    public void onBindViewHolder(PostListEntity itemData) {
        super.onBindViewHolder(itemData);
        postListEntity = itemData;
        name.setText(postListEntity.getName());
        info.setText(postListEntity.getIntro());
        time.setText(postListEntity.getCreate_time_format());
        content.setText(postListEntity.getContent());
        num.setText(postListEntity.getComment_count());

        ImageUtil.bindImage(draweeView, postListEntity.getUimg());//加载图片
        // Empty or null pic hides the grid; a post with pictures shows it again.
        if (!TextUtils.isEmpty(postListEntity.getPic())) {//先判断photo是否为空
            gridView.setVisibility(View.VISIBLE);
            // Splitting "a.jpg,b.jpg,c.jpg" yields three paths for the adapter. String.split drops
            // trailing empty strings, so "a.jpg,b.jpg," yields two.
            pic = postListEntity.getPic().split(",");
            PostBarImgAdapter imgAdapter = new PostBarImgAdapter(context,pic);
            gridView.setAdapter(imgAdapter);
            // The callback returns false for every value it is given; how the grid acts on that
            // return value is up to CanDoBlankGridView.
            gridView.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    return false;
                }
            });
        } else {
            gridView.setVisibility(View.GONE);      //为空则隐藏gridview控件
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
