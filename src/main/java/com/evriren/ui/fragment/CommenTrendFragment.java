/*
 * Inflates fragment_commen_trend and is built through newInstance, which stores the given text
 * under BUNDLE_TITLE in the fragment's arguments; initView reads that arguments bundle back.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class CommenTrendFragment extends BaseFragment {


    private TextView tvContent;
    public final static String BUNDLE_TITLE = "title";


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_commen_trend;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        Bundle args = getArguments();

    }

    /**
     * Arguments set on a fragment are restored when the system re-creates it, so the text travels
     * in a Bundle rather than a constructor.
     */
    public static CommenTrendFragment newInstance(String text) {
        Bundle args = new Bundle();
        args.putString(BUNDLE_TITLE, text);
        CommenTrendFragment fragment = new CommenTrendFragment();
        fragment.setArguments(args);
        return fragment;
    }

}
