/*
 * JsApi subclass that passes the activity and text view to JsApi and adds one script-callable
 * method, setCity.
 */
package com.caltelio.pipview;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.TextView;

import com.ixdato.JsApi;

public class JsInterface_2 extends JsApi {

    private static final String TAG = "JsInterface_2";
    Activity tActivity;
    TextView tv;

    public JsInterface_2(Activity iActivity, TextView tv) {
        super(iActivity, tv);
    }

    /**
     * The annotation exposes this method to page JavaScript once the object is registered with a
     * WebView; the body is empty.
     */
    @JavascriptInterface
    public void setCity() {//java方法setCity要和js函数setCity对应
    }
}
