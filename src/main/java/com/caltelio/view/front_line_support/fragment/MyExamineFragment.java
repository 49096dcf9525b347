/*
 * Shows a two-tab header whose left and right labels switch one child container, R.id.main_fl,
 * between a ZC_Fragment and an LCB_Fragment. The tab position comes in through the arguments from
 * getInstance and is handed to each child as "key", plus one, when that child is first created.
 * initView selects the left tab, and each later label click calls setSelect again. The children
 * are created once, tagged "ZC" and "LCB", and then only hidden or shown, so they keep their state
 * while the user switches tabs.
 */
package com.caltelio.view.front_line_support.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.view.fragment.BaseFragment;
import com.caltelio.view.fragment.LCB_Fragment;
import com.caltelio.view.fragment.ZC_Fragment;
import com.evriren.frame.zswlinternal.R;

public class MyExamineFragment extends BaseFragment {

    @BindView(R.id.tv_left)
    TextView tv_left;
    @BindView(R.id.tv_right)
    TextView tv_right;

    /**
     * Cached child fragments. Each is null until setSelect creates it or finds it again by its
     * tag.
     */
    private Fragment mZCFragment, mLCBFragment;
    /**
     * Read from the arguments in setArguments, then forwarded to the children as position + 1.
     */
    private int position;
    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_my_examin_title;
    }

    @Override
    public void initView() {
        // The left tab, ZC_Fragment, is the one visible when the view first appears.
        setSelect(0);

    }

    @Override
    public void requestData() {

    }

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
        // Missing keys fall back to 0. The args must not be null here, because they are read right
        // after being stored.
        position = args.getInt("position", 0);
        Log.i("http_position", "jge" + position);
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
        }
    }

    public void setSelect(int i) {
        FragmentManager fm =getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        // After the fragment is recreated, the child manager restores the children it already had
        // but these fields start as null. Looking them up by tag stops a second copy from being
        // added into main_fl.
        if (mZCFragment == null) {
            mZCFragment = fm.findFragmentByTag("ZC");
        }
        if (mLCBFragment == null) {
            mLCBFragment = fm.findFragmentByTag("LCB");
        }
        // Both children are hidden before the chosen one is added or shown, so only one stays
        // visible.
        hideFragment(transaction);
        switch (i) {
            case 0:
                if (mZCFragment == null) {
                    mZCFragment = new ZC_Fragment();
                    // The arguments are set after add but before commit. The transaction does not
                    // run until commit, so the child has its "key" before it is attached. For
                    // example, position 2 gives key 3.
                    transaction.add(R.id.main_fl, mZCFragment, "ZC");
                    Bundle bundle = new Bundle();
                    bundle.putInt("key",  position+1);
                    mZCFragment.setArguments(bundle);

                } else {
                    transaction.show(mZCFragment);
                }
                // The selected label gets the project_808080 text on a text_e2f0fa background, and
                // the other label goes back to tab_text_no on white.
                tv_left.setTextColor(getResources().getColor(R.color.project_808080));
                tv_left.setBackgroundColor(getResources().getColor(R.color.text_e2f0fa));

                tv_right.setTextColor(getResources().getColor(R.color.tab_text_no));
                tv_right.setBackgroundColor(getResources().getColor(R.color.white));
                break;
            case 1:
                if (mLCBFragment == null) {
                    mLCBFragment = new LCB_Fragment();
                    transaction.add(R.id.main_fl, mLCBFragment, "LCB");
                    Bundle bundle = new Bundle();
                    bundle.putInt("key",  position+1);
                    mLCBFragment.setArguments(bundle);

                } else {
                    transaction.show(mLCBFragment);
                }

                tv_right.setTextColor(getResources().getColor(R.color.project_808080));
                tv_right.setBackgroundColor(getResources().getColor(R.color.text_e2f0fa));

                tv_left.setTextColor(getResources().getColor(R.color.tab_text_no));
                tv_left.setBackgroundColor(getResources().getColor(R.color.white));

                break;
        }
        // One commit applies the hide, add or show, and the ordering above all at once.
        transaction.commit();
    }

    /**
     * Null children are skipped, so this is harmless before either tab has been created.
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
