/*
 * Shows two tabs of approval lists in a ViewPager, plus a right-side filter drawer with project,
 * customer and sponsor fields. Confirming copies the trimmed fields into one shared bean, stores
 * them in preferences under three keys, broadcasts the bean on two actions and closes the drawer.
 * Cancel blanks the fields, the bean and the stored keys. Leaving the screen blanks the stored
 * keys again, so filters don't outlive it.
 */
package com.caltelio.view.activity;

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
import com.caltelio.view.fragment.MyExamineFragment;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;

public class MyexamineAndapproveActivity extends BaseActivity {

    @BindView(R.id.tv_moddle)
    TextView tvModdle;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    /**
     * Filled once by initViewPager with one fragment per tab; the pager adapter is built from this
     * list.
     */
    private ArrayList<MyExamineFragment> mFragments=new ArrayList<>();
    /**
     * Created in initView and reused, so every confirm or cancel overwrites the same instance
     * before it is broadcast.
     */
    private RightDrawableBean rightDrawableBean;
    @BindView(R.id.ed_projectName)
    TextView ed_projectName;
    @BindView(R.id.ed_custName)
    TextView ed_custName;
    @BindView(R.id.ed_sponsorName)
    TextView ed_sponsorName;

    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.rl_right)
    RelativeLayout rl_right;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;

    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;
    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_my_examin_and_approve;
    }

    @Override
    public void initView() {
        rightDrawableBean = new RightDrawableBean();
        // Locking closed stops the drawer from being swiped open, but openDrawer in
        // showDrawerLayout still opens it from the filter button.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tvModdle.setText("我审批的");
        initViewPager();
        initDrawerListener();
    }
    private void initDrawerListener() {
        mDrawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {

            }
            @Override
            public void onDrawerClosed(View drawerView) {
                // The drawer's fields may still hold focus when it closes, so the keyboard is
                // hidden using the window token of one field in that window.
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(ed_projectName.getWindowToken(), 0); //强制隐藏键盘

            }
            @Override
            public void onDrawerStateChanged(int newState) {
                Log.e("devlog","statechange");
            }
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.e("devlog","slide");
            }
        });
    }
    @Override
    public void requestData() {

    }

    private void initViewPager(){
        // Builds exactly two pages, passing index 0 and 1 to getInstance; the tab count comes from
        // this loop.
        for (int i = 0; i < 2; i++) {
            MyExamineFragment instance = MyExamineFragment.getInstance(i);
            mFragments.add(instance);
        }
        MyExaminePagerAdapter mPagerAdapter=new MyExaminePagerAdapter(getSupportFragmentManager(),mFragments);
        vp.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(vp);
        // With only two pages, a limit of one keeps both fragments alive while the user switches
        // tabs.
        vp.setOffscreenPageLimit(1);
        vp.setCurrentItem(0);
    }

    @OnClick({R.id.iv_left, R.id.ll_screen, R.id.tv_succes,R.id.tv_cancel})
    public void onViewClicked(View view) {
        // Runs before the switch, so the keyboard is hidden for every handled click, back
        // included.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_projectName.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_screen:
                showDrawerLayout();
                break;
            case R.id.tv_succes:
                setRequestData();
                break;
            case R.id.tv_cancel:
                setClearData();
                break;
        }
    }
    private void setClearData() {
        // Clears the visible fields, the bean and the stored keys together, so none of the three
        // keeps an old filter; nothing is broadcast here.
        ed_projectName.setText("");
        ed_custName.setText("");
        ed_sponsorName.setText("");
        rightDrawableBean.projectName="";
        rightDrawableBean.custName="";
        rightDrawableBean.sponsorName="";
        PreferencesUtils.putSharePre(this, "PROJECT_NAME", "");
        PreferencesUtils.putSharePre(this, "CUST_NAME", "");
        PreferencesUtils.putSharePre(this, "SPONSOR_NAME", "");
    }
    private void setRequestData() {
        // Trimming means an entry such as "  abc " is stored and sent as "abc", and a field of
        // only spaces becomes an empty string.
        rightDrawableBean.projectName=ed_projectName.getText().toString().trim();
        rightDrawableBean.custName=ed_custName.getText().toString().trim();
        rightDrawableBean.sponsorName=ed_sponsorName.getText().toString().trim();
        PreferencesUtils.putSharePre(this, "PROJECT_NAME", rightDrawableBean.projectName);
        PreferencesUtils.putSharePre(this, "CUST_NAME", rightDrawableBean.custName);
        PreferencesUtils.putSharePre(this, "SPONSOR_NAME", rightDrawableBean.sponsorName);
        // The same bean is sent twice, once per action, so a receiver registered for either action
        // gets the filter.
        Intent intent = new Intent();
        intent.putExtra("requestBean", rightDrawableBean);
        intent.setAction(BroadcasUtils.MY_SP);
        sendBroadcast(intent);

        Intent lcbIntent = new Intent();
        lcbIntent.putExtra("requestBean", rightDrawableBean);
        lcbIntent.setAction(BroadcasUtils.MY_SP_LCB);
        sendBroadcast(lcbIntent);
        // Gravity.END matches the side used by showDrawerLayout, so this closes the drawer that
        // was opened.
        mDrawerLayout.closeDrawer(Gravity.END);
    }


    private void showDrawerLayout() {

        // Toggles: one button both opens the drawer and closes it.
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Blanks the three keys when the screen is destroyed, so values saved by a confirm are
        // kept only while this screen exists.
        PreferencesUtils.putSharePre(this, "PROJECT_NAME","");
        PreferencesUtils.putSharePre(this, "CUST_NAME", "");
        PreferencesUtils.putSharePre(this, "SPONSOR_NAME","");
    }
}
