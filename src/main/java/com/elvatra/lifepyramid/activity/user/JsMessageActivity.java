/*
 * Shows a two-tab messaging screen. The first page is the chat conversation list, and the second
 * is a contacts page chosen by the user_status extra. Tapping a conversation opens ChatActivity
 * for that user. The tab header's icons and text colors are set by setStyle at start, and again by
 * the page listener on swipes and by onClick on header taps.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.Fragment.JsFriendsFragment;
import com.elvatra.lifepyramid.Fragment.YsFriendsFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.interact.ChatActivity;
import com.elvatra.lifepyramid.adapter.MyFragmentPagerAdapter;
import com.elvatra.lifepyramid.databinding.ActivityMessageBinding;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.ArrayList;

public class JsMessageActivity extends BaseActivity {
    private ImageView img_xx, img_txl;
    private TextView tv_xx, tv_txl;
    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    /**
     * Created in initView and kept as the pager's first page.
     */
    EaseConversationListFragment conversationListFragment;
    EaseContactListFragment contactListFragment;
    private String user_status;
    ActivityMessageBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        super.onCreate(savedInstanceState);
        // The caller must pass user_status, because initView calls equals on it without a null
        // check.
        user_status = getIntent().getStringExtra("user_status");
        initView();
        setStyle();
    }
    private void initView() {
        img_xx = (ImageView) findViewById(R.id.img_xx);
        img_txl = (ImageView) findViewById(R.id.img_txl);
        tv_xx = (TextView) findViewById(R.id.tv_xx);
        tv_txl = (TextView) findViewById(R.id.tv_txl);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragmentList = new ArrayList<>();
        conversationListFragment = new EaseConversationListFragment();
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                // The conversation's user name is passed both as the chat id and as the displayed
                // name.
                startActivity(new Intent(JsMessageActivity.this, ChatActivity.class).putExtra("userId", conversation.getUserName()).putExtra("name", conversation.getUserName()));
            }
        });
        fragmentList.add(conversationListFragment);
        // the second page depends on the user's role
        if (user_status.equals("2")){
            fragmentList.add(new JsFriendsFragment());
        }else if(user_status.equals("3")){
            // Any other status leaves the pager with only the conversation page.
            fragmentList.add(new YsFriendsFragment());
        }

        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        // Keeps the header in step when the user swipes instead of tapping a tab.
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }
    /**
     * Gives the header the same look as page 0, which matches setCurrentItem(0) above.
     */
    private void setStyle() {
        img_xx.setImageResource(R.mipmap.ic_xinxi);
        img_txl.setImageResource(R.mipmap.c4_txl_mr);
        tv_xx.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_txl.setTextColor(getResources().getColor(R.color.gray_7e));
    }
    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Page 0 highlights the messages tab, and any other page highlights the contacts tab.
            if (arg0 == 0) {
                img_xx.setImageResource(R.mipmap.ic_xinxi);
                img_txl.setImageResource(R.mipmap.c4_txl_mr);
                tv_xx.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_txl.setTextColor(getResources().getColor(R.color.gray_7e));
            } else {
                img_xx.setImageResource(R.mipmap.c4_xx_mr);
                img_txl.setImageResource(R.mipmap.c4_txl_xz);
                tv_xx.setTextColor(getResources().getColor(R.color.gray_7e));
                tv_txl.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Header taps switch the page and restyle the header directly, using the same
            // resources as onPageSelected.
            case R.id.xx:
                viewPager.setCurrentItem(0);
                img_xx.setImageResource(R.mipmap.ic_xinxi);
                img_txl.setImageResource(R.mipmap.c4_txl_mr);
                tv_xx.setTextColor(getResources().getColor(R.color.colorPrimary));
                tv_txl.setTextColor(getResources().getColor(R.color.gray_7e));
                break;
            case R.id.txl:
                viewPager.setCurrentItem(1);
                img_xx.setImageResource(R.mipmap.c4_xx_mr);
                img_txl.setImageResource(R.mipmap.c4_txl_xz);
                tv_xx.setTextColor(getResources().getColor(R.color.gray_7e));
                tv_txl.setTextColor(getResources().getColor(R.color.colorPrimary));
                break;
        }
    }
}
