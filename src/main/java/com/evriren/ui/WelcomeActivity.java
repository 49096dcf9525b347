/*
 * Drives the startup splash screen. When no IS_READ_AND_AGREE_POLICY preference is stored, the
 * privacy dialog is shown first; after agreement, the phone-state permission is requested on API
 * 23 and above. Once permitted, the server's version information is fetched. Depending on how the
 * forced and suggested versions compare with the installed one, the screen shows a mandatory
 * update dialog, an optional one, or goes straight to initData. initData runs a countdown and
 * routes through myHandler to the lock screen or the login screen. The update path asks for
 * storage permission, reports the target version, and downloads through UpdateAppManager. It then
 * installs the APK only after the unknown-sources permission is granted and the file's signature
 * matches this app.
 */
package com.evriren.ui;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.patternlock.MainNineLockActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.GotoPermissionsUtil;
import com.evriren.util.LogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.UpdateAppManager;
import com.evriren.util.des.Des3;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

// 此类为欢迎界面

/**
 * 启动页
 */
@SuppressLint("NewApi")
public class WelcomeActivity extends BaseActivity {


    private TextView timeTxt;
    private TextView tvVersionName;
    private TextView sTxt;
    private LinearLayout loadinglay;

    /**
     * Countdown value, starting at 3 and decremented once per timer tick on the UI thread.
     */
    private int recLen = 3;
    /**
     * A java.util.Timer cannot be scheduled again once cancelled. So initData can start the
     * countdown at most once per activity instance, after which either path cancels it.
     */
    private Timer timer = new Timer();
    /**
     * Set in onDestroy so that a server reply arriving after the screen is gone does not start the
     * countdown.
     */
    private boolean destroyed;
    public static final int GOTO_HOME = 1;
    public static final int GOTO_AUTO_LOGIN = 2;
    public static final int GOTO_LOGIN = 3;
    /**
     * Request code for the unknown-sources settings screen. onActivityResult matches on it.
     */
    private static final int REQUEST_CODE_UNKNOWN_APP = 1;

    /**
     * Written by the download success callback and read by checkAndroidVersion and
     * onActivityResult when installing.
     */
    private File newApkFile;

