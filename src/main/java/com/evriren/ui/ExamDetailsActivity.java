/*
 * Shows the details of a past exam attempt. onCreate reads a personPageId extra and hands it to
 * initData. initData posts it in encoded form and, when the reply code is "0", passes the result
 * to setView, which fills the examinee and exam text views. setView also keeps the response's
 * re_value in mReValueBean, and the mistake-analysis click forwards that field to
 * ExamErrorAnyslicsActivity. Until a successful response arrives, the field is null.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.evriren.bean.ExamDetailBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import org.json.JSONObject;

public class ExamDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_examineee_name)
    TextView mTvExamineeeName;
    @BindView(R.id.tv_examineee_scores)
    TextView mTvExamineeeScores;
    @BindView(R.id.tv_batch_time)
    TextView mTvBatchTime;
    @BindView(R.id.tv_batch_teacher)
    TextView mTvBatchTeacher;
    @BindView(R.id.tv_exam_duration)
    TextView mTvExamDuration;
    @BindView(R.id.tv_exam_code)
    TextView mTvExamCode;
    @BindView(R.id.tv_exam_num)
    TextView mTvExamNum;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_duration_date)
    TextView mTvDurationDate;
    @BindView(R.id.tv_exam_introduction)
    TextView mTvExamIntroduction;
    @BindView(R.id.tv_is_eaxm_much_time)
    TextView mTvIsEaxmMuchTime;
    @BindView(R.id.tv_is_open)
    TextView mTvIsOpen;
    @BindView(R.id.tv_is_eaxm_duration)
    TextView mTvIsEaxmDuration;
    @BindView(R.id.tv_a_b_fraction)
    TextView mTvABFraction;
    @BindView(R.id.tv_exam_status)
    TextView mTvExamStatus;
    @BindView(R.id.tv_mistake_analysis)
    TextView mTvMistakeAnalysis;
    private LoadingDialog loadingDialog;
    /**
     * Set only by setView from a successful response and null until then. It becomes the extra
     * that the analysis screen reads.
     */
    private ExamDetailBean.ReValueBean mReValueBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_details);
        ButterKnife.bind(this);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        // The dialog is built before initData runs, because initData shows it at once and both
        // request callbacks dismiss it.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));

        // Any exception while reading the extra or starting the request is only printed, so the
        // screen stays without data.
        try {
            String personPageId = getIntent().getStringExtra("personPageId");
            initData(personPageId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initData(String personPageId) {
        loadingDialog.show();
        JSONObject jsonParam = new JSONObject();
        // param starts empty and is replaced by the encoded form of the JSON object once
        // Des3.encode returns.
        String param="";
        try {
            jsonParam.put("personPageId",personPageId);
            param= Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The loading dialog is passed to the HTTP helper and is also dismissed by hand in both
        // callbacks below.
        OkHttpUtil.postAddHeader(context, loadingDialog,
                "http://api.example:9090/uapi/api/lorestoresservice/exam/getHistoryExamDetailApi",
                param, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        loadingDialog.dismiss();
                        try {
                            // The reply is decoded with Des3.decode before Gson maps it onto
                            // ExamDetailBean. A decode or parse exception lands in the catch below
                            // and shows the parse-failure toast.
                            String decode = Des3.decode(result);
                            ExamDetailBean detailBean = new Gson().fromJson(decode, ExamDetailBean.class);

                            String re_code = detailBean.re_code;
                            String re_msg = detailBean.re_msg;

                            // re_code is compared as a string. "0" renders the detail; "-3", "-4"
                            // and "-5" toast re_msg and then call SysUtils.backLoginActivity; any
                            // other value only toasts re_msg. For example, re_code "-4" shows the
                            // server message and returns the user to login.
                            if ("0".equals(re_code)) {
                                setView(detailBean);
                            } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                                ToastUtil.showToast(context, re_msg);
                                //重新登录
                                SysUtils.backLoginActivity(ExamDetailsActivity.this);
                            } else {
                                ToastUtil.showToast(context, re_msg);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showToast(context, "数据解析失败");
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // On a request failure, the helper's error text is shown and the views
                        // keep their layout defaults.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(context, error);
                    }
                });
    }

    /**
     * Copies response strings straight into the views: examPersonInfo fills the examinee block and
     * examInfo the exam block. mTvExamCode receives pageCode, while mTvExamNum receives examCode.
     */
    private void setView(ExamDetailBean detailBean) {
        mReValueBean = detailBean.re_value;
        ExamDetailBean.ReValueBean.ExamPersonInfoBean examPersonInfo = detailBean.re_value.examPersonInfo;
        ExamDetailBean.ReValueBean.ExamInfoBean examInfo = detailBean.re_value.examInfo;

        mTvExamineeeName.setText(examPersonInfo.personName);
        mTvExamineeeScores.setText(examPersonInfo.pageScore);
        mTvBatchTime.setText(examPersonInfo.pageScoreTimeFormat);
        mTvBatchTeacher.setText(examPersonInfo.pageScoreUser);
        mTvExamDuration.setText(examPersonInfo.personStartEndForamt);

        mTvExamCode.setText(examInfo.pageCode);
        mTvExamNum.setText(examInfo.examCode);
        mTvExamName.setText(examInfo.examName);
        mTvExamIntroduction.setText(examInfo.examDesc);
        mTvDurationDate.setText(examInfo.examStartEndFormat);
        mTvIsEaxmMuchTime.setText(examInfo.examIsmulti);
        mTvIsOpen.setText(examInfo.examIsopen);
        mTvIsEaxmDuration.setText(examInfo.examLast);
        mTvABFraction.setText(examInfo.examPageNum);
        mTvExamStatus.setText(examInfo.examStateName);
    }

    /**
     * Both views share this handler and are told apart by id. The analysis branch passes
     * mReValueBean even when it is still null, and the target screen finishes itself on a null
     * extra.
     */
    @OnClick({R.id.tv_back, R.id.tv_mistake_analysis})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                // Called right after finish so the closing transition uses these slide animations
                // rather than the default.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_mistake_analysis:
                Intent intent = new Intent(context, ExamErrorAnyslicsActivity.class);
                intent.putExtra("mReValueBean", mReValueBean);
                startActivity(intent);
                break;
        }
    }
}
