/*
 * Runs the screen for starting a milestone on a project. initView sets up the photo strip and the
 * presenter, and requestData asks that presenter for milestone names, which onCallSuccess appends
 * to cjBeans. setCJData shows those names in a picker, and the choice fills tv_title. The user
 * writes a description and attaches up to four photos, by camera or by the gallery picker;
 * onActivityResult adds each photo's path to selectPathList. On submit, any photos are uploaded
 * first and their file ids passed on, then the milestone request is sent; a "0" reply sets result
 * 1, sends the BroadcasUtils.XM broadcast and closes the screen.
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
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.bean.CJBean;
import com.caltelio.bean.DialogScreenBean;
import com.caltelio.bean.PhotoListBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.Lauch_LandMarkListModle;
import com.caltelio.model.PhotosModle;
import com.caltelio.model.ScreenRightModle;
import com.caltelio.presenter.Lauch_LandMarkListPresenter;
import com.caltelio.presenter.PhotosPresenter;
import com.caltelio.presenter.ScreenRightPresenter;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Acts as the photo adapter's delete listener and as the callback for the milestone-name request,
 * answered through onCallSuccess and onCallError below.
 */
public class LauchLandMarkActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener, ScreenRightModle {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.et_depict)
    EditText et_depict;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Local paths of the attached photos. The same list is handed to the adapter through setList,
     * so adds and removes here change what the strip shows, and the upload sends this list.
     */
    private List<String> selectPathList = new ArrayList<>();
    /**
     * Created on the first submit and reused; each upload or submit callback dismisses it.
     */
    private Dialog logingDialog;
    private Dialog photoDialog;
    private PhotoImageAdapter photoAdapter;
    private static final int SELECT_PHOTO_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Holds only the file name of the pending capture; onActivityResult rebuilds the full path
     * from the same DCIM/Camera directory.
     */
    private String mCameraImg;
    private String phoneNum;
    private String projectId;
    /**
     * Comma-joined upload ids. With no photos, requestCommint sends it as it stands: null before
     * any upload, an empty string after one.
     */
    private String fields;
    private OptionsPickerView pvOptions3;
    /**
     * Filled by onCallSuccess and never cleared, so every successful name request appends more
     * entries.
     */
    private ArrayList<CJBean> cjBeans = new ArrayList<>();
    private ScreenRightPresenter rightPresenter;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_lauch_land_mark;
    }

    @Override
    public void initView() {
        // Phone number saved under the "PHONE" preference key; it is sent with the milestone
        // request.
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvModdle.setText("发起里程碑");
        tvRight.setText("提交");
        tvRight.setVisibility(View.VISIBLE);
        // Horizontal strip of photo thumbnails shown above the add button.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(this, this);
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);
        // The presenter reports back to this activity's onCallSuccess and onCallError.
        rightPresenter = new ScreenRightPresenter(this, this);
    }

    @Override
    public void requestData() {
        // Until this reply arrives, cjBeans is empty and the milestone picker has no options.
        rightPresenter.requestScreeRight();
    }

    @OnClick({R.id.iv_left, R.id.store_photo_add, R.id.tv_right, R.id.rl_title})
    public void onViewClicked(View view) {
        // Hides the keyboard of the description field before any click is handled, so the picker
        // or dialog is not covered.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(et_depict.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_title:
                setCJData();
                break;
            case R.id.tv_right:
                requestCommint();
                break;
        }
    }

    /**
     * A new picker is built on every tap, so it shows whatever cjBeans holds at that moment.
     */
    private void setCJData() {
        pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes cjBeans, the same list that was passed to setPicker. Before the
                // names arrive the list is empty and nothing is picked.
                if (options1 < cjBeans.size()) {
                    tv_title.setText(cjBeans.get(options1).name);
                }
            }
        }).setTitleText("项目里程碑").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor(getResources().getColor(R.color.gray_bg)).setTextColorCenter(Color.BLACK).setContentTextSize(14).build();
        pvOptions3.setPicker(cjBeans);
        pvOptions3.show();
    }

    /*提交*/
    private void requestCommint() {
        // Title text equal to this literal means no milestone has been picked yet.
        if ("请选择".equals(tv_title.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请选择项目里程碑");
        } else if (et_depict.getText().toString().trim().isEmpty()) {
            ToastUtils.showTextToast(this, "请填写备注说明");
        } else {
            if (logingDialog == null) {
                logingDialog = DialogUtils.createLogingDialog(this);
            }
            logingDialog.show();
            // With photos attached, submission waits for the upload; upLoadData's callback then
            // calls requestInfoData with the new ids.
            if (selectPathList.size() > 0) {
                upLoadData();
            } else {
                requestInfoData(fields);
            }
        }
    }

    /*图片上传*/
    private void upLoadData() {
        PhotosPresenter photoPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                String Id = "";
                // Submission continues only when the upload reports code "0" and at least one
                // file; otherwise the upload counts as failed.
                if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.files.size() > 0) {
                    for (int i = 0; i < mPoolBean.re_value.files.size(); i++) {
                        // Each id gets a trailing comma that the substring then drops, so ids 11
                        // and 12 become "11,12," and then "11,12".
                        Id += mPoolBean.re_value.files.get(i).fileId + ",";
                    }
                    fields = Id.substring(0, Id.length() - 1);
                    requestInfoData(fields);
                    // Cleared after sending, so a later submit without photos sends an empty
                    // string.
                    fields = "";
                } else {
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(LauchLandMarkActivity.this, "图片上传失败");
                }
            }

            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchLandMarkActivity.this, "图片上传失败");
            }
        });
        photoPresenter.requestPhotos(selectPathList);
    }

    /*发起里程碑*/
    private void requestInfoData(String fields) {
        Lauch_LandMarkListPresenter lauch_landMarkListPresenter = new Lauch_LandMarkListPresenter(this, new Lauch_LandMarkListModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On "0" the caller sees result code 1, which is not RESULT_OK (-1), and the XM
                // broadcast lets other listening screens refresh.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    setResult(1, intent);
                    intent.setAction(BroadcasUtils.XM);
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtils.showTextToast(LauchLandMarkActivity.this, mPoolBean.re_msg);
                }
                // Runs after finish() as well, since finish() does not destroy the activity at
                // once.
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchLandMarkActivity.this, "网络异常!稍后重试");
            }
        });
        // Sent in this order: milestone name, phone number, description, project id and
        // comma-joined file ids.
        lauch_landMarkListPresenter.requestCallAndSMS(tv_title.getText().toString().trim(), phoneNum, et_depict.getText().toString().trim(), projectId, fields);
    }

    private void showPhotoDialog() {
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_photograph:
                        // The camera also needs storage write access, because the photo is saved
                        // to shared external storage.
                        AndPermission.with(LauchLandMarkActivity.this)
                                .permission(Manifest.permission.CAMERA,
                                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterCamera();
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showTextToast(LauchLandMarkActivity.this, "权限被拒绝，请到设置中打开权限");
                                    }
                                }).start();
                        // The dialog closes as soon as the permission request starts, without
                        // waiting for the result.
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo:
                        AndPermission.with(LauchLandMarkActivity.this)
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
                                        ToastUtils.showTextToast(LauchLandMarkActivity.this, "权限被拒绝，请到设置中打开权限");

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

    private void enterCamera() {
        mCameraImg = null;
        // Photos always go to DCIM/Camera on external storage; mkdirs creates the folder when it
        // is missing.
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
        // The name has second precision, so two captures in the same second would get the same
        // file name.
        mCameraImg = "IMG_" + dateFormat.format(new Date()) + ".jpg";
        File out = new File(savePath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovide", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    private void enterPhoto() {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        // Limits the picker to the free slots: with one photo attached it may return three more.
        int maxSize = 4 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; on a cancelled capture mCameraImg stays set but nothing is
        // added.
        if (resultCode == RESULT_OK) {
            Intent localIntent;//广播刷新相册,部分手机
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    if (data.getExtras() != null) {
                        // The picker returns a serialized list of PhotoInfo under
                        // "photo_select_result"; the cast is unchecked.
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().getSerializable("photo_select_result");
                        // An empty or missing selection leaves the list and the add button
                        // unchanged.
                        if (selectPhotoList == null || selectPhotoList.size() == 0) return;
                        for (PhotoInfo photoInfo : selectPhotoList) {
                            selectPathList.add(photoInfo.getPhotoPath());
                        }
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        // The add button hides at exactly four attached photos, the same cap
                        // enterPhoto uses.
                        if (photoAdapter.getItemCount() == 4) {//如果图片四张，隐藏添加按钮
                            store_photo_add.setVisibility(View.GONE);
                        } else {
                            store_photo_add.setVisibility(View.VISIBLE);
                        }
                    }
                    break;
                case CAMERA_REQUEST:
                    if (mCameraImg != null) {
                        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                        // A file URI is fine here at any API level, because it stays in this app;
                        // its path is what gets stored.
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));
                        // Tells the media scanner about the new file so the gallery lists it.
                        localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        selectPathList.add(localUri.getPath());
                        photoAdapter.setList(selectPathList);
                        photoAdapter.notifyDataSetChanged();
                        if (photoAdapter.getItemCount() == 4) {//如果图片四张，隐藏添加按钮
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
        // The adapter shares this list, so removing by position and then notifying is enough to
        // update the strip.
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount() == 4) {//如果图片四张，隐藏添加按钮
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCallSuccess(DialogScreenBean mPoolBean) {
        // Names are added only for a "0" reply; any other code leaves cjBeans as it was.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.milestoneList.size() > 0) {
                for (int i = 0; i < mPoolBean.re_value.milestoneList.size(); i++) {
                    cjBeans.add(new CJBean(mPoolBean.re_value.milestoneList.get(i).milestoneName));
                }
            }
        }
    }

    /**
     * A failed request is ignored, so the picker opens with no options and submission stays
     * blocked at the placeholder check.
     */
    @Override
    public void onCallError(String mMassage) {

    }
}
