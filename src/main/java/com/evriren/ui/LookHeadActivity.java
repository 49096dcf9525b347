/*
 * Shows the stored avatar and lets the user replace it with a camera shot or a gallery pick, which
 * is then uploaded. On start, initView reads HEAD_URL and the user name from preferences and
 * chooses between the drawee-plus-name views and the zoomable preview. Tapping the choose button
 * runs the permission checks, then showChooseDialog starts either the camera or the picker with
 * startActivityForResult. onActivityResult turns the returned path into a bitmap, JPEG-compresses
 * and Base64-encodes it, and requestEditStaffInfoUrl posts it. A successful reply swaps in the new
 * image and writes its URL back to HEAD_URL so later launches show it. The camera path depends on
 * createImageFile storing mCurrentPhotoPath before the capture intent starts.
 */
package com.evriren.ui;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.caltelio.selectphoto.view.PhotoPreview;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.Base64;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.ActionSheetBottomDialog;
import com.evriren.view.IotImageView;
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 查看头像
 */
public class LookHeadActivity extends BaseActivity {
    private static final String TAG = "LookHeadActivity";

    private ImageView imgBack;
    private IotImageView iotImgchoose;
    private PhotoPreview photoHead;
    private SimpleDraweeView sdvHead;
    private TextView tvName;

