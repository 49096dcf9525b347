/*
 * Page with a spaced vertical list fed by QuizInfoAdapter and four row shortcuts, each of which
 * opens its own activity. initView sets up the list layout and item spacing, requestData attaches
 * the adapter, and onViewClicked routes taps by view id. getInstance stores an id string in the
 * arguments, and setArguments copies it into the id field.
 */
package com.caltelio.repository;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.view.fragment.BaseFragment;
import com.evriren.frame.zswlinternal.R;

public class FragmentQuiz extends BaseFragment {
    private String id;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.ll_sc)
    LinearLayout ll_sc;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.ll_tw)
    LinearLayout ll_tw;
    @BindView(R.id.ll_hd)
    LinearLayout ll_hd;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment_quiz;
    }

    @Override
    public void initView() {
        recyclerView1.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // getDimension returns pixels as a float, and the cast to int drops any fraction before
        // the value becomes the decoration spacing.
        float l_padding = getResources().getDimension(R.dimen.m8dp);
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) l_padding);
        recyclerViewDecoration.setBottomSpace(true);
        recyclerView1.addItemDecoration(recyclerViewDecoration);
    }

    @Override
    public void requestData() {
        QuizInfoAdapter adapter1 = new QuizInfoAdapter(getActivity());
        recyclerView1.setAdapter(adapter1);
    }

    /**
     * One handler serves all four rows: the id switch picks the activity, and an id outside these
     * four does nothing.
     */
    @OnClick({R.id.ll_sc, R.id.ll_dz, R.id.ll_tw, R.id.ll_hd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_sc:     //我的收藏
                Intent intent_sc = new Intent(getActivity(), MyScActivity.class);
                startActivity(intent_sc);
                break;
            case R.id.ll_dz:     //我的点赞
                Intent intent_dz = new Intent(getActivity(), MyDzActivity.class);
                startActivity(intent_dz);
                break;
            case R.id.ll_tw:    //我的提问
                Intent intent_tw = new Intent(getActivity(), MyQuizActivity.class);
                startActivity(intent_tw);
                break;
            case R.id.ll_hd:     //我的回答
                Intent intent_hd = new Intent(getActivity(), MyHdActivity.class);
                startActivity(intent_hd);
                break;
        }
    }

    public static FragmentQuiz getInstance(String id) {
        Bundle bundle = new Bundle();
        // The id travels in the argument Bundle under the key "id" so that setArguments can read
        // it back.
        bundle.putString("id", id);
        FragmentQuiz fra = new FragmentQuiz();
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    public void setArguments(Bundle args) {
        super.setArguments(args);
        // args is read without a null check, so this override needs a non-null Bundle, which
        // getInstance always supplies.
        id = args.getString("id");
    }
}
