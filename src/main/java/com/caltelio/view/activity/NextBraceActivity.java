/*
 * Lets the user start a support-coordination request for a project. It loads an expert pool into a
 * three-column grid, and ticking an expert adds an entry to the lower list. On each entry the user
 * picks a department leader, writes remarks and attaches photos. Photos from the gallery picker or
 * the camera are uploaded first, and the returned file ids are stored on the entry so that
 * submission can send them as one comma-joined string. Submitting builds one requestData per entry
 * of the shared selectList and sends it with the title through Host2Presenter or
 * HostTypePresenter. index_position and index_position_name record which entry an asynchronous
 * upload or leader pick applies to.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.caltelio.adapter.NexBraceAdapter;
import com.caltelio.adapter.NextTitleAdapter;
import com.caltelio.bean.ImageUrlBean;
import com.caltelio.bean.LdrBean;
import com.caltelio.bean.PhotoListBean;
import com.caltelio.bean.PoolBean;
import com.caltelio.bean.SelectCheckBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.T_Bean;
import com.caltelio.bean.requestData;
import com.caltelio.model.HostModle;
import com.caltelio.model.HostTypeModle;
import com.caltelio.model.PhotosModle;
import com.caltelio.model.PoolModle;
import com.caltelio.model.TitleModle;
import com.caltelio.presenter.Host2Presenter;
import com.caltelio.presenter.HostPresenter;
import com.caltelio.presenter.HostTypePresenter;
import com.caltelio.presenter.PhotosPresenter;
import com.caltelio.presenter.PoolPresenter;
import com.caltelio.presenter.TitlePresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.GsonUtil;
import com.caltelio.utils.RecyclerViewDecoration;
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

/**
 * Receives the expert pool as a PoolModle and listens to both adapters. The grid adapter reports
 * check changes; the entry adapter reports image-add and leader-select taps by entry position.
 */
