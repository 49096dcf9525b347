/*
 * Activity that starts an identity SDK's ID-card auto capture or face capture once storage and
 * camera permissions are held, and receives the results through ResultListener callbacks. clickOCR
 * and clickFace each fetch the SDK instance with this activity as both context and listener, then
 * call requestPermission and start a capture only if it returns true. The capture callbacks ignore
 * the images they get; only an SDK failure has a visible effect, a short toast.
 */
package com.evriren.ui.certif;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Toast;

import com.gzt.faceid5sdk.DetectionAuthentic;
import com.gzt.faceid5sdk.listener.ResultListener;
import com.oliveapp.libimagecapture.datatype.DetectedRect;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

public class ParentOcrActivity extends BaseActivity implements View.OnClickListener, ResultListener {
    public static final String TAG = ParentOcrActivity.class.getSimpleName();
    public com.gzt.faceid5sdk.DetectionAuthentic authentic;
    private static final int PERMISSION_READ_EXTERNAL_STORAGE = 101;
    private static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;
    private static final int PERMISSION_CAMERA = 103;
    /**
     * Written by the AndPermission callbacks in requestPermission: true on grant, false on denial;
     * a new activity starts at false.
     */
    private boolean permission;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultStatusBarColor();
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * 自动拍照接口
     */
    public void clickOCR(View v) {

        // Stored in the public field before the permission check, so it is set even when no
        // capture starts.
        authentic = DetectionAuthentic.getInstance(this, this);
        if (requestPermission()) {
            try {
                // Reached only if the permission field was true when requestPermission returned;
                // an SDK exception is printed and the click then ends with nothing shown.
                authentic.autenticateToAutoCaptureIdCard(
                        this, 16, 16 | 256);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * 拍摄用户照片接口
     */
    public void clickFace(View v) {
        authentic = DetectionAuthentic.getInstance(this, this);
        if (requestPermission()) {
            try {
                authentic.autenticateToCaptureAction(this);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }


    @Override
    public void onIDCardImageCaptured(byte[] idImg, DetectedRect faceRect) {
    }

    @Override
    public void onIDCardAutoCaptured(byte[] idImg) {

    }

    @Override
    public void onFaceImageCaptured(byte[] faceImages) {
    }

    /**
     * Shows the SDK's error message; errorCode is received but not displayed.
     */
    @Override
    public void onSDKUsingFail(String errorMessage, String errorCode) {
        Toast toast = Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT);
        toast.show();
    }

    public boolean requestPermission() {
        AndPermission.with(this)
                .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA)
                .onGranted(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions are allowed.
                        permission = true;
                    }
                })
                .onDenied(new Action() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permissions are not allowed.
                        permission = false;
                        // One error dialog per denied name, so denying both storage and camera
                        // shows two dialogs; any other name matches no case and shows nothing.
                        for (int i = 0; i < permissions.size(); i++) {
                            switch (permissions.get(i)) {
                                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                                    DialogUtil.showErrorMsg(context, "SD卡权限被拒绝，请到设置中打开权限");
                                    break;
                                case Manifest.permission.CAMERA:
                                    DialogUtil.showErrorMsg(context, "相机权限被拒绝，请到设置中打开权限");
                                    break;
                            }
                        }
                    }
                })
                .start();
        // Returns the field as it is once start() returns; the callbacks above change it whenever
        // they run, so a later click sees the result of an earlier request.
        return permission;
    }
}
