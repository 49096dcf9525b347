/*
 * Lets the user pick groups from the address book and share a project with them. initView reads
 * the user's phone number from preferences and the project id from the intent. requestData asks
 * AddressBookPresenter for the list, and onSuccess hands it to SharePeopleAdapter. Each item check
 * calls OnItemCheck, which rebuilds selectList from the DEPARMENT of the checked entries and
 * refreshes the counters. The confirm button joins selectList with commas into empNames and sends
 * it through SharePeoplePresenter.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.SharePeopleAdapter;
import com.caltelio.bean.AddressBookBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.AddressBookModle;
import com.caltelio.model.SharePeopleModle;
import com.caltelio.presenter.AddressBookPresenter;
import com.caltelio.presenter.SharePeoplePresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享
 */
public class SharePeopleActivity extends BaseActivity implements AddressBookModle, SharePeopleAdapter.OnItemCheckListener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;

    @BindView(R.id.book_recyclerView)
    RecyclerView book_recyclerView;

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.tv_select_number)
    TextView tv_select_number;

    @BindView(R.id.tv_commint_number)
    TextView tv_commint_number;

    private AddressBookPresenter presenter;
    private SharePeopleAdapter adapter;
    /**
     * Set only by a successful non-empty load, and the same list object is handed to the adapter;
     * OnItemCheck and setBottomUI read it.
     */
    private List<AddressBookBean.ReValueBean.EmpListBean> list;

    private String empNames;
    private String beSharePhones;
    /**
     * DEPARMENT values of the checked entries, cleared and refilled on every OnItemCheck.
     */
    private List<String> selectList = new ArrayList<>();
    private String projectId;
    /**
     * Read once in initView and passed as the second argument of requestAddMember.
     */
    private String phoneNum;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_share_people;
    }

    @Override
    public void initView() {
        //添加到返回栈
        MyApplication.getInstance().addActivity_1(this);
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            // A missing extra leaves projectId null, and an exception is only printed.
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        //设置标题
        tvMiddle.setText("选择分享成员");
        book_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // requestData needs this presenter, so it must exist before the first request.
        presenter = new AddressBookPresenter(this, this);

    }

    @Override
    public void requestData() {
        // The answer comes back through onSuccess or onError.
        presenter.requestCallAndSMS();
    }

    @OnClick({R.id.iv_left, R.id.tv_commint_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commint_number:
                //拼接选中的部门
                String str = "";
                // empNames is reset first, so an empty selection only shows the toast and sends
                // nothing. Groups X and Y build "X,Y," and the substring trims it to "X,Y".
                empNames = "";
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        str = str + selectList.get(i) + ",";
                    }
                    //去掉分割符
                    empNames = str.substring(0, str.length() - 1);
                    //分享项目给选中的人
                    requestAddPeopleData();
                } else {
                    //提示用户选择分享成员
                    ToastUtils.showTextToast(this, "请选择分享成员");
                }
                break;
        }
    }

    /**
     * 加载对话框
     */
    private Dialog logingDialog;

    private void requestAddPeopleData() {
        //加载对话框显示
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        SharePeoplePresenter sharePeoplePresenter = new SharePeoplePresenter(this, new SharePeopleModle() {
            @Override
            public void onAddMemberSuccess(SuccessBean mPoolBean) {
                // On code "0" it broadcasts SHARE and calls exit_1 on the application object that
                // initView registered this screen with; otherwise it shows re_msg. The dialog
                // closes in both cases.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.SHARE);
                    sendBroadcast(intent);

                    MyApplication.getInstance().exit_1();

                    ToastUtils.showTextToast(SharePeopleActivity.this, "分享成功");

                } else {
                    ToastUtils.showTextToast(SharePeopleActivity.this, mPoolBean.re_msg);
                }
                //关闭对话框
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                //关闭对话框
                logingDialog.dismiss();
                ToastUtils.showTextToast(SharePeopleActivity.this, "网路异常!稍后重试");
            }
        });
        // The result arrives in one of the two callbacks above.
        sharePeoplePresenter.requestAddMember(projectId, phoneNum, empNames, beSharePhones);
    }


    @Override
    public void onSuccess(AddressBookBean mPoolListBean) {
        if ("0".equals(mPoolListBean.re_code)) {
            if (mPoolListBean.re_value.empList.size() > 0) {
                list = mPoolListBean.re_value.empList;
                adapter = new SharePeopleAdapter(this, list, this, projectId);
                book_recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

                // setBottomUI does not rebuild selectList, so right after a load it shows the
                // current selectList size, empty at first, over the list size.
                setBottomUI();

            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // The reload listener goes back to loading and calls requestData again, so retries are
        // unlimited.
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

    @Override
    public void OnItemCheck(int position) {
        //收集选中的部门
        selectList.clear();
        // For example, 4 entries with the second and fourth checked give two departments in
        // selectList, and the labels 已选择：2组 and 确定(2/4).
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheakFlag) {
                selectList.add(list.get(i).DEPARMENT);
            }
        }

        adapter.notifyDataSetChanged();

        setBottomUI();

    }

    /**
     * Reads list, so it runs only after a successful load.
     */
    private void setBottomUI() {
        tv_select_number.setText("已选择：" + selectList.size() + "组");

        tv_commint_number.setText("确定" + "(" + selectList.size() + "/" + list.size() + ")");
    }
}
