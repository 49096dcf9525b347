/*
 * Form for writing a work log entry for one project: the user picks start and end dates, writes
 * details and attaches up to four photos from the camera or a gallery picker. Project id, name and
 * two info lines come from the launching intent, and the phone number comes from preferences.
 * Submitting first validates the form; if photos are attached, PhotosPresenter uploads them and
 * the returned file ids, joined by commas, go to RecordDetailsPresenter with the other fields. On
 * success the activity sets result 1, finishes and broadcasts PROJECT_DETAILS. selectPathList
 * holds the photo paths shown by the adapter and sent to the upload.
 */
package com.caltelio.view.front_line_support.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import com.caltelio.view.activity.BaseActivity;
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
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_title_time)
    TextView tv_title_time;
    @BindView(R.id.tv_title_time1)
    TextView tv_title_time1;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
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
    @BindView(R.id.tv_commint)
    TextView tv_commint;

    /**
     * Read from preferences under "PHONE" in initView and sent with the record.
     */
    private String phoneNum;
    private String projectId;
    private String projectName;
    private String infos_left;
    private String infos_right;
    /**
     * startTime, endTime and logDetails are snapshots of the form, taken in requestInfoData just
     * before sending.
     */
    private String startTime;
    private String endTime;
    private String logDetails;
    /**
     * Comma-joined file ids from a photo upload; reset to an empty string after they are passed
     * on.
     */
    private String fields;

    private PhotoImageAdapter photoAdapter;
    private Dialog photoDialog;
    private static final int SELECT_PHOTO_CODE = 1;  //选择照片
    private static final int CAMERA_REQUEST = 2;  //拍照
    /**
     * File name of the photo being taken; onActivityResult rebuilds the full path from it, so it
     * must keep its value until the camera returns.
     */
    private String mCameraImg;
    /**
     * Paths of attached photos in display order; this is also the list upLoadData sends.
     */
    private List<String> selectPathList = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_record_details;
    }

    @Override
    public void initView() {
        projectId = getIntent().getStringExtra("projectId");
        projectName = getIntent().getStringExtra("projectName");
        infos_left = getIntent().getStringExtra("infos_left");
        infos_right = getIntent().getStringExtra("infos_right");
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");

        tvMiddle.setText("写日志");
        tv_title.setText(projectName);
        tv_title_time.setText(infos_left);
        tv_title_time1.setText(infos_right);
    }

    /**
     * @param type 1：起始时间 2：终止时间
     */
    private void initLunarPicker(final int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument here is one less than the
        // calendar month it selects.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        //时间选择器
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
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

    @Override
    public void requestData() {
        // Horizontal strip of attached photos; the adapter receives this activity both as context
        // and as the delete listener.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(this, this);
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);
    }


    @OnClick({R.id.iv_left, R.id.store_photo_add, R.id.tv_commint, R.id.rl_start_time, R.id.rl_end_time})
    public void onViewClicked(View view) {
        //隐藏键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before any action so it does not cover the picker or dialog that
        // opens next.
        imm.hideSoftInputFromWindow(etDepict.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.store_photo_add:  //照片选择
                showPhotoDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_commint:  //提交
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
     * Checks run in order and stop at the first failure: start date still showing the placeholder
     * "请选择", then end date likewise, then empty details, then start after end as judged by
     * CommenUtils.isDateOneBigger. Only a fully valid form shows the loading dialog and submits.
     */
    private void requestCommint() {
        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择开始时间");
        } else if ("请选择".equals(tv_end_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "请选择结束时间");
        } else if ("".equals(etDepict.getText().toString().trim())) {
            ToastUtil.showToast(this, "请填写日志详情");
        } else if (CommenUtils.isDateOneBigger(tv_start_time.getText().toString().trim(),
                tv_end_time.getText().toString().trim())) {
            ToastUtil.showToast(this, "结束日期比开始日期小");
        } else {
            logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();
            // With photos, the record is sent from the upload callback; without photos, it is sent
            // at once with the current fields value.
            if (selectPathList.size() > 0) {
                upLoadData(); //有图片信息先上传图片
            } else {
                requestInfoData(fields);
            }
        }
    }

    /**
     * Created in requestCommint and dismissed by the upload and submit callbacks.
     */
    private Dialog logingDialog;

    /**
     * Uploads every attached photo first, then chains into requestInfoData with the returned ids;
     * any upload failure closes the loading dialog and shows a failure toast.
     */
    private void upLoadData() {
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                String Id = "";
                // Success needs re_code "0" and at least one file; anything else falls through to
                // the failure toast. Example: ids 7 and 9 build "7,9,", and the substring drops
                // the trailing comma, giving "7,9".
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.files.size() > 0) {
                        for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                            Id = Id + mPoolBean.re_value.files.get(i).fileId + ",";
                        }
                        fields = Id.substring(0, Id.length() - 1);
                        requestInfoData(fields);
                        // Cleared after use so a later submit without photos does not send these
                        // ids again.
                        fields = "";
                        return;
                    }

                }
                logingDialog.dismiss();
                ToastUtils.showTextToast(RecordDetailsActivity.this, "图片上传失败");
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(RecordDetailsActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }


    /**
     * 提交数据
     *
     * @param fields
     */
    private void requestInfoData(String fields) {
        // Sends the trimmed form values with the given file ids; the parameter shadows the field
        // of the same name.
        logingDialog.show();
        startTime = tv_start_time.getText().toString().trim();
        endTime = tv_end_time.getText().toString().trim();
        logDetails = etDepict.getText().toString().trim();

        RecordDetailsPresenter presenter = new RecordDetailsPresenter(this, new RecordDetailsModle() {
            @Override
            public void onSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(RecordDetailsActivity.this, "提交成功");
                    Intent intent = new Intent();
                    // Result code 1 tells the caller a record was saved; the PROJECT_DETAILS
                    // broadcast goes to any receiver registered for that action.
                    setResult(1, intent);
                    finish();
                    Intent intent1 = new Intent();
                    intent1.setAction(BroadcasUtils.PROJECT_DETAILS);
                    RecordDetailsActivity.this.sendBroadcast(intent1);
                } else {
                    ToastUtil.showToast(RecordDetailsActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                // A request error only closes the loading dialog, with no message shown.
                logingDialog.dismiss();
            }
        });
        presenter.requestRecord(projectId, startTime, endTime, logDetails, phoneNum, fields);
    }


    /**
     * @param type 1:起始时间 2:终止时间
     */
    private void showTimeDialog(final int type) {
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this,
                new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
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
     * 图片/照相选择dialog
     */
    private void showPhotoDialog() {
        // Cancel only closes the dialog. The other two options request permissions and close the
        // dialog at once, so the camera or picker opens later from the granted callback. A denial
        // only shows a toast asking the user to enable the permission in settings.
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_cancel:  //取消
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photograph:  //拍照
                        AndPermission
                                .with(RecordDetailsActivity.this)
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
                    case R.id.tv_photo:  //选择照片
                        AndPermission
                                .with(RecordDetailsActivity.this)
                                .permission(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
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

    /**
     * 拍照
     */
    private void enterCamera() {
        mCameraImg = null;
        String savePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath() + "/DCIM/Camera/";

        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        mCameraImg = "IMG_"
                + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date())
                + ".jpg";
        File out = new File(savePath, mCameraImg);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        Uri uri = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovide", out);
        } else {
            uri = Uri.fromFile(out);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * 从图册中选择照片
     */
    private void enterPhoto() {
        Intent intent = new Intent(RecordDetailsActivity.this, PhotoSelectActivity.class);
        // The picker may return only as many photos as fit under the limit of four; for example,
        // with one photo attached, maxSize is 3.
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:  //选择照片返回
                    if (data.getExtras() != null) {
                        //发送信息集合
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        // An empty selection leaves the list and the add button untouched.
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
                        // The add button is hidden once four photos are attached and shown again
                        // below that count.
                        if (photoAdapter.getItemCount() == 4) {
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case CAMERA_REQUEST:  //拍照
                    if (mCameraImg != null) { // 拍照上传
                        // Rebuilds the same path enterCamera wrote to; the scan broadcast asks the
                        // media scanner to index the new image.
                        String cameraPath = Environment
                                .getExternalStorageDirectory()
                                .getAbsolutePath() + "/DCIM/Camera/";
                        Uri localUri = Uri.fromFile(new File(cameraPath
                                + mCameraImg));
                        Intent localIntent = new Intent(
                                "android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                                localUri);
                        sendBroadcast(localIntent);
                        // The list and the upload use the plain file path, not the content URI.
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
