/*
 * Collects a prepayment top-up request form with at most one photo and submits it. The usage and
 * next-handler options come from the server on the first tap and are cached in lists whose indexes
 * match picker positions. The date picker and the photo dialog fill the remaining inputs. On
 * submit the fields are checked in order; any photo is uploaded first and its returned URL and
 * name are attached, then the form is posted. Success broadcasts an update action and closes the
 * screen, and one shared loading dialog covers each network round trip.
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
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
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
import com.caltelio.bean.DkytBean;
import com.caltelio.bean.HjclrBean;
import com.caltelio.bean.PrepayImageBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.ZsBean;
import com.caltelio.model.CommintModle;
import com.caltelio.model.DkModle;
import com.caltelio.model.HjModle;
import com.caltelio.model.PrepayImageModle;
import com.caltelio.presenter.CommintPresenter;
import com.caltelio.presenter.DkPresenter;
import com.caltelio.presenter.HjPresenter;
import com.caltelio.presenter.PrepayImagePresenter;
import com.caltelio.selectphoto.activity.PhotoSelectActivity;
import com.caltelio.selectphoto.adapter.PhotoImageAdapter;
import com.caltelio.selectphoto.bean.PhotoInfo;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.SmoothCheckBox;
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

/**
 * 预付费-发起申请
 */

