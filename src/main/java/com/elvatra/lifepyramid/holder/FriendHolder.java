/*
 * Binds a friend's name and avatar into a row. On a tap it starts the friend details screen with
 * three extras taken from the bound item. The bound entity is kept in a field so the click handler
 * can read it later.
 */
package com.elvatra.lifepyramid.holder;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.JsFriendDetailsActivity;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row for one friend. Tapping it opens JsFriendDetailsActivity for that friend.
 */
public class FriendHolder extends XViewHolder<FriendEntity> {
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    private SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.img);
    Context context = itemView.getContext();


    /**
     * Set only in onBindViewHolder, so onClick depends on a bind having happened first.
     */
    private FriendEntity friendEntity;
    public FriendHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.friend, adapter);

    }

    @Override
    public void onBindViewHolder(FriendEntity itemData) {
        super.onBindViewHolder(itemData);
        friendEntity = itemData;
        name.setText(friendEntity.getName());
        ImageUtil.bindImage(img, friendEntity.getUimg());
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // "type" is always the literal "1". "id" carries getFriends_id(), and "friends_type" is
        // filled from getKey_id().
        context.startActivity(new Intent(context, JsFriendDetailsActivity.class).putExtra("id", friendEntity.getFriends_id())
                .putExtra("type", "1")
                .putExtra("friends_type", friendEntity.getKey_id()));
    }
}
