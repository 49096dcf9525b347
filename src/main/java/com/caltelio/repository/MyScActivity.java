/*
 * Shows the user's saved items as a vertical list backed by BaseInfoAdapter, with an
 * activity_my_sc layout of its own. It has the same spacing setup as MyQuizActivity, and the back
 * icon is its only click target.
 */
package com.caltelio.repository;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;

/**
 * 我的收藏
 */
public class MyScActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;
    @Override
    public int generateContentLayoutId() {
        // Unlike the question and answer lists, this screen has its own layout, so it binds only
        // these three views.
        return R.layout.activity_my_sc;
    }

    @Override
    public void initView() {
        tvModdle.setText("我的收藏");
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The float dimension is truncated to whole pixels before it becomes the spacing between
        // rows, for example 16.9 px becomes 16.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        myQuzi_recyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        // The activity is passed as the Context to BaseInfoAdapter.
        BaseInfoAdapter adapter=new BaseInfoAdapter(this);
        myQuzi_recyclerView.setAdapter(adapter);
    }


    /**
     * Only iv_left is registered, so the switch below has a single case.
     */
    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
        }
    }
}
