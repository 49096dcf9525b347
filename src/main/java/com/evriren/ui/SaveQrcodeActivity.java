/*
 * Shows a QR-code image bundled with the app and lets the user save it to the gallery or share it
 * through one of three targets in other installed apps. A tap on the chooser icon asks for
 * storage-write permission on API 23 and up, then opens an action sheet. Its share item opens a
 * bottom dialog that is built once in onCreate, and its save item writes the drawable as a PNG on
 * a background thread. That thread reports back through a Handler, and the message code decides
 * whether to show a success toast or to start a share using the gallery URI the handler stored in
 * filePath.
 */
package com.evriren.ui;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltelio.selectphoto.view.PhotoPreview;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.view.ActionSheetBottomDialog;
import com.evriren.view.IotImageView;
import com.evriren.view.LoadingDialog;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

/*
 *@describe  保存二维码到手机
 */
public class SaveQrcodeActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.photo_head)
    PhotoPreview photoHead;
    @BindView(R.id.iot_img_choose)
    IotImageView iotImgChoose;
    /**
     * Built once in initChooseDialog and reused each time the action sheet's share item is picked.
     */
    private Dialog shareDialog;
    private LoadingDialog loadingDialog;
    /**
     * Content URI string returned by MediaStore when the handler inserts the saved PNG into the
     * gallery, and later read by shareToWechatFriend. It stays null or keeps its old value when
     * the insertion fails.
     */
    private String filePath;
    /**
     * android.resource URI pointing straight at the drawable; shareToWxeChat sends it as the
     * stream extra without first copying the image into the gallery.
     */
    private Uri imgQRCodeuri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_qrcode);
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        loadingDialog = new LoadingDialog(context);
        photoHead.setBackgroundResource(R.drawable.qrcode_img);
        Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.qrcode_img) + "/"
                + getResources().getResourceTypeName(R.drawable.qrcode_img) + "/" +
                getResources().getResourceEntryName(R.drawable.qrcode_img));
        photoHead.setImageURI(uri);
        // The same URI is built again and kept in a field, so the share handlers can use it later.
        imgQRCodeuri=Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.qrcode_img) + "/"
                + getResources().getResourceTypeName(R.drawable.qrcode_img) + "/" +
                getResources().getResourceEntryName(R.drawable.qrcode_img));
        // The dialog and its click listeners must exist before the action sheet's share item can
        // show it.
        initChooseDialog();
    }

    //初始化选择按钮Dialog
    private void initChooseDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_share, null);
        shareDialog = new Dialog(this, R.style.activity_dialog);
        shareDialog.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = shareDialog.getWindow();
        window.setWindowAnimations(R.style.popupwindowAnimation_sendImage);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Moves the window down by the full display height and spans it across the screen width.
        // The changed attributes only take effect through onWindowAttributesChanged below.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        shareDialog.onWindowAttributesChanged(wl);
        shareDialog.setCanceledOnTouchOutside(true);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        LinearLayout ll_wx_friends = (LinearLayout) view.findViewById(R.id.ll_wx_friends);
        LinearLayout ll_wx_friends_circle = (LinearLayout) view.findViewById(R.id.ll_wx_friends_circle);
        LinearLayout ll_qq_friends = (LinearLayout) view.findViewById(R.id.ll_qq_friends);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
            }
        });
        ll_wx_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every share item closes the dialog first. It then checks that the target package
                // is installed; if not, it shows a toast instead of an intent that no app would
                // receive.
                shareDialog.dismiss();
                //判断手机是否安装微信，然后才能调微信分享
                if (isAvilible(context, "com.tencent.mm")) {
                    shareToWxeChat();
                } else {
                    ToastUtil.showToast(context, "请先安装微信");
                }
            }
        });
        ll_wx_friends_circle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                if (isAvilible(context, "com.tencent.mm")) {
                    loadingDialog.setTitle("正在获取图片资源");
                    loadingDialog.show();
                    // This target is handed a gallery URI rather than the resource URI. The
                    // drawable is therefore first saved as a PNG with a non-empty share tag, so
                    // the handler receives what=1 and starts shareToWechatFriend once the gallery
                    // insert succeeds.
                    saveMyBitmap(String.valueOf(System.currentTimeMillis()), createViewBitmap(), "分享");
                } else {
                    ToastUtil.showToast(context, "请先安装微信");
                }
            }
        });
        ll_qq_friends.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareDialog.dismiss();
                //判断手机是否安装QQ，然后才能调QQ分享
                if (isAvilible(context, "com.tencent.mobileqq")) {
                    shareToQQ();
                } else {
                    ToastUtil.showToast(context, "请先安装QQ");
                }
            }
        });
    }

    //分享图片到微信朋友
    private void shareToWxeChat() {
        // The explicit component fixes which activity receives the send. The chooser wraps this
        // one targeted intent.
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        Intent shareIntent = new Intent();
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, imgQRCodeuri);//传入本地url
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "分享图片"));

    }
    //图片保存完成后写入图库，并提示保存成功或分享到微信朋友圈
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The loading dialog is shown by both the save path and the share path, so it is
            // closed here whatever the message code is.
            if (null != loadingDialog && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            String picFile = (String) msg.obj;
            // The last path segment becomes the gallery title; for example,
            // ".../DCIM/Camera/123.png" gives "123.png".
            String[] split = picFile.split("/");
            String fileName = split[split.length-1];
            try {
                // insertImage copies the file into MediaStore and returns its content URI as a
                // string, or null on failure.
                filePath = MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), picFile, fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // Asks the media scanner to index the original file, separate from the copy that
            // insertImage made.
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    Uri.parse("file://" + picFile)));
            // saveMyBitmap sets what to 0 for a plain save (empty share argument) and to 1 for a
            // share.
            switch (msg.what) {
                case 0:
                    Toast.makeText(context, "图片保存图库成功", Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    // Sharing goes ahead only when the gallery insert produced a URI to pass
                    // along.
                    if(!TextUtils.isEmpty(filePath)){
                        shareToWechatFriend();
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void shareToWechatFriend() {
        ComponentName comp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareToTimeLineUI");
        Intent shareIntent = new Intent();
        shareIntent.setComponent(comp);
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse(filePath));
        shareIntent.putExtra(Intent.EXTRA_TEXT, "一些文字");
        shareIntent.setType("image/*");
        // Started directly, without a chooser, unlike the other two share paths.
        context.startActivity(shareIntent);

    }


    //分享图片到QQ
    private void shareToQQ() {
        // Decodes the drawable and inserts a new gallery entry on every tap. A null result means
        // the insert failed, so the share is abandoned with a toast.
        String insertedUrl = MediaStore.Images.Media.insertImage(context.getContentResolver(),
                BitmapFactory.decodeResource(context.getResources(), R.drawable.qrcode_img), null, null);
        if (insertedUrl == null) {
            ToastUtil.showToast(context, "图片保存失败");
            return;
        }
        Uri uri = Uri.parse(insertedUrl);
        ComponentName comp = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        Intent shareIntent = new Intent();
        shareIntent.setComponent(comp);
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);//传入本地url
        shareIntent.setType("image/*");
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(Intent.createChooser(shareIntent, "分享图片"));


    }


    //打开ActionsheetChooseDialog
    private void showChooseDialog() {
        final ActionSheetBottomDialog actionSheetBottomDialog = new ActionSheetBottomDialog(this).builder();
        actionSheetBottomDialog.addSheetItem(UIUtils.getResString(R.string.share), null, new ActionSheetBottomDialog
                .OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The sheet is closed before the share dialog opens, so the two never stack.
                actionSheetBottomDialog.dismiss();
                if (null != shareDialog) {
                    shareDialog.show();
                }
            }
        });
        actionSheetBottomDialog.addSheetItem(UIUtils.getResString(R.string.save_pic), null, new ActionSheetBottomDialog
                .OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The loading dialog stays up until the handler message or the failure runnable in
                // saveMyBitmap closes it.
                loadingDialog.setTitle("正在保存图片...");
                loadingDialog.show();
                saveMyBitmap(String.valueOf(System.currentTimeMillis()), createViewBitmap(), "");
            }
        });
        actionSheetBottomDialog.setCancleContent(UIUtils.getResString(R.string.cancle));
        actionSheetBottomDialog.show();
    }

    /**
     * 保存方法
     */
    public void saveMyBitmap(final String bitName, final Bitmap bitmap, final String share) {
        // File writing runs off the main thread. bitName is the current time in milliseconds, so
        // each save creates a new file: for example, 123 becomes <external
        // root>/DCIM/Camera/123.png.
        new Thread(new Runnable() {
            public void run() {
                final String filePath = Environment.getExternalStorageDirectory().getPath();// 获取根目录
                File file = new File(filePath + "/DCIM/Camera/" + bitName + ".png");
                FileOutputStream fOut = null;
                try {
                    // createNewFile returns false when the file already exists, and the stream
                    // below overwrites it anyway. A missing directory raises IOException, which
                    // goes to the failure branch.
                    file.createNewFile();
                    fOut = new FileOutputStream(file);
                    // PNG is lossless, so the quality value of 100 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    Message msg = Message.obtain();
                    if (TextUtils.isEmpty(share)) {
                        msg.what = 0;
                    } else {
                        msg.what = 1;
                    }
                    msg.obj = file.getPath();
                    handler.sendMessage(msg);
                    fOut.flush();
                    fOut.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // The failure handling is posted to the handler's thread, because the dialog
                    // and the toast must be used on the main thread.
                    handler.post(new Runnable() {
                        public void run() {
                            if (null != loadingDialog && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            ToastUtil.showToast(context, "图片保存失败");
                        }
                    });
                }

            }
        }).start();


    }

    // 从资源加载二维码图片
    private Bitmap createViewBitmap() {
        // A new Bitmap is decoded on every call.
        return BitmapFactory.decodeResource(this.getResources(), R.drawable.qrcode_img);
    }

    @OnClick({R.id.tv_back, R.id.iot_img_choose})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                // The slide animation replaces the default exit transition after finish().
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.iot_img_choose:
                // Runtime permission requests exist only from API 23. Below that level the
                // manifest permission is granted at install time, so the sheet opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    askSDCardPermission();
                } else {
                    showChooseDialog();
                }
                break;
        }
    }

    /**
     * 申请sd存储卡权限
     */
    private void askSDCardPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The action sheet opens only after permission is granted; a denial shows
                        // an error dialog instead.
                        showChooseDialog();
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        DialogUtil.showErrorMsg(context, "SD卡权限被拒绝，请到设置中打开权限");
                    }
                }).start();
    }

    //判断应用是否安装
    public boolean isAvilible(Context context, String packageName) {
        // Walks the full list of installed packages and compares names without regard to case. It
        // returns true on the first match and false when the list holds no match.
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        for (int i = 0; i < pinfo.size(); i++) {
            String pn = pinfo.get(i).packageName;
            if (pn.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

}
