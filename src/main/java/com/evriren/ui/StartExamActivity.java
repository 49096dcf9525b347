/*
 * Runs one timed exam session. On creation it reads the candidate and exam fields from the
 * launching Intent and posts them as Des3-encoded JSON to fetch a paper. A successful fetch fills
 * the question list and starts a countdown. ExamInfoAdapter collects the answers and reports the
 * answered count back into mTvAnswerNum. The paper is submitted by the submit button or when the
 * countdown ends; both paths call requestSubmitUrl, which reads pageCode from the stored fetch
 * response. Result codes -3, -4 and -5 from either request send the user back to login.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evriren.bean.EaxmInfoBean;
import com.evriren.frame.ExamInfoAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DateUtil;
import com.evriren.util.ExamRefreshTimer;
import com.evriren.util.LogUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 开始考试
 */
public class StartExamActivity extends BaseActivity {
    /**
     * These views are assigned by ButterKnife.bind in onCreate, so they are null before then;
     * ButterKnife needs them non-private to assign them.
     */
    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_answer_num)
    TextView mTvAnswerNum;
    @BindView(R.id.tv_total_num)
    TextView mTvTotalNum;
    @BindView(R.id.tv_eaxm_timer)
    TextView mTvEaxmTimer;
    @BindView(R.id.rv_exam_list)
    RecyclerView mRvExamList;
    @BindView(R.id.tv_submit_exam)
    TextView mTvSubmitExam;
    private ExamInfoAdapter mExamInfoAdapter;
    private LoadingDialog loadingDialog;
    /**
     * Parsed fetch response; it stays null until a fetch returns, which the submit click checks
     * before reading pageCode.
     */
    private EaxmInfoBean mEaxmInfoBean;
    /**
     * Passed to the adapter in onCreate; questions from a successful fetch are appended to this
     * same list and the adapter is then notified.
     */
    private List<EaxmInfoBean.ReValueBean.ExamQuesListBean> mInfoBeanList = new ArrayList<>();
    private String mName;
    private String mPersonProvince;
    private String mPersonCity;
    private String mExamCode;
    /**
     * Exam length in minutes, as text from the Intent; initTimer parses it, so "30" gives 30 * 60
     * * 1000 = 1,800,000 ms.
     */
    private String mExamLast;
    private ExamRefreshTimer mRefreshTimer;
    /**
     * Formatted once in onCreate as yyyy-MM-dd HH:mm:ss and sent with the submission, so it
     * records when this screen opened, not when the paper arrived.
     */
    private String personStartTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this,false);
        setContentView(R.layout.activity_start_exam);
        ButterKnife.bind(this);
        personStartTime = DateUtil.datechange(new Date(System.currentTimeMillis()),"yyyy-MM-dd HH:mm:ss");
        loadingDialog = new LoadingDialog(context);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvExamList.setLayoutManager(manager);
        mExamInfoAdapter = new ExamInfoAdapter(context);
        // Stable ids let RecyclerView keep item views matched to questions across
        // notifyDataSetChanged, provided the adapter gives each item a distinct id.
        mExamInfoAdapter.setHasStableIds(true);
        mExamInfoAdapter.setDatas(mInfoBeanList);
        mRvExamList.setAdapter(mExamInfoAdapter);
        // Runs after the adapter is created, because initData registers the answer-count listener
        // on it.
        initData();
    }

    /**
     * Registers the answer counter, reads the five Intent extras, builds the fetch body and starts
     * the request with the loading dialog shown.
     */
    private void initData() {
        mExamInfoAdapter.setOnAnswerNumChangeListener(new ExamInfoAdapter.OnAnswerNumChangeListener() {
            @Override
            public void onAnswerNumChangeListener(int num) {
                mTvAnswerNum.setText(String.valueOf(num));
            }
        });
        // An exception here is only printed, so the screen keeps an empty list and no timer.
        try {
            Intent intent = getIntent();
            mName = intent.getStringExtra("name");
            mPersonProvince = intent.getStringExtra("personProvince");
            mPersonCity = intent.getStringExtra("personCity");
            mExamCode = intent.getStringExtra("examCode");
            mExamLast = intent.getStringExtra("examLast");
            //开始考试，获取试卷
            JSONObject jsonParam = new JSONObject();
            // JSONObject.put with a null value removes the key, so a missing extra is simply
            // absent from the request body.
            jsonParam.put("examCode", mExamCode);
            jsonParam.put("personName", mName);
            jsonParam.put("personProvince", mPersonProvince);
            jsonParam.put("personCity", mPersonCity);
            LogUtil.e(jsonParam.toString());
            String param = Des3.encode(jsonParam.toString());
            loadingDialog.setTitle(getString(R.string.get_examing));
            loadingDialog.show();
            requetGetExamUrl(param);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 调用考试接口
     */
    private void requetGetExamUrl(String param) {
        String url = "http://api.exam.example:9090/uapi/api/lorestoresservice/exam/getExamPaperApi";
        // The loading dialog is also handed to OkHttpUtil, and both callbacks below dismiss it
        // themselves.
        OkHttpUtil.postAddHeader(context,loadingDialog,url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                Gson gson = new Gson();
                try {
                    LogUtil.e(Des3.decode(result));
                    mEaxmInfoBean = gson.fromJson(Des3.decode(result), EaxmInfoBean.class);
                    String re_code = mEaxmInfoBean.re_code;
                    String re_msg = mEaxmInfoBean.re_msg;
                    // Only "0" fills the list. The total shown comes from examInfo.totalQuesNum,
                    // not the list size. The timer starts only on this branch, so a failed fetch
                    // never leads to an automatic submit.
                    if ("0".equals(mEaxmInfoBean.re_code)) {
                        mInfoBeanList.addAll(mEaxmInfoBean.re_value.examQuesList);
                        mExamInfoAdapter.notifyDataSetChanged();
                        mTvTotalNum.setText(String.valueOf(mEaxmInfoBean.re_value.examInfo.totalQuesNum));
                        initTimer();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        //重新走登录
                        ToastUtil.showToast(context,re_msg);
                        SysUtils.backLoginActivity(StartExamActivity.this);
                    } else {
                        ToastUtil.showToast(context,re_msg);
                    }
                } catch (Exception e) {
                    // A parse failure or a null re_value or examQuesList lands here with a toast,
                    // and the timer is not started.
                    e.printStackTrace();
                    ToastUtil.showToast(context,"数据解析失败");
                }
            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
                ToastUtil.showToast(context,error);
            }
        });
    }

    /**
     * Converts mExamLast minutes to milliseconds with a 1000 ms tick and binds the countdown
     * display to mTvEaxmTimer; the finish listener is set before start is called.
     */
    private void initTimer() {
        mRefreshTimer = new ExamRefreshTimer(Integer.valueOf(mExamLast) * 60 * 1000, 1000L, mTvEaxmTimer);
        initListener();
        mRefreshTimer.start();
    }

    private void initListener() {
        mRefreshTimer.setOnFinishListener(new ExamRefreshTimer.OnFinishListener() {
            @Override
            public void onFinish() {
                // Runs when the countdown ends; mEaxmInfoBean is non-null here because the timer
                // is only created after a successful fetch.
                requestSubmitUrl(mExamCode, mEaxmInfoBean.re_value.examInfo.pageCode, mName, mPersonProvince, mPersonCity, personStartTime, mExamInfoAdapter.getAnswerMapStr());
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no paper was fetched, since the timer is only created on a successful fetch.
        if (mRefreshTimer != null) {
            mRefreshTimer.cancel();
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_submit_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                // Called after finish so the closing transition uses these push animations.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_submit_exam:
                // Ignores the tap until a paper has been fetched, since pageCode comes from the
                // fetch response.
                if (mEaxmInfoBean == null || mEaxmInfoBean.re_value == null || mEaxmInfoBean.re_value.examInfo == null) {
                    break;
                }
                requestSubmitUrl(mExamCode, mEaxmInfoBean.re_value.examInfo.pageCode, mName, mPersonProvince, mPersonCity, personStartTime, mExamInfoAdapter.getAnswerMapStr());
                break;
        }
    }

    /**
     * Builds the submission body from the passed fields plus the adapter's answers; answerMapStr
     * must be a JSON array string for new JSONArray to accept it.
     */
    private void requestSubmitUrl(String examCode, String pageCode, String name, String personProvince, String personCity, String personStartTime, String answerMapStr) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        loadingDialog.setTitle(getString(R.string.submiting));
        loadingDialog.show();
        try {
            jsonParam.put("examCode", examCode);
            jsonParam.put("pageCode", pageCode);
            jsonParam.put("personName", name);
            jsonParam.put("personProvince", personProvince);
            jsonParam.put("personCity", personCity);
            jsonParam.put("personStartTime", personStartTime);
            jsonParam.put("examPersonContent", new JSONArray(answerMapStr));
            LogUtil.e(jsonParam.toString());
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String url = "http://api.exam.example:9090/uapi/api/lorestoresservice/exam/submitExamPaperApi";
        OkHttpUtil.postAddHeader(context,loadingDialog,url, param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                loadingDialog.dismiss();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // On "0" the server message is shown, ExaminationActivity is opened and this
                    // screen closes; -3, -4 and -5 are handled as a lost login, as in the fetch.
                    if ("0".equals(re_code)) {
                        ToastUtil.showToast(context,re_msg);
                        SysUtils.startActivity(StartExamActivity.this, ExaminationActivity.class);
                        finish();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        //重新走登录
                        ToastUtil.showToast(context,re_msg);
                        SysUtils.backLoginActivity(StartExamActivity.this);
                    } else {
                        ToastUtil.showToast(context,re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {
                loadingDialog.dismiss();
            }
        });
    }

}
