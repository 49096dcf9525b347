package com.evriren.http;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.evriren.util.PreferencesUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Posts the encrypted request bodies and uploads files. The answer text (still encrypted) or an
 * error message reaches the callback on the main thread; a dialog that is showing is dismissed
 * first.
 */
public final class OkHttpUtil {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=utf-8");
    private static final MediaType STREAM = MediaType.parse("application/octet-stream");

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OkHttpUtil() {
    }

    /**
     * Posts body to url, with the signed-in user's token and id as headers.
     */
    public static void postAddHeader(Context context, Dialog dialog, String url, String body, OkHttpRequestCallback callback) {
        Request request = withHeaders(context, new Request.Builder().url(url))
                .post(RequestBody.create(TEXT, body == null ? "" : body))
                .build();
        enqueue(request, dialog, callback);
    }

    /**
     * Posts params and one file as a multipart form.
     */
    public static void upload(Context context, String url, Map<String, String> params, File file, OkHttpRequestCallback callback) {
        MultipartBody.Builder builder = form(params);
        if (file != null) {
            builder.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
        }
        Request request = withHeaders(context, new Request.Builder().url(url)).post(builder.build()).build();
        enqueue(request, null, callback);
    }

    /**
     * Posts params and the files at the given paths as a multipart form.
     */
    public static void uploadList(Context context, String url, Map<String, String> params, List<String> filePaths, OkHttpRequestCallback callback) {
        MultipartBody.Builder builder = form(params);
        if (filePaths != null) {
            for (String path : filePaths) {
                File file = new File(path);
                builder.addFormDataPart("file", file.getName(), RequestBody.create(STREAM, file));
            }
        }
        Request request = withHeaders(context, new Request.Builder().url(url)).post(builder.build()).build();
        enqueue(request, null, callback);
    }

    private static MultipartBody.Builder form(Map<String, String> params) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        return builder;
    }

    private static Request.Builder withHeaders(Context context, Request.Builder builder) {
        if (context != null) {
            builder.header("tokenId", PreferencesUtils.getSharePreStr(context, "STAR_TOKENID"));
            builder.header("userId", PreferencesUtils.getSharePreStr(context, "STAR_USER_ID"));
        }
        return builder;
    }

    private static void enqueue(Request request, final Dialog dialog, final OkHttpRequestCallback callback) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(dialog, callback, null, e.toString());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        deliver(dialog, callback, text, null);
                    } else {
                        deliver(dialog, callback, null, "HTTP " + response.code());
                    }
                } catch (IOException e) {
                    deliver(dialog, callback, null, e.toString());
                } finally {
                    response.close();
                }
            }
        });
    }

    private static void deliver(final Dialog dialog, final OkHttpRequestCallback callback, final String result, final String error) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (callback == null) {
                    return;
                }
                if (error == null) {
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(error);
                }
            }
        });
    }
}
