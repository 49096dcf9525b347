/*
 * Shows the prepaid top-up list with four tabs and a right-hand filter drawer. initView sets the
 * title and the initiate button, locks the drawer against swiping and creates the filter bean;
 * requestData then builds one PrepaymentRechargeFragment per tab title, binds them to the
 * ViewPager and TabLayout and styles each tab. The drawer opens only through ll_screen. Its
 * confirm button copies project name, sponsor name and start date into the shared PrepayRightBean
 * and pushes it to all four fragments, while cancel resets the fields and the bean. The initiate
 * button opens LauchPrepaymentActivity.
 */
package com.caltelio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.PrepaymentRechargePagerAdapter;
import com.caltelio.bean.PrepayRightBean;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.GsonUtil;
import com.caltelio.view.fragment.PrepaymentRechargeFragment;
import com.evriren.frame.zswlinternal.R;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 预付费充值
 */
public class PrepaymentRechargeActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;//发起
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.tv_cancel)
            TextView tv_cancel;//取消
    @BindView(R.id.tv_succes)
            TextView tv_succes;//确定
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ed_project_name)
    EditText ed_project_name;
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * Pages in tab order; setRequestData reaches into indexes 0 to 3, so this list must hold
     * exactly as many fragments as tabTitle has titles.
     */
    private ArrayList<PrepaymentRechargeFragment> mFragments = new ArrayList<>();
    private PrepaymentRechargePagerAdapter mPagerAdapter;
    /**
     * One filter object reused by every confirm and cancel, so its fields keep the last applied
     * values between filter runs.
     */
    private PrepayRightBean prepayRightBean;
    /**
     * Tab captions; their count drives how many fragments are created and the offscreen page
     * limit.
     */
    private String[] tabTitle = {"全部", "在途单", "待办", "已办"};
    /**
     * Badge TextView of the third tab, set in setTab; setRightNumber writes to it, so that method
     * may only run after setTabs has filled it.
     */
    private TextView lastText;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_prepayment_recharge;
    }

    @Override
    public void initView() {
        tvMiddle.setText("预付费充值");//标题名称
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("发起");
        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open, while the
        // openDrawer and closeDrawer calls in showDrawerLayout still work.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        prepayRightBean = new PrepayRightBean();
        initDrawerListener();//侧拉右边的监听
    }

    @Override
    public void requestData() {
        initViewpager();
    }

    private void initViewpager() {
        for (int i = 0; i < tabTitle.length; i++) {
            PrepaymentRechargeFragment instance = PrepaymentRechargeFragment.getInstance(i);
            mFragments.add(instance);
        }
        mPagerAdapter = new PrepaymentRechargePagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        // With four titles the limit is 3, so no page is destroyed while the user moves between
        // tabs.
        vp.setOffscreenPageLimit(tabTitle.length-1);//fragment的优化缓存
        vp.setCurrentItem(0);

        // setupWithViewPager creates the tabs from the adapter, so setTabs has to run after it or
        // getTabAt would find no tabs to style.
        tabLayout.setupWithViewPager(vp);
        //给Tabs设置样式
        setTabs();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tv_title lives in the custom view attached by setTabs; the selected tab's title
                // is recoloured and the pager follows the tab.
                TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.text_3296fa));
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                ((TextView) tab.getCustomView().findViewById(R.id.tv_title)).setSelected(false);
                TextView tv_title = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                tv_title.setTextColor(getResources().getColor(R.color.tab_text_no));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 给Tabs设置应该显示的样式
     */
    private void setTabs() {
        // For each tab a p_tab_title view is inflated, but it is attached only when the tab has no
        // custom view yet; otherwise the existing view is restyled.
        for (int i = 0; i < tabTitle.length; i++) {
            //获得每一个tab
            TabLayout.Tab tab = tabLayout.getTabAt(i);
            if (tab != null) {
                //给每一个tab设置view
                View customView = tab.getCustomView();
                View inflate = LayoutInflater.from(this)
                        .inflate(R.layout.p_tab_title, null);
                if (customView == null) {
                    tab.setCustomView(inflate);
                    setTab(i, inflate);
                } else {
                    setTab(i, customView);
                }
            }
        }
    }

    /**
     * 给每一个tab上面设置数据
     *
     * @param position tab的位置
     * @param view     tab获得的view
     */
    private void setTab(int position, View view) {
        TextView tv_right_number = (TextView) view.findViewById(R.id.tv_right_number);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        tv_title.setText(tabTitle[position]);
        // Tab 0 starts selected because the pager is set to item 0, so its title gets the
        // highlight colour up front.
        if (position == 0) {
            tv_title.setTextColor(getResources().getColor(R.color.tele_blue));
        }
        // Only the third tab, the to-do list, carries a count badge, so its badge view is kept for
        // setRightNumber.
        if (position == 2) {
            lastText = tv_right_number;
        }
    }

    /**
     * Sets the badge: 0 hides it, 150 shows "99+", 7 shows "7"; any other value up to 99, a
     * negative one included, is printed as is.
     */
    public void setRightNumber(int count) {
        if (count == 0) {
            lastText.setVisibility(View.GONE);
        } else {
            lastText.setVisibility(View.VISIBLE);
            if (count > 99) {
                lastText.setText("99+");
            } else {
                lastText.setText(count + "");
            }
        }
    }

    @OnClick({R.id.iv_left,R.id.ll_screen,R.id.rl_start_time,R.id.tv_cancel,R.id.tv_succes,R.id.tv_right})
    public void onViewClicked(View view) {
        // Every click first hides the soft keyboard that the drawer's text fields may have opened.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edName.getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_screen:
                showDrawerLayout();
                break;
            case R.id.rl_start_time:
                showTimeDialog();
                break;
            case R.id.tv_cancel:
                setClearData();
                break;
            case R.id.tv_succes:
                setRequestData();//筛选数据
                break;
            case R.id.tv_right:
                Intent intent = new Intent(this, LauchPrepaymentActivity.class);
                startActivity(intent);
                break;
        }
    }

    private void showTimeDialog() {
        // 时间选择器
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so these calls set the earliest and latest selectable
        // days in February and March of the given years.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        // The picker opens on today's date; the chosen date is formatted by CommenUtils.getTime
        // and written into tv_start_time, where setRequestData later reads it.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = CommenUtils.getTime(date);
                tv_start_time.setText(time);
            }
        })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
        pvTime.show();
    }

    /**
     * Resets the drawer fields and mirrors them into the bean: both names become empty and, since
     * the date label now reads the placeholder, createTime becomes empty too. The fragments are
     * not queried again here.
     */
    private void setClearData() { //设置数据 "发起人" 发起时间  ---取消
        tv_start_time.setText("请选择"); //发起时间
        ed_project_name.setText("");
        edName.setText("");
        prepayRightBean.projectName = ed_project_name.getText().toString().trim();
        prepayRightBean.sponsorName = edName.getText().toString().trim();
        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
            prepayRightBean.createTime = "";
        } else {
            prepayRightBean.createTime = tv_start_time.getText().toString().trim();
        }
        GsonUtil.toJson(prepayRightBean);
    }

    private void setRequestData() { //设置数据 "发起人" 发起时间 ---确定 传递数据
        prepayRightBean.projectName = ed_project_name.getText().toString().trim();
        prepayRightBean.sponsorName = edName.getText().toString().trim();
        // The placeholder text means no date was picked; then createTime keeps whatever the bean
        // last held, for example an empty string after a cancel.
        if (!"请选择".equals(tv_start_time.getText().toString().trim())) {
            prepayRightBean.createTime = tv_start_time.getText().toString().trim();
        }
        GsonUtil.toJson(prepayRightBean);
        // All four pages receive the same bean instance, then the drawer closes.
        mFragments.get(0).ScreenRightRequest(prepayRightBean);
        mFragments.get(1).ScreenRightRequest(prepayRightBean);
        mFragments.get(2).ScreenRightRequest(prepayRightBean);
        mFragments.get(3).ScreenRightRequest(prepayRightBean);
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * 侧滑菜单 点击事件
     */
    private void showDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 初始化右边侧边栏监听
     */
    private void initDrawerListener() {
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.e("PrepayDrawer", "slide");
            }

            @Override
            public void onDrawerOpened(View drawerView) {

            }

            @Override
            public void onDrawerClosed(View drawerView) {
                // Hides the keyboard whenever the drawer closes, so one opened by the drawer's
                // fields does not stay over the list.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_project_name.getWindowToken(), 0);
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.e("PrepayDrawer", "statechange");
            }
        });
    }
}