public class NextBraceActivity extends BaseActivity implements PoolModle, NextTitleAdapter.OnTitleClickListener, NexBraceAdapter.OnAddImageUrlClickListener, NexBraceAdapter.OnAddTitleClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;

    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_cleaner)
    TextView tv_cleaner;

    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    private PoolPresenter mPoolPresenter;
    private NextTitleAdapter titleAdapter;
    /**
     * Experts from the pool response, indexed by the positions NextTitleAdapter reports. It is
     * assigned in onSuccess together with titleAdapter, so grid clicks can only arrive after it is
     * set.
     */
    private List<PoolBean.ReValueBean.ExpertInfosBean> titleList;
    @BindView(R.id.infoRecyclerView)
    RecyclerView infoRecyclerView;

    @BindView(R.id.ed_title_name)
    EditText ed_title_name;
    private NexBraceAdapter adapter;

    @BindView(R.id.ll_bootom)
    LinearLayout ll_bootom;

    /**
     * File paths of the current upload batch. It is cleared on every picker or camera result, then
     * read both by the upload call and by its success callback.
     */
    private List<String> selectPathList = new ArrayList<>();
    /**
     * One loading dialog is shared by every request path and is created lazily where needed. The
     * tv_cleaner tap replaces it with a new instance on every tap.
     */
    private Dialog logingDialog;
    /**
     * One entry per ticked expert. The same list instance is handed to NexBraceAdapter, so edits
     * made here appear after notifyDataSetChanged.
     */
    private List<SelectCheckBean> selectList = new ArrayList<>();
    /**
     * Rebuilt on each submission; both submit methods clear it first so repeated taps do not send
     * duplicate entries.
     */
    List<requestData> request_list = new ArrayList<>();
    private Dialog photoDialog;

    /**
     * Entry whose add-image button was tapped; the upload success callback reads it when the
     * response arrives, not when the upload starts.
     */
    private int index_position;

    private static final int SELECT_PHOTO_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    /**
     * Name of the pending camera file; onActivityResult rebuilds the full DCIM/Camera path from
     * it.
     */
    private String mCameraImg;
    /**
     * Picker labels kept in the same order as the leader list, so a picker index selects both a
     * name here and a phone in leaderList.
     */
    private ArrayList<T_Bean> cjBeans = new ArrayList<>();
    private OptionsPickerView pvOptions3;
    /**
     * Entry whose leader field is being chosen; the picker callback writes into selectList at this
     * index.
     */
    private int index_position_name;



    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_next_brace;
    }

    private String type;

    private List<ImageUrlBean> imageUrlBeans = new ArrayList<>();

    /**
     * Reads the "type" and "projectId" extras, adjusts the title bar for type "1", and wires both
     * lists. The entry adapter gets selectList plus this activity twice, once as image listener
     * and once as leader listener.
     */
    @Override
    public void initView() {
        try {
            type = getIntent().getStringExtra("type");
            projectId = getIntent().getStringExtra("projectId");
        } catch (Exception e) {
            e.printStackTrace();
        }


        // phoneNum is only loaded here, so outside type "1" it stays null when requestTypeData
        // sends it.
        if ("1".equals(type)) {
            ll_bootom.setVisibility(View.GONE);
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("提交");
            phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        }

        // Registers this activity with the application object; the success paths later call exit_1
        // on the same object.
        MyApplication.getInstance().addActivity_1(this);
        mPoolPresenter = new PoolPresenter(this, this);
        tvMiddle.setText("发起支撑协调");
        titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        infoRecyclerView.setNestedScrollingEnabled(false);
        infoRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m6dp));
        recyclerViewDecoration.setTopSpace(true);
        infoRecyclerView.addItemDecoration(recyclerViewDecoration);
        // selectList is passed by reference, so later edits to it need only a
        // notifyDataSetChanged.
        adapter = new NexBraceAdapter(this, selectList, this, this);
        adapter.setHasStableIds(true);
        infoRecyclerView.setAdapter(adapter);



    }

    @Override
    public void requestData() {
        mPoolPresenter.requestPool("", "");
    }

    @Override
    public void onSuccess(PoolBean mPoolBean) {
        // Only re_code "0" fills the grid; any other code leaves it empty with no message.
        if ("0".equals(mPoolBean.re_code)) {
            titleList = mPoolBean.re_value.expertInfos;
            titleAdapter = new NextTitleAdapter(this, titleList, this);
            titleRecyclerView.setAdapter(titleAdapter);

        }

    }

    @Override
    public void onError(String mMassage) {

    }

    private String phoneNum;

    @OnClick({R.id.iv_left, R.id.tv_ok, R.id.tv_cleaner, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_ok:
                requestOkData();
                break;
            case R.id.tv_cleaner:
                // The loading dialog is shown here, before requestCLeanerData runs, because that
                // method only dismisses it in its callbacks.
                logingDialog = DialogUtils.createLogingDialog(this);
                logingDialog.show();
                requestCLeanerData();

                break;


            case R.id.tv_right:
                requestTypeData();
                break;
        }
    }

    /**
     * Submission used in type "1" mode. It requires a non-empty title and rejects the submit if
     * any entry's ld_name still holds the label "部门领导用户". It then builds request_list and sends it
     * with phoneNum, projectId and the title. On re_code "0" it returns result code 1 to the
     * caller and finishes.
     */
    private void requestTypeData() {
        request_list.clear();

        if (!"".equals(ed_title_name.getText().toString().trim())) {
            if (logingDialog == null)
                logingDialog = DialogUtils.createLogingDialog(this);
            // The leader check runs before the dialog is shown, so the early return leaves no
            // loading dialog open.
            for (int i = 0; i < selectList.size(); i++) {
                if ("部门领导用户".equals(selectList.get(i).ld_name)) {
                    ToastUtils.showTextToast(this, "请选择部门领导用户");
                    return;
                }
            }
            logingDialog.show();

            for (int i = 0; i < selectList.size(); i++) {
                GsonUtil.toJson(selectList.get(i));

                requestData requestDatas = new requestData();

                requestDatas.expertId = selectList.get(i).id;
                requestDatas.leaderPhone = selectList.get(i).ld_phone;
                requestDatas.remake = selectList.get(i).bz_infos;

                // Joins the entry's file ids with commas. For example, ids 11 and 12 build
                // "11,12,", and the substring drops the trailing comma to give "11,12". An entry
                // with no images leaves fileIds unset.
                List<ImageUrlBean> imageurlBeanList = selectList.get(i).imageurlBeanList;

                String fils = "";
                if (imageurlBeanList.size() > 0) {
                    for (int j = 0; j < imageurlBeanList.size(); j++) {
                        fils = fils + imageurlBeanList.get(j).file_id + ",";
                    }
                    requestDatas.fileIds = fils.substring(0, fils.length() - 1);
                    fils = "";
                }

                request_list.add(requestDatas);
            }
            HostTypePresenter host2Presenter = new HostTypePresenter(this, new HostTypeModle() {
                @Override
                public void onCallSuccess(SuccessBean mPoolBean) {
                    if ("0".equals(mPoolBean.re_code)) {
                        ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                        Intent intent = new Intent();
                        // Result code 1 with an empty intent tells the caller that the request was
                        // accepted.
                        setResult(1, intent);
                        finish();
                    } else {
                        ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                    }
                    // Dismissed in both branches, so a rejected request still clears the loading
                    // state.
                    logingDialog.dismiss();

                }

                @Override
                public void onCallError(String mMassage) {
                    ToastUtils.showTextToast(NextBraceActivity.this, "网络异常!稍后重试");
                    logingDialog.dismiss();
                }
            });
            host2Presenter.requestCallAndSMS(phoneNum, projectId, ed_title_name.getText().toString().trim(), request_list);


        } else {
            ToastUtils.showTextToast(this, "请输入支撑标题请求");
        }
    }

    private String projectId;

    /**
     * Bottom-bar submission. It has the same title check and request building as requestTypeData
     * but no leader check. It sends "2" where the other path sends the phone number. On success it
     * broadcasts BroadcasUtils.PROJECT and calls exit_1.
     */
    private void requestOkData() {
        request_list.clear();
        if ("".equals(ed_title_name.getText().toString().trim())) {
            ToastUtils.showTextToast(this, "请输入支撑标题请求");
        } else {
            if (logingDialog == null)
                logingDialog = DialogUtils.createLogingDialog(this);
            logingDialog.show();


            for (int i = 0; i < selectList.size(); i++) {
                GsonUtil.toJson(selectList.get(i));

                requestData requestDatas = new requestData();

                requestDatas.expertId = selectList.get(i).id;
                requestDatas.leaderPhone = selectList.get(i).ld_phone;
                requestDatas.remake = selectList.get(i).bz_infos;

                List<ImageUrlBean> imageurlBeanList = selectList.get(i).imageurlBeanList;

                String fils = "";
                if (imageurlBeanList.size() > 0) {
                    for (int j = 0; j < imageurlBeanList.size(); j++) {
                        fils = fils + imageurlBeanList.get(j).file_id + ",";
                    }
                    requestDatas.fileIds = fils.substring(0, fils.length() - 1);
                    fils = "";
                }

                request_list.add(requestDatas);
            }
            Host2Presenter host2Presenter = new Host2Presenter(this, new HostModle() {
                @Override
                public void onCallSuccess(SuccessBean mPoolBean) {
                    if ("0".equals(mPoolBean.re_code)) {
                        ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                        Intent intent = new Intent();
                        // Notifies receivers registered for the PROJECT action that the project
                        // changed before the activity stack is closed.
                        intent.setAction(BroadcasUtils.PROJECT);
                        NextBraceActivity.this.sendBroadcast(intent);
                        MyApplication.getInstance().exit_1();
                    } else {
                        ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                    }
                    logingDialog.dismiss();

                }

                @Override
                public void onCallError(String mMassage) {
                    ToastUtils.showTextToast(NextBraceActivity.this, "网络异常!稍后重试");
                    logingDialog.dismiss();
                }
            });
            host2Presenter.requestCallAndSMS("2", projectId, ed_title_name.getText().toString().trim(), request_list);
        }
    }

    /**
     * Sends code "3" with only projectId; no title or entries are involved. It relies on
     * onViewClicked having already created and shown logingDialog.
     */
    private void requestCLeanerData() {
        HostPresenter hostPresenter = new HostPresenter(this, new HostModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {

                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PROJECT);
                    NextBraceActivity.this.sendBroadcast(intent);
                    // The toast is raised after exit_1 and still uses this activity as its
                    // context.
                    MyApplication.getInstance().exit_1();
                    ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                } else {
                    ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onCallError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(NextBraceActivity.this, "网络异常!请稍后重试");
            }
        });
        hostPresenter.requestCallAndSMS("3", projectId);

    }

    /**
     * Called after a grid tap. The tapped expert's isFlag decides the action: true creates a fresh
     * entry with empty remarks and hands it to adapter.setList; false removes every entry whose
     * titleName equals that expert's name. Because matching is by name rather than id, two experts
     * with the same name are removed together.
     */
    @Override
    public void OnItemCheckListener(int position) {
        if (titleList.get(position).isFlag) {
            SelectCheckBean selectCheckBean = new SelectCheckBean();
            selectCheckBean.titleName = titleList.get(position).expertName;
            selectCheckBean.id = titleList.get(position).expertId;
            selectCheckBean.isLoadFlag = true;
            selectCheckBean.bz_infos = "";
            adapter.setList(selectCheckBean);
            adapter.notifyDataSetChanged();
        } else {

            for (int i = 0; i < selectList.size(); i++) {
                if (selectList.get(i).titleName.equals(titleList.get(position).expertName)) {
                    selectList.get(i).isLoadFlag = false;
                    selectList.remove(selectList.get(i));
                    // Stepping back keeps the loop on the element that shifted into the freed
                    // slot. With entries [A, B, B], removing index 1 shifts the second B there,
                    // and i-- lets the next pass check index 1 again.
                    i--;
                }
            }
            adapter.notifyDataSetChanged();

        }

    }


    @Override
    public void onItem_ImageUrl_ClickListener(int position, int itemCount) {
        index_position = position;
        showPhotoDialog(itemCount);
    }

    @Override
    public void onTitleSelect_ClickListener(int position) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_title_name.getWindowToken(), 0);
        index_position_name = position;
        cjBeans.clear();

        TitlePresenter titlePresenter = new TitlePresenter(NextBraceActivity.this, new TitleModle() {
            @Override
            public void onCallSuccess(LdrBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.leaderList.size() > 0) {

                        for (int i = 0; i < mPoolBean.re_value.leaderList.size(); i++) {
                            // Labels are added in leaderList order, which keeps picker indices
                            // aligned with leaderList.
                            cjBeans.add(new T_Bean(mPoolBean.re_value.leaderList.get(i).userName));
                        }

                        setCJData(mPoolBean.re_value.leaderList);
                    } else {
                        ToastUtils.showTextToast(NextBraceActivity.this, "暂无部门领导人");
                    }

                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });

        titlePresenter.requestCallAndSMS(selectList.get(position).id);
    }

    /**
     * Builds a single-column picker over cjBeans. On selection, options1 indexes both lists:
     * choosing index 2 writes cjBeans[2].name as ld_name and leaderList[2].leaderPhone as ld_phone
     * onto the entry at index_position_name.
     */
    private void setCJData(List<LdrBean.ReValueBean.LeaderListBean> leaderList) {

        pvOptions3 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                selectList.get(index_position_name).ld_name = cjBeans.get(options1).name;
                selectList.get(index_position_name).ld_phone = leaderList.get(options1).leaderPhone;
                adapter.notifyDataSetChanged();
            }
        })

                .setTitleText("部门领导")//标题
                .setTitleSize(14)//标题文字大小
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))//标题文字颜色
                .setDividerColor(getResources().getColor(R.color.gray_bg))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项文字颜色
                .setContentTextSize(14)//滚轮文字大小
                .build();
        // Only one column of data is set, so option2 and options3 are unused in the callback.
        pvOptions3.setPicker(cjBeans);//添加数据源
        pvOptions3.show();

    }

    /**
     * Offers gallery, camera or cancel. The permission request is asynchronous, and the dialog is
     * dismissed right after it starts without waiting for the answer. itemCount is captured for
     * the gallery limit; the camera path adds one image regardless of count.
     */
    private void showPhotoDialog(int itemCount) {
        photoDialog = DialogUtils.createPhotoDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.tv_cancel:
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo:
                        AndPermission.with(NextBraceActivity.this)
                                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                                .onGranted(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        enterPhoto(itemCount);
                                    }
                                })
                                .onDenied(new Action() {
                                    @Override
                                    public void onAction(List<String> permissions) {
                                        ToastUtils.showTextToast(NextBraceActivity.this, "权限被拒绝，请到设置中打开权限");
                                    }
                                })
                                .start();
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photograph:
                        AndPermission.with(NextBraceActivity.this)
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
                                        ToastUtils.showTextToast(NextBraceActivity.this, "权限被拒绝，请到设置中打开权限");
                                    }
                                })
                                .start();
                        photoDialog.dismiss();
                        break;
                }

            }
        });
        photoDialog.show();
    }

    private void enterCamera() {
        mCameraImg = null;
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        mCameraImg = "IMG_" +
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File out = new File(savePath, mCameraImg);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovider", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);

        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * Limits the picker to 4 minus the current image count; an entry holding 1 image allows 3
     * more.
     */
    private void enterPhoto(int itemCount) {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        int maxSize = 4 - itemCount;
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    /**
     * Only RESULT_OK results are handled; a cancelled picker or camera does nothing. Each handled
     * result replaces selectPathList with the new batch before uploading.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    if (data.getExtras() != null) {
                        selectPathList.clear();
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras().
                                getSerializable("photo_select_result");
                        // An empty or absent selection returns before upload, so no dialog or
                        // request is started.
                        if (selectPhotoList == null || selectPhotoList.size() == 0) {
                            return;
                        }
                        for (PhotoInfo photoInfo : selectPhotoList) {
                            selectPathList.add(photoInfo.getPhotoPath());
                        }
                        //照片上传
                        upLoad();
                    }
                    break;
                case CAMERA_REQUEST:
                    // Skipped when no capture name is recorded.
                    if (mCameraImg != null) {
                        selectPathList.clear();
                        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));
                        // Asks the media scanner to index the new photo so that it shows up in the
                        // device gallery.
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        // getPath on a file URI yields the plain absolute path that the upload
                        // takes.
                        selectPathList.add(localUri.getPath());
                        //照片上传
                        upLoad();
                    }
                    break;
            }
        }
    }

    /**
     * Shows the loading dialog and uploads selectPathList. On success it appends one ImageUrlBean
     * per path to the entry at index_position and gives each new bean the returned file id at the
     * same offset. It then passes the same paths to the adapter for display.
     */
    private void upLoad() {
        if (logingDialog == null)
            logingDialog = DialogUtils.createLogingDialog(this);
        logingDialog.show();
        PhotosPresenter photosPresenter = new PhotosPresenter(this, new PhotosModle() {
            @Override
            public void onPhotoSuccess(PhotoListBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    List<ImageUrlBean> imageurlBeanList = selectList.get(index_position).imageurlBeanList;
                    // uploaded file ids belong to the images appended in this batch
                    int start = imageurlBeanList.size();
                    for (int i = 0; i < selectPathList.size(); i++) {
                        ImageUrlBean bean = new ImageUrlBean();
                        bean.imageUrl = selectPathList.get(i);
                        imageurlBeanList.add(bean);
                    }
                    // Both bounds stop the loop at the shorter of the returned ids and the
                    // appended beans. For example, if the entry had 2 images and 2 paths were
                    // added, start is 2, so files[0] and files[1] go to beans 2 and 3, and an
                    // extra id would be ignored.
                    for (int i = 0; i < mPoolBean.re_value.files.size() && start + i < imageurlBeanList.size(); i++) {
                        imageurlBeanList.get(start + i).file_id = mPoolBean.re_value.files.get(i).fileId;
                    }


                    adapter.setImageUrlData(selectPathList, index_position);
                    ToastUtils.showTextToast(NextBraceActivity.this, "图片上传成功");
                } else {

                    ToastUtils.showTextToast(NextBraceActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onPhotoError(String mMassage) {
                // A failed upload appends nothing, so the entry keeps only its earlier images.
                ToastUtils.showTextToast(NextBraceActivity.this, "网络异常");
                logingDialog.dismiss();
            }
        });
        photosPresenter.requestPhotos(selectPathList);

    }
}
