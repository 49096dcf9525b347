/*
 * Shows the expert resource pool as tabs, one for each expert category the server returns.
 * initView creates the presenter and shows the loading state, and requestData relies on that
 * presenter. When a response has code "0" and at least one category, the list is kept in
 * titleInfos. initViewPager then builds one fragment per entry, links the pager to the tab strip,
 * and installs custom tab views whose colours follow the selection. A failure shows a no-network
 * state whose reload button repeats the request.
 */
package com.caltelio.view.activity;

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
import com.caltelio.view.fragment.PoolFragment;
import com.evriren.frame.zswlinternal.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 专家资源库的界面
 */

public class PoolActivity extends BaseActivity implements PoolModle {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.serch)
    LinearLayout serch;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.LoadDataLayout)
    LoadDataLayout loadDataLayout;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    private PoolPresenter mPoolPresenterl;
    /**
     * Null until a successful response; initViewPager and setTab both index into it, so they must
     * not run before onSuccess sets it.
     */
    private List<PoolBean.ReValueBean.ExpertInfosBean> titleInfos;
    /**
     * Only ever appended to: each run of initViewPager adds one fragment per category.
     */
    private ArrayList<PoolFragment> mFragments = new ArrayList<>();//装fragment的集合

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_pool;
    }

    @Override
    public void initView() {
        tv_moddle.setText("专家资源库");
        mPoolPresenterl = new PoolPresenter(this, this);
        loadDataLayout.setStatus(LoadDataLayout.LOADING);
    }

    @Override
    public void requestData() {
        mPoolPresenterl.requestPool("", "");
    }


    private void initViewPager() {
        for (int i = 0; i < titleInfos.size(); i++) {
            // Each fragment gets its own index and the whole category list.
            PoolFragment instance = PoolFragment.getInstance(i,(Serializable)titleInfos);
            mFragments.add(instance);
        }
        PPagerAdapter mPagerAdapter = new PPagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        // Keeps every page loaded. With 4 categories the limit is 3, so from any page all three
        // others stay alive. With 1 category the value is 0, and ViewPager raises it to its
        // minimum of 1.
        vp.setOffscreenPageLimit(titleInfos.size() - 1);
        vp.setCurrentItem(0);
        // setupWithViewPager creates tabs from the adapter, so setTabs has to come after it to
        // style those tabs.
        tabLayout.setupWithViewPager(vp);
        setTabs(titleInfos.size());
        // Swaps colours between the newly selected tab and the old one. This needs every tab to
        // have a custom view, which setTabs has just installed.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                ((TextView) (tab.getCustomView().findViewById(R.id.tv_title))).setTextColor(getResources().getColor(R.color.tele_blue));
                ((TextView) (tab.getCustomView().findViewById(R.id.tv_number))).setTextColor(getResources().getColor(R.color.tele_blue));
                (tab.getCustomView().findViewById(R.id.viewLine)).setBackgroundColor(getResources().getColor(R.color.tele_blue));
                // Tab position matches the page index because the tabs were built from this
                // pager's adapter.
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) (tab.getCustomView().findViewById(R.id.tv_title))).setSelected(false);
                ((TextView) (tab.getCustomView().findViewById(R.id.tv_title))).setTextColor(getResources().getColor(R.color.time_text));
                ((TextView) (tab.getCustomView().findViewById(R.id.tv_number))).setTextColor(getResources().getColor(R.color.time_text));
                (tab.getCustomView().findViewById(R.id.viewLine)).setBackgroundColor(getResources().getColor(R.color.time_text));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @OnClick({R.id.iv_left, R.id.serch})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.serch://去搜索界面
                startActivity(new Intent(PoolActivity.this, SerchActivity.class));
                break;
            case R.id.iv_left:
                finish();
                break;

        }
    }


    /**
     * A tab that already has a custom view keeps it and is only restyled; otherwise a freshly
     * inflated item_title layout is installed and styled.
     */
    public void setTabs(int tabs) {
        for (int i = 0; i < tabs; i++) {
            TabLayout.Tab tabAt = tabLayout.getTabAt(i);
            if (tabAt != null) {
                View customView = tabAt.getCustomView();//每一个Tab的view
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

    private void setTab(int i, View inflate) {
        View iv = inflate.findViewById(R.id.viewLine);
        TextView tvTextView = (TextView) inflate.findViewById(R.id.tv_title);
        TextView tvNumbers = (TextView) inflate.findViewById(R.id.tv_number);
        tvTextView.setText(titleInfos.get(i).expertName);
        tvNumbers.setText("" + titleInfos.get(i).memberCount);
        // Tab 0 is the page shown after setCurrentItem(0), and the selection listener is added
        // only after setTabs runs, so the first highlight is set here.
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
        // re_value and expertInfos are used without a null check. An empty list, or any code other
        // than "0", shows the empty state without a reload button.
        if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.expertInfos.size() > 0) {
            titleInfos = mPoolBean.re_value.expertInfos;
            initViewPager();
            loadDataLayout.setStatus(LoadDataLayout.SUCCESS);
        } else {
            loadDataLayout.setStatus(LoadDataLayout.EMPTY);
            loadDataLayout.setReloadBtnVisible(false);
        }
    }

    @Override
    public void onError(String mMassage) {
        // Each failure registers a reload listener that shows loading again and repeats
        // requestData with the same empty arguments.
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
}
