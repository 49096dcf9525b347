package com.evriren.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.base.MainFragmentActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment基类: inflates getLayoutId(), binds the ButterKnife fields and hands the view to
 * initView. Child fragments are switched into getFragmentContentId() like BaseActivity does for
 * its own.
 */
public abstract class BaseFragment extends Fragment {

    protected BaseActivity mActivity;
    private Unbinder unbinder;
    private BaseFragment mLastShowFragment;

    protected abstract int getLayoutId();

    protected abstract void initView(View view, Bundle savedInstanceState);

    /**
     * The container of child fragments; 0 when there are none.
     */
    protected int getFragmentContentId() {
        return 0;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            mActivity = (BaseActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView(view, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public MainFragmentActivity getMainfragmentActivity() {
        return (MainFragmentActivity) getActivity();
    }

    /**
     * Shows the child fragment of the tag, adding it on first use, and hides the one shown before.
     * "DISCOUNT" creates the discount fragments of FragmentFactory.
     */
    protected void switchFragment(String tag, int position, String fragmentName, String extra) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        BaseFragment fragment = (BaseFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            if ("DISCOUNT".equals(fragmentName)) {
                fragment = FragmentFactory.createDiscountFragment(position);
            }
            if (fragment == null) {
                return;
            }
            if (extra != null && extra.length() > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("ertra", extra);
                fragment.setArguments(bundle);
            }
            transaction.add(getFragmentContentId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        if (mLastShowFragment == null) {
            for (Fragment other : manager.getFragments()) {
                if (other != fragment) {
                    transaction.hide(other);
                }
            }
        }
        if (mLastShowFragment != null && mLastShowFragment != fragment) {
            transaction.hide(mLastShowFragment);
        }
        mLastShowFragment = fragment;
        transaction.commitAllowingStateLoss();
    }
}
