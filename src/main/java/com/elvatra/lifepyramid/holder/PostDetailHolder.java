/*
 * Renders one reply on a post detail page: author name, time, text, avatar, and a nested list of
 * replies to that reply. It does not navigate; it posts EventEntity messages on the default
 * EventBus and leaves the handling to subscribers. A row tap sends a REPLY event with the reply,
 * and a tap on a nested item sends a REPLY_REPLY event with that nested reply.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.adapter.ReplyReplyAdapter;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.PostDetailEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.view.ListViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

import org.greenrobot.eventbus.EventBus;

public class PostDetailHolder extends XViewHolder<PostDetailEntity> {

    protected TextView name = (TextView) itemView.findViewById(R.id.name);//名称
    protected TextView time = (TextView) itemView.findViewById(R.id.time);
    protected TextView content = (TextView) itemView.findViewById(R.id.content);
    SimpleDraweeView draweeView;
    private PostDetailEntity postDetailEntity;
    Context context;
    ListViewForScrollView listViewForScrollView;
    /**
     * Holds the adapter from the latest bind that had replies; the item click listener reads its
     * list, so click positions map onto that list.
     */
    private ReplyReplyAdapter replyReplyAdapter;

    public PostDetailHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.item_postdetail, adapter);
        context = itemView.getContext();
        listViewForScrollView = (ListViewForScrollView) itemView.findViewById(R.id.lv_teply_list);
        draweeView = (SimpleDraweeView) itemView.findViewById(R.id.my_image_view);

    }

    @Override
    public void onBindViewHolder(PostDetailEntity itemData) {
        super.onBindViewHolder(itemData);
        postDetailEntity = itemData;
        name.setText(postDetailEntity.getName());
        time.setText(postDetailEntity.getAdd_time_format());
        content.setText(postDetailEntity.getContent());
        ImageUtil.bindImage(draweeView, postDetailEntity.getUimg());//加载图片

        // An adapter is attached only when there are replies. getRevert() must be non-null. With
        // zero replies the recycled list drops the previous row's adapter.
        if(postDetailEntity.getRevert().size()!=0) {
            // A new adapter on each such bind means no list state carries over from the entity
            // previously bound to a recycled row.
            replyReplyAdapter = new ReplyReplyAdapter(context);
            replyReplyAdapter.setList(postDetailEntity.getRevert());
            listViewForScrollView.setAdapter(replyReplyAdapter);
            // The divider is cleared after setAdapter, so nested replies are drawn without
            // separators.
            listViewForScrollView.setDivider(null);
        }else {
            listViewForScrollView.setAdapter(null);
        }
        // The listener is replaced on every bind. The position it receives indexes the revert
        // list, e.g. position 0 is the first nested reply.
        listViewForScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the adapter field; a row without replies has no items to click.
                PostDetailEntity.ChildBean childBean= replyReplyAdapter.getList().get(position);
                EventEntity eventEntity = new EventEntity(EventEntity.REPLY_REPLY, childBean);
                EventBus.getDefault().post(eventEntity);
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A tap on the row sends the whole reply entity, not a nested child, tagged REPLY.
        EventEntity eventEntity = new EventEntity(EventEntity.REPLY, postDetailEntity);
        EventBus.getDefault().post(eventEntity);
    }
}
