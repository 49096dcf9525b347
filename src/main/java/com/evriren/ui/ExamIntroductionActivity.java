/*
 * Shows an exam's introduction from an ExamBean passed as a parcelable extra, and opens
 * StartExamActivity when the begin button is tapped. initData stores the name, province and city
 * extras in fields only so the begin click can forward them unchanged, together with the bean's
 * examCode and examLast. Unlike the detail and analysis screens, this one sets the status bar
 * before setContentView.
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

import com.evriren.bean.ExamBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;

/**
 * 考试介绍页面
 */

public class ExamIntroductionActivity extends BaseActivity {

    @BindView(R.id.tv_back)
    ImageView mTvBack;
    @BindView(R.id.tv_exam_code)
    TextView mTvExamCode;
    @BindView(R.id.tv_exam_num)
    TextView mTvExamNum;
    @BindView(R.id.tv_exam_name)
    TextView mTvExamName;
    @BindView(R.id.tv_exam_introduction)
    TextView mTvExamIntroduction;
    @BindView(R.id.tv_duration_date)
    TextView mTvDurationDate;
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
    @BindView(R.id.tv_begin_exam)
    TextView mTvBeginExam;
    /**
     * Read once in initData; both setView and the begin click dereference it.
     */
    private ExamBean mExamBean;
    private String mName;
    private String mPersonProvince;
    private String mPersonCity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        //这句放在setContentView前面
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        setContentView(R.layout.activity_exam_induction);
        ButterKnife.bind(this);

        initData();

    }

    /**
     * Failures while reading extras are only printed. setView runs outside the try with whatever
     * mExamBean holds.
     */
    private void initData() {
        try {
            Intent intent = getIntent();
            mName = intent.getStringExtra("name");
            mPersonProvince = intent.getStringExtra("personProvince");
            mPersonCity = intent.getStringExtra("personCity");
            mExamBean = intent.getParcelableExtra("examBean");
        } catch (Exception e) {
            e.printStackTrace();
        }
        setView(mExamBean);
    }

    /**
     * Fills the views straight from the bean. The exam-code view shows the bean's id, while the
     * exam-number view shows examCode.
     */
    private void setView(ExamBean examBean) {
        mTvExamCode.setText(examBean.id);
        mTvExamNum.setText(examBean.examCode);
        mTvExamName.setText(examBean.examName);
        mTvExamIntroduction.setText(examBean.examDesc);
        mTvDurationDate.setText(examBean.examStartEndFormat);
        mTvIsEaxmMuchTime.setText(examBean.examIsmulti);
        mTvIsOpen.setText(examBean.examIsopen);
        mTvIsEaxmDuration.setText(examBean.examLast);
        mTvABFraction.setText(examBean.examPageNum);
        mTvExamStatus.setText(examBean.examStateName);
    }

    /**
     * The back branch finishes with a slide animation. The begin branch opens StartExamActivity
     * without finishing this screen, so going back from there returns here.
     */
    @OnClick({R.id.tv_back, R.id.tv_begin_exam})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.tv_begin_exam:
                Intent intent = new Intent(context, StartExamActivity.class);
                intent.putExtra("name", mName);
                intent.putExtra("personProvince", mPersonProvince);
                intent.putExtra("personCity", mPersonCity);
                intent.putExtra("examCode", mExamBean.examCode);
                intent.putExtra("examLast", mExamBean.examLast);
                startActivity(intent);
                break;
        }
    }
}
