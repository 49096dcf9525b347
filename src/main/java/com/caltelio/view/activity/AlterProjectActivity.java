/*
 * Edits an existing project. It loads the project's current details into the form, lets the user
 * change the text fields, pick a city, network standard and scene from pickers, and keep up to
 * four images. requestData needs initView to have run first, because it uses the xtPresenter and
 * projectId set there; the reply lands in onCallSuccess(AlterProjectBean), which fills the fields
 * and seeds selectPathList and fileInfos with the server images. On submit the chain is: validate,
 * split out new local images and removed server file ids, upload new images if there are any, then
 * send every field plus the id lists through XgPresenter, broadcast PROJECT_DETAILS and finish.
 * selectPathList mixes server URLs, recognised by containing "http", with local paths, and that
 * test decides both uploading and deletion.
 */
package com.caltelio.view.activity;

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
import android.view.MotionEvent;
import android.view.View;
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
import com.caltelio.bean.AlterProjectBean;
import com.caltelio.bean.ChangJBean;
import com.caltelio.bean.CityDataBean;
import com.caltelio.bean.PhotoListBean;
import com.caltelio.bean.ProvinceBean;
import com.caltelio.bean.ProvinceBean2;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.WlBean;
import com.caltelio.bean.ZsBean;
import com.caltelio.model.CJModle;
import com.caltelio.model.CityModle;
import com.caltelio.model.LauchProjectModle;
import com.caltelio.model.PhotosModle;
import com.caltelio.model.XgModle;
import com.caltelio.model.XtModle;
import com.caltelio.presenter.CJPresenter;
import com.caltelio.presenter.CityPresenter;
import com.caltelio.presenter.LauchProjectPresenter;
import com.caltelio.presenter.PhotosPresenter;
import com.caltelio.presenter.XgPresenter;
import com.caltelio.presenter.XtPresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.adapter.PhotoImageAdapter;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 修改项目
 */
