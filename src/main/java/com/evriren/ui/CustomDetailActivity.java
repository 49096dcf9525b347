/*
 * Shows one customer's details in three tabs: overview, SIM card and order follow-up. The customer
 * id comes from the launching intent's "custId" extra. The position field (0 to 2) picks the tab.
 * For the current position, FragmentFactory builds a fragment whose simple class name is passed,
 * together with the position, the "CUSTOM" label and the id, to the inherited switchFragment. A
 * tap on a tab that is not yet selected updates position, lets refreshCheckPostion set the title
 * and selection highlights, and then switches the fragment. Each tab view's selected state is what
 * marks the current tab.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

public class CustomDetailActivity extends BaseActivity {


    private ImageView tvBack;
    private TextView tvTitle;
    private TextView tvOverview;
    private TextView tvSimcard;
    private TextView tvOrder;
    /**
     * Index of the visible tab, 0 = overview, 1 = SIM card, 2 = order follow-up; it starts at 0,
     * so the overview is shown first.
     */
    private int position = 0;
    /**
     * Starts as "", but getStringExtra returns null when the intent has no "custId" extra, so it
     * can be null afterwards.
     */
    private String custId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_detail);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        try {
            custId = this.getIntent().getStringExtra("custId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
        initListener();
    }

    private void initView() {
        tvBack = (ImageView) findViewById(R.id.tv_back);
        tvTitle = (TextView) findViewById(R.id.menu_title);
        tvOverview = (TextView) findViewById(R.id.tv_overview);
        // Pre-selects the overview tab to match position 0; this also makes a first tap on it a
        // no-op in onClick.
        tvOverview.setSelected(true);
        tvSimcard = (TextView) findViewById(R.id.tv_sim_card);
        tvOrder = (TextView) findViewById(R.id.tv_order_follow);
        // The factory instance is used here only for its simple class name, which is passed on
        // along with the position.
        BaseFragment baseFragment = FragmentFactory.createCustomFragment(position);
        switchFragment(baseFragment.getClass().getSimpleName(), position, "CUSTOM", custId);
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }


    /**
     * Keeps exactly one tab highlighted and the title in step with it; for example, position 1
     * sets the title to sim_card and selects only tvSimcard. A position outside 0 to 2 changes
     * nothing.
     */
    private void refreshCheckPostion(int position) {
        switch (position) {
            case 0:
                tvTitle.setText(getString(R.string.overview));
                tvOverview.setSelected(true);
                tvSimcard.setSelected(false);
                tvOrder.setSelected(false);
                break;
            case 1:
                tvTitle.setText(getString(R.string.sim_card));
                tvOverview.setSelected(false);
                tvSimcard.setSelected(true);
                tvOrder.setSelected(false);
                break;
            case 2:
                tvTitle.setText(getString(R.string.order_follow));
                tvOverview.setSelected(false);
                tvSimcard.setSelected(false);
                tvOrder.setSelected(true);
                break;

        }

    }


    private void initListener() {
        tvBack.setOnClickListener(this);
        tvOverview.setOnClickListener(this);
        tvSimcard.setOnClickListener(this);
        tvOrder.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_overview:
                // Re-tapping the current tab is ignored because its view is already selected, so
                // the same fragment is not switched in again.
                if (!tvOverview.isSelected()) {
                    // The field is updated before refreshing and switching, so later taps and
                    // refreshes read the new tab.
                    position = 0;
                    refreshCheckPostion(position);
                    BaseFragment baseFragment = FragmentFactory.createCustomFragment(position);
                    switchFragment(baseFragment.getClass().getSimpleName(), position, "CUSTOM", custId);
                }
                break;
            case R.id.tv_sim_card:
                if (!tvSimcard.isSelected()) {
                    position = 1;
                    refreshCheckPostion(position);
                    BaseFragment baseFragment = FragmentFactory.createCustomFragment(position);
                    switchFragment(baseFragment.getClass().getSimpleName(), position, "CUSTOM", custId);
                }
                break;
            case R.id.tv_order_follow:
                if (!tvOrder.isSelected()) {
                    position = 2;
                    refreshCheckPostion(position);
                    BaseFragment baseFragment = FragmentFactory.createCustomFragment(position);
                    switchFragment(baseFragment.getClass().getSimpleName(), position, "CUSTOM", custId);
                }
                break;
        }
    }

}
