/*
 * Hosts the punch-record screen and switches one container between a TodayFragment and an
 * AlldayFragment with two tabs. initView marks the today tab selected and shows its fragment. A
 * tab click swaps the selected states and calls setSelect, which creates each fragment on first
 * use and after that only hides and shows it, so both fragments keep their state while the user
 * switches.
 */
package com.caltelio.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.view.fragment.AlldayFragment;
import com.caltelio.view.fragment.TodayFragment;
import com.evriren.frame.zswlinternal.R;

public class PunchTheClockAllActivity extends BaseActivity {
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.iv_left)
    ImageView iv_left;


    @BindView(R.id.ll_today)
    LinearLayout ll_today;
    @BindView(R.id.ll_toady_choose)
    LinearLayout ll_today_choose;
    @BindView(R.id.ll_calander)
    LinearLayout ll_calander;
    @BindView(R.id.ll_calander_choose)
    LinearLayout ll_calander_choose;
    private Fragment mTodayFragment;
    private Fragment mAlldayFragment;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_punch_the_clock_all;
    }


    @Override
    public void initView() {
        tvMiddle.setText("打卡记录");
        ll_today_choose.setSelected(true);
        setSelect(0);
    }


    @Override
    public void requestData() {

    }


    @OnClick({R.id.iv_left, R.id.tv_right, R.id.ll_today, R.id.ll_calander})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_today:
                // The selected state of the choose views is the only record of the current tab;
                // tapping the tab that is already active does nothing and starts no transaction.
                if (!ll_today_choose.isSelected()) {
                    ll_today_choose.setSelected(true);
                    ll_calander_choose.setSelected(false);
                    setSelect(0);
                }
                break;
            case R.id.ll_calander:
                if (!ll_calander_choose.isSelected()) {
                    ll_today_choose.setSelected(false);
                    ll_calander_choose.setSelected(true);
                    setSelect(1);
                }
                break;
        }
    }

    /**
     * Index 0 is today and 1 the calendar; any other value only hides both fragments. The lookups
     * by tags "0" and "1" recover fragments that the FragmentManager restored after recreation,
     * when the fields start null, so no duplicate is added to fl_fragment.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        if (mTodayFragment == null) mTodayFragment = fm.findFragmentByTag("0");
        if (mAlldayFragment == null) mAlldayFragment = fm.findFragmentByTag("1");
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both fragments first leaves only the chosen one visible once the transaction
        // commits.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mTodayFragment == null) {
                    mTodayFragment = new TodayFragment();
                    transaction.add(R.id.fl_fragment, mTodayFragment, "0");
                } else {
                    transaction.show(mTodayFragment);
                }
                break;

            case 1:
                if (mAlldayFragment == null) {
                    mAlldayFragment = new AlldayFragment();
                    transaction.add(R.id.fl_fragment, mAlldayFragment, "1");
                } else {
                    transaction.show(mAlldayFragment);
                }
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mTodayFragment != null) {
            transaction.hide(mTodayFragment);
        }
        if (mAlldayFragment != null) {
            transaction.hide(mAlldayFragment);
        }
    }

}
