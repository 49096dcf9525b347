/*
 * Hosts a two-tab screen whose apply and statistics tabs swap the fragment shown in fl_content.
 * The selected state of the two tab views records which tab is current, and position mirrors it as
 * 0 or 1. Each switch asks FragmentFactory for the fragment at that position, then passes its
 * simple class name, the position and "TRAVEL" to switchFragment.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

public class BusinessTravelActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    ImageView tvBack;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.fl_content)
    FrameLayout flContent;
    @BindView(R.id.menu_title)
    TextView menuTitle;
    /**
     * Left at its default of 0 in onCreate, so the apply tab and fragment 0 are shown first.
     */
    private int position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_travel);
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        tvApply.setSelected(true);
        // A fragment is created only so its class name can be read; the instance itself is not
        // passed to switchFragment.
        BaseFragment baseFragment =FragmentFactory.createTravelFragment(position);
        switchFragment(baseFragment.getClass().getSimpleName(), position,"TRAVEL","");
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @OnClick({R.id.tv_back, R.id.tv_apply, R.id.tv_statistics})
    public void onViewClicked(View view) {
        BaseFragment baseFragment;
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_apply:
                // Tapping the tab that is already selected does nothing, so the same fragment is
                // not switched in again.
                if (!tvApply.isSelected()) {
                    tvApply.setSelected(true);
                    tvStatistics.setSelected(false);
                    position = 0;
                    baseFragment = FragmentFactory.createTravelFragment(position);
                    switchFragment(baseFragment.getClass().getSimpleName(), position,"TRAVEL","");
                }
                break;
            case R.id.tv_statistics:
                if (!tvStatistics.isSelected()) {
                    tvApply.setSelected(false);
                    tvStatistics.setSelected(true);
                    position = 1;
                    baseFragment = FragmentFactory.createTravelFragment(position);
                    switchFragment(baseFragment.getClass().getSimpleName(), position,"TRAVEL","");
                }
                break;
            default:
                break;
        }
    }
}
