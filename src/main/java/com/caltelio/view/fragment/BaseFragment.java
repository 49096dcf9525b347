package com.caltelio.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The fragment twin of BaseActivity: inflates generateContentViewID(), binds the views with
 * ButterKnife, then calls initView() and requestData(). Arguments are set before the view is
 * built, so initView can read them. mContext is the hosting activity while attached.
 */
public abstract class BaseFragment extends Fragment {

    protected Context mContext;
    private Unbinder bind;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(generateContentViewID(), container, false);
        bind = ButterKnife.bind(this, view);
        initView();
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
            bind = null;
        }
    }

    protected abstract int generateContentViewID();

    public abstract void initView();

    public abstract void requestData();
}
