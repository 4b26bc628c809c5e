/*
 * Lets the user pick two pictures, uploads each one, and returns both uploaded file names to the
 * caller. A tap on img1 or img2 records the slot in type and opens the picture dialog. The picked
 * image comes back through onActivityResult, which shrinks it on a worker thread and then starts
 * the upload from the UI thread. The upload callback shows the image and stores its name in img1
 * or img2, and the confirm button returns both names only when each is set.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.databinding.ActivityIdcardBinding;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.ImageUtil;
import com.elvatra.lifepyramid.utils.XFileUtil;

import java.util.Date;

/**
 * 上传身份证
 */
public class IdCardActivity extends BaseActivity {
    ActivityIdcardBinding binding;

    private CameraUtils cameraUtils;
    private StringBuilder sb;
    /**
     * Uploaded file names for the two slots, empty until that slot's upload succeeds; confirm
     * needs both.
     */
    private String img1;
    private String img2;
    private String imgPath;
    /**
     * Slot for the next picked picture: "1" fills img1, and any other value fills img2.
     */
    private String type;

    UploadEntity uploadEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_idcard);
        super.onCreate(savedInstanceState);

        btn_right.setText("确定");
        btn_right.setOnClickListener(this);

        cameraUtils = new CameraUtils(this);
        sb = new StringBuilder();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An upload starts only when onResultImage accepts this result; other activity results are
        // ignored here.
        if (cameraUtils.onResultImage(requestCode, resultCode, data)) {
            uploadFile(); // 上传图片
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.img1:
                type = "1";
                DialogShow.showAddPicAlert(this, cameraUtils);
                break;
            case R.id.img2:
                type = "2";
                DialogShow.showAddPicAlert(this, cameraUtils);
                break;
            case R.id.btn_right:
                if(TextUtils.isEmpty(img1)||TextUtils.isEmpty(img2)) {
                    XToastUtil.showToast(this, "请上传图片");
                } else {
                    // The reply is "img1,img2", for example "a.jpg,b.jpg", sent with result code 4
                    // under the "sb" extra.
                    sb.append(img1+",");
                    sb.append(img2);
                    Intent intent = new Intent();
                    intent.putExtra("sb",sb.toString());
                    setResult(4,intent);
                    finish();
                }

                break;
        }
    }

    /**
     * 上传文件
     */
    private void uploadFile() {
        // Copied now so that a later tap which changes type cannot redirect this picture.
        final String slot = type;
        new Thread() {
            @Override
            public void run() {
                long time = new Date().getTime();
                // The thumbnail is named by the current time in milliseconds, so each pick gets
                // its own file in the cache dir.
                final String thumbPath = XFileUtil.getCacheDownloadDir(IdCardActivity.this) + "/" + time + ".jpg";
                try {
                    // Exceptions are swallowed, so the upload still goes ahead with thumbPath even
                    // if no thumbnail was written.
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512, false);
                } catch (Exception e) {

                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uploadEntity = new UploadEntity();
                        uploadEntity.path = thumbPath;
                        uploadEntity.isthis = true;
                        upLoadFile(thumbPath, slot);

                    }
                });
            }
        }.start();
    }

    /**
     * 上传图片
     *
     * @param imgPath
     */
    private void upLoadFile(String imgPath, final String slot) {
        UploadImgFactory.uploadIcon(this, imgPath, new Callback<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity result) {
                // The server's file name becomes imgPath and uploadEntity.url, and then the slot
                // field that the confirm check reads.
                IdCardActivity.this.imgPath = result.getFile_name();
                uploadEntity.url = IdCardActivity.this.imgPath;
                // The slot comes from type at the time the picture came back, not when the reply
                // arrives.
                if (slot.equals("1")){
                    ImageUtil.bindImage(binding.img1,uploadEntity.url);
                    img1 = uploadEntity.url;
                } else {
                    ImageUtil.bindImage(binding.img2,uploadEntity.url);
                    img2 = uploadEntity.url;
                }

            }

            @Override
            public void onFinished() {

            }
        });
    }

}
