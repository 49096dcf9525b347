/*
 * Lets the user type a comment for a project and submit it. initView reads the logged-in phone
 * number from preferences and the project id from the launching intent. Tapping the right header
 * text checks that the input is not blank, then requestCommentData shows a loading dialog, hides
 * the keyboard and hands phone, project id and trimmed text to CommentPresenter. On re_code "0"
 * the callback sends a BroadcasUtils.PL broadcast and closes the screen; any other code shows the
 * server's re_msg, and a request error shows a network message.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.bean.SuccessBean;
import com.caltelio.model.CommentModle;
import com.caltelio.presenter.CommentPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.compat.StatusBarModeUtil;

/**
 * 评论Activity
 */

public class CommentActivity extends BaseActivity {
    /**
     * Header bar views bound by ButterKnife: the left text closes the screen, the right text
     * submits, and the centre shows the title set in initView.
     */
    @BindView(R.id.tv_left_text)
    TextView tv_left_text;
    @BindView(R.id.tv_create_text)
    TextView tv_create_text;
    @BindView(R.id.tv_right_text)
    TextView tv_right_text;

    @BindView(R.id.ed_comment)
    EditText ed_comment;

    private String phoneNum;//登录手机号码
    private String projectId;//项目工单号
    /**
     * Created anew on each submit and dismissed by whichever presenter callback runs.
     */
    private Dialog logingDialog;

    @OnClick({R.id.tv_left_text, R.id.tv_right_text})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_left_text:
                finish();
                break;
            case R.id.tv_right_text:
                // The check runs on trimmed text, so input such as "   " becomes "" and only the
                // prompt toast appears, with no request sent.
                if ("".equals(ed_comment.getText().toString().trim())) {
                    ToastUtils.showTextToast(this, "请输入评论内容");
                } else {
                    requestCommentData();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_comment;
    }

    @Override
    public void initView() {
        tv_create_text.setText("发表评论");
        tv_right_text.setText("发表");
        phoneNum = PreferencesUtils.getSharePreStr(CommentActivity.this, "PHONE");//登录手机号码
        try {
            // The value is null when the extra is absent; the catch only logs and leaves projectId
            // as it was.
            projectId = getIntent().getStringExtra("projectId");//项目工单号
        } catch (Exception e) {
            e.printStackTrace();
        }
        StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.text_fafafa));
        StatusBarModeUtil.setStatusBarMode(this,true);
    }

    @Override
    public void requestData() {

    }

    /**
     * 发表评论
     */
    private void requestCommentData() {
        logingDialog = DialogUtils.createLogingDialog(CommentActivity.this);
        logingDialog.show();
        //隐藏软键盘
        InputMethodManager imm = ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE));
        // Uses the edit box's window token so the keyboard opened for it is closed while the
        // dialog is up.
        imm.hideSoftInputFromWindow(ed_comment.getWindowToken() , 0);


        CommentPresenter commentPresenter = new CommentPresenter(this, new CommentModle() {
            @Override
            public void onCommentSuccess(SuccessBean mPoolBean) {
                // Only "0" counts as success: a broadcast goes out to any receiver registered for
                // the BroadcasUtils.PL action, and the screen finishes before the toast appears.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.PL);
                    sendBroadcast(intent);
                    finish();
                    ToastUtils.showTextToast(CommentActivity.this, "评论成功");
                } else {
                    ToastUtils.showTextToast(CommentActivity.this, mPoolBean.re_msg);
                }
                // Dismissed after both branches, so the dialog closes on success and on a
                // server-side failure alike.
                logingDialog.dismiss();
            }

            @Override
            public void onCommentError(String mMassage) {
                ToastUtils.showTextToast(CommentActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // The text is trimmed again so the sent value matches the checked one, e.g. "  good  " is
        // sent as "good".
        commentPresenter.requestComment(phoneNum, projectId, ed_comment.getText().toString().trim());
    }

}
