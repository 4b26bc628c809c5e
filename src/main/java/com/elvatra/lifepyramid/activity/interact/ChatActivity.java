package com.elvatra.lifepyramid.activity.interact;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.elvatra.lifepyramid.Fragment.MyEaseChatFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityChatBinding;
import com.hyphenate.easeui.ui.EaseBaseActivity;

/**
 * 聊天页面
 *
 */
public class ChatActivity extends EaseBaseActivity {
    /**
     * Points at the live chat screen while one exists; set in onCreate and cleared in onDestroy
     * unless a newer chat screen has already taken it, so it is null once the screen is gone.
     */
    public static ChatActivity activityInstance;
    private MyEaseChatFragment chatFragment;
    String toChatUsername;
    ActivityChatBinding binding;
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat);
        super.onCreate(savedInstanceState);
        activityInstance = this;
        //客服name
        name = getIntent().getStringExtra("name");
        //userId is for the you and me msg
        toChatUsername = getIntent().getExtras().getString("userId");
        //new chat fragment
        chatFragment = new MyEaseChatFragment();

        //pass parameters to chat fragment
        chatFragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(R.id.contain, chatFragment).commit();
        // Called right after commit(), which is asynchronous, so the fragment has not been
        // attached yet when setLeft and setTitle run.
        chatFragment.setLeft();//显示左边
        //设置标题
        chatFragment.setTitle(name);

    }

    @Override
    protected void onNewIntent(Intent intent) {
        String username = intent.getStringExtra("userId");
        // Same peer keeps this screen; a different peer closes it and restarts with the new
        // intent, so one chat screen shows one conversation.
        if (toChatUsername.equals(username))
            super.onNewIntent(intent);
        else {
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityInstance == this)
            activityInstance = null;
    }
}
