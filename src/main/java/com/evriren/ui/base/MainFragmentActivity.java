package com.evriren.ui.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;

import com.caltelio.bean.WjInfoBean;
import com.caltelio.model.WjModle;
import com.caltelio.presenter.WjPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.wjdialog.TestFragmentDialog;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.fragment.BaseFragment;
import com.evriren.ui.fragment.FragmentFactory;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.HomeMenuView;

import org.json.JSONObject;

public class MainFragmentActivity extends BaseActivity implements HomeMenuView.OnMenuClickLisenter {

    private HomeMenuView hmv_home;
    private HomeMenuView hmv_business_hall;
    private HomeMenuView hmv_mine;
    private HomeMenuView hmv_ctwing;
    private HomeMenuView zk;
    private int position = 0;
    private int newscount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_fragment);
        //这句话能够让布局中出现正常的头部
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        initView();
        initListener();
        initNewsCountUrl();
        initWjData();
    }

    private void initWjData() {
        String userId = PreferencesUtils.getSharePreStr(this, "STAR_USER_ID");

        new WjPresenter(this, new WjModle() {
            @Override
            public void onCallSuccess(WjInfoBean mPoolBean) {
                if (mPoolBean.re_value != null && mPoolBean.re_value.questionList != null && mPoolBean.re_value.questionList.size() > 0) {
                    String paperId = mPoolBean.re_value.paperId;
                    showFragmentDialog(mPoolBean);
                }
            }

            @Override
            public void onCallError(String mMassage) {
            }
        }).requestCallAndSMS(userId, "0", "");
    }

    private void showFragmentDialog(WjInfoBean bean) {
        TestFragmentDialog testFragmentDialog = new TestFragmentDialog();
        testFragmentDialog.setPaperId(bean,"");
        testFragmentDialog.showDialog(this);
    }


    private void initNewsCountUrl() {
        requestNewsUrl("0", "N", 1, "", "");
    }

    @Override
    protected int getFragmentContentId() {
        return R.id.fl_fragment;
    }

    private void initView() {

        hmv_home = (HomeMenuView) findViewById(R.id.hmv_home);
        hmv_business_hall = (HomeMenuView) findViewById(R.id.hmv_business_hall);
        hmv_mine = (HomeMenuView) findViewById(R.id.hmv_mine);
        hmv_ctwing = (HomeMenuView) findViewById(R.id.hmv_ctwing);
        zk = (HomeMenuView) findViewById(R.id.zk);

        BaseFragment fragment = FragmentFactory.create(position);
        switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
        refreshNavigation(position);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT);
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT_FRONT);
        intentFilter.addAction(BroadcasUtils.NEWS_COUNT_NOTIFY);
        intentFilter.addAction(BroadcasUtils.RECEIEVE_NOTIFY);
        registerReceiver(broadcastReceiver, intentFilter);
    }

    //刷新导航栏
    private void refreshNavigation(int pos) {
        if (pos == 0) {
            hmv_ctwing.setSelected(true);
            hmv_home.setSelected(false);
            hmv_business_hall.setSelected(false);
            hmv_mine.setSelected(false);
            zk.setSelected(false);
        } else if (pos == 1) {
            hmv_home.setSelected(true);
            hmv_ctwing.setSelected(false);
            hmv_business_hall.setSelected(false);
            hmv_mine.setSelected(false);
            zk.setSelected(false);
        } else if (pos == 2) {
            hmv_business_hall.setSelected(true);
            hmv_home.setSelected(false);
            hmv_mine.setSelected(false);
            hmv_ctwing.setSelected(false);
            zk.setSelected(false);
        } else if (pos == 3) {
            zk.setSelected(true);
            hmv_business_hall.setSelected(false);
            hmv_home.setSelected(false);
            hmv_mine.setSelected(false);
            hmv_ctwing.setSelected(false);

        } else if (pos == 4) {
            hmv_mine.setSelected(true);
            hmv_home.setSelected(false);
            hmv_business_hall.setSelected(false);
            hmv_ctwing.setSelected(false);
            zk.setSelected(false);
        }
    }

    private void initListener() {
        hmv_home.setOnMenuClickLisenter(this);
        hmv_business_hall.setOnMenuClickLisenter(this);
        hmv_mine.setOnMenuClickLisenter(this);
        hmv_ctwing.setOnMenuClickLisenter(this);
        zk.setOnMenuClickLisenter(this);
    }

    @Override
    public void onMenuClick(HomeMenuView view) {
        switch (view.getId()) {
            case R.id.hmv_ctwing:
                if (position != 0) {
                    // 有不同时切换
                    position = 0;
                    BaseFragment fragment = FragmentFactory.create(position);
                    switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
                    refreshNavigation(position);
                    StatusBarModeUtil.setStatusBarMode(this, false);
                }
                break;
            case R.id.hmv_home:
                if (position != 1) {
                    // 有不同时切换
                    position = 1;
                    BaseFragment fragment = FragmentFactory.create(position);
                    switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
                    refreshNavigation(position);
                    StatusBarModeUtil.setStatusBarMode(this, false);
                }
                break;
            case R.id.hmv_business_hall:
                if (position != 2) {
                    // 有不同时切换
                    position = 2;
                    BaseFragment fragment = FragmentFactory.create(position);
                    switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
                    refreshNavigation(position);
                    StatusBarModeUtil.setStatusBarMode(this, false);
                }
                break;
            case R.id.zk:
                if (position != 3) {
                    position = 3;
                    BaseFragment fragment = FragmentFactory.create(position);
                    switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
                    refreshNavigation(position);
                    StatusBarModeUtil.setStatusBarMode(this, false);
                }
                break;
            case R.id.hmv_mine:
                if (position != 4) {
                    // 有不同时切换
                    position = 4;
                    BaseFragment fragment = FragmentFactory.create(position);
                    switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
                    refreshNavigation(position);
                    StatusBarModeUtil.setStatusBarMode(this, true);
                }
                break;

        }
    }

    public void switchWorkFragment() {
        if (position != 2) {
            // 有不同时切换
            position = 2;
            BaseFragment fragment = FragmentFactory.create(position);
            switchFragment(fragment.getClass().getSimpleName(), position, "HOME", "");
            refreshNavigation(position);
            StatusBarModeUtil.setStatusBarMode(this, false);
        }
    }


    /**
     * 获取消息条数
     *
     * @param type        消息来源类型
     * @param pushVersion 推送版本
     * @param title       标题
     */
    private void requestNewsUrl(String type, String pushVersion, int pageNo, String title, String operateTime) {
        String param = "";
        JSONObject jsonParam = new JSONObject();
        try {
            jsonParam.put("type", type);
            jsonParam.put("pushVersion", pushVersion);//N
            jsonParam.put("currentPage", "1");
            jsonParam.put("title", title);
            jsonParam.put("operateTime", operateTime);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null,
                "http://api.example:9090/uappapi/searchApp/queryReadPushMsgDataApi", param, new OkHttpRequestCallback() {

                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                JSONObject allMessageCount = resultObj.optJSONObject("re_value");
                                String count = allMessageCount.optString("count");
                                setNewsViewCount(count);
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

    private void setNewsViewCount(String count) {
        newscount = Integer.parseInt(count);
        if (newscount <= 0) {
            hmv_home.hintView();
        } else {
            hmv_home.setMsgNum(count);
        }
    }

    BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (BroadcasUtils.NEWS_COUNT_FRONT.equals(intent.getAction()) || BroadcasUtils.NEWS_COUNT_NOTIFY.equals(intent.getAction())) {
                newscount--;
                setNewsViewCount(String.valueOf(newscount));

            } else if (BroadcasUtils.NEWS_COUNT.equals(intent.getAction())) {
                String count = null;
                try {
                    count = intent.getStringExtra("count");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setNewsViewCount(count);
            } else if (BroadcasUtils.RECEIEVE_NOTIFY.equals(intent.getAction())) {
                requestNewsUrl("0", "N", 1, "", "");
            }
        }
    };


    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP) {

                onBackPressed();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static final int BACK_PRESSED_INTERVAL = 2000;
    private long currentBackPressedTime = 0;

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        if (currentTime - currentBackPressedTime > BACK_PRESSED_INTERVAL) {
            currentBackPressedTime = currentTime;
            ToastUtil.showToast(this, UIUtils.getResString(R.string.clickoncemore_to_exit));
        } else {
            removeFragment();
            super.onBackPressed();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(broadcastReceiver);
    }
}
