/*
 * Collects a refund request for one order and posts it to the returngoods endpoint. onCreate reads
 * the order id and order time from the intent, registers for EventBus and fetches contact details
 * to display. Child screens opened from onClick report back through onActivityResult, which fills
 * the service-type, reason and refund-info fields; the reason can also be set by a TimeEntity
 * event. Picked photos are shrunk on a background thread, uploaded, and appended to the grid
 * adapter, whose list is joined into img_urls when the confirm button is pressed.
 */
package com.elvatra.lifepyramid.activity.user.common;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.activity.fitness.PinoyWellnesActivity;
import com.elvatra.lifepyramid.adapter.UploadFileThreeAdapter;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.databinding.ActivityRefundBinding;
import com.elvatra.lifepyramid.entity.AboutEntity;
import com.elvatra.lifepyramid.entity.TimeEntity;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.elvatra.lifepyramid.view.XGridViewForScrollView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    ActivityRefundBinding binding;
    private XGridViewForScrollView gridView;
    String order_id;
    /**
     * Set only by the result branch for code 3; until then both are null when the submit request
     * is built.
     */
    private String name,idcard;
    private String addtime;
    /**
     * Reused buffer for the comma-joined upload URLs; it is cleared at the start of each submit so
     * repeated presses do not accumulate.
     */
    private StringBuilder img;
    private CameraUtils cameraUtils;
    private UploadFileThreeAdapter uploadFileAdapter;
    /**
     * Written both by the submit loop and by the upload path, so it holds whichever entry was
     * touched last.
     */
    UploadEntity uploadEntity;
    String imgPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refund);
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; helloEventBus only receives TimeEntity posts
        // while this registration is active.
        EventBus.getDefault().register(this);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        order_id= getIntent().getStringExtra("order");
        addtime=getIntent().getStringExtra("add");
        initView();
        loadData();
    }
    /**
     * Fetches contact info with an empty parameter map; on code 0 it shows the QQ and phone from
     * the response plus the order time passed in as the add extra, and any other code leaves the
     * fields unchanged.
     */
    private void loadData(){
        final ParamsMap params = new ParamsMap();
        x.http().get(this,ConstHost.URL + "/index.php/app/yycontent/getabout", params,new XCallback.XCallbackEntity<AboutEntity>() {
            @Override
            public void onFinished() {

            }

            @Override
            public void onSuccess(int code, String msg, AboutEntity data) {
                if (code == 0) {
                    binding.qq.setText(data.getQq());
                    binding.mobile.setText(data.getTel());
                    binding.xdsj.setText(addtime);
                }
            }

            @Override
            public TypeReference getTypeReference() {
                return new TypeReference<XResult<AboutEntity>>() {
                };
            }
        });
    }
    private void initView() {
        img = new StringBuilder();
        btn_right.setOnClickListener(this);
        gridView = (XGridViewForScrollView) findViewById(R.id.gv_image);
        cameraUtils = new CameraUtils(this);
        uploadFileAdapter = new UploadFileThreeAdapter(this);
        gridView.setAdapter(uploadFileAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.sqfw:
                startActivityForResult(new Intent(this,RequestServiceActivity.class),0);
                break;
            case R.id.thyy:
                startActivityForResult(new Intent(this,ReturnReasonActivity.class),1);
                break;
            case R.id.tkxx:
                startActivityForResult(new Intent(this,PinoyWellnesActivity.class),2);
                break;
            // Maps the chosen labels to codes, joins the image URLs and posts the form; the
            // message is toasted for every answer, but the screen closes only on code 0.
            case R.id.btn_right:
                String apply = "";
                String des = "";
                ParamsMap paramsMap = new ParamsMap();
                String applys = binding.sqfw.getContent().getText().toString();
                // The two labels RequestServiceActivity returns map to 1 and 2; any other text,
                // including empty, sends an empty apply.
                if (applys.equals("仅退款")) {
                    apply = "1";
                }else if (applys.equals("退款退货")){
                    apply = "2";
                }
                String des1 = binding.thyy.getContent().getText().toString();
                if (des1.equals("协商一致退款")) {
                    des = "1";
                } else if (des1.equals("多拍/拍错/不想要了")) {
                    des = "2";
                } else if (!des1.equals("协商一致退款") && !des1.equals("多拍/拍错/不想要了") && !TextUtils.isEmpty(binding.thyy.getContent().getText().toString())) {
                    des = "3";
                    paramsMap.put("content", binding.thyy.getContent().getText().toString());
                }
                img.setLength(0);
                int resultSize = uploadFileAdapter.getPath().size();
                // Walks the adapter list from last to first, adding a comma after every entry
                // except index 0; URLs a, b, c at indices 0 to 2 give c,b,a, and an empty list
                // gives an empty string.
                for (int i = resultSize - 1; i >= 0; i--) {
                    uploadEntity = uploadFileAdapter.getPath().get(i);
                    if (i == 0) {
                        img.append(uploadEntity.url);
                    } else {
                        img.append(uploadEntity.url+",");
                    }
                }
                String imgurl = img.toString();
                paramsMap.put("order_id", order_id);
                paramsMap.put("name", name);
                paramsMap.put("bank_num", idcard);
                paramsMap.put("apply", apply);
                paramsMap.put("type", "1");
                paramsMap.put("descr", des);
                paramsMap.put("img_urls", imgurl);
                x.http().post(this, ConstHost.URL + "/index.php/app/yygoods/returngoods", paramsMap, new XCallback.XCallbackEntity<Object>() {
                    @Override
                    public void onFinished() {

                    }

                    @Override
                    public void onSuccess(int code, String msg, Object data) {
                        XToastUtil.showToast(RefundActivity.this,msg);
                        if (code==0){
                            finish();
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

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the last grid cell opens the add-picture dialog; other cells do nothing
        // here.
        if (position == uploadFileAdapter.getCount() - 1) {
            DialogShow.showAddPicAlert(this, cameraUtils);
        }
    }
    /**
     * Delivered on the main thread, so the binding can be updated directly; the event's year value
     * replaces the reason text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(final TimeEntity timeEntity) {
        binding.thyy.setContent(timeEntity.getYear());
    }
    //这里可以根据跳转的不同界面来区分
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Image-picker results are checked first; a picture result starts an upload and still
        // falls through to the switch below.
        if (cameraUtils.onResultImage(requestCode, resultCode, data)) {
            uploadFile();
        }
        // Branches on the result code the child set, not the request code: RequestServiceActivity
        // answers 0 and ReturnReasonActivity answers 1. A child closed with back also reports 0
        // (RESULT_CANCELED) with null data, so the extras lookup throws; the empty catch absorbs
        // it and leaves the field as it was.
        switch (resultCode){
            case 0: //申请服务 点击返回0
                try {
                    String result = data.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result)){
                        binding.sqfw.setContent(result);
                    }
                }catch (Exception e1){
                }
                break;
            case 1: //退还原因 点击返回1
                try {
                    String result1 = data.getExtras().getString("result");
                    if (!TextUtils.isEmpty(result1)){
                        binding.thyy.setContent(result1);
                    }
                }catch (Exception e1){
                }
                break;
            case 3: //退款须知 点击返回3
                // Keeps the values later sent as name and bank_num and marks the section as
                // filled.
                try {
                    name = data.getExtras().getString("name");
                    idcard = data.getExtras().getString("idcard");
                    binding.tkxx.setContent("已填写");
                }catch (Exception e1){
                }
                break;
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Builds a thumbnail of cameraUtils.imgPath off the main thread, named by the current time in
     * milliseconds inside the cache download directory, then returns to the UI thread to start the
     * upload. If thumbnail creation throws, the exception is ignored and the same path is still
     * uploaded.
     */
    private void uploadFile() {
        new Thread(){
            @Override
            public void run() {
                long time = new Date().getTime();
                final String thumbPath = XFileUtil.getCacheDownloadDir(RefundActivity.this) + "/" + time + ".jpg";
                try {
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512, false);
                } catch (Exception e) {

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // uploadEntity is a shared field: a second upload started before the first
                        // finishes overwrites it, so upLoadFile keeps its own reference.
                        uploadEntity = new UploadEntity();
                        uploadEntity.path = thumbPath;
                        uploadEntity.isthis = true;
                        upLoadFile(thumbPath);
                    }
                });
            }
        }.start();
    }

    /**
     * Captures the current uploadEntity before the asynchronous call; on success the returned file
     * name becomes the entry's URL (also kept in imgPath) and the entry is added to the grid, so
     * only uploaded images reach the submit list.
     */
    private void upLoadFile(final String thumbPath) {
        final UploadEntity entity = uploadEntity;
        UploadImgFactory.uploadIcon(this, thumbPath, new Callback<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity result) {
                imgPath = result.getFile_name();
                entity.url = imgPath;
                uploadFileAdapter.addPath(entity);
                uploadFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
