/*
 * Hosts two tabs in one container, switching between a WrideFragment titled "写日志" and a
 * ReadFragment titled "看日志" through the two bottom radio buttons. initView and each button click
 * go through setSelect. In one transaction, setSelect hides both fragments and then either adds
 * the chosen one on first use or shows it again. The fragments are kept in fields and tagged "0"
 * and "1", so each is created once and reused.
 */
package com.caltelio.view.front_line_support.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.fragment.ReadFragment;
import com.caltelio.view.fragment.WrideFragment;
import com.evriren.frame.zswlinternal.R;

public class RecordActivity extends BaseActivity {


    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_bottom1)
    RadioButton tv_bottom1;
    @BindView(R.id.tv_bottom2)
    RadioButton tv_bottom2;



    /**
     * Created lazily by setSelect and reused afterwards; each stays null until its tab is first
     * shown.
     */
    private Fragment mWrideFragment;
    private Fragment mReadFragment;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_record;
    }

    @Override
    public void initView() {
        setSelect(0);
        tvModdle.setText("写日志");
    }


    @OnClick({R.id.iv_left, R.id.tv_bottom1, R.id.tv_bottom2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_bottom1:
                setSelect(0);
                break;
            case R.id.tv_bottom2:
                setSelect(1);
                break;
        }
    }

    @Override
    public void requestData() {

    }

    /**
     * i picks the tab: 0 for writing, 1 for reading; any other value only hides both fragments and
     * leaves the title as it was.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager restores its fragments but these
        // fields start null, so the tag lookup reattaches them instead of adding duplicates.
        if (mWrideFragment == null) mWrideFragment = fm.findFragmentByTag("0");
        if (mReadFragment == null) mReadFragment = fm.findFragmentByTag("1");
        FragmentTransaction transaction = fm.beginTransaction();
        // 把所有的Fragment隐藏起来
        hideFragment(transaction);

        switch (i) {
            case 0:
                if (mWrideFragment == null) {
                    mWrideFragment = new WrideFragment();
                    transaction.add(R.id.main_fl, mWrideFragment, "0");
                } else {
                    transaction.show(mWrideFragment);
                }
                tvModdle.setText("写日志");
                break;
            case 1:
                if (mReadFragment == null) {
                    mReadFragment = new ReadFragment();
                    transaction.add(R.id.main_fl, mReadFragment, "1");
                } else {
                    transaction.show(mReadFragment);
                }
                tvModdle.setText("看日志");
                break;

        }
        transaction.commit();
    }

    /**
     * Hides whichever fragments exist; this runs before the show or add in setSelect so only the
     * chosen fragment stays visible.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mWrideFragment != null) {
            transaction.hide(mWrideFragment);
        }
        if (mReadFragment != null) {
            transaction.hide(mReadFragment);
        }

    }


}
