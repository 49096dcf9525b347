/*
 * Shows a questionnaire built from a WjInfoBean in a dialog and lets the user answer it through
 * WjInfoAdapter. The answers are then validated and submitted, and closing the dialog with an
 * empty flag calls requestDelectData. setPaperId must be called before the view is built, because
 * initView reads bean at once. On submit, selectData rebuilds answerList from the options'
 * selection flags and marks answered questions, requestIsAnswer sets isFlag, and the answer loop
 * sets isCommint. Only when both are true does requestCommintData post answerList with userId and
 * paperId.
 */
package com.caltelio.wjdialog;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltelio.adapter.WjInfoAdapter;
import com.caltelio.bean.AnswerBean;
import com.caltelio.bean.SuccessBean;
import com.caltelio.bean.WjInfoBean;
import com.caltelio.model.WjCommintModle;
import com.caltelio.model.WjDelectModle;
import com.caltelio.presenter.WjCommintPresenter;
import com.caltelio.presenter.WjDelectPresenter;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.GsonUtil;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class TestFragmentDialog extends BaseFragmentDialog {

    /**
     * Passed to the adapter; selectData writes isAnswer and isAnswer_select back into its
     * questions.
     */
    private WjInfoBean bean;
    private RecyclerView wjRecyclerView;
    /**
     * Both flags start true and keep their values between taps: isFlag is recomputed on each
     * submit, but isCommint changes only when answerList is non-empty.
     */
    private boolean isCommint = true;
    private boolean isFlag = true;
    private TextView tv_commint;
    private String userId;

    private List<AnswerBean> answerList = new ArrayList<>();
    private Dialog logingDialog;
    /**
     * A null or empty flag makes the close button also call requestDelectData for userId and this
     * paperId.
     */
    private String flag;
    ImageView iv_close;

    public void setPaperId(WjInfoBean bean, String flag) {
        this.bean = bean;
        this.flag = flag;
    }

    @Override
    protected View initView(LayoutInflater inflater) {

        userId = PreferencesUtils.getSharePreStr(getActivity(), "STAR_USER_ID");
        final View view = inflater.inflate(R.layout.dialog_test, null);
        tv_commint = (TextView) view.findViewById(R.id.tv_commint);
        wjRecyclerView = (RecyclerView) view.findViewById(R.id.wjRecyclerView);
        wjRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        wjRecyclerView.setNestedScrollingEnabled( false );
        WjInfoAdapter adapter = new WjInfoAdapter(getActivity(), bean);
        wjRecyclerView.setAdapter(adapter);

        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog closes first; requestDelectData still runs afterwards, and its result
                // is not used.
                TestFragmentDialog.this.dismiss();
                if (TextUtils.isEmpty(flag)) {
                    requestDelectData(userId);
                }
            }
        });

        tv_commint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Order matters: selectData sets isAnswer to "6" on every question with a checked
                // or selected option, which requestIsAnswer then checks for "1". Example: a
                // question marked "1" with a ticked option becomes "6" and passes; one left
                // unticked stays "1", shows a toast and sets isFlag false.
                selectData();

                requestIsAnswer();

                for (int i = 0; i < bean.re_value.questionList.size(); i++) {
                    String json = GsonUtil.toJson(bean.re_value.questionList.get(i));

                }
                if (isFlag) {
                    // Any answer whose isFlag is true stops submission with a toast. selectData
                    // sets that for an option whose isShowText is "1" but whose ramake is empty.
                    for (int i = 0; i < answerList.size(); i++) {
                        if (answerList.get(i).isFlag) {
                            ToastUtils.showTextToast(getActivity(), "\u8bf7\u60a8\u5b8c\u6210\u95ee\u5377\u8c03\u67e5");
                            isCommint = false;
                            break;
                        } else {
                            isCommint = true;
                        }
                    }
                }
                // A new loading dialog is created for each submit and dismissed in the request
                // callbacks.
                if (isFlag && isCommint) {
                    logingDialog = DialogUtils.createLogingDialog(getActivity());
                    logingDialog.show();
                    requestCommintData();
                }
            }
        });
        return view;
    }

    private void requestIsAnswer() {
        for (int i = 0; i < bean.re_value.questionList.size(); i++) {
            // Stops at the first question whose isAnswer is still "1". If none matches, the last
            // question leaves isFlag true, and an empty question list keeps its previous value.
            if ("1".equals(bean.re_value.questionList.get(i).isAnswer)) {
                ToastUtils.showTextToast(getActivity(), "\u8bf7\u60a8\u5b8c\u6210\u95ee\u5377\u8c03\u67e5");
                isFlag = false;
                break;
            } else if ("1".equals(bean.re_value.questionList.get(i).isAnswer)
                    && "2".equals(bean.re_value.questionList.get(i).topicId)
                    && "".equals(bean.re_value.questionList.get(i).allRamake)) {

                ToastUtils.showTextToast(getActivity(), "\u8bf7\u60a8\u5b8c\u6210\u95ee\u5377\u8c03\u67e5");
                isFlag = false;

                break;
            } else {
                isFlag = true;
            }
        }
    }

    private void selectPosition(int i) {
        if ("1".equals(bean.re_value.questionList.get(i).isAnswer)) {

            ToastUtils.showTextToast(getActivity(), "\u7b2c" + (i + 1) + "\u9898\u4e3a\u5fc5\u586b\u9879,\u8bf7\u586b\u5199");
        }
        logingDialog = DialogUtils.createLogingDialog(getActivity());
        logingDialog.show();
        requestCommintData();
    }

    private void selectData() {
        // Cleared first, so repeated submits do not stack answers from earlier taps.
        answerList.clear();
        for (int i = 0; i < bean.re_value.questionList.size(); i++) {
            for (int j = 0; j < bean.re_value.questionList.get(i).scontentList.size(); j++) {
                // Each checked or selected option becomes its own AnswerBean, so a question with
                // two ticked options yields two entries.
                if ((bean.re_value.questionList.get(i).scontentList.get(j).isCheck_Flag
                        || bean.re_value.questionList.get(i).scontentList.get(j).isSelect_Flag)) {
                    AnswerBean answerBean = new AnswerBean();
                    answerBean.questionId = bean.re_value.questionList.get(i).questionId;
                    answerBean.scontentId = bean.re_value.questionList.get(i).scontentList.get(j).scontentId;
                    answerBean.ramake = bean.re_value.questionList.get(i).scontentList.get(j).ramake;

                    // An option with isShowText "1" and a null or empty ramake sets isFlag true.
                    // With text present it keeps its initial value, and any other isShowText sets
                    // it false.
                    if ("1".equals(bean.re_value.questionList.get(i).scontentList.get(j).isShowText)) {
                        if (bean.re_value.questionList.get(i).scontentList.get(j).ramake == null
                                || "".equals(bean.re_value.questionList.get(i).scontentList.get(j).ramake)) {
                            answerBean.isFlag = true;
                        }
                    } else {
                        answerBean.isFlag = false;
                    }
                    answerList.add(answerBean);
                    //标记该题已作答
                    bean.re_value.questionList.get(i).isAnswer = "6";
                    bean.re_value.questionList.get(i).isAnswer_select = true;


                }
            }

        }

        // Questions with topicId "2" take free text in allRamake. Non-empty text adds an answer
        // without a scontentId, an empty string clears isAnswer_select, and a null allRamake
        // matches neither branch.
        for (int i = 0; i < bean.re_value.questionList.size(); i++) {
            if ("2".equals(bean.re_value.questionList.get(i).topicId) && !TextUtils.isEmpty(bean.re_value.questionList.get(i).allRamake)) {

                AnswerBean answerBean = new AnswerBean();
                answerBean.questionId = bean.re_value.questionList.get(i).questionId;
                answerBean.ramake = bean.re_value.questionList.get(i).allRamake;
                answerList.add(answerBean);
                //标记该题已作答
                bean.re_value.questionList.get(i).isAnswer = "6";
                bean.re_value.questionList.get(i).isAnswer_select = true;

            } else if ("2".equals(bean.re_value.questionList.get(i).topicId) && "".equals(bean.re_value.questionList.get(i).allRamake)) {
                //不填写问卷时(提交前修改前该题的状态)
                bean.re_value.questionList.get(i).isAnswer_select = false;

            }
        }
        for (int i = 0; i < answerList.size(); i++) {
            String json = GsonUtil.toJson(answerList.get(i));
        }

    }

    private void requestCommintData() {

        WjCommintPresenter wjCommintPresenter = new WjCommintPresenter(getActivity(), new WjCommintModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {
                // On re_code "0" the questionnaire dialog closes and the server message is shown.
                // Any other code shows the message and keeps the questionnaire open.
                if ("0".equals(mPoolBean.re_code)) {
                    dismiss();
                    logingDialog.dismiss();
                    ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                } else {
                    ToastUtils.showTextToast(getActivity(), mPoolBean.re_msg);
                }
                logingDialog.dismiss();

            }

            @Override
            public void onCallError(String mMassage) {
                // On error, only the loading dialog closes; the questionnaire and its answers stay
                // on screen.
                ToastUtils.showTextToast(getActivity(), "\u7f51\u7edc\u5f02\u5e38!\u7a0d\u540e\u91cd\u8bd5");
                logingDialog.dismiss();

            }
        });
        // Sends the list built by the latest selectData call.
        wjCommintPresenter.requestCallAndSMS(userId, bean.re_value.paperId, answerList);
    }

    private void requestDelectData(String userId) {
        WjDelectPresenter delectPresenter = new WjDelectPresenter(getActivity(), new WjDelectModle() {
            @Override
            public void onCallSuccess(SuccessBean mPoolBean) {

            }

            @Override
            public void onCallError(String mMassage) {
            }
        });
        // Both callbacks are empty, so the outcome of this request changes nothing on screen.
        delectPresenter.requestCallAndSMS(userId, bean.re_value.paperId);
    }

    @Override
    public int initAnimations() {
        return R.style.top_dialog;
    }

    @Override
    public void initDialog() {
        //点击dialog外面是否消失
        this.getDialog().setCanceledOnTouchOutside(false);
    }

    @Override
    public float initBackgroundAlpha() {
        return 0.6f;
    }
}
