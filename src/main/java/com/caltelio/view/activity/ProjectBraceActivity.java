/*
 * Lists projects on three tabbed pages and filters them from a right-hand drawer. Each filter
 * control writes into one shared ScreenRightRequestBean, either directly or through fields such as
 * milestoneName, isRelatedToMe and projectInstance. The apply button and the keyboard search
 * action copy those fields into the bean and pass it to all three fragments. Scene and city
 * choices come from two-level pickers whose lists are fetched on the first tap and then cached in
 * parallel lists. The milestone grid is filled by requestData. The sponsor name travels through
 * the "memberNameS" preference, which is reread on every resume and cleared when the activity is
 * destroyed.
 */
package com.caltelio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * 项目支撑
 */
public class ProjectBraceActivity extends BaseActivity implements DialogTitleAdapter.OnTitleItemClickListener {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tvMiddle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.rl_city)
    RelativeLayout rl_city;
    @BindView(R.id.tv_city)
    TextView tv_city;


    /**
     * Locked closed in initView, so a swipe cannot open it and only showDrawerLayout and
     * setRequestData move it.
     */
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;
    @BindView(R.id.tablayout)
    TabLayout mTablayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.ll_screen)
    LinearLayout ll_screen;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;

    /**
     * sb sets isRelatedToMe to "1" when off and "2" when on; sb1 below sets projectInstance to "0"
     * when off and "1" when on.
     */
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;
    @BindView(R.id.sb1)
    SwitchButton sb1;
    @BindView(R.id.rl_fqr_name)
    LinearLayout rl_fqr_name;
    @BindView(R.id.tv_fqr_name)
    TextView tv_fqr_name;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_custName)
    EditText ed_custName;

    @BindView(R.id.ll_cj)
    LinearLayout ll_cj;
    @BindView(R.id.tv_cj)
    TextView tv_cj;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * Holds exactly three pages, where index i is the page created with getInstance(i);
     * setRequestData and onActivityResult address them by fixed indexes 0 to 2.
     */
    private ArrayList<ProjectBraceFragment> mFragments = new ArrayList<ProjectBraceFragment>();

    /**
     * Milestone entries from the last successful load with a non-empty list; null until then, and
     * each entry's isSelect flag is toggled through the grid adapter.
     */
    private List<DialogScreenBean.ReValueBean.MilestoneListBean> list;

    /**
     * Created together with list in requestRightData, so it stays null until milestones load;
     * setClearData checks for that.
     */
    private DialogTitleAdapter adapter;

    /**
     * Index of the visible page, kept up to date by the page listener and read by
     * getPositionToast.
     */
    private int mCurrentPosition = 0;
    /**
     * Comma-joined names of the selected milestones, rebuilt by OnTitleItemClick and emptied by
     * setClearData.
     */
    private String milestoneName = "";
    /**
     * The default "1" matches sb being unchecked in initView.
     */
    private String isRelatedToMe = "1";
    /**
     * The default "0" matches sb1 being unchecked in initView.
     */
    private String projectInstance = "0";
    /**
     * Sponsor name read from preferences in onResume and sent as sponsorName; "" means no sponsor.
     */
    private String memberNameS;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_poroject_brace;
    }

    @Override
    public void initView() {
        // This single instance is mutated by every filter handler, including the date picker
        // buttons, so values carry over between searches until they are cleared or overwritten; it
        // must exist before any of those handlers runs.
        bean = new ScreenRightRequestBean();

        // Milestone titles are laid out three per row.
        titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        tvMiddle.setText("项目支撑");
        // A stored value of "0" hides the 发起 button that opens LauchProjectActivity; any other
        // value shows it.
        String isAdb = PreferencesUtils.getSharePreStr(this, "isAdb");
        if ("0".equals(isAdb)) {
            tvRight.setVisibility(View.GONE);
        } else {
            tvRight.setVisibility(View.VISIBLE);
        }

        tvRight.setText("发起");
        // initCustomTimePicker builds pvCustomTime, which the rl_start_time click shows, so it has
        // to run here before any click can arrive.
        initViewPager();
        initCustomTimePicker();
        initEditTextListener();

        // LOCK_MODE_LOCKED_CLOSED stops the user from swiping the drawer open, but the openDrawer
        // and closeDrawer calls still work.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // Both switches are set before their listeners are attached, so these calls fire no
        // callback and the string defaults stay as declared.
        sb.setChecked(false);
        sb1.setChecked(false);
        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中状态
                    isRelatedToMe = "2";
                } else {
                    //未选中状态
                    isRelatedToMe = "1";
                }
            }
        });
        sb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //选中状态
                    projectInstance = "1";
                } else {
                    //未选中状态
                    projectInstance = "0";
                }
            }
        });
    }

    private void initEditTextListener() {
        // The keyboard's search action in either text field runs the same search as the 确定 button;
        // returning true consumes the action, and any other action returns false so the default
        // handling runs.
        edTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    setRequestData();
                    return true;
                }
                return false;
            }
        });

        ed_custName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    setRequestData();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void requestData() {
        // Only loads the milestone options for the drawer grid.
        requestRightData();
    }

    private void initViewPager() {
        // Page i is created with index i, matching the fixed indexes used later in setRequestData.
        for (int i = 0; i < 3; i++) {
            ProjectBraceFragment instance = ProjectBraceFragment.getInstance(i);
            mFragments.add(instance);
        }

        ProjectBracePagerAdapter mPagerAdapter = new ProjectBracePagerAdapter(getSupportFragmentManager(), mFragments);

        vp.setAdapter(mPagerAdapter);
        mTablayout.setupWithViewPager(vp);
        // With three pages, a limit of 2 keeps every page retained whichever one is visible.
        vp.setOffscreenPageLimit(2);
        vp.setCurrentItem(0);

        // Only onPageSelected matters here; it records the new page so toasts can be limited to
        // it.
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mCurrentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Shows a result count only when the reporting page is the visible one. For example, if page 1
     * is visible, a call with (0, 5) shows nothing, while (1, 5) shows "共检索出:5个项目".
     */
    public void getPositionToast(int selectPosition, int maxCount) {
        if (mCurrentPosition == selectPosition) {
            ToastUtils.showTextToast(this, "共检索出:" + maxCount + "个项目");
        }
    }

    @OnClick({R.id.iv_left, R.id.tv_right, R.id.rl_start_time, R.id.rl_city, R.id.tv_cancel, R.id.tv_succes, R.id.tvTitle, R.id.ll_screen, R.id.rl_fqr_name, R.id.ll_cj})
    public void onViewClicked(View view) {
        // The keyboard is hidden before any bound click is handled, using the window token of
        // edTitle.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
        switch (view.getId()) {
            // An empty cache means the scene list has not loaded yet, or that an earlier load
            // failed or returned a non-"0" code, so the list is fetched again; otherwise the
            // cached lists open straight away.
            case R.id.ll_cj:
                if (options1Items_1.size() == 0) {
                    showLCJialog();
                } else {
                    setCJData();
                }
                break;
            case R.id.iv_left:
                finish();
                break;
            // Toggles the drawer, then focuses the title field and asks for the keyboard.
            case R.id.ll_screen:
                showDrawerLayout();
                openKeyBoard(edTitle);
                break;
            // tvTitle is bound to this handler but has no case, so tapping it only hides the
            // keyboard.
            case R.id.rl_start_time:
                pvCustomTime.show();
                break;
            // Resets the fields and the bean but neither closes the drawer nor sends a new request
            // to the pages.
            case R.id.tv_cancel:
                setClearData();
                break;
            case R.id.tv_succes:
                setRequestData();
                break;
            // The chosen sponsor is read from the "memberNameS" preference in onResume when this
            // screen comes back to the front.
            case R.id.tv_right:
                Intent intent = new Intent(this, LauchProjectActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_fqr_name:
                Intent intent1 = new Intent(this, FqrActivity.class);
                startActivity(intent1);
                break;
            case R.id.rl_city:
                showRequestDialog();
                break;
        }
    }

    /**
     * Loads the scene tree. Both caches are cleared first, so a repeated successful load does not
     * duplicate entries. For each index i, options1Items_1 gets ProvinceBean(i, sceneValue) and
     * options2Items_1 gets that entry's children at the same index, which is the alignment the
     * picker relies on. Errors and non-"0" codes are ignored, leaving the caches as they were.
     */
    private void showLCJialog() {
        CJPresenter cjPresenter = new CJPresenter(this, new CJModle() {
            @Override
            public void onCJSuccess(ChangJBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    options1Items_1.clear();
                    options2Items_1.clear();
                    for (int i = 0; i < mPoolBean.re_value.sceneTypeList.size(); i++) {
                        options1Items_1.add(new ProvinceBean(i, mPoolBean.re_value.sceneTypeList.get(i).sceneValue));
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.size(); j++) {
                            options2Items_01.add(mPoolBean.re_value.sceneTypeList.get(i).sceneChildren.get(j));
                        }
                        options2Items_1.add(options2Items_01);
                    }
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
     * Builds a new two-level picker on every call. A selection writes "parent-child" to tv_cj; for
     * example, parent A with child B gives "A-B". setRequestData copies that text into
     * bean.sceneType.
     */
    private void setCJData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items_1.get(options1).getPickerViewText()
                        + "-"
                        + options2Items_1.get(options1).get(options2);

                tv_cj.setText(tx);
            }
        }).setTitleText("应用场景").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();

        // With two lists the picker is two-level, and options2 is an index into the child list of
        // the chosen options1.
        pvOptions5.setPicker(options1Items_1, options2Items_1);//二级选择器
        pvOptions5.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reread on every resume, so a sponsor stored while another screen was open shows up here;
        // "" shows the 请选择 placeholder.
        memberNameS = PreferencesUtils.getSharePreStr(this, "memberNameS");
        if ("".equals(memberNameS)) {
            tv_fqr_name.setText("请选择");
        } else {
            tv_fqr_name.setText(memberNameS);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The stored sponsor is emptied so the next instance of this screen starts without one.
        PreferencesUtils.putSharePre(this, "memberNameS", "");
    }

    /**
     * Puts every drawer control back to its placeholder or off state and resets the bean fields to
     * match, without sending a request.
     */
    private void setClearData() {
        tv_cj.setText("请选择");
        // The null check lets a reset happen before milestones have loaded.
        for (int i = 0; list != null && i < list.size(); i++) {
            list.get(i).isSelect = false;
        }
        sb.setChecked(false);
        sb1.setChecked(false);

        tv_start_time.setText("请选择");
        tv_city.setText("请选择");
        edTitle.setText("");
        tv_fqr_name.setText("请选择");
        PreferencesUtils.putSharePre(this, "memberNameS", "");
        memberNameS = "";
        ed_custName.setText("");
        // Unselecting the items above does not go through OnTitleItemClick, so the joined names
        // are cleared here directly.
        milestoneName = "";

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }

        // projectName becomes "" because edTitle was emptied just above.
        bean.milestoneName = milestoneName;
        bean.isRelatedToMe = isRelatedToMe;
        bean.projectName = edTitle.getText().toString().trim();
        bean.sponsorName = "";
        bean.projectInstance = projectInstance;
        bean.sceneType = "";
        // tv_start_time was just set to the placeholder, so this branch runs on every clear. It
        // clears the dates and any quick range, reselects the start label, restores timeType "1"
        // with the left title tab highlighted, and greys all three quick-range buttons.
        if ("请选择".equals(tv_start_time.getText().toString().trim())) {
            bean.createTime = "";
            bean.endTime = "";
            TIME_TYPE = "";
            tvStarttime.setText("开始时间");
            tvEndtime.setText("结束时间");
            tvStarttime.setSelected(true);
            tvEndtime.setSelected(false);
            bean.timeType = "1";

            tv_left_title.setBackground(getResources().getDrawable(R.drawable.bg_xmfq_select));
            tv_right_title.setBackground(getResources().getDrawable(R.drawable.bg_rzgx_no));
            tv_left_title.setTextColor(Color.parseColor("#ffffff"));
            tv_right_title.setTextColor(Color.parseColor("#666666"));
            tv_one.setTextColor(Color.parseColor("#666666"));
            tv_two.setTextColor(Color.parseColor("#666666"));
            tv_three.setTextColor(Color.parseColor("#666666"));
        }
        // tv_city was reset to the placeholder above, so this always leaves cityInfo as "".
        if ("请选择".equals(tv_city.getText().toString().trim())) {
            bean.cityInfo = "";
        } else {
            bean.cityInfo = tv_city.getText().toString().trim();
        }

        GsonUtil.toJson(bean);
    }

    /**
     * Gathers the drawer state into bean, sends it to every page and closes the drawer. The date
     * fields are not read here, because the picker's finish and quick-range handlers have already
     * written them into bean.
     */
    private void setRequestData() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);
        // While tv_cj shows the placeholder, sceneType keeps its previous value, which
        // setClearData resets to "".
        if (!"请选择".equals(tv_cj.getText().toString().trim())) {
            bean.sceneType = tv_cj.getText().toString().trim();
        }
        bean.milestoneName = milestoneName;
        bean.isRelatedToMe = isRelatedToMe;
        bean.projectName = edTitle.getText().toString().trim();
        // memberNameS is the value read in the most recent onResume, or "" after a reset.
        bean.sponsorName = memberNameS;
        bean.custName = ed_custName.getText().toString().trim();
        bean.projectInstance = projectInstance;

        if ("请选择".equals(tv_start_time.getText().toString().trim())) {

        }

        // While the city shows the placeholder, cityInfo keeps its previous value, which is ""
        // after a reset.
        if ("请选择".equals(tv_city.getText().toString().trim())) {
        } else {
            bean.cityInfo = tv_city.getText().toString().trim();
        }


        GsonUtil.toJson(bean);
        // All three pages receive the same bean instance.
        mFragments.get(0).ScreenRightRequest(bean);
        mFragments.get(1).ScreenRightRequest(bean);
        mFragments.get(2).ScreenRightRequest(bean);
        mDrawerLayout.closeDrawer(Gravity.END);
    }

    /**
     * Opens the end-side drawer when it is closed and closes it when it is open.
     */
    private void showDrawerLayout() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.END)) {  //关闭状态
            mDrawerLayout.openDrawer(Gravity.END);
        } else {  //开启状态
            mDrawerLayout.closeDrawer(Gravity.END);
        }
    }

    /**
     * A date-only picker, without hours, minutes or seconds, that writes the formatted choice to
     * tv_start_time.
     */
    private void initLunarPicker() {
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        //起始时间
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so (2014, 1, 23) is 23 February 2014 and (2069, 2, 28)
        // below is 28 March 2069.
        startDate.set(2014, 1, 23);
        //终止时间
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        TimePickerView pickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = CommenUtils.getTime(date);
                tv_start_time.setText(time);
            }
        })
                .setDate(selectedDate) //设置选中时间
                .setRangDate(startDate, endDate) //设置有效时间。
                .setType(new boolean[]{true, true, true, false, false, false})//选择 年月日时分秒 （true：显示   false：隐藏）
                .isCenterLabel(false) //设置label是否居中
                .setDividerColor(getResources().getColor(R.color.baseColor))
                .build();

        pickerView.show();
    }

    /**
     * Uses the bigkoo picker with default settings; the names are fully qualified because the
     * com.timepicker imports take the same simple names.
     */
    private void showTimeDialog() {
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new com.bigkoo.pickerview.listener.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = CommenUtils.getTime(date);
                tv_start_time.setText(time);
            }
        }).build();
        pvTime.show();
    }

    /**
     * Loads the milestone options. Only a "0" code with a non-empty list replaces list and creates
     * a new adapter, with this activity as its click listener. An empty list or an error leaves
     * the earlier state, which is null on the first load.
     */
    private void requestRightData() {
        ScreenRightPresenter rightPresenter = new ScreenRightPresenter(this, new ScreenRightModle() {
            @Override
            public void onCallSuccess(DialogScreenBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    if (mPoolBean.re_value.milestoneList.size() > 0) {
                        list = mPoolBean.re_value.milestoneList;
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
     * Rebuilds milestoneName from scratch on every tap. For example, with X and Z selected it
     * builds "X,Z," and then drops the last comma to give "X,Z". With nothing selected the result
     * is "". Reading list here needs no null check only because the adapter that calls back is
     * created in the same step that sets list.
     */
    @Override
    public void OnTitleItemClick() {
        milestoneName = "";
        String titleName = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                titleName = titleName + list.get(i).milestoneName + ",";
            }
        }
        if (titleName.length() > 0) {
            milestoneName = titleName.substring(0, titleName.length() - 1);
        } else {
            milestoneName = "";
        }
    }

    /**
     * Parallel scene caches: index i of the second list holds the children of entry i of the
     * first.
     */
    private ArrayList<ProvinceBean> options1Items_1 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_1 = new ArrayList<>();

    /**
     * Handles only a result where both the request code and the result code are 1. The returned
     * bean goes to the first page alone, and data is assumed to be present in that case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1 && resultCode == 1) {
            ScreenRightRequestBean requestBean = (ScreenRightRequestBean) data.getSerializableExtra("ScreenRightRequestBean");
            GsonUtil.toJson(requestBean);
            mFragments.get(0).ScreenRightRequest(requestBean);
        }

    }

    /**
     * The shared filter bean, created in initView and mutated in place by every filter handler.
     */
    private ScreenRightRequestBean bean;
    /**
     * Parallel city caches, filled by showCity and aligned by index in the same way as the scene
     * caches.
     */
    private ArrayList<ProvinceBean> options1Items_2 = new ArrayList<>();
    private ArrayList<ArrayList<String>> options2Items_2 = new ArrayList<>();

    /**
     * Same lazy pattern as the scene picker: the first tap fetches, and later taps reuse the
     * cache.
     */
    private void showRequestDialog() {
        if (options1Items_2.size() == 0) {
            showCity();
        } else {
            setCityData();
        }
    }

    /**
     * Writes "province-city" to tv_city. When a province has the added 全部 entry and the user picks
     * it, the text is "X-全部", and setRequestData sends it as it is.
     */
    private void setCityData() {
        OptionsPickerView pvOptions5 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options1Items_2.get(options1).getPickerViewText()
                        + "-"
                        + options2Items_2.get(options1).get(options2);

                tv_city.setText(tx);
            }
        }).setTitleText("城市选择").setTitleSize(14).setTitleColor(getResources().getColor(R.color.tab_text_normal)).setDividerColor(getResources().getColor(R.color.gray_bg))
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(14).build();

        pvOptions5.setPicker(options1Items_2, options2Items_2);//二级选择器
        pvOptions5.show();
    }

    /**
     * Loads the city tree the same way as the scene tree, clearing both caches first and keeping
     * them aligned by index, then opens the picker. Errors and non-"0" codes are ignored.
     */
    private void showCity() {
        CityPresenter cityPresenter = new CityPresenter(this, new CityModle() {
            @Override
            public void onCallSuccess(CityDataBean mPoolBean) {
                if ("0".equals(mPoolBean.re_code)) {
                    options1Items_2.clear();
                    options2Items_2.clear();
                    for (int i = 0; i < mPoolBean.re_value.cityTypeList.size(); i++) {
                        options1Items_2.add(new ProvinceBean(i, mPoolBean.re_value.cityTypeList.get(i).cityValue));
                        ArrayList<String> options2Items_01 = new ArrayList<>();
                        for (int j = 0; j < mPoolBean.re_value.cityTypeList.get(i).cityChildren.size(); j++) {
                            options2Items_01.add(mPoolBean.re_value.cityTypeList.get(i).cityChildren.get(j));
                        }
                        // Only a province with more than one city gets 全部 at index 0, which shifts
                        // its city indexes by one. For example, [a, b] becomes [全部, a, b], while
                        // [a] stays [a].
                        if (mPoolBean.re_value.cityTypeList.get(i).cityChildren.size() > 1) {
                            options2Items_01.add(0, "全部");
                        }
                        options2Items_2.add(options2Items_01);
                    }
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
     * Built once in initCustomTimePicker and reused for every rl_start_time tap.
     */
    private TimePickerView pvCustomTime;
    /**
     * The last wheel date seen for each side, used to restore the wheel when switching sides;
     * endDateSelected stays null until the wheel moves while the end side is selected.
     */
    private Date startDateSelected, endDateSelected;
    /**
     * Views from the picker's custom layout, assigned in customLayout; setClearData also writes to
     * them.
     */
    private TextView tvStarttime, tvEndtime, tv_left_title, tv_right_title, tv_one, tv_two, tv_three;
    private String startDt;
    private String endDt;

    /**
     * "" means a manual start/end range; any other value is the "start至end" text of a quick-range
     * button, which the finish button shows without further checks.
     */
    private String TIME_TYPE = "";

    /**
     * Builds the range picker. The library's own select callback does nothing, so the result
     * leaves only through the custom finish button. Wheel movement updates whichever label is
     * selected, and the quick-range and title buttons write straight into bean.
     */
    private void initCustomTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();

        Calendar startDate = Calendar.getInstance();
        // Zero-based months, as in initLunarPicker.
        startDate.set(2014, 1, 23);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2069, 2, 28);
        pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
            }
        }).setLayoutRes(R.layout.pickerview_custom_time2, new CustomListener() {
            @Override
            public void customLayout(final View v) {
                tvStarttime = (TextView) v.findViewById(R.id.tv_start_time);
                tvEndtime = (TextView) v.findViewById(R.id.tv_end_time);

                tv_left_title = (TextView) v.findViewById(R.id.tv_left_title);
                tv_right_title = (TextView) v.findViewById(R.id.tv_right_title);

                tv_one = (TextView) v.findViewById(R.id.tv_one);
                tv_two = (TextView) v.findViewById(R.id.tv_two);
                tv_three = (TextView) v.findViewById(R.id.tv_three);

                // The quick range covers the last 7 days and is written to bean at once. Both
                // labels are reset and deselected, so later wheel movement updates neither of
                // them.
                tv_one.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pastDate = DataAndTitlUtils.getPastDate(7);
                        bean.createTime = pastDate;
                        bean.endTime = DataAndTitlUtils.getToDay();

                        TIME_TYPE = bean.createTime + "至" + bean.endTime;
                        tv_one.setTextColor(Color.parseColor("#0080e3"));
                        tv_two.setTextColor(Color.parseColor("#666666"));
                        tv_three.setTextColor(Color.parseColor("#666666"));
                        tvStarttime.setText("开始时间");
                        tvEndtime.setText("结束时间");
                        tvStarttime.setSelected(false);
                        tvEndtime.setSelected(false);
                    }
                });

                // Same as the 7-day button, but covering the last 30 days.
                tv_two.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pastDate = DataAndTitlUtils.getPastDate(30);
                        bean.createTime = pastDate;
                        bean.endTime = DataAndTitlUtils.getToDay();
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

                // Same as the 7-day button, but covering the last 90 days.
                tv_three.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pastDate = DataAndTitlUtils.getPastDate(90);
                        bean.createTime = pastDate;
                        bean.endTime = DataAndTitlUtils.getToDay();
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


                // Takes effect in bean at once, without waiting for the finish button.
                tv_left_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_left_title.setBackground(getResources().getDrawable(R.drawable.bg_xmfq_select));
                        tv_right_title.setBackground(getResources().getDrawable(R.drawable.bg_rzgx_no));

                        tv_left_title.setTextColor(Color.parseColor("#ffffff"));
                        tv_right_title.setTextColor(Color.parseColor("#666666"));

                        bean.timeType = "1";
                    }
                });


                // Selects timeType "2" and swaps the highlight onto the right title.
                tv_right_title.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_left_title.setBackground(getResources().getDrawable(R.drawable.bg_xmfq_no));
                        tv_right_title.setBackground(getResources().getDrawable(R.drawable.bg_rzgx_select));

                        tv_right_title.setTextColor(Color.parseColor("#ffffff"));
                        tv_left_title.setTextColor(Color.parseColor("#666666"));

                        bean.timeType = "2";
                    }
                });


                //完成
                TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                // A quick range is already in bean, so it is only displayed. A manual range is
                // checked in order: end chosen, then start chosen, then the order of the two
                // dates. It is written to bean only after all three checks pass.
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!"".equals(TIME_TYPE)) {
                            tv_start_time.setText(TIME_TYPE);
                            pvCustomTime.dismiss();
                        } else {
                            startDt = tvStarttime.getText().toString().trim();
                            endDt = tvEndtime.getText().toString().trim();

                            // A label still holds its placeholder until the wheel moves while its
                            // side is selected, even though startDateSelected is preset to the
                            // current date.
                            if ("结束时间".equals(endDt)) {
                                ToastUtils.showTextToast(ProjectBraceActivity.this, "请选择结束时间");
                            } else {
                                if ("开始时间".equals(startDt)) {
                                    ToastUtils.showTextToast(ProjectBraceActivity.this, "请选择开始时间");
                                } else {
                                    // When isDateOneBigger(start, end) returns true the range is
                                    // rejected, the picker stays open and bean is left unchanged.
                                    boolean dateOneBigger = CommenUtils.isDateOneBigger(startDt, endDt);
                                    if (dateOneBigger) {
                                        ToastUtils.showTextToast(ProjectBraceActivity.this, "结束时间比开始时间小");

                                    } else {
                                        pvCustomTime.dismiss();

                                        bean.createTime = startDt;
                                        bean.endTime = endDt;

                                        tv_start_time.setText(startDt + "至" + endDt);
                                    }
                                }

                            }
                        }
                    }
                });


                // The start side begins selected, and its remembered date is now, so moving back
                // to it restores the wheel there.
                tvStarttime.setSelected(true);
                startDateSelected = new Date(System.currentTimeMillis());
                // Tapping a label drops any quick range: TIME_TYPE is emptied and the buttons turn
                // grey. The bean dates from that range stay until a manual range is confirmed.
                tvStarttime.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tv_three.setTextColor(Color.parseColor("#666666"));
                        tv_two.setTextColor(Color.parseColor("#666666"));
                        tv_one.setTextColor(Color.parseColor("#666666"));

                        TIME_TYPE = "";

                        if (!tvStarttime.isSelected()) {
                            tvStarttime.setSelected(true);
                            tvEndtime.setSelected(false);
                            if (startDateSelected != null) {
                                // Reuses the selectedDate calendar from the enclosing method to
                                // move the wheel back to the date last seen for this side.
                                selectedDate.setTime(startDateSelected);
                                pvCustomTime.setDate(selectedDate);
                            }
                        }
                    }
                });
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
                            if (endDateSelected != null) {
                                selectedDate.setTime(endDateSelected);
                                pvCustomTime.setDate(selectedDate);
                            }
                        }
                    }
                });
            }
        })
                .setDate(selectedDate)//传入当前时间
                .setRangDate(startDate, endDate)
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    // When neither label is selected, as after a quick-range tap, the change is
                    // dropped.
                    @Override
                    public void onTimeSelectChanged(Date date) {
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
     * Formats the date as zero-padded yyyy-MM-dd, the same shape the finish button compares as
     * start and end strings, using a new formatter on each call.
     */
    private String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * 打开键盘
     *
     * @param editText 输入框
     */
    public void openKeyBoard(final EditText editText) {
        // 设置可获得焦点
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        // 请求获得焦点
        editText.requestFocus();
        // The 100 ms delay lets the focus request settle before the keyboard is asked for. The
        // task runs on the main thread, which owns the EditText.
        editText.postDelayed(new Runnable() {
            @Override

            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                // 自动弹出键盘
                inputManager.showSoftInput(editText, 0);
                // 将光标移至文字末尾
                editText.setSelection(editText.getText().length());

            }
        }, 100);
    }
}
