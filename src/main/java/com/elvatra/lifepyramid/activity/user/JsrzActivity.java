/*
 * Collects a worker profile (avatar, name, sex, age, mobile, area, intro, skill, ID card and skill
 * certificate photos) and posts it to the addjs endpoint. Clicks open pickers and sub-screens, and
 * each one fills a view or field. Results come back three ways: dialog callbacks (sex, age),
 * onActivityResult (camera, intro, photos) and EventBus events (area, skill). The avatar is shrunk
 * on a background thread and uploaded, and the returned file name is kept in imgPath. Submitting
 * is refused with a toast until every required value is present, and the screen closes only when
 * the server returns code 0.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.input.LocationSelectActivity;
import com.elvatra.lifepyramid.activity.user.common.AddAddressActivity;
import com.elvatra.lifepyramid.activity.user.common.RecycleCommentActivity;
import com.elvatra.lifepyramid.callback.StringCallback;
import com.elvatra.lifepyramid.entity.AreaEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.MyYsInfoEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JsrzActivity extends BaseActivity {
    private SimpleDraweeView img;
    private TextView sex;
    private TextView address;
    private TextView tv_intro;
    private TextView shengfenzheng;
    private TextView jinengzhengshu;
    private TextView jineng, tv_age;
    private EditText ed_name, ed_mobile;
    /**
     * intro is set from the intro editor's result; city_name comes from event 11, and name and
     * area_id come from event 12.
     */
    private String intro, city_name, area_id, name;
    /**
     * 技能分类
     */
    private String jineng_id;
    /**
     * Set from event 18 together with jineng_id and the skill text, so all three always change
     * together.
     */
    private String skill_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_js_info);
        // btn_right is inherited from BaseActivity and is used only after super.onCreate has run.
        super.onCreate(savedInstanceState);
        // Registration lasts until onDestroy; it is what lets helloEventBus receive the area and
        // skill selections.
        EventBus.getDefault().register(this);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        initView();
    }

    private void initView() {
        // The same CameraUtils instance is handed to the picture dialog and later asked in
        // onActivityResult whether a result is a picture, so it must exist before any click.
        cameraUtils = new CameraUtils(this);
        img = (SimpleDraweeView) findViewById(R.id.my_image_view);
        sex = (TextView) findViewById(R.id.sex);
        tv_age = (TextView) findViewById(R.id.age);
        address = (TextView) findViewById(R.id.address);
        tv_intro = (TextView) findViewById(R.id.intro);
        shengfenzheng = (TextView) findViewById(R.id.shengfengzhen);
        jinengzhengshu = (TextView) findViewById(R.id.jinengzhengshu);
        jineng = (TextView) findViewById(R.id.jineng);
        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_mobile = (EditText) findViewById(R.id.ed_mobile);

    }

    /**
     * 加载个人资料
     */
    private void loadData() {
        // Sends the ptprofile path with an empty ParamsMap; when the callback reports code 0 it
        // copies the avatar, sex, area text, name, mobile and intro into the views.
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/ptprofile", new ParamsMap(), new XCallback.XCallbackEntity<MyYsInfoEntity>() {

            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, MyYsInfoEntity data) {
                if (code == 0) {
                    //头像
                    ImageUtil.bindImage(img, data.getUimg());
                    //性别
                    sex.setText(data.getSex_msg());
                    //地址
                    address.setText(data.getArea_name_msg());
                    //昵称
                    ed_name.setText(data.getName());
                    //电话
                    ed_mobile.setText(data.getMobile());
                    //简介
                    tv_intro.setText(data.getIntro());

                }

            }

            @Override
            public TypeReference getTypeReference() {
                // Gives the parser the full generic type, so data arrives as a typed
                // MyYsInfoEntity.
                return new TypeReference<XResult<MyYsInfoEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tx:
                DialogShow.showAddPicAlert(this, cameraUtils);
                break;
            case R.id.rl_sex:
                DialogShow.sex(this, new StringCallback() {
                    @Override
                    public void onSuccess(String str) {
                        sex.setText(str);

                    }
                });
                break;
            case R.id.rl_age:
                DialogShow.age(this, new com.elvatra.lifepyramid.callback.Callback<TimeEntity>() {
                    @Override
                    public void onSuccess(TimeEntity timeEntity) {
                        // Strips the 年 suffix, parses the picked year and subtracts it from the
                        // current four-digit year; a year picked 30 years back gives the text
                        // "30".
                        String year = timeEntity.getYear().replace("年", "");
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                        Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
                        String str = formatter.format(curDate);
                        int i = Integer.parseInt(str) - Integer.parseInt(year);
                        age = i + "";

                        tv_age.setText(age);

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                break;
            case R.id.rl_dizhi:
                Intent intent = new Intent(this, LocationSelectActivity.class);
                // The area screen does not return a result; its choice arrives later as EventBus
                // events 11 and 12.
                intent.putExtra("type","0");
                startActivity(intent);
                break;
            case R.id.rl_jineng:
                Intent intent4 =new Intent(this,RecycleCommentActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_shengfenzehn://身份证正反面
                Intent intent3 = new Intent(this, CommonPhotosActivity.class);
                intent3.putExtra("title", "身份证");
                intent3.putExtra("type", "2");
                // Request codes 4 (ID card) and 3 (certificate) match the result-code cases
                // handled in onActivityResult.
                startActivityForResult(intent3, 4);
                break;
            case R.id.rl_jinengzhengshu://技能证书
                Intent intent2 = new Intent(this, CommonPhotosActivity.class);
                intent2.putExtra("title", "添加技能证书");
                intent2.putExtra("type", "1");
                startActivityForResult(intent2, 3);
                break;
            case R.id.rl_intro://简介

                Intent intent1 = new Intent(this, AddAddressActivity.class);
                intent1.putExtra("content", tv_intro.getText().toString());
                // The current intro is passed along so the editor can start from it; the edited
                // text comes back under "info" with RESULT_OK.
                startActivityForResult(intent1, 0);
                break;
            case R.id.btn_right:
                // "男" maps to 1 and "女" to 2, and any other text is sent as 0.
                int i_sex = 0;
                if (sex.getText().toString().equals("男")) {
                    i_sex = 1;
                } else if (sex.getText().toString().equals("女")) {
                    i_sex = 2;
                }
                // imgPath is set only after a successful avatar upload and area_id only by event
                // 12, so both steps must finish before submitting works; age and jineng_id are not
                // part of this check.
                if (!TextUtils.isEmpty(jineng.getText().toString()) && !TextUtils.isEmpty(imgPath)
                        && !TextUtils.isEmpty(ed_name.getText().toString())
                        && !TextUtils.isEmpty(sex.getText().toString()) && !TextUtils.isEmpty(ed_mobile.getText().toString())
                        && !TextUtils.isEmpty(area_id) && !TextUtils.isEmpty(tv_intro.getText().toString()) && !TextUtils.isEmpty(pic_sfz)
                        && !TextUtils.isEmpty(pic_jn)
                        ) {
                    ParamsMap paramsMap = new ParamsMap();
                    paramsMap.put("skill", jineng_id);
                    paramsMap.put("skill_type", skill_type);
                    paramsMap.put("uimg", imgPath);
                    paramsMap.put("name", ed_name.getText().toString());
                    paramsMap.put("sex", i_sex + "");
                    paramsMap.put("age", tv_age.getText().toString());
                    paramsMap.put("mobile", ed_mobile.getText().toString());
                    paramsMap.put("area_id", area_id);
                    paramsMap.put("intro", tv_intro.getText().toString());
                    paramsMap.put("sfz_pic", pic_sfz);
                    paramsMap.put("jz_pic", pic_jn);
                    x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addjs", paramsMap, new XCallback.XCallbackEntity<Object>() {

                        @Override
                        public void onFinished() {

                        }

                        @Override
                        public void onSuccess(int code, String msg, Object data) {
                            // The server message is shown whatever the code, but the screen only
                            // closes on code 0.
                            XToastUtil.showToast(JsrzActivity.this, msg);
                            if (code == 0) {
                                JsrzActivity.this.finish();
                            }
                        }

                        @Override
                        public TypeReference getTypeReference() {
                            return null;
                        }
                    });


                } else {
                    XToastUtil.showToast(this, "请填写完整信息");
                }

                break;
        }
    }


    //图片
    /**
     * 技能证书
     */
    private String pic_jn;

    /**
     * 身份证
     */
    private String pic_sfz;
    private CameraUtils cameraUtils;

    /**
     * Only the age picker writes this, and the request reads the age from tv_age instead.
     */
    private String age;

    /**
     * 拍照用到
     *
     * @param data
     * @param requestCode
     * @param resultCode
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A camera or gallery result is consumed here and returns early, so the result-code switch
        // below never sees it.
        if (this.cameraUtils.onResultImage(requestCode, resultCode, data)) {
            uploadFile();
            return;
        }
        // The branch is chosen by resultCode; if data or its extras are missing the lookup throws,
        // and the empty catch leaves the old values in place.
        switch (resultCode) {
            case RESULT_OK:
                try {
                    intro = data.getExtras().getString("info");
                    tv_intro.setText(intro);

                } catch (Exception e) {


                }
                break;
            case 3:
                try {
                    pic_jn = data.getExtras().getString("pic");
                    // An empty "pic" leaves the field empty and the label unchanged, so validation
                    // still fails until a later upload succeeds.
                    if (TextUtils.isEmpty(pic_jn)) {
                        XToastUtil.showToast(this, "照片上传失败，请重新上传");
                        return;
                    }
                    jinengzhengshu.setText("已上传");

                } catch (Exception e) {


                }
                break;
            case 4:
                try {
                    pic_sfz = data.getExtras().getString("pic");
                    if (TextUtils.isEmpty(pic_sfz)) {
                        XToastUtil.showToast(this, "照片上传失败，请重新上传");
                        return;
                    }
                    shengfenzheng.setText("已上传");

                } catch (Exception e) {


                }
                break;
        }
    }

    /**
     * 头像
     */

    private UploadEntity uploadEntity;
    private String imgPath;

    private void uploadFile() {
        // Shrinking the image runs off the main thread, and the upload is then started back on the
        // UI thread.
        new Thread() {
            @Override
            public void run() {
                long time = new Date().getTime();
                // The current time in milliseconds names the thumbnail, so each pick writes a new
                // file in the cache download directory.
                String thumbPath = XFileUtil.getCacheDownloadDir(JsrzActivity.this) + "/" + time + ".jpg";
                try {
                    // The exception is ignored, so the upload is still tried with thumbPath even
                    // if no thumbnail was written.
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512.0f, false);
                } catch (Exception e) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadEntity = new UploadEntity();
                        uploadEntity.path = thumbPath;
                        uploadEntity.isthis = true;
                        upLoadFile(thumbPath);
                    }
                });
            }
        }.start();
    }

    private void upLoadFile(String thumbPath) {
        UploadImgFactory.uploadIcon(this, thumbPath, new com.elvatra.lifepyramid.callback.Callback<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity result) {
                // The server's file name, not the local path, is what gets sent as "uimg" and what
                // satisfies the submit check.
                imgPath = result.getFile_name();
                ImageUtil.bindImage(img, imgPath);

            }

            @Override
            public void onFinished() {

            }
        });
    }


    /**
     * 通知 事件通知
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case 11:
                if (eventEntity.getMsg() instanceof AreaEntity) {
                    AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
                    city_name = areaEntity.getArea_name();
                }
                break;
            case 12:
                if (eventEntity.getMsg() instanceof AreaEntity) {
                    AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
                    name = areaEntity.getArea_name();
                    area_id = areaEntity.getKey_id();
                    // Area text is the city name from the earlier event 11 followed by this name;
                    // if event 11 never came, city_name is null and the string "null" is
                    // prepended.
                    address.setText(city_name + name);

                }
                break;
            case 18:
                if (eventEntity.getMsg() instanceof TitleEntity) {
                    TitleEntity titleEntity = (TitleEntity) eventEntity.getMsg();
                    skill_type = titleEntity.getType();
                    jineng.setText(titleEntity.getTitle());
                    jineng_id = titleEntity.getKey_id();

                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This pairs with the registration in onCreate, so the destroyed activity gets no further
        // events.
        EventBus.getDefault().unregister(this);
    }
}
