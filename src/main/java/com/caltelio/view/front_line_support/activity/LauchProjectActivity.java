/*
 * Collects a project-launch form and submits it in steps. Text fields are read directly. The
 * network standard, scene and city pickers load their options from presenters on first tap and
 * reuse the cached lists afterwards. Photos come from the gallery or the camera into
 * selectPathList. Members shown in the bottom list are read from the application singleton on
 * every onResume. "Next" validates the required fields, joins the member phones, uploads the
 * photos first if there are any, and then sends every field through NextPresenter, opening
 * NextBraceActivity with the returned project id. The stored "project_Id" preference is read when
 * submitting and when deleting a member, and it is blanked in onDestroy.
 */
package com.caltelio.view.front_line_support.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.FQMemberActivity;
import com.caltelio.view.activity.NextBraceActivity;
import com.caltelio.view.activity.WbMemberActivity;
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

/*
发起页面
*/
public class LauchProjectActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener, ProjectBootomAdapter.OnDelectClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;//返回
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;//标题
    @BindView(R.id.tv_next)
    TextView tvNext;//下一步
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    /**
     * Its placeholder text "请选择网络制式" is compared in requestNextData to tell that nothing has been
     * picked yet.
     */
    @BindView(R.id.tv_zs)
    TextView tv_zs;
    /**
     * The placeholder "请选择所属场景" marks an unselected scene; setCJData replaces it with
     * "parent,child".
     */
    @BindView(R.id.tv_cj)
    TextView tv_cj;
    /**
     * The placeholder "城市名称" marks an unselected city; the city pickers replace it with
     * "province-city".
     */
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.ll_cj)
    LinearLayout ll_cj;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler; //上传图片显示
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add; //上传图片的按钮
    @BindView(R.id.ll_lx)
    LinearLayout ll_lx;
    @BindView(R.id.tv_bootom_add)
    TextView tv_bootomAdd;
    @BindView(R.id.photo_recycler)
    RecyclerView bootom_recycler; //底部显示

    @BindView(R.id.ed_project_name)
    EditText ed_project_name;//项目名称
    @BindView(R.id.ed_ok_card)
    EditText ed_ok_card;//已开户卡数
    @BindView(R.id.ed_dangniang_card)
    EditText ed_dangniang_card;//拟开户数
    @BindView(R.id.ed_qianyue)
    EditText ed_qianyue; //签约比例
    @BindView(R.id.ed_kehu_name)
    EditText ed_kehu_name;//客户名称
    @BindView(R.id.ed_lx)
    EditText ed_lx;//客户类型
    @BindView(R.id.et_depict)
    EditText et_depict;//需求描述
    @BindView(R.id.et_syms)
    EditText et_syms;//市场模式
    @BindView(R.id.et_khjj)
    EditText et_khjj;//客户简介
    @BindView(R.id.et_khxq)
    EditText et_khxq;//客户需求
    @BindView(R.id.et_yj_price)
    EditText et_yj_price; //预计规模
    @BindView(R.id.et_xmjh)
    EditText et_xmjh;//项目计划
    /**
     * pvOptions is built by showCityDialog and pvOptions1 by setZSData; each tap builds a fresh
     * picker and stores it here.
     */
    private OptionsPickerView pvOptions, pvOptions1, pvOptions2, pvOptions3;
    /**
     * Request codes that onActivityResult uses to tell a gallery result from a camera result.
     */
    private static final int SELECT_PHOTO_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Filled by initJsonData from the assets file province.json. options2Items and options3Items
     * are indexed by the same province position, so options2Items.get(p) lists the cities of
     * options1Items.get(p).
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();//省
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();//市
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();//区
    /**
     * Filled once by showZsDialog. While it is empty, tapping ll_zs requests the list from the
     * server instead of opening the picker.
     */
    private ArrayList<ZsBean> cardItem = new ArrayList<>();//网络制式
    private ArrayList<LzBean> lzBeans = new ArrayList<>();//所属路子
    private ArrayList<CJBean> cjBeans = new ArrayList<>();
    /**
     * Holds only the file name, not the path. enterCamera sets it, and onActivityResult rebuilds
     * the full path from it.
     */
    private String mCameraImg;
    private PhotoImageAdapter photoAdapter;
    /**
     * Local file paths of the chosen photos. This same list is handed to photoAdapter.setList and
     * to the upload in upLoadData, and item deletions remove entries from it.
     */
    private List<String> selectPathList = new ArrayList<>();//显示图片的数组
    private String compressionByUri;
    private List<String> photoListUrl = new ArrayList<>();//加密数据
    private Dialog photoDialog; //相册对话框
    private Dialog cyDialog; //添加成员对话框
    /**
     * Created only in upLoadData, so it stays null when a submission has no photos; the submit
     * callbacks check for null before dismissing.
     */
    private Dialog logingDialog;
    private ProjectBootomAdapter bootomAdapter;
    /**
     * Empty list given to the adapter at startup; onResume replaces the adapter's data with the
     * application's member list.
     */
    private List<FQ_Bean_Select> bootomList = new ArrayList<>();
    /**
     * Scene picker data: the parents, and for each parent index the list of its children. An empty
     * options1Items_1 means the scenes have not been fetched yet.
     */
    private ArrayList<ProvinceBean> options1Items_1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_1 = new ArrayList<>();
    /**
     * City picker data from the server, with the same parent/child layout as the scene lists. An
     * empty options1Items_2 makes showRequestDialog fetch it.
     */
    private ArrayList<ProvinceBean> options1Items_2 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_2 = new ArrayList<>();
    /**
     * Sent as the page type in requestNext; nothing in this class reassigns it, so it stays "1".
     */
    private String releasePageType = "1";//button 1为发起，2为另存为草稿
    private String projectName = "";//项目名称
    private String cityInfo = "";//客户所属地址--》单选
    private String signingScale = "";//签约比例
    private String supportType = "";//所属路子
    private String netStandard = "";//网络制式
    private String custName = "";//客户名称
    private String custType = "";//客户类型--》单选
    private String estimatedSize = "";//预计规模
    private String scene = "";//场景
    private String demandProfile = "";//需求描述
    private String openedCard = "";//已经开户客户签约人数
    /**
     * Comma-joined file ids from the photo upload. upLoadData sets it just before
     * requestNextCommint and blanks it right afterwards.
     */
    private String fields = "";//图片id
    private String estimatedOpenCard = "";//预计开户客户签约人数
    private String initiatorPhoneNum = "";//当前账户的手机号码,发起人的手机号码--》
    /**
     * Rebuilt on every valid submit from the phones in list, e.g. "p1,p2", and empty when there
     * are no members.
     */
    private String memberExpertPhoneNums = "";//相关人员(格式：phone1,phone2)
    private String expertId = "";//专家的id(格式：phone1,phone2)
    private String projectPlan="";//项目计划
    private String projectBusModel =""; //市场模式
    private String projectCustIntroduce =""; //客户简介
    private String projectCustDemand =""; //客户需求
    /**
     * The member list taken from the application in onResume. Submit reads its phones, and a
     * confirmed deletion removes entries from it by position.
     */
    private List<FQ_Bean_Select> list;
    /**
     * Province part of the last city chosen, passed to FQMemberActivity; it stays empty until a
     * city is picked.
     */
    private String province="";//客户所属省
    /**
     * Read from the "PHONE" preference in initView and sent as the initiator's phone number.
     */
    private String phoneNum;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_lauch_project;
    }

    @Override
    public void initView() {
        // Registers this activity with the application singleton, whose clearn is called from
        // onDestroy.
        MyApplication.getInstance().addActivity_1(this);
        phoneNum= PreferencesUtils.getSharePreStr(this,"PHONE");
        // Keeps the soft keyboard closed when the page opens, even though the form starts with
        // edit texts.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); //隐藏键盘
        // Parses the local province JSON on the main thread during setup; these lists are only
        // used by showCityDialog.
        initJsonData();
        tvMiddle.setText("发起项目");
        // Horizontal member strip. Passing this activity as the second argument makes
        // OnItemClickListener receive taps on members.
        bootom_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bootomAdapter = new ProjectBootomAdapter(this, this);
        bootomAdapter.setDataList(bootomList);
        bootom_recycler.setAdapter(bootomAdapter);
        initPhotoView();
        //以下代码可解决嵌套滑动问题
        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_depict) {
                    if (canVerticalScroll(et_depict)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        //以下代码可解决嵌套滑动问题
        et_xmjh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_xmjh) {
                    if (canVerticalScroll(et_xmjh)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        //以下代码可解决嵌套滑动问题
        et_syms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_syms) {
                    if (canVerticalScroll(et_syms)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        //以下代码可解决嵌套滑动问题
        et_khjj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_khjj) {
                    if (canVerticalScroll(et_khjj)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        //以下代码可解决嵌套滑动问题
        et_khxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_khxq) {
                    if (canVerticalScroll(et_khxq)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP){
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * EditText竖直方向是否可以滚动
     *
     * @param editText 需要判断的EditText
     * @return true：可以滚动   false：不可以滚动
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() - editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;

        // Content exactly as tall as the visible area has nothing to scroll.
        if (scrollDifference == 0) {
            return false;
        }

        // Example: layout height 500 and visible height 300 give a difference of 200. At scrollY 0
        // the check 0 < 199 is true, and at scrollY 199 the check scrollY > 0 is true. Content
        // shorter than the box, say a difference of -100, gives false at scrollY 0.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }

    /**
     * Calls the application's clearn and blanks the stored "project_Id", which requestNextCommint
     * and requestDelectData read.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getInstance().clearn();
        PreferencesUtils.putSharePre(this,"project_Id","");
    }

    /**
     * Runs again on returning from WbMemberActivity or FQMemberActivity, so members added there
     * appear in the strip. list is refreshed so submit and delete use the application's current
     * data.
     */
    @Override
    protected void onResume() {
        super.onResume();
        bootomAdapter.setDataList(MyApplication.getInstance().getFQ_Data());
        bootomAdapter.notifyDataSetChanged();
        list=MyApplication.getInstance(). getFQ_Data();
        Log.i("bootomList","bootomList"+list.size());

    }

    @Override
    public void requestData() {

    }

    /**
     * Every handled click first closes the soft keyboard, so pickers and dialogs are not covered
     * by it.
     */
    @OnClick({R.id.ll_zs, R.id.ll_city, R.id.tv_next, R.id.ll_cj, R.id.store_photo_add, R.id.tv_bootom_add,R.id.iv_left})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_project_name.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_zs:
                // The first tap fetches the network standards and opens the picker from the
                // callback; later taps reuse cardItem.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.ll_city:
                showRequestDialog();
                break;
            case R.id.ll_cj:
                // Same lazy loading for scenes: fetch when the parent list is empty, otherwise
                // open the picker directly.
                if (options1Items_1.size() == 0){
                    showLCJialog();
                }else {
                    setCJData();
                }
                break;//所属场景
            case R.id.store_photo_add: //上传图片
                showPhotoDialog();
                break;
            case R.id.tv_bootom_add://底部添加
                // Dialog with two member sources. The internal-member screen gets the chosen
                // province, which is an empty string if no city has been picked yet.
                cyDialog= DialogUtils.createCYDialog(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()){
                            case R.id.tv_photo:
                                Intent intent = new Intent(LauchProjectActivity.this, WbMemberActivity.class);
                                startActivity(intent);
                                cyDialog.dismiss();
                                break;
                            case R.id.tv_photograph:
                                Intent mIntent = new Intent(LauchProjectActivity.this, FQMemberActivity.class);
                                mIntent.putExtra("province",province);
                                startActivity(mIntent);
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
            case R.id.tv_next://下一步
                requestNextData();
                break;
            case R.id.iv_left://返回
                finish();
                break;
        }
    }

    /**
     * 点击城市弹出选择数据
     */
    private void showRequestDialog() {
        // The city options come from the server (showCity), not from the parsed province.json.
        if (options1Items_2.size() == 0){
            showCity();
        }else {
            setCityData();
        }
    }

    private void setCityData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Example: picking parent "A" and child "B" shows "A-B" and stores "A" in province
                // for the member screen.
                String tx = options1Items_2.get(options1).getPickerViewText() + "-" + options2Items_2.get(options1).get(options2);
                tv_city.setText(tx);
                province = options1Items_2.get(options1).getPickerViewText();
            }
        }).setTitleText("城市选择").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions5.setPicker(options1Items_2, options2Items_2);
        pvOptions5.show();
    }

    private void showCity() {
        CityPresenter cityPresenter = new CityPresenter(this, new CityModle() {
            @Override
            public void onCallSuccess(CityDataBean mPoolBean) {
                // Only re_code "0" fills the lists. On an error callback nothing is filled, so the
                // next tap requests again.
                if ("0".equals(mPoolBean.re_code)) {
                    for (int i = 0; i < mPoolBean.re_value.cityTypeList.size(); i++) {
                        // The ProvinceBean at index i and the child list added at index i describe
                        // the same parent, which keeps the two picker columns aligned.
                        options1Items_2.add(new ProvinceBean(i, mPoolBean.re_value.cityTypeList.get(i).cityValue));
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.cityTypeList.get(i).cityChildren.size(); j++) {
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
        cityPresenter.requestCallAndSMS();
    }

    private void requestNextData() {
        // Checks run in order, and only the first failing one shows its toast. City, network
        // standard and scene count as missing while their TextViews still show the placeholder
        // text.
        if ("".equals(ed_project_name.getText().toString().trim())) { //项目名称
            ToastUtils.showTextToast(this, "请填写项目名称");
        } else if ("城市名称".equals(tv_city.getText().toString().trim())) { //客户地址
            ToastUtils.showTextToast(this, "请选中城市名称");
        } else if ("请选择网络制式".equals(tv_zs.getText().toString().trim())) { //网络制式
            ToastUtils.showTextToast(this, "请选择网络制式");
        } else if ("".equals(ed_kehu_name.getText().toString().trim())) { //客户名称
            ToastUtils.showTextToast(this, "请输入客户名称");
        } else if ("".equals(ed_lx.getText().toString().trim())) { //客户类型
            ToastUtils.showTextToast(this, "请输入客户类型");
        }  else if ("请选择所属场景".equals(tv_cj.getText().toString().trim())){
            ToastUtils.showTextToast(this, "请选择所属场景");
        } else {
            // Cleared first, so a submit with no members does not resend phones from an earlier
            // attempt.
            memberExpertPhoneNums = "";
            // Example: phones "p1" and "p2" build "p1,p2," and the substring drops the trailing
            // comma, giving "p1,p2".
            if (list.size()>0){
                String members="";
                for (int i = 0; i <list.size() ; i++) {
                    members=members+list.get(i).userPhone+",";
                }
                memberExpertPhoneNums=members.substring(0,members.length()-1);
            }
            // With photos present, the upload's success callback calls requestNextCommint;
            // otherwise the form is submitted at once with an empty fields value.
            if (selectPathList.size() > 0) {
                upLoadData();
            } else {
                requestNextCommint();
            }

        }
    }

    private void requestNextCommint() {
        // All values are read from the views at submit time, so edits made after a failed attempt
        // are picked up.
        projectName = ed_project_name.getText().toString().trim();//项目名称
        cityInfo = tv_city.getText().toString().trim();//客户所属地址
        signingScale = ed_qianyue.getText().toString().trim();//签约比例
        estimatedOpenCard=ed_dangniang_card.getText().toString().trim();//预计开卡量
        netStandard = tv_zs.getText().toString().trim();//网络制式
        custName = ed_kehu_name.getText().toString().trim();//客户名称
        openedCard= ed_ok_card.getText ().toString ().trim ();//已开卡量
        custType =ed_lx.getText().toString().trim();//客户类型
        estimatedSize = et_yj_price.getText().toString().trim();//预计规模
        scene = tv_cj.getText().toString().trim();//所属场景
        demandProfile = et_depict.getText().toString().trim();//需求描述
        initiatorPhoneNum=phoneNum ;
        projectPlan=et_xmjh.getText().toString().trim();//项目计划
        projectBusModel=et_syms.getText().toString().trim();//市场模式
        projectCustIntroduce=et_khjj.getText().toString().trim();//客户简介
        projectCustDemand=et_khxq.getText().toString().trim();//客户需求
        // May be an empty string when no project id has been stored, for example after onDestroy
        // blanked it.
        String projectId= PreferencesUtils.getSharePreStr(this,"project_Id");
        NextPresenter nextPresenter=new NextPresenter(this, new NextModle() {
            @Override
            public void onNextSuccess(SuccessBean mPoolBean) {
                // Only re_code "0" opens the next step, passing along the project id the server
                // returned. Other codes just close the loading dialog.
                if ("0".equals(mPoolBean.re_code)){
                   Intent intent=new Intent(LauchProjectActivity.this,NextBraceActivity.class);
                   intent.putExtra("projectId",mPoolBean.re_value.projectId);
                   startActivity(intent);
                }
                // 未上传图片时不会创建加载对话框
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onNextError(String mMassage) {
                if (logingDialog != null) {
                    logingDialog.dismiss();
                }
                ToastUtils.showTextToast(LauchProjectActivity.this, "网络异常");
            }
        });
        // The arguments are positional strings, so their order must match the parameter order of
        // NextPresenter.requestNext.
        nextPresenter.requestNext(projectId,releasePageType, projectName, cityInfo, signingScale, supportType, netStandard, custName,
                custType, estimatedSize, scene, demandProfile, openedCard, fields,estimatedOpenCard, initiatorPhoneNum, memberExpertPhoneNums, expertId
                ,projectPlan,projectBusModel,projectCustIntroduce,projectCustDemand);
    }

    private void upLoadData() {
        // The loading dialog stays up through the upload and the submit. It is closed either by
        // the failure branches here or by the NextPresenter callbacks.
        logingDialog= DialogUtils.createLogingDialog(this);
        logingDialog.show();
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                String Id = "";
                // Example: returned file ids 11 and 12 build "11,12," and the substring removes
                // the last comma, giving "11,12".
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.files.size() > 0) {
                        for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                            Id = Id + mPoolBean.re_value.files.get(i).fileId + ",";
                        }
                        fields = Id.substring(0, Id.length() - 1);
                        // requestNext received the string value when it was called, so blanking
                        // fields afterwards does not change what was sent, and a later submit
                        // without photos starts empty.
                        requestNextCommint();
                        fields = "";
                        // Returns without dismissing, so the loading dialog keeps showing until
                        // the submit callback closes it.
                        return;
                    }
                }
                // Reached when re_code is not "0" or no file ids came back; both are reported as
                // an upload failure.
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchProjectActivity.this, "图片上传失败");
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchProjectActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }

    private void showPhotoDialog() {
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_photo: //相册选择
                        // The gallery path asks for CAMERA and READ_EXTERNAL_STORAGE and opens the
                        // selector only once they are granted; a denial shows a toast.
                        AndPermission.with(LauchProjectActivity.this)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(LauchProjectActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        // The dialog is closed right after the permission request starts, before
                        // the grant or denial arrives.
                        photoDialog.dismiss();

                        break;
                    case R.id.tv_photograph:    //拍照
                        // The camera path asks for CAMERA and WRITE_EXTERNAL_STORAGE, because
                        // enterCamera writes the photo file to shared storage.
                        AndPermission.with(LauchProjectActivity.this)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(LauchProjectActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        photoDialog.dismiss();

                        break;
                    case R.id.tv_cancel: //取消
                        photoDialog.dismiss();
                        break;
                }
            }
        });
        photoDialog.show();
    }

    private void showLCJialog() {
        CJPresenter cjPresenter = new CJPresenter(this, new CJModle() {
            @Override
            public void onCJSuccess(ChangJBean mPoolBean) {
                // Builds the scene lists the same way showCity builds the city lists, then opens
                // the picker. On error the lists stay empty, so the next tap fetches again.
                if ("0".equals(mPoolBean.re_code)) {
                    for (int i = 0; i < mPoolBean.re_value.sceneTypeList.size(); i++) {
                        options1Items_1.add(new ProvinceBean(i, mPoolBean.re_value.sceneTypeList.get(i).sceneValue));
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.size(); j++) {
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
        cjPresenter.requestCJ();
    }

    private void setCJData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {

                // Scene text joins parent and child with a comma, e.g. "A,B", unlike the hyphen
                // used for cities.
                String tx = options1Items_1.get(options1).getPickerViewText() + "," + options2Items_1.get(options1).get(options2);
                tv_cj.setText(tx);
            }
        }).setTitleText("应用场景").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions5.setPicker(options1Items_1, options2Items_1);
        pvOptions5.show();
    }


    private void showZsDialog() {
        LauchProjectPresenter presenter = new LauchProjectPresenter(this, new LauchProjectModle() {
            @Override
            public void onSuccess(WlBean mPoolBean) {
                // Each returned network standard name becomes one item of a single-column picker.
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


    /**
     * 选择网络制式
     */
    private void setZSData() {
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the index into cardItem; only the name is shown, and
                // requestNextCommint later reads it back from tv_zs.
                tv_zs.setText(cardItem.get(options1).name);
            }
        }).setTitleText("网络制式").setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        pvOptions1.setPicker(cardItem);//一级选择器
        pvOptions1.show();
    }

    /**
     * 显示城市
     */
    private void showCityDialog() {
        // Same two-level picker as setCityData, but fed by the lists parsed from province.json.
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText() + "-" + options2Items.get(options1).get(options2);
                tv_city.setText(tx);
                province =options1Items.get(options1).getPickerViewText();
            }
        }).setTitleText("城市选择").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK)
                .setContentTextSize(14)
                .build();
        // Only provinces and cities are shown; options3Items is not given to the picker.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    private void initJsonData() {//解析数据
        // Reads the bundled assets file; a parse problem leaves an empty or partial list, since
        // parseData catches exceptions.
        String JsonData = new GetJsonDataUtil().getJson(this, "province.json");//获取assets目录下的json文件数据
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体
        options1Items = jsonBean;
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
            // For each city, the name goes into the province's city list and its districts into a
            // parallel list at the same index.
            for (int c = 0; c < jsonBean.get(i).getCityList().size(); c++) {//遍历该省份的所有城市
                String CityName = jsonBean.get(i).getCityList().get(c).getName();
                CityList.add(CityName);//添加城市
                ArrayList<String> City_AreaList = new ArrayList<>();//该城市的所有地区列表
                //如果无地区数据，建议添加空字符串，防止数据为null 导致三个选项长度不匹配造成崩溃
                if (jsonBean.get(i).getCityList().get(c).getArea() == null
                        || jsonBean.get(i).getCityList().get(c).getArea().size() == 0) {
                    City_AreaList.add("");
                } else {
                    City_AreaList.addAll(jsonBean.get(i).getCityList().get(c).getArea());
                }

                // Each city always adds exactly one district list, so the district lists line up
                // with the city names by index.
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

    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            // Any exception, from malformed JSON or a non-object entry, stops the loop and returns
            // the entries parsed so far.
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }

    /*******************************************
     * 内容：上传图片部分
     *******************************************/
    private void initPhotoView() {
        // Nested scrolling is off so the horizontal thumbnail list does not take over the vertical
        // scrolling of the page.
        store_photo_recycler.setNestedScrollingEnabled(false);
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // Passing this activity as the listener routes thumbnail delete taps to
        // OnItemImageViewDelect.
        photoAdapter = new PhotoImageAdapter(LauchProjectActivity.this, this);
        store_photo_recycler.setAdapter(photoAdapter);
        store_photo_recycler.setFocusableInTouchMode(false);
        store_photo_recycler.requestFocus();
    }


    /**
     * 拍照得到图片
     */
    private void enterCamera() {
        // Cleared first; onActivityResult returns early if it is still null when the camera result
        // comes back.
        mCameraImg = null;
        // Photos go into the shared DCIM/Camera folder, which is created if it is missing.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // 照片的命名，目标文件夹下，以当前时间数字串为名称，即可确保每张照片名称不相同。
        SimpleDateFormat timeStampFormat = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        // The yyyyMMdd_HHmmss pattern gives a name that changes every second, prefixed with "IMG_"
        // and ending in ".jpg".
        String timestamp = timeStampFormat.format(new Date());
        mCameraImg = "IMG_" + timestamp + ".jpg";

        File out = new File(savePath, mCameraImg);
        Uri uri;
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(LauchProjectActivity.this, "com.evriren.frame.zswlinternal.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        // EXTRA_OUTPUT makes the camera app write the full image to this file instead of returning
        // a thumbnail.
        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(takePhotoIntent, CAMERA_REQUEST);
    }

    /**
     * 从相册得到图片
     */
    private void enterPhoto() {
        Intent intent = new Intent(LauchProjectActivity.this, PhotoSelectActivity.class);
        // Example: with one thumbnail already shown, the selector is told to allow 3 more, keeping
        // the gallery total at four.
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the photo list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {

                case SELECT_PHOTO_CODE:
                    if (data.getExtras() != null) {
                        // The selector returns its choices as a Serializable list under
                        // "photo_select_result"; an empty or null list changes nothing.
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");

                        if (selectPhotoList == null || selectPhotoList.size() == 0) {
                            return;
                        }

                        for (PhotoInfo photoInfo : selectPhotoList) {
                            selectPathList.add(photoInfo.getPhotoPath());
                        }
                        for (int i = 0; i < selectPathList.size(); i++) {
                            Log.i("photo", "photo==" + selectPathList.get(i));
                        }

                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        // The add button is hidden at exactly four photos and shown otherwise.
                        if (photoAdapter.getItemCount() == 4) {
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case CAMERA_REQUEST: //拍照
                    if (null == mCameraImg) {
                        return;
                    }
                    // 拍照后刷新图库，通知其可更新，这样不必重启也能在程序中看见图片。
                    String savePath = Environment.getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/DCIM/Camera/";
                    // Rebuilds the same path enterCamera used, from the stored file name.
                    File file = new File(savePath + mCameraImg);
                    Uri localUri = Uri.fromFile(file);
                    Intent localIntent = new Intent(
                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                    // The media scanner broadcast makes the new photo visible in the system
                    // gallery without a restart.
                    sendBroadcast(localIntent);

                    // The path of a file URI is the absolute file path, so it can be uploaded the
                    // same way as gallery paths.
                    selectPathList.add(localUri.getPath());
                    for (int i = 0; i < selectPathList.size(); i++) {
                        Log.i("photo", "photo==" + selectPathList.get(i));
                    }
                    photoAdapter.setList(selectPathList);
                    photoAdapter.notifyDataSetChanged();
                    if (photoAdapter.getItemCount() == 4) {
                        store_photo_add.setVisibility(View.GONE);
                    } else {
                        store_photo_add.setVisibility(View.VISIBLE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    private void getPath() {
        // Needs at least one selected photo, because it reads index 0 of selectPathList.
        Log.i("草涅米", "sdfdsf===" + selectPathList.get(0));
        final Uri uri = Uri.fromFile(new File(selectPathList.get(0)));
        // The compression runs on a separate thread, and its result is stored in compressionByUri
        // when it finishes.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    compressionByUri = ImageUtil.getCompressionByUri(LauchProjectActivity.this, uri);
                    Log.i("草涅米dssfsf", "sdfdsf===" + compressionByUri);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }.start();
        photoListUrl.add(compressionByUri);
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        // position comes from the adapter. The path is removed from the shared list before the
        // refresh, so the thumbnail disappears.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        // After a removal the count is below four, so the add button becomes visible again.
        if (photoAdapter.getItemCount() == 4) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void OnItemClickListener(int position) {
        // Taps on a member in the bottom strip ask for confirmation before anything is deleted.
        showDelectDialog(position);
    }

    //删除底部联系人
    private ColorDialog dialogDelect;

    private void showDelectDialog(final int position) {
        dialogDelect = new ColorDialog(this);
        dialogDelect.setTitle(getString(R.string.app_title));
        dialogDelect.setAnimationEnable(true);
        dialogDelect.setContentImage(getResources().getDrawable(com.gzt.faceid5sdk.R.mipmap.ic_launcher));
        // The positive button, labelled app_clean, only closes the dialog; deletion is wired to
        // the negative button, labelled app_sueess.
        dialogDelect.setPositiveListener(getString(R.string.app_clean), new ColorDialog.OnPositiveListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                dialogDelect.dismiss();
            }
        }).setNegativeListener(getString(R.string.app_sueess), new ColorDialog.OnNegativeListener() {
            @Override
            public void onClick(ColorDialog dialog) {
                // The position is captured when the dialog opens, so deletion targets the member
                // that was tapped.
                requestDelectData(position);
            }
        }).show();
    }

    private void requestDelectData(final int position) {
        // The stored project id is sent with the member's phone and type; it may be empty if none
        // has been saved.
        String project_Id=PreferencesUtils.getSharePreStr(this,"project_Id");
        DelectPresenter delectPresenter = new DelectPresenter(this, new DelectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // The member is removed from the local list only after the server answers "0";
                // otherwise the server's message is shown.
                if ("0".equals(mPoolBean.re_code)) {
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
        // Reads phone and type from list at the captured position, so list must still hold that
        // entry when the request is built.
        delectPresenter.requestCallAndSMS(project_Id, list.get(position).userPhone, list.get(position).userType);
    }

}
