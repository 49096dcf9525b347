/*
 * Shows four pages of product details for one card, identified by the iccId in the launching
 * intent. The screen starts in a loading state and asks ZTGPresenter for the data. A successful
 * response is split across four fragments in a ViewPager, with a tab row above it. Swiping,
 * tapping a tab and page selection all set the title text to the matching entry of mDataList,
 * which keeps the tabs, the pager and the title in step. requestData depends on the iccId that
 * initView reads.
 */
package com.caltelio.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.ProductManagementPagerAdapter;
import com.caltelio.bean.ZTG_Bean;
import com.caltelio.model.ZTGModle;
import com.caltelio.presenter.ZTGPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.fragment.Fragment_four;
import com.caltelio.view.fragment.Fragment_one;
import com.caltelio.view.fragment.Fragment_three;
import com.caltelio.view.fragment.Fragment_two;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class AllProductManagementActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Card identifier taken from the intent extra "iccId". It stays null when the extra is missing
     * and is passed to the request as is.
     */
    private String iccId;
    /**
     * Parts of the response are held here only between onSuccess and initFragment, which hands
     * each of them to one fragment.
     */
    private ZTG_Bean.ReValueBean.ProdBaseInfoBean prodBaseInfo;
    private List<ZTG_Bean.ReValueBean.ProdOfferInfoListBean> prodOfferInfoList;
    private List<ZTG_Bean.ReValueBean.FunProdInfoListBean> funProdInfoList;
    private String phoneNum;
    /**
     * The order of these titles is the page order: initFragment adds fragments in the same order,
     * and both the adapter and the title updates look up mDataList by page position.
     */
    private static final String[] CHANNELS = new String[]{"总览", "套餐信息", "功能产品", "订单跟踪", };
    /**
     * Arrays.asList gives a fixed-size view over CHANNELS, so entries can be replaced but not
     * added or removed.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_all_product_management;
    }

    @Override
    public void initView() {
        // The layout shows loading until the request callback switches it to SUCCESS or
        // NO_NETWORK.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        try {
            iccId = getIntent().getStringExtra("iccId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The title starts at the first tab's text, which matches page 0, the page the pager shows
        // first.
        tv_moddle.setText("总览");
    }

    @Override
    public void requestData() {

        // Every call builds a new presenter and a new callback, including each retry started from
        // the reload button.
        ZTGPresenter ztgPresenter = new ZTGPresenter(this, new ZTGModle() {
            @Override
            public void onSuccess(ZTG_Bean mPoolBean) {
                // Only re_code "0" builds the pages; the presenter sends other codes to onError.
                if ("0".equals(mPoolBean.re_code)) {
                    prodBaseInfo = mPoolBean.re_value.prodBaseInfo;
                    prodOfferInfoList = mPoolBean.re_value.prodOfferInfoList;
                    funProdInfoList = mPoolBean.re_value.funProdInfoList;
                    // The phone number is pulled out of prodBaseInfo separately because the fourth
                    // fragment takes only that string.
                    phoneNum = mPoolBean.re_value.prodBaseInfo.phoneNum;
                    initFragment();
                    initViewpager();
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
            }

            @Override
            public void onError(String mMassage) {
                // The reload listener set below restarts the cycle: it shows LOADING again and
                // calls requestData, which sends a fresh request with the same iccId.
                loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
                loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        requestData();
                    }
                });
            }
        });
        ztgPresenter.requestBookInfoData(iccId);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only the back arrow has a case, and it closes the activity.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    private void initFragment() {
        // The order here has to match CHANNELS: page 0 gets prodBaseInfo, page 1 the offer list,
        // page 2 the function list and page 3 the phone number.
        mFragments.add(Fragment_one.getInstance(prodBaseInfo));
        mFragments.add(Fragment_two.getInstance(prodOfferInfoList));
        mFragments.add(Fragment_three.getInstance(funProdInfoList));
        mFragments.add(Fragment_four.getInstance(phoneNum));
        ProductManagementPagerAdapter pagerAdapter = new ProductManagementPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(pagerAdapter);
        // With 4 titles the limit is 4 - 1 = 3, so from any page the other three pages stay
        // created and no fragment is destroyed while swiping.
        mViewPager.setOffscreenPageLimit(mDataList.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This keeps the title in step with swipes. Tab taps also set it, in getTitleView.
                tv_moddle.setText(mDataList.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    private void initViewpager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the four titles across the full width instead of laying them out in
        // a scrolling row.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends its text between the grey normal color and
                // the blue selected color as the pager scrolls toward or away from its page.
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(13);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3598FA"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The title is set here as well because tapping the tab of the current
                        // page changes no page, and in that case onPageSelected does not fire.
                        mViewPager.setCurrentItem(index);
                        tv_moddle.setText(mDataList.get(index));
                    }
                });
                return simplePagerTitleView;
            }


            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning null means no underline or other indicator is drawn, so the selected
                // tab shows only through its color.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The title container is read after setNavigator has attached the navigator to the
        // indicator.
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        // SHOW_DIVIDER_MIDDLE draws dividers only between titles, not before the first title or
        // after the last.
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        titleContainer.setDividerDrawable(getResources().getDrawable(R.drawable.simple_splitter));
        // bind forwards the pager's scroll and selection events to the indicator, and those events
        // drive the title color transitions.
        ViewPagerHelper.bind(magicIndicator, mViewPager);

    }
}
