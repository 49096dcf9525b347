/*
 * Hosts a bridged WebView that loads the URL from the launching intent's "url" extra, registers a
 * JsApi object for calls from the page, and shows load progress and the page title in the top bar.
 * The back control and the back key step back through the WebView history before finishing the
 * activity. Pictures returned for request codes 100 and 200 are turned into base64 data URIs on a
 * worker thread and stored in the shared jsonArray list. myHandler then passes them to the page's
 * getPhotoData function on the main thread.
 */
package com.evriren.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixdato.JsApi;
import com.imageloader.utils.AlbumUtil;
import com.imageloader.utils.ImageCompress;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

import wendu.dsbridge.DWebView;
import wendu.dsbridge.OnReturnValue;

/**
 * 统一的Web页面
 */
@SuppressLint("NewApi")
public class WebActivity extends BaseActivity implements View.OnClickListener {
    public DWebView webView;
    public TextView tv_webview_topbtn;
    public LinearLayout left_top_back;
    public TextView t_title;
    private static final String KEY_OUTPUT_IMAGE_PATH_LIST = "";
    public ProgressBar pg1;
    /**
     * Shared between the worker threads started in onActivityResult, which write it, and myHandler
     * on the main thread, which reads it. Each result clears and refills it before message 100 is
     * posted.
     */
    final ArrayList<String> jsonArray = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.evriren_activity_webview);
        setDefaultStatusBarColor();
        // initView has to run before initData, because initData calls loadUrl on the webView that
        // initView looks up.
        initView();
        initData();


    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initView() {
        webView = (DWebView) findViewById(R.id.dwebview);
        pg1 = (ProgressBar) findViewById(R.id.progressBar);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        left_top_back.setOnClickListener(this);
        // The title view is looked up with the bridge library's R id, not the app's own R class.
        t_title = (TextView) findViewById(wendu.dsbridge.R.id.title);
        tv_webview_topbtn = (TextView) findViewById(R.id.tv_webview_topbtn);
        tv_webview_topbtn.setOnClickListener(this);
        // JsApi receives this activity and the right-hand top button, so calls made from the page
        // can reach both.
        webView.setJavascriptInterface(new JsApi(this, tv_webview_topbtn));
        // Passing true also clears the disk cache, so each opening fetches the page's resources
        // again.
        webView.clearCache(true);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every finished page load, the page's "addValue" handler is called with the
                // arguments 1 and "hello". Its return value is received and ignored.
                webView.callHandler("addValue", new Object[]{1, "hello"}, new OnReturnValue() {
                    @Override
                    public void onValue(String retValue) {

                    }
                });
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
                // Cancelling the handler refuses the certificate error, so the page does not load.
                handler.cancel();
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Only a value of exactly 100 hides the bar. Any lower value shows it again, so
                // the bar reappears on the next navigation.
                if (newProgress == 100) {
                    pg1.setVisibility(View.GONE);
                } else {
                    pg1.setVisibility(View.VISIBLE);
                    pg1.setProgress(newProgress);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                t_title.setText(title);
            }
        });
    }

    private void initData() {
        Intent intent = getIntent();
        String url = null;
        try {
            // getStringExtra returns null when the extra is absent, and the catch only logs.
            // loadUrl is then called with whatever url holds.
            url = intent.getStringExtra("url");
        } catch (Exception e) {
            e.printStackTrace();
        }
        webView.loadUrl(url);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                             // The back key handler is reused with a null event. This works
                             // because its BACK branch never reads the event.
                             onKeyDown(KeyEvent.KEYCODE_BACK, null);
                             overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
            case R.id.tv_webview_topbtn:
                // Notifies the page's "rightNaviBtnClick" handler with the single argument "1",
                // without waiting for a return value.
                webView.callHandler("rightNaviBtnClick", new String[]{"1"});
                break;
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed: it either steps back in the page history or closes the
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, so a cancelled pick or capture sends nothing to the
        // page.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                final List<String> pathList = com.imageloader.utils.AlbumUtil.parseResult(data);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The list is cleared first so that images from an earlier pick are not
                        // sent again. For example, two picked paths give a two-element list.
                        jsonArray.clear();
                        for (int i = 0; i < pathList.size(); i++) {
                            // Each entry is the prefix "data:image/jpg;base64," followed by the
                            // string that ImageCompress produces for the file.
                            String s = "data:image/jpg;base64,";
                            s += com.imageloader.utils.ImageCompress.bitmapToString(pathList.get(i));
                            jsonArray.add(s);
                        }
                        // The worker thread hands off to myHandler, so the WebView is touched only
                        // on the main thread.
                        myHandler.sendEmptyMessage(100);
                    }
                }).start();

            } else if (requestCode == 200) {
                //相机
                if (data != null) {
                    // For request code 200, the result Bitmap is read from the "data" extra of the
                    // returned intent.
                    Bundle extras = data.getExtras();
                    //获取到返回的Bitmap
                    final Bitmap bitmap = (Bitmap) extras.get("data");
                    new Thread() {
                        @Override
                        public void run() {
                            super.run();
                            jsonArray.clear();
                            String s = "data:image/jpg;base64,";
                            s += com.imageloader.utils.ImageCompress.bitmapToString(bitmap);
                            jsonArray.add(s);
                            myHandler.sendEmptyMessage(100);
                        }
                    }.start();

                }
            }
        }
    }

 

    /**
     * Created while the activity is constructed, so it is bound to the main thread's looper, and
     * handleMessage runs there.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 100) {
                // The JSONArray prints as a JavaScript array literal, so the call becomes
                // getPhotoData(["data:image/jpg;base64,...", ...]).
                JSONArray jsonArrayObj = new JSONArray(jsonArray);
                webView.evaluateJavascript("javascript:getPhotoData(" + jsonArrayObj + ")");
                Log.e("getPhotoData", jsonArrayObj.length() + jsonArrayObj.toString());
            }

        }

    };


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

}
