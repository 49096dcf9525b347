/*
 * Shows the members of one department in a checkable list and shares a project with the ones the
 * user picks. initView reads the department and project id from the intent and builds the list
 * presenter. requestData asks that presenter for the members, and onSuccess or onError then fill
 * the list or show an error state. Row taps and the select-all button change each member's
 * isCheakFlag, and setAllChextBoxUI rebuilds selectList from the PHONE_NBR of the checked members
 * and updates the counters. The confirm button joins selectList with commas into beSharePhones and
 * sends it through SharePeoplePresenter.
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

import com.caltelio.adapter.Share_people_detailsAdapter;
import com.caltelio.bean.BookListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.A_B_ListModle;
import com.caltelio.model.SharePeopleModle;
import com.caltelio.presenter.A_B_List_Presenter;
import com.caltelio.presenter.SharePeoplePresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 分享给谁
 */
public class SharePeooleDetailsActivity extends BaseActivity implements A_B_ListModle, Share_people_detailsAdapter.OnItemPhoneClickListener, Share_people_detailsAdapter.OnItemLeftCheckBoxClistener {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_title_number)
    TextView tvTitleNumber;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;

    @BindView(R.id.mAllCheckBox)
    ImageView mAllCheckBox;


    @BindView(R.id.tv_select_number)
    TextView tv_select_number;

    @BindView(R.id.tv_commint_number)
    TextView tv_commint_number;

    //全选处理，1：反选，2：正选
    private int IS_Check_Type = 1;

    /**
     * Used both as the screen title and as the department whose members the presenter is asked
     * for.
     */
    private String deparment;
    /**
     * Only used as the first argument of requestAddMember when sharing.
     */
    private String projectId;

    private A_B_List_Presenter presenter;
    private Share_people_detailsAdapter adapter;
    /**
     * Set only by a successful non-empty load; the item callbacks and setAllChextBoxUI read it, so
     * they can only run after that load.
     */
    private List<BookListBean.ReValueBean.DepMemberListBean> list;

    private String empNames;
    private String beSharePhones;
    /**
     * Phone numbers of the checked members; setAllChextBoxUI clears and refills it on every
     * change, so it always follows the current flags.
     */
    private List<String> selectList = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_share_people_details;
    }

    @Override
    public void initView() {
        //添加到返回栈
        MyApplication.getInstance().addActivity_1(this);
        // A missing extra leaves the field null, and an exception while reading is only printed,
        // so the screen still opens.
        try {
            deparment = getIntent().getStringExtra("deparment");
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        //设置标题
        tvMiddle.setText(deparment);

        // The loading state stays until onSuccess or onError replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // requestData depends on this presenter, so it must be created before the first request.
        presenter = new A_B_List_Presenter(this, this);

    }

    @Override
    public void requestData() {
        // Asks for the members of deparment; the answer comes back through onSuccess or onError.
        presenter.requestData(deparment, "");
    }

    @Override
    public void onSuccess(BookListBean mPoolBean) {
        // The presenter shows re_msg for a re_code other than "0" and calls onError.
        if ("0".equals(mPoolBean.re_code)) {

            // Each successful load builds a new adapter over the returned list and replaces any
            // earlier one; for example, 12 members give the header 共12人.
            if (mPoolBean.re_value.depMemberList.size() > 0) {
                tvTitleNumber.setText("共" + mPoolBean.re_value.depMemberList.size() + "人");
                list = mPoolBean.re_value.depMemberList;
                adapter = new Share_people_detailsAdapter(this, this, this);
                adapter.setData(list);
                recyclerView.setAdapter(adapter);
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);

                // Syncs the bottom counters with any flags the members already carry.
                setAllChextBoxUI();
            } else {
                // An empty department gets the EMPTY state with the reload button hidden, so it
                // offers no retry.
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        }
    }

    @Override
    public void onError(String mMassage) {
        // On failure the reload button's listener goes back to the loading state and calls
        // requestData again, so the user can retry any number of times.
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

    @OnClick({R.id.iv_left, R.id.mAllCheckBox, R.id.tv_commint_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.mAllCheckBox:
                // There is no adapter while loading, after an error or for an empty list.
                if (adapter == null) {
                    break;
                }
                // Value 1 means not all members are selected: the first tap checks everyone and
                // switches to 2, and the next tap unchecks everyone and switches back.
                // onItemLectCheckBoClick also writes this value, so the button follows manual
                // changes.
                if (1 == IS_Check_Type) {
                    adapter.setCheckAllBox(true);
                    mAllCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.check_select));
                    IS_Check_Type = 2;
                } else {
                    adapter.setCheckAllBox(false);
                    mAllCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.check_nomal));
                    IS_Check_Type = 1;
                }
                // Recounts from the flags that setCheckAllBox left in list.
                setAllChextBoxUI();
                break;
            case R.id.tv_commint_number://确定

                // beSharePhones is reset first, so an empty selection only shows the toast and
                // sends nothing. With A, B and C selected, the loop builds "A,B,C," and the
                // substring drops the last comma to give "A,B,C".
                String str = "";
                beSharePhones = "";
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        str = str + selectList.get(i) + ",";
                    }
                    //去掉分割符
                    beSharePhones = str.substring(0, str.length() - 1);
                    //分享项目给选中的人
                    requestAddPeopleData();
                } else {
                    ToastUtils.showTextToast(this, "请选择分享成员");
                }
                break;
        }
    }

    private void requestAddPeopleData() {
        // Read at send time and passed as the second argument of requestAddMember.
        String phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        //加载对话框显示
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        SharePeoplePresenter sharePeoplePresenter = new SharePeoplePresenter(this, new SharePeopleModle() {
            @Override
            public void onAddMemberSuccess(SuccessBean mPoolBean) {
                // On code "0" it broadcasts the SHARE action and then calls exit_1 on the same
                // application object that initView registered this screen with through
                // addActivity_1. Any other code shows the server's message. The dialog is
                // dismissed in both cases.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.SHARE);
                    sendBroadcast(intent);

                    MyApplication.getInstance().exit_1();
                    ToastUtils.showTextToast(SharePeooleDetailsActivity.this, "分享成功");

                } else {
                    ToastUtils.showTextToast(SharePeooleDetailsActivity.this, mPoolBean.re_msg);
                }
                //关闭对话框
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                //关闭对话框
                logingDialog.dismiss();
                ToastUtils.showTextToast(SharePeooleDetailsActivity.this, "网路异常!稍后重试");
            }
        });
        // The result comes back through one of the two callbacks above.
        sharePeoplePresenter.requestAddMember(projectId, phoneNum, empNames, beSharePhones);

    }

    /**
     * 设置手机对话框
     */
    @Override
    public void onItemPhoneClick(final int position) {
        // The dialog shows the member's PHONE_NBR and SHORT_NBR. The final position is captured,
        // and the entry is looked up again on tap to call the chosen number. Each choice closes
        // the dialog, and cancel only closes it.
        phoneDiaog = DialogUtils.createNavigationDialog(SharePeooleDetailsActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        phoneDiaog.dismiss();
                        break;

                    case R.id.tv_phone:
                        CommenUtils.callPhone(SharePeooleDetailsActivity.this, list.get(position).PHONE_NBR);

                        phoneDiaog.dismiss();
                        break;

                    case R.id.tv_phone1:
                        CommenUtils.callPhone(SharePeooleDetailsActivity.this, list.get(position).SHORT_NBR);

                        phoneDiaog.dismiss();
                        break;
                }
            }
        }, list.get(position).PHONE_NBR, list.get(position).SHORT_NBR);
        phoneDiaog.show();

    }

    /**
     * Fields rather than locals, so the anonymous listeners can dismiss the same instance that was
     * shown.
     */
    private Dialog phoneDiaog;
    private Dialog logingDialog;

    @Override
    public void onItemLectCheckBoClick(int position) {
        //根据最后的选择
        for (int j = 0; j < list.size(); j++) {
            // The select-all icon ends up checked only when every member is checked. For flags
            // true, false, true, index 0 sets it checked, then index 1 sets it unchecked and
            // breaks. An empty list leaves it unchanged.
            if (list.get(j).isCheakFlag == false) {
                mAllCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.check_nomal));
                IS_Check_Type = 1;
                break;
            } else {
                mAllCheckBox.setImageDrawable(getResources().getDrawable(R.drawable.check_select));
                IS_Check_Type = 2;
            }
        }
        // Redraws every row and then recounts from the flags.
        adapter.notifyDataSetChanged();

        setAllChextBoxUI();
    }

    /**
     * Rebuilds selectList from list and writes both counters; for example, 5 members with 2
     * checked show 已选择：2人 and 确定(2/5). list must be non-null, which holds only after a successful
     * load.
     */
    private void setAllChextBoxUI() {
        selectList.clear();
        //遍历选中的手机号码
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheakFlag) {
                selectList.add(list.get(i).PHONE_NBR);
            }
        }

        tv_select_number.setText("已选择：" + selectList.size() + "人");

        tv_commint_number.setText("确定" + "(" + selectList.size() + "/" + list.size() + ")");
    }
}
