/*
 * Collects a written reason for ending a process and submits it. initView reads the stored phone
 * number, reads the process id and project name from the intent, and shows the submit button. The
 * submit tap refuses empty text, and then requestCommentData sends the phone, process id and text
 * through StopPresenter. On a "0" reply it broadcasts the BroadcasUtils.MY_PREPAY action and
 * closes the screen.
 */
package com.caltelio.view.activity;

import android.app.Dialog;
import android.content.Context;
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

/**
 * 终止流程（提交终止说明）
 */
public class StopActivity extends BaseActivity {
	@BindView(R.id.iv_left)
	ImageView iv_left;//返回键
	@BindView(R.id.tv_moddle)
	TextView tv_moddle;//title
	@BindView(R.id.tv_right)
	TextView tv_right;//提交
	@BindView(R.id.ed_comment)
	EditText ed_comment;//评论内容
	private String processId;
	private Dialog logingDialog;
	private String phoneNum;
	private String projectName;

	@Override
	public int generateContentLayoutId() {
		return R.layout.activity_stop;
	}

	@Override
	public void initView() {
		// Read from shared preferences under the key "PHONE" and sent with the request.
		phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
		try {
			processId = getIntent().getStringExtra("processId");
			projectName = getIntent().getStringExtra("projectName");
		} catch (Exception e) {
			e.printStackTrace();
		}
		tv_moddle.setText(projectName + "");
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
				// Because the text is trimmed first, text made only of spaces counts as empty.
				if ("".equals(ed_comment.getText().toString().trim())) {
					ToastUtils.showTextToast(this, "请输入评论内容");
					return;
				}
				requestCommentData();
				break;
		}
	}

	private void requestCommentData() {
		logingDialog = DialogUtils.createLogingDialog(this);
		logingDialog.show();
		//关闭软键盘
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Uses the edit box's window token to close the keyboard that belongs to that window.
		imm.hideSoftInputFromWindow(ed_comment.getWindowToken(), 0);
		StopPresenter commentPresenter = new StopPresenter(this, new StopModle() {
			@Override
			public void onCommentSuccess(SuccessBean mPoolBean) {
				// Success ends with a broadcast and finish. Any other code keeps the screen open
				// with the server's re_msg, so the text can be edited and sent again. In both
				// cases the dialog is dismissed.
				if ("0".equals(mPoolBean.re_code)) {
					Intent intent = new Intent();
					intent.setAction(BroadcasUtils.MY_PREPAY);
					sendBroadcast(intent);
					finish();
					ToastUtils.showTextToast(StopActivity.this, "终止成功");
				} else {
					ToastUtils.showTextToast(StopActivity.this, mPoolBean.re_msg);
				}
				logingDialog.dismiss();
			}

			@Override
			public void onCommentError(String mMassage) {
				ToastUtils.showTextToast(StopActivity.this, "网络异常！稍后重试");
				logingDialog.dismiss();
			}
		});
		// The text is trimmed again here, so the request carries the same value that passed the
		// emptiness check.
		commentPresenter.requestComment(phoneNum, "1", processId, ed_comment.getText().toString().trim());
	}
}
