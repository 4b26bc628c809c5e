/*
 * Shows one friend's name and avatar in a list and opens that friend's detail screen on tap.
 * onBindViewHolder keeps the bound entity in friendEntity, and onClick reads the intent extras
 * from it.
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

public class JsFriendHolder extends XViewHolder<FriendEntity> {
    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    private SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.img);

    public JsFriendHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.friend, adapter);
    }
    private FriendEntity friendEntity;
    Context context=itemView.getContext();

    @Override
    public void onBindViewHolder(FriendEntity itemData) {
        super.onBindViewHolder(itemData);
        friendEntity=itemData;
        name.setText(friendEntity.getName());
        ImageUtil.bindImage(img, friendEntity.getUimg());

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // "id" carries friends_id and "friends_type" carries key_id, so the detail screen gets
        // both ids; "type" is always "2".
        context.startActivity(new Intent(context,JsFriendDetailsActivity.class)
                .putExtra("id",friendEntity.getFriends_id())
                .putExtra("type","2").putExtra("friends_type",friendEntity.getKey_id()));
    }
}
