/*
 * Collects a form of company and account-manager details, a province-city choice and one attached
 * image, checks the form, uploads the image, and then submits everything. initView loads the city
 * picker data and binds the photo adapter, so it must run before any click handler. Clicks lead
 * either to the city picker, to the photo dialog (camera or gallery, each behind a permission
 * request), or to the submit chain. The submit chain runs requestCommintData, then upLoadData,
 * then requestInfoData, each step starting the next only from a success callback. selectPathList
 * is shared by the adapter, onActivityResult, the delete callback and the upload, and logingDialog
 * stays open across the whole chain.
 */
package com.caltelio.view.fragment;

import android.Manifest;
import android.app.Activity;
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
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.caltelio.bean.JsonBean;
import com.caltelio.bean.PrepayImageBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CmpLauchModle;
import com.caltelio.model.PrepayImageModle;
import com.caltelio.presenter.CmpLauchPresenter;
import com.caltelio.presenter.PrepayImagePresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.adapter.PhotoImageAdapter;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.GetJsonDataUtil;
import com.caltelio.utils.SmoothCheckBox;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * Implements the adapter's delete callback, so tapping delete on a thumbnail calls back here to
 * drop that path and refresh the add button.
 */
public class Fragment2 extends BaseFragment implements PhotoImageAdapter.OnItemDelectClickListener {
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;
    //选择照片
    private static final int SELECT_PHOTO_CODE = 1;
    //拍照
    private static final int CAMERA_REQUEST = 2;
    /**
     * Shows selectPathList as thumbnails. Its item count is compared with 1 to hide or show
     * store_photo_add, and enterPhoto uses it to derive the gallery selection limit.
     */
    private PhotoImageAdapter photoAdapter;
    private Dialog photoDialog;
    /**
     * Local file paths of the chosen images. The adapter holds this same list object, so changes
     * made here appear after notifyDataSetChanged, and upLoadData uploads the whole list.
     */
    private List<String> selectPathList = new ArrayList<>();
    /**
     * Bare file name of the pending camera capture, set in enterCamera. onActivityResult rebuilds
     * the full path from it; null means no capture has started.
     */
    private String mCameraImg;
    @BindView(R.id.ed_ptzh)
    EditText ed_ptzh;
    @BindView(R.id.ed_qymc)
    EditText ed_qymc;
    @BindView(R.id.ed_jrh)
    EditText ed_jrh;
    @BindView(R.id.ed_qylxrxm)
    EditText ed_qylxrxm;
    @BindView(R.id.ed_sjh)
    EditText ed_sjh;
    @BindView(R.id.ed_yx)
    EditText ed_yx;
    @BindView(R.id.ed_bgdh)
    EditText ed_bgdh;
    @BindView(R.id.ed_cz)
    EditText ed_cz;
    @BindView(R.id.ed_qydz)
    EditText ed_qydz;
    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.ed_khjlxm)
    EditText ed_khjlxm;
    @BindView(R.id.ed_khjllxdh)
    EditText ed_khjllxdh;
    @BindView(R.id.ed_khjlyx)
    EditText ed_khjlyx;
    @BindView(R.id.tv_commint)
    TextView tv_commint;
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    private OptionsPickerView pvOptions;
    /**
     * Province beans for the first picker wheel. initJsonData replaces this list outright.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    /**
     * City names per province, index-aligned with options1Items. initJsonData appends to it rather
     * than clearing it, so it stays aligned only if that method runs once.
     */
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    /**
     * Area names per city per province, built with the same alignment. setPicker is given only the
     * first two levels.
     */
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();
    /**
     * Snapshot of the form fields, taken in requestInfoData just before submission.
     */
    private String ptzh, custName, companyJieRu, cusXM, cusMobile, cusEmail, companyMobile, companyCz, companyAddress, cusProCity, cusManagerName, cusManagerMobile, cusManagerEmail;//企业信息
    private String secretUpload, desc, isSms;//其他
    /**
     * Filled from a successful upload response and passed on to the submission call.
     */
    private String subscriberFileUrl, subscriberFileName;//图片信息
    /**
     * phoneNum is read from preferences under "PHONE"; processType comes from the fragment
     * argument "key" and is sent as the first submission argument.
     */
    private String phoneNum,processType;//经纪人手机号
    /**
     * Created on each valid submit and dismissed by every end path of the upload and submit
     * callbacks.
     */
    private Dialog logingDialog;

    @Override
    protected int generateContentViewID() {
        return R.layout.fragment2;
    }

    @Override
    public void initView() {
        // Disabled here and checked in requestData, so the box shows a fixed checked state the
        // user cannot toggle.
        scb.setEnabled(false);//不可点击
        //得到当前经纪人信息
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(), "PHONE");//经纪人手机号
        // Requires an arguments bundle; getArguments() returns null for a fragment created without
        // one, and this call would then throw.
        processType = getArguments().getString("key");
            // Fills the picker lists synchronously, so they are ready before the first tap on
            // ll_city.
            initJsonData();
            processType=getArguments().getString("key");

        //照片添加
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Passes this fragment as the delete listener.
        photoAdapter = new PhotoImageAdapter(getActivity(), this);
        // Hands over the same list instance that onActivityResult and OnItemImageViewDelect later
        // change.
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);
    }

    @Override
    public void requestData() {
        scb.setChecked(true);
    }

    @OnClick({R.id.ll_city, R.id.store_photo_add, R.id.tv_commint})
    public void onViewClicked(View view) {
        //得到InputMethodManager的实例，关闭键盘
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any of the fragment's fields shares ed_ptzh's window token, so the keyboard closes no
        // matter which field had focus.
        imm.hideSoftInputFromWindow(ed_ptzh.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_city:
                showCityDialog();
                break;
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
            case R.id.tv_commint:
                requestCommintData();
                break;
            default:
                break;
        }
    }

    /**
     * Checks the required fields in order and shows a toast only for the first empty one. The
     * office phone, fax and address fields are not checked and may stay empty. tv_city can only be
     * filled by the picker, and at least one image path is required before anything is sent.
     */
    private void requestCommintData() {
        if ("".equals(ed_ptzh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写平台账号");
        } else if ("".equals(ed_qymc.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写企业名称");
        } else if ("".equals(ed_jrh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写接入号");
        } else if ("".equals(ed_qylxrxm.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写企业联系人姓名");
        } else if ("".equals(ed_sjh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写手机号");
        } else if ("".equals(ed_yx.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写邮箱");
        } else if ("".equals(tv_city.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请选择所属城市");
        } else if ("".equals(ed_khjlxm.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写客户经理姓名");
        } else if ("".equals(ed_khjllxdh.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写客户经理联系电话");
        } else if ("".equals(ed_khjlyx.getText().toString().trim())) {
            ToastUtils.showTextToast(getActivity(), "请填写客户经理邮箱");
        }
        else if (selectPathList.size() == 0) {
            ToastUtils.showTextToast(getActivity(), "请上传文件");
        }
        else {
            // The dialog is shown before the upload starts and is left open until the submission
            // callbacks finish.
            logingDialog=DialogUtils.createLogingDialog(getActivity());
            logingDialog.show();
            //图片上传
            upLoadData();
        }
    }

    /**
     * 图片上传
     */
    private void upLoadData() {
        // The upload counts as successful only if re_code is "0" and fileUrl is non-empty. Any
        // other response, or an error, shows a toast and dismisses the dialog without submitting.
        PrepayImagePresenter photoPresenter = new PrepayImagePresenter(getActivity(), new PrepayImageModle() {
            @Override
            public void onPhotoSuccess(PrepayImageBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code) && !TextUtils.isEmpty(mPoolBean.re_value.fileUrl)) {
                    subscriberFileUrl = mPoolBean.re_value.fileUrl;
                    subscriberFileName = mPoolBean.re_value.fileName;
                    // Called only from here, so subscriberFileUrl and subscriberFileName are
                    // already set when the submission is built.
                    requestInfoData();
                }
                else {
                    ToastUtils.showTextToast(getActivity(), "图片上传失败");
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(getActivity(), "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }

    /**
     * 信息添加
     */
    private void requestInfoData() {
        // Fields are read when the upload finishes, not when the user submitted, so edits made
        // during the upload are included.
        ptzh = ed_ptzh.getText().toString().trim();
        custName = ed_qymc.getText().toString().trim();
        companyJieRu = ed_jrh.getText().toString().trim();
        cusXM = ed_qylxrxm.getText().toString().trim();
        cusMobile = ed_sjh.getText().toString().trim();
        cusEmail = ed_yx.getText().toString().trim();
        companyMobile = ed_bgdh.getText().toString().trim();
        companyCz = ed_cz.getText().toString().trim();
        companyAddress = ed_qydz.getText().toString().trim();
        cusProCity = tv_city.getText().toString().trim();
        cusManagerName = ed_khjlxm.getText().toString().trim();
        cusManagerMobile = ed_khjllxdh.getText().toString().trim();
        cusManagerEmail = ed_khjlyx.getText().toString().trim();
        // Fixed values: secretUpload and desc are sent empty and isSms as "1".
        secretUpload = "";//禁用
        desc = "";//选用
        isSms = "1";
        CmpLauchPresenter presenter = new CmpLauchPresenter(getActivity(), new CmpLauchModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On re_code "0", shows a toast, broadcasts the BroadcasUtils.MY_CMP_fq action so
                // listening screens can react, and finishes the host activity. Otherwise it shows
                // the server's re_msg and leaves the form open for another try.
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(getActivity(), "发起成功");
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_CMP_fq);//广播发送通知
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                } else {
                    ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                }
                // Runs on both branches. Finishing an activity is asynchronous, so the dialog can
                // still be dismissed after finish().
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                // The error path only closes the dialog and shows no message.
                logingDialog.dismiss();
            }
        });
        // Arguments are positional and must match the presenter's parameter order. The final two
        // are passed as empty strings.
        presenter.requestCallAndSMS(processType, phoneNum, ptzh, custName, companyJieRu, cusXM,
                cusMobile, cusEmail, companyMobile, companyCz, companyAddress, cusProCity,
                cusManagerName, cusManagerMobile, cusManagerEmail, secretUpload, desc,
                isSms, subscriberFileUrl, subscriberFileName, "", "");
    }

    /**
     * 照片弹框
     */
    private void showPhotoDialog() {
        // One listener serves every dialog button and tells them apart by view id.
        photoDialog = DialogUtils.createPhotoDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photograph:
                        // Taking a photo needs both CAMERA and WRITE_EXTERNAL_STORAGE, because the
                        // image is written to shared storage. enterCamera runs only after both are
                        // granted.
                        AndPermission.with(getActivity())
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showTextToast(getActivity(), "权限被拒绝，请到设置中打开权限");
                                    }
                                })
                                .start();
                        // The permission result arrives asynchronously, so the dialog is dismissed
                        // right away whatever the user later grants or denies.
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo:
                        // Choosing from the gallery requests READ_EXTERNAL_STORAGE before the
                        // picker opens.
                        AndPermission.with(getActivity())
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto();
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showTextToast(getActivity(), "权限被拒绝，请到设置中打开权限");
                                    }
                                })
                                .start();
                        photoDialog.dismiss();
                        break;
                    default:
                        break;
                }
            }
        });
        photoDialog.show();
    }

    /**
     * 拍照
     */
    private void enterCamera() {
        // Reset first so that an earlier capture name is not reused if the steps below fail.
        mCameraImg = null;
        // The image goes into the public DCIM/Camera folder on external storage, which is created
        // if missing.
        String folderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File folder = new File(folderPath);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        mCameraImg = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File outFile = new File(folderPath, mCameraImg);
        Intent mIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri fileUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            fileUri = FileProvider.getUriForFile(getActivity(), "com.evriren.frame.zswlinternal.fileprovide", outFile);
        } else {
            fileUri = Uri.fromFile(outFile);
        }
        // With EXTRA_OUTPUT the camera app writes the full image to outFile, and the returned
        // intent may carry no data. That is why onActivityResult rebuilds the path from
        // mCameraImg.
        mIntent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        startActivityForResult(mIntent, CAMERA_REQUEST);
    }

    /**
     * 相册
     */
    private void enterPhoto() {
        Intent selectPhotoIntent = new Intent(getActivity(), PhotoSelectActivity.class);
        // Limit on how many images the picker may return: with an empty adapter (count 0) it is 1,
        // and with one image it is 0.
        int maxSize = 1 - photoAdapter.getItemCount();
        selectPhotoIntent.putExtra("photo_max_size", maxSize);
        startActivityForResult(selectPhotoIntent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // The picker returns a serializable list of PhotoInfo under
                    // "photo_select_result". The cast is unchecked.
                    if (data.getExtras() != null) {
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        if (selectPhotoList != null && selectPhotoList.size() != 0) {
                            for (PhotoInfo info : selectPhotoList) {
                                // New paths are appended to the existing ones rather than
                                // replacing them.
                                selectPathList.add(info.getPhotoPath());
                            }
                            photoAdapter.setList(selectPathList);
                            photoAdapter.notifyDataSetChanged();
                            // The add button is hidden once the adapter holds one item and shown
                            // otherwise. For example, after the first photo the count is 1 and the
                            // button hides; after deleting it the count is 0 and the button
                            // returns.
                            if (photoAdapter.getItemCount() == 1) {
                                store_photo_add.setVisibility(View.GONE);
                            } else {
                                store_photo_add.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case CAMERA_REQUEST:
                    if (mCameraImg != null) {
                        // Rebuilds the same folder path enterCamera used. Uri.fromFile is used
                        // only for the scan broadcast and to recover the absolute path through
                        // getPath.
                        String fPatch = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                        Uri fileUri = Uri.fromFile(new File(fPatch + mCameraImg));
                        // The media scanner broadcast makes the new photo appear in gallery apps.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri);
                        getActivity().sendBroadcast(intent);
                        selectPathList.add(fileUri.getPath());
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        if (photoAdapter.getItemCount() == 1) {
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        // Removes by adapter position. The adapter holds this same list, so notifyDataSetChanged
        // is enough without calling setList.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount() == 1) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 选择城市
     */
    private void showCityDialog() {
        // A new picker is built on every tap. The callback joins province and city as
        // "province-city" and ignores options3, because only two levels are loaded.
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2);
                tv_city.setText(tx);
            }
        })
                .setTitleText("城市选择")//标题
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(14)
                .build();
        // Two data lists give two wheels. Their alignment by province index is what makes
        // options2Items.get(options1) valid.
        pvOptions.setPicker(options1Items, options2Items);//添加数据源
        pvOptions.show();
    }

    /**
     * Reads the "province.json" asset and builds lists aligned by index: province i in
     * options1Items matches options2Items.get(i) and options3Items.get(i). A city with no area
     * data gets a single empty string, so every city keeps an area list.
     */
    private void initJsonData() {//解析数据

        //  获取json数据
        String JsonData = new GetJsonDataUtil().getJson(getActivity(), "province.json");
        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据
         *
         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;
        /**
         * 添加城市数据
         */
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            ArrayList<String> CityList = new ArrayList<>();//该省的城市列表（第二级）
            ArrayList<ArrayList<String>> Province_AreaList = new ArrayList<>();//该省的所有地区列表（第三极）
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
     * Parses the text as a JSON array and maps each element to a JsonBean with Gson. Any exception
     * is caught and printed, and the beans parsed before the failure are returned, so invalid or
     * empty input yields an empty or partial list instead of a crash.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
            JSONArray data = new JSONArray(result);
            Gson gson = new Gson();
            for (int i = 0; i < data.length(); i++) {
                // optJSONObject returns null for an element that is not an object. The toString
                // call then throws, which the catch below handles by stopping at that element.
                JsonBean entity = gson.fromJson(data.optJSONObject(i).toString(), JsonBean.class);
                detail.add(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return detail;
    }
}
