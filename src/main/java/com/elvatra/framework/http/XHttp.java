/*
 * Runs GET, form POST and multipart upload requests. request() copies the non-null parameters to
 * strings, adds the session token, and builds the GET query. It then hands the network work to
 * send() on a daemon thread from a cached pool. The JSON answer is parsed into XResult with
 * MAPPER. Back on the main looper there are three outcomes: a failure shows a toast, answer code
 * 401 opens the "login" activity, and anything else goes to onSuccess. onFinished follows each of
 * these.
 */
package com.elvatra.framework.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.elvatra.framework.utils.XToastUtil;
import com.elvatra.framework.x;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The HTTP helper returned by x.http(). Requests run on a worker thread; callbacks, progress
 * and the framework's own toasts are posted to the main looper. The Context arguments are never
 * used (one caller passes an activity that was never attached).
 */
public class XHttp {
    /**
     * Extra JSON fields are ignored. For object-typed targets, "" or [] becomes null, so "data":""
     * yields null data instead of a parse error. MemberManager reuses this mapper for the stored
     * user.
     */
    public static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
            .configure(DeserializationFeature.ACCEPT_EMPTY_STRING_AS_NULL_OBJECT, true)
            .configure(DeserializationFeature.ACCEPT_EMPTY_ARRAY_AS_NULL_OBJECT, true);
    /** The answer code for a missing or unknown token. */
    private static final int CODE_NOT_LOGGED_IN = 401;

    /**
     * Threads are created on demand and idle ones are reused. Daemon threads do not keep the
     * process alive.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "x-http");
            thread.setDaemon(true);
            return thread;
        }
    });

    public <T> void get(Context context, String url, ParamsMap params, XCallback.XCallbackEntity<T> callback) {
        request(context, url, params, false, null, null, null, callback);
    }

    /**
     * Identical to get.
     */
    public <T> void get1(Context context, String url, ParamsMap params, XCallback.XCallbackEntity<T> callback) {
        get(context, url, params, callback);
    }

    public <T> void post(Context context, String url, ParamsMap params, XCallback.XCallbackEntity<T> callback) {
        request(context, url, params, true, null, null, null, callback);
    }

    public <T> void upload(Context context, String url, ParamsMap params, String fileKey, File file,
                           ProgressCallBack progress, XCallback.XCallbackEntity<T> callback) {
        request(context, url, params, true, fileKey, file, progress, callback);
    }

