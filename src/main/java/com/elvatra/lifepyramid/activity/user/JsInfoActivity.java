/*
 * Loads the signed-in user's service profile from the server, fills an editable form with it, and
 * posts the edited form back to the server. loadData seeds both the views and the ids the save
 * request needs (skill, skill type, head image, area). These ids change through dialog callbacks,
 * through onActivityResult, or through EventBus events handled in helloEventBus. A photo capture
 * runs CameraUtils, then onActivityResult, then uploadFile, which builds a thumbnail on a worker
 * thread, then upLoadFile, which sends the result to the head image or the picture grid according
 * to type. The save button gathers everything in onClick, and status 0 from the server closes the
 * screen.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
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
import com.elvatra.lifepyramid.adapter.UploadFileAdapter;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.callback.StringCallback;
import com.elvatra.lifepyramid.entity.AreaEntity;
import com.elvatra.lifepyramid.entity.EventEntity;
import com.elvatra.lifepyramid.entity.JsInfoEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.entity.TitleEntity;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.elvatra.lifepyramid.view.XGridViewForScrollView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also serves as the grid's item-click listener, so taps on picture cells arrive in onItemClick.
 */
public class JsInfoActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private SimpleDraweeView img;
    private TextView tv_age, sex, address, shengfenzheng, jinengzhengshu, jineng, tv_intro;
    private CameraUtils cameraUtils;
    /**
     * jineng_id, skill_type, imgPath and area_id are the ids sent on save, while the views only
     * show labels. type is read at capture time to route an upload.
     */
    private String type, age, intro, area_id, city_name, name, jineng_id, skill_type, pic_jn, pic_sfz, imgPath;
    private XGridViewForScrollView gridView;
    /**
     * Shared by uploadFile and upLoadFile to hand over the new picture entry, and also written by
     * the save loop in onClick.
     */
    private UploadEntity uploadEntity;
    private UploadFileAdapter uploadFileAdapter;
    private EditText ed_name, ed_mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_personaljs_info);
        super.onCreate(savedInstanceState);
        // helloEventBus only gets area and skill picks while registered, and onDestroy removes the
        // registration.
        EventBus.getDefault().register(this);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        // Shown on every open, before the profile has loaded.
        XToastUtil.showToast(this,"您的个人资料已审核认证，如需修改，会再次提交等待审核认证");
        initView();
        loadData();
    }

    private void initView() {
        gridView = (XGridViewForScrollView) findViewById(R.id.gv_image);
        tv_age = (TextView) findViewById(R.id.age);
        uploadFileAdapter = new UploadFileAdapter(this);
        gridView.setAdapter(uploadFileAdapter);
        cameraUtils = new CameraUtils(this);
        img = (SimpleDraweeView) findViewById(R.id.my_image_view);
        sex = (TextView) findViewById(R.id.sex);
        gridView.setOnItemClickListener(this);
        address = (TextView) findViewById(R.id.address);
        tv_intro = (TextView) findViewById(R.id.intro);
        shengfenzheng = (TextView) findViewById(R.id.shengfengzhen);
        jinengzhengshu = (TextView) findViewById(R.id.jinengzhengshu);
        jineng = (TextView) findViewById(R.id.jineng);
        ed_name = (EditText) findViewById(R.id.ed_name);
        ed_mobile = (EditText) findViewById(R.id.ed_mobile);
    }

    private void loadData() {
        ParamsMap paramsMap = new ParamsMap();
        // A GET with no parameters; the server decides whose profile to return.
        x.http().get(this, ConstHost.URL + "/index.php/app/yymember/jsprofile", paramsMap, new XCallback.XCallbackEntity<JsInfoEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int status, String info, JsInfoEntity data) {
                // The form is filled only on status 0. Any other status leaves the views empty and
                // shows no message.
                if (status == 0) {
                    // The stored grid pictures are one comma-joined string: "a.jpg,b.jpg" becomes
                    // two grid entries with those urls.
                    String[] pic = data.getJz_pic().split(",");
                    for (int i = 0; i < pic.length; i++) {
                        UploadEntity uploadEntity = new UploadEntity();
                        uploadEntity.url = pic[i];
                        uploadFileAdapter.addPath(uploadEntity);
                        // Marked the same way as newly captured pictures in uploadFile.
                        uploadEntity.isthis = true;
                        uploadFileAdapter.notifyDataSetChanged();
                    }
                    jineng.setText(data.getSkill_msg());
                    ImageUtil.bindImage(img, data.getUimg());
                    sex.setText(data.getSex_msg());
                    tv_age.setText(data.getAge());
                    address.setText(data.getArea_name_msg());
                    ed_name.setText(data.getName());
                    ed_mobile.setText(data.getMobile());
                    tv_intro.setText(data.getIntro());
                    // Kept so that saving without touching a picker sends the loaded values back
                    // unchanged.
                    jineng_id = data.getSkill();
                    skill_type = data.getSkill_type();
                    imgPath = data.getUimg();
                    area_id = data.getArea_id();
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<JsInfoEntity>>() {
                };
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // type records which upload is pending, "1" for the head photo and "2" for a grid
            // picture. uploadFile reads it when the picture comes back.
            case R.id.tx:
                type = "1";
                DialogShow.showAddPicAlert(this, cameraUtils);
                break;
            case R.id.rl_sex:
                // Only the label changes here; btn_right turns the label into the numeric code
                // when saving.
                DialogShow.sex(this, new StringCallback() {
                    @Override
                    public void onSuccess(String str) {
                        sex.setText(str);
                    }
                });
                break;
            case R.id.rl_age:
                DialogShow.age(this, new Callback<TimeEntity>() {
                    @Override
                    public void onSuccess(TimeEntity timeEntity) {
                        // age = current year minus the selected birth year
                        String year = timeEntity.getYear().replace("年", "");
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy");
                        Date curDate = new Date(System.currentTimeMillis());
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
                // Started without a request code, so no result comes back. area_id and the address
                // label change only through events 11 and 12 in helloEventBus.
                Intent intent = new Intent(this, LocationSelectActivity.class);
                intent.putExtra("type", "0");
                startActivity(intent);
                break;
            case R.id.rl_jineng:
                // The picked skill comes back as event 18 in helloEventBus, which sets jineng_id,
                // skill_type and the label.
                Intent intent4 = new Intent(this, RecycleCommentActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_shengfenzehn:
                Intent intent3 = new Intent(this, CommonPhotosActivity.class);
                intent3.putExtra("title", "身份证");
                intent3.putExtra("type", "2");
                // onActivityResult switches on the result code, not on request code 4. The
                // identity-card picture is read only when the opened screen returns result code 4.
                startActivityForResult(intent3, 4);
                break;
            case R.id.rl_intro:
                Intent intent1 = new Intent(this, AddAddressActivity.class);
                // The new intro comes back under RESULT_OK in the "info" extra.
                startActivityForResult(intent1, 0);
                break;
            case R.id.btn_right:
                // "男" maps to 1 and "女" to 2. Any other label, such as an unset one, is sent as 0.
                int i_sex = 0;
                if(sex.getText().toString().equals("男")){
                    i_sex = 1;
                }else if(sex.getText().toString().equals("女")){
                    i_sex = 2;
                }
                StringBuilder sb = new StringBuilder();
                // The grid is walked in order: with items [a, b, c], pic becomes "a,b,c". Only the
                // last index has no trailing comma.
                for (int i = 0; i < uploadFileAdapter.getPath().size(); i++) {
                    uploadEntity = uploadFileAdapter.getPath().get(i);
                    if (i == uploadFileAdapter.getPath().size() - 1) {
                        sb.append(uploadEntity.url);
                    } else {
                        sb.append(uploadEntity.url + ",");
                    }
                }
                // With an empty grid the loop never runs, so jz_pic is sent as an empty string.
                String pic = sb.toString();
                ParamsMap paramsMap = new ParamsMap();
                // jineng_id, skill_type, imgPath and area_id come from the loaded profile, or
                // from a new pick or upload in this session.
                paramsMap.put("skill", jineng_id);
                paramsMap.put("skill_type", skill_type);
                paramsMap.put("uimg", imgPath);
                paramsMap.put("name", ed_name.getText().toString());
                paramsMap.put("sex", i_sex + "");
                // Age is taken from the label, so it is the loaded value unless the age dialog
                // changed it.
                paramsMap.put("age", tv_age.getText().toString());
                paramsMap.put("mobile", ed_mobile.getText().toString());
                paramsMap.put("area_id", area_id);
                paramsMap.put("intro", tv_intro.getText().toString());
                paramsMap.put("jz_pic", pic);
                // pic_sfz is set only by a result code 4 in this session; loadData never fills it.
                paramsMap.put("sfz_pic", pic_sfz);
                paramsMap.put("intro", tv_intro.getText().toString());
                // The server's info message is shown whatever the status, and only status 0 closes
                // the screen.
                x.http().post(this, ConstHost.URL + "/index.php/app/yymember/addjs", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {
                    }

                    @Override
                    public void onSuccess(int status, String info, Object data) {
                        XToastUtil.showToast(JsInfoActivity.this, info);
                        if (status == 0) {
                            finish();
                        }
                    }

                    @Override
                    public TypeReference getTypeReference() {
                        // onSuccess uses only status and info, so no type is given for the data.
                        return null;
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Camera or gallery results are handled first and go no further, so a RESULT_OK image
        // result never reaches the intro branch.
        if (cameraUtils.onResultImage(requestCode, resultCode, data)) {
            // uploadFile captures type at this moment, which decides where the upload lands.
            uploadFile();
            return;
        }
        // Results are told apart by result code, whatever request started them.
        switch (resultCode) {
            case RESULT_OK:
                // If data or its extras are null, for example on a result with no intent, the
                // exception is swallowed and the intro stays as it was.
                try {
                    intro = data.getExtras().getString("info");
                    tv_intro.setText(intro);
                } catch (Exception e) {

                }
                break;
            case 3:
                try {
                    pic_jn = data.getExtras().getString("pic");
                    // An empty or missing "pic" counts as a failed upload and asks the user to
                    // retry. Otherwise the row is labelled as uploaded.
                    if (TextUtils.isEmpty(pic_jn)) {
                        XToastUtil.showToast(this, "照片上传失败，请重新上传");
                    } else {
                        jinengzhengshu.setText("已上传");
                    }
                } catch (Exception e) {

                }
                break;
            case 4:
                try {
                    pic_sfz = data.getExtras().getString("pic");
                    if (TextUtils.isEmpty(pic_sfz)) {
                        XToastUtil.showToast(this, "照片上传失败，请重新上传");
                    } else {
                        shengfenzheng.setText("已上传");
                    }
                } catch (Exception e) {

                }
                break;
        }
    }

    // compresses the captured image off the UI thread, then uploads it
    private void uploadFile() {
        // Copied before the thread starts, so a later tap that changes type cannot redirect this
        // upload.
        final String slot = type;
        new Thread() {
            @Override
            public void run() {
                // The current milliseconds name each thumbnail, which gives every capture its own
                // cache file.
                long time = new Date().getTime();
                final String thumbPath = XFileUtil.getCacheDownloadDir(JsInfoActivity.this) + "/" + time + ".jpg";
                try {
                    // A failure here is swallowed, and the upload below still runs with thumbPath.
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512, false);
                } catch (Exception e) {
                }
                // The new entity and the upload call go back to the UI thread, because the
                // callback touches the adapter and views.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The shared uploadEntity field is replaced here; upLoadFile keeps its own
                        // reference, so a second capture cannot take the first one's result.
                        uploadEntity = new UploadEntity();
                        uploadEntity.path = thumbPath;
                        uploadEntity.isthis = true;
                        upLoadFile(thumbPath, slot);
                    }
                });
            }
        }.start();
    }

    private void upLoadFile(String thumbPath, final String slot) {
        // Taken at call time, because the uploadEntity field may be replaced before the server
        // answers.
        final UploadEntity entity = uploadEntity;
        UploadImgFactory.uploadIcon(this, thumbPath, new Callback<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity result) {
                // slot is type as it was when the picture came back. Any value other than "1"
                // adds the result to the grid.
                if (slot.equals("1")) {
                    // The head image id sent on save is replaced, and the new picture is shown at
                    // once.
                    imgPath = result.getFile_name();
                    ImageUtil.bindImage(img, imgPath);
                } else {
                    entity.url = result.getFile_name();
                    // The new picture is added to the grid, so the next save's jz_pic includes its
                    // url.
                    uploadFileAdapter.addPath(entity);
                    uploadFileAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFinished() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(EventEntity eventEntity) {
        switch (eventEntity.getType()) {
            case 11:
                if (eventEntity.getMsg() instanceof AreaEntity) {
                    AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
                    // Only remembered here. It appears in the label when event 12 arrives.
                    city_name = areaEntity.getArea_name();
                }
                break;
            case 12:
                if (eventEntity.getMsg() instanceof AreaEntity) {
                    AreaEntity areaEntity = (AreaEntity) eventEntity.getMsg();
                    name = areaEntity.getArea_name();
                    // The address label shows the last type-11 city name followed by this name,
                    // and area_id is replaced with this entry's key.
                    area_id = areaEntity.getKey_id();
                    address.setText(city_name + name);
                }
                break;
            case 18:
                if (eventEntity.getMsg() instanceof TitleEntity) {
                    TitleEntity titleEntity = (TitleEntity) eventEntity.getMsg();
                    // Sets the three values the save request uses for the skill: id, type and
                    // label.
                    skill_type = titleEntity.getType();
                    jineng.setText(titleEntity.getTitle());
                    jineng_id = titleEntity.getKey_id();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the last cell opens the picker; taps on other cells do nothing. type "2"
        // sends the captured picture to the grid.
        if (position == uploadFileAdapter.getCount() - 1) {
            type = "2";
            DialogShow.showAddPicAlert(this, cameraUtils);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so no events are delivered after the screen is
        // gone.
        EventBus.getDefault().unregister(this);
    }
}
