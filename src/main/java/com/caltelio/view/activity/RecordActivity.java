/*
 * Switches between a WrideFragment and a ReadFragment inside the main_fl container when the two
 * bottom radio buttons are tapped, and changes the middle title to match. setSelect reuses a
 * fragment already held in a field or found in the FragmentManager by tag "0" or "1", and creates
 * one only when neither exists. It hides every known fragment before showing the chosen one, all
 * in one transaction. The left image closes the screen.
 */
package com.caltelio.view.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.view.fragment.ReadFragment;
import com.caltelio.view.fragment.WrideFragment;
import com.evriren.frame.zswlinternal.R;

public class RecordActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_bottom1)
    RadioButton tv_bottom1;
    @BindView(R.id.tv_bottom2)
    RadioButton tv_bottom2;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;


    /**
     * Fragment for index 0 under tag "0"; null until it is first looked up or created in
     * setSelect.
     */
    private Fragment mWrideFragment;
    private Fragment mReadFragment;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_record;
    }


    @Override
    public void initView() {
        // Index 0 opens the screen on the write fragment.
        setSelect(0);


        tvModdle.setText("写日志");
    }

    @Override
    public void requestData() {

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


    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // Looking the fragments up by tag means fragments that the FragmentManager restored after
        // recreation are reused, not added a second time under the same tag.
        if (mWrideFragment == null) mWrideFragment = fm.findFragmentByTag("0");
        if (mReadFragment == null) mReadFragment = fm.findFragmentByTag("1");
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding both first leaves only the one shown below visible; e.g. going from 0 to 1 hides
        // the write fragment and then adds or shows the read one.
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


            // Any other index commits with both fragments hidden and the title unchanged.
            default:
                break;
        }
        transaction.commit();
    }

    private void hideFragment(FragmentTransaction transaction) {
        if (mWrideFragment != null) {
            transaction.hide(mWrideFragment);
        }
        if (mReadFragment != null) {
            transaction.hide(mReadFragment);
        }
    }
}
