/*
 * Shows the detail screen of one project, chosen by the "projectId" intent extra, and lets the
 * current user, named by the "PHONE" preference, act on it. initView wires the lists, input
 * listeners and a broadcast receiver, then starts side requests for milestones, the six customer
 * texts and support coordination. The main details come back through the ProjectDetailsModle
 * callbacks onSuccess and onError, which keep the returned bean and fill the header through setUI.
 * Several actions compare phoneNum with initiatorPhoneS, which only setUI assigns, so
 * initiator-only options depend on a finished load. Child screens report back through
 * onActivityResult codes 1 and 6 or through broadcasts, and each path starts a narrower reload;
 * setSelect adds the four tab fragments lazily and switches between them.
 */
package com.caltelio.view.front_line_support.activity;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.CommentAdapter;
import com.caltelio.adapter.FXAdapter;
import com.caltelio.adapter.TeamAdapter;
import com.caltelio.adapter.TextAdapter;
import com.caltelio.adapter.XmAdapter;
import com.caltelio.adapter.ZcThreeAdapter;
import com.caltelio.bean.BraceCoordListBean;
import com.caltelio.bean.Comment_List_Bean;
import com.caltelio.bean.DfBean;
import com.caltelio.bean.FxBean;
import com.caltelio.bean.KhThreeBean;
import com.caltelio.bean.KhtypeBean;
import com.caltelio.bean.LandMarkListBean;
import com.caltelio.bean.ProjectDetailsBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CommentModle;
import com.caltelio.model.Comment_List_Modle;
import com.caltelio.model.DfModle;
import com.caltelio.model.FXModle;
import com.caltelio.model.FollowModle;
import com.caltelio.model.KhThreeModle;
import com.caltelio.model.LandMarkListModle;
import com.caltelio.model.LikeModle;
import com.caltelio.model.ProjectDetailsModle;
import com.caltelio.model.ZC_Modle;
import com.caltelio.presenter.CommentPresenter;
import com.caltelio.presenter.Comment_List_Presenter;
import com.caltelio.presenter.DfPresenter;
import com.caltelio.presenter.FXPresenter;
import com.caltelio.presenter.FollowPresenter;
import com.caltelio.presenter.KhThreePresenter;
import com.caltelio.presenter.LandMarkListPresenter;
import com.caltelio.presenter.LikePresenter;
import com.caltelio.presenter.ProjectDetailsPresenter;
import com.caltelio.presenter.ZC_Presenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.utils.SoftKeyBoardListener;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.AlterProjectActivity;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.BjActivity;
import com.caltelio.view.activity.BraceCoordinateListActivity;
import com.caltelio.view.activity.CkgdActivity;
import com.caltelio.view.activity.CommentActivity;
import com.caltelio.view.activity.FeedBackActivity;
import com.caltelio.view.activity.LandMarkActivity;
import com.caltelio.view.activity.LauchLandMarkActivity;
import com.caltelio.view.activity.LogListActivity;
import com.caltelio.view.activity.NextBraceActivity;
import com.caltelio.view.activity.SharePeopleActivity;
import com.caltelio.view.activity.TBjActivity;
import com.caltelio.view.activity.TeamListActivity;
import com.caltelio.view.fragment.Dz_Fragment;
import com.caltelio.view.fragment.Fk_Fragment;
import com.caltelio.view.fragment.Fx_Fragment;
import com.caltelio.view.fragment.Pl_Fragment;
import com.caltelio.view.pop.MenuItem;
import com.caltelio.view.pop.TopRightMenu;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

/**
 * @类名描述： 项目详情页
 */

