/*
 * Answer screen whose header shows a title and a right-hand text, under a white status bar;
 * tapping the left header text closes it. It loads no data, so requestData is empty.
 */
package com.caltelio.repository;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.compat.StatusBarModeUtil;

public class MyAnswerActivity extends BaseActivity {

    @BindView(R.id.tv_left_text)
    TextView tv_left_text;
    @BindView(R.id.tv_create_text)
    TextView tv_create_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_answer;
    }

    @Override
    public void initView() {
        tv_create_text.setText("回答");
        tv_right_text.setText("发布");
        // The status bar gets the white color resource with no translucent overlay.
        StatusBarUtil.setColorNoTranslucent(this, this.getResources().getColor(R.color.white));
        StatusBarModeUtil.setStatusBarMode(this, true);
    }

    @Override
    public void requestData() {
    }

    @OnClick(R.id.tv_left_text)
    public void onViewClicked(View view) {
        // Only the left header text is bound to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.tv_left_text:
                finish();
                break;
        }
    }

}
