/*
 * Shows one friend's profile fetched from the server and opens a chat with that friend on request.
 * onCreate reads the launch extras, finds the avatar view, then starts the request, and its
 * success callback fills the avatar, names, sex, physical and age fields. The chat button reads
 * the name and username back from the shown text, so it passes whatever the screen holds at that
 * moment.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.interact.ChatActivity;
import com.elvatra.lifepyramid.databinding.ActivityCustomerDetailssBinding;
import com.elvatra.lifepyramid.entity.FriendEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 我的小伙伴详细
 */
public class JsFriendDetailsActivity extends BaseActivity {
    ActivityCustomerDetailssBinding binding;
    private String id;
    private String type;
    private String friends_type;
    private SimpleDraweeView img;
    private String url;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_detailss);
        super.onCreate(savedInstanceState);
        id = getIntent().getStringExtra("id");
        type = getIntent().getStringExtra("type");
        friends_type = getIntent().getStringExtra("friends_type");
        // img is looked up before the request starts, so the reply always has a view to bind the
        // avatar to.
        initView();
        loadData();
    }

    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        // Both branches send friends_type as friends_id to the same endpoint; type only has to be
        // non-null for equals.
        if(type.equals("1")) {
            paramsMap.put("friends_id",friends_type);

            url = "/index.php/app/yymember/showmyfriends";
        } else {
            paramsMap.put("friends_id",friends_type);
            url = "/index.php/app/yymember/showmyfriends";
        }

        x.http().get(this, ConstHost.URL + url, paramsMap, new XCallback.XCallbackEntity<FriendEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, FriendEntity data) {
                // Fields are filled only for code 0; any other code leaves the layout's texts as
                // they were.
                if (code == 0) {
                    ImageUtil.bindImage(img,data.getUimg());
                    binding.name.setText(data.getName());
                    binding.username.setText(data.getUsername());
                    // Sex "1" shows 男 and "2" shows 女; any other value leaves the sex text
                    // unchanged, and a null sex would throw.
                    if(data.getSex().equals("1")) {
                        binding.sex.setText("男");
                    } else if(data.getSex().equals("2")) {
                        binding.sex.setText("女");
                    }
                    binding.tijian.setText(data.getPhysical());
                    binding.age.setText(data.getAge());
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // Tells the parser to read the body as an XResult wrapping a FriendEntity, which
                // supplies the code, msg and data passed to onSuccess.
                return new TypeReference<XResult<FriendEntity>>() {
                };
            }
        });
    }

    private void initView() {
        img = (SimpleDraweeView) findViewById(R.id.img);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_lt:
                // userId is the displayed username and name the displayed name, so a tap before
                // the reply arrives passes the layout's texts.
                startActivity(new Intent(this, ChatActivity.class).putExtra("userId", binding.username.getText().toString()).putExtra("name", binding.name.getText().toString()));
                break;
        }
    }
}
