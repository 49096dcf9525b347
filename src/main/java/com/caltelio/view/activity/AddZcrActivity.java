/*
 * Screen for choosing support members from a loaded member list and returning the choice to the
 * caller. initView reads optional preselected names and creates the presenter, and requestData
 * asks the presenter for the list. The presenter answers through onSuccess, which marks the
 * preselected members and builds the adapter, or through onError. Row taps and the select-all box
 * change check flags, and after each change setAllChextBox rebuilds selectList from those flags.
 * Submitting returns selectList with result code 9.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.ZcrsAdapter;
import com.caltelio.bean.CheckMemberBean;
import com.caltelio.bean.PoolListBean;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.PoolFragmentPresenter1;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AddZcrActivity extends BaseActivity implements PoolFragmentModle, ZcrsAdapter.OnCheckBoxItemClickListener {

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.team_member_recyclerView)
    RecyclerView team_member_recyclerView;
    @BindView(R.id.scb)
    SmoothCheckBox mAllCheckBox;
    @BindView(R.id.tv_select_number)
    TextView tv_select_number;
    @BindView(R.id.tv_commint_number)
    TextView tv_commint_number;

    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;

    @BindView(R.id.tv_zs)
    TextView tv_zs;

    @BindView(R.id.tv_commints)
    TextView tv_commints;

    private PoolFragmentPresenter1 mPoolFragmentPresenter;
    private ZcrsAdapter adapter;
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    /**
     * Rebuilt from list on each change. It holds the phone number and name of each checked member
     * whose memberProjectType is 0.
     */
    private List<CheckMemberBean> selectList = new ArrayList<>();
    private String expertId;
    private Dialog logingDialog;
    private String addPhoneNums;
    private String project_id, province;
    private int allCheckNumber = 0;
    /**
     * 1 means the next tap on the select-all box checks every row, and 2 means it unchecks them.
     * The adapter receives the value before it flips.
     */
    private int IS_Check_Type = 1;
    private List<String> selectNames;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_add_zcr;
    }

    @Override
    public void initView() {
        // Names passed by the caller, matched against memberName once the list loads. The extra
        // may be absent, which leaves this null.
        selectNames= (List<String>) getIntent().getSerializableExtra("select_names");
        if(selectNames!=null){
            Log.i("https_names",selectNames.size()+",");
        }
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText("添加支撑人");
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mPoolFragmentPresenter = new PoolFragmentPresenter1(this, this);
    }

    @Override
    public void requestData() {
        mPoolFragmentPresenter.requestListPool("", "", "1", "1999", "", province, "1");
    }

    @OnClick({R.id.scb, R.id.iv_left,R.id.tv_commints})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scb:
                // Taps that come before the list has loaded do nothing.
                if (adapter == null) {
                    break;
                }
                if (1 == IS_Check_Type) {
                    Log.i("操你妹", "操你妹=sdasdsadasd==" + IS_Check_Type);
                    mAllCheckBox.setChecked(true, true);
                    adapter.setCheckAllBox(IS_Check_Type);
                    IS_Check_Type = 2;
                } else {
                    Log.i("操你妹", "操你妹=sdasdsadasd=2222=" + IS_Check_Type);
                    mAllCheckBox.setChecked(false, true);
                    adapter.setCheckAllBox(IS_Check_Type);
                    IS_Check_Type = 1;
                }
                // Rebuilds selectList from the members' current check flags.
                setAllChextBox();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commints:
                // Submitting needs at least one selected member. The list goes back under
                // "selectList" with result code 9; with nothing selected, a toast is shown and the
                // screen stays open.
                if(selectList.size()>0){
                    Intent it = new Intent();
                    it.putExtra("selectList", (Serializable) selectList);
                    setResult(9, it);
                    finish();
                }else{
                    ToastUtils.showTextToast(AddZcrActivity.this,"请选择支撑人");
                }
        }
    }

    private void setAllChextBox() {
        selectList.clear();
        // Only members of type 0 are collected, whatever their flags. list must already be set by
        // onSuccess.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheakFlag && list.get(i).memberProjectType==0) {
                CheckMemberBean selectBean = new CheckMemberBean();
                selectBean.addPhoneNum = list.get(i).memberPhoneNum;
                selectBean.memberName = list.get(i).memberName;
                selectList.add(selectBean);
            }
        }
    }

    @Override
    public void onSuccess(PoolListBean mPoolBean) {
        // The presenter sends any re_code other than "0" to onError.
        if ("0".equals(mPoolBean.re_code)) {
            // An empty list shows the empty state with its reload button hidden. Each success
            // replaces the list and creates a new adapter.
            if (mPoolBean.re_value.memberInfos.size() > 0) {
                list = mPoolBean.re_value.memberInfos;
                if(selectNames!=null){
                    for(int i=0;i<list.size();i++){
                        // Matching is by name, so every member sharing a listed name gets checked.
                        if(selectNames.contains(list.get(i).memberName)){
                            list.get(i).isCheakFlag=true;
                        }
                    }
                    // The preselected members are the selection until a tap changes it.
                    setAllChextBox();
                }
                adapter = new ZcrsAdapter(this, list, this);
                team_member_recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        //TODO 错误页显示，根据实际需求进行设置
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        // Every error shows the no-network state. Reload switches back to loading and repeats the
        // same request.
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v, int status) {
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }


    @Override
    public void OnCheckBoxItemClick(int position) {
        // Only type-0 members are checked. The first unchecked one clears the master box and stops
        // the scan, so flags of true then false give unchecked with IS_Check_Type 1. If all are
        // checked, the box ends checked with type 2. With no type-0 members, the box is left as it
        // was.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).memberProjectType == 0) {
                if (!list.get(i).isCheakFlag) {
                    mAllCheckBox.setChecked(false);
                    IS_Check_Type=1;
                    break;
                }else{
                    mAllCheckBox.setChecked(true);
                    IS_Check_Type=2;
                }
            }
            Log.i("checkBox", "isCheckFlag==========" + mAllCheckBox.isChecked());
        }
        // Refreshes every row, then rebuilds the selection from the flags.
        adapter.notifyDataSetChanged();
        setAllChextBox();
    }

}
