// Stand-in for the EaseUI kit's EaseConversationListFragment: lists the logged-in user's conversations held by EMClient, latest first.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.utils.EaseCommonUtils;

public class EaseConversationListFragment extends Fragment {
    public interface EaseConversationListItemClickListener {
        void onListItemClicked(EMConversation conversation);
    }

    private EaseConversationListItemClickListener listItemClickListener;
    private ArrayAdapter<EMConversation> adapter;

    public void setConversationListItemClickListener(EaseConversationListItemClickListener listener) {
        listItemClickListener = listener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        final float dp = getResources().getDisplayMetrics().density;
        adapter = new ArrayAdapter<EMConversation>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMConversation conversation = getItem(position);
                EaseUser user = EaseUI.getInstance().getUser(conversation.getUserName());
                // Each row shows only the avatar, the nickname and the last message's text,
                // whereas EaseUI's conversation list also shows that message's time and the unread
                // count.
                LinearLayout row = new LinearLayout(context);
                row.setGravity(Gravity.CENTER_VERTICAL);
                row.setPadding((int) (12 * dp), (int) (8 * dp), (int) (12 * dp), (int) (8 * dp));
                SimpleDraweeView avatar = new SimpleDraweeView(context);
                avatar.setImageURI(user.getAvatar());
                row.addView(avatar, new LinearLayout.LayoutParams((int) (44 * dp), (int) (44 * dp)));
                LinearLayout texts = new LinearLayout(context);
                texts.setOrientation(LinearLayout.VERTICAL);
                texts.setPadding((int) (10 * dp), 0, 0, 0);
                TextView name = new TextView(context);
                name.setTextSize(16);
                name.setText(user.getNickname());
                texts.addView(name);
                TextView digest = new TextView(context);
                digest.setSingleLine();
                digest.setText(EaseCommonUtils.getMessageDigest(conversation.getLastMessage(), context));
                texts.addView(digest);
                row.addView(texts);
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, v, position, id) -> listItemClickListener.onListItemClicked(adapter.getItem(position)));
        TextView empty = new TextView(context);
        empty.setText("暂无消息");
        empty.setGravity(Gravity.CENTER);
        list.setEmptyView(empty);
        FrameLayout view = new FrameLayout(context);
        view.addView(list);
        view.addView(empty);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.clear();
        adapter.addAll(EMClient.getInstance().chatManager().getAllConversations().values());
    }
}
