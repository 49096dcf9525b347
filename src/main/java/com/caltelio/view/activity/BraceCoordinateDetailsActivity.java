/*
 * Shows the support-coordination details for the supportId passed in the intent, as a vertical
 * list filled from one presenter request made with the stored phone number. The layout starts in
 * the loading state. A successful reply fills the list, switches to the success state and saves
 * the projectId that the "项目详情" button passes on. An error switches to the no-network state with a
 * reload button that goes back to loading and requests again.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.BraceCoordinateInfoAdapter;
import com.caltelio.bean.B_Details_Bean;
import com.caltelio.model.Brace_Coord_Modle;
import com.caltelio.presenter.Brace_Coord_Presenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.RecyclerViewDecoration;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.List;

/**
 * 类描述：支撑协调详情
 */
public class BraceCoordinateDetailsActivity extends BaseActivity implements Brace_Coord_Modle {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.braceRecyclerView)
    RecyclerView braceRecyclerView;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    /**
     * Created in initView with this activity as callback; requestData depends on it existing.
     */
    private Brace_Coord_Presenter brace_coord_presenter;
    /**
     * Read from the intent in initView and sent with every request, including reloads.
     */
    private String supportId;
    private String phoneNum;
    /**
     * Null until a successful reply sets it, so the project-details button opens
     * ProjectDetailsActivity without an id before then.
     */
    private String projectId;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_brace_coordinta_details;
    }

    @Override
    public void initView() {
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("项目详情");
        // Stays null if reading the extras throws, in which case the title is set to null.
        String projectName=null;
        try {
            projectName = getIntent().getStringExtra("projectName");
            supportId = getIntent().getStringExtra("supportId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvModdle.setText(projectName);
        // The user's number comes from preferences under "PHONE", not from the intent.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");

        // 10: loading
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        // Gap of m8dp between items, converted to whole pixels; setBottomSpace(true) also leaves
        // that gap after the last item.
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
        recyclerViewDecoration.setBottomSpace(true);
        braceRecyclerView.addItemDecoration(recyclerViewDecoration);
        braceRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        brace_coord_presenter=new Brace_Coord_Presenter(this,this);
    }

    @Override
    public void requestData() {
        brace_coord_presenter.requestBraceCoordData(phoneNum,supportId);
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                //项目详情
                Intent intent = new Intent(this, ProjectDetailsActivity.class);
                intent.putExtra("projectId", projectId);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(B_Details_Bean mPoolBean) {
        // Only re_code "0" fills the list and moves the layout to status 11. The presenter shows
        // re_msg for any other code and calls onError.
        if ("0".equals(mPoolBean.re_code)){
            projectId=mPoolBean.re_value.projectId;
            List<B_Details_Bean.ReValueBean.SupportInfoListBean> list = mPoolBean.re_value.supportInfoList;
            BraceCoordinateInfoAdapter adapter = new BraceCoordinateInfoAdapter(BraceCoordinateDetailsActivity.this, list);
            // A new adapter is made for every successful reply, replacing the list rather than
            // appending to it.
            braceRecyclerView.setAdapter(adapter);
               loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        }else{
            ToastUtils.showTextToast(this,mPoolBean.re_msg);
        }

    }

    @Override
    public void onError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // The listener is set again on every error; each reload goes back to loading and repeats
        // the same request.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