public class AlterProjectActivity extends BaseActivity implements XtModle, PhotoImageAdapter.OnItemDelectClickListener {
    /**
     * Both request codes are matched in onActivityResult to tell a gallery result from a camera
     * result.
     */
    private static final int SELECT_PHOTO_CODE = 1;//执行select_photo activity请求码
    private static final int CAMERA_REQUEST = 2;//拍照请求码

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.ed_project_name)
    EditText ed_project_name;
    @BindView(R.id.tv_city)
    TextView tv_city;//城市
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_zs)
    TextView tv_zs;//制式
    @BindView(R.id.ll_zs)
    LinearLayout ll_zs;
    @BindView(R.id.ed_kehu_name)
    EditText ed_kehu_name;//客户名称
    @BindView(R.id.ed_lx)
    EditText ed_lx;//客户类型
    @BindView(R.id.tv_cj)
    TextView tv_cj;//场景
    @BindView(R.id.ed_qianyue)
    EditText ed_qianyue;//签约合同额
    @BindView(R.id.ed_dangniang_card)
    EditText ed_dangniang_card;//预计开卡量
    @BindView(R.id.ll_cj)
    LinearLayout ll_cj;
    @BindView(R.id.ll_lx)
    LinearLayout ll_lx;
    @BindView(R.id.photo_recycler)
    RecyclerView bootom_recycler;//图片列表
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;//添加图片
    @BindView(R.id.tv_bootom_add)
    TextView tv_bootomAdd;
    @BindView(R.id.et_depict)
    EditText et_depict;
    @BindView(R.id.tv_fqr)
    TextView tv_fqr;//发起人
    @BindView(R.id.ll_fqr)
    LinearLayout ll_fqr;

    @BindView(R.id.et_xmjh)
    EditText et_xmjh;//项目规划
    @BindView(R.id.et_syms)
    EditText et_syms;//收益描述
    @BindView(R.id.et_khjj)
    EditText et_khjj;//客户简介
    @BindView(R.id.et_khxq)
    EditText et_khxq;//客户需求
    @BindView(R.id.ed_ok_card)
    EditText ed_ok_card;
    @BindView(R.id.et_yj_price)
    EditText et_yj_price;//预计合同额


    private Dialog photoDialog;//拍照的dialog
    private PhotoImageAdapter photoAdapter;//照片列表适配器
    /**
     * Shared with photoAdapter through setList, so every add or remove here must be followed by
     * notifyDataSetChanged. Entries containing "http" count as already on the server and are never
     * uploaded again.
     */
    private List<String> selectPathList = new ArrayList<>();//添加了的图片数据
    /**
     * Set just before the camera is launched and read back in onActivityResult to rebuild the file
     * path, because the camera intent returns no path of its own.
     */
    private String mCameraImg;//拍照的图片文件名
    private String projectId;//列表的项目ID

    /**
     * Stays empty until the first tap on ll_zs fetches it; from then on the picker reuses it
     * without a request.
     */
    private ArrayList<ZsBean> cardItem = new ArrayList<>();//网络制式数据
    /**
     * Scene picker first level; options2Items_1 holds one child list per entry here, at the same
     * index, so options1 selects both.
     */
    private ArrayList<ProvinceBean2> options1Items_1 = new ArrayList<ProvinceBean2>();
    private ArrayList<ArrayList<String>> options2Items_1 = new ArrayList<ArrayList<String>>();

    /**
     * City picker data, built the same index-aligned way as the scene lists but in showCity.
     */
    private ArrayList<ProvinceBean> options1Items_2 = new ArrayList<ProvinceBean>();
    private ArrayList<ArrayList<String>> options2Items_2 = new ArrayList<ArrayList<String>>();

    /**
     * Rebuilt on every submit from the entries of selectPathList that do not contain "http", and
     * passed to the image upload.
     */
    private List<String> addNewUrlList = new ArrayList<>();//上传图片的路径的集合

    private String phoneNum;

    private OptionsPickerView pvOptions1;
    /**
     * Snapshot of the form, read in requestNextCommint right before the update request so it
     * reflects what is on screen at submit time.
     */
    private String projectName = "", cityInfo = "", netStandard = "", custName = "", custType = "", estimatedSize = "", scene = "", demandProfile = "";
    /**
     * Comma-separated file ids sent with the update: addFileIds comes from the upload reply and
     * delFileIds from delectListUrl; each is "" when there is nothing to send.
     */
    private String addFileIds = "", delFileIds = "";
    private String fqr;
    private String estimatedOpenCard = "";//预计开卡量
    private String projectPlan = "";//项目规划
    private String projectBusModel = "";//收益描述
    private String projectCustIntroduce = "";//客户简介
    private String projectCustDemand = "";
    /**
     * Created and shown in upLoadData; it is dismissed when the upload fails or when the update
     * request answers.
     */
    private Dialog logingDialog;
    /**
     * Server file records in the same order as the http entries of selectPathList, used to map a
     * deleted position back to its fileId.
     */
    private List<AlterProjectBean.ReValueBean.FileInfosBean> fileInfos;
    private XtPresenter xtPresenter;
    /**
     * Filled in onResume from the "User_Phone" preference and sent as the last argument of the
     * update request; stays "" when nothing has been chosen.
     */
    private String updatelnitUserPhone="";//过户人手机号

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_alter_project;
    }

    @Override
    public void initView() {
        // The right-hand title text acts as the submit button; its click reaches onViewClicked as
        // R.id.tv_right.
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("提交");
        // The stored "PHONE" preference is sent with both the detail request and the update
        // request.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        // Any failure reading the extras is only printed, so projectId or fqr can stay null.
        try {
            projectId = getIntent().getStringExtra("projectId");
            fqr = getIntent().getStringExtra("fqr");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvMiddle.setText("修改项目");

        // The activity passes itself as the listener, so detail results come back to
        // onCallSuccess(AlterProjectBean) and onCallError below.
        xtPresenter = new XtPresenter(this, this);

        initScloViewListener();
        initPhotoView();
        // Placeholder text shown until onResume finds a non-empty "User_Name" preference to
        // replace it.
        tv_fqr.setText("如需过户，请选择此项");


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs whenever the screen comes back to the front, including after returning from
        // GhActivity, so any name and phone stored in these preferences at that point are applied.
        String user_name = PreferencesUtils.getSharePreStr(this, "User_Name");
        if (!"".equals(user_name)) {
            tv_fqr.setText(user_name);
        }
        updatelnitUserPhone = PreferencesUtils.getSharePreStr(this,"User_Phone");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing both keys when the screen is destroyed means the next edit screen does not
        // start with the previous transfer choice already set.
        PreferencesUtils.putSharePre(this, "User_Name", "");
        PreferencesUtils.putSharePre(this, "User_Phone", "");
    }

    /**
     * 图片列表
     */
    private void initPhotoView() {
        store_photo_recycler.setNestedScrollingEnabled(false);//禁用嵌套滑动
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));//横向的
        // The activity is also the delete listener, so a tap on an image's delete control calls
        // OnItemImageViewDelect with that position.
        photoAdapter = new PhotoImageAdapter(this, this);
        store_photo_recycler.setAdapter(photoAdapter);
        store_photo_recycler.setFocusableInTouchMode(false);//防止recycler抢夺焦点问题
        store_photo_recycler.requestFocus();//防止recycler抢夺焦点问题
    }

    /**
     * 监听多层级滑动的事件问题
     */
    private void initScloViewListener() {
        // Multi-line inputs sit inside a scrolling parent. While the text can still scroll, the
        // parent is told not to intercept the gesture, so the drag scrolls the text and not the
        // page; on ACTION_UP the parent gets its interception back.
        et_depict.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The listener is attached only to et_depict, so this id check always passes; the
                // same pattern is repeated for each field below.
                if (view.getId() == R.id.et_depict) {

                    if (canVerticalScroll(et_depict)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the EditText still handles
                // cursor placement, selection and its own scrolling.
                return false;
            }
        });
        //项目计划
        et_xmjh.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_xmjh) {

                    if (canVerticalScroll(et_xmjh)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        // Same parent hand-off as et_depict, applied to the revenue, customer-profile and
        // customer-demand fields.
        et_syms.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_syms) {

                    if (canVerticalScroll(et_syms)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et_khjj.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_khjj) {

                    if (canVerticalScroll(et_khjj)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
        et_khxq.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (view.getId() == R.id.et_khxq) {

                    if (canVerticalScroll(et_khxq)) {
                        view.getParent().requestDisallowInterceptTouchEvent(true);
                        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                            view.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Decides whether the text has room to scroll. The difference is laid-out text height minus
     * the visible height inside the compound padding. Example: layout height 500 and view height
     * 220 with padding 10 top and 10 bottom give extent 200 and difference 300; at scrollY 0 the
     * check 0 < 299 returns true.
     */
    private boolean canVerticalScroll(EditText editText) {
        //滚动的距离
        int scrollY = editText.getScrollY();
        //控件内容的总高度
        int scrollRange = editText.getLayout().getHeight();
        //控件实际显示的高度
        int scrollExtent = editText.getHeight() - editText.getCompoundPaddingTop() -
                editText.getCompoundPaddingBottom();
        //控件内容总高度与实际显示高度的差值
        int scrollDifference = scrollRange - scrollExtent;
        // When the text exactly fills the box there is nothing to scroll. When the text is
        // shorter, the difference is negative and both tests below fail, so the result is also
        // false.
        if (scrollDifference == 0) {
            return false;
        }
        // True unless the text sits at the top (scrollY 0) while the difference is 0 or 1, which
        // the minus one treats as nothing left to scroll.
        return (scrollY > 0) || (scrollY < scrollDifference - 1);
    }


    @Override
    public void requestData() {
        // Fetches the project's current details; the reply fills the form in
        // onCallSuccess(AlterProjectBean).
        xtPresenter.requestCallAndSMS(projectId, phoneNum);//项目详情
    }


    @OnClick({R.id.ll_zs, R.id.iv_left, R.id.store_photo_add, R.id.ll_city, R.id.ll_cj, R.id.tv_right, R.id.ll_fqr})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any action so pickers and dialogs are not covered by it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_project_name.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_fqr:
                Intent intent = new Intent(this, GhActivity.class);
                startActivity(intent);
                break;
            case R.id.ll_zs:
                // The first tap loads the options from the network and opens the picker when they
                // arrive; later taps reuse the cached cardItem.
                if (cardItem.size() == 0) {
                    //网络数据
                    showZsDialog();
                } else {
                    setZSData();
                }

                break;
            case R.id.ll_city:
                showRequestDialog();
                break;
            case R.id.ll_cj:
                // An empty first level means the scene options were never loaded, or the last load
                // did not return re_code "0".
                if (options1Items_1.size() == 0) {
                    showLCJialog();
                } else {
                    setCJData();
                }

                break;
            case R.id.store_photo_add:
                //点击了+号了按钮
                showPhotoDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                requestCommintData();
                break;
        }
    }


    /**
     * 展示网络制式
     */
    private void showZsDialog() {
        // Options are rebuilt from the reply each time, keeping only each entry's netStandardName;
        // onError does nothing, so a failed load just leaves the picker unopened and the next tap
        // retries.
        LauchProjectPresenter presenter = new LauchProjectPresenter(this, new LauchProjectModle() {
            @Override
            public void onSuccess(WlBean mPoolBean) {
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

    /**
     * 设置制式数据
     */
    private void setZSData() {
        // A new picker is built on every call; a selection writes the chosen name into tv_zs,
        // which is later compared to its placeholder during validation.
        pvOptions1 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_zs.setText(cardItem.get(options1).name);
            }
        }).setTitleText("网络制式").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor
                (getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions1.setPicker(cardItem);
        pvOptions1.show();
    }

    /**
     * 展示请求场景的
     */
    private void showLCJialog() {
        CJPresenter cjPresenter = new CJPresenter(this, new CJModle() {
            @Override
            public void onCJSuccess(ChangJBean mPoolBean) {
                // Only re_code "0" replaces the cached lists and opens the picker; any other code
                // leaves them as they were, so an empty cache makes the next tap request again.
                if ("0".equals(mPoolBean.re_code)) {
                    options1Items_1.clear();
                    options2Items_1.clear();
                    for (int i = 0; i < mPoolBean.re_value.sceneTypeList.size(); i++) {
                        // The loop index becomes the ProvinceBean2 id, and the child list added
                        // below at the same index keeps both picker levels aligned.
                        options1Items_1.add(new ProvinceBean2(i, mPoolBean.re_value.sceneTypeList.get(i).sceneValue));
                        ArrayList<String> options2Items_01 = new ArrayList<String>();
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

    /**
     * 场景列表
     */
    private void setCJData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items_1.get(options1).getPickerViewText() + "," + options2Items_1.get(options1).get(option2);
                tv_cj.setText(tx);
            }
        }).setTitleText("应用场景").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor
                (getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions5.setPicker(options1Items_1, options2Items_1);
        pvOptions5.show();
    }

    /**
     * 城市
     */
    private void showRequestDialog() {
        // Same lazy loading as the other pickers: fetch once, then reopen from the cached lists.
        if (options1Items_2.size() == 0) {
            showCity();
        } else {
            setCityData();
        }
    }

    /**
     * 城市列表
     */
    private void setCityData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items_2.get(options1).getPickerViewText() + "-" + options2Items_2.get(options1).get(option2);
                tv_city.setText(tx);
            }
        }).setTitleText("城市选择").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor
                (getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions5.setPicker(options1Items_2, options2Items_2);
        pvOptions5.show();
    }

    /**
     * 展示城市
     */
    private void showCity() {
        CityPresenter cityPresenter = new CityPresenter(this, new CityModle() {
            @Override
            public void onCallSuccess(CityDataBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    options1Items_2.clear();
                    options2Items_2.clear();
                    for (int i = 0; i < mPoolBean.re_value.cityTypeList.size(); i++) {
                        options1Items_2.add(new ProvinceBean(i, mPoolBean.re_value.cityTypeList.get(i).cityValue));
                        ArrayList<String> options2Items_01 = new ArrayList<String>();
                        for (int j = 0; j < mPoolBean.re_value.cityTypeList.get(i).cityChildren.size(); j++) {
                            options2Items_01.add(mPoolBean.re_value.cityTypeList.get(i).cityChildren.get(j));
                        }
                        // A first-level entry with two or more children gets "全部" inserted at
                        // index 0, so children [A, B] become ["全部", A, B]; a single child stays
                        // [A] with no extra entry.
                        if (mPoolBean.re_value.cityTypeList.get(i).cityChildren.size() > 1) {
                            options2Items_01.add(0, "全部");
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


    /**
     * 提交之前的判断
     */
    private void requestCommintData() {

        // Checks run in this order and stop at the first failure with a toast. The picker fields
        // are tested against their placeholder texts, so they pass as soon as any value, including
        // one loaded from the server, replaces the placeholder.
        if ("".equals(ed_project_name.getText().toString().trim())) {
            ToastUtils.showTextToast(AlterProjectActivity.this, "请填写项目名称");
        } else if ("城市名称".equals(tv_city.getText().toString().trim())) {
            ToastUtils.showTextToast(AlterProjectActivity.this, "请选中城市名称");
        } else if ("请选择网络制式".equals(tv_zs.getText().toString().trim())) {
            ToastUtils.showTextToast(AlterProjectActivity.this, "请选择网络制式");
        } else if ("".equals(ed_kehu_name.getText().toString().trim())) {
            ToastUtils.showTextToast(AlterProjectActivity.this, "请输入客户名称");
        } else if ("".equals(ed_lx.getText().toString().trim())) {
            ToastUtils.showTextToast(AlterProjectActivity.this, "请输入客户类型");
        } else if ("请选择所属场景".equals(tv_cj.getText().toString().trim())) {
            ToastUtils.showTextToast(AlterProjectActivity.this, "请选择所属场景");
        } else {
            upLoadData();
        }
    }

    /**
     * 校验可用后
     * 上传新的图片
     */
    private void upLoadData() {
        // Only local paths, those without "http", go to upload. Example: [http-url, /sdcard/a.jpg]
        // uploads just /sdcard/a.jpg.
        addNewUrlList.clear();
        for (int i = 0; i < selectPathList.size(); i++) {
            if (!selectPathList.get(i).contains("http")) {
                addNewUrlList.add(selectPathList.get(i));
            }
        }

        String delectId = "";
        // Joins ids with a trailing comma, then trims it: ids 12 and 15 give "12,15," and then
        // "12,15". The size check inside the loop always holds once the loop body runs.
        for (int i = 0; i < delectListUrl.size(); i++) {//拼接要删除的文件ID
            if (delectListUrl.size() > 0) {
                delectId = delectId + delectListUrl.get(i) + ",";
            }
        }
        if (delectListUrl.size() > 0) {
            delFileIds = delectId.substring(0, delectId.length() - 1);
        }


        // The loading dialog opens before either branch, and both branches must dismiss it in
        // their reply callbacks.
        logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();


        // Updating waits for the upload, because the new file ids have to come back before they
        // can be sent as addFileIds.
        if (addNewUrlList.size() > 0) {//有新增图片,先上传图片
            upNewUrlData();
        } else {//无新图片
            requestNextCommint();
        }
    }

    /**
     * Server fileIds of images removed in OnItemImageViewDelect; upLoadData turns them into
     * delFileIds.
     */
    private List<String> delectListUrl = new ArrayList<>();

    /**
     * Uploads the new local images. On re_code "0" with a non-empty files list, the returned
     * fileIds are joined the same way as the deletions, for example "7,9", and the update request
     * follows.
     */
    private void upNewUrlData() {
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                String Id = "";

                if ("0".equals(mPoolBean.re_code)) {

                    if (mPoolBean.re_value.files.size() > 0) {//有图片集合
                        for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                            Id = Id + mPoolBean.re_value.files.get(i).fileId + ",";
                        }
                        addFileIds = Id.substring(0, Id.length() - 1);
                        requestNextCommint();
                        return;
                    }
                }
                // Reached when re_code is not "0" or no files came back; the dialog closes and the
                // update is not sent.
                logingDialog.dismiss();
                ToastUtils.showTextToast(AlterProjectActivity.this, "图片上传失败");
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(AlterProjectActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(addNewUrlList);

    }


    private void requestNextCommint() {
        // All form values are read here, after any upload has finished, so edits made while the
        // upload ran are included.
        projectName = ed_project_name.getText().toString().trim();
        cityInfo = tv_city.getText().toString().trim();
        estimatedOpenCard = ed_dangniang_card.getText().toString().trim();
        netStandard = tv_zs.getText().toString().trim();
        custName = ed_kehu_name.getText().toString().trim();
        custType = ed_lx.getText().toString().trim();
        estimatedSize = et_yj_price.getText().toString().trim();
        scene = tv_cj.getText().toString().trim();
        demandProfile = et_depict.getText().toString().trim();
        projectPlan = et_xmjh.getText().toString().trim();//项目规划
        projectBusModel = et_syms.getText().toString().trim();//收益描述
        projectCustIntroduce = et_khjj.getText().toString().trim();
        projectCustDemand = et_khxq.getText().toString().trim();

        XgPresenter xgPresenter = new XgPresenter(this, new XgModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On re_code "0" the PROJECT_DETAILS broadcast and result code 1 go out before
                // finish(); the server's re_msg is shown either way.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PROJECT_DETAILS);
                    sendBroadcast(intent);
                    setResult(1, intent);
                    finish();
                    ToastUtils.showTextToast(AlterProjectActivity.this, mPoolBean.re_msg);
                } else {
                    ToastUtils.showTextToast(AlterProjectActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                // A failed update only closes the dialog; the screen stays open with the form
                // unchanged so the user can submit again.
                logingDialog.dismiss();
            }
        });
        xgPresenter.requestCallAndSMS(projectId, phoneNum, custName, custType, projectName, cityInfo, estimatedSize, estimatedOpenCard, scene, netStandard, demandProfile
                , projectPlan, projectBusModel, projectCustIntroduce, projectCustDemand, addFileIds, delFileIds,updatelnitUserPhone);
    }


    @Override
    public void onCallSuccess(AlterProjectBean mPoolBean) {
        // Fills every field from the server's current values; the picker TextViews then no longer
        // show their placeholders, so validation accepts them unchanged.
        ed_kehu_name.setText(mPoolBean.re_value.custName);
        ed_lx.setText(mPoolBean.re_value.custType);
        ed_project_name.setText(mPoolBean.re_value.projectName);
        tv_city.setText(mPoolBean.re_value.cityInfo);
        et_yj_price.setText(mPoolBean.re_value.estimatedSize);
        ed_dangniang_card.setText(mPoolBean.re_value.estimatedOpenCard);
        tv_cj.setText(mPoolBean.re_value.scene);
        tv_zs.setText(mPoolBean.re_value.netStandard);
        et_depict.setText(mPoolBean.re_value.demandProfile);

        et_xmjh.setText(mPoolBean.re_value.projectPlan);
        et_syms.setText(mPoolBean.re_value.projectBusModel);
        et_khjj.setText(mPoolBean.re_value.projectCustIntroduce);
        et_khxq.setText(mPoolBean.re_value.projectCustDemand);

        // Server URLs are appended to selectPathList first, in fileInfos order, which keeps http
        // entries at the same indices as fileInfos.
        for (int i = 0; i < mPoolBean.re_value.fileInfos.size(); i++) {
            selectPathList.add(mPoolBean.re_value.fileInfos.get(i).fileUrl);
        }

        photoAdapter.setList(selectPathList);
        photoAdapter.notifyDataSetChanged();
        // Four images is the limit: the add button is hidden at exactly four and shown otherwise,
        // and the same check follows every change to the list.
        if (photoAdapter.getItemCount() == 4) {
            //没有+号了
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
        fileInfos = mPoolBean.re_value.fileInfos;
    }

    @Override
    public void onCallError(String mMassage) {

    }


    /***
     * 展示选择照片的dialog了
     */
    private void showPhotoDialog() {

        // The dialog offers gallery, camera or cancel. Each option first requests its runtime
        // permissions and runs the action only when they are granted.
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_photo://相册
                        AndPermission.with(AlterProjectActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(AlterProjectActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        // The dialog closes right after the permission request starts; enterPhoto
                        // or enterCamera then runs from the granted callback.
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photograph://拍照
                        AndPermission.with(AlterProjectActivity.this)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(AlterProjectActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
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


    /**
     * 进入拍照
     */
    private void enterCamera() {

        // Builds the output file in DCIM/Camera as "IMG_" plus a yyyyMMdd_HHmmss timestamp and
        // ".jpg", creating the folder when it is missing.
        mCameraImg = null;
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        DateFormat sdf = new SimpleDateFormat("yyyyMMdd_HHmmss");
        mCameraImg = "IMG_" + sdf.format(new Date()) + ".jpg";

        File out = new File(savePath, mCameraImg);
        Uri uri = null;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this,
                    "com.evriren.frame.zswlinternal.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        // With EXTRA_OUTPUT set, the camera writes the full image to that file and returns no
        // path, which is why mCameraImg is kept.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);

    }

    /**
     * 进入相册
     */
    private void enterPhoto() {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        // The gallery is told how many images are still allowed; with one image in the list it may
        // pick up to 3.
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);//还剩多少张可以允许选择了
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so a cancelled camera shot adds nothing to the
        // list.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // The gallery returns a serialized List<PhotoInfo> under
                    // "photo_select_result"; each path is appended and the add button is updated
                    // afterwards.
                    if (data.getExtras() != null) {
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        if (selectPhotoList != null && selectPhotoList.size() != 0) {
                            for (PhotoInfo photoInfo : selectPhotoList) {
                                selectPathList.add(photoInfo.getPhotoPath());
                            }
                            photoAdapter.setList(selectPathList);
                            photoAdapter.notifyDataSetChanged();
                            if (photoAdapter.getItemCount() == 4) {
                                //没有+号了
                                store_photo_add.setVisibility(View.GONE);
                            } else {
                                store_photo_add.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case CAMERA_REQUEST:
                    // The path is rebuilt from the same folder and mCameraImg used in enterCamera.
                    if (mCameraImg != null) {
                        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));


                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);//这个广播的目的就是更新图库，发了这个广播进入相册就可以找到你保存的图片了
                        // The local path contains no "http", so upLoadData will upload it on
                        // submit.
                        selectPathList.add(localUri.getPath());
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        if (photoAdapter.getItemCount() == 4) {
                            //没有+号了
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }

                    }

                    break;
            }
        }
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        // Removing a server image also removes the fileInfos entry at the same position and queues
        // its fileId for deletion. Server images come first in both lists and both lose the same
        // index here, so the two lists stay aligned.
        if (selectPathList.get(position).contains("http")) {//删除的是已经上传的图片
            delectListUrl.add(fileInfos.remove(position).fileId);
        }
        // A local image is dropped from the list only; it never reached the server, so no deletion
        // id is needed.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        // Deleting from a full list of four brings the add button back.
        if (photoAdapter.getItemCount() == 4) {
            //没有+号了
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }


}
