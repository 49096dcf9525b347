/*
 * Shows the contacts menu screen. onCreate inflates the layout and sets the status bar, then
 * initView finds the menu rows and initListener registers the activity as their click listener, so
 * taps arrive in onClick and are dispatched by view id. Depending on the row, onClick closes the
 * screen, opens the mobile, company or group contact screen through SysUtils.startActivity, or
 * shows a dialog for naming a new group. The dialog's OK button trims the typed name and hands it
 * to requestCreateGroupUrl.
 */
package com.evriren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;

public class ContactsActivity extends BaseActivity {

    private static final String TAG = "ContactsActivity";
    /**
     * Holds this activity and is set in onCreate; showCreateGroupsDialog uses it to inflate the
     * dialog layout and build the AlertDialog, so it must be assigned before any click can arrive.
     */
    private Context context;
    private LinearLayout llBack;
    private LinearLayout llMobileContacts;
    private LinearLayout llCompanyContacts;
    private LinearLayout llMyGroups;
    private LinearLayout llMyDepartments;
    private LinearLayout llCreateGroups;
    private RecyclerView rvCommenContacts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);
        context = this;
        setDefaultStatusBarColor();
        // initView runs after setContentView, because the findViewById lookups would return null
        // before the layout is inflated.
        initView();
    }


    private void initView() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.contacts));
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        llMobileContacts = (LinearLayout) findViewById(R.id.ll_mobile_contacts);
        llCompanyContacts = (LinearLayout) findViewById(R.id.ll_company_contacts);
        llMyGroups = (LinearLayout) findViewById(R.id.ll_my_groups);
        llMyDepartments = (LinearLayout) findViewById(R.id.ll_my_departments);
        llCreateGroups = (LinearLayout) findViewById(R.id.ll_create_gropus);
        rvCommenContacts = (RecyclerView) findViewById(R.id.rv_commen_contacts);
        // Listeners are registered only after every row field has been looked up, since
        // initListener dereferences each one.
        initListener();
    }

    private void initListener() {
        // Passing this routes each of these rows' taps to onClick below, where the view id picks
        // the action.
        llBack.setOnClickListener(this);
        llMobileContacts.setOnClickListener(this);
        llCompanyContacts.setOnClickListener(this);
        llMyGroups.setOnClickListener(this);
        llMyDepartments.setOnClickListener(this);
        llCreateGroups.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
            	finish();
            	// Must follow finish() so the slide pair replaces the default animation for this
            	// closing transition.
            	overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_mobile_contacts:
            	SysUtils.startActivity(ContactsActivity.this, MobileContactsActivity.class);
                break;
            case R.id.ll_company_contacts:
            	SysUtils.startActivity(ContactsActivity.this, CompanyContactsActivity.class);
                break;
            case R.id.ll_my_groups:
            	SysUtils.startActivity(ContactsActivity.this, MyGroupsActivity.class);
                break;
            case R.id.ll_create_gropus:
                showCreateGroupsDialog();
                break;

        }
    }


    private void showCreateGroupsDialog() {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the AlertDialog supplies the container through
        // setView.
        View dialogView = inflater.inflate(R.layout.dialog_create_groups, null);
        // Declared final so the two button listeners below can reach it to dismiss it.
        final AlertDialog dialog = new AlertDialog.Builder(context, R.style.AlertDialogStyle).setView(dialogView).create();
        final EditText edtGroupName = (EditText) dialogView.findViewById(R.id.edt_group_name);
        TextView tvCancel = (TextView) dialogView.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) dialogView.findViewById(R.id.tv_ok);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel only closes the dialog; no name is sent.
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // trim strips surrounding whitespace, so an entry of "  " is passed on as "". This
                // listener does not dismiss the dialog, so it stays open after OK.
                String groupName = edtGroupName.getText().toString().trim();
                requestCreateGroupUrl(groupName);
            }
        });
        // Shown only after both buttons have their listeners, so no tap can reach an unwired
        // button.
        dialog.show();
    }

    private void requestCreateGroupUrl(String groupName) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
      
    }

}
