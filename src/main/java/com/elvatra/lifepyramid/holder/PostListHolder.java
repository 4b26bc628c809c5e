/*
 * Binds one post row with its author name, intro, formatted time, text and avatar, and a picture
 * grid built from a comma-separated list when the post has pictures. The bound entity is kept in a
 * field so the row click, which runs later, opens MemberHomeDetailsActivity with the key id of the
 * post now shown.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.interact.MemberHomeDetailsActivity;
import com.elvatra.lifepyramid.adapter.PostListImgAdapter;
import com.elvatra.lifepyramid.entity.PostListEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.CanDoBlankGridView;
import com.facebook.drawee.view.SimpleDraweeView;

public class PostListHolder extends XViewHolder<PostListEntity> {
    /**
     * Picture URLs of the last bound post that had pictures, e.g. "a.jpg,b.jpg" gives two entries;
     * a later post without pictures leaves this array unchanged.
     */
    String[] pic;

    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    protected TextView info = (TextView) itemView.findViewById(R.id.info);
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    protected TextView content = (TextView) itemView.findViewById(R.id.content);
    /**
     * The item view's context, used to build the grid adapter and to start the details activity.
     */
    Context context = itemView.getContext();

    SimpleDraweeView draweeView = (SimpleDraweeView) itemView.findViewById(R.id.my_image_view);
    CanDoBlankGridView gridView = (CanDoBlankGridView) itemView.findViewById(R.id.gridImage);
    private PostListEntity postListEntity;


    public PostListHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_postlist, adapter);
    }

    @Override
    public void onBindViewHolder(final PostListEntity itemData) {
        super.onBindViewHolder(itemData);
        postListEntity = itemData;
        name.setText(postListEntity.getName());
        info.setText(postListEntity.getIntro());
        time.setText(postListEntity.getCreate_time_format());
        content.setText(postListEntity.getDescription_msg());
        ImageUtil.bindImage(draweeView,postListEntity.getUimg());
        // 基本设置
        if (!TextUtils.isEmpty(postListEntity.getPic())){
            gridView.setVisibility(View.VISIBLE);
            // String.split drops trailing empty parts, so "a.jpg,b.jpg," still gives two entries,
            // while an empty part in the middle is kept.
            pic = postListEntity.getPic().split(",");
            // A new adapter is built on every bind, so a recycled row never shows the pictures of
            // the post it held before; the key id goes with the URLs.
            PostListImgAdapter imgAdapter = new PostListImgAdapter(context, pic,postListEntity.getKey_id());
            gridView.setAdapter(imgAdapter);
            gridView.setOnTouchInvalidPositionListener(new CanDoBlankGridView.OnTouchInvalidPositionListener() {
                @Override
                public boolean onTouchInvalidPosition(int motionEvent) {
                    // 返回false，空白范围的事件继续传递
                    return false;
                }
            });
        }else {
            // GONE rather than INVISIBLE, so a post without pictures takes up no space for the
            // grid.
            gridView.setVisibility(View.GONE);
        }
        // Item clicks on the grid do nothing; a tapped picture opens the post through the grid
        // adapter's own listener.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Reads postListEntity as set by the latest onBindViewHolder; before any bind it is still
        // null.
        context.startActivity(new Intent(context,MemberHomeDetailsActivity.class).putExtra("id",postListEntity.getKey_id()));
    }
}
