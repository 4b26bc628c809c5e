// Stand-in for the EaseUI kit's EaseChatFragment: a one-to-one chat with the "userId" argument, its messages kept by EMClient.
package com.hyphenate.easeui.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.elvatra.lifepyramid.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.controller.EaseUI;
import com.hyphenate.easeui.widget.EaseTitleBar;

import java.util.Objects;

/**
 * Only typed text is sent and shown here, and the list is reread only on resume and after a send.
 * EaseUI's chat fragment, by contrast, also offers voice, pictures and emoji, and shows arriving
 * messages as they come.
 */
public class EaseChatFragment extends Fragment {
    protected EaseTitleBar titleBar;
    protected String toChatUsername;
    private ArrayAdapter<EMMessage> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Context context = inflater.getContext();
        toChatUsername = getArguments().getString("userId");
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        titleBar = new EaseTitleBar(context);
        titleBar.setId(R.id.title_bar);
        titleBar.setTitle(EaseUI.getInstance().getUser(toChatUsername).getNickname());
        titleBar.setLeftLayoutClickListener(v -> getActivity().finish());
        view.addView(titleBar);

        final int pad = (int) (10 * getResources().getDisplayMetrics().density);
        adapter = new ArrayAdapter<EMMessage>(context, 0) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                EMMessage message = getItem(position);
                boolean mine = Objects.equals(message.getFrom(), EMClient.getInstance().getCurrentUser());
                TextView row = new TextView(context);
                row.setPadding(pad, pad, pad, pad);
                row.setGravity(mine ? Gravity.END : Gravity.START);
                row.setText(mine ? message.getText()
                        : EaseUI.getInstance().getUser(message.getFrom()).getNickname() + "：" + message.getText());
                return row;
            }
        };
        ListView list = new ListView(context);
        list.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        list.setAdapter(adapter);
        view.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout inputBar = new LinearLayout(context);
        final EditText input = new EditText(context);
        inputBar.addView(input, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(v -> {
            String text = input.getText().toString();
            if (text.trim().isEmpty()) {
                return;
            }
            EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(text, toChatUsername));
            input.setText("");
            refresh();
        });
        inputBar.addView(send);
        view.addView(inputBar);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    private void refresh() {
        adapter.clear();
        adapter.addAll(EMClient.getInstance().chatManager().getConversation(toChatUsername).getAllMessages());
    }
}
