package com.evriren.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.ContactBean;
import com.evriren.frame.ChooseMemberAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择成员: contacts to add to a group, each with a check box. The extra "type" names the source:
 * "mobile" the phone's contacts, "company" the company contacts (which have no list yet, as on
 * CompanyContactsActivity).
 */
public class ChooseToAddMemberActivity extends BaseActivity {

    private LinearLayout llBack;
    private RecyclerView rvChooseMember;
    private ChooseMemberAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_to_add_member);
        setDefaultStatusBarColor();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.choose_member));
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        rvChooseMember = (RecyclerView) findViewById(R.id.rv_choose_member);
        rvChooseMember.setLayoutManager(new LinearLayoutManager(this));
        rvChooseMember.addItemDecoration(new ProjectManagerItemDecoration(this, 2));
        adapter = new ChooseMemberAdapter(this);
        List<ContactBean> contacts = "mobile".equals(getIntent().getStringExtra("type"))
                ? MobileContactsActivity.readPhoneContacts(this) : new ArrayList<ContactBean>();
        adapter.setDatas(contacts);
        rvChooseMember.setAdapter(adapter);
        llBack.setOnClickListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.setDatas(MobileContactsActivity.readPhoneContacts(this));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }
}
