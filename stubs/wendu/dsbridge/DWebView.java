/*
 * Stand-in for DSBridge's DWebView (wendu.dsbridge, 2.x API as the callers use it), a library
 * the registry doesn't serve. A framework WebView with JavaScript on:
 * - setJavascriptInterface(obj) makes obj's @JavascriptInterface methods, each taking a
 *   JSONObject, callable from the page as _dsbridge.call(method, argsJson) (the call that
 *   DSBridge 2.x's dsbridge.js makes); the method's return value comes back as text;
 * - callHandler(method, args[, OnReturnValue]) runs the page's handler of that name (registered
 *   in window._dsf by dsBridge.register, or a global function) with the args, and hands what it
 *   returned to the OnReturnValue;
 * - evaluateJavascript(script) runs a script on the main thread.
 */
package wendu.dsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class DWebView extends WebView {
    private static final String TAG = "DWebView";
    private static final String BRIDGE_NAME = "_dsbridge";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile Object jsInterface;

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** The object whose @JavascriptInterface methods the page may call. */
    public void setJavascriptInterface(Object object) {
        jsInterface = object;
    }

    public void callHandler(String method, Object[] args) {
        callHandler(method, args, null);
    }

    public void callHandler(String method, Object[] args, final OnReturnValue handler) {
        JSONArray array = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                array.put(JSONObject.wrap(arg));
            }
        }
        String script = "(function(){var n=" + JSONObject.quote(method) + ";var a=" + array
                + ";var f=(window._dsf&&window._dsf[n])||window[n];"
                + "if(typeof f!=='function'){return null;}"
                + "var r=f.apply(window,a);return r===undefined?null:r;})()";
        runOnMain(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                if (handler != null) {
                    handler.onValue(unquote(value));
                }
            }
        });
    }

    public void evaluateJavascript(String script) {
        runOnMain(script, null);
    }

    private void runOnMain(final String script, final ValueCallback<String> callback) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.evaluateJavascript(script, callback);
        } else {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    DWebView.super.evaluateJavascript(script, callback);
                }
            });
        }
    }

    /** evaluateJavascript gives results as JSON; a string result is handed on as its text. */
    private static String unquote(String value) {
        if (value == null || "null".equals(value)) {
            return null;
        }
        try {
            Object parsed = new JSONTokener(value).nextValue();
            return parsed instanceof String ? (String) parsed : value;
        } catch (Exception e) {
            return value;
        }
    }

    /** What the page reaches as window._dsbridge. */
    private class Bridge {

        @JavascriptInterface
        public String call(String methodName, String argsJson) {
            Object target = jsInterface;
            if (target == null) {
                Log.e(TAG, "no Javascript interface set, call to " + methodName);
                return "";
            }
            try {
                JSONObject args = argsJson == null || argsJson.trim().isEmpty()
                        ? new JSONObject() : new JSONObject(argsJson);
                Method method = find(target.getClass(), methodName);
                if (method == null) {
                    Log.e(TAG, "no @JavascriptInterface method " + methodName);
                    return "";
                }
                method.setAccessible(true);
                Object result = method.invoke(target, args);
                return result == null ? "" : result.toString();
            } catch (InvocationTargetException e) {
                Log.e(TAG, "call to " + methodName + " failed", e.getCause());
                return "";
            } catch (Exception e) {
                Log.e(TAG, "call to " + methodName + " failed", e);
                return "";
            }
        }

        private Method find(Class<?> type, String name) {
            for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
                try {
                    Method m = c.getDeclaredMethod(name, JSONObject.class);
                    if (m.isAnnotationPresent(JavascriptInterface.class)) {
                        return m;
                    }
                } catch (NoSuchMethodException ignored) {
                    // look in the superclass
                }
            }
            return null;
        }
    }
}
