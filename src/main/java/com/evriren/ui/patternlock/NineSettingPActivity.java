/*
 * Creates and saves a new unlock pattern in two steps. The first accepted drawing is held in
 * nineLockPassword and setTimes becomes 1; the second must match it before it is saved under
 * "NINELOCKPASSWORD" and the main screen opens. A mismatch sets setTimes back to 0 but leaves
 * nineLockPassword non-empty, which onReset uses to tell the user the drawings differed. Drawings
 * under five points are rejected at either step without changing any state.
 */
package com.evriren.ui.patternlock;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.base.MainFragmentActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;

public class NineSettingPActivity extends BaseActivity implements PatternLockLayout.OnPatternStateListener {
    /**
     * 0 means waiting for the first drawing, 1 means waiting for the confirming drawing.
     */
    private int setTimes = 0;
    /**
     * Holds the first drawing in memory only; it is written to preferences only after
     * confirmation.
     */
    private String nineLockPassword = "";
    private TextView tvInfo;
    private PatternLockLayout lockLayout;
    @Override
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nine_lock);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//需要设置这个 flag 才能调用 setStatusBarColor 来设置状态栏颜色
            window.setStatusBarColor(getResources().getColor(R.color.bg_gray)); //设置通知拦颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        tvInfo = (TextView) findViewById(R.id.txt_patternlock_info);
        tvInfo.setText("设置解锁图案");
        lockLayout = (PatternLockLayout) findViewById(R.id.layout_lock);
        lockLayout.setOnPatternStateListener(this);
    }

    @Override
    public void onFinish(String password, int sizeOfPoints) {
        if (sizeOfPoints < 5) {
            tvInfo.setText("请连接至少5个点");
            lockLayout.setAllSelectedPointsError();
        } else if (setTimes == 0) {
            nineLockPassword = password;
            setTimes = 1;
        } else if (1 == setTimes) {
            if (!password.equals(nineLockPassword)) {
                lockLayout.setAllSelectedPointsError();
                // Going back to step 0 makes the next drawing a new first pattern rather than
                // another try at confirming.
                setTimes = 0;
            } else {
                //保存图案密码
                PreferencesUtils.putSharePre(getApplicationContext(), "NINELOCKPASSWORD", nineLockPassword);
                SysUtils.startActivity(this, MainFragmentActivity.class);
                ToastUtil.showToast(getApplicationContext(), "图案密码设置成功");
                finish();
            }
        }
    }
    @Override
    public void onReset() {
        // Trace: at start, setTimes 0 and empty pattern give the set prompt; after a first
        // drawing, setTimes 1 asks to draw again; after a mismatch, setTimes 0 with a stored
        // pattern shows the mismatch message.
        if (1 == setTimes) {
            tvInfo.setText("再次绘制解锁图案");
        } else if (nineLockPassword.isEmpty()) {
            tvInfo.setText("设置解锁图案");
        } else {
            tvInfo.setText("与上一次绘制不一致，请重新绘制");
        }
    }
}
