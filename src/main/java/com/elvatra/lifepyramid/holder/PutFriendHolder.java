/*
 * Shows a friend row with name and avatar inside PutMyMemberActivity, and on tap asks for
 * confirmation through DialogShow.yundong. When the dialog returns "确定", the entity's content is
 * sent as an EMClient text message to the friend's username. A GET to sendrecipe then records the
 * send with the entity id and friend id, and the hosting activity is finished. The bound entity
 * and friend id are kept in fields so the click path uses the row now shown.
 */
package com.elvatra.lifepyramid.holder;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XViewHolder;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.user.PutMyMemberActivity;
import com.elvatra.lifepyramid.callback.StringCallback;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;

public class PutFriendHolder extends XViewHolder<FriendEntity> {

    protected TextView name = (TextView) itemView.findViewById(R.id.name);
    private SimpleDraweeView img = (SimpleDraweeView) itemView.findViewById(R.id.img);
    Context context = itemView.getContext();
    private FriendEntity friendEntity;
    /**
     * Friend id of the bound entity, sent to the server as by_uid.
     */
    private String id;
    private PutMyMemberActivity putMyMemberActivity ;
    public PutFriendHolder(ViewGroup parent, RecyclerView.Adapter adapter) {
        super(parent, R.layout.friend, adapter);
        // The item view's context must be a PutMyMemberActivity; with any other host this cast
        // throws ClassCastException when the holder is created.
        putMyMemberActivity = (PutMyMemberActivity) context;
    }

    @Override
    public void onBindViewHolder(final FriendEntity itemData) {
        super.onBindViewHolder(itemData);
        friendEntity = itemData;
        name.setText(friendEntity.getName());
        ImageUtil.bindImage(img, friendEntity.getUimg());
        id = friendEntity.getFriends_id();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        DialogShow.yundong((Activity) context, new StringCallback() {
            @Override
            public void onSuccess(final String str) {

                if (str.equals("确定")) {
                    // The chat message is handed to the SDK before the server request is made; the
                    // two do not wait on each other.
                    EMMessage message = EMMessage.createTxtSendMessage(friendEntity.getContent(), friendEntity.getUsername());
                    EMClient.getInstance().chatManager().sendMessage(message);
                    //环信

                    ParamsMap paramsMap = new ParamsMap();
                    // The entity's own id goes under "id", separate from the friends_id sent as
                    // by_uid; user_type is always "3".
                    paramsMap.put("id", friendEntity.getId());
                    paramsMap.put("by_uid", id);
                    paramsMap.put("user_type", "3");
                    x.http().get(context, ConstHost.URL + "/index.php/app/yymember/sendrecipe", paramsMap, new XCallback.XCallbackEntity<Object>() {
                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // An error code shows the server's message instead of the success
                            // toast.
                            XToastUtil.showToast(context, code == 0 ? "发送成功" : msg);
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            return null;
                        }
                    });
                    // Runs as soon as the request is queued, without waiting for the reply.
                    putMyMemberActivity.finish();
                }
            }
        });
    }
}
