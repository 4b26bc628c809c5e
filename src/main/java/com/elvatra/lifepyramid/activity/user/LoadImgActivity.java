/*
 * Lets the user take or choose one picture, shrinks it on a background thread, uploads it and
 * returns the uploaded file name to the caller. Tapping the image opens the picture dialog, and
 * onActivityResult starts the shrink-then-upload chain when CameraUtils reports an image. Confirm
 * is refused until an upload has succeeded, then the activity finishes with "img" set to the
 * server file name.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.Date;

public class LoadImgActivity extends BaseActivity {


    private SimpleDraweeView img;
    private CameraUtils cameraUtils;
    /**
     * Stays null until upLoadFile's success callback fills it, and the confirm button checks
     * exactly that.
     */
    String imgPath ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_loadimg);
        super.onCreate(savedInstanceState);
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        initView();
    }

    private void initView() {
        cameraUtils = new CameraUtils(this);
        img = (SimpleDraweeView) findViewById(R.id.img);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.img:
                DialogShow.showAddPicAlert(this, cameraUtils);
                break;
            case R.id.btn_right:
              if (TextUtils.isEmpty(imgPath)){
                  XToastUtil.showToast(this,"请上传图片");
              }else {
                  Intent intent = new Intent();
                  intent.putExtra("img", imgPath);
                  // The caller gets result code 0 with the file name under "img".
                  this.setResult(0, intent);
                  this.finish();
              }

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only picture results are acted on; any other result is ignored.
        if (this.cameraUtils.onResultImage(requestCode, resultCode, data)) {
            uploadFile();
        }
    }

    private void uploadFile() {
        new Thread() {
            @Override
            public void run() {
                long time = new Date().getTime();
                String thumbPath = XFileUtil.getCacheDownloadDir(LoadImgActivity.this) + "/" + time + ".jpg";
                try {
                    // The image is shrunk to 512 into a timestamp-named cache file; if that
                    // throws, the failure is ignored and the upload is still tried with thumbPath.
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512.0f, false);
                } catch (Exception e) {
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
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
                // A new upload replaces the previous file name, so only the latest picture is
                // returned.
                imgPath=result.getFile_name();
                ImageUtil.bindImage(img,imgPath);

            }

            @Override
            public void onFinished() {

            }
        });
    }
}
