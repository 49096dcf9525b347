/*
 * Shows a filter screen and returns the user's choices to the screen that opened it. On start, a
 * presenter requests a list of milestones; a successful reply fills a three-column grid whose item
 * clicks rebuild a comma-joined milestone string. Two switches set the related-to-me and instance
 * flags, and tapping a time row opens a date picker. Confirm packs all values into a
 * ScreenRightRequestBean returned as an extra with result code 1, and reset restores every input
 * to its default.
 */
package com.caltelio.view.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.caltelio.adapter.DialogTitleAdapter;
import com.caltelio.bean.DialogScreenBean;
import com.caltelio.bean.ScreenRightRequestBean;
import com.caltelio.model.ScreenRightModle;
import com.caltelio.presenter.ScreenRightPresenter;
import com.caltelio.utils.CommenUtils;
import com.caltelio.utils.SwitchButton;
import com.evriren.frame.zswlinternal.R;

import java.util.Date;
import java.util.List;

/**
 * Receives the milestone reply through ScreenRightModle and grid item clicks through the adapter's
 * listener, both on this same instance.
 */
public class ScreenRightActivity extends BaseActivity implements ScreenRightModle, DialogTitleAdapter.OnTitleItemClickListener {
    @BindView(R.id.tv_start_time)
    TextView tv_start_time;
    @BindView(R.id.tv_end_time)
    TextView tv_end_time;
    @BindView(R.id.ed_title)
    EditText edTitle;
    @BindView(R.id.ed_name)
    EditText edName;
    @BindView(R.id.sb)
    SwitchButton sb;
    @BindView(R.id.sb1)
    SwitchButton sb1;
    @BindView(R.id.rl_end_time)
    RelativeLayout rl_end_time;
    @BindView(R.id.rl_start_time)
    RelativeLayout rl_start_time;
    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.tv_succes)
    TextView tv_succes;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.titleRecyclerView)
    RecyclerView titleRecyclerView;

    private DialogTitleAdapter adapter;
    private ScreenRightPresenter rightPresenter;
    /**
     * Set only by a successful reply and shared with the adapter, which reads and writes each
     * item's isSelect flag.
     */
    private List<DialogScreenBean.ReValueBean.MilestoneListBean> list;
    private ScreenRightRequestBean bean;
    /**
     * Comma-joined names of the selected milestones, or empty when none are selected.
     */
    private String milestoneName = "";
    private String isRelatedToMe = "1"; //是否单立 1/全部； 2/关联本人
    /**
     * "1" when the sb1 switch is on, "0" when it is off.
     */
    private String projectInstance = "0"; //是否实例化
    private String projectName = "";
    private String createTime = "";

    @Override
    public int generateContentLayoutId() {
        return R.layout.dialog_right;
    }

    @Override
    public void initView() {
        // The presenter gets this activity as both context and callback; its reply arrives in
        // onCallSuccess or onCallError.
        rightPresenter = new ScreenRightPresenter(this, this);
        // Set before the listeners are attached, so no listener fires here and the string defaults
        // above stay in line with the switches.
        sb.setChecked(false);
        sb1.setChecked(false);
        titleRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));

        sb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isRelatedToMe = "2";
                } else {
                    isRelatedToMe = "1";
                }

            }
        });
        sb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    projectInstance = "1";
                } else {
                    projectInstance = "0";
                }
            }
        });
    }

    @Override
    public void requestData() {
        // The grid stays empty until the presenter's reply reaches onCallSuccess.
        rightPresenter.requestScreeRight();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_succes, R.id.rl_start_time, R.id.rl_end_time, R.id.tv_left})
    public void onViewClicked(View view) {
        InputMethodManager imm = (InputMethodManager) getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // The token is that of the window, so this hides the keyboard whichever of the two text
        // fields has focus.
        imm.hideSoftInputFromWindow(edTitle.getWindowToken(), 0);

        switch (view.getId()) {
            case R.id.tv_cancel:
                setClearData();
                break;
            case R.id.tv_succes:
                setRequestData();
                break;
            case R.id.rl_start_time:
                showTimeDialog(1);
                break;
            case R.id.rl_end_time:
                showTimeDialog(2);
                break;
            case R.id.tv_left:
                finish();
                break;

        }
    }

    /**
     * 点击重置事件
     */
    private void setClearData() {
        // The list is null until a successful reply arrives, so reset also works before the
        // milestones load.
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                list.get(i).isSelect = false;
            }
        }
        // Turning a switch off fires its listener only if it was on, which puts isRelatedToMe back
        // to "1" and projectInstance back to "0"; if it was already off, the values already match.
        sb.setChecked(false);
        sb1.setChecked(false);
        // This placeholder must stay identical to the one setRequestData compares against, or the
        // placeholder text would be sent as a time.
        tv_start_time.setText("请选择");
        tv_end_time.setText("请选择");
        edTitle.setText("");
        edName.setText("");
        milestoneName = "";
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击确定事件
     */
    private void setRequestData() {
        bean = new ScreenRightRequestBean();
        bean.milestoneName = milestoneName;
        bean.isRelatedToMe = isRelatedToMe;
        bean.projectName = edTitle.getText().toString().trim();
        bean.sponsorName = edName.getText().toString().trim();
        bean.projectInstance = projectInstance;
        // Only the start time is copied, and only once a date has been picked; otherwise
        // createTime is not assigned here.
        if (!"请选择".equals(tv_start_time.getText().toString().trim())) {
            bean.createTime = tv_start_time.getText().toString().trim();
        }
        Intent intent = new Intent();
        // putExtra accepts the bean only because it is Serializable or Parcelable, and the caller
        // reads it back under this key.
        intent.putExtra("ScreenRightRequestBean", bean);
        // The caller checks for result code 1; leaving with the back arrow or the system back key
        // gives no such result and no bean.
        setResult(1, intent);
        finish();
    }

    /**
     * 显示时间弹框
     */
    private void showTimeDialog(final int type) {

        // A new picker is built on each tap; type 1 writes the formatted date to the start label,
        // any other value to the end label.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String time = CommenUtils.getTime(date);
                if (type == 1) {
                    tv_start_time.setText(time);
                } else {
                    tv_end_time.setText(time);
                }
            }
        }).build();
        pvTime.show();

    }

    @Override
    public void onCallSuccess(DialogScreenBean mPoolBean) {
        // Only a reply with code "0" and at least one milestone replaces the list and adapter; any
        // other reply leaves the previous grid as it was.
        if ("0".equals(mPoolBean.re_code) && mPoolBean.re_value.milestoneList.size() > 0) {
            list = mPoolBean.re_value.milestoneList;
            adapter = new DialogTitleAdapter(this, mPoolBean.re_value.milestoneList, this);
            titleRecyclerView.setAdapter(adapter);
        }

    }

    @Override
    public void onCallError(String mMassage) {

    }

    @Override
    public void OnTitleItemClick() {
        // Adapter clicks happen only after onCallSuccess has set the list, so list is non-null
        // here.
        String titleName = "";
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect) {
                titleName += list.get(i).milestoneName + ",";
            }
        }

        if (titleName.length() > 0) {
            // Drops the trailing comma: with milestones A and C selected, titleName is "A,C," and
            // milestoneName becomes "A,C".
            milestoneName = titleName.substring(0, titleName.length() - 1);
        } else {
            milestoneName = "";
        }
    }
}
