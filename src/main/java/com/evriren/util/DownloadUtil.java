package com.evriren.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 文件下载: fetches a document into the download folder (the one MyDownLoadActivity lists) under a
 * progress dialog, and hands the file to the listener on the main thread once it is complete.
 * A failed download leaves no file and tells the user.
 */
public class DownloadUtil {

    /** Where downloaded documents go, as MyDownLoadActivity lists them. */
    public static String downloadDir() {
        return Environment.getExternalStorageDirectory() + "/download/yqwl/document/";
    }

    private final Context context;
    private final String fileUrl;
    private final String fileName;
    private final OnFileDownloadSuccessListener listener;
    private ProgressDialog progressDialog;

    public interface OnFileDownloadSuccessListener {
        void onDownloadSuccess(File file);
    }

    public DownloadUtil(Context context, String fileUrl, String fileName, OnFileDownloadSuccessListener listener) {
        this.context = context;
        this.fileUrl = fileUrl;
        this.fileName = fileName;
        this.listener = listener;
    }

    public void showDownloadDialog() {
        if (!SysUtils.isNetworkConnected(context)) {
            ToastUtil.showToast(context, "网络未连接");
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setTitle("正在下载");
        progressDialog.setMessage("下载进度");
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new DownloadTask().execute();
    }

    private class DownloadTask extends AsyncTask<Void, Integer, File> {

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected File doInBackground(Void... params) {
            File dir = new File(downloadDir());
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File file = new File(dir, fileName);
            File part = new File(dir, fileName + ".part");
            HttpURLConnection connection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                connection = (HttpURLConnection) new URL(fileUrl).openConnection();
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return null;
                }
                long length = connection.getContentLength();
                in = connection.getInputStream();
                out = new FileOutputStream(part);
                byte[] buffer = new byte[8192];
                long read = 0;
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    read += len;
                    if (length > 0) {
                        publishProgress((int) (read * 100 / length));
                    }
                }
                out.flush();
                out.close();
                out = null;
                if (file.exists() && !file.delete()) {
                    return null;
                }
                return part.renameTo(file) ? file : null;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            } finally {
                close(out);
                close(in);
                if (connection != null) {
                    connection.disconnect();
                }
                if (part.exists()) {
                    part.delete();
                }
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(File file) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            if (file == null) {
                ToastUtil.showToast(context, "下载失败");
            } else if (listener != null) {
                listener.onDownloadSuccess(file);
            }
        }
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
