/*
 * Drives the "start a project" form: the user fills in text fields, picks a city, a network
 * standard and a scene from wheel pickers, attaches up to four photos and manages a list of
 * project members, then submits. Each picker's options are fetched from the server on first tap
 * through a presenter, cached in this activity's lists, and reused on later taps. Submitting
 * checks the required fields in a fixed order. If photos are attached, it uploads them first and
 * passes the joined file IDs into the submit request. On success it opens NextBraceActivity with
 * the returned project id. Member deletion and submission both read "project_Id" from preferences,
 * which onDestroy resets to "".
 */
package com.caltelio.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.caltelio.adapter.ProjectBootomAdapter;
import com.caltelio.bean.CJBean;
import com.caltelio.bean.ChangJBean;
import com.caltelio.bean.CityDataBean;
import com.caltelio.bean.FQ_Bean_Select;
import com.caltelio.bean.JsonBean;
import com.caltelio.bean.LzBean;
import com.caltelio.bean.PhotoListBean;
import com.caltelio.bean.ProvinceBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.WlBean;
import com.caltelio.bean.ZsBean;
import com.caltelio.model.CJModle;
import com.caltelio.model.CityModle;
import com.caltelio.model.DelectModle;
import com.caltelio.model.LauchProjectModle;
import com.caltelio.model.NextModle;
import com.caltelio.model.PhotosModle;
import com.caltelio.presenter.CJPresenter;
import com.caltelio.presenter.CityPresenter;
import com.caltelio.presenter.DelectPresenter;
import com.caltelio.presenter.LauchProjectPresenter;
import com.caltelio.presenter.NextPresenter;
import com.caltelio.presenter.PhotosPresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.adapter.PhotoImageAdapter;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.ColorDialog;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.GetJsonDataUtil;
import com.caltelio.utils.ImageUtil;
import com.caltelio.utils.ToastUtils;
import com.evriren.config.MyApplication;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Acts as the callback for two adapters: PhotoImageAdapter reports a photo's delete tap, and
 * ProjectBootomAdapter reports a tap on a member in the bottom list.
 */
