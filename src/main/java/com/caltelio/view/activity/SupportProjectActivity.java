/*
 * Shows a project's support items as a single-choice list and returns the chosen one to the
 * caller. requestData loads the list for the project id and the stored phone number. onCallSuccess
 * flags the row matching the "id" extra, and row taps through OnClickSelectListener move the flag
 * and copy the chosen row into selectBean. Submit puts selectBean into the result intent under
 * "selectBean" with result code 1, while cancel finishes without setting a result.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.caltelio.adapter.SupportProjectAdapter;
import com.caltelio.bean.SupportSelectBean;
import com.caltelio.bean.Support_list_Bean;
import com.caltelio.model.SupportListModle;
import com.caltelio.presenter.SupportListPresenter;
import com.caltelio.utils.RecyclerViewDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.compat.StatusBarModeUtil;

import java.util.List;

/**
 * 支撑项界面
 */

public class SupportProjectActivity extends BaseActivity implements SupportListModle, SupportProjectAdapter.OnLeftClickListener {
	@BindView(R.id.tv_left_text)
	TextView tv_left_text;//取消
	@BindView(R.id.tv_create_text)
	TextView tv_create_text;//title
	@BindView(R.id.tv_right_text)
	TextView tv_right_text;//提交
	@BindView(R.id.wride_recyclerView)
	RecyclerView wride_recyclerView;
	private SupportListPresenter supportListPresenter;
	private String projectId;//项目ID
	private String phoneNum;//手机
	private SupportProjectAdapter adapter;
	private List<Support_list_Bean.ReValueBean.SupportListBean> list;
	private String id;

	@Override
	public int generateContentLayoutId() {
		return R.layout.activity_support_project;
	}

	@Override
	public void initView() {
		tv_create_text.setText("支撑项");
		tv_right_text.setText("提交");
		phoneNum = PreferencesUtils.getSharePreStr(this, "PHONE");
		try {
			projectId = getIntent().getStringExtra("projectId");
			id = getIntent().getStringExtra("id");
		} catch (Exception e) {
			e.printStackTrace();
		}
		supportListPresenter = new SupportListPresenter(this, this);
		// Spacing taken from the m8dp dimension separates the rows.
		RecyclerViewDecoration recyclerViewDecoration = new RecyclerViewDecoration((int) getResources().getDimension(R.dimen.m8dp));
		recyclerViewDecoration.setBottomSpace(true);
		wride_recyclerView.addItemDecoration(recyclerViewDecoration);
		wride_recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
		// The result is filled by tapping a row, or by the row preselected through the "id" extra.
		selectBean = new SupportSelectBean();
		StatusBarUtil.setColorNoTranslucent(this, getResources().getColor(R.color.text_fafafa));
		StatusBarModeUtil.setStatusBarMode(this, true);
	}

	@Override
	public void requestData() {
		supportListPresenter.requestCallAndSMS(projectId, phoneNum);
	}

	@Override
	public void onCallSuccess(Support_list_Bean mPoolBean) {
		if ("0".equals(mPoolBean.re_code)) {
			// An empty list or a non-"0" code leaves the adapter unset, so no row can be tapped
			// and selectBean keeps its empty fields.
			if (mPoolBean.re_value.supportList.size() > 0) {
				list = mPoolBean.re_value.supportList;
				// The "id" extra marks the matching row as selected and keeps it as the result.
				// Every row whose supportId equals it is flagged.
				if(!TextUtils.isEmpty(id)){
					for (int i = 0; i < list.size(); i++) {
						if(id.equals(list.get(i).supportId)){
							list.get(i).isFlag=true;
							selectBean.supportExpert = list.get(i).supportExpert;
							selectBean.supportId = id;
						}
					}
				}
				adapter = new SupportProjectAdapter(SupportProjectActivity.this, list, this);
				wride_recyclerView.setAdapter(adapter);
			}
		}
	}

	@Override
	public void onCallError(String mMassage) {

	}

	/**
	 * Created in initView. Submitting before any selection returns it with supportExpert and
	 * supportId unset.
	 */
	private SupportSelectBean selectBean;

	@OnClick({R.id.tv_left_text, R.id.tv_right_text})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_left_text:
				finish();
				break;
			case R.id.tv_right_text:
				Intent intent = new Intent();
				// The caller receives the choice under the "selectBean" key, together with result
				// code 1.
				intent.putExtra("selectBean", selectBean);
				setResult(1, intent);
				finish();
				break;
		}
	}

	@Override
	public void OnClickSelectListener(int position) {
		selectBean.supportExpert = list.get(position).supportExpert;
		selectBean.supportId = list.get(position).supportId;
		for (int i = 0; i < list.size(); i++) {
			if (position == i) {
				list.get(i).isFlag = true;
			} else {
				list.get(i).isFlag = false;
			}
		}
		adapter.notifyDataSetChanged();
	}
}
