/*
 * Lets the user end a process by entering a comment and submitting it through StopPresenter.
 * initView reads the stored phone number and the processId and projectName extras. The submit
 * button accepts only a non-empty comment, after which requestCommentData shows a loading dialog
 * and sends the request. On a success code the screen broadcasts MY_PREPAY and closes; otherwise
 * it shows the server's message or a network notice.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.caltelio.bean.SuccessBean;
import com.caltelio.model.StopModle;
import com.caltelio.presenter.StopPresenter;
import com.caltelio.utils.BroadcasUtils;
import com.caltelio.utils.DialogUtils;
import com.caltelio.utils.ToastUtils;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;

public class CmpStopActivity extends BaseActivity {
    @BindView(R.id.iv_left)
    ImageView iv_left;
    @BindView(R.id.tv_moddle)
    TextView tv_moddle;
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.ed_comment)
    EditText ed_comment;

    private String phoneNum;
    private String processId;
    private String projectName;
    private Dialog logingDialog;

    @Override
    public int generateContentLayoutId() {
        return R.layout.activity_stop;
    }

    @Override
    public void initView() {
        phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
        try {
            processId = getIntent().getStringExtra("processId");
            projectName = getIntent().getStringExtra("projectName");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // String concatenation turns a missing projectName extra into the text null rather than
        // throwing.
        tv_moddle.setText("" + projectName);
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("提交");
    }

    @Override
    public void requestData() {

    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // A blank or whitespace-only comment stops here with a prompt, so no request is
                // sent.
                if ("".equals(ed_comment.getText().toString().trim())) {
                    ToastUtils.showTextToast(CmpStopActivity.this, "请输入评论内容");
                    return;
                }
                requestCommentData();
                break;
        }
    }

    private void requestCommentData() {
        // A new dialog is created on each submit and stored in the field, and both callbacks
        // dismiss it whether the call succeeds, fails on the server or fails on the network.
        logingDialog = DialogUtils.createLogingDialog(CmpStopActivity.this);
        logingDialog.show();


        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(ed_comment.getWindowToken(), 0); //强制隐藏键盘
        StopPresenter commentPresenter = new StopPresenter(this, new StopModle() {
            @Override
            public void onCommentSuccess(SuccessBean mPoolBean) {
                // Only the re_code "0" counts as success. It notifies MY_PREPAY receivers and
                // closes this screen, and any other code keeps the screen open and shows re_msg.
                if ("0".equals(mPoolBean.re_code)) {
                    Intent intent = new Intent();
                    intent.setAction(BroadcasUtils.MY_PREPAY);
                    CmpStopActivity.this.sendBroadcast(intent);
                    CmpStopActivity.this.finish();
                    ToastUtils.showTextToast(CmpStopActivity.this, "终止成功");
                } else
                    ToastUtils.showTextToast(CmpStopActivity.this, mPoolBean.re_msg);
                logingDialog.dismiss();
            }

            @Override
            public void onCommentError(String mMassage) {
                ToastUtils.showTextToast(CmpStopActivity.this, "网络异常！稍后重试");
                logingDialog.dismiss();
            }
        });
        // The comment is trimmed again here, so the sent text matches the text that passed the
        // blank check.
        commentPresenter.requestComment(phoneNum, "1", processId, ed_comment.getText().toString().trim());
    }
}
