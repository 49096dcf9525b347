/*
 * Shows the "my groups" screen: it sets the title, fills a vertical RecyclerView with
 * MyGroupsAdapter, and wires the back button and item taps. The adapter is built from the context
 * alone here, and its item callback takes no arguments, so every tapped item opens
 * GroupListActivity. Back finishes the screen with the same slide animation used elsewhere.
 */
package com.evriren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.frame.MyGroupsAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;

/** * 我的协作组  */

public class MyGroupsActivity extends BaseActivity {

    /**
     * This private field hides any context field of the same name inherited from BaseActivity; it
     * is set in onCreate before the adapter and decoration use it.
     */
    private Context context;

    private LinearLayout llBack;
    private RecyclerView rvMyGroups;
    private MyGroupsAdapter adapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_groups);

        context = this;
        setDefaultStatusBarColor();

        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.my_groups));

        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        rvMyGroups = (RecyclerView) findViewById(R.id.rv_my_groups);

        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new MyGroupsAdapter(context);
        rvMyGroups.addItemDecoration(new ProjectManagerItemDecoration(context, 2));
        rvMyGroups.setLayoutManager(manager);
        rvMyGroups.setAdapter(adapter);


        initListener();
    }

    private void initListener() {
        // Back clicks go through this activity's onClick, which passes them to BaseActivity first
        // and then matches left_top_back.
        llBack.setOnClickListener(this);
        adapter.setOnItemClickListener(new MyGroupsAdapter.OnItemClickListener() {
            @Override public void onItemClickListener() {
                // No group data is passed, so the list screen opens the same way whatever item was
                // tapped.
                SysUtils.startActivity(MyGroupsActivity.this,GroupListActivity.class);
            }
        });
    }
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            default:
                break;
            case R.id.left_top_back:
                finish();
                // The animation pair must be set right after finish so the closing transition uses
                // the slide instead of the default.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }
}
