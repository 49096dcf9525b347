/*
 * Lists the examAnswerList from the ExamDetailBean.ReValueBean passed in the mReValueBean extra,
 * using a vertical RecyclerView backed by ExamAnyslicsAdapter. Tapping back closes the screen with
 * a slide animation.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.bean.ExamDetailBean;
import com.evriren.frame.ExamAnyslicsAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.LogUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

public class ExamErrorAnyslicsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_error_anyslics);
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // The extra is read with getSerializableExtra. When it is missing or null, as when the
        // detail screen had no successful response yet, the activity finishes before touching the
        // list.
        ExamDetailBean.ReValueBean reValueBean = (ExamDetailBean.ReValueBean) getIntent().getSerializableExtra("mReValueBean");
        if (reValueBean == null) {
            finish();
            return;
        }

        // Logs the whole answer list at error level before it is handed to the adapter.
        LogUtil.e(reValueBean.examAnswerList.toString());
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        ExamAnyslicsAdapter adapter = new ExamAnyslicsAdapter(context);
        adapter.setDatas(reValueBean.examAnswerList);
        // The layout manager must be attached, because a RecyclerView lays out no rows without
        // one.
        mRvList.setLayoutManager(manager);
        mRvList.setAdapter(adapter);

    }

    @OnClick(R.id.tv_back)
    public void onViewClicked() {
        finish();
        overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
    }
}