public class ProjectDetailsActivity extends BaseActivity implements ProjectDetailsModle {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    /**
     * tv_fs and tv_title_pf both show the same totalScore with a suffix appended in setUI.
     */
    @BindView(R.id.tv_fs)
    TextView tv_fs;
    /**
     * Holds the project name, which is read back and trimmed as the "projectName" extra for
     * several child screens.
     */
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * setUI fills this with the initiator's name, not a time; its text becomes the "infos_left"
     * and "fqr" extras.
     */
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    /**
     * setUI fills this with the creation time; its text becomes the "infos_right" extra for the
     * log screens.
     */
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.tv_old_time)
    TextView tv_old_time;
    @BindView(R.id.tv_new_time)
    TextView tv_new_time;
    @BindView(R.id.tv_city)
    TextView tv_city;
    /**
     * tv_commentCount, tv_fk, tv_dz and tv_fx are the four tab labels; setUI writes a count into
     * each and setCorlorSelect recolours them.
     */
    @BindView(R.id.tv_commentCount)
    TextView tv_commentCount;
    @BindView(R.id.tv_fk)
    TextView tv_fk;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_fx)
    TextView tv_fx;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    /**
     * Holds likeCount from the last details load; the like toggle derives the bottom bar count
     * from this text rather than from the bean.
     */
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.mAppbar)
    AppBarLayout mAppbar;
    @BindView(R.id.tv_title_pf)
    TextView tv_title_pf;
    @BindView(R.id.tv_fx_number)
    TextView tv_fx_number;
    /**
     * ll_one, ll_two, ll_three and ll_b_one, ll_b_two, ll_b_three each wrap one of the six
     * customer text sections and are hidden when that text is empty.
     */
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    @BindView(R.id.ll_b_one)
    LinearLayout ll_b_one;
    @BindView(R.id.ll_b_two)
    LinearLayout ll_b_two;
    @BindView(R.id.ll_b_three)
    LinearLayout ll_b_three;
    @BindView(R.id.tv_painText)
    TextView tv_painText;
    @BindView(R.id.tv_demandText)
    TextView tv_demandText;
    @BindView(R.id.tv_sebsitiveText)
    TextView tv_sebsitiveText;
    @BindView(R.id.tv_viewProjectText)
    TextView tv_viewProjectText;
    @BindView(R.id.tv_viewPathText)
    TextView tv_viewPathText;
    @BindView(R.id.tv_viewKeyPersonText)
    TextView tv_viewKeyPersonText;
    @BindView(R.id.head_recyclerView)
    RecyclerView head_recyclerView;
    /**
     * Bottom bar entries for follow and like; ll_dz and ll_fk are also hidden in initView when the
     * "isAdb" preference is "0".
     */
    @BindView(R.id.ll_bootom_gz)
    LinearLayout ll_bootom_gz;
    @BindView(R.id.ll_bootom_dz)
    LinearLayout ll_bootom_dz;
    @BindView(R.id.ll_pl)
    LinearLayout ll_pl;
    @BindView(R.id.ll_pf)
    LinearLayout ll_pf;
    @BindView(R.id.ll_fk)
    LinearLayout ll_fk;
    @BindView(R.id.ll_gz)
    LinearLayout ll_gz;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    /**
     * Comment bar that onSuccess hides when the details response carries a non-zero code or no
     * value.
     */
    @BindView(R.id.ll_bootom_commint)
    LinearLayout ll_bootom_commint;
    @BindView(R.id.good)
    ImageView mGoods;
    @BindView(R.id.tv_bj_st)
    TextView tv_bj_st;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.tv_ckgd)
    TextView tv_ckgd;
    @BindView(R.id.rl_tab_pl)
    RelativeLayout rl_tab_pl;
    @BindView(R.id.rl_tab_fk)
    RelativeLayout rl_tab_fk;
    @BindView(R.id.rl_tab_dz)
    RelativeLayout rl_tab_dz;
    @BindView(R.id.rl_tab_fx)
    RelativeLayout rl_tab_fx;
    /**
     * Send button, visible only while the soft keyboard is up; its colours follow whether the
     * comment box has non-blank text.
     */
    @BindView(R.id.tv_send)
    TextView tv_send;
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.iv_bootom_gz)
    ImageView iv_bootom_gz;
    @BindView(R.id.iv_bootom_good)
    ImageView iv_bootom_good;
    @BindView(R.id.tv_look_gd)
    TextView tv_look_gd;
    @BindView(R.id.tv_look_xm)
    TextView tv_look_xm;
    @BindView(R.id.tv_look_lcb)
    TextView tv_look_lcb;
    /**
     * Placeholder labels for the log, milestone, support and comment lists, shown when the
     * matching list comes back empty.
     */
    @BindView(R.id.tv_not_rz)
    TextView tv_not_rz;
    @BindView(R.id.tv_not_xm)
    TextView tv_not_xm;
    @BindView(R.id.tv_not_lcb)
    TextView tv_not_lcb;
    @BindView(R.id.tv_not_pl)
    TextView tv_not_pl;
    /**
     * Built in initView with this activity as both context and ProjectDetailsModle callback, so
     * its results arrive in onSuccess and onError.
     */
    private ProjectDetailsPresenter mProjectDetailsPresenter;
    /**
     * Read once from the intent in initView and passed unchanged to every request, fragment and
     * child screen.
     */
    private String projectId;
    @BindView(R.id.team_RecyclerView)
    RecyclerView team_RecyclerView;
    //日志
    @BindView(R.id.textRecyclerView)
    RecyclerView textRecyclerView;
    //分享
    @BindView(R.id.fx_recyclerView)
    RecyclerView fx_recyclerView;
    //评论
    @BindView(R.id.suggestRecyclerView)
    RecyclerView suggestRecyclerView;
    private CommentAdapter commentAdapter;
    private String isMember;    //是否是项目成员 0不是，1是

    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    private String isSupport;
    /**
     * Kept in a field so the click listener created inside showBootomRightDialog can dismiss the
     * same dialog.
     */
    private Dialog rightbootomDialog;
    /**
     * After a load, p_bean and beanInfos point at the same re_value and likeInfo at its likeInfo
     * member; the follow and like toggles change these objects in place so the next tap sees the
     * new state without a reload.
     */
    private ProjectDetailsBean.ReValueBean p_bean;
    /**
     * Current user's phone from the "PHONE" preference; sent with requests and compared with
     * initiatorPhoneS to gate initiator-only actions.
     */
    private String phoneNum;
    /**
     * Assigned only in setUI from the loaded project, so it stays null until the first successful
     * details response.
     */
    private String initiatorPhoneS;
    private ProjectDetailsBean.ReValueBean.LikeInfoBean likeInfo;
    @BindView(R.id.ll_bootom)
    LinearLayout ll_bootom;
    //项目
    @BindView(R.id.xm_RecyclerView)
    RecyclerView xm_RecyclerView;
    //项目_end

    //里程碑
    @BindView(R.id.lcb_RecyclerView)
    RecyclerView lcb_RecyclerView;
    //里程碑_end
    @BindView(R.id.rl_team)
    RelativeLayout rl_team;
    private List<Comment_List_Bean.ReValueBean.CommentListBean> commentList;
    @BindView(R.id.tv_bootom_number)
    TextView tv_bootom_number;
    /**
     * The four tab fragments, created on first selection by setSelect and looked up again by the
     * tags "0" to "3".
     */
    private Fragment mPlFragment, mFkFragment, mDzFragment, mFxFragment;
    /**
     * view1 to view4 are the underline markers under the four tabs; setCorlorSelect makes exactly
     * one visible.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    /**
     * Never changed from 1, so the milestone and comment list requests always ask for the first
     * page.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * isLike and isFollow are copies taken at load time that setUI uses to pick icons; the toggle
     * callbacks read likeInfo.isLike and p_bean.isFollow instead.
     */
    private int isLike;
    private int isFollow;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Loading dialog shown while a comment is being sent; both comment callbacks dismiss it.
     */
    private Dialog logingDialog;
    /**
     * Collects the six customer texts from requestKhThreeData and is handed as the "KhtypeBean"
     * extra to BjActivity or TBjActivity.
     */
    private KhtypeBean khtypeBean;
    /**
     * Set in onSuccess after setUI and passed to CkgdActivity, so it is null if that screen is
     * opened before the first load.
     */
    private ProjectDetailsBean.ReValueBean beanInfos;

    /**
     * Supplies the layout resource for this screen; the view bindings above refer to ids in it.
     */
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_project_details;
    }

    /**
     * Prepares views and listeners and starts the side requests; the main details request goes
     * through requestData rather than being called here.
     */
    @Override
    public void initView() {
        // When "isAdb" is "0" the feedback and like entries and the menu text are hidden, but
        // onSuccess later sets tvRight's visibility again from membership.
        String isAdb = PreferencesUtils.getSharePreStr(this, "isAdb");
        if ("0".equals(isAdb)) {
            ll_fk.setVisibility(View.GONE);
            ll_dz.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        // Registered for four actions here and unregistered in onDestroy; the two calls must stay
        // paired or the receiver leaks or unregistering throws.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.SHARE);
        intentFilter.addAction(BroadcasUtils.XM);
        intentFilter.addAction(BroadcasUtils.ALTER_PROJECT_DETAILS);
        intentFilter.addAction(BroadcasUtils.PROJECT_DETAILS);
        registerReceiver(broadcastReceiver, intentFilter);


        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        // The screen stays in the loading state until onSuccess switches it to SUCCESS or onError
        // to NO_NETWORK.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        projectId = getIntent().getStringExtra("projectId");
        tvModdle.setText("项目详情");
        tvRight.setText("更多");
        // Log, milestone and support lists scroll vertically, while the share, team and head
        // strips lay out horizontally.
        textRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xm_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fx_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lcb_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        team_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        head_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mProjectDetailsPresenter = new ProjectDetailsPresenter(this, this);
        //关闭列表自身的嵌套滚动
        textRecyclerView.setNestedScrollingEnabled(false);
        // Turning off nested scrolling keeps these inner lists from taking scroll gestures away
        // from the page that contains them.
        xm_RecyclerView.setNestedScrollingEnabled(false);
        lcb_RecyclerView.setNestedScrollingEnabled(false);
        team_RecyclerView.setNestedScrollingEnabled(false);
        // Listeners are attached before any request so the send button and bottom bar react from
        // the first keystroke.
        initEd_Listener();
        //进入显示项目信息
        requestXmData();
        // Opens the comment tab by default, which also creates the first fragment and highlights
        // its label.
        setSelect(0);
        requestKhThreeData();
        // The callback of requestKhThreeData writes its six texts into this bean, which the edit
        // screens later receive.
        khtypeBean = new KhtypeBean();
        requestZCxtData();
    }

    /**
     * 支撑协调
     */
    private void requestZCxtData() {
        // Loads the support coordination list into lcb_RecyclerView, swapping between the list and
        // its placeholder.
        ZC_Presenter zc_presenter = new ZC_Presenter(this, new ZC_Modle() {
            @Override
            public void onCallSuccess(BraceCoordListBean mPoolBean) {
                // Only re_code "0" is handled; any other code leaves the list and placeholder as
                // they were.
                if (("0").equals(mPoolBean.re_code)) {
                    List<BraceCoordListBean.ReValueBean.RetSupListBean> retSupList = mPoolBean.re_value.retSupList;
                    // A non-empty list gets a fresh ZcThreeAdapter and hides the placeholder; an
                    // empty one only shows the placeholder and keeps any older adapter.
                    if (retSupList.size() > 0) {
                        ZcThreeAdapter textAdapter = new ZcThreeAdapter(ProjectDetailsActivity.this, retSupList);
                        lcb_RecyclerView.setAdapter(textAdapter);
                        tv_not_lcb.setVisibility(View.GONE);
                    } else {
                        tv_not_lcb.setVisibility(View.VISIBLE);
                    }
                }

            }

            // Failures are ignored, so the section keeps whatever it showed before.
            @Override
            public void onCallError(String mMassage) {

            }
        });
        // Sends the user, the project and the fixed values "1" and "3" as they stand.
        zc_presenter.requestCallAndSMS(phoneNum, projectId, "1", "3");
    }

    /**
     * Loads the six customer text sections; called from initView and again when an edit screen
     * returns result code 6.
     */
    private void requestKhThreeData() {

        KhThreePresenter khThreePresenter = new KhThreePresenter(this, new KhThreeModle() {
            @Override
            public void onCallSuccess(KhThreeBean mPoolBean) {
                // Each of the six sections follows the same pattern: non-empty text is shown and
                // its wrapper made visible, otherwise the wrapper is hidden.
                if (!TextUtils.isEmpty(mPoolBean.re_value.painText)) {
                    tv_painText.setText(mPoolBean.re_value.painText);
                    ll_one.setVisibility(View.VISIBLE);
                } else {
                    ll_one.setVisibility(View.GONE);
                }
                // The text is copied into khtypeBean even when empty, so the edit screens always
                // receive all six fields as last loaded.
                khtypeBean.one = mPoolBean.re_value.painText;
                if (!TextUtils.isEmpty(mPoolBean.re_value.demandText)) {
                    tv_demandText.setText(mPoolBean.re_value.demandText);
                    ll_two.setVisibility(View.VISIBLE);
                } else {
                    ll_two.setVisibility(View.GONE);
                }
                khtypeBean.two = mPoolBean.re_value.demandText;
                if (!TextUtils.isEmpty(mPoolBean.re_value.sebsitiveText)) {
                    tv_sebsitiveText.setText(mPoolBean.re_value.sebsitiveText);
                    ll_three.setVisibility(View.VISIBLE);
                } else {
                    ll_three.setVisibility(View.GONE);
                }
                khtypeBean.three = mPoolBean.re_value.sebsitiveText;
                if (!TextUtils.isEmpty(mPoolBean.re_value.viewProjectText)) {
                    tv_viewProjectText.setText(mPoolBean.re_value.viewProjectText);
                    ll_b_one.setVisibility(View.VISIBLE);
                } else {
                    ll_b_one.setVisibility(View.GONE);
                }
                khtypeBean.b_one = mPoolBean.re_value.viewProjectText;
                if (!TextUtils.isEmpty(mPoolBean.re_value.viewPathText)) {
                    tv_viewPathText.setText(mPoolBean.re_value.viewPathText);
                    ll_b_two.setVisibility(View.VISIBLE);
                } else {
                    ll_b_two.setVisibility(View.GONE);
                }
                khtypeBean.b_two = mPoolBean.re_value.viewPathText;
                if (!TextUtils.isEmpty(mPoolBean.re_value.viewKeyPersonText)) {
                    tv_viewKeyPersonText.setText(mPoolBean.re_value.viewKeyPersonText);
                    ll_b_three.setVisibility(View.VISIBLE);
                } else {
                    ll_b_three.setVisibility(View.GONE);
                }
                khtypeBean.b_three = mPoolBean.re_value.viewKeyPersonText;
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        // Only the project id is sent, so the texts are the same for every user.
        khThreePresenter.requestCallAndSMS(projectId);
    }


    /**
     * Reloads the share strip and count; only the SHARE broadcast triggers it.
     */
    private void requestFX_Data() {
        FXPresenter fxPresenter = new FXPresenter(this, new FXModle() {
            @Override
            public void onCallSuccess(FxBean mPoolBean) {
                // Updates only when the code is "0" and the share list is non-empty; an empty list
                // leaves the old count and adapter in place.
                if (("0").equals(mPoolBean.re_code) && mPoolBean.re_value.shareList.size() > 0) {
                    tv_fx_number.setText(mPoolBean.re_value.shareCount + "");
                    List<FxBean.ReValueBean.ShareListBean> shareList = mPoolBean.re_value.shareList;
                    FXAdapter fxAdapter = new FXAdapter(ProjectDetailsActivity.this, shareList);
                    fx_recyclerView.setAdapter(fxAdapter);
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        fxPresenter.requestCallAndSMS(projectId);
    }

    //广播
    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(BroadcasUtils.SHARE)) {
                requestFX_Data();
            } else if (intent.getAction().equals(BroadcasUtils.XM)) {
                requestXmData();
            } else if (intent.getAction().equals(BroadcasUtils.ALTER_PROJECT_DETAILS)) {
                requestData();
            } else if (intent.getAction().equals(BroadcasUtils.PROJECT_DETAILS)) {
                requestData();
            }
        }
    };

    /**
     * Loads the milestone list; called from initView and when the XM broadcast arrives.
     */
    private void requestXmData() {
        LandMarkListPresenter presenter = new LandMarkListPresenter(this, new LandMarkListModle() {

            @Override
            public void onCallSuccess(LandMarkListBean mPoolBean) {
                // Same shape as the support list: code "0" with items sets a new XmAdapter, code
                // "0" with none shows tv_not_xm.
                if ("0".equals(mPoolBean.re_code)) {
                    List<LandMarkListBean.ReValueBean.MilestoneListBean> milestoneList = mPoolBean.re_value.milestoneList;
                    if (milestoneList.size() > 0) {
                        XmAdapter textAdapter = new XmAdapter(ProjectDetailsActivity.this, milestoneList);
                        xm_RecyclerView.setAdapter(textAdapter);
                        tv_not_xm.setVisibility(View.GONE);
                    } else {
                        tv_not_xm.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        // pageNo is always 1 here, so the request sends "1" and the fixed value "3".
        presenter.requestCallAndSMS(phoneNum, projectId, pageNo + "", "3");
    }

    /**
     * Sets up the comment input so the send button replaces the bottom bar while typing and
     * reflects whether there is text to send.
     */
    private void initEd_Listener() {
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

                // While the keyboard is shown the bottom action bar is hidden and the send button
                // takes its place; keyBoardHide restores the reverse.
                tv_send.setVisibility(View.VISIBLE);
                ll_bootom.setVisibility(View.GONE);
            }

            @Override
            public void keyBoardHide(int height) {
                ll_bootom.setVisibility(View.VISIBLE);
                tv_send.setVisibility(View.GONE);
            }
        });
        et_comment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed text decides the look, so whitespace alone keeps the grey disabled
                // style, which matches the blank check in the tv_send click.
                if (s.toString().trim().length() > 0) {
                    tv_send.setBackground(getResources().getDrawable(R.color.project_3296fa));
                    tv_send.setTextColor(getResources().getColor(R.color.white));
                } else {
                    tv_send.setBackground(getResources().getDrawable(R.color.gray_bg));
                    tv_send.setTextColor(getResources().getColor(R.color.rz_text_desc));
                }
            }
        });
    }

    /**
     * Loads the main details into onSuccess or onError; reused by two broadcasts, the reload
     * button and result code 1 from child screens.
     */
    @Override
    public void requestData() {
        mProjectDetailsPresenter.requestProjectDetails(projectId, "", "", phoneNum);
    }


    /**
     * Dispatches every bound click by view id; most branches only open a child screen with the
     * project id and values read from the header.
     */
    @OnClick({R.id.iv_left, R.id.tv_send, R.id.tv_ckgd, R.id.tv_bj, R.id.tv_bj_st, R.id.tv_look_gd, R.id.tv_look_xm, R.id.tv_look_lcb,
            R.id.tv_right, R.id.ll_dz, R.id.ll_pf,
            R.id.ll_pl, R.id.ll_fk, R.id.ll_gz, R.id.rl_tab_pl, R.id.rl_tab_fk, R.id.rl_tab_dz, R.id.rl_tab_fx, R.id.rl_team})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            //发送评论
            case R.id.tv_send:
                // Blank input shows a prompt instead of sending, so requestCommentData never gets
                // empty text from this path.
                if ("".equals(et_comment.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入评论内容");
                } else {
                    requestCommentData();
                }
                break;
            case R.id.tv_ckgd:
                // Passes the whole loaded bean; before the first successful load this extra is
                // null.
                Intent intent8 = new Intent(this, CkgdActivity.class);
                intent8.putExtra("beanInfos", beanInfos);
                startActivity(intent8);
                break;
            case R.id.tv_bj:
                // The initiator opens BjActivity in mode "1" for result code 6, which reloads the
                // customer texts; anyone else opens TBjActivity with only the texts and no result.
                if (phoneNum.equals(initiatorPhoneS)) {
                    Intent intent7 = new Intent(this, BjActivity.class);
                    intent7.putExtra("type", "1");
                    intent7.putExtra("projectId", projectId);
                    intent7.putExtra("KhtypeBean", khtypeBean);
                    startActivityForResult(intent7, 6);
                } else {
                    Intent intent7 = new Intent(this, TBjActivity.class);
                    intent7.putExtra("KhtypeBean", khtypeBean);
                    startActivity(intent7);
                }
                break;
            case R.id.tv_bj_st:
                // Same edit screen in mode "2"; non-initiators get a toast and nothing opens.
                if (phoneNum.equals(initiatorPhoneS)) {
                    Intent intent6 = new Intent(this, BjActivity.class);
                    intent6.putExtra("type", "2");
                    intent6.putExtra("projectId", projectId);
                    intent6.putExtra("KhtypeBean", khtypeBean);
                    startActivityForResult(intent6, 6);
                } else {
                    ToastUtils.showTextToast(this, "您不是项目发起人!无法编辑");
                }
                break;
            case R.id.tv_look_gd:
                // The log list gets the initiator phone and the title, initiator name and creation
                // time read back from the header views.
                Intent intet1 = new Intent(this, LogListActivity.class);
                intet1.putExtra("initiatorPhone", initiatorPhoneS);
                intet1.putExtra("projectName", tv_title.getText().toString().trim());
                intet1.putExtra("infos_left", tv_title_time.getText().toString().trim());
                intet1.putExtra("infos_right", tv_title_time1.getText().toString().trim());
                intet1.putExtra("projectId", projectId);
                startActivity(intet1);
                break;
            //项目
            case R.id.tv_look_xm:
                // Opens the milestone list with the initiator phone so that screen can apply its
                // own checks.
                intent = new Intent(this, LandMarkActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("initiatorPhoneS", initiatorPhoneS);
                intent.putExtra("projectName", tv_title.getText().toString().trim());
                startActivity(intent);
                break;
            //项目_end

            //里程碑
            case R.id.tv_look_lcb:
                // Opens the support coordination list with the same extras as the milestone
                // screen.
                Intent intet2 = new Intent(this, BraceCoordinateListActivity.class);
                intet2.putExtra("projectName", tv_title.getText().toString().trim());
                intet2.putExtra("initiatorPhoneS", initiatorPhoneS);
                intet2.putExtra("projectId", projectId);
                startActivity(intet2);
                break;
            case R.id.rl_team: //项目成员
                // Started for request code 1, so a result code of 1 from the team list reloads the
                // details.
                Intent team = new Intent(this, TeamListActivity.class);
                team.putExtra("projectId", projectId);
                team.putExtra("initiatorPhone", initiatorPhoneS);
                startActivityForResult(team, 1);
                break;
            // Each tab click calls setSelect with its index, which both swaps the fragment and
            // recolours the labels.
            case R.id.rl_tab_pl:
                setSelect(0);
                break;
            case R.id.rl_tab_fk:
                setSelect(1);
                break;
            case R.id.rl_tab_dz:
                setSelect(2);
                break;
            case R.id.rl_tab_fx:
                setSelect(3);
                break;
            case R.id.tv_right:
                showBootomRightDialog();
                break;
            //点赞
            case R.id.ll_dz:
                //点赞成功动画
                requestGoodsData(isLike);
                break;
            // Score entry: requestDfData fetches the score summary and shows it in a dialog.
            case R.id.ll_pf:
                //评分
                requestDfData();
                break;
            //评论
            case R.id.ll_pl:
                // Opens the full comment screen with only the project id; no result is expected.
                Intent intent1 = new Intent(this, CommentActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);
                break;
            //反馈
            case R.id.ll_fk:
                // Only isSupport "0" blocks feedback with a toast; every other value opens
                // FeedBackActivity.
                if ("0".equals(isSupport)) {
                    ToastUtils.showTextToast(this, "您不是支撑人");
                } else {
                    Intent intent5 = new Intent(this, FeedBackActivity.class);
                    intent5.putExtra("projectId", projectId);
                    startActivity(intent5);
                }
                break;
            case R.id.ll_gz:
                // Toggles following; the callback decides direction from p_bean.isFollow.
                requestFoolwData(isFollow);
                break;
            default:
                break;
        }
    }

    //评分接口
    private void requestDfData() {
        // Fetches the project's score and shows a dialog with the total and its details; failures
        // show nothing.
        DfPresenter dfPresenter = new DfPresenter(this, new DfModle() {
            @Override
            public void onCallSuccess(DfBean mPoolBean) {
                // For a totalScore of 85 the dialog title becomes "共计85分", followed by the
                // totalDetails list.
                Dialog dialog = DialogUtils.createPf(ProjectDetailsActivity.this, "共计" + mPoolBean.re_value.totalScore + "分", mPoolBean.re_value.totalDetails);
                dialog.show();
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        dfPresenter.requestCallAndSMS(projectId);
    }

    /**
     * Builds the "more" dialog; TYPE becomes "1" only for the initiator and is handed to
     * DialogUtils.createRightDialog with one listener for all its options.
     */
    private void showBootomRightDialog() {
        String TYPE = "";
        if (phoneNum.equals(initiatorPhoneS)) {
            TYPE = "1";
        }
        rightbootomDialog = DialogUtils.createRightDialog(this, TYPE, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    // Write-log entry: the initiator opens RecordDetailsActivity for code 1,
                    // others get a toast, and the dialog is dismissed in both cases.
                    case R.id.tv_title:
                        if (phoneNum.equals(initiatorPhoneS)) {
                            Intent intet1 = new Intent(ProjectDetailsActivity.this, com.caltelio.view.activity.RecordDetailsActivity.class);
                            intet1.putExtra("projectName", tv_title.getText().toString().trim());
                            intet1.putExtra("projectId", projectId);
                            intet1.putExtra("infos_left", tv_title_time.getText().toString().trim());
                            intet1.putExtra("infos_right", tv_title_time1.getText().toString().trim());
                            startActivityForResult(intet1, 1);
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法写日志");
                        }
                        rightbootomDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        rightbootomDialog.dismiss();
                        break;
                    // Milestone launch is initiator-only; on refusal the toast shows but the
                    // dialog stays open, as in the two cases below.
                    case R.id.tv_title1: //里程碑管理
                        if (phoneNum.equals(initiatorPhoneS)) {
                            Intent intent = new Intent(ProjectDetailsActivity.this, LauchLandMarkActivity.class);
                            intent.putExtra("projectId", projectId);
                            startActivityForResult(intent, 1);
                            rightbootomDialog.dismiss();
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法发起里程碑");
                        }
                        break;
                    case R.id.tv_title2: //支撑协调
                        if (phoneNum.equals(initiatorPhoneS)) {
                            Intent intent = new Intent(ProjectDetailsActivity.this, NextBraceActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("type", "1");
                            startActivityForResult(intent, 1);
                            rightbootomDialog.dismiss();
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法发起支撑协调");
                        }
                        break;
                    // Sharing is gated on membership rather than on being the initiator: only
                    // isMember "1" opens SharePeopleActivity.
                    case R.id.tv_title3: //分享
                        if ("1".equals(isMember)) {
                            Intent intent = new Intent(ProjectDetailsActivity.this, SharePeopleActivity.class);
                            intent.putExtra("projectId", projectId);
                            startActivity(intent);
                            rightbootomDialog.dismiss();
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目成员!无法分享");
                        }
                        break;
                    // Edit-project entry passes the initiator name from the header as "fqr" and
                    // waits for result code 1 to reload.
                    case R.id.tv_xgxm:
                        if (phoneNum.equals(initiatorPhoneS)) {
                            Intent intent = new Intent(ProjectDetailsActivity.this, AlterProjectActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("fqr", tv_title_time.getText().toString().trim());
                            startActivityForResult(intent, 1);
                            rightbootomDialog.dismiss();
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法修改项目");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        // The dialog is created anew on each call and replaces the reference kept in
        // rightbootomDialog.
        rightbootomDialog.show();
    }

    /**
     * 关注是否
     *
     * @param isFollow
     */
    private void requestFoolwData(int isFollow) {
        // On code "0" the callback flips p_bean.isFollow between 0 and 1 and updates the icon; the
        // isFollow argument is not consulted.
        FollowPresenter followPresenter = new FollowPresenter(this, new FollowModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {

                    // Following plays a "+1" animation over the icon and marks the bean followed;
                    // unfollowing swaps the icon back and shows a toast.
                    if (p_bean.isFollow == 0) {
                        GoodView mGoodView = new GoodView(ProjectDetailsActivity.this);
                        iv_bootom_gz.setImageResource(R.drawable.gz_select);
                        mGoodView.setTextInfo("+1", getResources().getColor(R.color.tele_blue), 14);
                        mGoodView.show(iv_bootom_gz);
                        p_bean.isFollow = 1;
                    } else if (p_bean.isFollow == 1) {
                        p_bean.isFollow = 0;
                        iv_bootom_gz.setImageResource(R.drawable.gz);
                        ToastUtil.showToast(ProjectDetailsActivity.this, "已取消关注");

                    }
                    // Announces the change with the PROJECT action, which this screen's receiver
                    // does not listen for, so it causes no reload here.
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PROJECT);
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onCallError(String mMassage) {
                // Network or request failure leaves the bean and icon unchanged and only shows a
                // toast.
                ToastUtils.showTextToast(ProjectDetailsActivity.this, "网络异常！请稍后重试");
            }
        });
        // Sends the project and the current user; the server result decides nothing beyond
        // success, since the direction comes from the local bean.
        followPresenter.requestLike(projectId, phoneNum);
    }


    //发送评论
    private void requestCommentData() {
        // Shows a loading dialog and hides the keyboard before sending the trimmed comment text.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);

        CommentPresenter commentPresenter = new CommentPresenter(this, new CommentModle() {

            @Override
            public void onCommentSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    // Clearing the text fires afterTextChanged, which turns the send button back
                    // to its grey style; the hint is then reset.
                    et_comment.setText("");
                    et_comment.setHint("小小鼓励，让团队更凝聚");
                    ToastUtils.showTextToast(ProjectDetailsActivity.this, "评论成功");
                } else {
                    ToastUtils.showTextToast(ProjectDetailsActivity.this, mPoolBean.re_msg);
                }
                // The dialog is dismissed on both success and server error so it never stays on
                // screen after a reply.
                logingDialog.dismiss();
            }

            @Override
            public void onCommentError(String mMassage) {
                ToastUtils.showTextToast(ProjectDetailsActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // The text is read again at send time, so it matches what the blank check in the click
        // handler saw.
        commentPresenter.requestComment(phoneNum, projectId, et_comment.getText().toString().trim());
    }

    //请求评论列表数据
    private void requestCommentListData() {
        // Loads up to 500 comments of page 1 into commentAdapter, toggling tv_not_pl for the empty
        // case.
        Comment_List_Presenter comment_list_presenter = new Comment_List_Presenter(this, new Comment_List_Modle() {


            @Override
            public void onCommentSuccess(Comment_List_Bean mPoolBean) {
                // With code "0", a non-empty list is stored and handed to the adapter; an empty
                // list only shows the placeholder.
                if ("0".equals(mPoolBean.re_code)) {
                    commentList = mPoolBean.re_value.commentList;
                    if (commentList.size() > 0) {
                        commentAdapter.setData(commentList);
                        tv_not_pl.setVisibility(View.GONE);
                    } else {
                        tv_not_pl.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onCommentError(String mMassage) {

            }
        });
        comment_list_presenter.requestComment(projectId, pageNo + "", "500");
    }

    /**
     * 显示右侧popUpwindow
     */
    private void showRightPop() {
        // Builds a drop-down menu of four fixed entries under tvRight; the click positions follow
        // the order of menuItems.
        TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "写日志"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "里程碑管理"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "支撑协调"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "分享"));
        mTopRightMenu
                .setHeight(0)
                .setWidth(0)
                .showIcon(true)     //显示菜单图标
                .dimBackground(true)           //背景变暗
                .needAnimationStyle(true)   //显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)  //设置动画
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        Intent intet1;
                        // Position 0 writes a log and is initiator-only; 1 opens milestones, 2
                        // support coordination and 3 sharing without any membership check.
                        switch (position) {
                            case 0:
                                if (phoneNum.equals(initiatorPhoneS)) {
                                    intet1 = new Intent(ProjectDetailsActivity.this, com.caltelio.view.activity.RecordDetailsActivity.class);
                                    intet1.putExtra("projectName", tv_title.getText().toString().trim());
                                    intet1.putExtra("projectId", projectId);
                                    intet1.putExtra("infos_left", tv_title_time.getText().toString().trim());
                                    intet1.putExtra("infos_right", tv_title_time1.getText().toString().trim());
                                    startActivityForResult(intet1, 1);
                                } else {
                                    ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法写日志");
                                }
                                break;
                            case 1:
                                //里程碑（项目）
                                Intent intent1 = new Intent(ProjectDetailsActivity.this, LandMarkActivity.class);
                                intent1.putExtra("projectId", projectId);
                                intent1.putExtra("initiatorPhoneS", initiatorPhoneS);
                                intent1.putExtra("projectName", tv_title.getText().toString().trim());
                                startActivity(intent1);
                                break;
                            case 2: //进入支撑协调
                                Intent intent = new Intent(ProjectDetailsActivity.this, BraceCoordinateListActivity.class);
                                intent.putExtra("projectName", tv_title.getText().toString().trim());
                                intent.putExtra("initiatorPhoneS", initiatorPhoneS);
                                intent.putExtra("projectId", projectId);
                                startActivity(intent);
                                break;
                            case 3:
                                Intent intent2 = new Intent(ProjectDetailsActivity.this, SharePeopleActivity.class);
                                intent2.putExtra("projectId", projectId);
                                startActivity(intent2);
                                break;
                            default:
                                break;
                        }
                    }
                })
                .showAsDropDown(tvRight, -120, 5);
    }

    //---------------------------点赞-------------------------------------------------
    private void requestGoodsData(int isLike) {
        // On code "0" flips likeInfo.isLike between 0 and 1, swaps the icon and sets the bottom
        // count from tv_number; the isLike argument is not consulted.
        LikePresenter mLikePresenter = new LikePresenter(this, new LikeModle() {

            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {

                    // Liking adds one to the loaded count: with likeCount 4, tv_number reads "4"
                    // and the bottom count becomes "5".
                    if (likeInfo.isLike == 0) {
                        GoodView mGoodView = new GoodView(ProjectDetailsActivity.this);
                        iv_bootom_good.setImageResource(R.drawable.dz_select_icon);
                        mGoodView.setTextInfo("+1", getResources().getColor(R.color.tele_blue), 14);
                        mGoodView.show(iv_bootom_good);
                        tv_bootom_number.setText((Integer.parseInt(tv_number.getText().toString().trim()) + 1) + "");
                        likeInfo.isLike = 1;
                    } else if (likeInfo.isLike == 1) {
                        // Unliking subtracts one from the loaded count, so "5" becomes "4"; a
                        // loaded count of 0 returns early, which also skips the broadcast below.
                        likeInfo.isLike = 0;
                        iv_bootom_good.setImageResource(R.drawable.dz_icon);
                        ToastUtil.showToast(ProjectDetailsActivity.this, "已取消点赞");
                        int count = Integer.parseInt(tv_number.getText().toString().trim());
                        if (count == 0) {
                            return;
                        }
                        tv_bootom_number.setText((Integer.parseInt(tv_number.getText().toString().toLowerCase()) - 1) + "");
                    }

                    // Sends the PROJECT action after a toggle; this receiver does not handle it.
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PROJECT);
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onCallError(String mMassage) {
                // On failure likeInfo and the icons keep their previous state.
                ToastUtils.showTextToast(ProjectDetailsActivity.this, "网络异常！请稍后重试");
            }
        });
        mLikePresenter.requestLike(projectId, phoneNum);
    }

    //---------------------------点赞-------------------------------------------------

    @Override
    public void onSuccess(ProjectDetailsBean mPoolBean) {
        // Decides the menu's visibility from isMember and initiatorPhoneS as left by the previous
        // setUI; on the first load isMember is still null, so the else branch shows it.
        if ("0".equals(isMember)) {
            if (phoneNum.equals(initiatorPhoneS)) {
                tvRight.setVisibility(View.VISIBLE);
            } else {
                tvRight.setVisibility(View.GONE);
            }
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        // Success requires both code "0" and a value; only then are the bean fields refreshed and
        // the UI filled.
        if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value != null) {
            isSupport = mPoolBean.re_value.isSupport;
            p_bean = mPoolBean.re_value;
            likeInfo = mPoolBean.re_value.likeInfo;
            isLike = mPoolBean.re_value.likeInfo.isLike;
            isFollow = mPoolBean.re_value.isFollow;
            // The loading layout switches to content before setUI writes the views.
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            setUI(mPoolBean);
            // beanInfos is assigned after setUI, so it holds the same re_value as p_bean once this
            // branch ends.
            beanInfos = mPoolBean.re_value;
        } else {
            // On failure the server message is shown and the comment bar hidden; the load status
            // is left as it was.
            ToastUtils.showTextToast(ProjectDetailsActivity.this, mPoolBean.re_msg);
            ll_bootom_commint.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(String mMassage) {
        // Shows the network error state with a reload button whose listener sets the loading state
        // again and repeats requestData.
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

    /**
     * 设置界面数据
     *
     * @param bean
     */
    public void setUI(ProjectDetailsBean bean) {

        // Fills the header, counters, icons, member strip and log list from a successful response;
        // it also sets isMember and initiatorPhoneS, which later permission checks read.
        isMember = bean.re_value.isMember;

        // Numbers are joined to Chinese suffixes or prefixes by string concatenation, so a
        // totalScore of 85 shows as "85分".
        tv_fs.setText(bean.re_value.totalScore + "分");
        tv_title_pf.setText(bean.re_value.totalScore + "分");
        tv_commentCount.setText("评论 " + bean.re_value.commentCount);
        tv_fk.setText("反馈 " + bean.re_value.feedbackCount);
        tv_dz.setText("点赞 " + likeInfo.likeCount);
        tv_number.setText(likeInfo.likeCount + "");
        tv_fx.setText("分享 " + bean.re_value.shareCount);
        // From here on, phoneNum.equals(initiatorPhoneS) decides the initiator-only actions.
        initiatorPhoneS = bean.re_value.initiatorPhone;

        tv_title.setText(bean.re_value.projectName);
        tv_title_time.setText(bean.re_value.initiatorName);
        tv_title_time1.setText(bean.re_value.createTime);
        tv_city.setText(bean.re_value.cityInfo);
        tv_old_time.setText(bean.re_value.trackStartTime);
        tv_new_time.setText(bean.re_value.trackEndTime);
        // Only an exactly empty profile gets the centred placeholder text; otherwise the profile
        // is shown as given.
        if ("".equals(bean.re_value.demandProfile)) {
            tv_desc.setText("暂无任何简介");
            tv_desc.setGravity(Gravity.CENTER);
        } else {
            tv_desc.setText(bean.re_value.demandProfile);
        }
        // Any nonzero isLike is treated as liked and selects the highlighted icon on both the
        // header and the bottom bar.
        if (isLike == 0) {
            mGoods.setImageResource(R.drawable.dz_icon);
            iv_bootom_good.setImageResource(R.drawable.dz_icon);
        } else {
            mGoods.setImageResource(R.drawable.dz_select_icon);
            iv_bootom_good.setImageResource(R.drawable.dz_select_icon);
        }
        // Same rule for following: 0 shows the plain icon, any other value the selected one.
        if (isFollow == 0) {
            iv_bootom_gz.setImageResource(R.drawable.gz);
        } else {
            iv_bootom_gz.setImageResource(R.drawable.gz_select);
        }
        //-------------成员---------
        List<ProjectDetailsBean.ReValueBean.MemberListBean> memberList = bean.re_value.memberList;
        // The member adapter is replaced on every load, even for an empty list, since this section
        // has no placeholder.
        TeamAdapter teamAdapter = new TeamAdapter(ProjectDetailsActivity.this, memberList);
        team_RecyclerView.setAdapter(teamAdapter);
        //-------------成员_end---------

        //-------------日志---------
        List<ProjectDetailsBean.ReValueBean.LogListBean> logList = bean.re_value.logList;
        // A non-empty log list gets a new TextAdapter and hides tv_not_rz; an empty one only shows
        // the placeholder.
        if (logList.size() > 0) {
            TextAdapter textAdapter = new TextAdapter(ProjectDetailsActivity.this, logList);
            textRecyclerView.setAdapter(textAdapter);
            tv_not_rz.setVisibility(View.GONE);
        } else {
            tv_not_rz.setVisibility(View.VISIBLE);
        }
        //-------------日志---------
    }

    /**
     * Request and result codes must both match: 1/1 from the team, log, milestone, support and
     * edit-project screens reloads details, 6/6 from BjActivity reloads the customer texts.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            requestData();
        }
        if (requestCode == 6 && resultCode == 6) {
            requestKhThreeData();
        }

    }


    @Override
    protected void onDestroy() {
        // Unregisters the receiver registered in initView before the base teardown runs.
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Shows tab ls (0 comments, 1 feedback, 2 likes, 3 shares) in main_fl, creating its fragment
     * on first use, and recolours the tab labels.
     */
    public void setSelect(int ls) {
        FragmentManager fm = getSupportFragmentManager();
        // Fragments the manager already holds under the tags "0" to "3" are picked up again, so a
        // recreated activity reuses them instead of adding duplicates.
        if (mPlFragment == null) mPlFragment = fm.findFragmentByTag("0");
        if (mFkFragment == null) mFkFragment = fm.findFragmentByTag("1");
        if (mDzFragment == null) mDzFragment = fm.findFragmentByTag("2");
        if (mFxFragment == null) mFxFragment = fm.findFragmentByTag("3");
        FragmentTransaction transaction = fm.beginTransaction();
        // All known fragments are hidden first, so after the switch only the selected one is
        // visible.
        hideFragment(transaction);
        switch (ls) {
            case 0:  //评论
                // A new fragment is added under its tag and given the project id in its arguments;
                // an existing one is just shown.
                if (mPlFragment == null) {
                    mPlFragment = new Pl_Fragment();
                    transaction.add(R.id.main_fl, mPlFragment, "0");
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    mPlFragment.setArguments(bundle);
                } else {
                    transaction.show(mPlFragment);

                }
                setCorlorSelect(0);
                break;
            case 1: //反馈
                if (mFkFragment == null) {
                    mFkFragment = new Fk_Fragment();
                    transaction.add(R.id.main_fl, mFkFragment, "1");
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    mFkFragment.setArguments(bundle);
                } else {
                    transaction.show(mFkFragment);
                }
                setCorlorSelect(1);

                break;
            case 2: //点赞
                if (mDzFragment == null) {
                    mDzFragment = new Dz_Fragment();
                    transaction.add(R.id.main_fl, mDzFragment, "2");
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    mDzFragment.setArguments(bundle);
                } else {
                    transaction.show(mDzFragment);
                }
                setCorlorSelect(2);

                break;
            case 3: //分享
                if (mFxFragment == null) {
                    mFxFragment = new Fx_Fragment();
                    transaction.add(R.id.main_fl, mFxFragment, "3");
                    Bundle bundle = new Bundle();
                    bundle.putString("projectId", projectId);
                    mFxFragment.setArguments(bundle);
                } else {
                    transaction.show(mFxFragment);
                }
                setCorlorSelect(3);
                break;
            default:
                break;
        }
        // All the hide, add and show steps go out in this one commit.
        transaction.commit();
    }

    /**
     * Hides only the fragments that already exist; null ones have never been added.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (mPlFragment != null) {
            transaction.hide(mPlFragment);
        }
        if (mFkFragment != null) {
            transaction.hide(mFkFragment);
        }
        if (mDzFragment != null) {
            transaction.hide(mDzFragment);
        }
        if (mFxFragment != null) {
            transaction.hide(mFxFragment);
        }
    }

    /**
     * Gives the selected tab label the title colour and its underline view, and sets the other
     * three to grey with their underlines invisible; other values change nothing.
     */
    public void setCorlorSelect(int type) {
        switch (type) {
            case 0:
                tv_commentCount.setTextColor(getResources().getColor(R.color.rz_text_title1));
                tv_fk.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_dz.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_fx.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                break;
            case 1:
                tv_fk.setTextColor(getResources().getColor(R.color.rz_text_title1));
                tv_commentCount.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_dz.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_fx.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.INVISIBLE);
                break;
            case 2:
                tv_dz.setTextColor(getResources().getColor(R.color.rz_text_title1));
                tv_commentCount.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_fx.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_fk.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tv_fx.setTextColor(getResources().getColor(R.color.rz_text_title1));
                tv_fk.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_dz.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                tv_commentCount.setTextColor(getResources().getColor(R.color.text_a3a4a6));
                view1.setVisibility(View.INVISIBLE);
                view2.setVisibility(View.INVISIBLE);
                view3.setVisibility(View.INVISIBLE);
                view4.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
