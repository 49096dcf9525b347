/*
 * Shows the add-member screen with a search field and two entries that both open
 * ChooseToAddMemberActivity, one for phone contacts and one for the company structure. Clicks go
 * to onClick, which overrides BaseActivity's version. setOnClickListener(this) compiles only
 * because BaseActivity is a click listener.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;

/**
 * 新建成员页面
 */

public class AddNewMemberActivity extends BaseActivity {

     private TextView tvTitle;
     private LinearLayout llBack;
     private EditText edtSaerch;
     private LinearLayout llMobileContacts;   //导入手机通讯录
     private LinearLayout llCompanyContacts;  //导入公司组织架构

     @Override
     protected void onCreate(Bundle savedInstanceState) {
          super.onCreate(savedInstanceState);
          setContentView(R.layout.activity_add_new_member);
          setDefaultStatusBarColor();
          tvTitle = (TextView) findViewById(R.id.tv_title);
          tvTitle.setText(getString(R.string.add_new_member));
          llBack = (LinearLayout) findViewById(R.id.left_top_back);
          edtSaerch = (EditText) findViewById(R.id.edt_card_num);
          // Only the hint is set here; this class attaches no input listener to the search field.
          edtSaerch.setHint(getString(R.string.serach_tip));
          llMobileContacts = (LinearLayout) findViewById(R.id.ll_mobile_contacts);
          llCompanyContacts = (LinearLayout) findViewById(R.id.ll_company_contacts);
          initListener();
     }

     private void initListener() {
          llBack.setOnClickListener(this);
          llMobileContacts.setOnClickListener(this);
          llCompanyContacts.setOnClickListener(this);
     }

     @Override
     public void onClick(View v) {
          // BaseActivity's own click handling runs first, then this screen's branches by view id.
          super.onClick(v);
          switch (v.getId()){
               case R.id.left_top_back:
                    finish();
                    overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                    break;
               case R.id.ll_mobile_contacts:
                    Intent mobileIntent = new Intent(this, ChooseToAddMemberActivity.class);
                    // The "type" extra is the only thing that tells the two launches apart:
                    // "mobile" here and "company" below, left for the target activity to read.
                    mobileIntent.putExtra("type", "mobile");
                    startActivity(mobileIntent);
                    // Forward navigation uses the right-in and left-out pair, the mirror of the
                    // back transition above.
                    overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                    break;
               case R.id.ll_company_contacts:
                    Intent companyIntent = new Intent(this, ChooseToAddMemberActivity.class);
                    companyIntent.putExtra("type", "company");
                    startActivity(companyIntent);
                    overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                    break;
          }
     }
}
