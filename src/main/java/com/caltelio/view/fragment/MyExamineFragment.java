/*
 * Hosts a two-tab approval screen whose tabs swap the `ZC_Fragment` and `LCB_Fragment` children
 * inside `main_fl`. `position` comes from the arguments and is passed to both children as "key" =
 * `position` + 1. `setSelect` adds each child the first time its tab is chosen and afterwards only
 * hides and shows the children, so both keep their loaded state. It also recolours the two tab
 * labels to mark the selected one.
 */
package com.caltelio.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.frame.zswlinternal.R;

/**
 * 我的审批
 */

public class MyExamineFragment extends BaseFragment {

    /**
     * Each child is either null, a child restored and found by tag, or the instance added by
     * `setSelect`.
     */
    private Fragment mZCFragment;
    private Fragment mLCBFragment;
    /**
     * Defaults to 0 when the arguments lack "position"; both children receive it plus 1.
     */
    private int position;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_my_examin_title;
    }

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;


    @Override
    public void initView() {
        // The left tab, `ZC_Fragment`, is selected when the view is first set up.
        setSelect(0);
    }


    @Override
    public void requestData() {

    }

    /**
     * 获取实例
     *
     * @return
     */
    public static MyExamineFragment getInstance(int position) {
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);

        MyExamineFragment fra = new MyExamineFragment();
        fra.setArguments(bundle);

        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // Runs for every `setArguments` call, so `position` follows the latest arguments `Bundle`.
        position = args.getInt("position", 0);
    }

    @OnClick({R.id.tv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left:
                setSelect(0);
                break;
            case R.id.tv_right:
                setSelect(1);
                break;
            default:
                break;
        }
    }

    /*
   * Fragment选择显示
   */
    public void setSelect(int i) {
        // Uses the child manager so the tab fragments belong to this fragment, not to the
        // activity.
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // Children restored by the child FragmentManager are looked up by tag before new ones are added.
        if (mZCFragment == null) {
            mZCFragment = fm.findFragmentByTag("ZC_Fragment");
        }
        if (mLCBFragment == null) {
            mLCBFragment = fm.findFragmentByTag("LCB_Fragment");
        }
        // Both existing children are hidden first, so only the selected one is shown after the
        // commit.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mZCFragment == null) {
                    mZCFragment = new ZC_Fragment();
                    transaction.add(R.id.main_fl, mZCFragment, "ZC_Fragment");
                    Bundle zcBundle = new Bundle();
                    zcBundle.putInt("key", position + 1);
                    // Arguments are attached before the transaction is committed, so `ZC_Fragment`
                    // has its "key" when it builds its view. For `position` 0 the key is 1.
                    mZCFragment.setArguments(zcBundle);
                } else {
                    transaction.show(mZCFragment);
                }
                // The selected tab gets the grey text on a light-blue background, and the other
                // tab is reset to `tab_text_no` text on white.
                tv_left.setTextColor(getResources().getColor(R.color.project_808080));
                tv_left.setBackgroundColor(getResources().getColor(R.color.text_e2f0fa));

                tv_right.setTextColor(getResources().getColor(R.color.tab_text_no));
                tv_right.setBackgroundColor(getResources().getColor(R.color.white));

                break;
            case 1:
                if (mLCBFragment == null) {
                    mLCBFragment = new LCB_Fragment();
                    transaction.add(R.id.main_fl, mLCBFragment, "LCB_Fragment");
                    Bundle lcbBundle = new Bundle();
                    lcbBundle.putInt("key", position + 1);
                    // For `position` 1 the key is 2, which turns off the per-row menu in
                    // `LCB_Fragment`.
                    mLCBFragment.setArguments(lcbBundle);
                } else {
                    transaction.show(mLCBFragment);
                }
                tv_right.setTextColor(getResources().getColor(R.color.project_808080));
                tv_right.setBackgroundColor(getResources().getColor(R.color.text_e2f0fa));

                tv_left.setTextColor(getResources().getColor(R.color.tab_text_no));
                tv_left.setBackgroundColor(getResources().getColor(R.color.white));

                break;
        }
        // `commit` schedules the add, hide and show operations; they take effect asynchronously,
        // not within this call.
        transaction.commit();
    }

    /*
     * 隐藏Fragment
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mZCFragment != null) {
            transaction.hide(mZCFragment);
        }
        if (mLCBFragment != null) {
            transaction.hide(mLCBFragment);
        }
    }

}
