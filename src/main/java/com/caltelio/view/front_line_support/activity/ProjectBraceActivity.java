/*
 * Hosts three tabs of project-support lists and a right-hand filter drawer whose values are
 * collected into one shared ScreenRightRequestBean and pushed to every tab's fragment. Drawer
 * controls write into activity fields or straight into the bean, and setRequestData copies the
 * remaining view text into it before handing the same instance to the three fragments. Scene and
 * city pickers load their two-level option lists from presenters on first use and reuse them
 * afterwards. The milestone grid comes from requestRightData, and its adapter reports selection
 * changes back through OnTitleItemClick. A custom time picker sets the bean's time range, either
 * as a quick preset (7, 30 or 90 days) or as explicit start and end dates.
 */
package com.caltelio.view.front_line_support.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.caltelio.adapter.DialogTitleAdapter;
import com.caltelio.adapter.ProjectBracePagerAdapter;
import com.caltelio.bean.ChangJBean;
import com.caltelio.bean.CityDataBean;
import com.caltelio.bean.DialogScreenBean;
import com.caltelio.bean.ProvinceBean;
import com.caltelio.bean.ScreenRightRequestBean;
import com.caltelio.model.CJModle;
import com.caltelio.model.CityModle;
import com.caltelio.model.ScreenRightModle;
import com.caltelio.presenter.CJPresenter;
import com.caltelio.presenter.CityPresenter;
import com.caltelio.presenter.ScreenRightPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.DataAndTitlUtils;
import com.caltelio.utils.GsonUtil;
import com.caltelio.utils.SwitchButton;
import com.caltelio.utils.ToastUtils;
import com.caltelio.view.activity.BaseActivity;
import com.caltelio.view.activity.FqrActivity;
import com.caltelio.view.activity.LauchProjectActivity;
import com.caltelio.view.fragment.ProjectBraceFragment;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.timepicker.CustomListener;
import com.timepicker.OnTimeSelectChangeListener;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 需求：项目支撑  筛选配置
 */