    /**
     * REQUEST_IMAGE_GET (0) and REQUEST_IMAGE_CAPTURE (1) are the request codes onActivityResult
     * uses to tell a gallery pick from a camera capture.
     */
    private int REQUEST_IMAGE_GET = 0;
    private int REQUEST_IMAGE_CAPTURE = 1;
    /**
     * Absolute path of the file createImageFile made for the pending camera shot; onActivityResult
     * reads it back after capture, so it must be set before the capture intent is started.
     */
    private String mCurrentPhotoPath;
    /**
     * Holds the last Base64 JPEG built in onActivityResult, which is also passed straight to the
     * upload.
     */
    private String imgBase64Str = "";
    /**
     * Shown during the upload, handed to OkHttpUtil.postAddHeader, and dismissed in both the
     * success and failure callbacks.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_head);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle("");

        // initView must run before initListener because the listeners are attached to the views it
        // looks up.
        initView();
        initListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        iotImgchoose = (IotImageView) findViewById(R.id.iot_img_choose);
        photoHead = (PhotoPreview) findViewById(R.id.photo_head);
        sdvHead = (SimpleDraweeView) findViewById(R.id.sdv_head);
        tvName = (TextView) findViewById(R.id.tv_user_name);

        String headUrl = PreferencesUtils.getSharePreStr(context, "HEAD_URL");
        String userName = PreferencesUtils.getSharePreStr(context, "STAR_USER_NAME");
        // An empty stored URL shows the drawee and the user name with the preview hidden; any
        // non-empty URL is loaded into the preview by Glide, with a gray shape as both placeholder
        // and error image.
        if (TextUtils.isEmpty(headUrl)) {
            sdvHead.setVisibility(View.VISIBLE);
            tvName.setVisibility(View.VISIBLE);
            photoHead.setVisibility(View.GONE);
            sdvHead.setImageURI(headUrl);
            tvName.setText(userName);
        } else {
            sdvHead.setVisibility(View.GONE);
            tvName.setVisibility(View.GONE);
            photoHead.setVisibility(View.VISIBLE);
            Glide.with(context).load(headUrl).placeholder(R.drawable.shape_dan_gray)
                    .error(R.drawable.shape_dan_gray).into(photoHead);
        }
    }

    /**
     * 注册监听器
     */
    private void initListener() {
        // Both views route to this activity's onClick, which switches on the view id.
        imgBack.setOnClickListener(this);
        iotImgchoose.setOnClickListener(this);
        photoHead.setOnReachBorderListener(new PhotoPreview.OnReachBorderListener() {
            @Override
            public void onReachBorder(boolean left) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.iot_img_choose:
                // On API 23 and above, storage permission is requested at run time first: the
                // sheet opens only once it is granted, and a denial shows an error dialog instead.
                // Below 23 the sheet opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0 请求存储权限
                    AndPermission.with(this)
                            .permission("android.permission.WRITE_EXTERNAL_STORAGE")
                            .onGranted(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    showChooseDialog();
                                }
                            })
                            .onDenied(new Action() {
                                @Override
                                public void onAction(List<String> permissions) {
                                    DialogUtil.showErrorMsg(context, "SD卡权限被拒绝，请到设置中打开权限");
                                }
                            })
                            .start();
                } else {
                    showChooseDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds a bottom action sheet with two items plus a cancel entry: take photo, which on API 23
     * and above first goes through askCameraPermission, and choose from album, which calls
     * selectImage directly.
     */
    private void showChooseDialog() {
        ActionSheetBottomDialog actionSheetBottomDialog =
                new ActionSheetBottomDialog(this).builder();
        actionSheetBottomDialog.addSheetItem(UIUtils.getResString(R.string.take_photo), null,
                new ActionSheetBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//6.0 请求相机权限
                            askCameraPermission();
                        } else {
                            dispatchTakePictureIntent();
                        }
                    }
                });
        actionSheetBottomDialog.addSheetItem(UIUtils.getResString(R.string.choose_from_album), null,
                new ActionSheetBottomDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        selectImage();
                    }
                });
        actionSheetBottomDialog.setCancleContent(UIUtils.getResString(R.string.cancle));
        actionSheetBottomDialog.show();
    }

    /**
     * Even with camera permission granted, the capture starts only if external storage is mounted,
     * because the photo file is created in the public Pictures directory; otherwise a no-sdcard
     * toast is shown.
     */
    private void askCameraPermission() {
        AndPermission.with(this)
                .permission("android.permission.CAMERA")
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                            dispatchTakePictureIntent();
                        } else {
                            ToastUtil.showToast(context, getString(R.string.no_sdcard));
                        }
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                    }
                })
                .start();
    }

    /**
     * Opens a picker over the external images collection; the chosen item's content URI comes back
     * in onActivityResult under REQUEST_IMAGE_GET. If no app can handle the intent, a toast is
     * shown and nothing starts.
     */
    public void selectImage() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, REQUEST_IMAGE_GET);
        } else {
            ToastUtil.showToast(getApplicationContext(),
                    UIUtils.getResString(R.string.not_find_pic_viewer));
        }
    }

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                // If createImageFile throws, photoFile stays null and no capture intent is
                // started, with no message to the user.
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    ContentValues mediaValues = new ContentValues(1);
                    mediaValues.put(MediaStore.Images.Media.DATA, photoFile.getAbsolutePath());
                    Uri uri = context.getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, mediaValues);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                } else {
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(photoFile));
                }
                startActivityForResult(takePictureIntent, REQUEST_IMAGE_CAPTURE);
            }
        } else {
            ToastUtil.showToast(getApplicationContext(),
                    UIUtils.getResString(R.string.cannot_start_camera));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled picker or camera, is ignored.
        if (resultCode == RESULT_OK) {
            String filePath = null;
            if (requestCode == REQUEST_IMAGE_GET) {
                // For a gallery pick the content URI is resolved to a file path through the DATA
                // column; a null path skips the upload.
                filePath = getFilePathFromContentUri(data.getData(), this);
            } else if (requestCode == REQUEST_IMAGE_CAPTURE) {
                // For a camera shot the path is the one createImageFile recorded, since the camera
                // writes into that file.
                if (mCurrentPhotoPath != null)
                    filePath = mCurrentPhotoPath;
            }
            if (filePath != null) {
                // Both cases are read back through a file URI, so one decode path serves them.
                Uri picPath = Uri.fromFile(new File(filePath));
                try {
                    InputStream in = getContentResolver().openInputStream(picPath);
                    Bitmap b;
                    try {
                        b = BitmapFactory.decodeStream(in);
                    } finally {
                        // Closing in finally releases the stream even when decoding throws.
                        try {
                            in.close();
                        } catch (IOException ignored) {
                        }
                    }
                    imgBase64Str = drawableToByte(b);
                    // The upload is sent with an empty phone number and the freshly encoded image.
                    requestEditStaffInfoUrl("", imgBase64Str);
                } catch (FileNotFoundException e) {
                    // Only FileNotFoundException from opening the stream is caught; it is printed
                    // and no upload happens.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 请求编辑员工信息接口
     */
    private void requestEditStaffInfoUrl(String phoneNum, String imgBase64Str) {
        // Sends a JSON body of phoneNum and img, encrypted with Des3, and decodes the
        // Des3-encrypted reply. If building or encoding the JSON throws, param stays empty and the
        // post still goes out.
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("phoneNum", phoneNum);
            jsonParam.put("img", imgBase64Str);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://app-server.example:9090/uappapi/staffApp/editStaffInfoApi", param, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            // re_code "0" means success: re_value.fileUrl is shown in the preview
                            // and saved under HEAD_URL, so initView takes the Glide branch next
                            // time.
                            if ("0".equals(re_code)) {
                                String headUrl = resultObj.optJSONObject("re_value").optString("fileUrl");
                                sdvHead.setVisibility(View.GONE);
                                tvName.setVisibility(View.GONE);
                                photoHead.setVisibility(View.VISIBLE);
                                Glide.with(context).load(headUrl).placeholder(R.drawable.shape_dan_gray)
                                        .error(R.drawable.shape_dan_gray).into(photoHead);
                                PreferencesUtils.putSharePre(context, "HEAD_URL", headUrl);
                            } else if ("-3".equals(re_code) || "-4".equals(re_code)
                                    || "-5".equals(re_code)) {
                                // Codes -3, -4 and -5 show the server message and send the user
                                // back to login through SysUtils.backLoginActivity; any other code
                                // only shows the message.
                                ToastUtil.showToast(context, re_msg);
                                SysUtils.backLoginActivity(LookHeadActivity.this);
                            } else {
                                ToastUtil.showToast(context, re_msg);
                            }
                        } catch (Exception e) {
                            // A decode or JSON error, including a missing re_value object, is
                            // reported as a timeout toast.
                            e.printStackTrace();
                            ToastUtil.showToast(context, getString(R.string.time_out));
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A network failure also dismisses the dialog and shows the timeout text.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(context, getString(R.string.time_out));
                    }
                });
    }

    /**
     * Builds the name from JPEG_ plus a yyyyMMdd_HHmmss timestamp and an underscore;
     * createTempFile adds a unique suffix and .jpg in the public Pictures directory. As a side
     * effect the path is stored in mCurrentPhotoPath for onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);

        mCurrentPhotoPath = image.getAbsolutePath();

        return image;
    }

    /**
     * Returns the DATA column of the first row for the URI, or null when the query gives no
     * cursor, no rows, or lacks that column; a non-null cursor is closed in finally.
     */
    public static String getFilePathFromContentUri(Uri selectedVideoUri,
                                                   Context context) {
        String filePath = null;
        String[] filePathColumn = {MediaStore.MediaColumns.DATA};

        Cursor cursor = context.getContentResolver().query(selectedVideoUri,
                filePathColumn, null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (columnIndex >= 0) {
                        filePath = cursor.getString(columnIndex);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return filePath;
    }

    /**
     * Compresses the bitmap as JPEG at quality 40 into memory and returns those bytes
     * Base64-encoded with flag 0; the method is synchronized on the activity.
     */
    public synchronized String drawableToByte(Bitmap imagebitmap) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        imagebitmap.compress(Bitmap.CompressFormat.JPEG, 40, bos);
        return Base64.encodeToString(bos.toByteArray(), 0);
    }
}
