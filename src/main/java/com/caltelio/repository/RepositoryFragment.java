/*
 * Shows knowledge-base channels as swipeable pages with a title strip. initView sets the loading
 * state and calls initData, which requests channel titles. A non-empty reply makes initFragment
 * build titles, fragments and the pager adapter, then initViewpager builds the title navigator
 * bound to that pager. mDataList and mFragments are parallel lists read by both the adapter and
 * the navigator. The channel dialog adds or removes entries in both lists and then refreshes the
 * views. isFilPosition tracks the current page and is handed to that dialog.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.ZskTitleBean;
import com.caltelio.model.ZskTitleModle;
import com.caltelio.presenter.ZskTitlePresenter;
import com.caltelio.utils.LoadDataLayout;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class RepositoryFragment extends BaseFragment {
    private static final String[] CHANNELS = new String[]{"推荐", "关注", "资讯", "提问", "业务规划"};
    /**
     * mDataList and mFragments are parallel: index i holds a tab title and its page. Every add or
     * remove must change both at the same index, or titles and pages drift apart.
     */
    private List<String> mDataList = new ArrayList<>();
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private RepositoryPagerAdapter pagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Index of the current page, updated by swipes and title taps.
     */
    private int isFilPosition =0;
    /**
     * Channel list from the last successful title response.
     */
    private List<ZskTitleBean.ReValueBean.ListPdBean> listPd;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_right_sx)
    LinearLayout ll_right_sx;
    @BindView(R.id.rl_search)
    RelativeLayout rl_search;
    @BindView(R.id.iv_yy)
    ImageView iv_yy;
    @BindView(R.id.iv_wt)
    ImageView iv_wt;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;




    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repository;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        // Status 10 until titles arrive. It changes to 11 on success, even when the list is empty.
        // An error sets 14, with a reload button.
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
        initData();
    }
    /**
     * Requests channel titles with the stored phone number. initFragment runs before initViewpager
     * because the navigator reads mDataList and binds to the pager that initFragment gives an
     * adapter. An empty list leaves the pager without an adapter until a channel is added from the
     * dialog.
     */
    private void initData() {
        ZskTitlePresenter zskTitlePresenter = new ZskTitlePresenter(getActivity(), new ZskTitleModle() {
            @Override
            public void onCallSuccess(ZskTitleBean mPoolBean) {
                listPd = mPoolBean.re_value.listPd;
                if(listPd.size()>0){
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                    initFragment();
                    initViewpager();
                }else {
                    loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
                }
            }

            @Override
            public void onCallError(String mMassage) {
                // Reload returns to the loading state and calls initData again, so a failed load
                // can be retried any number of times.
                loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
                loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
                loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
                    @Override
                    public void onReload(View v, int status) {
                        loadDataLayout.setStatus(LoadDataLayout.LOADING);
                        initData();
                    }
                });
            }
        });
        zskTitlePresenter.requestCallAndSMS(PreferencesUtils.getSharePreStr(getActivity(),"PHONE"));

    }

    /**
     * Both loops walk listPd in the same order, keeping titles and fragments aligned. A channel
     * titled "提问" gets FragmentQuiz, and every other one gets FragmentFollow, each with the
     * channel id.
     */
    private void initFragment() {
        for (int i = 0;i<listPd.size();i++){
            mDataList.add(listPd.get(i).titleName);
        }
        for (int i = 0;i<listPd.size();i++){
            if("提问".equals(listPd.get(i).titleName)){
                mFragments.add(FragmentQuiz.getInstance(listPd.get(i).id));
            }else {
                mFragments.add(FragmentFollow.getInstance(listPd.get(i).id));
            }

        }

        pagerAdapter = new RepositoryPagerAdapter(getChildFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps every page alive: with 5 channels the limit is 4, so all 5 fragments stay
        // attached. For one channel the value 0 is raised by ViewPager to its minimum of 1.
        mViewPager.setOffscreenPageLimit(mDataList.size() - 1);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only selection is tracked; the scroll callbacks do nothing.
                isFilPosition= position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 初始化 ViewPager
     */
    private void initViewpager() {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The count is read live from mDataList, so commonNavigator.notifyDataSetChanged
                // picks up added or removed channels.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales, with a dark normal colour and a blue selected colour. A tap
                // switches the page and records the index at once.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setTextSize(18);
                simplePagerTitleView.setNormalColor(Color.parseColor("#212121"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3598FA"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        isFilPosition = index;
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Returning no indicator means the navigator draws titles only.
                return null;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding relays the pager's scroll and selection events so the highlighted title follows
        // swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @OnClick({R.id.iv_wt, R.id.iv_yy, R.id.ll_right_sx,R.id.rl_search})
    public void onViewClicked(View view) {
        // rl_search and iv_yy both open the search screen.
        switch (view.getId()) {
            case R.id.rl_search:
                //查询
                startActivity(new Intent(getActivity(), SerchRepositoryActivity.class));
                break;
            case R.id.ll_right_sx:
                //筛选栏
                showChannelDialog();
                break;
            case R.id.iv_wt:
                //提问
                startActivity(new Intent(getActivity(), AskQuestionActivity.class));
                break;
            case R.id.iv_yy:
                //查询
                startActivity(new Intent(getActivity(), SerchRepositoryActivity.class));
                break;
        }
    }

    private void showChannelDialog(){
        ChannelFragmentDialog channelFragmentDialog = new ChannelFragmentDialog();
        // getPosition hands the current page index to the dialog before it is shown.
        channelFragmentDialog.getPosition(isFilPosition);
        channelFragmentDialog.showDialog(getActivity());
        channelFragmentDialog.setOnAddTabsClickListener(new ChannelFragmentDialog.OnAddTabsClickListener() {
            @Override
            public void setSelectTabs(boolean isDelectOrAdd,String tabs, String id) {
                // Adding skips titles already present, and added channels always use
                // FragmentFollow. When no adapter exists yet because the first title list was
                // empty, the adapter and navigator are created here. Otherwise both are notified.
                if(isDelectOrAdd){//添加
                    if (!mDataList.contains(tabs)) {
                        mDataList.add(tabs);
                        mFragments.add(FragmentFollow.getInstance(id));
                        if (pagerAdapter == null) {
                            pagerAdapter = new RepositoryPagerAdapter(getChildFragmentManager(), mFragments, mDataList);
                            mViewPager.setAdapter(pagerAdapter);
                            initViewpager();
                        } else {
                            pagerAdapter.notifyDataSetChanged();
                            commonNavigator.notifyDataSetChanged();
                        }
                        // The added channel's tab, the last one, is selected.
                        magicIndicator.onPageSelected(mDataList.size() - 1);
                        mViewPager.setCurrentItem(mDataList.size() - 1);
                    }
                }else {//删除
                    // Removal deletes the fragment and title at the same index to keep the lists
                    // aligned. Both views are then refreshed and the last tab is selected; going
                    // from 5 tabs to 4 selects index 3.
                    for (int i = 0;i<mDataList.size();i++){
                        if(tabs.equals(mDataList.get(i))){
                            mFragments.remove(i);
                            mDataList.remove(i);
                        }
                    }
                    if (pagerAdapter != null) {
                        pagerAdapter.notifyDataSetChanged();
                        commonNavigator.notifyDataSetChanged();
                    }
                    magicIndicator.onPageSelected(mDataList.size()-1);
                    mViewPager.setCurrentItem(mDataList.size()-1);

                }

            }
        });


    }
}
