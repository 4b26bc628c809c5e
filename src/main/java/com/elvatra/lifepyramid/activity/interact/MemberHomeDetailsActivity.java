/*
 * Shows one post with its comments and lets the user comment on the post, reply to a comment, or
 * reply to a reply, all from one input box. loadTitle fetches the post itself as a one-item header
 * and points the recycler view at the comment list for the same id. Reply taps arrive as EventBus
 * events that fill by_id, by_uid and revert_id and change the input hint. onClick reads those
 * fields to pick the endpoint and parameters, and a successful send clears them, so the next send
 * is a plain comment again.
 */
package com.elvatra.lifepyramid.activity.interact;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XPage;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.view.recyclerView.XRecyclerEntityView;
import com.elvatra.framework.view.recyclerView.XRecyclerViewAdapter;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.databinding.ActivityMemberHomeDetailsBinding;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.PostDetailEntity;
import com.elvatra.lifepyramid.entity.PostListEntity;
import com.elvatra.lifepyramid.holder.PostDetailHolder;
import com.elvatra.lifepyramid.holder.PostDetailTitleHolder;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会员之家详情
 */
public class MemberHomeDetailsActivity extends BaseActivity {

    private ActivityMemberHomeDetailsBinding binding;

    protected XRecyclerEntityView mXRecyclerEntityView;
    private XRecyclerViewAdapter xRecyclerViewAdapter;
    private EditText ed_content;
    private Button btn_hf;
    /**
     * Post id from the intent extra "id"; it is sent as id for the post request and as comment_id
     * for the comment list and new comments.
     */
    private String id;
    /**
     * Null or empty means the next send is a top-level comment; any other value routes it to
     * addrevert.
     */
    private String by_id;
    /**
     * uid of the author being replied to, sent as by_uid with every reply.
     */
    private String by_uid;
    private String url;
    /**
     * Set only for a reply to a reply; when non-empty it is sent as by_id in place of by_id
     * itself.
     */
    private String revert_id;
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_member_home_details);
        super.onCreate(savedInstanceState);
        initView();
        // Must be read before loadTitle, which puts id into both of its requests.
        id = this.getIntent().getStringExtra("id");
        // Registered here and unregistered in onDestroy, so reply events reach helloEventBus only
        // while this screen exists.
        EventBus.getDefault().register(this);

        loadTitle();
    }

    private void initView() {
        mXRecyclerEntityView = (XRecyclerEntityView) findViewById(R.id.mXRecyclerEntityView);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.ll);
        ed_content = (EditText) findViewById(R.id.ed_content);
        ed_content.setHintTextColor(getResources().getColor(R.color.colorCommonHint));
        btn_hf = (Button) findViewById(R.id.btn_hf);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_hf:
                String content = ed_content.getText().toString();
                // An empty box shows a toast and sends nothing.
                if (TextUtils.isEmpty(content)) {
                    XToastUtil.showToast(MemberHomeDetailsActivity.this, "内容不能为空");
                    return;
                }
                ParamsMap paramsMap = new ParamsMap();

                // Example: with no reply picked, by_id is null, so the post gets a new comment
                // with comment_id set to id; after a reply tap on a comment, by_id holds that
                // comment's key_id and addrevert is called instead.
                if (TextUtils.isEmpty(by_id)) {
                    url = "/index.php/app/yycomment/addcomment";
                    paramsMap.put("comment_id", id);
                    paramsMap.put("content", content);
                } else {
                    url = "/index.php/app/yycomment/addrevert";
                    if (TextUtils.isEmpty(revert_id)) {
                        paramsMap.put("by_id", by_id);
                        paramsMap.put("content", content);
                        paramsMap.put("by_uid", by_uid);
                    } else {
                        // Reply-to-reply case: by_id holds "0" only so that this branch is
                        // reached, and the server receives revert_id as by_id.
                        paramsMap.put("by_id", revert_id);
                        paramsMap.put("content", content);
                        paramsMap.put("by_uid", by_uid);
                    }

                }

                x.http().post(this, ConstHost.URL + url, paramsMap, new XCallback.XCallbackEntity<Object>() {

                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        // The server message is shown whatever the code.
                        XToastUtil.showToast(MemberHomeDetailsActivity.this, msg);
                        // On code 0 the three reply fields are reset to empty, so the next send
                        // falls back to a top-level comment, and the list is refreshed to show the
                        // new entry.
                        if (code == 0) {
                            ed_content.setText("");
                            ed_content.setHint("请输入评论内容");
                            by_id = "";
                            by_uid = "";
                            revert_id = "";
                            ed_content.clearFocus();
                            InputMethodManager imm = (InputMethodManager) MemberHomeDetailsActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                            mXRecyclerEntityView.onRefresh();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        return null;
                    }
                });
                break;
        }

    }

    private void loadTitle() {
        mXRecyclerEntityView.setTypeReference(new TypeReference<XResult<XPage<PostDetailEntity>>>() {
        });

        xRecyclerViewAdapter = mXRecyclerEntityView.getXRecyclerViewAdapter();
        // The PostListEntity header row uses the title holder, and each PostDetailEntity comment
        // row uses PostDetailHolder.
        xRecyclerViewAdapter.bindHolder(PostListEntity.class, PostDetailTitleHolder.class);
        xRecyclerViewAdapter.bindHolder(PostDetailEntity.class, PostDetailHolder.class);

        ParamsMap paramsMap = new ParamsMap();
        paramsMap.put("id", id);
        x.http().get(this, ConstHost.URL + "/index.php/app/yycontent/showdocument", paramsMap, new XCallback.XCallbackEntity<PostListEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, PostListEntity data) {
                List<PostListEntity> list = new ArrayList<>();
                list.add(data);
                // The single post is wrapped in a one-item list so that it shows as the header
                // above the comments.
                xRecyclerViewAdapter.setHeader(list);
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<PostListEntity>>() {

                };
            }
        });

        mXRecyclerEntityView.setUrl(ConstHost.URL + "/index.php/app/yycomment/getcomment");
        // Adds comment_id to the list request so that only this post's comments are fetched.
        mXRecyclerEntityView.put("comment_id", id);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            // Reply to a comment: its key_id becomes by_id and revert_id is cleared, so onClick
            // sends by_id to addrevert; a msg of any other type is ignored.
            case EventEntity.REPLY:
                if (eventEntity.getMsg() instanceof PostDetailEntity) {
                    PostDetailEntity postDetailEntity = (PostDetailEntity) eventEntity.getMsg();
                    by_id = postDetailEntity.getKey_id();
                    by_uid = postDetailEntity.getUid();
                    revert_id = "";
                    ed_content.setHint("回复" + postDetailEntity.getName() + ":");
                    //弹出键盘
                    ed_content.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }

                break;
            // Reply to a reply: the child's by_id goes into revert_id, and by_id is set to "0"
            // only to make it non-empty, so onClick takes the addrevert branch and sends
            // revert_id.
            case EventEntity.REPLY_REPLY:
                if (eventEntity.getMsg() instanceof PostDetailEntity.ChildBean) {
                    PostDetailEntity.ChildBean postDetailEntity = (PostDetailEntity.ChildBean) eventEntity.getMsg();
                    revert_id = postDetailEntity.getBy_id();
                    by_uid = postDetailEntity.getUid();
                    by_id = "0";
                    ed_content.setHint("回复" + postDetailEntity.getName() + ":");
                    //弹出键盘
                    ed_content.requestFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
                break;
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the comments each time the screen comes to the front, including its first
        // showing after onCreate.
        mXRecyclerEntityView.onRefresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
