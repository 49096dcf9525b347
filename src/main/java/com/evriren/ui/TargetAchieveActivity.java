/*
 * Shows a target-achievement screen: a circular progress ring with three counts, three titled
 * quality values and a two-column grid of risk items, all filled from one server response. The
 * "type" intent extra picks the screen title and which set of keys is read from the response:
 * "progress", "quality" and "risk" for "0", and the "nb_" prefixed ones for "1". onCreate finds
 * the views and attaches the adapter before requesting data, because the success callback writes
 * straight into those views and into the list given to the adapter. The response is Des3-decrypted
 * before it is parsed as JSON.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.BusinessRiskBean;
import com.evriren.bean.ProgressBean;
import com.evriren.frame.BusinessRiskAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.UIUtils;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.CircleProgressViewTwo;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 目标达成率
 */
public class TargetAchieveActivity extends BaseActivity {
    private static final String TAG = "TargetAchieveActivity";
    private ImageView imgBack;
    private TextView tvMenutitle;
    private CircleProgressViewTwo circleProgressSpecial;
    private TextView tvUserarrivalSpecial;
    private TextView tvActivearriveSpecial;
    private TextView tvOutaccnumSpecial;
    private TextView tvPercent;
    private TextView tvFirst;
    private TextView tvSecond;
    private TextView tvThird;
    private TextView tvJihuopercent;
    private TextView tvOutaccountpercent;
    private TextView tvActivepecent;
    private RecyclerView rvBusinessrisk;
    private BusinessRiskAdapter adapter;
    /**
     * Handed to the adapter in initView and filled later from the risk array of the response,
     * after which the adapter is notified.
     */
    private List<BusinessRiskBean> businessRiskBeanList = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent extra. It becomes null when the extra is missing, and
     * null fails every "0"/"1" comparison without throwing.
     */
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_target_achieve);
        StatusBarCompat.setOverlay(this, true);
        StatusBarModeUtil.setStatusBarMode(this, false);
        try {
            // With no "type" extra, the title takes the "nb" string and a successful response
            // updates nothing, because neither type branch in onSuccess matches.
            type = getIntent().getStringExtra("type");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Order matters: initListener needs imgBack from initView, and initData must run after the
        // adapter and views exist so the callback has something to fill.
        initView();
        initListener();
        initData();

    }

    /**
     * 初始化
     */
    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        tvMenutitle = (TextView) findViewById(R.id.menu_title);
        // Only "0" selects the target_arrival title. Any other value, including "1", null or
        // empty, shows nb_target_arrival.
        tvMenutitle.setText("0".equals(type) ? getString(R.string.target_arrival) : getString(R.string.nb_target_arrival));
        circleProgressSpecial = (CircleProgressViewTwo) findViewById(R.id.circle_view);
        tvUserarrivalSpecial = (TextView) findViewById(R.id.tv_user_num);
        tvActivearriveSpecial = (TextView) findViewById(R.id.tv_acchive_num);
        tvOutaccnumSpecial = (TextView) findViewById(R.id.tv_month_user_num);
        tvPercent = (TextView) findViewById(R.id.tv_process_percent);
        tvFirst = (TextView) findViewById(R.id.tv_first);
        tvSecond = (TextView) findViewById(R.id.tv_second);
        tvThird = (TextView) findViewById(R.id.tv_third);
        tvJihuopercent = (TextView) findViewById(R.id.tv_jihuo_percent);
        tvOutaccountpercent = (TextView) findViewById(R.id.tv_out_account_percent);
        tvActivepecent = (TextView) findViewById(R.id.tv_active_percent);
        rvBusinessrisk = (RecyclerView) findViewById(R.id.rv_business_risk);
        // Two columns, and vertical scrolling is switched off, so the RecyclerView does not take
        // vertical drags itself.
        GridLayoutManager manager = new GridLayoutManager(context, 2){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        adapter = new BusinessRiskAdapter(context);
        // The adapter is given the same list object that the risk loop in onSuccess appends to.
        adapter.setDatas(businessRiskBeanList);
        rvBusinessrisk.setLayoutManager(manager);
        rvBusinessrisk.setAdapter(adapter);

    }

    /**
     * 监听
     */
    private void initListener() {
        // The click goes to this activity's onClick, which handles tv_back.
        imgBack.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        requestTargetAchieveUrl();
    }

    private void requestTargetAchieveUrl() {
        // Posts an empty body. The result string is decrypted before it is parsed as JSON.
        OkHttpUtil.postAddHeader(context, null, "http://app-server.example:9090/uappapi/homeApp/queryTargetArrivalApi", "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // Any exception here, such as a failed decrypt, a missing object, a list entry
                    // that is not an object, or an unparsable schedule value, ends in the catch
                    // below and skips all later updates. For example, a missing "progress" makes
                    // optJSONObject return null and progress.optString throw, so quality and risk
                    // are never shown.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // "0" is success. "-3", "-4" and "-5" show the message and call
                    // backLoginActivity. Any other code only shows the message.
                    if ("0".equals(re_code)) {
                        JSONObject valueObj = resultObj.optJSONObject("re_value");
                        // Type "0" reads the plain keys. The "1" branch below runs the same steps
                        // on the "nb_" keys.
                        if ("0".equals(type)) {
                            JSONObject progress = valueObj.optJSONObject("progress");
                            String netgrowth_comrate = progress.optString("netgrowth_comrate");
                            String seque_schedule = progress.optString("seque_schedule");
                            String user_arrive = progress.optString("user_arrive");
                            String active_arrive = progress.optString("active_arrive");
                            String out_acc_num = progress.optString("out_acc_num");
                            ProgressBean progressBean = new ProgressBean(netgrowth_comrate, seque_schedule, user_arrive, active_arrive, out_acc_num);
                            setTopView(progressBean);

                            JSONObject quality = valueObj.optJSONObject("quality");
                            JSONArray list = quality.optJSONArray("list");
                            if (list != null && list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject listObj = (JSONObject) list.get(i);
                                    String title = listObj.optString("title");
                                    String value = listObj.optString("value");
                                    // The list position decides the slot: index 0 fills tvFirst
                                    // and tvJihuopercent, 1 fills tvSecond and
                                    // tvOutaccountpercent, 2 fills tvThird and tvActivepecent.
                                    // Entries from index 3 on are ignored, and fewer than three
                                    // leave the other slots as the layout set them.
                                    switch (i) {
                                        case 0:
                                            tvFirst.setText(title);
                                            tvJihuopercent.setText(value);
                                            break;
                                        case 1:
                                            tvSecond.setText(title);
                                            tvOutaccountpercent.setText(value);
                                            break;
                                        case 2:
                                            tvThird.setText(title);
                                            tvActivepecent.setText(value);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            JSONObject risk = valueObj.optJSONObject("risk");
                            JSONArray riskList = risk.optJSONArray("list");
                            if (riskList != null && riskList.length() > 0) {
                                for (int i = 0; i < riskList.length(); i++) {
                                    JSONObject riskObj = (JSONObject) riskList.get(i);
                                    String title = riskObj.optString("title");
                                    String name = riskObj.optString("name");
                                    String value = riskObj.optString("value");
                                    BusinessRiskBean businessRiskBean = new BusinessRiskBean(title, name, value);
                                    // Appends to the existing list rather than replacing it. An
                                    // empty or missing risk list skips the notify, so the grid
                                    // stays as it was.
                                    businessRiskBeanList.add(businessRiskBean);
                                }
                                adapter.notifyDataSetChanged();
                            }


                        } else if ("1".equals(type)) {
                            // From here the steps match the type "0" branch, with "nb_progress",
                            // "nb_quality" and "nb_risk" in place of the plain keys.
                            JSONObject progress = valueObj.optJSONObject("nb_progress");
                            String netgrowth_comrate = progress.optString("netgrowth_comrate");
                            String seque_schedule = progress.optString("seque_schedule");
                            String user_arrive = progress.optString("user_arrive");
                            String active_arrive = progress.optString("active_arrive");
                            String out_acc_num = progress.optString("out_acc_num");
                            ProgressBean progressBean = new ProgressBean(netgrowth_comrate, seque_schedule, user_arrive, active_arrive, out_acc_num);
                            setTopView(progressBean);

                            JSONObject quality = valueObj.optJSONObject("nb_quality");
                            JSONArray list = quality.optJSONArray("list");
                            if (list != null && list.length() > 0) {
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject listObj = (JSONObject) list.get(i);
                                    String title = listObj.optString("title");
                                    String value = listObj.optString("value");
                                    switch (i) {
                                        case 0:
                                            tvFirst.setText(title);
                                            tvJihuopercent.setText(value);
                                            break;
                                        case 1:
                                            tvSecond.setText(title);
                                            tvOutaccountpercent.setText(value);
                                            break;
                                        case 2:
                                            tvThird.setText(title);
                                            tvActivepecent.setText(value);
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }

                            JSONObject risk = valueObj.optJSONObject("nb_risk");
                            JSONArray riskList = risk.optJSONArray("list");
                            if (riskList != null && riskList.length() > 0) {
                                for (int i = 0; i < riskList.length(); i++) {
                                    JSONObject riskObj = (JSONObject) riskList.get(i);
                                    String title = riskObj.optString("title");
                                    String name = riskObj.optString("name");
                                    String value = riskObj.optString("value");
                                    BusinessRiskBean businessRiskBean = new BusinessRiskBean(title, name, value);
                                    businessRiskBeanList.add(businessRiskBean);
                                }
                                // Notified once after the whole array is appended, not per item.
                                adapter.notifyDataSetChanged();
                            }
                        }

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(context, re_msg);
                        // The message is shown before backLoginActivity is called with this
                        // activity.
                        SysUtils.backLoginActivity(TargetAchieveActivity.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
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

    /**
     * 顶部数据赋值
     */
    private void setTopView(ProgressBean progressBean) {
        tvUserarrivalSpecial.setText(progressBean.user_arrive);
        tvActivearriveSpecial.setText(progressBean.active_arrive);
        tvOutaccnumSpecial.setText(progressBean.out_acc_num);
        float percent = Float.parseFloat(progressBean.seque_schedule);
        // BigDecimal's String constructor does not accept surrounding whitespace, hence the trim.
        // Going through BigDecimal avoids float error in the shown percentage.
        String percentStr = new BigDecimal(progressBean.seque_schedule.trim()).multiply(BigDecimal.valueOf(100)).setScale(0, BigDecimal.ROUND_UP).toString();
        tvPercent.setText(UIUtils.format(R.string.percent, percentStr));
        // The ring takes degrees, so 1.0 maps to a full 360. The cast truncates toward zero.
        circleProgressSpecial.setProgress((int) (360 * percent));
        // Forces a redraw with the new progress value.
        circleProgressSpecial.invalidate();
    }

    @Override
    public void onClick(View v) {
        // The base class sees the click first. Only tv_back is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                // Called after finish so the closing transition uses these slide animations.
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }

}
