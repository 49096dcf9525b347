/*
 * Drafts screen with two tabs taken from CHANNELS, each backed by a FragmentHdCg page in a
 * ViewPager under a MagicIndicator tab bar. initView sets the title, then builds the pages and
 * pager adapter before the indicator, and both read the same titles from mDataList. Tapping a tab
 * moves the pager, and ViewPagerHelper.bind keeps the indicator in step with swipes. The left icon
 * closes the activity, and requestData has nothing to load.
 */
package com.caltelio.repository;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.view.activity.BaseActivity;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;

public class MyDraftActivity extends BaseActivity {
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;

    /**
     * Tab titles. Their order must match the order of mFragments, since both are read by the same
     * index.
     */
    private static final String[] CHANNELS = new String[]{"回答草稿", "提问草稿"};
    private ArrayList<FragmentHdCg> mFragments = new ArrayList<>();
    /**
     * Arrays.asList gives a fixed-size view of CHANNELS, so titles cannot be added or removed
     * through this list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_draft;
    }

    @Override
    public void initView() {
        tvModdle.setText("我的草稿");
        initFragment();
        initMagicIndicator();
    }

    private void initFragment() {
        // The fragment created with "1" sits under the first title and the one created with "2"
        // under the second.
        mFragments.add(FragmentHdCg.getInstance("1"));
        mFragments.add(FragmentHdCg.getInstance("2"));
        B_PagerAdapter pagerAdapter = new B_PagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 2 - 1 = 1, so the pager keeps the other page alive and both
        // fragments stay loaded.
        mViewPager.setOffscreenPageLimit(mDataList.size() - 1);
    }

    @Override
    public void requestData() {
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }

    //选项卡指示器
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tab titles across the indicator's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title is wrapped in a BadgePagerTitleView so a badge can be attached to it.
                // The inner color-transition view moves between the normal and selected colors as
                // pages scroll.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3598FA"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final, so each title's click moves the pager to its own tab.
                        mViewPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                // The underline is as wide as the title text and 1 dp tall.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 1));
                indicator.setColors(Color.parseColor("#3598FA"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        LinearLayout titleContainer = commonNavigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // The divider only needs a width, so getIntrinsicWidth returns 10 dp in pixels and the
        // colorless drawable just adds space between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return UIUtil.dip2px(MyDraftActivity.this, 10);
            }
        });
        // Binding passes the pager's scroll and selection events to the indicator, so the
        // underline follows swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }
}
