/*
 * Downloads an APK from a URL into a folder on external storage while showing a horizontal
 * progress dialog, then hands the saved file to a listener. showDownloadDialog checks
 * connectivity, builds the dialog and starts downloadAsyncTask; its onPreExecute shows that
 * dialog, doInBackground streams the file and publishes percent progress, and onPostExecute
 * dismisses the dialog and calls the listener only on success. The dialog field is shared by the
 * outer class and the task, so it must be built before the task runs, as showDownloadDialog does.
 */
package com.evriren.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.util.Log;

import com.evriren.frame.zswlinternal.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class UpdateAppManager {

    /**
     * Result code doInBackground returns on success; null means the download failed.
     */
    private static final int INSTALL_TOKEN = 1;

    private Context context;

    private ProgressDialog progressDialog;

    private static final String TAG = "Update_log";

    private String apkUrl;

    /**
     * Download folder, resolved once when the class loads: a yqwl directory under the external
     * storage root, ending in a separator.
     */
    private static final String FILE_PATH = Environment.getExternalStorageDirectory() + File.separator + "yqwl" + File.separator;

    private OnAPKDownloadSuccessListener listener;

    public interface OnAPKDownloadSuccessListener{
        void onDownloadSuccess(File file);
    }

    public UpdateAppManager(Context context, String apkUrl, OnAPKDownloadSuccessListener listener) {
        this.context = context;
        this.apkUrl = apkUrl;
        this.listener = listener;
    }


    public void showDownloadDialog(){
        // Without a network only a toast is shown and no task is started.
        if(!SysUtils.isNetworkConnected(context)){
            ToastUtil.showToast(context, UIUtils.getResString(R.string.net_not_connect));
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setIcon(R.drawable.new_app_img);
        progressDialog.setTitle(UIUtils.getResString(R.string.downloading));
        progressDialog.setMessage(UIUtils.getResString(R.string.download_progress));
        progressDialog.setCancelable(false);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        new downloadAsyncTask().execute();
    }

    private class downloadAsyncTask extends AsyncTask<Void, Integer, Integer>{

        private File file;

        @Override
        protected void onPreExecute() {
            progressDialog.show();
        }

        @Override
        protected Integer doInBackground(Void... params) {
            HttpURLConnection connection = null;
            InputStream in = null;
            FileOutputStream out = null;
            try {
                URL url = new URL(apkUrl);
                connection = (HttpURLConnection) url.openConnection();
                in = connection.getInputStream();
                // getContentLength gives -1 when the server does not report a length; progress is
                // then not published and reading goes on to the end of the stream.
                long fileLength = connection.getContentLength();
                String path = isExistDir(FILE_PATH);
                file = new File(path, getNameFromUrl(apkUrl));
                out = new FileOutputStream(file);
                byte[] buffer = new byte[1024 * 1024];
                long readLength = 0;
                int len;
                while ((len = in.read(buffer)) != -1){
                    out.write(buffer, 0, len);
                    readLength += len;
                    if (fileLength > 0) {
                        // Percent from bytes read, e.g. 512000 of 2048000 bytes gives 0.25 × 100 =
                        // 25.
                        int curProgress = (int) ((float) readLength / fileLength * 100);
                        Log.e(TAG, "当前下载进度：" + curProgress);
                        publishProgress(curProgress);
                    }
                    // 长度未知(-1)时读到流结束为止
                    if(fileLength > 0 && readLength >= fileLength){
                        Log.e(TAG, "执行至--readLength >= fileLength");
                        // Stops once the reported length has been read, without waiting for the
                        // stream to signal its end.
                        break;
                    }
                }
                out.flush();
                // Returned from inside try; the finally block still closes both streams and
                // disconnects before the result reaches onPostExecute.
                return INSTALL_TOKEN;
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if (out != null) {
                    try {
                        out.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (in != null) {
                    try {
                        in.close();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
            // Reached only after an exception, so onPostExecute skips the listener.
            return null;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            Log.e(TAG, "异步更新进度接收到的值：" + values[0]);
            progressDialog.setProgress(values[0]);
        }

        @Override
        protected void onPostExecute(Integer integer) {
            progressDialog.dismiss();
            // The null check comes first so that a failed result is never unboxed.
            if (integer != null && integer == INSTALL_TOKEN) {
                listener.onDownloadSuccess(file);
            }
        }
    }

    //从下载连接中解析出文件名
    @NonNull
    private String getNameFromUrl(String url) {
        // Takes everything after the last slash, e.g. a/b/app.apk gives app.apk; a URL with no
        // slash is used whole, since lastIndexOf gives -1 and the substring starts at 0.
        return url.substring(url.lastIndexOf("/") + 1);
    }

    //检测文件夹是否存在，不存在则创建
    private String isExistDir(String saveDir) throws IOException {
        // 下载位置
        File downloadFile = new File(saveDir);
        // mkdirs also returns false when the directory already exists; createNewFile then does
        // nothing because the path is already taken.
        if (!downloadFile.mkdirs()) {
            downloadFile.createNewFile();
        }
        String savePath = downloadFile.getAbsolutePath();
        return savePath;
    }
}