    private <T> void request(final Context context, String url, ParamsMap params, final boolean post,
                             final String fileKey, final File file, final ProgressCallBack progress,
                             final XCallback.XCallbackEntity<T> callback) {
        // The parameters are copied here, on the caller's thread.
        final Map<String, String> values = new LinkedHashMap<>();
        // Null values are skipped, and the others become strings, e.g. 3 becomes "3".
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                values.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        // Added after the caller's parameters, so a non-empty session token overwrites any "token"
        // the caller put.
        String token = x.user().getToken();
        if (token != null && !token.isEmpty()) {
            values.put("token", token);
        }
        // The query goes on the URL only for GET, e.g. "a?b=1" with {page=2} becomes
        // "a?b=1&page=2". For POST the values go in the body, and an empty map leaves the URL
        // unchanged.
        final String target = post || values.isEmpty() ? url
                : url + (url.contains("?") ? "&" : "?") + encode(values);
        // Read once on the caller's thread; it decides both how the body is parsed and whether
        // onSuccess gets data.
        final TypeReference typeReference = callback.getTypeReference();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                XResult result = null;
                try {
                    // Connection errors, non-2xx statuses and parse errors all land in the catch
                    // below and leave result null.
                    String body = send(target, post ? values : null, fileKey, file, progress);
                    // Without a type reference the raw XResult is parsed only for code and msg.
                    result = typeReference == null ? MAPPER.readValue(body, XResult.class)
                            : (XResult) MAPPER.readValue(body, typeReference);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final XResult answer = result;
                runOnMain(new Runnable() {
                    @Override
                    @SuppressWarnings("unchecked")
                    public void run() {
                        if (answer == null) {
                            XToastUtil.showToast(context, "网络异常");
                        } else if (answer.code == CODE_NOT_LOGGED_IN) {
                            x.action().start("login");
                        } else {
                            // The cast is unchecked; data is whatever the type reference produced.
                            callback.onSuccess(answer.code, answer.msg,
                                    typeReference == null ? null : (T) answer.data);
                        }
                        // Runs after each of the three branches, so callers can release UI state
                        // here.
                        callback.onFinished();
                    }
                });
            }
        });
    }

    /** GET when form is null, else a POST: url-encoded, or multipart when a file is given. */
    private static String send(String url, Map<String, String> form, String fileKey, File file,
                               final ProgressCallBack progress) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // The connect timeout is 15 seconds and the read timeout is 30 seconds.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(30000);
        if (form != null) {
            byte[] body;
            if (file == null) {
                body = encode(form).getBytes("UTF-8");
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            } else {
                // The boundary is made from the current time in milliseconds.
                String boundary = "----XHttp" + System.currentTimeMillis();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // Each form value becomes its own part before the file part.
                for (Map.Entry<String, String> entry : form.entrySet()) {
                    out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + entry.getKey()
                            + "\"\r\n\r\n" + entry.getValue() + "\r\n").getBytes("UTF-8"));
                }
                // The MIME type is guessed from the file name, with application/octet-stream when
                // nothing matches.
                String type = URLConnection.guessContentTypeFromName(file.getName());
                out.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"" + fileKey
                        + "\"; filename=\"" + file.getName() + "\"\r\nContent-Type: "
                        + (type == null ? "application/octet-stream" : type) + "\r\n\r\n").getBytes("UTF-8"));
                // The whole file is read into memory so the exact body length is known for
                // fixed-length streaming.
                InputStream in = new FileInputStream(file);
                try {
                    copy(in, out);
                } finally {
                    in.close();
                }
                out.write(("\r\n--" + boundary + "--\r\n").getBytes("UTF-8"));
                body = out.toByteArray();
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            }
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(body.length);
            OutputStream out = connection.getOutputStream();
            // The body is written in 8192-byte chunks. For a 20000-byte body, progress reports
            // 8192, 16384 and then 20000.
            for (int i = 0; i < body.length; i += 8192) {
                out.write(body, i, Math.min(8192, body.length - i));
                if (progress != null) {
                    final long total = body.length, current = Math.min(i + 8192, body.length);
                    // Posted to the same main looper before the answer, so every progress call
                    // precedes onSuccess and onFinished.
                    runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            progress.onProgress(total, current);
                        }
                    });
                }
            }
            out.close();
        }
        int status = connection.getResponseCode();
        // Integer division: 204 / 100 = 2 passes, while 404 / 100 = 4 throws.
        if (status / 100 != 2) {
            connection.disconnect();
            throw new IOException("HTTP " + status + " " + url);
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        InputStream in = connection.getInputStream();
        try {
            copy(in, body);
        } finally {
            in.close();
        }
        // The answer is decoded as UTF-8 whatever charset the server declares.
        return body.toString("UTF-8");
    }

    /**
     * Joins URL-encoded key=value pairs with "&", encoding a space as "+"; an empty map gives "".
     */
    private static String encode(Map<String, String> values) {
        StringBuilder sb = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                sb.append(sb.length() == 0 ? "" : "&").append(URLEncoder.encode(entry.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
        } catch (IOException e) {
            // URLEncoder's checked encoding exception is turned into an unchecked one.
            throw new IllegalStateException(e);
        }
        return sb.toString();
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies until read returns -1; neither stream is closed here.
        for (int n; (n = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, n);
        }
    }

    private static void runOnMain(Runnable runnable) {
        // Each call creates a Handler on the main looper; posts run in the order they were made.
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
