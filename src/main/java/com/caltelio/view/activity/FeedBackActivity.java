/*
 * Runs a feedback form: the user enters text, picks a support item and attaches up to four photos,
 * then submits. initView reads the project id and the stored phone number, and requestData
 * attaches a horizontal photo list backed by selectPathList. Photos arrive in onActivityResult
 * from either the gallery picker or the camera, and both paths append to that same list.
 * Submitting first uploads any photos, joins the returned file ids, and then sends the feedback
 * record. A loading dialog covers both network steps, and a successful record broadcasts an action
 * and closes the screen.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.bean.PhotoListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.SupportSelectBean;
import com.caltelio.model.FeedBackModle;
import com.caltelio.model.PhotosModle;
import com.caltelio.presenter.FeedBackPresenter;
import com.caltelio.presenter.PhotosPresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.adapter.PhotoImageAdapter;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarModeUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * @Description: 反馈页面
 */
public class FeedBackActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener {
    @BindView(R.id.tv_left_text)
    TextView tv_left_text;
    @BindView(R.id.tv_create_text)
    TextView tv_create_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;
    @BindView(R.id.tv_supportExpert)
    TextView tv_supportExpert;//支撑项
    @BindView(R.id.et_feedbackText)
    EditText et_feedbackText;//反馈内容
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;//照片
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.rl_zcx)
    RelativeLayout rl_zcx;
    /**
     * Result code for the gallery picker; the support-item screen is also started with request
     * code 1, so onActivityResult tells the two apart by resultCode.
     */
    private static final int SELECT_PHOTO_CODE = 1;
    /**
     * Result code for the camera capture started in enterCamera.
     */
    private static final int CAMERA_REQUEST = 2;
    private PhotoImageAdapter photoAdapter;
    private String phoneNum;
    private Dialog photoDialog;
    private Dialog logingDialog;
    /**
     * File name chosen by enterCamera just before launching the camera; the CAMERA_REQUEST result
     * rebuilds the photo's path from it, and null means no capture name was set.
     */
    private String mCameraImg; // 保存选择的图片名字
    /**
     * The same list instance is handed to the adapter, so removals in OnItemImageViewDelect only
     * need notifyDataSetChanged to show.
     */
    private List<String> selectPathList = new ArrayList<>();
    /**
     * Comma-joined file ids from the photo upload; stays null when no photos are attached and is
     * passed to the record request as is.
     */
    private String fields;//图片id
    private String feedbackText;//反馈内容
    private String projectId;//项目id
    private SupportSelectBean selectBean;
    /**
     * Set only from the support-item screen's result and sent with the record.
     */
    private String supportId;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_feed_back;
    }

    @Override
    public void initView() {
        tv_create_text.setText("反馈");
        tv_right_text.setText("提交");
        // getStringExtra returns null for a missing extra, so projectId stays null if the launcher
        // did not pass one.
        try {
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The phone number stored under "PHONE" is sent with every feedback record.
        phoneNum = PreferencesUtils.getSharePreStr(FeedBackActivity.this, "PHONE");

        StatusBarUtil.setColorNoTranslucent(this, getResources()
                .getColor(R.color.text_fafafa));
        StatusBarModeUtil.setStatusBarMode(this, true);
    }

    @Override
    public void requestData() {
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.HORIZONTAL, false));//设置布局方式
        // The activity is passed as the delete listener, so tapping delete on a thumbnail calls
        // OnItemImageViewDelect.
        photoAdapter = new PhotoImageAdapter(this, this);
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);
    }

    @OnClick({R.id.tv_left_text, R.id.tv_right_text, R.id.store_photo_add, R.id.rl_zcx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_text:
                finish();
                break;
            case R.id.tv_right_text:
                requestCommint();
                break;
            case R.id.store_photo_add://选择图片
                showPhotoDialog();
                break;
            case R.id.rl_zcx://选择支撑项
                // The previous choice's supportId goes along under "id" when one exists; the
                // result comes back with request code 1 and result code 1.
                Intent intent = new Intent(FeedBackActivity.this, SupportProjectActivity.class);
                intent.putExtra("projectId", projectId);
                if (null != selectBean) {
                    intent.putExtra("id", selectBean.supportId);
                }
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * 提交按钮
     */
    private void requestCommint() {
        // Checks run in order and stop at the first failure: blank text, then no support item.
        // Trimming means whitespace-only input counts as empty.
        if ("".equals(et_feedbackText.getText().toString().trim())) {
            ToastUtil.showToast(FeedBackActivity.this, "请输入反馈内容");
        } else if ("".equals(tv_supportExpert.getText().toString().trim())) {
            ToastUtil.showToast(FeedBackActivity.this, "请选择支撑项");
        } else {
            logingDialog = DialogUtils.createLogingDialog(FeedBackActivity.this);
            logingDialog.show();
            // With photos, the record is sent from the upload callback once file ids exist;
            // without photos it is sent directly with fields still null.
            if (selectPathList.size() > 0) {
                upLoadData();
            } else {
                requestInfoData(fields);
            }

        }
    }

    /**
     * 开始上传图片信息
     */
    private void upLoadData() {
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                // Ids are joined with a trailing comma that is then cut, for example files "a" and
                // "b" give "a,b," and then "a,b".
                String Id = "";
                // Only re_code "0" with at least one returned file goes on; any other reply falls
                // through to the failure toast below.
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.files.size() > 0) {
                        for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                            Id = Id + mPoolBean.re_value.files.get(i).fileId + ",";
                        }
                        fields = Id.substring(0, Id.length() - 1);
                        requestInfoData(fields);
                        // The joined ids have already been passed as the argument, so clearing the
                        // field does not affect this request.
                        fields = "";
                        // Returning skips the dismiss below and leaves the dialog up for
                        // requestInfoData's callbacks to close.
                        return;
                    }
                }
                logingDialog.dismiss();
                ToastUtils.showTextToast(FeedBackActivity.this, "图片上传失败");
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(FeedBackActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }

    private void requestInfoData(String fields) {
        // The text is read again here instead of being taken from requestCommint.
        feedbackText = et_feedbackText.getText().toString().trim();
        logingDialog.show();
        FeedBackPresenter presenter = new FeedBackPresenter(this, new FeedBackModle() {
            @Override
            public void onSuccess(SuccessBean mPoolBean) {
                // On re_code "0" a broadcast with action BroadcasUtils.Fk announces the submission
                // before the screen closes; otherwise the server's re_msg is shown and the user
                // stays.
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(FeedBackActivity.this, "提交成功");
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.Fk);
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtil.showToast(FeedBackActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                // A network error only closes the dialog, and the form keeps its input for another
                // try.
                logingDialog.dismiss();
            }
        });
        presenter.requestRecord(phoneNum, projectId, feedbackText, supportId, fields);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled here for the gallery and camera results.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE://选择本地图片
                    // A missing extras bundle or an empty selection leaves the current photo list
                    // unchanged.
                    if (data.getExtras() == null) {
                        return;
                    }
                    List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                    if (selectPhotoList == null || selectPhotoList.size() == 0) {
                        return;
                    }
                    for (PhotoInfo photoInfo : selectPhotoList) {
                        // New paths are appended to the photos already chosen, not replacing them.
                        selectPathList.add(photoInfo.getPhotoPath());
                    }
                    photoAdapter.setList(selectPathList);
                    photoAdapter.notifyDataSetChanged();
                    // The add button hides only when the count is exactly four; enterPhoto caps
                    // the picker at the remaining slots.
                    if (photoAdapter.getItemCount() == 4) {
                        store_photo_add.setVisibility(View.GONE);
                    } else {
                        store_photo_add.setVisibility(View.VISIBLE);
                    }
                    break;
                case CAMERA_REQUEST://调用相机拍照后
                    if (mCameraImg == null) {
                        return;
                    }
                    // The directory must match the savePath used in enterCamera, or the file built
                    // from mCameraImg will not be the captured one.
                    String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath()
                            + "/DCIM/Camera/";
                    File file = new File(cameraPath + mCameraImg);
                    Uri localUri = Uri.fromFile(file);
                    // The media scanner broadcast makes the new photo appear in the device
                    // gallery.
                    Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                    this.sendBroadcast(localIntent);
                    // The plain file path, not the content URI given to the camera, is what gets
                    // stored and uploaded.
                    selectPathList.add(localUri.getPath());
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
        // Result from the support-item screen, which signals with result code 1; its bean supplies
        // both the shown name and the id that gets submitted.
        if (1 == requestCode && 1 == resultCode) {
            selectBean = (SupportSelectBean) data.getSerializableExtra("selectBean");
            tv_supportExpert.setText(selectBean.supportExpert);
            supportId=selectBean.supportId;
        }
    }

    /**
     * 选择图片的对话框
     */
    private void showPhotoDialog() {
        photoDialog = DialogUtils.createPhotoDialog(FeedBackActivity.this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.tv_photograph://拍照
                        // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE; enterCamera
                        // runs only if both are granted.
                        AndPermission.with(FeedBackActivity.this)
                                .permission("android.permission.CAMERA",
                                        "android.permission.WRITE_EXTERNAL_STORAGE")
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showTextToast(FeedBackActivity.this, "权限被拒绝，请到设置中打开权限");
                                    }
                                })
                                .start();
                        // The dialog closes right after the permission request starts, without
                        // waiting for the grant or denial.
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo://从相册选择
                        // The gallery path requests READ_EXTERNAL_STORAGE before opening the
                        // picker.
                        AndPermission.with(FeedBackActivity.this)
                                .permission("android.permission.READ_EXTERNAL_STORAGE")
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto();
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showTextToast(FeedBackActivity.this, "权限被拒绝，请到设置中打开权限");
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

    /**
     * 打开摄像头拍照
     */
    private void enterCamera() {
        // 跳转到系统的拍照界面
        mCameraImg = null;
        // The directory is created if it is missing, so the camera has a place to write.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // The name is timestamped to the second and remembered for the CAMERA_REQUEST result.
        mCameraImg = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File out = new File(savePath, mCameraImg);
        //启动相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        // From Android N on, passing a file URI to another app throws FileUriExposedException, so
        // a FileProvider content URI with this authority is used there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovide", out);
        } else {
            //android 7.0.0 版本下可以用这种模式获得 Uri
            uri = Uri.fromFile(out);
        }
        // EXTRA_OUTPUT makes the camera write the full image to that file instead of returning a
        // thumbnail.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * 从相册选择图片
     */
    private void enterPhoto() {
        // 跳转到选择相册的界面
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        // Remaining slots out of four; for example, with one photo already added the picker allows
        // three more.
        int number = 4 - photoAdapter.getItemCount();//总共四个
        intent.putExtra("photo_max_size", number);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    public void OnItemImageViewDelect(int position) {
        // Removing from the shared list also changes what the adapter shows, since both hold the
        // same instance.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        // After a deletion the count is below four, so this brings the add button back.
        if (photoAdapter.getItemCount() == 4) {
            store_photo_add.setVisibility(View.GONE);
        } else {

            store_photo_add.setVisibility(View.VISIBLE);
        }
    }
}
