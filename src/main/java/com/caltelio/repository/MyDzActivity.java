/*
 * Screen with a title set in code, a back icon that closes it, and a spaced vertical list filled
 * by BaseInfoAdapter2. initView prepares the list layout and item spacing, and requestData
 * attaches a new adapter built from this activity alone.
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

public class MyDzActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.myQuzi_recyclerView)
    RecyclerView myQuzi_recyclerView;

    @Override
    public int generateContentLayoutId() {
        // The layout used here is activity_my_sc, and its ids must include iv_left, tv_moddle and
        // myQuzi_recyclerView for the bindings to succeed.
        return R.layout.activity_my_sc;
    }

    @Override
    public void initView() {
        tvModdle.setText("我的点赞");
        myQuzi_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The dimension comes back in pixels as a float and is truncated to int for the
        // decoration.
        float l_padding = getResources().getDimension(R.dimen.m8dp);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) l_padding);
        recyclerViewDecoration.setBottomSpace(true);
        myQuzi_recyclerView.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        BaseInfoAdapter2 adapter = new BaseInfoAdapter2(this);
        myQuzi_recyclerView.setAdapter(adapter);
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
