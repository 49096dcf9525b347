/*
 * Lists the user's questions in the same activity_myquzi layout as MyHdActivity. It sets the
 * question-specific header and action texts and uses MyQuizAdapter for the rows. The back icon
 * closes the screen, and the ll_go_hd row opens AskQuestionActivity.
 */
package com.caltelio.repository;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;

public class MyQuizActivity extends BaseActivity {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;
    @BindView(R.id.ll_go_hd)
    LinearLayout ll_go_hd;
    @Override
    public int generateContentLayoutId() {
        // The layout is shared with MyHdActivity, so the ids bound above must stay present in it
        // for both screens.
        return R.layout.activity_myquzi;
    }

    @Override
    public void initView() {
        tvModdle.setText("我的提问");
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("草稿箱");
        tv_title.setText("去提问");
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The float pixel size is truncated to an int before it becomes row spacing, for example
        // 24.5 px becomes 24.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        myQuzi_recyclerView.addItemDecoration(recyclerViewDecoration);

    }

    @Override
    public void requestData() {
        // The activity is passed as the Context, so the rows' detail screens start from this
        // activity.
        MyQuizAdapter adapter = new MyQuizAdapter(this);
        myQuzi_recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_left, R.id.ll_go_hd,R.id.tv_right})
    public void onViewClicked(View view) {
        // Only the ids with a case do anything. Other bound ids fall through the switch.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_go_hd:
                Intent intent = new Intent(this, AskQuestionActivity.class);
                startActivity(intent);
                break;
        }
    }
}
