/*
 * Composes a post made of text and pictures. Each picture comes from CameraUtils, is shrunk into a
 * cache file on a background thread, and is uploaded through UploadImgFactory. Only after a
 * successful upload is it added to the grid adapter, carrying the server file name as its url. The
 * publish button joins those urls with commas and posts them with the text. A reply with code 0
 * closes the screen.
 */
package com.elvatra.lifepyramid.activity.input;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.BaseActivity;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.R;
import com.elvatra.lifepyramid.adapter.UploadFileAdapter;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.databinding.ActivityReleaseBinding;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.factory.UploadImgFactory;
import com.elvatra.lifepyramid.utils.CameraUtils;
import com.elvatra.lifepyramid.utils.DialogShow;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.elvatra.lifepyramid.view.XGridViewForScrollView;
import com.fasterxml.jackson.core.type.TypeReference;

import java.util.Date;
import java.util.Objects;

public class ReleaseActivity extends BaseActivity implements AdapterView.OnItemClickListener {
    ActivityReleaseBinding binding;
    private CameraUtils cameraUtils;
    private EditText ed_content;
    private XGridViewForScrollView gridView;
    private UploadFileAdapter uploadFileAdapter;
    /**
     * Reused for every publish tap and cleared at the start of each one.
     */
    private StringBuilder img;
    /**
     * Holds the server file name from the most recent successful upload.
     */
    String imgPath;
    UploadEntity uploadEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_release);
        super.onCreate(savedInstanceState);
        btn_right.setText("发布");
        btn_right.setTextColor(getResources().getColor(R.color.white));
        initView();
    }

    private void initView() {
        img = new StringBuilder();
        btn_right.setOnClickListener(this);
        ed_content = (EditText) findViewById(R.id.content);
        gridView = (XGridViewForScrollView) findViewById(R.id.gv_image);
        cameraUtils = new CameraUtils(ReleaseActivity.this);
        uploadFileAdapter = new UploadFileAdapter(ReleaseActivity.this);
        gridView.setAdapter(uploadFileAdapter);
        gridView.setOnItemClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_right:
                // Clearing first stops a second tap, for example after a failed post, from
                // appending the same urls again.
                img.setLength(0);
                // Walks the list backwards, and only index 0 goes without a trailing comma. For
                // example, urls [a, b, c] become "c,b,a". An empty list gives an empty pic.
                for (int i = uploadFileAdapter.getPath().size() - 1; i >= 0; i--) {
                    uploadEntity = uploadFileAdapter.getPath().get(i);
                    if (i == 0) {
                        img.append(uploadEntity.url);
                    } else {
                        img.append(uploadEntity.url + ",");
                    }
                }
                String content = ed_content.getText().toString();
                String pic = img.toString();
                // Only the text is required; a post with no pictures is sent with pic as an empty
                // string.
                if (!TextUtils.isEmpty(content)) {
                    ParamsMap map = new ParamsMap();
                    map.put("description", content);
                    map.put("pic", pic);
                    x.http().post(this, ConstHost.URL + "/index.php/app/yycontent/adddocument", map, new XCallback.XCallbackEntity<Objects>() {
                        @Override
                        public void onFinished() {
                        }

                        @Override
                        public void onSuccess(int code, String msg, Objects data) {
                            XToastUtil.showToast(ReleaseActivity.this, msg);
                            // Any other code shows the server message and keeps the screen open,
                            // so the user can tap publish again.
                            if (code == 0) {
                                finish();
                            }

                        }

                        @Override
                        public TypeReference getTypeReference() {
                            return null;
                        }
                    });
                } else {
                    XToastUtil.showToast(this, "请输入内容");
                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only a tap on the last cell of the grid opens the add-picture dialog; taps on other
        // cells do nothing here.
        if (position == uploadFileAdapter.getCount() - 1) {
            DialogShow.showAddPicAlert(this, cameraUtils);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The upload starts only when CameraUtils reports that it handled this result as an image.
        // cameraUtils.imgPath is then read by the background thread.
        if (cameraUtils.onResultImage(requestCode, resultCode, data)) {
            uploadFile();
        }
    }

    private void uploadFile() {
        new Thread() {
            public void run() {
                // The current time in milliseconds names the thumbnail, so each pick writes a
                // separate file in the cache directory.
                long time = new Date().getTime();
                final String thumbPath = XFileUtil.getCacheDownloadDir(ReleaseActivity.this) + "/" + time + ".jpg";
                try {
                    // The image is shrunk off the UI thread. If this fails, nothing was written
                    // to the target path, so nothing is uploaded.
                    XImageUtil.ratioAndGenThumb(cameraUtils.imgPath, thumbPath, 512f, false);
                } catch (Exception e) {
                    return;
                }
                // uploadEntity is a shared field; upLoadFile keeps its own reference to the entity
                // set here, so a second image or a publish tap before the upload returns cannot
                // swap it.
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
        final UploadEntity uploadEntity = this.uploadEntity;
        UploadImgFactory.uploadIcon(this, thumbPath, new Callback<UploadEntity>() {
            @Override
            public void onSuccess(UploadEntity result) {
                // The returned file name becomes the entity's url, which publish joins into pic.
                // Because the entity reaches the adapter only in this method, a picture whose
                // upload does not succeed is neither shown nor posted.
                imgPath = result.getFile_name();
                uploadEntity.url = imgPath;
                uploadFileAdapter.addPath(uploadEntity);
                uploadFileAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFinished() {

            }
        });
    }

}
