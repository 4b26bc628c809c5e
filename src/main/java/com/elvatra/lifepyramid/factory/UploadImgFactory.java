/*
 * Uploads an image file to the server's upload endpoint on a new background thread. If the file is
 * larger than Const.UPLOADFILE_MAX_SIZE, it is first shrunk. The compressed copy is written under
 * the image download directory and uploaded in place of the original. The framework's HTTP client
 * parses the reply into an UploadEntity. Only a reply with code 0 and a non-null entity reaches
 * the caller's callback.
 */
package com.elvatra.lifepyramid.factory;

import android.app.Activity;

import com.elvatra.framework.http.ParamsMap;
import com.elvatra.framework.http.ProgressCallBack;
import com.elvatra.framework.http.XCallback;
import com.elvatra.framework.http.XResult;
import com.elvatra.framework.utils.XImageUtil;
import com.elvatra.framework.x;
import com.elvatra.lifepyramid.ConstHost;
import com.elvatra.lifepyramid.callback.Callback;
import com.elvatra.lifepyramid.entity.UploadEntity;
import com.elvatra.lifepyramid.utils.XFileUtil;
import com.fasterxml.jackson.core.type.TypeReference;

import java.io.File;

/**
 * 上传图片工厂
 */
public class UploadImgFactory {

    /**
     * 上传头像
     * @param activity
     * @param fileName
     * @param callback
     */
    public static void uploadIcon(final Activity activity, final String fileName,
                                  final Callback callback) {
        // The file length check and the compression run off the calling thread, so the call
        // returns at once after start().
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                File file = new File(fileName);
                // File.length() returns 0 for a missing file, so such a path skips compression; a
                // 900000-byte file exceeds 819200 and is compressed.
                if (file.length() > Const.UPLOADFILE_MAX_SIZE) {
                    try {
                        String newfilename = XFileUtil.getImageDownloadDir(activity) + System.currentTimeMillis() + ".jpg";
                        // The target size passed is 819200 / 1024 = 800. If this throws, file
                        // still points at the original, which is then uploaded unchanged.
                        XImageUtil.compressAndGenImage(fileName,
                                newfilename, Const.UPLOADFILE_MAX_SIZE / 1024,
                                false);
                        file = new File(newfilename);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                ParamsMap paramsMap = new ParamsMap();
                // Sends the file under the form field "files" with no other parameters.
                x.http().upload(activity,
                        ConstHost.URL + "/index.php/app/yyapp/uploadfile/",
                        paramsMap,
                        "files", file, new ProgressCallBack() {
                            @Override
                            public void onProgress(long total, long current) {
                            }
                        }, new XCallback.XCallbackEntity<UploadEntity>() {
                            @Override
                            public void onFinished() {
                            }

                            @Override
                            public void onSuccess(int code, String msg, UploadEntity uploadEntity) {
                                if (code == 0 && uploadEntity != null) {
                                    callback.onSuccess(uploadEntity);

                                }
                            }

                            @Override
                            public TypeReference getTypeReference() {
                                return new TypeReference<XResult<UploadEntity>>() {
                                };
                            }
                        });
            }
        });
        thread.start();

    }

}
