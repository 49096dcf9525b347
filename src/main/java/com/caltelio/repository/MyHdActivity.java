/*
 * Shows the user's answers as a vertical list. initView sets the header texts and the list layout,
 * and requestData attaches a MyHdAdapter. onViewClicked sends the three clickable views to closing
 * the screen, opening MyDraftActivity or opening MyAnswerActivity. The layout is the same
 * activity_myquzi that MyQuizActivity inflates, so the texts set in initView are what tell the two
 * screens apart.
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

/**
 *我的回答
 */
public class MyHdActivity  extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;
    @BindView(R.id.ll_go_hd)
    LinearLayout ll_go_hd;
    /**
     * MyQuizActivity returns the same layout id, so every id bound above must exist in that shared
     * layout for the binding to succeed.
     */
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_myquzi;
    }

    @Override
    public void initView() {
        tvModdle.setText("我的回答");
        // tv_right serves as the drafts link handled in onViewClicked, and its visibility is
        // forced on here so that link can be seen and tapped.
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("草稿箱");
        tv_title.setText("去回答");
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // getDimension returns pixels as a float and the cast truncates it, so 16.75 px becomes
        // 16. That spacing goes to the decoration, and setBottomSpace(true) is passed on to it as
        // well.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        myQuzi_recyclerView.addItemDecoration(recyclerViewDecoration);

    }

    @Override
    public void requestData() {
        // The activity is passed as the Context, so row clicks in the adapter start their screen
        // from this activity's task.
        MyHdAdapter adapter2 = new MyHdAdapter(this);
        myQuzi_recyclerView.setAdapter(adapter2);
    }



    @OnClick({R.id.iv_left, R.id.ll_go_hd,R.id.tv_right})
    public void onViewClicked(View view) {
        // The click is dispatched on the view id. An id with no case falls through the switch and
        // nothing happens.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                Intent intent=new Intent(this,MyDraftActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_go_hd:
                Intent intent1=new Intent(this,MyAnswerActivity.class);
                startActivity(intent1);
                break;
        }
    }
}
