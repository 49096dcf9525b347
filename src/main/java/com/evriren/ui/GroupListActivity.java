/*
 * Shows a group's members in a vertical RecyclerView backed by GroupMemberAdapter, with a back
 * control and an entry for adding a new member. onCreate finds the views and wires the list with
 * its layout manager, item decoration and adapter, and only then calls initListener, which
 * registers callbacks on that adapter. A long press on an item opens a bottom action sheet with a
 * delete entry, and the shared onClick routes the back and add-member clicks by view id.
 */
package com.evriren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.GroupMemberAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.view.ActionSheetBottomDialog;
import com.evriren.view.IotLinearLayout;

/**
 * 组成员列表
 */
public class GroupListActivity extends BaseActivity {

    private static final String TAG = "GroupListActivity";
    private IotLinearLayout iotAddNewMember;
    private LinearLayout llBack;
    private TextView tvTitle;
    private TextView tvMemberNum;
    private RecyclerView rvGroupMember;
    private GroupMemberAdapter adapter;
    /**
     * Set to this activity in onCreate and used for the layout manager, adapter, decoration and
     * dialog.
     */
    private Context context;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        context = this;
        setDefaultStatusBarColor();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        tvMemberNum = (TextView) findViewById(R.id.tv_group_member_num);
        iotAddNewMember = (IotLinearLayout) findViewById(R.id.iot_add_new_member); //添加新成员
        rvGroupMember = (RecyclerView) findViewById(R.id.rv_group_members);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        // Vertical orientation gives a top-to-bottom list of members.
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new GroupMemberAdapter(context);
        rvGroupMember.addItemDecoration(new ProjectManagerItemDecoration(context, 2));
        rvGroupMember.setLayoutManager(manager);
        rvGroupMember.setAdapter(adapter);
        // Must follow setAdapter's setup above, because it attaches listeners to the adapter
        // created there.
        initListener();
    }

    private void initListener() {
        llBack.setOnClickListener(this);
        iotAddNewMember.setOnClickListener(this);

        adapter.setOnItemClickListener(new GroupMemberAdapter.OnItemClickListener() {
            @Override public void onItemClickListener() {

            }
        });

        adapter.setOnItemLongClickListener(new GroupMemberAdapter.OnItemLongClickListener() {
            @Override public void onItemLongClickListener() {
                // A new sheet is built on every long press, so no dialog state carries over
                // between presses.
                ActionSheetBottomDialog sheetBottomDialog = new ActionSheetBottomDialog(context);
                sheetBottomDialog.builder().addSheetItem(getString(R.string.delete), ActionSheetBottomDialog.SheetItemColor.Blue
                        , new ActionSheetBottomDialog.OnSheetItemClickListener() {
                            @Override public void onClick(int which) {
                                // The delete request runs only when the sheet reports which equal
                                // to 1.
                                if (which == 1) {
                                    requestDeleteGroupUrl();
                                }
                            }
                        });
                sheetBottomDialog.show();
            }
        });
    }

    /**
     * 请求删除接口
     */
    private void requestDeleteGroupUrl() {

    }

    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back: //返回
                finish();
                // Set right after finish so closing uses the slide-out animation pair.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.iot_add_new_member://添加新成员
                // Unlike the back branch, this one does not call finish.
                SysUtils.startActivity(this, AddNewMemberActivity.class);
                break;
        }
    }
}
