/*
 * Shows one member's project history as a list. initView reads the phone number and title from the
 * intent and builds the presenter. requestData sends the phone number, and onSuccess or onError
 * switch the LoadDataLayout state and install a PopInfoAdapter. The back icon just closes the
 * screen.
 */
package com.caltelio.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.PopInfoAdapter;
import com.caltelio.bean.PeopleListBean;
import com.caltelio.model.PeopleListModle;
import com.caltelio.presenter.PeopleListPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;

public class GdProjectListActivity extends BaseActivity implements PeopleListModle {

    //项目经历列表
    @BindView(R.id.people_recyclerView)
    RecyclerView people_recyclerView;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;

    /**
     * Key for the request, taken from the intent; null if the extra is missing or reading it
     * fails.
     */
    private String memberPhone;
    private PeopleListPresenter mPeopleListPresenter;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_gd_project_list;
    }

    @Override
    public void initView() {
        // The loading state stays until onSuccess or onError replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        String title = null;
        // Extras are read inside a try block; a failure only logs the trace and the screen still
        // opens.
        try {
            memberPhone = getIntent().getStringExtra("memberPhone");
            title = getIntent().getStringExtra("title");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tv_moddle.setText(title + "的项目经历");
        people_recyclerView.setLayoutManager(new LinearLayoutManager(GdProjectListActivity.this, LinearLayoutManager.VERTICAL, false));
        mPeopleListPresenter = new PeopleListPresenter(GdProjectListActivity.this, GdProjectListActivity.this);

    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void requestData() {
        // Sends memberPhone with fixed literal arguments; this needs initView to have created the
        // presenter.
        mPeopleListPresenter.requestPeopleListInfo(memberPhone, "1", "19999");
    }

    @Override
    public void onSuccess(PeopleListBean mPeopleListBean) {
        // A re_code other than "0" leaves the screen loading. A null re_value, a null list or an
        // empty list all lead to the empty state with the reload button hidden.
        if ("0".equals(mPeopleListBean.re_code)) {
            if (mPeopleListBean.re_value != null && mPeopleListBean.re_value.projectExperienceList != null
                    && mPeopleListBean.re_value.projectExperienceList.size() > 0) {
                PopInfoAdapter adapter = new PopInfoAdapter(GdProjectListActivity.this, mPeopleListBean.re_value.projectExperienceList);
                people_recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // The reload button sets loading again and calls requestData, so a retry uses the same
        // callbacks.
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
