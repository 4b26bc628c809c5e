/*
 * Lets the user add pictures, shrink each one into a cache file on a background thread, upload it,
 * and show the finished uploads in a grid. The confirm button returns their server file names to
 * the caller. Control flows from onItemClick to the add-picture dialog, then through
 * onActivityResult to uploadFile, which makes the thumbnail, and then to upLoadFile on the UI
 * thread, which adds to the adapter. The result code depends on the "type" extra.
 */
package com.elvatra.lifepyramid.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.adapter.UploadFileAdapter;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.elvatra.lifepyramid.view.XGridViewForScrollView;

import java.util.Date;

/**
 * 上传照片: skill certificates (type "1", result code 3) or ID card (type "2", result code 4);
 * the uploaded file names go back comma-joined in the "pic" extra.
 */
public class CommonPhotosActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    private CameraUtils cameraUtils;
    private UploadFileAdapter uploadFileAdapter;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_common_photos);
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        type = getIntent().getStringExtra("type");
        // The layout must contain btn_right, because BaseActivity leaves it null otherwise and
        // this line would throw.
        btn_right.setText("确定");
        btn_right.setOnClickListener(this);
        initView();
    }

    private void initView() {
        XGridViewForScrollView gridView = (XGridViewForScrollView) findViewById(R.id.gv_image);
        cameraUtils = new CameraUtils(this);
        uploadFileAdapter = new UploadFileAdapter(this);
        gridView.setAdapter(uploadFileAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // The urls are joined with commas, which are added only before the second and
                // later entries; for example "a.jpg" and "b.jpg" give "a.jpg,b.jpg".
                StringBuilder pic = new StringBuilder();
                for (UploadEntity entity : uploadFileAdapter.getPath()) {
                    if (pic.length() > 0) {
                        pic.append(",");
                    }
                    pic.append(entity.url);
                }
                // An empty builder means no upload has been added yet, so the screen stays open
                // and shows a toast.
                if (TextUtils.isEmpty(pic)) {
                    XToastUtil.showToast(this, "请上传图片");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("pic", pic.toString());
                    // The callers switch on the result code: 3 for certificates, 4 for the ID card.
                    setResult(type.equals("1") ? 3 : 4, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last grid cell is the add-picture slot.
        if (position == uploadFileAdapter.getCount() - 1) {
            DialogShow.showAddPicAlert(this, cameraUtils);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An upload starts only when cameraUtils accepts this result. uploadFile reads
        // cameraUtils.imgPath when its thread runs.
        if (cameraUtils.onResultImage(requestCode, resultCode, data)) {
            uploadFile();
        }
    }

    private void uploadFile() {
        new Thread() {
            public void run() {
                // The millisecond time names the thumbnail; for example, time 123 gives "<cache
                // dir>/123.jpg".
                long time = new Date().getTime();
                final String thumbPath = XFileUtil.getCacheDownloadDir(CommonPhotosActivity.this) + "/" + time + ".jpg";
                try {
                    // This runs on the background thread, away from the UI. Any exception is
                    // caught here, and upLoadFile is still called with thumbPath afterward.
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512f, false);
                } catch (Exception e) {

                }
                // The rest moves to the UI thread because the upload callback changes the grid
                // adapter.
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
        // One entity per upload, so two pictures picked in quick succession keep their own.
        final UploadEntity uploadEntity = new UploadEntity();
        uploadEntity.path = thumbPath;
        uploadEntity.isthis = true;
        UploadImgFactory.uploadIcon(this, thumbPath, new Callback<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity result) {
                // Only pictures that finished uploading are added to the grid.
                uploadEntity.url = result.getFile_name();
                // notifyDataSetChanged has to follow addPath, or the grid keeps drawing the old
                // count, and the add slot, which onItemClick expects last, would sit in the wrong
                // place.
                uploadFileAdapter.addPath(uploadEntity);
                uploadFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {

            }
        });
    }
}
