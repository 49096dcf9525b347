/*
 * Loads milestones through ScreenRightPresenter and shows them in a three-column grid. This
 * activity receives both the presenter callbacks and the grid's item clicks. Each click rebuilds
 * milestoneName from the items whose isSelect flag is set.
 */
package com.caltelio.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.adapter.DialogTitleAdapter;
import com.caltelio.bean.DialogScreenBean;
import com.caltelio.model.ScreenRightModle;
import com.caltelio.presenter.ScreenRightPresenter;
import com.evriren.frame.zswlinternal.R;

import java.util.List;

public class RightScreenActivity extends BaseActivity implements ScreenRightModle, DialogTitleAdapter.OnTitleItemClickListener {

    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    private ScreenRightPresenter rightPresenter;
    private DialogTitleAdapter adapter;
    private List<DialogScreenBean.ReValueBean.MilestoneListBean> list;
    private String milestoneName = "";

    public int generateContentLayoutId() {
        return R.layout.activity_right_screen;
    }

    @Override
    public void initView() {
        // Makes the status bar fully transparent (alpha 0) and offsets tvTitle so it sits below
        // it.
        StatusBarUtil.setTranslucentForImageView(this, 0, tvTitle);
        rightPresenter = new ScreenRightPresenter(this, this);
        titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

    }

    public void requestData() {
        rightPresenter.requestScreeRight();
    }


    @Override
    public void onCallSuccess(DialogScreenBean mPoolBean) {
        // The adapter and list are set only for result code "0" with at least one milestone;
        // otherwise the grid is left unchanged.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.milestoneList.size() > 0) {
                list=mPoolBean.re_value.milestoneList;
                adapter = new DialogTitleAdapter(this, mPoolBean.re_value.milestoneList, this);
                titleRecyclerView.setAdapter(adapter);
            }
        }
    }

    @Override
    public void onCallError(String mMassage) {

    }

    @Override
    public void OnTitleItemClick() {
        String titleName = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                titleName += list.get(i).milestoneName + ",";
            }
        }
        if (titleName.length() > 0) {
            milestoneName = titleName.substring(0, titleName.length() - 1);
        } else {
            milestoneName = "";
        }
    }
}