public class LauchPrepaymentActivity extends BaseActivity implements PhotoImageAdapter.OnItemDelectClickListener {
    /**
     * Request codes let onActivityResult tell a gallery selection apart from a camera capture.
     */
    private static final int SELECT_PHOTO_CODE = 1;
    private static final int CAMERA_REQUEST = 2;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_commint)
    TextView tv_commint;
    @BindView(R.id.et_price)
    EditText et_price;
    @BindView(R.id.tv_name)
    EditText et_name;
    @BindView(R.id.tv_yt)
    TextView tv_yt;
    @BindView(R.id.ed_dk_name)
    EditText ed_dk_name;
    @BindView(R.id.ed_dk_price)
    EditText ed_dk_price;
    @BindView(R.id.tv_clr)
    TextView tv_clr;
    @BindView(R.id.scb)
    SmoothCheckBox scb;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.rl_yt)
    RelativeLayout rl_yt;
    @BindView(R.id.rl_time)
    RelativeLayout rl_time;
    @BindView(R.id.rl_clr)
    RelativeLayout rl_clr;
    @BindView(R.id.store_photo_recycler)
    RecyclerView store_photo_recycler;
    @BindView(R.id.store_photo_add)
    ImageView store_photo_add;

    /**
     * Built in requestData, so any code that reaches it (photo results, deletes, enterPhoto)
     * relies on requestData having run first.
     */
    private PhotoImageAdapter photoAdapter;
    private Dialog photoDialog;
    private String mCameraImg;
    private Dialog logingDialog;
    /**
     * Local paths of the chosen photos. The same list feeds the adapter, the upload and the choice
     * between uploading and submitting directly.
     */
    private List<String> selectPathList = new ArrayList<>();
    /**
     * Handler names shown in the handler picker. While it is empty, a tap on the handler row
     * fetches from the server; once filled, later taps reuse it.
     */
    private ArrayList<ZsBean> cardItem = new ArrayList<>();
    private ArrayList<CJBean> cjBeans = new ArrayList<>();
    /**
     * Server handler records kept in the same order as cardItem, so a picker index selects both a
     * displayed name and its userId.
     */
    private List<HjclrBean.ReValueBean.UserListBean> userList;

    private String currentPhone;
    /**
     * Read once in initView from shared preferences and sent as the first submit parameter.
     */
    private String phoneNum;
    private String custName;
    private String cashUse;
    private String amountOfUse;
    private String dateDeposit;
    private String nameParty;
    private String sumMoney;
    /**
     * Set only when a handler is picked; the handler-text check in requestCommintData keeps
     * submission from running before a pick.
     */
    private String nextUserId;
    /**
     * Sent as-is with the submit request. It starts as "1" and flips between "0" (box checked) and
     * "1" (unchecked).
     */
    private String isSms="1";
    /**
     * Filled from the upload response, or cleared to null when no photo is attached, so a later
     * photo-less submit never reuses an old upload.
     */
    private String subscriberFileUrl;
    private String subscriberFileName;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_lauch_prepayment;
    }

    /**
     * Creates the loading dialog shared by every request, keeps the keyboard hidden on entry and
     * wires the checkbox to isSms.
     */
    @Override
    public void initView() {
        logingDialog = DialogUtils.createLogingDialog(this);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        tvMiddle.setText("预付费充值-发起申请");
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        scb.setOnCheckedChangeListener(new SmoothCheckBox.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SmoothCheckBox checkBox, boolean isChecked) {
                if (isChecked){
                    isSms="0";
                }else {
                    isSms="1";
                }
            }
        });
    }

    /**
     * 添加和删除图片的可刷新recycleview
     */
    @Override
    public void requestData() {
        // Horizontal list so the thumbnails sit in one row next to the add button.
        store_photo_recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        photoAdapter = new PhotoImageAdapter(this,this);
        photoAdapter.setList(selectPathList);
        store_photo_recycler.setAdapter(photoAdapter);
    }

    /**
     * Single handler for the bound clicks. It hides the keyboard first so a picker or dialog does
     * not open under it.
     */
    @OnClick({R.id.iv_left, R.id.tv_commint, R.id.rl_yt, R.id.rl_time, R.id.rl_clr, R.id.store_photo_add})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Any view in this window gives a usable token; ed_dk_name is simply the one used.
        imm.hideSoftInputFromWindow(ed_dk_name.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.store_photo_add:
                showPhotoDialog();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_yt://用途
                // The first tap loads the usage options from the server, and showZCR_Data opens
                // the picker when they arrive. Later taps open the cached list directly.
                if (cjBeans.size() == 0) {
                    showZCR_Data();
                } else {
                    setCJData();
                }
                break;
            case R.id.rl_time://时间
                showTimeDialog();
                break;
            case R.id.rl_clr://处理人
                // Same cache-or-fetch rule as the usage row, but for handlers.
                if (cardItem.size() == 0) {
                    showZsDialog();
                } else {
                    setZSData();
                }
                break;
            case R.id.tv_commint:
                requestCommintData();
                break;
        }
    }

    /**
     * Checks the fields top to bottom and toasts only the first empty one. For example, with the
     * name filled but no usage chosen, only the usage prompt appears and no request is sent.
     */
    private void requestCommintData() {
        if ("".equals(et_name.getText().toString().trim()) == true) {
            ToastUtil.showToast(this, "请填写客户名称");
        } else if ("".equals(tv_yt.getText().toString().trim()) == true) {
            ToastUtil.showToast(this, "请选择打款用途");
        } else if ("".equals(et_price.getText().toString().trim()) == true) {
            ToastUtil.showToast(this, "请填写本次使用金额");
        } else if ("".equals(tv_time.getText().toString().trim()) == true) {
            ToastUtil.showToast(this, "请选择打款时间");
        }else if ("".equals(ed_dk_name.getText().toString().trim()) == true) {
            ToastUtil.showToast(this, "请填写打款方名称");
        } else if ("".equals(ed_dk_price.getText().toString().trim()) == true) {
            ToastUtil.showToast(this, "请填写本次打款金额");
        } else if ("".equals(tv_clr.getText().toString().trim()) == true) {
                    ToastUtil.showToast(this, "请选这下一环节处理人");
        } else {
            // Shown before the upload so the dialog also covers the gap until the submit call;
            // each failure branch below dismisses it.
            logingDialog.show();
            // With a photo selected, submission waits for the upload callback. Without one, it
            // goes straight to the form post.
            if (selectPathList.size()>0){
                upLoadData();
            }else {
                subscriberFileUrl = null;
                subscriberFileName = null;
                requestInfoData();
            }

        }
    }
    //上传图片
    private void upLoadData() {
        // The upload counts as done only when re_code is "0" and a non-empty fileUrl comes back.
        // Anything else stops the flow with a toast, and the form is not posted.
        PrepayImagePresenter photoPresenter = new PrepayImagePresenter(this, new PrepayImageModle() {
            @Override
            public void onPhotoSuccess(PrepayImageBean mPoolBean) {
            if ("0".equals(mPoolBean.re_code) && !TextUtils.isEmpty(mPoolBean.re_value.fileUrl)){
                subscriberFileUrl=mPoolBean.re_value.fileUrl;
                subscriberFileName=mPoolBean.re_value.fileName;
                requestInfoData();
            } else {
                ToastUtils.showTextToast(LauchPrepaymentActivity.this, "图片上传失败");
                logingDialog.dismiss();
            }

        }
            @Override
            public void onPhotoError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchPrepaymentActivity.this, "图片上传失败");
            }
    });
        // The whole path list is passed; the add button and picker limit keep it to at most one
        // entry in normal use.
        photoPresenter.requestPhotos(selectPathList);
}
    /**
     * Reads the values at send time, so edits made while a photo was uploading are included.
     */
    private void requestInfoData() {
        custName = et_name.getText().toString().trim();
        cashUse = tv_yt.getText().toString().trim();
        amountOfUse = et_price.getText().toString().trim();
        dateDeposit = tv_time.getText().toString().trim();
        nameParty = ed_dk_name.getText().toString().trim();
        sumMoney = ed_dk_price.getText().toString().trim();
        logingDialog.show();
        // The dialog is dismissed on both the success and the error-code branches. Only re_code
        // "0" closes the screen.
        CommintPresenter commintPresenter = new CommintPresenter(this, new CommintModle() {
            @Override
            public void onSuccess(SuccessBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    ToastUtil.showToast(LauchPrepaymentActivity.this, "发起成功");
                    Intent intent = new Intent();
                    // Lets any receiver registered for this action refresh its data after a new
                    // request is created.
                    intent.setAction(BroadcasUtils.MY_PREPAY);
                    sendBroadcast(intent);
                    finish();
                } else {
                    ToastUtil.showToast(LauchPrepaymentActivity.this, mPoolBean.re_msg);
                }logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchPrepaymentActivity.this, "网络异常");
            }
        });
        commintPresenter.requestDkData(phoneNum,custName,cashUse,amountOfUse,
                dateDeposit,nameParty,sumMoney,nextUserId,isSms,subscriberFileUrl,subscriberFileName);
    }

    //下一个环节处理人的请求
    private void showZsDialog() {
        // Fetches the handler list with argument "0" and, on success, fills both cardItem and
        // userList and opens the picker.
        logingDialog.show();
        HjPresenter mPoolFragmentPresenter = new HjPresenter(this, new HjModle() {
            @Override
            public void onSuccess(HjclrBean mPoolBean) {
                // A "0" code with an empty list falls into the else branch and toasts the server
                // message, so cardItem stays empty and the next tap fetches again.
                if ("0".equals(mPoolBean.re_code) &&
                        mPoolBean.re_value.userList.size() > 0) {
                    for (int i = 0; i < mPoolBean.re_value.userList.size(); i++) {
                        // Reassigned on each pass to the same list, which keeps it aligned
                        // index-for-index with the names added to cardItem.
                        userList = mPoolBean.re_value.userList;
                        cardItem.add(new ZsBean(mPoolBean.re_value.userList.get(i).userName));
                    }
                    setZSData();
                } else {
                    ToastUtils.showTextToast(LauchPrepaymentActivity.this, mPoolBean.re_msg);
                }logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                logingDialog.dismiss();
                ToastUtils.showTextToast(LauchPrepaymentActivity.this, "网络异常");
            }
        });
        mPoolFragmentPresenter.requestHjData("0");
    }

    private void setZSData() {
        // Picker position options1 indexes cardItem for the shown name and userList for the id.
        // These stay in step only because both were filled in one loop.
        OptionsPickerView zsPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_clr.setText(cardItem.get(options1).name);
                nextUserId = userList.get(options1).userId;
            }
        })
                .setTitleText("处理人")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(14)
                .build();
        zsPicker.setPicker(cardItem);
        zsPicker.show();
    }

    private void showZCR_Data() {
        logingDialog.show();
        // Loads usage names into cjBeans and opens the picker. A successful reply with no entries
        // shows nothing and leaves the cache empty, so the next tap asks again.
        DkPresenter mPoolFragmentPresenter = new DkPresenter(this, new DkModle() {
            @Override
            public void onSuccess(DkytBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.useList.size() > 0) {
                        for (int i = 0; i < mPoolBean.re_value.useList.size(); i++) {
                            cjBeans.add(new CJBean(mPoolBean.re_value.useList.get(i).useName));
                        }
                        setCJData();
                    }
                } else {
                    ToastUtils.showTextToast(LauchPrepaymentActivity.this, mPoolBean.re_msg);
                }
                logingDialog.dismiss();
            }

            @Override
            public void onError(String mMassage) {
                ToastUtils.showTextToast(LauchPrepaymentActivity.this, "网络异常");
                logingDialog.dismiss();
            }
        });
        // Takes no arguments, unlike the handler request.
        mPoolFragmentPresenter.requestDkData();
    }

    private void setCJData() {
        // Only the chosen name is kept; the usage has no separate id field here.
        OptionsPickerView cjPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_yt.setText(cjBeans.get(options1).name);
            }
        })
                .setTitleText("打款用途")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(14)
                .build();
        cjPicker.setPicker(cjBeans);
        cjPicker.show();
    }

    private void showTimeDialog() {
        // Opens on today's date, within the range set by startDate and endDate.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        // The type flags enable year, month and day columns and turn off hour, minute and second.
        // CommenUtils.getTime turns the chosen Date into the text the submit check later reads.
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = CommenUtils.getTime(date);
                tv_time.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
        pickerView.show();

    }

    /**
     * Dialog offering camera, gallery or cancel. The camera asks for camera and storage-write
     * permission, and the gallery only for storage read.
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
                        AndPermission.with(LauchPrepaymentActivity.this)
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
                                        ToastUtils.showTextToast(LauchPrepaymentActivity.this, "权限被拒绝，请到设置中打开权限");
                                    }
                                }).start();
                        // The permission callbacks run later, so the dialog is closed right away
                        // rather than waiting for them.
                        photoDialog.dismiss();
                        break;
                    case R.id.tv_photo:
                        AndPermission.with(LauchPrepaymentActivity.this)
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
                                        ToastUtils.showTextToast(LauchPrepaymentActivity.this, "权限被拒绝，请到设置中打开权限");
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
     * Writes the capture into DCIM/Camera on external storage. The file name is kept in mCameraImg
     * so onActivityResult can rebuild the same path.
     */
    private void enterCamera() {
        mCameraImg = null;
        String savePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/DCIM/Camera/";
        File saveDir = new File(savePath);
        if (!saveDir.exists()) {
            saveDir.mkdirs();
        }
        // The name is IMG_ followed by a yyyyMMdd_HHmmss timestamp and .jpg, so two captures
        // within one second get the same name.
        mCameraImg = "IMG_" + new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg";
        File out = new File(savePath, mCameraImg);
        Uri uri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N onward a raw file Uri given to another app throws
        // FileUriExposedException, so a FileProvider content Uri is used. Its authority string
        // must match the provider declared for the app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(this, "com.evriren.frame.zswlinternal.fileprovide", out);
        } else {
            uri = Uri.fromFile(out);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, CAMERA_REQUEST);
    }

    /**
     * The gallery gets "photo_max_size" as 1 minus the adapter count. For example, with nothing
     * shown the limit is 1; once one photo is shown it is 0.
     */
    private void enterPhoto() {
        Intent intent = new Intent(LauchPrepaymentActivity.this, PhotoSelectActivity.class);
        int maxSize = 1 - photoAdapter.getItemCount();
        intent.putExtra("photo_max_size", maxSize);
        startActivityForResult(intent, SELECT_PHOTO_CODE);
        photoDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving the photo list unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case SELECT_PHOTO_CODE:
                    if (data.getExtras() != null) {
                        @SuppressWarnings("unchecked")
                        List<PhotoInfo> selectPhotoList = (List<PhotoInfo>) data.getExtras()
                                .getSerializable("photo_select_result");
                        // Each returned PhotoInfo path is appended, then the add button is hidden
                        // once the adapter reports exactly one item.
                        if (selectPhotoList != null && selectPhotoList.size() != 0) {
                            for (PhotoInfo photoInfo : selectPhotoList) {
                                selectPathList.add(photoInfo.getPhotoPath());
                            }
                            photoAdapter.setList(selectPathList);
                            photoAdapter.notifyDataSetChanged();
                            if (photoAdapter.getItemCount() == 1) {
                                store_photo_add.setVisibility(View.GONE);
                            } else {
                                store_photo_add.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    break;
                case CAMERA_REQUEST:
                    // mCameraImg is null if no capture was started here, and then no path is
                    // added.
                    if (mCameraImg != null) {
                        String cameraPath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                                "/DCIM/Camera/";
                        Uri localUri = Uri.fromFile(new File(cameraPath + mCameraImg));
                        // The media-scan broadcast registers the new file so gallery apps can list
                        // it.
                        Intent localIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, localUri);
                        sendBroadcast(localIntent);
                        // The plain file path is stored rather than the content Uri, matching the
                        // path form the gallery selection adds.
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
            }
        }

    }

    @Override
    public void OnItemImageViewDelect(int position) {
        selectPathList.remove(position);
        photoAdapter.notifyDataSetChanged();
        if (photoAdapter.getItemCount() == 1) {
            store_photo_add.setVisibility(View.GONE);
        } else {
            store_photo_add.setVisibility(View.VISIBLE);
        }
    }
}
