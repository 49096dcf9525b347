/*
 * Fragment with four tab text views that choose which discount child fragment fills fl_content,
 * plus a total-amount text set from outside. position holds the selected tab index, 0 to 3.
 * initView shows the child for the starting index. Each click on a tab that is not already
 * selected updates position, restyles the tabs through refreshNavigation, and passes
 * FragmentFactory's fragment for that index to switchFragment.
 */
package com.evriren.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evriren.frame.zswlinternal.R;
import com.evriren.util.UIUtils;

/**
 * 授权折扣的Fragment
 */
public class AuthorizationDiscountFragment extends BaseFragment {
    @BindView(R.id.tv_total_money)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_type_single_flow)
    TextView mTvTypeSingleFlow;
    @BindView(R.id.tv_type_single_speech)
    TextView mTvTypeSingleSpeech;
    @BindView(R.id.tv_type_single_sms)
    TextView mTvTypeSingleSms;
    /**
     * Bound to the tv_type_pool_flow view, the tab for index 3 in both switches.
     */
    @BindView(R.id.tv_type_pool_flow)
    TextView mTvType;
    @BindView(R.id.fl_content)
    FrameLayout mFlContent;
    /**
     * Selected tab index: 0 is tv_type_single_flow, 1 tv_type_single_speech, 2 tv_type_single_sms,
     * 3 tv_type_pool_flow, matching the cases in refreshNavigation and onViewClicked; the first
     * tab is selected at start.
     */
    private int position = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_auth_discount;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // The new instance is used only for its class's simple name, which switchFragment receives
        // along with the index, the DISCOUNT key and an empty string.
        BaseFragment fragment = FragmentFactory.createDiscountFragment(position);
        switchFragment(fragment.getClass().getSimpleName(), position, "DISCOUNT","");
        refreshNavigation(position);
    }

    /**
     * Marks one tab selected with white text and the other three unselected with rz_text_desc; an
     * index outside 0 to 3 matches no case and leaves all four tabs as they were.
     */
    private void refreshNavigation(int position) {
        switch (position) {
            case 0:
                mTvTypeSingleFlow.setSelected(true);
                mTvTypeSingleSpeech.setSelected(false);
                mTvTypeSingleSms.setSelected(false);
                mTvType.setSelected(false);

                mTvTypeSingleFlow.setTextColor(UIUtils.getColorResources(R.color.white));
                mTvTypeSingleSpeech.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvTypeSingleSms.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvType.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));

                break;
            case 1:
                mTvTypeSingleFlow.setSelected(false);
                mTvTypeSingleSpeech.setSelected(true);
                mTvTypeSingleSms.setSelected(false);
                mTvType.setSelected(false);

                mTvTypeSingleFlow.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvTypeSingleSpeech.setTextColor(UIUtils.getColorResources(R.color.white));
                mTvTypeSingleSms.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvType.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                break;
            case 2:
                mTvTypeSingleFlow.setSelected(false);
                mTvTypeSingleSpeech.setSelected(false);
                mTvTypeSingleSms.setSelected(true);
                mTvType.setSelected(false);

                mTvTypeSingleFlow.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvTypeSingleSpeech.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvTypeSingleSms.setTextColor(UIUtils.getColorResources(R.color.white));
                mTvType.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                break;
            case 3:
                mTvTypeSingleFlow.setSelected(false);
                mTvTypeSingleSpeech.setSelected(false);
                mTvTypeSingleSms.setSelected(false);
                mTvType.setSelected(true);

                mTvTypeSingleFlow.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvTypeSingleSpeech.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvTypeSingleSms.setTextColor(UIUtils.getColorResources(R.color.rz_text_desc));
                mTvType.setTextColor(UIUtils.getColorResources(R.color.white));
                break;
        }
    }

    /**
     * Reports fl_content as the view id that holds the child discount fragments.
     */
    @Override
    protected int getFragmentContentId() {
        return R.id.fl_content;
    }

    @OnClick({R.id.tv_type_single_flow, R.id.tv_type_single_speech, R.id.tv_type_single_sms, R.id.tv_type_pool_flow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_type_single_flow:
                // Tapping the tab that is already selected does nothing, so its child is not
                // rebuilt. Each branch sets position first, because refreshNavigation and
                // createDiscountFragment both read the new index.
                if (position != 0) {
                    position = 0;
                    refreshNavigation(position);
                    BaseFragment fragment = FragmentFactory.createDiscountFragment(position);
                    switchFragment(fragment.getClass().getSimpleName(), position,"DISCOUNT","");
                }
                break;
            case R.id.tv_type_single_speech:
                if (position != 1) {
                    position = 1;
                    refreshNavigation(position);
                    BaseFragment fragment = FragmentFactory.createDiscountFragment(position);
                    switchFragment(fragment.getClass().getSimpleName(), position,"DISCOUNT","");
                }
                break;
            case R.id.tv_type_single_sms:
                if (position != 2) {
                    position = 2;
                    refreshNavigation(position);
                    BaseFragment fragment = FragmentFactory.createDiscountFragment(position);
                    switchFragment(fragment.getClass().getSimpleName(), position,"DISCOUNT","");
                }
                break;
            case R.id.tv_type_pool_flow:
                if (position != 3) {
                    position = 3;
                    refreshNavigation(position);
                    BaseFragment fragment = FragmentFactory.createDiscountFragment(position);
                    switchFragment(fragment.getClass().getSimpleName(), position,"DISCOUNT","");
                }
                break;
        }
    }
    /**
     * Only writes the text of the bound view, so it works only while the view is bound; unbind
     * sets mTvTotalMoney to null.
     */
    public void setFinalDisconunt(String finalDisconunt){
        mTvTotalMoney.setText(finalDisconunt);
    }

}
