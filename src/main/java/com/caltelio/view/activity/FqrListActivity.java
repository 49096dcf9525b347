/*
 * Loads a project's member list from the presenter, shows it as a checkbox list, and lets the user
 * pick members and confirm them. initView reads the intent extras and builds the presenter,
 * requestData asks for the list, and onSuccess or onError switch the LoadDataLayout state and
 * install the adapter. The adapter is given the same list object this activity scans, so the check
 * flags on its entries are what setAllChextBox counts after every select-all tap or item tap.
 * Confirming joins the chosen names into one comma-separated string in shared preferences and
 * calls exit_3 on the application instance.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.adapter.FQSpecialisMemberAdapter;
import com.caltelio.bean.CheckMemberBean;
import com.caltelio.bean.FQ_Bean;
import com.caltelio.bean.JsBean;
import com.caltelio.bean.JsBeanList;
import com.caltelio.bean.PoolListBean;
import com.caltelio.model.FQAddMemberModle;
import com.caltelio.model.JsModle;
import com.caltelio.model.PoolFragmentModle;
import com.caltelio.presenter.FQAddMemberPresenter;
import com.caltelio.presenter.JsPresenter;
import com.caltelio.presenter.PoolFragmentPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class FqrListActivity extends BaseActivity implements PoolFragmentModle, FQSpecialisMemberAdapter.OnCheckBoxItemClickListener {
    //团队成员布局显示
    @BindView(R.id.team_member_recyclerView)
    RecyclerView team_member_recyclerView;

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.scb)
    SmoothCheckBox mAllCheckBox;//全选按钮
    @BindView(R.id.tv_select_number)
    TextView tv_select_number;
    @BindView(R.id.tv_commint_number)
    TextView tv_commint_number;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.tv_zs)
    TextView tv_zs;//角色
    private String province;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;

    private FQSpecialisMemberAdapter adapter;
    /**
     * Members from the last successful response, shared by reference with the adapter; null until
     * onSuccess, which is why the select-all branch returns early while it is null.
     */
    private List<PoolListBean.ReValueBean.MemberInfosBean> list;
    private PoolFragmentPresenter mPoolFragmentPresenter;
    /**
     * Holds the names of checked members whose memberProjectType is 0; setAllChextBox rebuilds it
     * from scratch, and the confirm branch reads it.
     */
    private List<CheckMemberBean> selectList = new ArrayList<>();
    /**
     * Base added to every count shown at the bottom; it starts at 0 and this class never assigns
     * it, so the shown counts equal selectList.size().
     */
    private int allCheckNumber = 0;
    private String memberNameS;
    /**
     * Flipped by each select-all tap and recomputed by OnCheckBoxItemClick, so the next select-all
     * tap always goes the opposite way from the box's current look.
     */
    private int IS_Check_Type = 1;//1：未全选 2：已全选
    private String project_id;
    private String expertId;
    private Dialog logingDialog;
    private OptionsPickerView pvOptions1;
    /**
     * Role choices for the picker, filled by showZsDialog; once it is non-empty, later taps reuse
     * it without another request.
     */
    private ArrayList<JsBean> cardItem = new ArrayList<>();
    /**
     * Index last picked in the role picker, passed back as the default selection each time the
     * picker is rebuilt.
     */
    private int selectPosition = 0;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_specialis_member2;
    }

    @Override
    public void initView() {
        project_id = PreferencesUtils.getSharePreStr(FqrListActivity.this, "project_Id");

        String title = null;
        // Extras are read inside a try block; a failure only logs the trace and leaves the fields
        // null, so the screen still opens.
        try {
            province = getIntent().getStringExtra("province");
            title = getIntent().getStringExtra("title");
            expertId = getIntent().getStringExtra("expertId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Registers with the application under addActivity_3; the confirm branch later calls
        // exit_3 on the same application instance.
        MyApplication.getInstance().addActivity_3(FqrListActivity.this);
        // The loading state stays until onSuccess or onError replaces it.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        tvMiddle.setText(title);
        team_member_recyclerView.setLayoutManager(new LinearLayoutManager(FqrListActivity.this, LinearLayoutManager.VERTICAL, false));
        // The presenter reports back through this activity's onSuccess and onError, and
        // requestData depends on it having been built here.
        mPoolFragmentPresenter = new PoolFragmentPresenter(FqrListActivity.this, FqrListActivity.this);
        ll_zs.setVisibility(View.GONE);
    }

    @Override
    public void requestData() {
        // Sends expertId and province from the intent together with fixed literal arguments; the
        // reply arrives in onSuccess or onError.
        mPoolFragmentPresenter.requestListPool(expertId, "", "1", "1999", "", province, "1");
    }

    @OnClick({R.id.iv_left, R.id.scb, R.id.tv_commint_number, R.id.ll_zs})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scb:
                // Select-all taps before the list has loaded are ignored, because setAllChextBox
                // iterates list.
                if (adapter == null || list == null) {
                    break;
                }
                // The adapter receives the state before it flips: 1 is passed when checking
                // everything and 2 when clearing, then the stored state changes and setAllChextBox
                // recounts from the list flags.
                if (1 == IS_Check_Type) {
                    mAllCheckBox.setChecked(true, true);
                    adapter.setCheckAllBox(IS_Check_Type);

                    IS_Check_Type = 2;
                } else {
                    mAllCheckBox.setChecked(false, true);
                    adapter.setCheckAllBox(IS_Check_Type);
                    IS_Check_Type = 1;
                }
                setAllChextBox();
                break;
            case R.id.ll_zs:
                // The first tap fetches the roles and opens the picker from the success callback;
                // later taps open the picker straight from the cached cardItem.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }

                break;

            case R.id.tv_commint_number:
                String names = "";
                // Each name gets a trailing comma, and substring drops the last one, so A and B
                // give "A,B," and then "A,B". With nothing selected, a toast is shown and nothing
                // is stored.
                if (selectList.size() > 0) {
                    for (int i = 0; i < selectList.size(); i++) {
                        names += selectList.get(i).memberName + ",";
                    }
                    memberNameS = names.substring(0, names.length() - 1);
                    PreferencesUtils.putSharePre(FqrListActivity.this, "memberNameS", memberNameS);
                    MyApplication.getInstance().exit_3();
                } else {
                    ToastUtils.showTextToast(FqrListActivity.this, "请选择成员");
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void showZsDialog() {
        JsPresenter jsPresenter = new JsPresenter(FqrListActivity.this, new JsModle() {
            @Override
            public void onCallSuccess(JsBeanList mPoolBean) {
                // Each role in the response becomes one JsBean appended to cardItem, then the
                // picker opens over the full list.
                for (int i = 0; i < mPoolBean.re_value.roleList.size(); i++) {
                    cardItem.add(new JsBean(mPoolBean.re_value.roleList.get(i)));
                }
                setZSData();
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        jsPresenter.requestCallAndSMS();
    }

    private void setZSData() {
        // Builds a new one-column picker on every call; its callback records the chosen index for
        // the next build and shows the chosen role's name in tv_zs.
        pvOptions1 = new OptionsPickerBuilder(FqrListActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectPosition = options1;

                tv_zs.setText(cardItem.get(options1).name);
            }
        }).setTitleText("角色选择")//标题
                .setTitleSize(14)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.gray_bg))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(14)
                .setSelectOptions(selectPosition)//设置默认选中项
                .build();

        pvOptions1.setPicker(cardItem);//一级选择器

        pvOptions1.show();
    }

    private void requestAddMemberData(String addPhoneNums) {
        //添加成员
        logingDialog = DialogUtils.createLogingDialog(FqrListActivity.this);
        logingDialog.show();
        FQAddMemberPresenter presenter = new FQAddMemberPresenter(FqrListActivity.this, new FQAddMemberModle() {
            @Override
            public void onAddMemberSuccess(FQ_Bean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    MyApplication.getInstance().clearn();
                    List<FQ_Bean.ReValueBean.MemberListBean> memberList = mPoolBean.re_value.memberList;
                    PreferencesUtils.putSharePre(FqrListActivity.this, "project_Id", mPoolBean.re_value.projectId);
                    MyApplication.getInstance().addFQ_Data(memberList);


                    MyApplication.getInstance().exit_2();
                } else {
                    ToastUtils.showTextToast(FqrListActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onAddMemberError(String mMassage) {
                ToastUtils.showTextToast(FqrListActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });

        presenter.requestAddMember(project_id, addPhoneNums, "", tv_zs.getText().toString().trim());
    }

    //统计已选中的成员并更新底部UI
    private void setAllChextBox() {
        // Clearing first means repeated calls never duplicate names; only checked entries with
        // memberProjectType 0 are counted. Example: five members, three checked of type 0 and one
        // checked of another type, give 3 names and "确定(3/5)".
        selectList.clear();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isCheakFlag) {
                if (list.get(i).memberProjectType == 0) {
                    CheckMemberBean selectBean = new CheckMemberBean();
                    selectBean.memberName = list.get(i).memberName;
                    selectList.add(selectBean);
                }
            }
        }
        int allNumber = allCheckNumber + selectList.size();
        tv_select_number.setText("已选择：" + allNumber + "人");
        tv_commint_number.setText("确定(" + allNumber + "/" + list.size() + ")");
    }

    //设置底部UI
    private void setBootomUI() {
        // Sets the bottom labels from the base count over the full list size, e.g. "确定(0/5)" for
        // five members, before anything has been counted.
        tv_select_number.setText("已选择：" + allCheckNumber + "人");
        tv_commint_number.setText("确定(" + allCheckNumber + "/" + list.size() + ")");
    }

    @Override
    public void onSuccess(PoolListBean mPoolBean) {
        // Any re_code other than "0" leaves the screen loading with no adapter; an empty
        // memberInfos shows the empty state with the reload button hidden.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.memberInfos.size() > 0) {
                list = mPoolBean.re_value.memberInfos;
                setBootomUI();
                // The adapter gets the same list object and this activity as its item-click
                // listener, so its taps arrive in OnCheckBoxItemClick.
                adapter = new FQSpecialisMemberAdapter(FqrListActivity.this, list, FqrListActivity.this);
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
        // Shows the error state; the reload button sets loading again and reruns requestData, so a
        // retry goes through the same onSuccess and onError path.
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

    //点击添加成员选择按钮
    @Override
    public void OnCheckBoxItemClick(int position) {
        // Scans type-0 members: the first unchecked one clears the select-all box, sets state 1
        // and stops the loop; if all of them are checked, the box ends checked with state 2. With
        // no type-0 members, neither branch runs and the state is kept.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).memberProjectType == 0) {
                if (!list.get(i).isCheakFlag) {
                    mAllCheckBox.setChecked(false);
                    IS_Check_Type = 1;
                    break;
                } else {
                    mAllCheckBox.setChecked(true);
                    IS_Check_Type = 2;
                }
            }
        }
        // Redraws every row, then recounts the selection and the bottom labels.
        adapter.notifyDataSetChanged();
        setAllChextBox();
    }
}
