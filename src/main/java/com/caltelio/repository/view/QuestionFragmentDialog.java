/*
 * Shows a dialog inflated from dialog_question, whose close area and left and right text views
 * share one click handler that dismisses the dialog for each of the three. The overrides give the
 * dialog its animation style, a background alpha of 0.6 and a setup step that keeps touches
 * outside it from cancelling it.
 */
package com.caltelio.repository.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;

public class QuestionFragmentDialog extends BaseQuestionDialog implements View.OnClickListener {
    private TextView tv_left;
    private TextView tv_right;
    RelativeLayout rl_close;

    public void setPaperId() {

    }

    @Override
    protected View initView(LayoutInflater inflater) {
        // The views are looked up in this freshly inflated view and given listeners before it is
        // returned, so the fields are set before any click can arrive.
        View view = inflater.inflate(R.layout.dialog_question, null);
        rl_close=(RelativeLayout) view.findViewById(R.id.rl_close);
        tv_left=(TextView)view.findViewById(R.id.tv_left);
        tv_right=(TextView) view.findViewById(R.id.tv_right);
        rl_close.setOnClickListener(this);
        tv_left.setOnClickListener(this);
        tv_right.setOnClickListener(this);
        return view;
    }

    @Override
    public int initAnimations() {
        return R.style.top_dialog;
    }

    @Override
    public void initDialog() {
        getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other id fall through and leave the dialog open.
        switch (v.getId()) {
            case R.id.rl_close:
            dismiss();
                break;
            case R.id.tv_left:
                dismiss();
                break;
            case R.id.tv_right:
                dismiss();
                break;
        }
    }
}
