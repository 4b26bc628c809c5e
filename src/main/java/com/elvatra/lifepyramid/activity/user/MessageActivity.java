/*
 * Shows a two-page messaging screen: a pager holds an EaseUI conversation list and a
 * FriendsFragment, and two tab headers, each an icon plus a label, mark which page is current.
 * initView builds the pages and wires the pager, then setStyle paints the first header as selected
 * to match page 0. Tapping a header runs onClick and swiping runs the page listener, and both
 * apply the same icon and colour settings for each page. Tapping a conversation opens ChatActivity
 * for that conversation's user.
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
import com.elvatra.lifepyramid.Fragment.FriendsFragment;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.interact.ChatActivity;
import com.elvatra.lifepyramid.adapter.MyFragmentPagerAdapter;
import com.elvatra.lifepyramid.databinding.ActivityMessageBinding;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.hyphenate.easeui.ui.EaseConversationListFragment;

import java.util.ArrayList;

public class MessageActivity extends BaseActivity {

    ActivityMessageBinding binding;

    private ViewPager viewPager;
    private ArrayList<Fragment> fragmentList;
    private ImageView img_xx;
    private ImageView img_txl;
    private TextView tv_xx;
    private TextView tv_txl;
    EaseConversationListFragment conversationListFragment;
    EaseContactListFragment contactListFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is attached before super.onCreate, so it is already in place while
        // BaseActivity's onCreate runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_message);
        super.onCreate(savedInstanceState);
        initView();
        setStyle();
    }

    private void initView() {
        img_xx = (ImageView) findViewById(R.id.img_xx);
        img_txl = (ImageView) findViewById(R.id.img_txl);
        tv_xx = (TextView) findViewById(R.id.tv_xx);
        tv_txl = (TextView) findViewById(R.id.tv_txl);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        fragmentList = new ArrayList<Fragment>();
        conversationListFragment = new EaseConversationListFragment();
        // Tapping a conversation starts ChatActivity and passes the conversation's user name as
        // both the "userId" and the "name" extra.
        conversationListFragment.setConversationListItemClickListener(new EaseConversationListFragment.EaseConversationListItemClickListener() {
            @Override
            public void onListItemClicked(EMConversation conversation) {
                startActivity(new Intent(MessageActivity.this, ChatActivity.class).putExtra("userId", conversation.getUserName()).putExtra("name", conversation.getUserName()));
            }
        });
        // List order fixes the page indices: 0 is the conversation list and 1 is FriendsFragment,
        // and both onPageSelected and onClick depend on this order.
        fragmentList.add(conversationListFragment);
        fragmentList.add(new FriendsFragment());
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));
        viewPager.setCurrentItem(0);
        viewPager.setOnPageChangeListener(new MyOnPageChangeListener());
    }

    /**
     * Applies the look for page 0, the same settings onPageSelected uses for index 0; it must run
     * after initView because it uses the views found there.
     */
    private void setStyle() {
        img_xx.setImageResource(R.mipmap.ic_xinxi);
        img_txl.setImageResource(R.mipmap.c4_txl_mr);
        tv_xx.setTextColor(getResources().getColor(R.color.colorPrimary));
        tv_txl.setTextColor(getResources().getColor(R.color.gray_7e));
    }

    public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int arg0) {
            // Index 0 highlights the first header with colorPrimary and greys the second with
            // gray_7e; any other index, which with two pages can only be 1, does the reverse.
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
            // Moves the pager and also sets the header styles directly, using the same values
            // onPageSelected applies for the chosen page.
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
            default:
                break;
        }
    }

}
