/*
 * Hosts a two-page exam screen: a ViewPager fed by fragments from FragmentFactory, with a
 * TabLayout above it whose tabs carry a custom title view. onCreate sets the layout and status
 * bar, then initView finds the widgets before initViewPager builds the pages, links the tabs and
 * styles them; that order matters because initViewPager uses the views initView found. Tab text
 * colour then follows the selection through a listener, and the back image closes the screen with
 * a slide animation.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.frame.NewsPagerAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 考试Activity
 */
public class ExaminationActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    /**
     * Titles indexed by tab position; setTabs walks this array, so the tab at position 0 gets the
     * first title.
     */
    private String[] tabTitles = {"待考试", "历史"};
    /**
     * Filled once in initViewPager and handed to the adapter, one fragment per page in page order.
     */
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_examination);

        // 设置沉浸式状态栏
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);

        initView();

        initViewPager();
    }

    private void initView() {
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        ImageView imgBack = (ImageView) findViewById(R.id.tv_back);
        imgBack.setOnClickListener(this);
    }

    //初始化 ViewPager
    private void initViewPager() {

        // Asks the factory for the fragments for indices 0 and 1 in order, so page i shows the
        // fragment built for index i.
        for (int i = 0; i < 2; i++) {
            BaseFragment newsFragment = FragmentFactory.createExamFragment(i);
            fragments.add(newsFragment);
        }

        NewsPagerAdapter mPagerAdapter = new NewsPagerAdapter(getSupportFragmentManager());
        mPagerAdapter.setFragments(fragments);
        viewPager.setAdapter(mPagerAdapter);

        // Creates the tabs from the adapter's pages; this must run before setTabs, which reads
        // them back with getTabAt.
        tabLayout.setupWithViewPager(viewPager);
        // With a limit of 2 and only two pages, neither page is torn down while the other is
        // shown.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setCurrentItem(0);

        setTabs();

        // The listener looks up tv_title inside each tab's custom view, so it relies on setTabs
        // having given every tab one first.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(getResources().getColor(R.color.text_3296fa));
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) {
                TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                textView.setTextColor(getResources().getColor(R.color.common_text_color));
            }

            @Override public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    /**
     * 设置Tab样式
     */
    private void setTabs() {
        View view;
        for (int i = 0; i < tabTitles.length; i++) {
            // getTabAt returns null for a position that has no tab, and such positions are
            // skipped.
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                view = tabAt.getCustomView();
                // Inflated on every pass but attached only when the tab has no custom view yet.
                View inflate = LayoutInflater.from(context).inflate(R.layout.exam_tab_title, null);
                if (view == null) {
                    tabAt.setCustomView(inflate);
                    //设置 Tab 样式
                    setTab(i, inflate);
                } else {
                    // A tab that already has a custom view is restyled in place instead of being
                    // replaced.
                    setTab(i, view);
                }
            }
        }
    }

    /**
     * 设置每一个 Tab
     */
    private void setTab(int index, View inflate) {
        //设置 标题
        TextView tvTextView = (TextView) inflate.findViewById(R.id.tv_title);
        tvTextView.setText(tabTitles[index]);

        //第一个 Tab 默认选中，单独设置颜色
        if (index == 0) {
            // Other tabs keep the layout's own text colour until the selection listener recolours
            // them.
            tvTextView.setTextColor(getResources().getColor(R.color.tele_blue));
        }
    }

    @Override public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back://返回
                finish();
                // Called right after finish so the closing uses these enter and exit animations
                // instead of the default transition.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }
}
