package com.evriren.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

/**
 * 资费测算: one tab per calculator of FragmentFactory.createCostFragment (single card flow, speech
 * and sms, flow pool, authorization discount, volume discount), shown in fl_content.
 */
public class CostCalculationActivity extends BaseActivity {

    private static final String[] TITLES = {"单卡流量", "单卡语音", "单卡短信", "流量池", "授权折扣", "量的折扣"};

    private TextView tvTitle;
    private BaseFragment mLastShowFragment;
    private int position = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_calculation);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        initView();
    }

    private void initView() {
        ImageView tvBack = (ImageView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.menu_title);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tab_cost);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        for (String title : TITLES) {
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showCost(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        showCost(position);
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    /**
     * Shows the calculator of the tab, creating it on first use, and hides the previous one.
     */
    private void showCost(int position) {
        this.position = position;
        tvTitle.setText(TITLES[position]);
        String tag = "COST" + position;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        BaseFragment fragment = (BaseFragment) manager.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = FragmentFactory.createCostFragment(position);
            transaction.add(getFragmentContentId(), fragment, tag);
        } else {
            transaction.show(fragment);
        }
        if (mLastShowFragment == null) {
            for (int i = 0; i < TITLES.length; i++) {
                BaseFragment other = (BaseFragment) manager.findFragmentByTag("COST" + i);
                if (other != null && other != fragment) {
                    transaction.hide(other);
                }
            }
        }
        if (mLastShowFragment != null && mLastShowFragment != fragment) {
            transaction.hide(mLastShowFragment);
        }
        mLastShowFragment = fragment;
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v.getId() == R.id.tv_back) {
            finish();
            overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
        }
    }
}
