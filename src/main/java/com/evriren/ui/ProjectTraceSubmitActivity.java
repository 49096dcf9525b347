package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;

/**
 * 项目跟踪: opened with no extras from a traced project's "trace" button, together with the
 * project's web page, where the trace record itself is entered.
 */
public class ProjectTraceSubmitActivity extends BaseActivity {
    private LinearLayout llBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_trace_submit);
        setDefaultStatusBarColor();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.project_trace_submit));
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }
}
