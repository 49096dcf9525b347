/*
 * Shows the expert resource pool as a tab strip over a ViewPager, with one PoolFragment page for
 * each expert category the server returns. initView sets the title, creates the presenter and puts
 * the loading layout into its loading state. requestData asks for the pool with two empty strings,
 * and onSuccess either builds the pages and tabs or shows the empty state. Each tab carries a
 * custom view with a title, a member count and an underline whose color follows selection. On a
 * network error the loading layout shows a reload button that restores the loading state and
 * repeats the request.
 */
package com.caltelio.view.front_line_support.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.PPagerAdapter;
import com.caltelio.bean.PoolBean;
import com.caltelio.model.PoolModle;
import com.caltelio.presenter.PoolPresenter;
import com.caltelio.utils.LoadDataLayout;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.SerchActivity;
import com.caltelio.view.fragment.PoolFragment;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PoolActivity extends BaseActivity implements PoolModle {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.serch)
    LinearLayout serch;
    /**
     * Filled in initViewPager, one fragment per category, in category order.
     */
    private ArrayList<PoolFragment> mFragments = new ArrayList<>();
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    private PoolPresenter mPoolPresenterl;
    /**
     * Categories from the successful response. initViewPager and setTab index into it, so it must
     * be set before either runs.
     */
    private List<PoolBean.ReValueBean.ExpertInfosBean> titleInfos;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_pool;
    }

    @Override
    public void initView() {
        tv_moddle.setText("专家资源库");
        // Created here, so requestData and the reload callback in onError depend on initView
        // having run first.
        mPoolPresenterl = new PoolPresenter(this, this);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
    }

    @Override
    public void requestData() {
        mPoolPresenterl.requestPool("", "");
    }

    private void initViewPager() {
        for (int i = 0; i < titleInfos.size(); i++) {
            // Every fragment gets the full category list together with its own index i.
            PoolFragment instance = PoolFragment.getInstance(i, (Serializable) titleInfos);
            mFragments.add(instance);
        }
        PPagerAdapter mPagerAdapter = new PPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        // Keeps every page alive. With 4 categories the limit is 3, so all pages besides the
        // visible one stay loaded. With one category the value is 0, which the ViewPager raises to
        // its minimum of 1.
        vp.setOffscreenPageLimit(titleInfos.size() - 1);
        vp.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so setTabs has to come after it
        // to find the tabs it decorates.
        tabLayout.setupWithViewPager(vp);

        setTabs(titleInfos.size());
        //监听TabLayout的改变
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Colors the selected tab's title, count and underline blue and moves the pager to
            // that page. The custom view is taken as present because setTabs gave every tab one.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.tele_blue));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_number)).setTextColor(getResources().getColor(R.color.tele_blue));
                tab.getCustomView().findViewById(R.id.viewLine).setBackgroundColor(getResources().getColor(R.color.tele_blue));
                vp.setCurrentItem(tab.getPosition());
            }

            // Returns the tab's title, count and underline to the grey text color.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setSelected(false);
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setTextColor(getResources().getColor(R.color.time_text));
                ((TextView) tab.getCustomView().findViewById(R.id.tv_number)).setTextColor(getResources().getColor(R.color.time_text));
                tab.getCustomView().findViewById(R.id.viewLine).setBackgroundColor(getResources().getColor(R.color.time_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @OnClick({R.id.serch, R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serch:
                startActivity(new Intent(this, SerchActivity.class));
                break;
            case R.id.iv_left:
                finish();
                break;
        }
    }
    /**
     * For each of the first tabs positions, installs item_title as the tab's custom view unless
     * one is already there, then fills it through setTab.
     */
    public void setTabs(int tabs) {
        for (int i = 0; i < tabs; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();
                View inflate = LayoutInflater.from(this).inflate(R.layout.item_title, null);
                if (customView == null) {
                    tabAt.setCustomView(inflate);
                    setTab(i, inflate);
                } else {
                    setTab(i, customView);
                }
            }
        }
    }
    /**
     * Fills a tab's view from category i, with expertName as the title and memberCount as the
     * number. Only tab 0 starts in the selected blue, matching the pager's starting page 0.
     */
    private void setTab(int i, View inflate) {
        View iv = inflate.findViewById(R.id.viewLine);
        TextView tvTextView = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvNumbers = (TextView) inflate.findViewById(R.id.tv_number);
        tvTextView.setText(titleInfos.get(i).expertName);
        tvNumbers.setText(titleInfos.get(i).memberCount+"");
        if (i == 0) {
            iv.setBackgroundColor(getResources().getColor(R.color.tele_blue));
            tvTextView.setTextColor(getResources().getColor(R.color.tele_blue));
            tvNumbers.setTextColor(getResources().getColor(R.color.tele_blue));
        } else {
            iv.setBackgroundColor(getResources().getColor(R.color.time_text));
            tvTextView.setTextColor(getResources().getColor(R.color.time_text));
            tvNumbers.setTextColor(getResources().getColor(R.color.time_text));
        }
    }

    @Override
    public void onSuccess(PoolBean mPoolBean) {
        // Only re_code "0" with at least one category builds the pager. A non-"0" code or an empty
        // list shows the empty state with the reload button hidden.
        if ("0".equals(mPoolBean.re_code)) {
            if (mPoolBean.re_value.expertInfos.size() > 0) {
                titleInfos = mPoolBean.re_value.expertInfos;
                initViewPager();
                loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
            } else {
                loadDataLayout.setStatus(LoadDataLayout.EMPTY);
                loadDataLayout.setReloadBtnVisible(false);
            }
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
    }

    @Override
    public void onError(String mMassage) {
        loadDataLayout.setStatus(LoadDataLayout.NO_NETWORK);
        loadDataLayout.setReloadBtnBackgroundResource(R.drawable.bg_error);
        // A new reload listener is set on each error; tapping reload goes through requestData
        // again with the same presenter.
        loadDataLayout.setOnReloadListener(new LoadDataLayout.OnReloadListener() {
            @Override
            public void onReload(View v,int status) {
                // Shows loading again before repeating the request, so the next onSuccess or
                // onError replaces this state.
                loadDataLayout.setStatus(LoadDataLayout.LOADING);
                requestData();
            }
        });
    }
}
