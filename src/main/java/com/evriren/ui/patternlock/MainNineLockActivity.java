/*
 * Lock screen shown before the main screen, unlocked by the saved pattern or, if it is enabled, by
 * fingerprint. onCreate reads the saved pattern and, if there is none, sends the user to
 * NineSettingPActivity and returns before fingerprint or pattern entry is set up. When
 * "IS_OPEN_FINGER_LOCK" is non-empty, a dialog that cannot be dismissed by the user is shown and
 * fingerprint identification starts; a match opens MainFragmentActivity. Drawn patterns go through
 * onFinish, which counts mismatches in wrongNum; onReset shows the remaining chances from the same
 * counter, and the fifth mismatch logs the user out. onDestroy cancels identification.
 */
package com.evriren.ui.patternlock;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.NewLoginActivity;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.wei.android.lib.fingerprintidentify.FingerprintIdentify;
import com.wei.android.lib.fingerprintidentify.base.BaseFingerprint;

public class MainNineLockActivity extends BaseActivity implements PatternLockLayout.OnPatternStateListener {
    private TextView tvInfo;
    private PatternLockLayout lockLayout;
    private String nineLockPassword = "";
    /**
     * Counts mismatched patterns of five or more points for this instance only; patterns that are
     * too short are not counted, and reaching 5 triggers logout.
     */
    private int wrongNum = 0;
    private TextView tvTryText;//提示文本
    private AlertDialog dialog;
    private ImageView imgFinger; //指纹图标
    private FingerprintIdentify identify;
    private TranslateAnimation mAnimation; // 指纹解锁失败后，摇动指纹图标

    @Override
    @SuppressLint("NewApi") protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_lock);
        // Created before the early return below, so onDestroy still has an object to cancel when
        // the screen finishes at once.
        identify = new FingerprintIdentify(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.bg_gray)); //设置通知拦颜色
            // LIGHT_STATUS_BAR asks for dark status bar icons over the gray background, and
            // LAYOUT_FULLSCREEN lets content lay out under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        nineLockPassword = PreferencesUtils.getSharePreStr(getApplicationContext(), "NINELOCKPASSWORD");
        tvInfo = (TextView) findViewById(R.id.txt_patternlock_info);
        tvInfo.setText("绘制图案密码锁");
        // Without a saved pattern there is nothing to check, so the user must create one first;
        // the return skips the rest of the setup.
        if (StringUtil.isNullOrEmpty(nineLockPassword)) {
            //没有绘制锁屏图案密码
            SysUtils.startActivity(this, NineSettingPActivity.class);
            finish();
            return;
        }
        String isOpenFingerLock = PreferencesUtils.getSharePreStr(this, "IS_OPEN_FINGER_LOCK");
        //定义Animation图片实现的动画功能
        mAnimation = new TranslateAnimation(0, 5, 0, 0);
        mAnimation.setDuration(800);
        mAnimation.setInterpolator(new CycleInterpolator(8));
        // Any non-empty value turns fingerprint unlock on; the stored value itself is not checked.
        if (!TextUtils.isEmpty(isOpenFingerLock)) {
            //开启指纹解锁
            showUnlockDialog();
            //开始指纹识别(可尝试次数)
            identify.startIdentify(5, new BaseFingerprint.FingerprintIdentifyListener() {
                //回调
                @Override public void onSucceed() {
                    dialog.dismiss();
                    SysUtils.startActivity(MainNineLockActivity.this, MainFragmentActivity.class);
                    finish();
                }

                // The dialog stays open while tries remain; when the library reports one try left
                // it is closed, leaving pattern entry as the way in.
                @Override public void onNotMatch(int availableTimes) {
                    tvTryText.setText(getString(R.string.try_again));
                    imgFinger.startAnimation(mAnimation);
                    if (availableTimes == 1) {
                        dialog.dismiss();
                    }
                }

                // The dialog is closed only when the failure is due to the device being locked;
                // other failures leave it open.
                @Override public void onFailed(boolean isDeviceLocked) {
                    if (isDeviceLocked) {
                        ToastUtil.showToast(MainNineLockActivity.this, getString(R.string.failed));
                        dialog.dismiss();
                    }
                }

                @Override public void onStartFailedByDeviceLocked() {
                    ToastUtil.showToast(MainNineLockActivity.this, getString(R.string.finger_locked));
                    dialog.dismiss();
                }
            });
        }
        lockLayout = (PatternLockLayout) findViewById(R.id.layout_lock);
        lockLayout.setOnPatternStateListener(this);
    }

    @Override public void onFinish(String password, int sizeOfPoints) {
        if (sizeOfPoints < 5) {
            tvInfo.setText("请连接至少5个点");
            lockLayout.setAllSelectedPointsError();
        } else {
            if (!password.equals(nineLockPassword)) {
                tvInfo.setText("图案密码错误");
                lockLayout.setAllSelectedPointsError();
                wrongNum++;
            } else {
                tvInfo.setText("图案正确");
                SysUtils.startActivity(this, MainFragmentActivity.class);
                finish();
            }
            // Checked after either branch, but wrongNum only grows on a mismatch, so the fifth
            // mismatch (4 becomes 5) triggers this. Clearing "ISLOGIN" and "NINELOCKPASSWORD"
            // forces a new login, and because the pattern is now empty, a later start of this
            // screen redirects to pattern setup.
            if (5 == wrongNum) {
                SysUtils.startActivity(this, NewLoginActivity.class);
                PreferencesUtils.putSharePre(MainNineLockActivity.this, "ISLOGIN", "");
                PreferencesUtils.putSharePre(getApplicationContext(), "NINELOCKPASSWORD", "");
                ToastUtil.showToast(getApplicationContext(), "密码错误");
                finish();
            }
        }
    }
    private void showUnlockDialog() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view = inflater.inflate(R.layout.dialog_finger_unlock, null);
        // The dialog is stored in a field because the fingerprint callbacks and the cancel button
        // close it later.
        dialog = new AlertDialog.Builder(this, R.style.AlertDialogStyle).setView(view).create();
        LinearLayout rlBg = (LinearLayout) view.findViewById(R.id.rl_bg);
        /* 取得Activity相关的代表手机屏幕的窗口管理器
		 */
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        /* 取得屏幕 */
        Display display = wm.getDefaultDisplay();
        /* 定义宽度 */
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams((int) (display.getWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        rlBg.setLayoutParams(lp);


        // 提示文本
        tvTryText = (TextView) view.findViewById(R.id.try_text);
        // 指纹图标
        imgFinger = (ImageView) view.findViewById(R.id.img_finger);
        // 取消按钮
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel); // 关闭指纹识别
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stops identification as well as closing the dialog, so the user goes on with the
                // pattern.
                identify.cancelIdentify();
                dialog.dismiss();
            }
        });
        // Back presses and touches outside do not close the dialog; only the cancel button or a
        // fingerprint callback does.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override public void onReset() {
        // For example, wrongNum 2 gives 3 remaining chances; before any mismatch the plain drawing
        // prompt is shown instead.
        int remainingTimes = 5 - wrongNum;
        if(wrongNum>0) {
            tvInfo.setText("还有" + remainingTimes + "次机会");
        }else{
            tvInfo.setText("请绘制图案密码");
        }
    }

    @Override protected void onDestroy() {
        // Stops any fingerprint identification still running when the screen is destroyed.
        identify.cancelIdentify();
        super.onDestroy();
    }

}