public class ProjectBraceActivity extends BaseActivity implements DialogTitleAdapter.OnTitleItemClickListener {
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_right)
    TextView tvRight;
    //时间筛选
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    //场景
    @BindView(R.id.ll_cj)
    LinearLayout ll_cj;
    @BindView(R.id.tv_cj)
    TextView tv_cj;
    //归属城市
    @BindView(R.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.rl_fqr_name)
    LinearLayout rl_fqr_name;
    @BindView(R.id.tv_fqr_name)
    TextView tv_fqr_name;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.sb1)
    SwitchButton sb1;
    @BindView(R.id.ed_custName)
    EditText ed_custName;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    /**
     * Holds exactly three fragments, indexed to match the tabs; setRequestData addresses them by
     * index 0, 1 and 2.
     */
    private ArrayList<ProjectBraceFragment> mFragments = new ArrayList<>();
    /**
     * Comma-joined names of the selected milestones, rebuilt by OnTitleItemClick and emptied by
     * setClearData.
     */
    private String milestoneName = "";
    /**
     * Mirrors switch sb: "2" when checked, "1" when not; copied into the bean only when a request
     * or reset is built.
     */
    private String isRelatedToMe = "1";
    private String startDt;
    private String endDt;
    private String projectInstance = "0";//是否是实例化项目,默认是0 ,是:1,全部：0
    private ScreenRightRequestBean bean;
    private Date startDateSelected;
    private Date endDateSelected;
    private TimePickerView pvCustomTime;
    private TextView tvStarttime;
    private TextView tvEndtime;
    /**
     * Text of the quick range last chosen in the time picker, as start + "至" + end, or empty when
     * no quick range is active; the picker's finish button uses it ahead of any custom start and
     * end dates.
     */
    private String TIME_TYPE = "";

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_poroject_brace;
    }

    @Override
    public void initView() {
        // One bean instance is reused for the whole life of the screen, so values set earlier stay
        // in it until overwritten or reset.
        bean = new ScreenRightRequestBean();
        // Milestone chips are laid out three per row.
        titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        tvMiddle.setText("项目支撑");
        String isAdb = PreferencesUtils.getSharePreStr(this, "isAdb");
        // The launch action in the title bar is hidden only when the stored "isAdb" preference is
        // exactly "0"; any other value, including a missing one, shows it.
        if ("0".equals(isAdb)) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }
        tvRight.setText("发起");
        initViewPager();
        initCustomTimePicker();
        initEditTextListener();


        // Locking the drawer closed stops edge swipes from opening it; showDrawerLayout still
        // opens and closes it in code.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        sb.setChecked(false);
        sb1.setChecked(false);
        // Switch state is only kept in a field here; nothing is sent until the filter is
        // confirmed.
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    isRelatedToMe = "2";
                } else {
                    isRelatedToMe = "1";
                }
            }
        });
        sb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b == true) {
                    projectInstance = "1";
                } else {
                    projectInstance = "0";
                }
            }
        });
    }

    /**
     * Both search fields apply the filter when the keyboard's search action is pressed, the same
     * as tapping the confirm button.
     */
    private void initEditTextListener() {
        edTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘点击搜索时触发筛选
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 处理事件
                    setRequestData();
                    // Returning true consumes the search action so the default editor handling
                    // does not also run.
                    return true;
                }

                return false;
            }
        });


        ed_custName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //软键盘点击搜索时触发筛选
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 处理事件
                    setRequestData();
                    return true;
                }

                return false;
            }
        });
    }

    @Override
    public void requestData() {
        requestRightData();
    }

    private void initViewPager() {
        // Creates fragments for indices 0, 1 and 2, one per tab, in the same order as mFragments.
        for (int i = 0; i < 3; i++) {
            ProjectBraceFragment instance = ProjectBraceFragment.getInstance(i);
            mFragments.add(instance);
        }
        ProjectBracePagerAdapter mPagerAdapter = new ProjectBracePagerAdapter(getSupportFragmentManager(), mFragments);
        vp.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(vp);
        // A limit of 2 keeps both neighbours of any page alive, so with three pages every fragment
        // stays alive and can take a filter at any time.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(0);
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Tracks the visible tab so getPositionToast can ignore counts reported for tabs
                // the user is not looking at.
                mCurrentPosition = position;
                Log.i("https", "当前位置===" + mCurrentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Index of the visible tab, 0 to 2; starts at 0 to match setCurrentItem(0).
     */
    private int mCurrentPosition = 0;

    /**
     * Shows the result count only when the reporting tab is the visible one; for example, with tab
     * 1 showing, a report of (0, 5) is ignored and a report of (1, 12) shows "共检索出:12个项目".
     */
    public void getPositionToast(int selectPosition, int maxCount) {//加载条数
        Log.i("https", "selectPosition ==" + selectPosition);
        Log.i("https", "maxCount ==" + maxCount);
        if (mCurrentPosition == selectPosition) {
            ToastUtils.showTextToast(ProjectBraceActivity.this, "共检索出:" + maxCount + "个项目");
        }

    }


    @OnClick({R.id.tv_cancel, R.id.ll_cj, R.id.tv_succes, R.id.iv_left, R.id.rl_fqr_name, R.id.rl_city, R.id.ll_screen, R.id.rl_start_time, R.id.rl_end_time, R.id.tv_right})
    public void onViewClicked(View view) {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden before every click is handled, so opening a picker or leaving the
        // screen never leaves it up.
        imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
        switch (view.getId()) {
            case R.id.ll_cj:
                // Scene options are fetched only while the cached list is empty; once loaded,
                // later taps open the picker from the cache.
                if (options1Items_1.size() == 0) {
                    showLCJialog();
                } else {
                    setCJData();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.ll_screen:
                //筛选
                showDrawerLayout();
                // The title field is focused with the keyboard raised as the drawer opens, so
                // typing can start straight away.
                openKeyBoard(edTitle);
                break;
            case R.id.rl_start_time:
                pvCustomTime.show();
                break;
            case R.id.tv_cancel:
                // Resets the drawer's controls and the bean but does not refresh the lists; the
                // fragments see the reset values only after the next confirm.
                setClearData();
                break;
            case R.id.tv_succes:
                setRequestData();
                break;
            case R.id.tv_right:
                //发起
                Intent intent = new Intent(this, LauchProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_fqr_name:
                //发起人
                Intent intent1 = new Intent(this, FqrActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_city:
                showRequestDialog();
                break;
        }
    }

    /**
     * Scene picker data as parallel lists: entry i of the first is a top-level scene and entry i
     * of the second holds its child values.
     */
    private ArrayList<ProvinceBean> options1Items_1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_1 = new ArrayList<>();

    /**
     * Fills the scene lists from the presenter's response and then opens the picker; a non-"0"
     * re_code or an error leaves the lists empty, so the next tap asks again.
     */
    private void showLCJialog() {
        CJPresenter cjPresenter = new CJPresenter(this, new CJModle() {
            @Override
            public void onCJSuccess(ChangJBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    for (int i = 0; i < mPoolBean.re_value.sceneTypeList.size(); i++) {
                        // The ProvinceBean id is just the loop index, which keeps first-level
                        // entry i aligned with child list i.
                        options1Items_1.add(new ProvinceBean(i, mPoolBean.re_value.sceneTypeList.get(i).sceneValue));
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.size(); j++) {
                            options2Items_01.add(mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.get(j));
                        }
                        options2Items_1.add(options2Items_01);
                    }
                    // Opens the picker only after both lists are filled, since the picker reads
                    // them by matching index.
                    setCJData();
                }
            }

            @Override
            public void onCJError(String mMassage) {

            }
        });
        cjPresenter.requestCJ();
    }

    /**
     * Builds a fresh two-level picker on each call; the chosen pair is shown as parent + "-" +
     * child, for example parent "A" and child "B" give "A-B".
     */
    private void setCJData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items_1.get(options1).getPickerViewText()
                        + "-"
                        + options2Items_1.get(options1).get(options2);
                // This label text, not the indices, is what setRequestData later copies into
                // bean.sceneType.
                tv_cj.setText(tx);
            }

        })
                .setTitleText("应用场景")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(14)
                .build();
        // Both levels come from the parallel lists, so options2Items_1.get(options1) must exist
        // for every first-level index.
        pvOptions5.setPicker(options1Items_1, options2Items_1);//二级选择器
        pvOptions5.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the sponsor name from preferences on every resume, so a value stored there while
        // another screen was in front shows up on return.
        memberNameS = PreferencesUtils.getSharePreStr(this, "memberNameS");
        // An empty stored name shows the "请选择" placeholder.
        if ("".equals(memberNameS)) {
            tv_fqr_name.setText("请选择");
        } else {
            tv_fqr_name.setText(memberNameS);
        }
    }

    /**
     * Sponsor name as last read in onResume; setRequestData copies it into bean.sponsorName.
     */
    private String memberNameS;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the stored sponsor name when the screen is destroyed, so the next visit starts
        // with no sponsor chosen.
        PreferencesUtils.putSharePre(this, "memberNameS", "");
    }

    /**
     * These views belong to the custom time picker layout and are assigned only in its
     * customLayout callback; they stay null until that layout has been built.
     */
    private TextView tv_left_title;
    private TextView tv_right_title;
    private TextView tv_one;
    private TextView tv_two;
    private TextView tv_three;

    /**
     * 重置
     */
    private void setClearData() {
        tv_cj.setText("请选择");
        // The null check covers a reset made before the milestone list has loaded.
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        //申报人
        sb.setChecked(false);
        //项目性质
        sb1.setChecked(false);
        tv_start_time.setText("请选择");
        tv_city.setText("请选择");
        edTitle.setText("");
        tv_fqr_name.setText("请选择");
        PreferencesUtils.putSharePre(this, "memberNameS", "");
        ed_custName.setText("");
        milestoneName = "";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // Copies the reset state into the bean; after unchecking the switches above, isRelatedToMe
        // and projectInstance hold their unchecked values, provided the listeners fire on the
        // change.
        bean.milestoneName = milestoneName;
        bean.isRelatedToMe = isRelatedToMe;
        bean.projectName = edTitle.getText().toString().trim();
        bean.sponsorName = "";
        bean.projectInstance = projectInstance;
        // Scene type is emptied here directly, because setRequestData only writes it when a scene
        // is shown.
        bean.sceneType = "";
        // tv_start_time was set to the placeholder just above, so this branch runs on every reset
        // and returns the time picker to its starting state: both dates cleared, start-date
        // editing active, the left time-type tab chosen and no quick range highlighted.
        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
            bean.createTime = "";
            bean.endTime = "";
            TIME_TYPE = "";
            tvStarttime.setText("开始时间");
            tvEndtime.setText("结束时间");
            tvStarttime.setSelected(true);
            tvEndtime.setSelected(false);
            // "1" matches the left title tab, which the lines below show as chosen again.
            bean.timeType = "1";
            tv_left_title.setBackground(getResources().getDrawable(R.drawable.bg_xmfq_select));
            tv_right_title.setBackground(getResources().getDrawable(R.drawable.bg_rzgx_no));
            tv_left_title.setTextColor(Color.parseColor("#ffffff"));
            tv_right_title.setTextColor(Color.parseColor("#666666"));
            tv_one.setTextColor(Color.parseColor("#666666"));
            tv_two.setTextColor(Color.parseColor("#666666"));
            tv_three.setTextColor(Color.parseColor("#666666"));
        }
        if ("请选择".equals(tv_city.getText().toString().trim())) {
            bean.cityInfo = "";
        } else {
            bean.cityInfo = tv_city.getText().toString().trim();
        }
        // The JSON is only logged; nothing is sent to the fragments from here.
        String s = GsonUtil.toJson(bean);
        Log.i("ScreenRightRequestBean", "ScreenRightRequestBean===" + s);
    }

    /**
     * Gathers the drawer's state into the shared bean, applies it to all three tabs and closes the
     * drawer.
     */
    private void setRequestData() {
        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);

        // Only a real choice is copied; the "请选择" placeholder is never written into the bean as a
        // scene.
        if (!"请选择".equals(tv_cj.getText().toString().trim())) {
            bean.sceneType = tv_cj.getText().toString().trim();
        }
        bean.milestoneName = milestoneName;
        bean.isRelatedToMe = isRelatedToMe;
        bean.projectName = edTitle.getText().toString().trim();
        // memberNameS holds what onResume last read from preferences.
        bean.sponsorName = memberNameS;
        bean.custName = ed_custName.getText().toString().trim();
        bean.projectInstance = projectInstance;
        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
        }
        // City follows the same rule as the scene: the placeholder is never written as a city
        // value.
        if (!"请选择".equals(tv_city.getText().toString().trim())) {
            bean.cityInfo = tv_city.getText().toString().trim();
        }
        String s = GsonUtil.toJson(bean);
        Log.i("ScreenRightRequestBean", "ScreenRightRequestBean===" + s);
        // The same bean instance goes to every fragment, so all three tabs filter on identical
        // criteria.
        mFragments.get(0).ScreenRightRequest(bean);
        mFragments.get(1).ScreenRightRequest(bean);
        mFragments.get(2).ScreenRightRequest(bean);
        // The drawer is attached at the end edge, matching showDrawerLayout.
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Toggles the end-edge drawer: opens it when closed and closes it when open.
     */
    private void showDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) { // 右抽屉未打开
            mDrawerLayout.openDrawer(Gravity.END);
        } else {
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * 时间
     */
    private void initLunarPicker() {
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month arguments here are one less than the
        // calendar month they mean.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String time = CommenUtils.getTime(date);
                tv_start_time.setText(time);
            }
        })
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();

        pvTime.show();
    }

    /**
     * A plain date picker that writes the chosen date, formatted by CommenUtils.getTime, into the
     * time label.
     */
    private void showTimeDialog() {
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(ProjectBraceActivity.this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {
                String time = CommenUtils.getTime(date);
                tv_start_time.setText(time);
            }
        }).build();
        pvTime.show();
    }

    /**
     * Created only once the milestone list arrives; setClearData checks it for null before
     * refreshing.
     */
    private DialogTitleAdapter adapter;

    /**
     * Loads the milestone list for the drawer grid; the list and adapter are replaced only when
     * the response code is "0" and the list is not empty.
     */
    private void requestRightData() {
        ScreenRightPresenter rightPresenter = new ScreenRightPresenter(this, new ScreenRightModle() {
            @Override
            public void onCallSuccess(DialogScreenBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.milestoneList.size() > 0) {
                        // The same list object is handed to the adapter, so isSelect flags set
                        // through the adapter are what OnTitleItemClick and setClearData read.
                        list = mPoolBean.re_value.milestoneList;
                        // The activity is passed as the item-click listener, so every selection
                        // change reaches OnTitleItemClick.
                        adapter = new DialogTitleAdapter(ProjectBraceActivity.this, mPoolBean.re_value.milestoneList, ProjectBraceActivity.this);
                        titleRecyclerView.setAdapter(adapter);
                    }
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        rightPresenter.requestScreeRight();
    }

    /**
     * Milestone entries shared with the adapter; null until requestRightData has succeeded with a
     * non-empty list.
     */
    private List<DialogScreenBean.ReValueBean.MilestoneListBean> list;

    /**
     * Rebuilds milestoneName from the current isSelect flags: with A and C selected, the loop
     * gives "A,C," and the trailing comma is cut, giving "A,C"; with none selected it stays empty.
     */
    @Override
    public void OnTitleItemClick() {
        milestoneName = "";
        String titleName = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                Log.i("isSelect", "isSelect===" + list.get(i).milestoneName);
                titleName = titleName + list.get(i).milestoneName + ",";
            }
        }
        if (titleName.length() > 0) {
            milestoneName = titleName.substring(0, titleName.length() - 1);
        } else {
            milestoneName = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result code 1 is handled, and the returned bean is applied to
        // the first tab only.
        if (requestCode == 1 && resultCode == 1) {
            ScreenRightRequestBean requestBean = (ScreenRightRequestBean) data.getSerializableExtra("ScreenRightRequestBean");
            String s = GsonUtil.toJson(requestBean);
            Log.i("ScreenRightRequestBean", "ScreenRightRequestBean===" + s);
            mFragments.get(0).ScreenRightRequest(requestBean);
        }
    }

    /**
     * City picker data, kept in the same parallel-list form as the scene lists.
     */
    private ArrayList<ProvinceBean> options1Items_2 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_2 = new ArrayList<>();

    /**
     * Cities are fetched on first use; once cached, later taps open the picker directly.
     */
    private void showRequestDialog() {
        if (options1Items_2.size() == 0) {
            showCity();
        } else {
            setCityData();
        }
    }

    /**
     * Shows the chosen city as parent + "-" + child, and that label text becomes bean.cityInfo on
     * confirm.
     */
    private void setCityData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items_2.get(options1).getPickerViewText()
                        + "-"
                        + options2Items_2.get(options1).get(options2);
                tv_city.setText(tx);
            }

        })
                .setTitleText("城市选择")
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.tab_text_normal))
                .setDividerColor(getResources().getColor(R.color.gray_bg))//设置分割线的颜色
                .setTextColorCenter(Color.BLACK) //设置选中项的颜色
                .setContentTextSize(14)
                .build();
        pvOptions5.setPicker(options1Items_2, options2Items_2);//二级选择器
        pvOptions5.show();
    }


    private void showCity() {
        CityPresenter cityPresenter = new CityPresenter(this, new CityModle() {
            @Override
            public void onCallSuccess(CityDataBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    for (int i = 0; i < mPoolBean.re_value.cityTypeList.size(); i++) {
                        options1Items_2.add(new ProvinceBean(i, mPoolBean.re_value.cityTypeList.get(i).cityValue));
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.cityTypeList.get(i).cityChildren.size(); j++) {
                            options2Items_01.add(mPoolBean.re_value.cityTypeList.get(i).cityChildren.get(j));
                        }
                        // A "全部" entry is put first only when a city has more than one child:
                        // children [x, y] become ["全部", x, y], while a single child [x] stays as
                        // it is.
                        if (mPoolBean.re_value.cityTypeList.get(i).cityChildren.size() > 1) {
                            options2Items_01.add(0, "全部");
                        }
                        options2Items_2.add(options2Items_01);
                    }
                    // The picker opens only after a successful load, as with the scene picker.
                    setCityData();
                }
            }

            @Override
            public void onCallError(String mMassage) {

            }
        });
        cityPresenter.requestCallAndSMS();
    }

    /**
     * Builds the custom time picker once, at setup; rl_start_time later just shows it. The
     * picker's own select callback is empty, so the chosen range is applied only by the layout's
     * finish button.
     */
    private void initCustomTimePicker() {
        // selectedDate is shared with the start and end label handlers, which move the wheels to
        // the date kept for that label.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        startDate.set(2014, 1, 23);
        final Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        //时间选择器 ，自定义布局
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        // Keeps references to the custom layout's views in fields, because
                        // setClearData also resets them.
                        tvStarttime = (TextView) v.findViewById(R.id.tv_start_time);
                        tvEndtime = (TextView) v.findViewById(R.id.tv_end_time);

                        tv_left_title = (TextView) v.findViewById(R.id.tv_left_title);
                        tv_right_title = (TextView) v.findViewById(R.id.tv_right_title);
                        tv_one = (TextView) v.findViewById(R.id.tv_one);
                        tv_two = (TextView) v.findViewById(R.id.tv_two);
                        tv_three = (TextView) v.findViewById(R.id.tv_three);

                        tv_one.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The quick presets set the bean's range at once, from a past date
                                // to today; the three presets differ only in the number of days
                                // passed (7, 30 or 90).
                                String pastDate = DataAndTitlUtils.getPastDate(7);
                                bean.createTime = pastDate;
                                bean.endTime = DataAndTitlUtils.getToDay();
                                Log.i("我靠操", "前7天日期==" + bean.endTime);
                                TIME_TYPE = bean.createTime + "至" + bean.endTime;
                                tv_one.setTextColor(Color.parseColor("#0080e3"));
                                tv_two.setTextColor(Color.parseColor("#666666"));
                                tv_three.setTextColor(Color.parseColor("#666666"));
                                tvStarttime.setText("开始时间");
                                tvEndtime.setText("结束时间");
                                // Clearing both labels' selected state means onTimeSelectChanged
                                // writes nothing while a preset is active, until a date label is
                                // tapped again.
                                tvStarttime.setSelected(false);
                                tvEndtime.setSelected(false);
                            }
                        });
                        tv_two.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String pastDate = DataAndTitlUtils.getPastDate(30);
                                bean.createTime = pastDate;
                                bean.endTime = DataAndTitlUtils.getToDay();
                                Log.i("我靠操", "前30天日期==" + bean.endTime);
                                TIME_TYPE = bean.createTime + "至" + bean.endTime;
                                tv_two.setTextColor(Color.parseColor("#0080e3"));
                                tv_one.setTextColor(Color.parseColor("#666666"));
                                tv_three.setTextColor(Color.parseColor("#666666"));
                                tvStarttime.setText("开始时间");
                                tvEndtime.setText("结束时间");
                                tvStarttime.setSelected(false);
                                tvEndtime.setSelected(false);
                            }
                        });
                        tv_three.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String pastDate = DataAndTitlUtils.getPastDate(90);
                                bean.createTime = pastDate;
                                bean.endTime = DataAndTitlUtils.getToDay();
                                Log.i("我靠操", "前3个越日期==" + bean.endTime);
                                TIME_TYPE = bean.createTime + "至" + bean.endTime;
                                tv_three.setTextColor(Color.parseColor("#0080e3"));
                                tv_two.setTextColor(Color.parseColor("#666666"));
                                tv_one.setTextColor(Color.parseColor("#666666"));
                                tvStarttime.setText("开始时间");
                                tvEndtime.setText("结束时间");
                                tvStarttime.setSelected(false);
                                tvEndtime.setSelected(false);

                            }
                        });
                        tv_left_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_left_title.setBackground(getResources().getDrawable(R.drawable.bg_xmfq_select));
                                tv_right_title.setBackground(getResources().getDrawable(R.drawable.bg_rzgx_no));
                                tv_left_title.setTextColor(Color.parseColor("#ffffff"));
                                tv_right_title.setTextColor(Color.parseColor("#666666"));
                                // The time type is stored only in the bean: "1" for the left tab
                                // and "2" for the right tab.
                                bean.timeType = "1";
                            }
                        });
                        tv_right_title.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tv_left_title.setBackground(getResources().getDrawable(R.drawable.bg_xmfq_no));
                                tv_right_title.setBackground(getResources().getDrawable(R.drawable.bg_rzgx_select));
                                tv_right_title.setTextColor(Color.parseColor("#ffffff"));
                                tv_left_title.setTextColor(Color.parseColor("#666666"));
                                bean.timeType = "2";
                            }
                        });

                        // 完成按钮
                        TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                        tv_finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A quick preset wins: its text is shown and the picker closes,
                                // since the bean was already filled when the preset was tapped.
                                if (!"".equals(TIME_TYPE)) {
                                    tv_start_time.setText(TIME_TYPE);
                                    pvCustomTime.dismiss();
                                } else {
                                    // The label texts double as state: while a label still shows
                                    // its placeholder, that date has not been picked.
                                    startDt = tvStarttime.getText().toString().trim();
                                    endDt = tvEndtime.getText().toString().trim();
                                    // The end date is checked first, so when neither date is
                                    // chosen the user is asked for the end date.
                                    if ("结束时间".equals(endDt)) {
                                        ToastUtils.showTextToast(ProjectBraceActivity.this, "请选择结束时间");
                                    } else if ("开始时间".equals(startDt)) {
                                        ToastUtils.showTextToast(ProjectBraceActivity.this, "请选择开始时间");
                                    } else {
                                        // When CommenUtils.isDateOneBigger returns true for the
                                        // start against the end, a toast is shown and the picker
                                        // stays open with the bean unchanged.
                                        boolean dateOneBigger = CommenUtils.isDateOneBigger(startDt, endDt);
                                        if (dateOneBigger) {
                                            ToastUtils.showTextToast(ProjectBraceActivity.this, "结束时间比开始时间小");
                                        } else {
                                            pvCustomTime.dismiss();
                                            // The bean is updated only on this branch, after both
                                            // dates have passed the checks.
                                            bean.createTime = startDt;
                                            bean.endTime = endDt;
                                            tv_start_time.setText(startDt + "至" + endDt);
                                        }
                                    }
                                }
                            }
                        });

                        // 设置当前开始时间为选中状态
                        tvStarttime.setSelected(true);
                        // Start-date editing is active when the picker first opens, with the
                        // current time kept as its remembered date.
                        startDateSelected = new Date(System.currentTimeMillis());
                        tvStarttime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tv_three.setTextColor(Color.parseColor("#666666"));
                                tv_two.setTextColor(Color.parseColor("#666666"));
                                tv_one.setTextColor(Color.parseColor("#666666"));
                                // Tapping a date label drops any quick preset and clears the
                                // preset highlights, so the finish button goes back to checking
                                // the custom dates.
                                TIME_TYPE = "";
                                // Tapping the label that is already active does nothing more;
                                // otherwise editing switches to it and the wheels jump to its
                                // remembered date.
                                if (!tvStarttime.isSelected()) {
                                    tvStarttime.setSelected(true);
                                    tvEndtime.setSelected(false);
                                    if (startDateSelected != null) {
                                        selectedDate.setTime(startDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }
                            }
                        });

                        // 设置结束时间为选中状态
                        tvEndtime.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                tv_three.setTextColor(Color.parseColor("#666666"));
                                tv_two.setTextColor(Color.parseColor("#666666"));
                                tv_one.setTextColor(Color.parseColor("#666666"));
                                TIME_TYPE = "";
                                if (!tvEndtime.isSelected()) {
                                    tvStarttime.setSelected(false);
                                    tvEndtime.setSelected(true);
                                    // endDateSelected stays null until the wheels have moved while
                                    // the end label was active, so the first switch to the end
                                    // label leaves the wheels where they are.
                                    if (endDateSelected != null) {
                                        selectedDate.setTime(endDateSelected);
                                        pvCustomTime.setDate(selectedDate);
                                    }
                                }
                            }
                        });

                    }
                })
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        // Each wheel change goes to whichever date label is active; when neither
                        // is active, after a quick preset, the change is dropped.
                        if (tvStarttime.isSelected()) {
                            startDateSelected = date;
                            tvStarttime.setText(getTime(date));
                        } else if (tvEndtime.isSelected()) {
                            endDateSelected = date;
                            tvEndtime.setText(getTime(date));
                        }
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .setDividerColor(getResources().getColor(R.color.base_color2))
                .build();
    }

    /**
     * Formats as yyyy-MM-dd with month and day padded to two digits, the form the finish button
     * reads back from the labels.
     */
    private String getTime(Date date) {//可根据需要自行截取数据显示
        Log.d("getTime()", "choice date millis: " + date.getTime());
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Focuses the field and raises the keyboard with the cursor placed at the end of any text.
     */
    public void openKeyBoard(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        //请求获得焦点
        editText.requestFocus();
        // The keyboard request is delayed 100 ms so it runs after the focus request above instead
        // of in the same pass.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(editText, 0);
                editText.setSelection(editText.getText().length());
            }
        }, 100);
    }
}
