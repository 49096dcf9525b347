/*
 * Lists the people returned by the support approval request for one project and dynamic, lets the
 * user tick any of them, and hands their ids back to the launching screen. onCreate reads userId,
 * projectId and dynamicId from the intent, binds peopleBeanList to the adapter and sends the
 * request once. The adapter's check callbacks keep peopleIdMap in step with the ticks, keyed by
 * row position. tv_ok joins the map's values into a comma-separated dynamicUsers extra and returns
 * it with RESULT_OK.
 */
package com.evriren.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.SupportPeopleBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.SupportPeopleAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 支撑人员列表
 */
public class SupportPeopleActivity extends BaseActivity {

    private Context context;
    private RecyclerView rvSupportPeople;
    private SupportPeopleAdapter adapter;
    private List<SupportPeopleBean> peopleBeanList = new ArrayList<>();//人员数据集合
    private TextView tvOk;//确定按钮
    private String userId = "";//用户ID
    private String projectId = "";//项目ID
    private String dynamicId = "";//项目动态ID
    private LinearLayout llBack;//返回

    //存储选中人员的ID
    private Map<Integer, String> peopleIdMap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_support_people);
        context = this;


        //接收传递过来的参数
        try {
            // An exception while reading extras is printed, and any field not yet read keeps its
            // empty default.
            userId = getIntent().getStringExtra("userId");
            projectId = getIntent().getStringExtra("projectId");
            dynamicId = getIntent().getStringExtra("dynamicId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvOk = (TextView) findViewById(R.id.tv_ok);
        rvSupportPeople = (RecyclerView) findViewById(R.id.rv_support_people);
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new SupportPeopleAdapter(context);
        // Rows are appended into peopleBeanList in place, so the adapter only needs
        // notifyDataSetChanged.
        adapter.setDatas(peopleBeanList);
        rvSupportPeople.setLayoutManager(manager);
        rvSupportPeople.addItemDecoration(new ProjectManagerItemDecoration(context, 2));
        rvSupportPeople.setAdapter(adapter);

        initListener();
        initData();
    }

    private void initData() {
        //请求审批链路
        requestApprovalDataUrl();
    }

    /**
     * 设置监听
     */
    private void initListener() {
        tvOk.setOnClickListener(this);
        llBack.setOnClickListener(this);
        adapter.setOnCheckedListener(new SupportPeopleAdapter.OnPeopleCheckedListener() {
            @Override
            public void onChecked(int pos, SupportPeopleBean supportPeopleBean) {
                // isChecked is stored on the bean so the row state matches the map, while the map
                // holds the id that tv_ok sends.
                supportPeopleBean.isChecked = true;
                peopleIdMap.put(pos, supportPeopleBean.supportId);
            }

            @Override
            public void onUnChecked(int pos, SupportPeopleBean supportPeopleBean) {
                supportPeopleBean.isChecked = false;
                peopleIdMap.remove(pos);
            }
        });
    }

    /**
     * 请求审批链路
     */
    private void requestApprovalDataUrl() {

        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("userId", userId);
            jsonParam.put("projectId", projectId);
            jsonParam.put("dynamicId", dynamicId);
            // The body goes through Des3.encode. If an exception occurs, param stays empty and the
            // request is still sent.
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://iotapp.example:9090/uapp/productApp/IquerySupportApproval.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        // People come from re_value.usersList. An absent or empty array adds no
                        // rows, and any exception while reading is only printed.
                        JSONArray usersList = resultObj.optJSONObject("re_value").optJSONArray("usersList");
                        if (usersList != null && usersList.length() > 0) {
                            for (int i = 0; i < usersList.length(); i++) {
                                JSONObject userObj = (JSONObject) usersList.get(i);
                                // This local userId is the listed person's id and hides the field
                                // inside the loop. Each row starts unchecked.
                                String userId = userObj.optString("userId");
                                String userName = userObj.optString("userName");
                                SupportPeopleBean supportPeopleBean = new SupportPeopleBean(userId, userName, false);
                                peopleBeanList.add(supportPeopleBean);
                            }
                            adapter.notifyDataSetChanged();
                        }

                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        // Codes -3, -4 and -5 end the login as on the other screens: the stored
                        // ISLOGIN and STAR_TOKENID values are blanked and the login screen opens.
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        MyApplication.getInstance().exit();
                        PreferencesUtils.putSharePre(context, "ISLOGIN", "");
                        PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");

                        SysUtils.startActivity(SupportPeopleActivity.this, NewLoginActivity.class);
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

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.tv_ok:
                //拼接人员ID，逗号分隔
                Collection<String> strings = peopleIdMap.values();
                List<String> stringList = new ArrayList<>(strings);
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < stringList.size(); i++) {
                    String id = stringList.get(i);
                    if (i < stringList.size() - 1) {
                        stringBuilder.append(id).append(",");
                    } else {
                        stringBuilder.append(id);
                    }
                }
                String dynamicUsers = stringBuilder.toString();

                Intent intent = new Intent();
                intent.putExtra("dynamicUsers", dynamicUsers);
                setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.left_top_back:
                // Back finishes without setResult, so the caller receives the default canceled
                // result and no dynamicUsers extra.
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            default:
                break;
        }
    }

}
