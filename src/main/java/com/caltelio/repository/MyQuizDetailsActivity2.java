/*
 * Shows one question in detail: a horizontal image strip, a flow layout of avatar images, an
 * expandable text block, and a two-page pager of FragmentDeHdtails tied to a MagicIndicator tab
 * strip. initView fills the image lists, builds the pages and then builds the tab strip.
 * requestData sets the text. CHANNELS drives the number of tabs, the page titles and the offscreen
 * page limit, so tabs and pages stay aligned only while mFragments follows the same order and
 * size.
 */
package com.caltelio.repository;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.repository.adapter.H_PagerAdapter;
import com.caltelio.repository.adapter.HdImageAdapter;
import com.caltelio.repository.fragment.FragmentDeHdtails;
import com.caltelio.repository.text_view.ExpandableTextView2;
import com.caltelio.repository.view.FlowLayout;
import com.caltelio.repository.view.NoScrollViewPager;
import com.caltelio.repository.view.ShareFragmentDialog;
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

public class MyQuizDetailsActivity2 extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_wld)
    ImageView iv_wld;
    @BindView(R.id.expandableTextView2)
    ExpandableTextView2 mETV;
    @BindView(R.id.imageRecyclerView)
    RecyclerView imageRecyclerView;
    /**
     * Filled and handed to HdImageAdapter within initView, so unlike MyHd_Details_Activity nothing
     * later depends on it.
     */
    private List<String> selectPathList;
    @BindView(R.id.flowLayout)
    FlowLayout flowLayout;
    /**
     * Given to flowLayout.setUrls in initView. Its four entries are passed through as they are,
     * duplicates included.
     */
    List<String> approveList = new ArrayList<>();
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    /**
     * Page i is shown under tab title mDataList.get(i), so the order of adds in initFragment must
     * match CHANNELS.
     */
    private ArrayList<FragmentDeHdtails> mFragments = new ArrayList<>();
    private final static String[] CHANNELS = new String[]{"默认", "最新"};
    /**
     * Arrays.asList returns a fixed-size view of CHANNELS, so add or remove on it throws
     * UnsupportedOperationException. Tab count and pager titles come from this list.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_quiz_details2;
    }

    @Override
    public void initView() {
        selectPathList = new ArrayList<>();
        selectPathList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561543697818&di=3c1626e44763fd8df1fd681b5ef3eb86&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fdf9c608cdc843e6fb6ef6d145cd69b14c9b79ca55968d-3UmfMm_fw658");
        selectPathList.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1561543737357&di=e202cad2d3d4298fd111fefb32adf497&imgtype=0&src=http%3A%2F%2Fs1.sinaimg.cn%2Fmw690%2F006fmRRJzy745Jb6KxG00%26690");
        selectPathList.add("https://ss3.bdstatic.com/70cFv8Sh_Q1YnxGkpoWK1HF6hhy/it/u=1617065533,4084430856&fm=26&gp=0.jpg");
        approveList.add("http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg");
        approveList.add("http://img0.imgtn.bdimg.com/it/u=2263418180,3668836868&fm=206&gp=0.jpg");
        approveList.add("http://203.0.113.10:8080/img3.jpg");
        approveList.add("http://pics.sc.chinaz.com/files/pic/pic9/201903/zzpic16838.jpg");
        // A horizontal layout lays the images out in a single strip that scrolls sideways.
        imageRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        HdImageAdapter adapter = new HdImageAdapter(this, selectPathList);
        imageRecyclerView.setAdapter(adapter);

        //点赞人头像
        flowLayout.setUrls(approveList);
        // The pages and pager adapter are set up before the indicator, so the pager already has
        // its pages when the tab strip is bound to it.
        initFragment();
        initMagicIndicator();
    }

    private void initFragment() {
        // Page 0 gets "1" and page 1 gets "2", matching the titles at index 0 and 1 of CHANNELS.
        mFragments.add(FragmentDeHdtails.getInstance("1"));
        mFragments.add(FragmentDeHdtails.getInstance("2"));

        H_PagerAdapter pagerAdapter = new H_PagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(pagerAdapter);
        // With two titles the limit is 2 - 1 = 1, which keeps the one neighbouring page alive.
        // Both pages therefore stay created while switching tabs. In general, size - 1 keeps every
        // page alive.
        mViewPager.setOffscreenPageLimit(mDataList.size() - 1);

    }

    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The navigator asks this adapter for the tab count, each tab's view and the underline
        // indicator.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // The badge view wraps the colored title view and is what the navigator receives.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                //设置普通和选中状态下颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#828282"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#424242"));
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                    }
                });
                //设置角标
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                return badgePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // MODE_WRAP_CONTENT sizes the line to the title content. The 2 dp height is
                // converted to pixels by dip2px, and the AccelerateInterpolator shapes how the
                // line's start moves.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setColors(Color.parseColor("#424242"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping moves the
        // tab highlight. Taps travel the other way through setCurrentItem in getTitleView.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    @Override
    public void requestData() {
        String text = "陌生的城市啊熟悉的角落里也曾伤心流泪也曾黯然心碎不管将要面对什么样的结局，在漫天风沙里望着你远去,我尽悲伤的不能自己，多想送君千里，知道山穷水尽，一生和你相遇";
        // Here the text is set in requestData, whereas MyHd_Details_Activity sets the same text in
        // initView.
        mETV.setText(text);
    }


    @OnClick({R.id.iv_left, R.id.iv_right,R.id.iv_wld})
    public void onViewClicked(View view) {
        // The three cases match the three ids in the annotation. Other ids do nothing.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                showShareDialog();
                break;
            case R.id.iv_wld:
                //我来答
            Intent intent=new Intent(this,MyAnswerActivity.class);
            startActivity(intent);
                break;
        }
    }

    /**
     * A new dialog is built on each tap, so no dialog state survives between taps.
     */
    private void showShareDialog() {
        ShareFragmentDialog shareFragmentDialog = new ShareFragmentDialog();
        shareFragmentDialog.setImageView(1);
        shareFragmentDialog.showDialog(this);
    }
}
