/*
 * Displays the profile returned by ptprofile, requested with no parameters, and allows no edits.
 * onCreate finds seven views and then loadData copies the picture, name, sex text, age, area text,
 * mobile and intro into them. The views are filled once per screen creation and are not reloaded
 * on resume.
 */
package com.elvatra.lifepyramid.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.MyYsInfoEntity;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

/**
 * 个人信息: the ordinary member's own profile (ptprofile), read only.
 */
public class PersonalInfoActivity extends BaseActivity {
    private SimpleDraweeView img;
    private TextView name, sex, age, area, mobile, intro;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personal_info);
        super.onCreate(savedInstanceState);
        // initView has to come first because the request callback writes into the fields it sets.
        initView();
        loadData();
    }

    private void initView() {
        img = (SimpleDraweeView) findViewById(R.id.img);
        name = (TextView) findViewById(R.id.name);
        sex = (TextView) findViewById(R.id.sex);
        age = (TextView) findViewById(R.id.age);
        area = (TextView) findViewById(R.id.area);
        mobile = (TextView) findViewById(R.id.mobile);
        intro = (TextView) findViewById(R.id.intro);
    }

    private void loadData() {
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/ptprofile", new ParamsMap(), new XCallback.XCallbackEntity<MyYsInfoEntity>() {
            @Override
            public void onFinished() {
            }

            @Override
            public void onSuccess(int code, String msg, MyYsInfoEntity data) {
                // A nonzero code leaves every view as the layout set it; no message is shown.
                if (code == 0) {
                    ImageUtil.bindImage(img, data.getUimg());
                    name.setText(data.getName());
                    sex.setText(data.getSex_msg());
                    age.setText(data.getAge());
                    area.setText(data.getArea_name_msg());
                    mobile.setText(data.getMobile());
                    intro.setText(data.getIntro());
                }
            }

            @Override
            public TypeReference getTypeReference() {
                // The anonymous subclass keeps the generic type XResult<MyYsInfoEntity> that the
                // response is read as.
                return new TypeReference<XResult<MyYsInfoEntity>>() {
                };
            }
        });
    }
}
