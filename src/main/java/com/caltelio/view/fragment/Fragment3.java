/*
 * Runs a work-order form screen: the user fills in account, company and customer-manager fields,
 * picks a province and city from a two-level picker built from the province.json asset, and
 * attaches a photo from the camera or the gallery. On submit, requestCommintData checks the fields
 * in order. upLoadData then sends the photo list, and only after the upload returns a file URL
 * does requestInfoData submit the form with it. One loading dialog stays open across both
 * requests, and every change to the photo list also decides whether the add button is shown.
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

public class Fragment3 extends BaseFragment implements PhotoImageAdapter.OnItemDelectClickListener {

	/**
	 * Request codes tell onActivityResult which flow returned: 2 for the camera, 1
	 * (SELECT_PHOTO_CODE) for the gallery. They must stay distinct.
	 */
	private static final int CAMERA_REQUEST = 2;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;
    //存储拍照图片
    private String mCameraImg;
    //拍照
    private Dialog photoDialog;

    //图片列表
    private List<String> selectPathList = new ArrayList<>();
    //图片
    private PhotoImageAdapter photoAdapter;
    //选择图片
    private static final int SELECT_PHOTO_CODE = 1;

    @BindView(R.id.ll_city)
    LinearLayout ll_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_commint)
    TextView tv_commint;

    @BindView(R.id.ed_ptzh)
    EditText ed_ptzh;
    @BindView(R.id.ed_qymc)
    EditText ed_qymc;
    @BindView(R.id.ed_jrh)
    EditText ed_jrh;
    @BindView(R.id.ed_khjlxm)
    EditText ed_khjlxm;
    @BindView(R.id.ed_khjllxdh)
    EditText ed_khjllxdh;
    @BindView(R.id.ed_khjlyx)
    EditText ed_khjlyx;
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    //请求
    private Dialog logingDialog;
    //城市选择
    private OptionsPickerView pvOptions;
    /**
     * Filled by initJsonData and indexed by province: options2Items.get(p) lists the city names of
     * province p, and options3Items.get(p).get(c) the areas of city c. Only the first two lists
     * are handed to the picker.
     */
    private ArrayList<JsonBean> options1Items = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items = new ArrayList<>();
    private ArrayList<ArrayList<ArrayList<String>>> options3Items = new ArrayList<>();

    //请求值
    private String phoneNum;//工单发起人电话
    private String processType;//流程类型
    private String ptzh;//平台账号
    private String custName;//公司名称
    private String companyJieRu;//接入号
    private String cusXM;//客户联系人姓名
    private String cusMobile;//客户联系人电话
    private String cusEmail;//客户联系人邮箱
    private String companyMobile;//公司固定电话
    private String companyCz;//公司传真
    private String companyAddress;//公司地址
    private String cusProCity;//所属城市
    private String cusManagerName;// 客户经理姓名
    private String cusManagerMobile;//客户经理电话
    private String cusManagerEmail;//客户经理邮箱
    private String secretUpload;//是否有加密文件需要上传
    private String desc;//描述(原因)
    private String isSms;//是否给客户短信通知
    /**
     * Filled from the upload response in upLoadData and sent with the form, so the form is
     * submitted only after a successful upload.
     */
    private String subscriberFileUrl;
    private String subscriberFileName;
    
	@Override
	protected int generateContentViewID() {
		return R.layout.fragment3;
	}

	@Override
	public void initView() {
        // The checkbox is only a display: it is disabled here and set checked in requestData, so
        // the user cannot change it.
        scb.setEnabled(false);//scb不可点击
        // Picker data is loaded once here, before any click can open the city picker.
        initJsonData();//初始化城市数据
        phoneNum = PreferencesUtils.getSharePreStr(getActivity(),"PHONE");//工单发起人电话
        // getArguments() must be non-null and carry the flow type under "key"; it is passed
        // unchanged as the first parameter of the submit request.
        processType=getArguments().getString("key");//工单流程类型
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(getActivity(), this);
        // Later additions pass selectPathList to setList again before notifyDataSetChanged, while
        // deletion only notifies.
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);

	}

	@Override
	public void requestData() {
        scb.setChecked(true);//设置为已选中
	}

	@OnClick({R.id.store_photo_add, R.id.ll_city, R.id.tv_commint})
	public void onViewClicked(View view) {
        // The soft keyboard is closed before any of the three actions. The window token of ed_ptzh
        // serves for every field, since they share one window.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_ptzh.getWindowToken(), 0);
		switch (view.getId()) {
		case R.id.store_photo_add:
			showPhotoDialog();
			break;
		case R.id.ll_city:
            showCityDialog();
			break;
		case R.id.tv_commint:
            requestCommintData();
			break;
		}
	}

    //判断上传的值是否为空
    private void requestCommintData() {
        // Fields are checked in screen order, and only the first empty one is reported;
        // whitespace-only input counts as empty because of trim. At least one attached photo is
        // also required.
        if("".equals(ed_ptzh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写平台账号");
        }else if("".equals(ed_qymc.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写企业名称");
        }else if("".equals(ed_jrh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写接入号");
        }else if("".equals(tv_city.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请选择所属城市");
        }else if("".equals(ed_khjlxm.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写客户经理姓名");
        }else if("".equals(ed_khjllxdh.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写客户经理联系电话");
        }else if("".equals(ed_khjlyx.getText().toString().trim())){
            ToastUtils.showTextToast(getActivity(),"请填写客户经理邮箱");
        }else if(selectPathList.size()==0){
            ToastUtils.showTextToast(getActivity(),"请上传文件");
        }else {
        	//上传
            logingDialog = DialogUtils.createLogingDialog(getActivity());
            logingDialog.show();
            upLoadData();
        }
    }

    //上传图片
    private void upLoadData() {
        PrepayImagePresenter photoPresenter=new PrepayImagePresenter(getActivity(), new PrepayImageModle() {
            @Override
            public void onPhotoSuccess(PrepayImageBean mPoolBean) {
                // Success needs both re_code "0" and a non-empty fileUrl. The dialog stays open on
                // that path because requestInfoData's callbacks dismiss it when the second request
                // ends.
                if("0".equals(mPoolBean.re_code)&&!TextUtils.isEmpty(mPoolBean.re_value.fileUrl)){
                    subscriberFileUrl=mPoolBean.re_value.fileUrl;
                    subscriberFileName=mPoolBean.re_value.fileName;
                    requestInfoData();
                }else{
                    ToastUtils.showTextToast(getActivity(),"图片上传失败");
                    logingDialog.dismiss();
                }
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(getActivity(),"图片上传失败");
            }
        });
        // The whole selectPathList goes in one request, and the response carries a single fileUrl
        // and fileName.
        photoPresenter.requestPhotos(selectPathList);
    }

    //组装请求参数并提交
    private void requestInfoData() {
        //平台账号
        ptzh=ed_ptzh.getText().toString().trim();
        //企业名称
        custName=ed_qymc.getText().toString().trim();
        //接入号
        companyJieRu=ed_jrh.getText().toString().trim();
        //所属城市
        cusProCity=tv_city.getText().toString().trim();
        //客户经理姓名
        cusManagerName=ed_khjlxm.getText().toString().trim();
        //客户经理联系电话
        cusManagerMobile=ed_khjllxdh.getText().toString().trim();
        //客户经理邮箱
        cusManagerEmail=ed_khjlyx.getText().toString().trim();
        //请求其中填空参数
        secretUpload="";
        desc="";
        //给客户发送短信通知
        isSms="1";
        //向服务器请求
        CmpLauchPresenter presenter=new CmpLauchPresenter(getActivity(), new CmpLauchModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On re_code "0" a BroadcasUtils.MY_CMP_fq broadcast is sent and the hosting
                // activity is finished. Any other code shows the server's re_msg and keeps the
                // form open, so a new submit uploads the photos again. The dialog is dismissed on
                // both paths.
                if("0".equals(mPoolBean.re_code)){
                    ToastUtil.showToast(getActivity(),"发起成功");
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_CMP_fq);
                    getActivity().sendBroadcast(intent);
                    getActivity().finish();
                }else{
                    ToastUtils.showTextToast(getActivity(),mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                // The presenter shows the message; only the dialog closes here.
                logingDialog.dismiss();
            }
        });
        // Argument order must match requestCallAndSMS's parameter order exactly; every value is a
        // String, so a swap still compiles.
        presenter.requestCallAndSMS(processType,phoneNum,ptzh,custName,companyJieRu,cusXM,cusMobile,
                cusEmail,companyMobile,companyCz,companyAddress,cusProCity,cusManagerName,cusManagerMobile,
                cusManagerEmail,secretUpload,desc,isSms,subscriberFileUrl,subscriberFileName,"","");
    }

    //相机，相册选择
    private void showPhotoDialog() {
        photoDialog = DialogUtils.createPhotoDialog(getActivity(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    //拍照
                    case R.id.tv_photograph:
                        // The permission request is asynchronous. The camera path asks for CAMERA
                        // and WRITE_EXTERNAL_STORAGE, and the gallery path asks for
                        // READ_EXTERNAL_STORAGE.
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
                        // The chooser closes right after start(), without waiting for the
                        // permission result; enterCamera or enterPhoto runs later from onGranted.
                        photoDialog.dismiss();
                        break;
                    //相册
                    case R.id.tv_photo:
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
                    //取消
                    case R.id.tv_cancel:
                        photoDialog.dismiss();
                        break;
                }
            }
        });
        photoDialog.show();
    }

    //相机
    private void enterCamera() {
        mCameraImg = null;
        Uri uri;
        // This directory and the file name kept in mCameraImg are rebuilt the same way in
        // onActivityResult, so both places must change together.
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File file = new File(path);
        if (!file.exists()) file.mkdirs();
        // The name has one-second resolution: IMG_, eight date digits, an underscore, six time
        // digits, then .jpg. Two shots within the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        //设置图片名字
        mCameraImg = "IMG_" + timeStamp + ".jpg";
        File out = new File(path, mCameraImg);

        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getActivity(), "com.evriren.frame.zswlinternal.fileprovide", out);
        } else {
            uri = Uri.fromFile(out);
        }
        //更改系统默认存储文件夹
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // The camera writes to EXTRA_OUTPUT, so the returned Intent is not read for the image;
        // only mCameraImg links the shot to the result.
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    //相册
    private void enterPhoto() {
        Intent localIntent = new Intent(getActivity(), PhotoSelectActivity.class);
        // The screen allows one photo in total. With none attached the gallery may return 1; with
        // one attached the limit would be 0, but the add button is hidden then.
        int selectSize = 1 - photoAdapter.getItemCount();
        localIntent.putExtra("photo_max_size", selectSize);
        startActivityForResult(localIntent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the list unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    // Gallery results arrive as a serializable list of PhotoInfo under
                    // "photo_select_result", and each path is appended in order.
                    if (data.getExtras() != null) {
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        if (selectPhotoList != null && selectPhotoList.size() != 0) {
                            for (PhotoInfo photoInfo : selectPhotoList) {
                                selectPathList.add(photoInfo.getPhotoPath());
                            }
                            photoAdapter.setList(selectPathList);
                            photoAdapter.notifyDataSetChanged();
                            // The add button is hidden once the adapter reports one item and shown
                            // otherwise. For example, attaching one photo to an empty list gives 1
                            // and hides it, and deleting that photo gives 0 and shows it again.
                            if (photoAdapter.getItemCount() == 1) {
                                store_photo_add.setVisibility(View.GONE);
                            } else {
                                store_photo_add.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    break;

                //照相
                case CAMERA_REQUEST:
                    if (mCameraImg != null) {
                        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));
                        // The media scanner broadcast lets the gallery index the new file. The
                        // list stores the plain file path, as with gallery picks, not the content
                        // URI used for capture.
                        Intent localIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", localUri);
                        getActivity().sendBroadcast(localIntent);
                        selectPathList.add(localUri.getPath());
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

    //删除图片
    @Override
    public void OnItemImageViewDelect(int position) {
        // position comes from the adapter and indexes selectPathList directly, so the two must
        // list the same items in the same order.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount() == 1) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }

    //城市选择
    private void showCityDialog() {
        //条件选择器
        pvOptions = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items.get(options1).getPickerViewText()
                        + "-" + options2Items.get(options1).get(options2);
                tv_city.setText(tx);
            }
        })
        .setTitleText("城市选择")
        .setTitleSize(14)
        .setTitleColor(getResources().getColor(R.color.tab_text_normal))
        .setDividerColor(getResources().getColor(R.color.gray_bg))
        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
        .setContentTextSize(14)
        .build();

        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }
    //城市数据初始化
    private void initJsonData() {//解析数据
        String JsonData = new GetJsonDataUtil().getJson(getActivity(),"province.json");//获取assets目录下的json文件数据

        ArrayList<JsonBean> jsonBean = parseData(JsonData);//用Gson 转成实体

        /**
         * 添加省份数据

         * 注意：如果是添加的JavaBean实体，则实体类需要实现 IPickerViewData 接口，
         * PickerView会通过getPickerViewText方法获取字符串显示出来。
         */
        options1Items = jsonBean;

        // For each province the loop builds its list of city names and a parallel list of area
        // lists, one per city, so options2Items and options3Items line up index by index with
        // options1Items.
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
            //添加城市数据
            options2Items.add(CityList);
            options3Items.add(Province_AreaList);//添加地区数据
        }
    }
    /**
     * Parses the whole text as a JSON array and maps each element to JsonBean with Gson. Any
     * failure is printed and ends parsing: malformed text, or a non-object element whose null
     * optJSONObject result throws on toString. The beans read so far are returned, possibly none,
     * which leaves the city picker empty.
     */
    public ArrayList<JsonBean> parseData(String result) {//Gson 解析
        ArrayList<JsonBean> detail = new ArrayList<>();
        try {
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
}
