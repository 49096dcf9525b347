/*
 * Collects a work log entry for a project and submits it: a start and end date from date pickers,
 * a free-text description and up to four photos taken with the camera or chosen on an album
 * screen. Project id, name and two header texts come from intent extras, and the phone number
 * comes from preferences. Submitting validates the form and shows a loading dialog. It uploads any
 * selected photos through PhotosPresenter, joins the returned file ids with commas and passes them
 * with the form values to RecordDetailsPresenter. On result code "0" it sets result code 1,
 * finishes and broadcasts BroadcasUtils.PROJECT_DETAILS.
 */
package com.caltelio.view.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.PhotoListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.PhotosModle;
import com.caltelio.model.RecordDetailsModle;
import com.caltelio.presenter.PhotosPresenter;
import com.caltelio.presenter.RecordDetailsPresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.adapter.PhotoImageAdapter;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RecordDetailsActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener {


    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.et_depict)
    EditText etDepict;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.tv_commint)
    TextView tv_commint;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;


    /**
     * Request codes that let onActivityResult tell an album result from a camera result.
     */
    private final static int SELECT_PHOTO_CODE = 1;
    private final static int CAMERA_REQUEST = 2;

    private PhotoImageAdapter photoAdapter;

    /**
     * Local file paths of the photos chosen so far, in the order added. The list is handed to the
     * adapter with setList, uploaded on submit and kept to four in the UI.
     */
    private List<String> selectPathList = new ArrayList<String>();
    private Dialog photoDialog;
    /**
     * Loading dialog created on submit; each success and error branch of the upload and record
     * callbacks dismisses it.
     */
    private Dialog logingDialog;
    /**
     * Sent with the record; read from preferences under the key "PHONE" in initView.
     */
    private String phoneNum;
    private String projectId;
    private String projectName;
    private String infos_left;
    private String infos_right;

    public int generateContentLayoutId() {
        return R.layout.activity_record_details;
    }

    @Override
    public void initView() {
        // Any exception while reading the extras is printed, and the rest of initView still runs.
        try {
            projectId = getIntent().getStringExtra("projectId");
            projectName = getIntent().getStringExtra("projectName");
            infos_left = getIntent().getStringExtra("infos_left");
            infos_right = getIntent().getStringExtra("infos_right");
        } catch (Exception e) {
            e.printStackTrace();
        }
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        tvMiddle.setText("写日志");
        tv_title.setText(projectName);
        tv_title_time.setText(infos_left);
        tv_title_time1.setText(infos_right);
    }

    /**
     * Shows a date picker that opens on the current date. Type 1 writes the formatted choice into
     * the start field and any other type into the end field. Calendar months are zero-based, so
     * the month arguments 1 and 2 mean February and March.
     */
    private void initLunarPicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {

                // The text written here is what requestCommint later compares with the placeholder
                // and passes to CommenUtils.isDateOneBigger.
                String time = CommenUtils.getTime(date);
                if (type == 1) {
                    tv_start_time.setText(time);
                } else {
                    tv_end_time.setText(time);
                }
            }
        }).setDate(selectedDate).setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
        pickerView.show();
    }

    /**
     * Snapshots of the form values, taken just before the record request is built.
     */
    private String startTime;
    private String endTime;
    ;
    private String logDetails;
    /**
     * Comma-joined file ids from the photo upload; set only around the record request in
     * upLoadData and cleared right after it.
     */
    private String fields;


    public void requestData() {
        // Horizontal strip of photo thumbnails. This activity is passed as both context and delete
        // listener, so removals arrive in OnItemImageViewDelect.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(this, this);
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);
    }

    @OnClick({R.id.iv_left, R.id.store_photo_add, R.id.tv_commint, R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        // Every handled click first closes the soft keyboard opened by the description field, so
        // it does not stay over the dialog, picker or closing screen.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(etDepict.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commint:
                requestCommint();
                break;
            case R.id.rl_start_time:
                initLunarPicker(1);
                break;
            case R.id.rl_end_time:
                initLunarPicker(2);
                break;
        }
    }

    /**
     * The checks run in order and stop at the first failure with a toast: the start date still
     * shows the "请选择" placeholder, the end date still shows it, the trimmed description is empty,
     * or CommenUtils.isDateOneBigger returns true for start against end. Only when all pass is the
     * loading dialog shown.
     */
    private void requestCommint() {
        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择开始时间");
            return;
        }
        if ("请选择".equals(tv_end_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择结束时间");
            return;
        }
        if ("".equals(etDepict.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写日志详情");
            return;
        }
        if (CommenUtils.isDateOneBigger(tv_start_time.getText().toString().trim(), tv_end_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "结束日期比开始日期小");
            return;
        }
        logingDialog = DialogUtils.createLogingDialog(RecordDetailsActivity.this);
        logingDialog.show();
        // With photos, the record request waits for the upload callback so that it can carry the
        // file ids; without photos it is sent at once with the current fields value.
        if (selectPathList.size() > 0) {
            upLoadData();
        } else {
            requestInfoData(fields);
        }
    }

    /**
     * 上传图片数据
     */
    private void upLoadData() {
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                String Id = "";
                // Success needs result code "0" and at least one returned file; anything else
                // counts as a failed upload and closes the dialog.
                if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.files.size() > 0) {
                    for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                        Id += mPoolBean.re_value.files.get(i).fileId + ",";
                    }
                    // Drops the trailing comma left by the loop; e.g. file ids 7 and 9 build
                    // "7,9," and become "7,9".
                    fields = Id.substring(0, Id.length() - 1);
                    requestInfoData(fields);
                    // Clearing it after the request is built means a later submission without
                    // photos passes an empty string, not these ids.
                    fields = "";
                } else {
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(RecordDetailsActivity.this, "图片上传失败");
                }
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(RecordDetailsActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }

    private void requestInfoData(String fields) {
        logingDialog.show();
        // Values are read from the views at send time, after any upload has finished, so edits
        // made while the photos upload are included.
        startTime = tv_start_time.getText().toString().trim();
        endTime = tv_end_time.getText().toString().trim();
        logDetails = etDepict.getText().toString().trim();

        RecordDetailsPresenter presenter = new RecordDetailsPresenter(this, new RecordDetailsModle() {
            @Override
            public void onSuccess(SuccessBean mPoolBean) {
                // On result code "0" the screen sets result code 1 for its caller, finishes and
                // broadcasts the project-details action. Any other code shows the server's re_msg
                // and keeps the form.
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(RecordDetailsActivity.this, "提交成功");
                    Intent intent = new Intent();
                    setResult(1, intent);
                    finish();
                    Intent intent1 = new Intent();
                    intent1.setAction(BroadcasUtils.PROJECT_DETAILS);
                    sendBroadcast(intent1);
                } else {
                    ToastUtil.showToast(RecordDetailsActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                // A network error only closes the dialog; the form stays filled, so the user can
                // submit again.
                logingDialog.dismiss();
            }
        });
        presenter.requestRecord(projectId, startTime, endTime, logDetails, phoneNum, fields);
    }

    private void showTimeDialog(final int type) {
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = CommenUtils.getTime(date);
                if (type == 1) {
                    tv_start_time.setText(time);
                } else {
                    tv_end_time.setText(time);
                }
            }
        }).build();
        pvTime.show();
    }

    /**
     * Offers cancel, camera and album choices. The camera needs CAMERA and WRITE_EXTERNAL_STORAGE
     * and the album needs READ_EXTERNAL_STORAGE; both are requested through AndPermission, and a
     * denial shows a toast pointing to settings. The dialog is dismissed right after the
     * permission request starts, before its result arrives.
     */
    private void showPhotoDialog() {
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photograph:
                        AndPermission.with(RecordDetailsActivity.this)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(RecordDetailsActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo:

                        AndPermission.with(RecordDetailsActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto();
                                    }
                                }).onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                ToastUtils.showTextToast(RecordDetailsActivity.this, "权限被拒绝，请到设置中打开权限");
                            }
                        }).start();
                        photoDialog.dismiss();
                        break;
                }
            }
        });
        photoDialog.show();
    }

    private String mCameraImg;

    /**
     * 进入相机
     */
    private void enterCamera() {
        // The file name is kept in a field because onActivityResult rebuilds the photo path from
        // it.
        mCameraImg = null;
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // Names the file IMG_ followed by the current time in yyyyMMdd_HHmmss form and .jpg.
        mCameraImg = "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + ".jpg";
        File out = new File(savePath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovide", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * 进入相册
     */
    private void enterPhoto() {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        // The album screen may add only the free slots; e.g. with one photo already chosen it
        // allows 3.
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored for both request codes.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case SELECT_PHOTO_CODE:// 从相册选取
                if (null == data.getExtras()) {
                    return;
                }
                // The album screen returns a serializable list of PhotoInfo under
                // "photo_select_result". Each path is appended after those already chosen.
                List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                if (selectPhotoList != null && selectPhotoList.size() != 0) {
                    for (PhotoInfo photoInfo : selectPhotoList) {
                        selectPathList.add(photoInfo.getPhotoPath());
                    }
                    photoAdapter.setList(selectPathList);
                    photoAdapter.notifyDataSetChanged();
                    // The add button hides once the strip holds four items and shows again below
                    // that.
                    if (photoAdapter.getItemCount() == 4) {
                        store_photo_add.setVisibility(View.GONE);
                    } else {
                        store_photo_add.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case CAMERA_REQUEST:// 相机
                if (null != mCameraImg) {
                    String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                    // The media scanner broadcast makes the new photo show up in the device
                    // gallery. The stored entry is the file path, not the content URI given to the
                    // camera.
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
            default:
                break;
        }
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount() == 4) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }

}
