/*
 * Hosts two MyExamineFragment pages under tabs, plus a right-side filter drawer with project,
 * customer and sponsor fields. The drawer is locked against gestures, so only the screen button
 * opens or closes it. Confirming copies the trimmed texts into a RightDrawableBean, saves them to
 * shared preferences under PROJECT_NAME, CUST_NAME and SPONSOR_NAME, and broadcasts the bean under
 * both MY_SP and MY_SP_LCB. Cancelling clears the fields, bean and preferences without any
 * broadcast. Those preference keys are emptied again when the activity is destroyed, so a saved
 * filter does not outlast the screen.
 */
package com.caltelio.view.front_line_support.activity;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.MyExaminePagerAdapter;
import com.caltelio.bean.RightDrawableBean;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.fragment.MyExamineFragment;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;

public class MyexamineAndapproveActivity extends BaseActivity {

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.ed_projectName)
    TextView ed_projectName;
    @BindView(R.id.ed_custName)
    TextView ed_custName;
    @BindView(R.id.ed_sponsorName)
    TextView ed_sponsorName;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;
    /**
     * Holds the two pages created with indices 0 and 1, in tab order.
     */
    private ArrayList<MyExamineFragment> mFragments = new ArrayList();
    /**
     * One bean is reused for the whole screen; each confirm overwrites its fields and broadcasts
     * the same object again.
     */
    private RightDrawableBean rightDrawableBean;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_examin_and_approve;
    }

    @Override
    public void initView() {
        rightDrawableBean = new RightDrawableBean();
        //抽屉禁止手势滑动
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvModdle.setText("我审批的");
        initViewPager();
        initDrawerListener();
    }

    private void initDrawerListener() {
        //注册监听
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            /**
             * 当抽屉滑动状态改变的时候被调用
             * 状态值是STATE_IDLE（闲置--0）, STATE_DRAGGING（拖拽的--1）, STATE_SETTLING（固定--2）中之一。
             * 抽屉打开的时候，点击抽屉，drawer的状态就会变成STATE_DRAGGING，然后变成STATE_IDLE
             */
            @Override
            public void onDrawerStateChanged(int newState) {
                Log.e("sample_user", "statechange");
            }

            /**
             * 当抽屉被滑动的时候调用此方法
             * param1 :表示 滑动的drawView的view
             * param2 :监听器里，手指在view上移动的百分比(0-1)
             */
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.e("sample_user", "slide");
            }

            /**
             * 当一个抽屉被完全打开的时候被调用
             */
            @Override
            public void onDrawerOpened(View drawerView) {
            }

            /**
             * 当一个抽屉完全关闭的时候调用此方法
             */
            @Override
            public void onDrawerClosed(View drawerView) {
                //隐藏软件盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden through a filter field's window token, so any input still
                // open in the drawer is dismissed when it closes.
                imm.hideSoftInputFromWindow(ed_projectName.getWindowToken(), 0);
            }
        });
    }

    @Override
    public void requestData() {

    }

    private void initViewPager() {

        // Exactly two pages; the loop index becomes the argument of getInstance, so page 0 and
        // page 1 differ only by it.
        for (int i = 0; i < 2; i++) {
            MyExamineFragment instance = MyExamineFragment.getInstance(i);
            mFragments.add(instance);
        }
        MyExaminePagerAdapter mPagerAdapter = new MyExaminePagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        // Tabs are linked after the adapter is set, so they are created from the adapter's pages.
        mTablayout.setupWithViewPager(vp);
        // With two pages, a limit of 1 keeps the other page alive while one is shown, so switching
        // tabs does not recreate it.
        vp.setOffscreenPageLimit(1);//缓存页数
        vp.setCurrentItem(0);//默认首页
    }


    @OnClick({R.id.iv_left, R.id.ll_screen, R.id.tv_cancel, R.id.tv_succes})
    public void onViewClicked(View view) {
        //隐藏软件盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Every click hides the keyboard first, whichever button was tapped.
        imm.hideSoftInputFromWindow(ed_projectName.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_screen:
                //按钮，点击抽屉
                showDrawerLayout();
                break;
            case R.id.tv_cancel:
                // Cancel leaves the drawer open and sends no broadcast, so the lists keep the last
                // confirmed filter until the next confirm.
                setClearData();
                break;
            case R.id.tv_succes:
                setRequestData();
                break;
        }
    }
    private void setClearData() {
        ed_projectName.setText("");
        ed_custName.setText("");
        ed_sponsorName.setText("");

        rightDrawableBean.projectName = "";
        rightDrawableBean.custName = "";
        rightDrawableBean.sponsorName = "";

        PreferencesUtils.putSharePre(this,"PROJECT_NAME", "");
        PreferencesUtils.putSharePre(this,"CUST_NAME", "");
        PreferencesUtils.putSharePre(this,"SPONSOR_NAME", "");
    }

    private void setRequestData() {
        rightDrawableBean.projectName = ed_projectName.getText().toString().trim();
        rightDrawableBean.custName = ed_custName.getText().toString().trim();
        rightDrawableBean.sponsorName = ed_sponsorName.getText().toString().trim();
        // Preferences hold the same trimmed values that go out in the broadcasts.
        PreferencesUtils.putSharePre(this,"PROJECT_NAME", rightDrawableBean.projectName);
        PreferencesUtils.putSharePre(this,"CUST_NAME", rightDrawableBean.custName);
        PreferencesUtils.putSharePre(this,"SPONSOR_NAME",  rightDrawableBean.sponsorName);

        Intent intent = new Intent();
        intent.putExtra("requestBean",  rightDrawableBean);
        intent.setAction(BroadcasUtils.MY_SP);
        sendBroadcast(intent);
        // The same bean is sent a second time under MY_SP_LCB, so receivers of either action get
        // the filter.
        Intent intent11 = new Intent();
        intent11.putExtra("requestBean",  rightDrawableBean);
        intent11.setAction(BroadcasUtils.MY_SP_LCB);
        sendBroadcast(intent11);
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    private void showDrawerLayout() {
        // Toggles the right drawer, because the locked mode stops swipe gestures from closing it.
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Empties the filter keys on destroy, so a later visit to this screen starts with no saved
        // filter.
        PreferencesUtils.putSharePre(this,"PROJECT_NAME", "");
        PreferencesUtils.putSharePre(this,"CUST_NAME", "");
        PreferencesUtils.putSharePre(this,"SPONSOR_NAME", "");
    }
}
