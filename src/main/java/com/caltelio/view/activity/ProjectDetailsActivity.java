/*
 * Drives one project's detail screen. It reads a project id from the launching intent and sends
 * separate presenter requests for the main details, milestones, support-coordination items, six
 * customer texts, shares and score, and each callback fills its own views on its own. initView
 * registers the broadcast receiver and fires the first requests. requestData loads the main
 * details; this class calls it from the receiver, the reload button and onActivityResult. Its
 * onSuccess stores initiatorPhoneS, isMember, isSupport and likeInfo, and the later click handlers
 * compare these with the stored phoneNum to allow or refuse actions. Four bottom tabs swap
 * fragments in one container through setSelect.
 */
package com.caltelio.view.activity;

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
import com.caltelio.view.fragment.Dz_Fragment;
import com.caltelio.view.fragment.Fk_Fragment;
import com.caltelio.view.fragment.Fx_Fragment;
import com.caltelio.view.fragment.Pl_Fragment;
import com.caltelio.view.exmine_pop.MenuItem;
import com.caltelio.view.exmine_pop.TopRightMenu;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.wx.goodview.GoodView;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目详情
 */

public class ProjectDetailsActivity extends BaseActivity implements ProjectDetailsModle {


    /**
     * Load-state wrapper for the page: initView puts it in LOADING, onSuccess switches it to
     * SUCCESS only for a valid payload, and onError switches it to NO_NETWORK with a reload
     * button.
     */
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.head_recyclerView)
    RecyclerView head_recyclerView;
    @BindView(R.id.team_RecyclerView)
    RecyclerView team_RecyclerView;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.textRecyclerView)
    RecyclerView textRecyclerView;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_old_time)
    TextView tv_old_time;
    @BindView(R.id.tv_new_time)
    TextView tv_new_time;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.tv_fs)
    TextView tv_fs;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_title_pf)
    TextView tv_title_pf;
    @BindView(R.id.good)
    ImageView mGoods;
    /**
     * view1 to view4 are the underline markers of the four bottom tabs, in tab order;
     * setCorlorSelect keeps exactly one of them visible.
     */
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.mAppbar)
    AppBarLayout mAppbar;
    /**
     * The four tab containers map to setSelect indexes 0 to 3 in the order comment, feedback,
     * like, share.
     */
    @BindView(R.id.rl_tab_pl)
    RelativeLayout rl_tab_pl;
    @BindView(R.id.rl_tab_fk)
    RelativeLayout rl_tab_fk;
    @BindView(R.id.rl_tab_dz)
    RelativeLayout rl_tab_dz;
    @BindView(R.id.rl_tab_fx)
    RelativeLayout rl_tab_fx;
    /**
     * Tab labels; setUI writes the counts into them and setCorlorSelect recolours them to mark the
     * selected tab.
     */
    @BindView(R.id.tv_commentCount)
    TextView tv_commentCount;
    @BindView(R.id.tv_fk)
    TextView tv_fk;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_fx)
    TextView tv_fx;
    /**
     * Comment input; its text drives the send button's colour, and requestCommentData posts its
     * trimmed text.
     */
    @BindView(R.id.et_comment)
    EditText et_comment;
    @BindView(R.id.tv_send)
    TextView tv_send;
    /**
     * Bottom action bar, swapped with tv_send by the soft-keyboard listener so that only one of
     * the two shows at a time.
     */
    @BindView(R.id.ll_bootom)
    LinearLayout ll_bootom;
    @BindView(R.id.rl_team)
    RelativeLayout rl_team;
    @BindView(R.id.tv_look_xm)
    TextView tv_look_xm;
    @BindView(R.id.xm_RecyclerView)
    RecyclerView xm_RecyclerView;
    @BindView(R.id.tv_not_xm)
    TextView tv_not_xm;
    @BindView(R.id.fx_recyclerView)
    RecyclerView fx_recyclerView;
    @BindView(R.id.tv_not_rz)
    TextView tv_not_rz;
    /**
     * Bottom like icon and count; the like toggle parses tv_bootom_number as an integer, so only
     * setUI and that toggle should write it.
     */
    @BindView(R.id.iv_bootom_good)
    ImageView iv_bootom_good;
    @BindView(R.id.iv_bootom_gz)
    ImageView iv_bootom_gz;
    @BindView(R.id.tv_bootom_number)
    TextView tv_bootom_number;
    @BindView(R.id.tv_fx_number)
    TextView tv_fx_number;
    @BindView(R.id.suggestRecyclerView)
    RecyclerView suggestRecyclerView;
    @BindView(R.id.ll_bootom_commint)
    LinearLayout ll_bootom_commint;
    @BindView(R.id.ll_dz)
    LinearLayout ll_dz;
    @BindView(R.id.ll_bootom_gz)
    LinearLayout ll_bootom_gz;
    @BindView(R.id.ll_bootom_dz)
    LinearLayout ll_bootom_dz;
    @BindView(R.id.ll_pf)
    LinearLayout ll_pf;
    @BindView(R.id.ll_pl)
    LinearLayout ll_pl;
    @BindView(R.id.ll_fk)
    LinearLayout ll_fk;
    @BindView(R.id.ll_gz)
    LinearLayout ll_gz;
    @BindView(R.id.tv_not_pl)
    TextView tv_not_pl;


    /**
     * Cached tab fragments; setSelect recovers them from the FragmentManager by the tags "0" to
     * "3" before creating new ones, so a recreated activity reuses the fragments already attached.
     */
    private Fragment mPlFragment;
    private Fragment mFkFragment;
    private Fragment mDzFragment;
    private Fragment mFxFragment;


    /**
     * Read from the intent extra "projectId" and sent with every request and passed to every
     * screen started from here; it is null if the extra is absent.
     */
    private String projectId;
    /**
     * Set from the details payload; only the value "0" blocks the feedback screen, so a null
     * before the first load lets the click through.
     */
    private String isSupport;
    private List<Comment_List_Bean.ReValueBean.CommentListBean> commentList;
    /**
     * Details payload handed to CkgdActivity; it stays null until the first successful details
     * load.
     */
    private ProjectDetailsBean.ReValueBean beanInfos;

    /**
     * Progress dialog shown while a comment is posted and dismissed in both the success and error
     * callbacks.
     */
    private Dialog logingDialog;
    /**
     * Like flag copied from the details payload; setUI picks both like icons from it, where 0
     * means not liked and any other value means liked.
     */
    private int isLike;
    private Dialog rightbootomDialog;
    /**
     * Current user's phone from the "PHONE" preference; it is compared with initiatorPhoneS to
     * allow initiator-only actions.
     */
    private String phoneNum;
    /**
     * Initiator's phone, set in setUI; it stays null until details arrive, so every initiator
     * check fails until then.
     */
    private String initiatorPhoneS;
    /**
     * Sent as the page number to the milestone and comment-list requests; no shown code changes it
     * from 1.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Follow flag from the details payload; setUI picks the follow icon from it, while the follow
     * toggle reads p_bean.isFollow instead.
     */
    private int isFollow;
    /**
     * Membership flag assigned in setUI; "1" allows sharing from the right-hand dialog, and
     * onSuccess reads it to choose tvRight's visibility.
     */
    private String isMember;
    /**
     * The likeInfo object from the current details payload; the like toggle flips its isLike in
     * place.
     */
    private ProjectDetailsBean.ReValueBean.LikeInfoBean likeInfo;
    /**
     * Holder for the six customer texts; requestKhThreeData fills it, and the edit buttons pass it
     * to BjActivity or TBjActivity.
     */
    private KhtypeBean khtypeBean;
    /**
     * ll_b_one to ll_b_three and ll_one to ll_three wrap the six customer-text rows; each row is
     * shown only when its text is non-empty.
     */
    @BindView(R.id.ll_b_one)
    LinearLayout ll_b_one;
    @BindView(R.id.ll_b_two)
    LinearLayout ll_b_two;
    @BindView(R.id.ll_b_three)
    LinearLayout ll_b_three;
    @BindView(R.id.tv_viewProjectText)
    TextView tv_viewProjectText;
    @BindView(R.id.tv_viewPathText)
    TextView tv_viewPathText;
    @BindView(R.id.tv_viewKeyPersonText)
    TextView tv_viewKeyPersonText;
    @BindView(R.id.tv_look_gd)
    TextView tv_look_gd;
    @BindView(R.id.tv_painText)
    TextView tv_painText;
    @BindView(R.id.tv_demandText)
    TextView tv_demandText;
    @BindView(R.id.tv_sebsitiveText)
    TextView tv_sebsitiveText;
    @BindView(R.id.ll_one)
    LinearLayout ll_one;
    @BindView(R.id.ll_two)
    LinearLayout ll_two;
    @BindView(R.id.ll_three)
    LinearLayout ll_three;
    /**
     * List filled by requestZCxtData with a ZcThreeAdapter; tv_not_lcb is its empty-state label.
     */
    @BindView(R.id.lcb_RecyclerView)
    RecyclerView lcb_RecyclerView;
    @BindView(R.id.tv_ckgd)
    TextView tv_ckgd;
    @BindView(R.id.tv_bj)
    TextView tv_bj;
    @BindView(R.id.tv_bj_st)
    TextView tv_bj_st;
    @BindView(R.id.tv_look_lcb)
    TextView tv_look_lcb;
    @BindView(R.id.tv_not_lcb)
    TextView tv_not_lcb;

    private CommentAdapter commentAdapter;
    /**
     * Same object as beanInfos once details load; the follow toggle reads and flips isFollow on
     * it.
     */
    private ProjectDetailsBean.ReValueBean p_bean;
    /**
     * Created in initView with this activity as both context and ProjectDetailsModle, so details
     * results come back to onSuccess and onError.
     */
    private ProjectDetailsPresenter mProjectDetailsPresenter;


    private LinearLayoutManager linearLayoutManager;


    /**
     * Layout resource for this screen, supplied through the BaseActivity contract.
     */
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_project_details;
    }

    /**
     * One-time setup: reads preferences and the intent, registers the receiver, configures the
     * lists, wires input listeners, then sends the first requests and opens the comment tab.
     */
    @Override
    public void initView() {
        // When the "isAdb" preference is exactly "0", the feedback and like buttons and the More
        // button are hidden; any other value, missing included, shows More. onSuccess later
        // recomputes tvRight's visibility, so this setting lasts only until the details arrive.
        String isAdb = PreferencesUtils.getSharePreStr(ProjectDetailsActivity.this, "isAdb");
        if ("0".equals(isAdb)) {
            ll_fk.setVisibility(View.GONE);
            ll_dz.setVisibility(View.GONE);
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        // Listens for share, milestone and two details-changed actions; the registration here must
        // stay paired with the unregisterReceiver call in onDestroy.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.SHARE);
        intentFilter.addAction(BroadcasUtils.XM);
        intentFilter.addAction(BroadcasUtils.ALTER_PROJECT_DETAILS);
        intentFilter.addAction(BroadcasUtils.PROJECT_DETAILS);
        registerReceiver(broadcastReceiver, intentFilter);
        // phoneNum must be read before the requests below, because several of them send it.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        loadDataLayout.setStatus(LoadDataLayout.LOADING);

        // getStringExtra returns null when the extra is missing, so projectId stays null in that
        // case and every later request sends null.
        try {
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvModdle.setText("项目详情");
        tvRight.setText("更多");
        // Logs, milestones and the support list stack vertically; the share, team and head lists
        // scroll horizontally.
        textRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        xm_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        fx_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        lcb_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        team_RecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        head_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));

        mProjectDetailsPresenter = new ProjectDetailsPresenter(this, this);

        // These four lists hand scrolling to the surrounding page instead of scrolling on their
        // own; fx_recyclerView and head_recyclerView keep nested scrolling.
        textRecyclerView.setNestedScrollingEnabled(false);
        xm_RecyclerView.setNestedScrollingEnabled(false);
        lcb_RecyclerView.setNestedScrollingEnabled(false);
        team_RecyclerView.setNestedScrollingEnabled(false);
        initEd_Listener();
        requestXmData();
        // Opens the comment tab first, which creates Pl_Fragment with the projectId read above.
        setSelect(0);
        requestKhThreeData();
        khtypeBean = new KhtypeBean();
        requestZCxtData();


    }

    /**
     * Loads the support-coordination list with fixed "1" and "3" arguments. Only a re_code of "0"
     * changes the views: a non-empty list gets a new ZcThreeAdapter and hides the empty label, and
     * an empty list shows the label but keeps any earlier adapter. Errors are ignored.
     */
    private void requestZCxtData() {
        ZC_Presenter zc_presenter = new ZC_Presenter(this, new ZC_Modle() {
            @Override
            public void onCallSuccess(BraceCoordListBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    List<BraceCoordListBean.ReValueBean.RetSupListBean> retSupList = mPoolBean.re_value.retSupList;
                    if (retSupList.size() > 0) {
                        ZcThreeAdapter textAdapter = new ZcThreeAdapter(ProjectDetailsActivity.this, retSupList);
                        lcb_RecyclerView.setAdapter(textAdapter);
                        tv_not_lcb.setVisibility(View.GONE);
                    } else {
                        tv_not_lcb.setVisibility(View.VISIBLE);
                    }

                }
            }

            @Override
            public void onCallError(String mMassage) {
            }
        });
        zc_presenter.requestCallAndSMS(phoneNum, projectId, "1", "3");

    }

    /**
     * Loads the six customer texts and mirrors them into khtypeBean. TextUtils.isEmpty treats both
     * null and "" as empty, so such a text hides its row, but the raw value, null included, is
     * still copied into khtypeBean. re_code is not checked, and this runs again after an edit
     * screen returns result 6.
     */
    private void requestKhThreeData() {
        KhThreePresenter khThreePresenter = new KhThreePresenter(this, new KhThreeModle() {
            @Override
            public void onCallSuccess(KhThreeBean mPoolBean) {
                if (!TextUtils.isEmpty(mPoolBean.re_value.painText)) {
                    tv_painText.setText(mPoolBean.re_value.painText);
                    ll_one.setVisibility(View.VISIBLE);
                } else {
                    ll_one.setVisibility(View.GONE);
                }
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
        khThreePresenter.requestCallAndSMS(projectId);
    }

    /**
     * Reached only through the SHARE broadcast. An empty share list changes nothing, so the
     * previous count and adapter stay on screen.
     */
    private void requestFX_Data() {
        FXPresenter fxPresenter = new FXPresenter(this, new FXModle() {
            @Override
            public void onCallSuccess(FxBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    // The share count is written only inside this branch, so a count of zero never
                    // replaces an earlier number.
                    if (mPoolBean.re_value.shareList.size() > 0) {
                        tv_fx_number.setText(mPoolBean.re_value.shareCount + "");
                        List<FxBean.ReValueBean.ShareListBean> shareList = mPoolBean.re_value.shareList;
                        FXAdapter fxAdapter = new FXAdapter(ProjectDetailsActivity.this, shareList);
                        fx_recyclerView.setAdapter(fxAdapter);
                    }
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        fxPresenter.requestCallAndSMS(projectId);

    }

    /**
     * Loads the milestone list for page pageNo with a fixed "3" argument; it runs from initView
     * and again on each XM broadcast, and each success replaces the adapter.
     */
    private void requestXmData() {
        LandMarkListPresenter presenter = new LandMarkListPresenter(this, new LandMarkListModle() {
            @Override
            public void onCallSuccess(LandMarkListBean mPoolBean) {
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
        presenter.requestCallAndSMS(phoneNum, projectId, pageNo + "", "3");
    }

    /**
     * Unregisters the receiver registered in initView before the base teardown, so no broadcast
     * reaches a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        unregisterReceiver(broadcastReceiver);
        super.onDestroy();
    }

    /**
     * Routes each broadcast by action: SHARE reloads shares, XM reloads milestones, and both
     * details-changed actions reload the main details through requestData. Other actions are
     * ignored.
     */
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
     * Shows tv_send while the soft keyboard is open and the bottom bar while it is closed. The
     * text watcher recolours tv_send by whether the trimmed text is non-empty: "  " stays grey and
     * "ok" turns blue. The colour is only a hint, because the send click checks the text again.
     */
    private void initEd_Listener() {
        SoftKeyBoardListener.setListener(ProjectDetailsActivity.this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().trim().length() > 0) {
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
     * Requests the main details with two empty middle arguments; the result arrives in onSuccess
     * or onError through the presenter created in initView.
     */
    @Override
    public void requestData() {
        mProjectDetailsPresenter.requestProjectDetails(projectId, "", "", phoneNum);
    }

    /**
     * Butter Knife binds this one handler to every view id in the annotation, and the switch
     * routes by R.id constant; an id with no case does nothing.
     */
    @OnClick({2131755251, 2131755844, 2131756121, 2131755848, 2131755835, 2131755821, 2131755838, 2131755818,
            2131755820, 2131756044, 2131756047, 2131756050, 2131756053, 2131756738, 2131756739, 2131756255, 2131756741,
            2131755828, 2131755824, 2131755822, 2131755841, 2131756472})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_send:
                // Whitespace-only input counts as empty: it shows a toast and sends nothing.
                if ("".equals(et_comment.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入评论内容");
                } else {
                    requestCommentData();
                }
                break;
            // Passes beanInfos, which is null if the details have not loaded yet.
            case R.id.tv_ckgd:
                Intent intent8 = new Intent(this, CkgdActivity.class);
                intent8.putExtra("beanInfos", beanInfos);
                startActivity(intent8);
                break;
            case R.id.tv_bj:
                // The initiator edits the first customer texts in BjActivity with type "1" and
                // request code 6, whose result 6 reloads the texts; anyone else opens TBjActivity
                // with the same texts and gets no result back.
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
                // Same edit screen with type "2"; non-initiators only see a toast.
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
            // Forwards the header texts (project name, initiator name and creation time) as shown
            // on screen, so they are empty if the details have not loaded.
            case R.id.tv_look_gd:
                Intent intet1 = new Intent(this, LogListActivity.class);
                intet1.putExtra("initiatorPhone", initiatorPhoneS);
                intet1.putExtra("projectName", tv_title.getText().toString().trim());
                intet1.putExtra("infos_left", tv_title_time.getText().toString().trim());
                intet1.putExtra("infos_right", tv_title_time1.getText().toString().trim());
                intet1.putExtra("projectId", projectId);
                startActivity(intet1);
                break;
            case R.id.tv_look_xm:
                Intent intent2 = new Intent(this, LandMarkActivity.class);
                intent2.putExtra("projectId", projectId);
                intent2.putExtra("initiatorPhoneS", initiatorPhoneS);
                intent2.putExtra("projectName", tv_title.getText().toString().trim());
                startActivity(intent2);
                break;
            case R.id.tv_look_lcb:
                Intent intent3 = new Intent(this, BraceCoordinateListActivity.class);
                intent3.putExtra("projectName", tv_title.getText().toString().trim());
                intent3.putExtra("initiatorPhoneS", initiatorPhoneS);
                intent3.putExtra("projectId", projectId);
                startActivity(intent3);
                break;
            // Request code 1 makes a result code 1 from the team list reload the details in
            // onActivityResult.
            case R.id.rl_team:
                Intent intent = new Intent(this, TeamListActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("initiatorPhone", initiatorPhoneS);
                startActivityForResult(intent, 1);
                break;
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
            // Passes the isLike snapshot; the toggle itself takes its direction from likeInfo.
            case R.id.ll_dz:
                requestGoodsData(isLike);
                break;
            case R.id.ll_pf:
                requestDfData();
                break;
            case R.id.ll_pl:
                Intent intent1 = new Intent(this, CommentActivity.class);
                intent1.putExtra("projectId", projectId);
                startActivity(intent1);
                break;
            case R.id.ll_fk:
                // Only the exact value "0" blocks the feedback screen; "1" or a null isSupport
                // opens it.
                if ("0".equals(isSupport)) {
                    ToastUtils.showTextToast(this, "您不是支撑人");
                } else {
                    Intent intent5 = new Intent(this, FeedBackActivity.class);
                    intent5.putExtra("projectId", projectId);
                    startActivity(intent5);
                }
                break;
            case R.id.ll_gz:
                requestFoolwData(isFollow);
                break;
        }
    }

    /**
     * Fetches the score breakdown and shows it in a dialog titled with the total, for example
     * "共计85分" for a total of 85; re_code is not checked and errors are ignored.
     */
    private void requestDfData() {
        DfPresenter dfPresenter = new DfPresenter(this, new DfModle() {
            @Override
            public void onCallSuccess(DfBean mPoolBean) {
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
     * Builds the More dialog, passing TYPE "1" for the initiator and "" for everyone else. Log,
     * milestone, coordination and edit actions require the initiator, while share requires
     * isMember "1". Only the log action closes the dialog on refusal; the other refused actions
     * leave it open under their toast.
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
                    case R.id.tv_cancel:
                        rightbootomDialog.dismiss();
                        break;
                    case R.id.tv_title:
                        if (phoneNum.equals(initiatorPhoneS)) {
                            Intent intet1 = new Intent(ProjectDetailsActivity.this, RecordDetailsActivity.class);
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
                    case R.id.tv_title1:
                        if (phoneNum.equals(initiatorPhoneS)) {
                            Intent intent = new Intent(ProjectDetailsActivity.this, LauchLandMarkActivity.class);
                            intent.putExtra("projectId", projectId);
                            startActivityForResult(intent, 1);
                            rightbootomDialog.dismiss();
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法发起里程碑");

                        }
                        break;
                    case R.id.tv_title2:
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
                    // Opens the edit screen with the initiator name shown in the header as "fqr";
                    // request code 1 reloads the details when that screen returns result 1.
                    case R.id.tv_xgxm:
                        if (phoneNum.equals(initiatorPhoneS)){
                            Intent intent = new Intent(ProjectDetailsActivity.this, AlterProjectActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("fqr", tv_title_time.getText().toString().trim());
                            startActivityForResult(intent, 1);
                            rightbootomDialog.dismiss();
                        }else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目发起人!无法修改项目");

                        }

                        break;
                    case R.id.tv_title3:
                        if ("1".equals(isMember)) {
                            Intent intent4 = new Intent(ProjectDetailsActivity.this, SharePeopleActivity.class);
                            intent4.putExtra("projectId", projectId);
                            startActivity(intent4);
                            rightbootomDialog.dismiss();
                        } else {
                            ToastUtils.showTextToast(ProjectDetailsActivity.this, "您不是项目成员!无法分享");

                        }
                        break;
                }
            }
        });
        rightbootomDialog.show();
    }

    /**
     * 请求关注
     *
     * @param isFollow
     */
    private void requestFoolwData(int isFollow) {
        // Toggles follow after the server replies "0", taking the direction from p_bean.isFollow
        // rather than the parameter: 0 becomes 1 with a "+1" animation and the selected icon, and
        // 1 becomes 0 with a toast. Either way a PROJECT broadcast follows; the isFollow field is
        // left as it was.
        FollowPresenter followPresenter = new FollowPresenter(this, new FollowModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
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
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PROJECT);
                    sendBroadcast(intent);
                }
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(ProjectDetailsActivity.this, "网络异常！请稍后重试");
            }
        });
        followPresenter.requestLike(projectId, phoneNum);
    }

    /**
     * 请求评论数据
     */
    private void requestCommentData() {
        // The loading dialog is shown before the request and dismissed in both callbacks. Hiding
        // the keyboard also fires keyBoardHide, which brings the bottom bar back.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_comment.getWindowToken(), 0); //强制隐藏键盘
        CommentPresenter commentPresenter = new CommentPresenter(this, new CommentModle() {
            @Override
            public void onCommentSuccess(SuccessBean mPoolBean) {
                // On success the input is cleared and a PL broadcast is sent; a non-"0" code shows
                // the server's re_msg and keeps the typed text.
                if ("0".equals(mPoolBean.re_code)) {
                    et_comment.setText("");
                    et_comment.setHint("小小鼓励，让团队更凝聚");
                    ToastUtils.showTextToast(ProjectDetailsActivity.this, "评论成功");
                    sendBroadcast(new Intent(BroadcasUtils.PL));
                } else {
                    ToastUtils.showTextToast(ProjectDetailsActivity.this, mPoolBean.re_msg);

                }
                logingDialog.dismiss();
            }

            @Override
            public void onCommentError(String mMassage) {
                ToastUtils.showTextToast(ProjectDetailsActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        commentPresenter.requestComment(phoneNum, projectId, et_comment.getText().toString().trim());
    }

    /**
     * Fetches page pageNo of comments with a page size of "500"; a non-empty list goes to
     * commentAdapter, and an empty list shows the "no comments" label.
     */
    private void requestCommentListData() {
        Comment_List_Presenter comment_list_presenter = new Comment_List_Presenter(this, new Comment_List_Modle() {
            @Override
            public void onCommentSuccess(Comment_List_Bean mPoolBean) {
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
     * Drop-down menu anchored under tvRight with offsets -120 and 5; item positions 0 to 3 follow
     * the order of the added items. Only position 0 checks the initiator, and positions 1 to 3
     * open their screens for anyone.
     */
    private void showRightPop() {
        TopRightMenu mTopRightMenu = new TopRightMenu(this);
        List<MenuItem> menuItems = new ArrayList<>();
        menuItems.add(new MenuItem(R.drawable.right_rz, "写日志"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "里程碑管理"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "支撑协调"));
        menuItems.add(new MenuItem(R.drawable.right_rz, "分享"));
        mTopRightMenu
                .setHeight(0)
                .setWidth(0)
                .showIcon(true)
                .dimBackground(true)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(menuItems)
                .setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        switch (position) {
                            case 0:
                                if (phoneNum.equals(initiatorPhoneS)) {
                                    Intent intet1 = new Intent(ProjectDetailsActivity.this, RecordDetailsActivity.class);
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
                                Intent intent2 = new Intent(ProjectDetailsActivity.this, LandMarkActivity.class);
                                intent2.putExtra("projectId", projectId);
                                intent2.putExtra("initiatorPhoneS", initiatorPhoneS);
                                intent2.putExtra("projectName", tv_title.getText().toString().trim());
                                startActivity(intent2);
                                break;
                            case 2:
                                Intent intent3 = new Intent(ProjectDetailsActivity.this, BraceCoordinateListActivity.class);
                                intent3.putExtra("projectName", tv_title.getText().toString().trim());
                                intent3.putExtra("initiatorPhoneS", initiatorPhoneS);
                                intent3.putExtra("projectId", projectId);
                                startActivity(intent3);
                                break;
                            case 3:
                                //分享
                                Intent intent4 = new Intent(ProjectDetailsActivity.this, SharePeopleActivity.class);
                                intent4.putExtra("projectId", projectId);
                                startActivity(intent4);
                                break;


                        }
                    }
                }).showAsDropDown(tvRight, -120, 5);
    }


    /**
     * 点赞 取消点赞
     *
     * @param isLike
     */
    private void requestGoodsData(int isLike) {
        // Toggles the like state after the server accepts it. Direction comes from
        // likeInfo.isLike, not the isLike argument; likeInfo is the same object as
        // p_bean.likeInfo, so the flip also updates the details payload. tv_bootom_number goes up
        // by one on a like and back on the unlike: "7" becomes "8", and "7" again. It must hold
        // plain integer text, or parseInt throws.
        LikePresenter mLikePresenter = new LikePresenter(this, new LikeModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (likeInfo.isLike == 0) {
                        GoodView mGoodView = new GoodView(ProjectDetailsActivity.this);
                        iv_bootom_good.setImageResource(R.drawable.dz_select_icon);
                        mGoodView.setTextInfo("+1", getResources().getColor(R.color.tele_blue), 14);
                        mGoodView.show(iv_bootom_good);
                        tv_bootom_number.setText(Integer.parseInt(tv_bootom_number.getText().toString().trim()) + 1 + "");
                        likeInfo.isLike = 1;
                    } else if (likeInfo.isLike == 1) {
                        likeInfo.isLike = 0;
                        iv_bootom_good.setImageResource(R.drawable.dz_icon);
                        ToastUtil.showToast(ProjectDetailsActivity.this, "已取消点赞");
                        int i = Integer.parseInt(tv_bootom_number.getText().toString().trim());
                        // If the count already reads "0", this early return also skips the PROJECT
                        // broadcast below, although the icon and flag have already been flipped.
                        if (i == 0) {
                            return;
                        }
                        tv_bootom_number.setText(Integer.parseInt(tv_bootom_number.getText().toString().toLowerCase()) - 1 + "");
                    }

                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PROJECT);
                    sendBroadcast(intent);


                }
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(ProjectDetailsActivity.this, "网络异常！请稍后重试");
            }
        });
        // Sends projectId and phoneNum; the server reply decides whether the toggle above runs,
        // and a network error only shows a toast.
        mLikePresenter.requestLike(projectId, phoneNum);
    }

    @Override
    public void onSuccess(ProjectDetailsBean mPoolBean) {
        // isMember here still holds the value from the previous setUI call, since setUI assigns it
        // further down. On the first load it is null, so tvRight is shown; with "0", only the
        // initiator sees it.
        if("0".equals(isMember)){
            if (phoneNum.equals(initiatorPhoneS)){
                tvRight.setVisibility(View.VISIBLE);
            }else {
                tvRight.setVisibility(View.GONE);
            }
        }else {
            tvRight.setVisibility(View.VISIBLE);
        }
        // The presenter sends codes other than "0" to onError. A "0" without re_value shows the
        // server message and hides the comment bar, leaving the load status as it was.
        if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value != null) {
            // likeInfo, isLike and isFollow must be stored before setUI, because setUI reads
            // likeInfo.likeCount and picks its icons from isLike and isFollow.
            isSupport = mPoolBean.re_value.isSupport;
            p_bean = mPoolBean.re_value;
            likeInfo = mPoolBean.re_value.likeInfo;
            isLike = mPoolBean.re_value.likeInfo.isLike;
            isFollow = mPoolBean.re_value.isFollow;
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            setUI(mPoolBean);
            beanInfos = mPoolBean.re_value;
        } else {
            ToastUtils.showTextToast(this, mPoolBean.re_msg);
            ll_bootom_commint.setVisibility(View.GONE);
        }
    }


    @Override
    public void onError(String mMassage) {
        // Shows the no-network state with a reload button; the button returns the layout to
        // LOADING and reissues requestData, so repeated failures land here again.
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
     * Copies the payload into the header, counts and lists, and records isMember and
     * initiatorPhoneS for later permission checks. tv_bootom_number gets the raw likeCount text
     * that the like toggle later parses.
     */
    public void setUI(ProjectDetailsBean bean) {
        isMember = bean.re_value.isMember;
        tv_fs.setText(bean.re_value.totalScore + "分");
        tv_title_pf.setText(bean.re_value.totalScore + "分");
        tv_commentCount.setText("评论 " + bean.re_value.commentCount);
        tv_fk.setText("反馈 " + bean.re_value.feedbackCount);
        tv_dz.setText("点赞 " + likeInfo.likeCount);
        tv_number.setText(likeInfo.likeCount + "");
        tv_bootom_number.setText(likeInfo.likeCount + "");
        tv_fx.setText("分享 " + bean.re_value.shareCount);
        initiatorPhoneS = bean.re_value.initiatorPhone;
        tv_title.setText(bean.re_value.projectName);
        tv_title_time.setText(bean.re_value.initiatorName);
        tv_title_time1.setText(bean.re_value.createTime);
        tv_city.setText(bean.re_value.cityInfo);
        tv_old_time.setText(bean.re_value.trackStartTime);
        tv_new_time.setText(bean.re_value.trackEndTime);

        // Only an exact "" shows the centred placeholder; a null demandProfile reaches setText
        // directly. The centred gravity is not reset when a later payload has text.
        if ("".equals(bean.re_value.demandProfile)) {
            tv_desc.setText("暂无任何简介");
            tv_desc.setGravity(Gravity.CENTER);
        } else {
            tv_desc.setText(bean.re_value.demandProfile);
        }


        // A 0 shows the unselected icons and any other value shows the selected ones, for likes on
        // both icons and for follow on the bottom icon.
        if (isLike == 0) {
            mGoods.setImageResource(R.drawable.dz_icon);
            iv_bootom_good.setImageResource(R.drawable.dz_icon);
        } else {
            mGoods.setImageResource(R.drawable.dz_select_icon);
            iv_bootom_good.setImageResource(R.drawable.dz_select_icon);
        }
        if (isFollow == 0) {
            iv_bootom_gz.setImageResource(R.drawable.gz);
        } else {
            iv_bootom_gz.setImageResource(R.drawable.gz_select);
        }


        // Each load builds a new TeamAdapter from memberList without a size check, unlike the log
        // list below.
        List<ProjectDetailsBean.ReValueBean.MemberListBean> memberList = bean.re_value.memberList;
        TeamAdapter teamAdapter = new TeamAdapter(this, memberList);
        team_RecyclerView.setAdapter(teamAdapter);

        List<ProjectDetailsBean.ReValueBean.LogListBean> logList = bean.re_value.logList;
        // An empty log list shows the "no logs" label but keeps any earlier adapter, so old
        // entries can stay visible.
        if (logList.size() > 0) {
            TextAdapter textAdapter = new TextAdapter(this, logList);
            textRecyclerView.setAdapter(textAdapter);
            tv_not_rz.setVisibility(View.GONE);
        } else {
            tv_not_rz.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request and result code 1 come from the team list, the log, milestone and coordination
        // screens and the project editor, and reload the details; code 6 from the edit screens
        // reloads only the customer texts.
        if (requestCode == 1 && resultCode == 1) {
            requestData();
        }
        if (requestCode == 6 && resultCode == 6) {
            requestKhThreeData();
        }
    }

    /**
     * Shows tab i in main_fl and hides the others within one transaction. Each fragment is created
     * on first use, tagged "0" to "3" and given projectId in its arguments before the commit. For
     * example, setSelect(2) the first time adds a Dz_Fragment tagged "2"; a later call only shows
     * it again. Values outside 0 to 3 hide every tab and still commit.
     */
    public void setSelect(int i) {
        FragmentManager fm = getSupportFragmentManager();
        // The tag lookups recover fragments the FragmentManager kept across recreation, so a
        // second copy is not added on top.
        if (mPlFragment == null) mPlFragment = fm.findFragmentByTag("0");
        if (mFkFragment == null) mFkFragment = fm.findFragmentByTag("1");
        if (mDzFragment == null) mDzFragment = fm.findFragmentByTag("2");
        if (mFxFragment == null) mFxFragment = fm.findFragmentByTag("3");
        FragmentTransaction transaction = fm.beginTransaction();
        // Hiding every cached fragment first leaves only the chosen one visible after the commit.
        hideFragment(transaction);

        switch (i) {
            case 0:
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
            case 1:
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
            case 2:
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
            case 3:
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

        }
        transaction.commit();
    }

    /**
     * Hides each fragment that has been created; uncreated tabs are skipped.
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
     * Highlights tab i: its label gets rz_text_title1, the other three get text_a3a4a6, and only
     * its underline is visible. INVISIBLE keeps the hidden underlines' space so the row does not
     * shift. Values outside 0 to 3 change nothing.
     */
    public void setCorlorSelect(int i) {
        switch (i) {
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
        }
    }
}
