/*
 * Shows a two-page tabbed screen for approving CMP accounts. initView sets the title and then
 * builds the pager. Two C_Fragment pages go into mFragments, a C_ExaminePagerAdapter wraps that
 * list, and the TabLayout is linked to the ViewPager so each tab switches pages. requestData does
 * nothing here, so this activity starts no loading of its own.
 */
package com.caltelio.view.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.C_ExaminePagerAdapter;
import com.caltelio.view.fragment.C_Fragment;
import com.evriren.frame.zswlinternal.R;

import java.util.ArrayList;

/**
 * CMP账号审批
 */
public class CmpApprovalActivity extends BaseActivity {
    /**
     * Pages in tab order. initViewPager only appends to this list, so a second call would add two
     * more pages.
     */
    private ArrayList<C_Fragment> mFragments = new ArrayList<C_Fragment>();
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;

    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.iv_left)
    ImageView iv_left;


    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_prepayment_approval;
    }

    @Override
    public void initView() {
        tvMiddle.setText("CMP账号审批");
        initViewPager();
    }


    @Override
    public void requestData() {

    }
    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    private void initViewPager() {
        // Two pages, with indexes 0 and 1, each built by C_Fragment.getInstance.
        for (int i = 0; i < 2; i++) {
            C_Fragment mPrepaymentFragment = C_Fragment.getInstance(i);
            mFragments.add(mPrepaymentFragment);
        }
        C_ExaminePagerAdapter mPagerAdapter = new C_ExaminePagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        // Linking after setAdapter lets the tabs be built from the adapter's pages.
        mTablayout.setupWithViewPager(vp);
        // With only two pages, a limit of one also keeps the page that is off screen alive, so
        // switching tabs does not recreate it.
        vp.setOffscreenPageLimit(1);
        vp.setCurrentItem(0);
    }
}
