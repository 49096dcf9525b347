package com.evriren.ui.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.utils.BroadcasUtils;
import com.evriren.frame.NewsPagerAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.des.Des3;
import com.evriren.view.IotTextView;
import com.timepicker.OnTimeSelectListener;
import com.timepicker.TimePickerBuilder;
import com.timepicker.TimePickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * 消息
 */
public class NewsFragment extends BaseFragment implements View.OnClickListener {
	private TabLayout tabLayout;
	private DrawerLayout drawerLayout;
	private LinearLayout llScreen;
	private ViewPager viewPager;
	private IotTextView iotTvNewsdate, iotTvOk, iotTvreset;
	private List<BaseFragment> fragments= new ArrayList<>();
	private View tvTotalnewsnum, tvFrontnewsnum, tvNotifynewsnum;
	private EditText edtNewsTitle;
	private String newsTitle= "", newsDate= "";
	private TimePickerView pickerView;  //日期选择器
	private String[] tabTitles= {"全部", "一线支撑", "系统通知"};

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_news;
	}

	@Override
	protected void initView(View v, Bundle savedInstanceState) {
		tabLayout= v.findViewById(R.id.tablayout);
		llScreen= v.findViewById(R.id.ll_screen);
		drawerLayout= v.findViewById(R.id.drawer_layout);
		viewPager= v.findViewById(R.id.viewpager);

		iotTvNewsdate= v.findViewById(R.id.iot_start_time);
		iotTvreset= v.findViewById(R.id.iot_tv_reset);
		iotTvOk= v.findViewById(R.id.iot_tv_ok);
		edtNewsTitle= v.findViewById(R.id.edt_iccid_num);

		initViewPager();
		initListener();
		initData();
		initLunarPicker();

		IntentFilter intentFilter= new IntentFilter();
		intentFilter.addAction(BroadcasUtils.NEWS_COUNT);
		intentFilter.addAction(BroadcasUtils.NEWS_COUNT_FRONT);
		intentFilter.addAction(BroadcasUtils.NEWS_COUNT_NOTIFY);
		mActivity.registerReceiver(broadcastReceiver, intentFilter);
	}

	private void initViewPager() {
		for (int i= 0; i < 3; i++) {
			BaseFragment fragment= FragmentFactory.createNewsFragment(i);
			fragments.add(fragment);
		}
		NewsPagerAdapter mPagerAdapter= new NewsPagerAdapter(mActivity.getSupportFragmentManager());
		mPagerAdapter.setFragments(fragments);
		viewPager.setAdapter(mPagerAdapter);
		tabLayout.setupWithViewPager(viewPager);   //将ViewPager的内容与被选的标签同步
		viewPager.setOffscreenPageLimit(2);
		viewPager.setCurrentItem(0);

		setTabs();  //调用设置tab

		//监听
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				TextView tvTitle= tab.getCustomView().findViewById(R.id.tv_title);
				tvTitle.setTextColor(getResources().getColor(R.color.text_3296fa));
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {
				TextView tvTitle= tab.getCustomView().findViewById(R.id.tv_title);
				tvTitle.setTextColor(getResources().getColor(R.color.tab_text_no));
			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
			}
		});
	}

	private void initListener() {
		llScreen.setOnClickListener(this);
		iotTvNewsdate.setOnClickListener(this);
		iotTvOk.setOnClickListener(this);
		iotTvreset.setOnClickListener(this);
	}

	private void initData() {
		requestNewsUrl("0", "N", 1, "", "");
	}

    BroadcastReceiver broadcastReceiver= new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcasUtils.NEWS_COUNT_FRONT.equals(intent.getAction())) {
                countNum--;
                proNum--;
                setTabsNum(String.valueOf(countNum), String.valueOf(proNum), String.valueOf(sysNum));
            } else if (BroadcasUtils.NEWS_COUNT_NOTIFY.equals(intent.getAction())) {
                countNum--;
                sysNum--;
                setTabsNum(String.valueOf(countNum), String.valueOf(proNum), String.valueOf(sysNum));
            } else if (BroadcasUtils.NEWS_COUNT.equals(intent.getAction())) {
                String count= null;
                String proNum= null;
                String sysNum= null;
                try {
                    count= intent.getStringExtra("count");
                    proNum= intent.getStringExtra("proNum");
                    sysNum= intent.getStringExtra("sysNum");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setTabsNum(count, proNum, sysNum);
            }

        }
    };

    private int countNum, proNum, sysNum;
	//设置tab
	private void setTabs() {
		for (int i= 0; i < tabTitles.length; i++) {
			TabLayout.Tab tabAt= tabLayout.getTabAt(i);
			if (tabAt != null) {
				View customView= tabAt.getCustomView();
				View tabView= LayoutInflater.from(mActivity).inflate(R.layout.news_tab_title, null);
				if (customView == null) {
					tabAt.setCustomView(tabView);
					setTab(i, tabView);
				} else {
					setTab(i, customView);
				}
			}
		}
	}

	private void setTab(int position, View tabView) {
		TextView tvTextView= tabView.findViewById(R.id.tv_title);
		tvTextView.setText(tabTitles[position]);
		switch (position) {
			case 0:
				tvTotalnewsnum= tabView.findViewById(R.id.tv_right_number);
				tvTextView.setTextColor(getResources().getColor(R.color.tele_blue));
				break;
			case 1:
				tvFrontnewsnum= tabView.findViewById(R.id.tv_right_number);
				break;
			case 2:
				tvNotifynewsnum= tabView.findViewById(R.id.tv_right_number);
				break;
		}
	}

	//接口请求
	private void requestNewsUrl(String type, String pushVersion, int pageNo, String title, String operateTime) {
		JSONObject jsonObject= new JSONObject();
		String param= "";
		try {
			jsonObject.put("type", type);
			jsonObject.put("pushVersion", pushVersion);
			jsonObject.put("currentPage", "1");
			jsonObject.put("title", title);
			jsonObject.put("operateTime", operateTime);

			param= Des3.encode(jsonObject.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}

		OkHttpUtil.postAddHeader(mActivity, null,
				"http://iotapp.example:9090/uappapi/searchApp/queryReadPushMsgDataApi", param,
				new OkHttpRequestCallback() {
			@Override
			public void onSuccess(String result) {
				try {
					result= Des3.decode(result);
					JSONObject resultObj= new JSONObject(result);
					String re_code= resultObj.optString("re_code");
					String re_msg= resultObj.optString("re_msg");

					if ("0".equals(re_code)) {
						JSONObject valueObj= resultObj.optJSONObject("re_value");
						String count= valueObj.optString("count");
						String proNum= valueObj.optString("proNum");
                        String sysNum= valueObj.optString("sysNum");
						setTabsNum(count, proNum, sysNum);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			@Override
			public void onFailure(String error) {

			}
		});
	}

	private int parseCount(String value, int fallback) {
		try {
			return Integer.parseInt(value);
		} catch (NumberFormatException e) {
			return fallback;
		}
	}

	private void setTabsNum(String all, String front, String sys) {
	    countNum= parseCount(all, countNum);
        proNum= parseCount(front, proNum);
        sysNum= parseCount(sys, sysNum);
		if (countNum <= 0)
			tvTotalnewsnum.setVisibility(View.GONE);
		else
			tvTotalnewsnum.setVisibility(View.VISIBLE);
		if (proNum <= 0)
			tvFrontnewsnum.setVisibility(View.GONE);
		else
			tvFrontnewsnum.setVisibility(View.VISIBLE);

		if (sysNum <= 0)
			tvNotifynewsnum.setVisibility(View.GONE);
		else
			tvNotifynewsnum.setVisibility(View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.ll_screen:  //筛选
				showDrawerLayout();
				break;

			case R.id.iot_start_time:
				hideInputMethod(v);
				pickerView.show();
				break;

			case R.id.iot_tv_reset:
				showDrawerLayout();
				edtNewsTitle.setText("");
				iotTvNewsdate.setText(getString(R.string.plz_choose_news_date));
				newsDate= "";
				iotTvNewsdate.setTextColor(UIUtils.getColorResources(R.color.myapp_circle_bg));

				NewsTotalFragment mFragment= (NewsTotalFragment) fragments.get(0);
				mFragment.clearFilter();
				FrontLineBraceFragment mFragmentFront= (FrontLineBraceFragment) fragments.get(1);
				mFragmentFront.clearFilter();
				SystemNotifyFragment mFragmentNotify= (SystemNotifyFragment) fragments.get(2);
				mFragmentNotify.clearFilter();
				break;
			case R.id.iot_tv_ok:
				showDrawerLayout();
				newsTitle= edtNewsTitle.getText().toString().trim();

				NewsTotalFragment fragment= (NewsTotalFragment) fragments.get(0);
				fragment.setFilterSearch(newsTitle, newsDate);
				FrontLineBraceFragment fragmentFront= (FrontLineBraceFragment) fragments.get(1);
				fragmentFront.setFilterSearch(newsTitle, newsDate);
				SystemNotifyFragment fragmentNotify= (SystemNotifyFragment) fragments.get(2);
				fragmentNotify.setFilterSearch(newsTitle, newsDate);
				break;
		}
	}

	private void hideInputMethod(View v) {
		InputMethodManager imm= (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
		boolean isOpen= imm.isActive();
		if (isOpen)
			imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	//显示.隐藏 筛选
	private void showDrawerLayout() {
		if (!drawerLayout.isDrawerOpen(Gravity.END))
			drawerLayout.openDrawer(Gravity.END); //开启抽屉
		else
			drawerLayout.closeDrawer(Gravity.END); //关闭抽屉
	}

	@Override
	public void onDestroyView() {
		mActivity.unregisterReceiver(broadcastReceiver);
		super.onDestroyView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	private void initLunarPicker() {
		Calendar selectedDate= Calendar.getInstance();
		Calendar startDate= Calendar.getInstance();
		startDate.set(2014, 1, 23);
		Calendar endDate= Calendar.getInstance();
		endDate.set(2069, 2, 28);

		pickerView= new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				newsDate= getTimeStr(date);
				iotTvNewsdate.setText(getTime(date));
				iotTvNewsdate.setTextColor(UIUtils.getColorResources(R.color.common_text_color));
			}
		}).setDate(selectedDate)
				.setRangDate(startDate, endDate)
				.setType(new boolean[]{true, true, true, false, false, false})
				.isCenterLabel(false)
				.setDividerColor(getResources().getColor(R.color.baseColor))
				.build();
	}

	private String getTimeStr(Date date) {
		SimpleDateFormat format= new SimpleDateFormat("yyyyMMdd");
		String time= format.format(date);
		return time;
	}

	private String getTime(Date date) {
		SimpleDateFormat format= new SimpleDateFormat("yyyy-MM-dd");
		String time= format.format(date);
		return time;
	}
}