    @SuppressLint("ResourceType")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        setDefaultStatusBarColor();
        timeTxt = (TextView) findViewById(R.id.timeTxt);
        tvVersionName = (TextView) findViewById(R.id.tv_version_name);
        timeTxt.setText("初始中");
        sTxt = (TextView) findViewById(R.id.sTxt);
        loadinglay = (LinearLayout) findViewById(R.id.loadinglay);
        // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at
        // once instead of running the startup flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            userIsReadAndAgreePolicy();
        }


    }

    private void getAppVersionName() {
        String versionName = null;
        try {
            PackageManager packageManager = getPackageManager();
            // getPackageName()是你当前类的包名，0代表是获取版本信息
            PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = packInfo.versionName;

            // The version label is set only when the package lookup succeeds; a
            // NameNotFoundException leaves it unchanged.
            tvVersionName.setText(UIUtils.getResString(R.string.version) + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }


    private void userIsReadAndAgreePolicy() {
        // A missing or empty value means the policy has not been agreed yet, so the dialog is
        // shown, and askPermission runs only from its agree callback.
        String isAgree = PreferencesUtils.getSharePreStr(context, "IS_READ_AND_AGREE_POLICY");
        if (TextUtils.isEmpty(isAgree)) {
            DialogUtil.showPrivacypolicyDialog(WelcomeActivity.this, new DialogUtil.OnAgreeClickListener() {
                @Override
                public void onAgreeClickListener() {
                    askPermission();
                }
            });
        } else {
            askPermission();
        }
    }

    private void askPermission() {
        // Runtime permissions apply only from API 23. Older versions go straight to checkUpdate.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(WelcomeActivity.this)
                    .permission("android.permission.READ_PHONE_STATE")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // 调用接口获取版本信息 ，页面跳转模块会被调用，这个地方调用就行了
                            checkUpdate();
                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // On denial only an error message is shown. checkUpdate is not called,
                            // so the splash does not move on.
                            DialogUtil.showErrorMsg(context, "电话权限被拒绝，请到设置中打开权限");
                        }
                    }).start();
        } else {
            checkUpdate();
        }
    }


    /**
     * 界面跳转
     */
    private void initData() {
        PreferencesUtils.getSharePreStr(this, "VERSION_CODE");
        // Stops a late server reply from scheduling the countdown after onDestroy.
        if (destroyed) {
            return;
        }

        // The first tick fires after 1000 ms, then once every 1000 ms. For example, recLen goes
        // from 3 to 2 (shown as "2秒"), then to 1. Since 1 < 2, the timer is cancelled and the
        // route message is sent, about two seconds after initData.
        timer.schedule(new TimerTask() {

            public void run() {
                runOnUiThread(new Runnable() {
                    public void run() {
                        recLen--;
                        if (recLen < 2) {
                            timer.cancel();
                            if (SysUtils.isLogin(WelcomeActivity.this)) {
                                myHandler.sendEmptyMessage(GOTO_HOME);
                            } else {
                                myHandler.sendEmptyMessage(GOTO_LOGIN);
                            }
                        }
                        timeTxt.setText(recLen + "秒");
                        sTxt.setText("跳过");
                        loadinglay.setBackground(getResources().getDrawable(R.drawable.dialog_b_layout));
                        // Each tick sets the background and the listener again. A tap cancels the
                        // timer and routes exactly as the end of the countdown does.
                        loadinglay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View arg0) {
                                timer.cancel();
                                if (SysUtils.isLogin(WelcomeActivity.this)) {
                                    myHandler.sendEmptyMessage(GOTO_HOME);
                                } else {
                                    myHandler.sendEmptyMessage(GOTO_LOGIN);
                                }
                            }
                        });
                    }
                });
            }
        }, 1000, 1000);

    }

    @Override
    protected void onDestroy() {
        // The flag is set before the timer is cancelled, so later initData calls return early
        // rather than schedule on the cancelled timer.
        destroyed = true;
        timer.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key is swallowed, so the splash cannot be left with it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Receives the GOTO_HOME and GOTO_LOGIN messages posted from the countdown or the skip tap.
     * Both are sent on the UI thread.
     */
    Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case GOTO_HOME:

                    try {
                        PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = packageInfo.versionName;

                        String is_version = PreferencesUtils.getSharePreStr(context, "IS_VERSION_UPDATE");
                        // When the installed version name equals this hard-coded value and
                        // IS_VERSION_UPDATE is still empty, a one-time reset runs. It exits
                        // through MyApplication, opens the login screen, clears ISLOGIN and
                        // LOGIN_PWD, and clears the push tags and alias. Storing "Y" stops the
                        // reset from running again.
                        if ("3.2.1".equals(versionName) && TextUtils.isEmpty(is_version)) {

                            MyApplication.getInstance().exit();
                            SysUtils.startActivity(WelcomeActivity.this, NewLoginActivity.class, true);
                            PreferencesUtils.putSharePre(WelcomeActivity.this, "ISLOGIN", "");
                            PreferencesUtils.putSharePre(context, "IS_VERSION_UPDATE", "Y");
                            PreferencesUtils.putSharePre(context, "LOGIN_PWD", "");
                            JPushInterface.cleanTags(WelcomeActivity.this, 5);
                            JPushInterface.deleteAlias(WelcomeActivity.this, 6);
                        } else {
                            SysUtils.startActivity(WelcomeActivity.this, MainNineLockActivity.class);
                            finish();
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                    break;

                case GOTO_LOGIN:
                    SysUtils.startActivity(WelcomeActivity.this, NewLoginActivity.class);
                    finish();
                    break;

                default:
                    break;
            }
        }
    };


    /**
     * Compares dotted version strings segment by segment and returns a negative, zero or positive
     * value. Callers only test for > 0. A missing segment becomes "". Two all-digit segments are
     * compared as BigInteger, so long numbers cannot overflow and "1.10" is greater than "1.9".
     * Other segments are compared as strings. For example, "1.2" against "1.2.0" compares "" with
     * "0" as strings, which gives a negative result. An empty input splits to a single "", so an
     * absent server field compares below any non-empty installed version.
     */
    private static int compareVersion(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            String p = i < x.length ? x[i] : "";
            String q = i < y.length ? y[i] : "";
            int c = p.matches("\\d+") && q.matches("\\d+")
                    ? new BigInteger(p).compareTo(new BigInteger(q)) : p.compareTo(q);
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    //进入升级界面
    public void checkUpdate() {

        // Posts with an empty body. The reply is Des3-decoded before it is parsed as JSON.
        OkHttpUtil.postAddHeader(getApplicationContext(), null, "http://app-server.example:9090/uapp/verApp/IGetVersion.action", "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    // A re_code of "0" means success. Any other code shows re_msg and continues
                    // with startup.
                    if ("0".equals(re_code)) {
                        re_value.optString("IS_FORCE_UP");
                        final String force_version = re_value.optString("FORCE_VERSION");
                        String suggest_version = re_value.optString("SUGGEST_VERSION");
                        final String serverVersone = re_value.optString("VSERSION_CODE");
                        String myVersion = SysUtils.getVersion(WelcomeActivity.this);
                        final String update_url = re_value.optString("UPDATE_URL");
                        final String update_content = re_value.optString("UPDATE_CONTENT");


                        //服务器版本比较高，并在升级需要范围之内
                        if (compareVersion(force_version, myVersion) > 0) {
                            //弹窗提示,强制升级情况
                            DialogUtil.showUpdateDialog(WelcomeActivity.this, 0, update_content,
                                    "强制更新", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            askReadSDCardPermission(serverVersone, update_url);
                                        }
                                    }, new View.OnClickListener() {
                                        // This dialog's second listener does nothing, so the
                                        // countdown is not started from the forced dialog.
                                        @Override
                                        public void onClick(View view) {
                                        }
                                    });
                        } else if (compareVersion(suggest_version, myVersion) > 0) {
                            //弹窗提示,选择性升级
                            DialogUtil.showUpdateDialog(WelcomeActivity.this, 1, update_content,
                                    "立即更新", new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            askReadSDCardPermission(serverVersone, update_url);
                                        }
                                    }, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            initData();
                                        }
                                    });
                        } else {
                            initData();
                        }

                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        initData();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    initData();
                }
            }

            @Override
            public void onFailure(String error) {
                // A network failure also continues startup through initData after the toast.
                ToastUtil.showToast(getApplicationContext(), "网络异常");
                initData();
            }
        });
    }

    /**
     * Requests storage permission on API 23 and above before downloading. Older versions run the
     * same steps directly. Both paths report the target version first and then open the download
     * dialog.
     */
    private void askReadSDCardPermission(final String serverVersone, final String update_url) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(WelcomeActivity.this)
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                    .onGranted(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            // The version report is sent before the download starts, whatever the
                            // download's outcome.
                            requestSaveVersionUrl(serverVersone);
                            UpdateAppManager updateAppManager = new UpdateAppManager(context, update_url, new UpdateAppManager.OnAPKDownloadSuccessListener() {
                                @Override
                                public void onDownloadSuccess(File apkFile) {
                                    LogUtil.e("hahha");
                                    // Storing the file here lets onActivityResult retry the
                                    // install after the settings screen returns.
                                    newApkFile = apkFile;
                                    checkAndroidVersion();

                                }
                            });
                            updateAppManager.showDownloadDialog();

                        }
                    })
                    .onDenied(new Action() {
                        @Override
                        public void onAction(List<String> permissions) {
                            DialogUtil.showErrorMsg(context, "SD卡权限被拒绝，请到设置中打开权限");
                        }
                    }).start();
        } else {
            requestSaveVersionUrl(serverVersone);
            UpdateAppManager updateAppManager = new UpdateAppManager(context, update_url, new UpdateAppManager.OnAPKDownloadSuccessListener() {
                @Override
                public void onDownloadSuccess(File apkFile) {
                    newApkFile = apkFile;

                    checkAndroidVersion();
                }
            });
            updateAppManager.showDownloadDialog();
        }

    }

    /**
     * Des3-encodes a JSON object of the form {"newVersion": serverVersone}. If encoding throws,
     * param stays "" and the request is still sent. Both callbacks ignore the reply.
     */
    private void requestSaveVersionUrl(String serverVersone) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("newVersion", serverVersone);
            String message = jsonParam.toString();
            param = Des3.encode(message);
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(WelcomeActivity.this, null, "http://app-server.example:9090/uappapi/IsaveVersionUpdInfo", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
            }

            @Override
            public void onFailure(String error) {
            }
        });
    }

    private void checkAndroidVersion() {
        // From API 26, installs need canRequestPackageInstalls. Without it, the settings page for
        // this package is opened, and onActivityResult calls installApp for any result code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean canInsatall = getPackageManager().canRequestPackageInstalls();
            if (canInsatall) {  //安卓8以上权限，再进行安装
                installApp(newApkFile);
            } else {
                //请求未知应用来源的权限
                Uri selfPackageUri = Uri.parse("package:" + getPackageName());  //获取packageUri
                Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, selfPackageUri);
                startActivityForResult(intent, REQUEST_CODE_UNKNOWN_APP);//需要监听未知权限的跳转结果
            }
        } else {
            installApp(newApkFile);
        }
    }

    /**
     * Returns true only if the archive parses, carries at least one signature, declares this app's
     * package name, and has a signature array equal to this app's. Arrays.equals compares element
     * by element, in order. Any lookup failure returns false.
     */
    private boolean hasSameSignature(File apkFile) {
        PackageManager packageManager = getPackageManager();
        PackageInfo archiveInfo = packageManager.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archiveInfo == null || archiveInfo.signatures == null || archiveInfo.signatures.length == 0
                || !getPackageName().equals(archiveInfo.packageName)) {
            return false;
        }
        try {
            PackageInfo selfInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return Arrays.equals(selfInfo.signatures, archiveInfo.signatures);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    private void installApp(File appFile) {
        // Installs only an existing file that passes hasSameSignature. Otherwise nothing happens.
        if (appFile != null && appFile.exists() && hasSameSignature(appFile)) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                intent.setDataAndType(
                        Uri.parse("file://" + appFile.toString()),
                        "application/vnd.android.package-archive");
            } else {
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Uri apkUri = FileProvider.getUriForFile(context, "com.evriren.frame.zswlinternal.fileprovide", appFile);
                intent.setDataAndType(apkUri,
                        "application/vnd.android.package-archive");
            }

            context.startActivity(intent);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_UNKNOWN_APP:
                installApp(newApkFile);
                break;
        }
    }

    /**
     * 权限更改提示
     */
    private void showPermissionDialog() {
        // Builds a dialog whose positive button opens the permission settings page through
        // GotoPermissionsUtil and then dismisses, while the negative button only dismisses.
        AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(context);
        normalDialog.setIcon(R.drawable.new_app_img);
        normalDialog.setTitle(R.string.authrize_manage);
        normalDialog.setMessage(R.string.sd_write);
        normalDialog.setPositiveButton(R.string.ok,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        GotoPermissionsUtil.get().gotoMiuiPermission(context);
                        dialog.dismiss();
                    }
                });
        normalDialog.setNegativeButton(R.string.cancle,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        // 显示
        normalDialog.show();
    }


}
