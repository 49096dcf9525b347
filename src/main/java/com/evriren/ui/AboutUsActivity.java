/*
 * Shows the about screen: a version label built from the installed package's versionName, a back
 * control, and a QR image that opens SaveQrcodeActivity. The activity registers itself as the
 * click listener for both controls, and onClick branches on the view id.
 */
package com.evriren.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.UIUtils;

/**
 * 关于我们界面
 */
public class AboutUsActivity extends BaseActivity implements View.OnClickListener {

     private static final String TAG = "AboutUsActivity";
     private LinearLayout left_top_back;
     private TextView zswl_version;
     private ImageView imageQrcode;

     @Override
     protected void onCreate(@Nullable Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_aboutus);
          setDefaultStatusBarColor();
          initView();
          initDate();
     }

     private void initView() {
          left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
          left_top_back.setOnClickListener(this);
          zswl_version = (TextView) findViewById(R.id.zswl_version);
          imageQrcode = (ImageView) findViewById(R.id.imageView8);
          imageQrcode.setOnClickListener(this);
     }

     /**
      * Reads versionName from this app's own package info and puts the version string resource in
      * front of it; if the lookup throws, the stack trace is printed and the label keeps its
      * layout text.
      */
     private void initDate() {
          try {
               String versionName = getPackageManager().getPackageInfo(getPackageName(),0).versionName;
               zswl_version.setText(UIUtils.getResString(R.string.version)+versionName);
          } catch (PackageManager.NameNotFoundException e) {
               e.printStackTrace();
          }
     }

     @Override
     public void onClick(View view) {
          switch (view.getId()){
               case R.id.left_top_back:
                    // Finishing first and then overriding the transition applies the slide-in-left
                    // and slide-out-right pair to this exit.
                    finish();
                    overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                    break;
               case R.id.imageView8:
                    SysUtils.startActivity(this, SaveQrcodeActivity.class);
                    break;
          }
     }
}