public class LauchProjectActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener, ProjectBootomAdapter.OnDelectClickListener {
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.ll_cj)
    LinearLayout ll_cj;
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_cj)
    TextView tv_cj;
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;
    @BindView(R.id.photo_recycler)
    RecyclerView bootom_recycler;
    @BindView(R.id.tv_bootom_add)
    TextView tv_bootomAdd;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.ed_project_name)
    EditText ed_project_name;
    @BindView(R.id.ed_qianyue)
    EditText ed_qianyue;
    @BindView(R.id.ed_dangniang_card)
    EditText ed_dangniang_card;
    @BindView(R.id.ll_lx)
    LinearLayout ll_lx;//类型
    @BindView(R.id.ed_kehu_name)
    EditText ed_kehu_name;//客户名称
    @BindView(R.id.ed_ok_card)
    EditText ed_ok_card;//已开卡数
    @BindView(R.id.ed_lx)
    EditText ed_lx;//类型
    @BindView(R.id.et_yj_price)
    EditText et_yj_price;//预计客户规模
    @BindView(R.id.et_depict)
    EditText et_depict;//需求描述
    @BindView(R.id.et_xmjh)
    EditText et_xmjh;//项目计划
    @BindView(R.id.et_syms)
    EditText et_syms;//上游模式
    @BindView(R.id.et_khjj)
    EditText et_khjj;//客户简介
    @BindView(R.id.et_khxq)
    EditText et_khxq;//客户需求
    /**
     * Created anew by each showPhotoDialog call; its choices start the gallery or camera flow, and
     * each choice dismisses it.
     */
    private Dialog photoDialog;
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell a camera shot
     * from a gallery selection.
     */
    private static final int CAMERA_REQUEST = 2;
    private static final int SELECT_PHOTO_CODE = 1;
    /**
     * Holds only the file name of the pending camera shot, not its directory; onActivityResult
     * rebuilds the full path from the same DCIM/Camera directory.
     */
    private String mCameraImg;
    private OptionsPickerView pvOptions;
    private OptionsPickerView pvOptions1;
    private OptionsPickerView pvOptions2;
    private OptionsPickerView pvOptions3;
    /**
     * City data read from the bundled province.json asset by initJsonData; the picker that submits
     * uses the server-fetched options1Items_2/options2Items_2 instead.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    private ArrayList<ZsBean> cardItem = new ArrayList<>();//网络制式
    private ArrayList<LzBean> lzBeans = new ArrayList<>();
    private ArrayList<CJBean> cjBeans = new ArrayList<>();
    /**
     * Gallery and camera results both append to this list, and its size at submit time decides
     * whether an upload runs before the project request.
     */
    private List<String> selectPathList = new ArrayList<>();//存储的图片
    private List<String> photoListUrl = new ArrayList<>();//存储上传的图片
    private PhotoImageAdapter photoAdapter;
    private String compressionByUri;
    private ProjectBootomAdapter bootomAdapter;
    /**
     * Empty list handed to the member adapter in initView; onResume then replaces the adapter's
     * data with the application-wide member list.
     */
    private List<FQ_Bean_Select> bootomList = new ArrayList<>();
    private Dialog cyDialog;
    /**
     * Scene picker levels: index i of options2Items_1 holds the sub-scenes of the category at
     * index i of options1Items_1. Both lists stay empty until a successful fetch, and while empty
     * a tap fetches again.
     */
    private ArrayList<ProvinceBean> options1Items_1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_1 = new ArrayList<>();
    /**
     * City picker levels from the server, aligned like the scene lists: options2Items_2.get(i)
     * lists the cities of province i.
     */
    private ArrayList<ProvinceBean> options1Items_2 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_2 = new ArrayList<>();
    /**
     * Only upLoadData creates this loading dialog, so the submit callbacks check it for null
     * before dismissing.
     */
    private Dialog logingDialog;
    /**
     * Application-wide member list, refreshed on each resume; its phone numbers feed the submit
     * request, and its entries are removed after a successful delete.
     */
    private List<FQ_Bean_Select> list;
    /**
     * Sent unchanged as the page-type argument of every submit request from this screen.
     */
    private String releasePageType = "1";// 发起项目页面类型
    private String projectName = "";// 项目名称(发起项目页面必填)
    private String cityInfo = "";// 城市信息
    private String signingScale = "";// 签约规模
    private String supportType = "";// 支持类型
    private String netStandard = "";// 项目制式
    private String custName = "";// 客户名称
    private String custType = "";// 客户类型
    private String estimatedSize = "";// 客户规模
    private String scene = "";// 项目场景(所选的所属场景)
    private String demandProfile = "";// 需求描述
    private String openedCard = "";// 已开卡数
    private String fields = ""; //图片；
    private String estimatedOpenCard = ""; //预计开卡数
    private String initiatorPhoneNum = "";// 发送人手机号码
    private String memberExpertPhoneNums = "";// 项目成员手机号
    private String expertId = "";//专家合作；
    /**
     * Phone number stored under the "PHONE" preference; it is sent as the initiator at submit
     * time.
     */
    private String phoneNum;
    private String province = "";// 省
    private String projectPlan = "";// 项目计划
    private String projectBusModel = "";// 上游商模式
    private String projectCustIntroduce = "";// 客户简介
    private String projectCustDemand = "";// 客户需求

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_lauch_project;
    }

    @Override
    public void initView() {
        // Registers this screen with the application object, read the user's phone, keep the
        // keyboard hidden on entry, and load the asset city data synchronously before the views
        // are wired.
        MyApplication.getInstance().addActivity_1(this);
        this.phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        initJsonData();
        tvMiddle.setText("发起项目");
        // Members scroll horizontally; the adapter receives this activity as its click listener so
        // member taps reach OnItemClickListener.
        bootom_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bootomAdapter = new ProjectBootomAdapter(this, this);
        bootomAdapter.setDataList(bootomList);
        bootom_recycler.setAdapter(bootomAdapter);
        // Sets up the photo strip before the scroll listeners; the five listeners below repeat one
        // pattern for each multi-line field.
        initPhotoView();
        //多行输入框可滚动时，不让父布局拦截触摸事件
        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // While this field has room to scroll, it asks its ancestors not to intercept the
                // touch, so a drag scrolls the text rather than the page; the lock is released on
                // ACTION_UP.
                if (view.getId() == R.id.et_depict && canVerticalScroll(et_depict)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                // Returning false leaves the event to the EditText's own handling, so cursor
                // placement and scrolling still work.
                return false;
            }
        });
        // Same pattern as above for the project plan field.
        et_xmjh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_xmjh && canVerticalScroll(et_xmjh)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        et_syms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_syms && canVerticalScroll(et_syms))
                {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        et_khjj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_khjj && canVerticalScroll(et_khjj)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
        et_khxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_khxq && canVerticalScroll(et_khxq)) {
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        view.getParent().requestDisallowInterceptTouchEvent(false);
                    }
                }
                return false;
            }
        });
    }

    /**
     * Tells whether the field's text is taller than its visible area, using the layout height, the
     * view height minus compound padding, and the current scroll offset.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() -
                editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // A difference of exactly zero means the text fits the box exactly, so there is nothing to
        // scroll.
        if (scrollDifference == 0) {
            return false;
        }
        // Example: a content height of 300 and a visible height of 200 give a difference of 100,
        // and at scrollY 0 the check 0 < 99 is true. If the content is shorter, say a difference
        // of -50, both tests fail at scrollY 0 and the parent keeps its touches.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After the application-level cleanup, the stored project id is blanked, so a later visit
        // submits and deletes members without the previous project's id.
        MyApplication.getInstance().clearn();
        PreferencesUtils.putSharePre(this, "project_Id", "");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, which includes returning from the member screens opened from
        // the bottom add dialog; the adapter and list both read the same getter.
        bootomAdapter.setDataList(MyApplication.getInstance().getFQ_Data());
        bootomAdapter.notifyDataSetChanged();
        list = MyApplication.getInstance().getFQ_Data();
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_next, R.id.ll_city, R.id.ll_zs, R.id.ll_cj, R.id.store_photo_add, R.id.tv_bootom_add, R.id.iv_left})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any click is handled, so pickers and dialogs are not
        // covered by it.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_project_name.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_city:
                showRequestDialog();
                break;
            case R.id.ll_cj://应用场景
                // An empty scene list means no successful fetch yet: the first tap requests from
                // the server, and later taps reuse the cached lists.
                if (options1Items_1.size() == 0) {
                    showLCJialog();
                } else {
                    setCJData();
                }
                break;
            case R.id.ll_zs:
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
            case R.id.tv_bootom_add:
                // Three choices: one opens WbMemberActivity, one opens FQMemberActivity with the
                // selected province, and cancel only closes; each path dismisses the dialog.
                cyDialog = DialogUtils.createCYDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()) {
                            case R.id.tv_photo:
                                Intent intent = new Intent(LauchProjectActivity.this, WbMemberActivity.class);
                                startActivity(intent);
                                cyDialog.dismiss();
                                break;
                            case R.id.tv_photograph:
                                Intent intent_1 = new Intent(LauchProjectActivity.this, FQMemberActivity.class);
                                // province is assigned by the city pickers and stays "" until a
                                // city is chosen.
                                intent_1.putExtra("province", province);
                                startActivity(intent_1);
                                cyDialog.dismiss();
                                break;
                            case R.id.tv_cancel:
                                cyDialog.dismiss();
                                break;
                        }
                    }
                });
                cyDialog.show();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_next:
                requestNextData();
                break;
        }
    }

    /**
     * 城市二级联动
     */
    private void showRequestDialog() {
        // The cities are fetched only while the cached province list is empty; a failed or non-"0"
        // reply leaves it empty, so the next tap tries again.
        if (options1Items_2.size() == 0) {
            showCity();
        } else {
            setCityData();
        }
    }

    private void setCityData() {
        //条件选择器
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Combines the province and city with "-"; for example, province index 1 and city
                // index 0 give the text "<province 1>-<first city of province 1>" shown in
                // tv_city.
                String tx = options1Items_2.get(options1).getPickerViewText()
                        + "-" + options2Items_2.get(options1).get(options2);
                tv_city.setText(tx);
                // The province is also kept on its own, because the member screen receives it as
                // an extra.
                province = options1Items_2.get(options1).getPickerViewText();
            }
        }).setTitleText("城市选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions5.setPicker(options1Items_2, options2Items_2);//二级选择器
        pvOptions5.show();

    }

    private void showCity() {
        CityPresenter cityPresenter_1 = new CityPresenter(this, new CityModle() {
            @Override
            public void onCallSuccess(CityDataBean mPoolBean) {
                // Only a "0" code rebuilds the lists; clearing first means a repeat fetch replaces
                // the data rather than adding it again.
                if ("0".equals(mPoolBean.re_code)) {
                    options1Items_2.clear();
                    options2Items_2.clear();
                    // Builds the two aligned levels: each province's name goes to level one at
                    // index i, and its cities go to level two at the same index. This alignment is
                    // what the picker callback relies on when it indexes both lists.
                    for (int i = 0; i < mPoolBean.re_value.cityTypeList.size(); i++) {//遍历省份
                        options1Items_2.add(new ProvinceBean(i, mPoolBean.re_value.cityTypeList.get(i).cityValue));
                        //该省的城市列表（第二级）
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.cityTypeList.get(i).cityChildren.size(); j++) {//遍历该省份的所有城市
                            options2Items_01.add(mPoolBean.re_value.cityTypeList.get(i).cityChildren.get(j));
                        }
                        options2Items_2.add(options2Items_01);
                    }
                    setCityData();
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        cityPresenter_1.requestCallAndSMS();
    }

    /**
     * 下一步
     */
    private void requestNextData() {
        // The checks run in order and only the first failure is toasted, so the user fixes one
        // field per attempt. The picker-backed views are compared with their fixed prompt text,
        // and any other text, as set by a picker, passes.
        if (("").equals(ed_project_name.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请填写项目名称");
        } else if (("城市名称").equals(tv_city.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请选中城市名称");
        } else if (("请选择网络制式").equals(tv_zs.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请选择网络制式");
        } else if (("").equals(ed_kehu_name.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请输入客户名称");
        } else if (("").equals(ed_lx.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请输入客户类型");
        } else if (("请选择所属场景").equals(tv_cj.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请选择所属场景");
        } else {
            // list is assigned in onResume, which always runs before a click can reach this point.
            // With an empty list, memberExpertPhoneNums is sent as "".
            memberExpertPhoneNums = "";
            if (list.size() > 0) {
                String members = "";//选中人员的电话号码;
                // Joins the members' phones with a trailing comma that the substring below
                // removes; for example, members with phones A and B give "A,B," and then "A,B".
                for (int i = 0; i < list.size(); i++) {
                    members = members + list.get(i).userPhone + ",";
                }
                memberExpertPhoneNums = members.substring(0, members.length() - 1);//选中人员的电话号码;
            }
            // With photos attached, the submit waits for the upload so the file IDs can be
            // included; without photos it submits at once and no loading dialog is created.
            if (selectPathList.size() > 0) {
                upLoadData();
            } else {
                requestNextCommint();
            }
        }
    }

    private void requestNextCommint() {
        // Every form value is read fresh at submit time, so edits made after a failed attempt are
        // picked up.
        projectName = this.ed_project_name.getText().toString().trim();// 项目名称(发起项目页面必填)
        cityInfo = this.tv_city.getText().toString().trim();// 城市信息
        signingScale = this.ed_qianyue.getText().toString().trim();// 签约规模
        estimatedOpenCard = this.ed_dangniang_card.getText().toString().trim(); //预计开卡数
        netStandard = this.tv_zs.getText().toString().trim();// 项目制式
        custName = this.ed_kehu_name.getText().toString().trim();// 客户名称
        openedCard = this.ed_ok_card.getText().toString().trim();// 已开卡数
        custType = this.ed_lx.getText().toString().trim();// 客户类型
        estimatedSize = this.et_yj_price.getText().toString().trim();// 客户规模
        scene = tv_cj.getText().toString().trim();  //项目场景
        demandProfile = this.et_depict.getText().toString().trim();// 需求描述
        initiatorPhoneNum = this.phoneNum;   //发起人手机号
        projectPlan = this.et_xmjh.getText().toString().trim();         //项目计划
        projectBusModel = this.et_syms.getText().toString().trim();     //上游商模式
        projectCustIntroduce = this.et_khjj.getText().toString().trim();//客户简介
        projectCustDemand = this.et_khxq.getText().toString().trim();   //客户需求
        // Empty after onDestroy resets it, or when no id was stored; the value is sent as the
        // project id of the request.
        String projectId = PreferencesUtils.getSharePreStr(this, "project_Id");
        NextPresenter nextPresenter = new NextPresenter(this, new NextModle() {
            @Override
            public void onNextSuccess(SuccessBean mPoolBean) {
                // Only a "0" reply moves on to the next step, carrying the server's project id. In
                // every case the loading dialog, if one exists, is dismissed.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent(LauchProjectActivity.this, NextBraceActivity.class);
                    intent.putExtra("projectId", mPoolBean.re_value.projectId);
                    startActivity(intent);
                }
                //无图片时未创建加载框
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onNextError(String mMassage) {
                // NextPresenter itself toasts the error of a failed request.
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
            }
        });
        // The argument order must match the presenter's parameter list, because every value is a
        // plain String and a swap would still compile.
        nextPresenter.requestNext(projectId, releasePageType, projectName, cityInfo, signingScale,
                supportType, netStandard, custName, custType, estimatedSize, scene,
                demandProfile, openedCard, fields, estimatedOpenCard, initiatorPhoneNum, memberExpertPhoneNums, expertId, projectPlan,
                projectBusModel, projectCustIntroduce, projectCustDemand);
    }

    private void upLoadData() {
        // The loading dialog stays up through the upload and the submit that follows, and is
        // dismissed by whichever callback ends the chain.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                String Id = "";
                // Success needs both a "0" code and at least one returned file; an empty file list
                // is reported as a failed upload.
                if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.files.size() > 0) {
                    for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                        Id = Id + mPoolBean.re_value.files.get(i).fileId + ",";
                    }
                    // Example: file IDs 7 and 9 build "7,9,", and removing the last character
                    // leaves "7,9" in fields.
                    fields = Id.substring(0, Id.length() - 1);
                    requestNextCommint();
                    // requestNextCommint reads fields while building the request, before it
                    // returns, so clearing it here keeps a later submit without photos from
                    // resending these IDs.
                    fields = "";  //提交后清空图片id
                } else {
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(LauchProjectActivity.this, "图片上传失败");
                }
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchProjectActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }

    /**
     * 选择图片dialog
     */
    private void showPhotoDialog() {
        // Both media choices ask for runtime permission first and dismiss the dialog right after
        // start(), without waiting for the user's answer.
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_photo://选择照片
                        // Reading storage is enough for the gallery; the camera path below also
                        // needs write access to save the shot into DCIM.
                        AndPermission.with(LauchProjectActivity.this).permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        //拥有权限调用方法enterPhoto
                                        enterPhoto();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //拒绝后调用方法
                                ToastUtils.showTextToast(LauchProjectActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        })
                                .start();
                        // enterPhoto also dismisses photoDialog, so after a granted permission the
                        // dialog receives a second dismiss.
                        photoDialog.dismiss();
                        break;

                    case R.id.tv_photograph://启动相机
                        AndPermission.with(LauchProjectActivity.this).permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        //拥有权限调用方法enterCamera
                                        enterCamera();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                //拒绝后调用方法
                                ToastUtils.showTextToast(LauchProjectActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        })
                                .start();
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_cancel:
                        photoDialog.dismiss();
                        break;

                }
            }
        });
        photoDialog.show();
    }

    /* 项目场景*/
    private void showLCJialog() {
        CJPresenter cjPresenter_lc = new CJPresenter(this, new CJModle() {
            @Override
            public void onCJSuccess(ChangJBean mPoolBean) {
                // Same fetch-once scheme as the cities: the scene categories become level one, and
                // each category's sub-scenes become the aligned level-two list.
                if ("0".equals(mPoolBean.re_code)) {
                    options1Items_1.clear();
                    options2Items_1.clear();
                    for (int i = 0; i < mPoolBean.re_value.sceneTypeList.size(); i++) {//遍历场景大类
                        options1Items_1.add(new ProvinceBean(i, mPoolBean.re_value.sceneTypeList.get(i).sceneValue));
                        //该大类的子场景列表（第二级）
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.size(); j++) {//遍历该大类的所有子场景
                            options2Items_01.add(mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.get(j));
                        }
                        options2Items_1.add(options2Items_01);
                    }
                    setCJData();
                }

            }

            @Override
            public void onCJError(String mMassage) {
            }
        });
        cjPresenter_lc.requestCJ();
    }

    private void setCJData() {
        //条件选择器
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The scene text joins category and sub-scene with ",", unlike the city's "-";
                // submit sends this text as the scene.
                String tx = options1Items_1.get(options1).getPickerViewText()
                        + "," + options2Items_1.get(options1).get(options2);
                tv_cj.setText(tx);
            }
        }).setTitleText("应用场景")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions5.setPicker(options1Items_1, options2Items_1);//二级选择器
        pvOptions5.show();


    }

    //项目制式
    private void showZsDialog() {
        LauchProjectPresenter presenter = new LauchProjectPresenter(this, new LauchProjectModle() {
            @Override
            public void onSuccess(WlBean mPoolBean) {
                // Each standard name is wrapped in a ZsBean for the one-level picker. A later reply
                // replaces the list, so the names are not added twice.
                cardItem.clear();
                for (int i = 0; i < mPoolBean.re_value.netStandardTypeList.size(); i++) {
                    cardItem.add(new ZsBean(mPoolBean.re_value.netStandardTypeList.get(i).netStandardName));
                }
                setZSData();
            }

            @Override
            public void onError(String mMassage) {

            }
        });
        presenter.requestLauchProject();

    }

    private void setZSData() {
        pvOptions1 = new OptionsPickerBuilder(LauchProjectActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Level one only: the selected index maps straight to the ZsBean at that position,
                // and its name becomes the network standard text that validation checks.
                tv_zs.setText(cardItem.get(options1).name);
            }
        })
                .setTitleText("网络制式")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();

        pvOptions1.setPicker(cardItem);//一级选择器
        pvOptions1.show();

    }

    private void showCityDialog() {
        // Builds a city picker from the asset-derived lists rather than the server ones; its
        // selection sets tv_city and province the same way setCityData does.
        pvOptions = new OptionsPickerBuilder(LauchProjectActivity.this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2);
                tv_city.setText(tx);
                // The province is also stored on its own, apart from the combined text.
                province = options1Items.get(options1).getPickerViewText();
            }
        })
                .setTitleText("城市选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        // Runs on the calling thread during initView, so a large asset delays the first draw of
        // the screen.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据

        // A parse failure yields a shorter or empty list rather than an exception, which leaves
        // the asset city pickers with no entries.
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        /**
         * 添加省份数据
         */
        options1Items = jsonBean;

        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三级）

            // For each city, the name goes to level two, and its area list, or a single "" when
            // there is none, goes to level three. Every city therefore has at least one area
            // entry, and the three levels stay index-aligned.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //无地区数据时添加空字符串
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }
                Province_AreaList.add(City_AreaList);//添加该省所有地区数据
            }
            /**
             * 添加城市数据
             */
            options2Items.add(CityList);
            /**
             * 添加地区数据
             */
            options3Items.add(Province_AreaList);
        }

    }

    /**
     * Parses the JSON array element by element with Gson. If an exception occurs, the entries
     * parsed before it are kept and the error is only printed.
     */
    public ArrayList<JsonBean> parseData(String result) {
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // The text must be a top-level JSON array; anything else throws here and returns an
            // empty list.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // Each element is turned back into a string and mapped onto JsonBean, so the field
                // names in the asset must match that class.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }


    private void initPhotoView() {
        // Nested scrolling is turned off, and focus is taken away from the list, so the horizontal
        // photo strip does not fight the outer page's scrolling or grab focus.
        store_photo_recycler.setNestedScrollingEnabled(false);
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(this, this);
        store_photo_recycler.setAdapter(photoAdapter);
        store_photo_recycler.setFocusableInTouchMode(false);
        store_photo_recycler.requestFocus();
    }

    /**
     * 启动相机
     */
    private void enterCamera() {
        // The name is reset before a new one is built; onActivityResult only acts on a camera
        // result when a name is set.
        mCameraImg = null;
        //保存图片的文件夹位置
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        // The DCIM/Camera directory is created if missing, so the camera app has somewhere to
        // write the output file.
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // The name follows the pattern IMG_yyyyMMdd_HHmmss.jpg from the current time, so two shots
        // in the same second get the same name.
        mCameraImg = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File out = new File(savePath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri ;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        // With EXTRA_OUTPUT set, the image is written to this file, so the result handler reads
        // the file rather than the returned intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }


    /**
     * 启动相册
     */
    private void enterPhoto() {

        Intent intent = new Intent(this, PhotoSelectActivity.class);
        // Limits the gallery picker to the slots still free out of four; for example, one photo
        // already shown leaves 3.
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the photo list only grows on RESULT_OK.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // The data intent is dereferenced directly on RESULT_OK; only its extras are
                    // null-checked before the selected PhotoInfo list is read.
                    if ((data.getExtras() != null)) {
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        if (selectPhotoList != null && selectPhotoList.size() != 0) {
                            for (PhotoInfo photoInfo : selectPhotoList) {
                                selectPathList.add(photoInfo.getPhotoPath());
                            }
                            photoAdapter.setList(selectPathList);
                            photoAdapter.notifyDataSetChanged();
                            // The add button hides once the adapter shows four items and reappears
                            // below that, which matches the four-photo limit passed to the
                            // gallery.
                            if (photoAdapter.getItemCount() == 4) {
                                store_photo_add.setVisibility(View.GONE);
                            } else {
                                store_photo_add.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                //点击进入相机的返回值得处理
                case CAMERA_REQUEST:
                    // The result intent is not read; the path is rebuilt from the same directory
                    // and the stored file name used when the camera was launched.
                    if (mCameraImg != null) {
                        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                        // The media scanner broadcast lets the system gallery index the new shot;
                        // the file path, not the content URI, is what goes into selectPathList.
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        selectPathList.add(localUri.getPath());
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        if (photoAdapter.getItemCount() == 4) {
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
            }
        }
    }

    private void getPath() {
        Uri uri = Uri.fromFile(new File(selectPathList.get(0)));
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    compressionByUri = ImageUtil.getCompressionByUri(LauchProjectActivity.this, uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        photoListUrl.add(compressionByUri);
    }

    /**
     * 删除图片
     *
     * @param position
     */
    @Override
    public void OnItemImageViewDelect(int position) {
        // Removes the photo at the adapter's position from the path list. The add button is then
        // re-evaluated against the same four-item threshold.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount() == 4) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }

    }

    private ColorDialog dialogDelect;

    /**
     * 底部成员点击
     *
     * @param position
     */
    @Override
    public void OnItemClickListener(int position) {
        // A tap on a member asks for confirmation before anything is deleted.
        showDelectDialog(position);
    }

    private void showDelectDialog(final int position) {
        // A fresh dialog is built on each tap, and the field keeps the latest one so the delete
        // callbacks can dismiss it.
        dialogDelect = new ColorDialog(this);
        dialogDelect.setTitle(getString(R.string.app_title));
        dialogDelect.setAnimationEnable(true);
        dialogDelect.setContentImage(getResources().getDrawable(com.gzt.faceid5sdk.R.mipmap.ic_launcher));
        dialogDelect.setPositiveListener(getString(R.string.app_clean), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // The positive button only closes the dialog; the deletion is wired to the
                // negative button below.
                dialogDelect.dismiss();
            }
        }).setNegativeListener(getString(R.string.app_sueess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // The dialog stays open while the delete request runs, and both of its callbacks
                // dismiss it.
                requestDelectData(position);
            }
        }).show();

    }

    private void requestDelectData(final int position) {
        // The project id comes from preferences and can be "" after onDestroy or before a project
        // id was stored.
        String project_Id = PreferencesUtils.getSharePreStr(this, "project_Id");
        DelectPresenter delectPresenter = new DelectPresenter(this, new DelectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    // The entry at the captured position is removed only after the server confirms
                    // with "0"; otherwise the server's message is toasted and the list is left
                    // unchanged.
                    list.remove(position);
                    bootomAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showTextToast(LauchProjectActivity.this, mPoolBean.re_msg);
                }
                dialogDelect.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                ToastUtils.showTextToast(LauchProjectActivity.this, "网络异常");
                dialogDelect.dismiss();
            }
        });
        // The member's phone and type are read at send time from the current list using the
        // position captured when the dialog opened.
        delectPresenter.requestCallAndSMS(project_Id, list.get(position).userPhone, list.get(position).userType);
    }
}
