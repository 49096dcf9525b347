/*
 * Inflates the same fragment_examination layout as the current-exam list but sets nothing up in
 * initView.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.view.View;

import com.evriren.frame.zswlinternal.R;

/**
 * 描述：全部考试Fragment
 */

public class ExamWholeFragment extends BaseFragment {


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_examination;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

    }

}
