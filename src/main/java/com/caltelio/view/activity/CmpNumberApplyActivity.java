/*
 * Lists CMP account applications under four channel tabs, each a CMP_Fragment page in a ViewPager
 * with a MagicIndicator tab strip, and offers a right-side drawer of filters. The drawer's fields
 * are copied into one shared CmpRightBean. The confirm button pushes that bean to all four
 * fragments and then closes the drawer. The reset button clears both the fields and the bean
 * without pushing anything. initView builds the fragments and sets the pager adapter before
 * initViewpager binds the tab strip to the pager, and the tab at index 2 carries a count badge
 * that setRightNumber updates.
 */
package com.caltelio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.adapter.CmpPagerAdapter;
import com.caltelio.bean.CmpRightBean;
import com.caltelio.utils.CommenUtils;
import com.evriren.util.DensityUtil;
import com.caltelio.utils.GsonUtil;
import com.caltelio.view.fragment.CMP_Fragment;
import com.evriren.frame.zswlinternal.R;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class CmpNumberApplyActivity extends BaseActivity {
    /**
     * Tab titles. Their count of four sets how many fragments initFragment builds and the
     * offscreen limit, and setRequestData addresses fragments 0 to 3 directly, so that code relies
     * on exactly four entries here.
     */
    private static final String[] CHANNELS = new String[]{"全部", "在途", "待办", "已办"};
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    /**
     * Arrays.asList gives a fixed-size list backed by CHANNELS, so entries cannot be added or
     * removed at runtime.
     */
    private List<String> mDataList = Arrays.asList(CHANNELS);
    /**
     * Fragments in tab order: the entry at index i was created by getInstance(i) and receives the
     * filter bean in setRequestData.
     */
    private ArrayList<CMP_Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ed_project_name)
    EditText ed_project_name;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.ed_qy_name)
    EditText ed_qy_name;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;
    /**
     * Filter values shared by all four fragments: created in initView, filled by setRequestData
     * and emptied by setClearData.
     */
    private CmpRightBean cmpRightBean;
    /**
     * Badge view of the tab at index 2, captured when the navigator builds that title, and the
     * only view setRightNumber writes to.
     */
    private TextView lastText;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_cmp_number_apply;
    }

    @Override
    public void initView() {
        // Locked closed, the drawer cannot be swiped open by the user, but showDrawerLayout can
        // still open and close it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        tv_moddle.setText("CMP账号申请");
        tv_right.setText("发起");
        tv_right.setVisibility(View.VISIBLE);
        // The fragments and the pager adapter must exist before initViewpager binds the indicator
        // to the pager.
        initFragment();
        initViewpager();
        // The bean starts with no filters set and is read only when a filter button runs, so
        // creating it last is enough.
        cmpRightBean = new CmpRightBean();
    }

    private void initFragment() {
        // One fragment per channel, each given its channel index through getInstance.
        for (int i = 0; i < mDataList.size(); i++) {
            mFragments.add(CMP_Fragment.getInstance(i));
        }

        CmpPagerAdapter pagerAdapter = new CmpPagerAdapter(getSupportFragmentManager(), mFragments, mDataList);
        mViewPager.setAdapter(pagerAdapter);
        // The limit comes from the channel count: four channels give 3, so every page other than
        // the current one stays loaded while swiping.
        mViewPager.setOffscreenPageLimit(mDataList.size() - 1);//预加载3个页面
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_left, R.id.rl_start_time, R.id.rl_end_time, R.id.tv_cancel, R.id.tv_succes, R.id.ll_screen, R.id.tv_right})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Runs before any click is handled, so the keyboard closes whichever drawer field had
        // focus, because all fields share this window's token.
        imm.hideSoftInputFromWindow(ed_qy_name.getWindowToken(), 0); //强制隐藏键盘
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_screen:
                showDrawerLayout();
                break;
            // Type 1 writes the picked date to the start field, and any other value writes it to
            // the end field.
            case R.id.rl_start_time:
                showTimeDialog(1);
                break;
            case R.id.rl_end_time:
                showTimeDialog(2);
                break;
            case R.id.tv_cancel:

                // Resetting clears the fields and the bean but neither reloads the fragments nor
                // closes the drawer, so the lists change only on the next confirm.
                setClearData();
                break;
            case R.id.tv_succes:
                setRequestData();
                break;
            case R.id.tv_right:
                // The title-bar action opens CmpLaunchActivity on top of this screen.
                Intent intent=new Intent(CmpNumberApplyActivity.this,CmpLaunchActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Copies the three text filters into the shared bean and takes each date only if it no longer
     * shows the 请选择 placeholder. It then hands the same bean to every fragment and closes the
     * drawer. A date still at the placeholder leaves the bean's old value, which after
     * setClearData is an empty string.
     */
    private void setRequestData() {
        cmpRightBean.lcbx = ed_project_name.getText().toString().trim();
        cmpRightBean.projectName = edName.getText().toString().trim();
        cmpRightBean.sponsorName = ed_qy_name.getText().toString().trim();

        if (!"请选择".equals(tv_start_time.getText().toString().trim())) {
            cmpRightBean.createTime = tv_start_time.getText().toString().trim();

        }
        if (!"请选择".equals(tv_end_time.getText().toString().trim())) {
            cmpRightBean.endTime = tv_end_time.getText().toString().trim();
        }

        GsonUtil.toJson(cmpRightBean);
        // Indexes 0 to 3 match the four channels, and each fragment receives the same bean
        // instance rather than a copy.
        mFragments.get(0).ScreenRightRequest(cmpRightBean);
        mFragments.get(1).ScreenRightRequest(cmpRightBean);
        mFragments.get(2).ScreenRightRequest(cmpRightBean);
        mFragments.get(3).ScreenRightRequest(cmpRightBean);
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Puts every drawer field back to empty or the placeholder, then rebuilds the bean from those
     * fields. Each text filter therefore becomes an empty string, and both date checks see the
     * placeholder and store empty strings.
     */
    private void setClearData() {
        tv_start_time.setText("请选择");
        tv_end_time.setText("请选择");
        ed_project_name.setText("");
        edName.setText("");
        ed_qy_name.setText("");
        cmpRightBean.lcbx = ed_project_name.getText().toString().trim();
        cmpRightBean.projectName = edName.getText().toString().trim();
        cmpRightBean.sponsorName = ed_qy_name.getText().toString().trim();

        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
            cmpRightBean.createTime = "";

        } else cmpRightBean.createTime = tv_start_time.getText().toString().trim();
        if ("请选择".equals(tv_end_time.getText().toString().trim())) {
            cmpRightBean.endTime = "";

        } else cmpRightBean.endTime = tv_end_time.getText().toString().trim();
        GsonUtil.toJson(cmpRightBean);
    }


    /**
     * Builds the tab strip. It has one custom title per channel and a line indicator under the
     * selected tab. A binding makes pager swipes move the indicator, and title clicks move the
     * pager.
     */
    private void initViewpager() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode makes the titles share the strip's width equally instead of scrolling
        // sideways.
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Counting from mDataList keeps the number of titles equal to the number of pager
                // pages.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
                View customLayout = LayoutInflater.from(context).
                        inflate(R.layout.cmp_tab_title, null);
                final TextView tv_title = customLayout.findViewById(R.id.tv_title);
                final TextView tv_right_number = customLayout.findViewById(R.id.tv_right_number);
                // Only the title at index 2 shows a badge, and its view is kept in lastText. If
                // titles are built again, lastText points at the newest index-2 badge.
                if (index == 2) {
                    tv_right_number.setVisibility(View.VISIBLE);
                    lastText = tv_right_number;
                } else {
                    tv_right_number.setVisibility(View.GONE);
                }
                tv_title.setText(mDataList.get(index));

                commonPagerTitleView.setContentView(customLayout);
                // Selection only swaps the title text colour. The leave and enter callbacks are
                // empty, so there is no colour blend during a swipe.
                commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

                    @Override
                    public void onSelected(int index, int totalCount) {
                        tv_title.setTextColor(Color.parseColor("#3296fa"));
                    }

                    @Override
                    public void onDeselected(int index, int totalCount) {
                        tv_title.setTextColor(Color.parseColor("#a3a5a8"));
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                    }

                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                    }
                });
                commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter of getTitleView, so each title moves the
                        // pager to its own page.
                        mViewPager.setCurrentItem(index);
                    }
                });

                return commonPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3296fa"));
                indicator.setLineHeight(4);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and page-change events to the indicator, keeping the
        // highlighted tab in step with swipes.
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }

    /**
     * Toggles the end-side filter drawer: opens it if closed, closes it if open.
     */
    private void showDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {
            mDrawerLayout.openDrawer(Gravity.END);
        } else mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Shows a date picker preselected on today and limited to the span from startDate to endDate.
     * The flag array enables the first three of its six columns. The picked date is formatted by
     * CommenUtils.getTime and written to the start or end field depending on type.
     */
    private void showTimeDialog(final int type) {
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so each month argument here is one less than the month
        // it names.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);

        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = CommenUtils.getTime(date);
                if (1 == type) {
                    tv_start_time.setText(time);
                } else {
                    tv_end_time.setText(time);
                }
            }
        }).setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false,
                        false}).isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();
        pickerView.show();
    }

    /**
     * Updates the index-2 badge. 0 hides it, anything above 99 shows 99+ in a badge 16 by 12 dp,
     * and any other value shows the number itself. For example, 150 shows 99+ and 7 shows 7, and a
     * negative number also takes the last branch and is shown as is. Call it only after
     * getTitleView has built the index-2 title, since lastText is set there.
     */
    public void setRightNumber(int number) {
        if (number == 0) {
            lastText.setVisibility(View.GONE);
        } else if (number > 99) {
            lastText.setVisibility(View.VISIBLE);
            lastText.setText("99+");
            lastText.setBackground(getResources().getDrawable(R.drawable.simple_count_badge_bg));
            ViewGroup.LayoutParams laParaContent = lastText.getLayoutParams();
            // dip2px turns the 16 by 12 dp size into pixels for this screen's density.
            laParaContent.width = DensityUtil.dip2px(this, 16);
            laParaContent.height = DensityUtil.dip2px(this, 12);
            lastText.setLayoutParams(laParaContent);
        } else {
            lastText.setVisibility(View.VISIBLE);
            lastText.setBackground(getResources().getDrawable(R.drawable.simple_count_badge_bg));
            ViewGroup.LayoutParams laParaContent = lastText.getLayoutParams();
            // The normal-count badge takes its size from dimension resources instead of dip2px,
            // and getDimension already returns pixels.
            laParaContent.width = (int) getResources().getDimension(R.dimen.m16dp);
            laParaContent.height = (int) getResources().getDimension(R.dimen.m12dp);
            lastText.setLayoutParams(laParaContent);
            lastText.setText("" + number);
        }
    }

}
