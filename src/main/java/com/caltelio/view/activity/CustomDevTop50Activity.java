/*
 * Shows a ranked customer list for one of four tabs, loaded from a server endpoint. onCreate reads
 * the starting tab and the filter values from the intent, binds views, highlights the tab, and
 * only then requests data, because setTextAndViewState sets the showType that the request sends.
 * Tab positions 0, 1, 3 and 4 map to showType "0", "1", "4" and "5". The request is JSON encoded
 * with Des3.encode, and the reply is decoded with Des3.decode; on success its top10 array refills
 * the list instance the adapter was given. Item taps open CustomDetailActivity only when a "tag"
 * extra was supplied.
 */
package com.caltelio.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltelio.adapter.Top50Adapter;
import com.evriren.bean.CusDevTopBean;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.CustomDetailActivity;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.compat.StatusBarCompat;
import com.evriren.util.compat.StatusBarModeUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CustomDevTop50Activity extends com.evriren.ui.base.BaseActivity {

    private static final String TAG = CustomDevTop50Activity.class.getSimpleName();
    private ImageView imgBack;
    private LinearLayout llOne;
    private LinearLayout llTwo;
    private LinearLayout llFour;
    private LinearLayout llFive;
    private TextView tvOne;
    private TextView tvTwo;
    private TextView tvFour;
    private TextView tvFive;
    private View viewOne;
    private View viewTwo;
    private View viewFour;
    private View viewFive;
    /**
     * Holds 0, 1, 3 or 4, matching the tab views one, two, four and five, and is passed to the
     * adapter as its selected position.
     */
    private int selectFragmentPos;
    private LoadingDialog loadingDialog;
    /**
     * Written by setTextAndViewState and read by every request, so it must be updated before a
     * request is sent.
     */
    private String showType = "0";
    /**
     * These starting values are replaced in onCreate by the intent's string extras.
     */
    private String timeType = "1";
    private String regionCode = "8100000";
    private String netType;
    private String tag;
    /**
     * The same instance is passed to adapter.setDatas; onSuccess clears and refills this instance
     * and then calls notifyDataSetChanged.
     */
    private List<CusDevTopBean> cusDevTopBeanList = new ArrayList<>();
    private RecyclerView rvTop50;
    private Top50Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_dev_top50);
        StatusBarCompat.setOverlay(this, true);//状态栏透明
        StatusBarModeUtil.setStatusBarMode(this, false);
        // Defaults to tab 0 when the extra is missing; position 2 has no tab.
        selectFragmentPos = getIntent().getIntExtra("fragmentSelPos", 0); // 0， 1, 3, 4
        try {
            timeType = getIntent().getStringExtra("timeType");
            regionCode = getIntent().getStringExtra("regionCode");
            netType = getIntent().getStringExtra("netType");
            tag = getIntent().getStringExtra("tag");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built before initData, because the request shows it straight away.
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setTitle(getString(com.chad.library.R.string.loading));
        // Order matters: views must exist before setTextAndViewState styles them, the adapter must
        // exist before initListener attaches the item listener, and showType must be set before
        // initData sends it.
        initView();
        setTextAndViewState(selectFragmentPos);
        initListener();
        initData();
    }

    private void initView() {
        imgBack = (ImageView) findViewById(R.id.tv_back);
        llOne = (LinearLayout) findViewById(R.id.ll_one);
        llTwo = (LinearLayout) findViewById(R.id.ll_two);
        llFour = (LinearLayout) findViewById(R.id.ll_four);
        llFive = (LinearLayout) findViewById(R.id.ll_five);
        tvOne = (TextView) findViewById(R.id.tv_one);
        tvTwo = (TextView) findViewById(R.id.tv_two);
        tvFour = (TextView) findViewById(R.id.tv_four);
        tvFive = (TextView) findViewById(R.id.tv_five);
        viewOne = findViewById(R.id.view_one);
        viewTwo = findViewById(R.id.view_two);
        viewFour = findViewById(R.id.view_four);
        viewFive = findViewById(R.id.view_five);

        rvTop50 = (RecyclerView) findViewById(R.id.rv_top_50);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new Top50Adapter(context);
        adapter.setDatas(cusDevTopBeanList);
        adapter.setSelectedPos(selectFragmentPos);
        rvTop50.setLayoutManager(manager);
        rvTop50.setAdapter(adapter);
    }

    private void initListener() {
        llOne.setOnClickListener(this);
        llTwo.setOnClickListener(this);
        llFour.setOnClickListener(this);
        llFive.setOnClickListener(this);
        imgBack.setOnClickListener(this);
        // Without a non-empty "tag" extra no item listener is attached, so the list is
        // display-only.
        if (!TextUtils.isEmpty(tag)) {
            adapter.setOnTopItemClickListener(new Top50Adapter.OnTopItemClickListener() {
                @Override
                public void onItemClickListener(CusDevTopBean cusDevTopBean) {
                    Intent intent = new Intent(CustomDevTop50Activity.this.context, CustomDetailActivity.class);
                    intent.putExtra("custId", cusDevTopBean.custId);
                    startActivity(intent);
                    // Slides the new screen in from the right; the back handler uses the reverse
                    // pair.
                    CustomDevTop50Activity.this.overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
            });
        }
    }

    /**
     * Turns the chosen tab's text black and shows only its underline, with the other three tabs
     * grey and their underlines hidden, and sets the matching showType. For example, pos 3 gives
     * showType "4". A pos outside 0, 1, 3 and 4 matches no case and leaves everything unchanged.
     */
    private void setTextAndViewState(int pos) {
        switch (pos) {
            case 0: //0
                showType = "0";
                tvOne.setTextColor(getResources().getColor(R.color.coror_000000));
                tvTwo.setTextColor(getResources().getColor(R.color.project_808080));
                tvFour.setTextColor(getResources().getColor(R.color.project_808080));
                tvFive.setTextColor(getResources().getColor(R.color.project_808080));
                viewOne.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.INVISIBLE);
                viewFour.setVisibility(View.INVISIBLE);
                viewFive.setVisibility(View.INVISIBLE);
                break;
            case 1: //1
                showType = "1";
                tvTwo.setTextColor(getResources().getColor(R.color.coror_000000));
                tvOne.setTextColor(getResources().getColor(R.color.project_808080));
                tvFour.setTextColor(getResources().getColor(R.color.project_808080));
                tvFive.setTextColor(getResources().getColor(R.color.project_808080));
                viewTwo.setVisibility(View.VISIBLE);
                viewOne.setVisibility(View.INVISIBLE);
                viewFour.setVisibility(View.INVISIBLE);
                viewFive.setVisibility(View.INVISIBLE);
                break;
            case 3: //4
                showType = "4";
                tvFour.setTextColor(getResources().getColor(R.color.coror_000000));
                tvTwo.setTextColor(getResources().getColor(R.color.project_808080));
                tvOne.setTextColor(getResources().getColor(R.color.project_808080));
                tvFive.setTextColor(getResources().getColor(R.color.project_808080));
                viewFour.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.INVISIBLE);
                viewOne.setVisibility(View.INVISIBLE);
                viewFive.setVisibility(View.INVISIBLE);
                break;
            case 4: //5
                showType = "5";
                tvFive.setTextColor(getResources().getColor(R.color.coror_000000));
                tvTwo.setTextColor(getResources().getColor(R.color.project_808080));
                tvFour.setTextColor(getResources().getColor(R.color.project_808080));
                tvOne.setTextColor(getResources().getColor(R.color.project_808080));
                viewFive.setVisibility(View.VISIBLE);
                viewTwo.setVisibility(View.INVISIBLE);
                viewFour.setVisibility(View.INVISIBLE);
                viewOne.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initData() {
        // countType is always "2" for this screen.
        requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, "2", selectFragmentPos);
    }

    private void requestCompanyViewCusDevUrl(String timeType, String regionCode, String netType,
                                             String showType, String countType, final int pos) {
        // 发送网络请求
        loadingDialog.show();
        // Body fields are timeType, regionCode, netType, showType and countType; the whole JSON
        // string is encoded before posting.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("timeType", timeType);
            jsonParam.put("regionCode", regionCode);
            jsonParam.put("netType", netType);
            jsonParam.put("showType", showType);
            jsonParam.put("countType", countType);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        OkHttpUtil.postAddHeader(this,
                null,
                "http://api.example:9090/uappapi/enterview/getEnterpriseViewByTwoTopApi",
                param, new OkHttpRequestCallback() {
                    @Override
                    public void onSuccess(String result) {
                        // Dismissed first so the dialog closes whichever branch follows.
                        loadingDialog.dismiss();
                        try {
                            // re_code picks the branch: "0" rebuilds the list, "-3", "-4" or "-5"
                            // shows re_msg and returns to the login screen, and anything else only
                            // shows re_msg.
                            JSONObject resultObj = new JSONObject(Des3.decode(result));
                            String re_code = resultObj.optString("re_code");
                            String re_msg = resultObj.optString("re_msg");
                            if ("0".equals(re_code)) {
                                // Cleared before adding so repeated tab taps replace the list
                                // instead of adding to it.
                                cusDevTopBeanList.clear();
                                JSONObject valueObj = resultObj.optJSONObject("re_value");
                                // The same maxCount goes into every bean beside that entry's own
                                // value; a missing re_value makes this line throw, and the catch
                                // below handles it.
                                int maxCount = valueObj.optInt("maxCount");
                                // top10列表
                                JSONArray top10 = valueObj.optJSONArray("top10");
                                // A missing or empty top10 leaves the cleared list empty, so the
                                // adapter is notified with no rows.
                                if (top10 != null && top10.length() > 0) {
                                    for (int i=0; i<top10.length(); i++) {
                                        JSONObject topObj = (JSONObject) top10.get(i);
                                        String custName = topObj.optString("custName");
                                        String custId = topObj.optString("custId");
                                        int value = topObj.optInt("value");
                                        CusDevTopBean cusDevTopBean = new CusDevTopBean(custName, custId, value, maxCount);
                                        cusDevTopBeanList.add(cusDevTopBean);
                                    }
                                }
                                // Re-sent so the adapter's selected position matches the tab
                                // current when the reply arrives.
                                adapter.setSelectedPos(selectFragmentPos);
                                adapter.notifyDataSetChanged();
                            }  else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {// -3 -4 -5 回登录
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                                SysUtils.backLoginActivity(CustomDevTop50Activity.this); // 回到登录页面
                            }else {
                                ToastUtil.showToast(getApplicationContext(), re_msg);
                            }
                        } catch (Exception e) {
                            // Any parse or decode failure clears the rows and shows the time-out
                            // message, so stale data from the previous tab is not left on screen.
                            e.printStackTrace();
                            cusDevTopBeanList.clear();
                            adapter.notifyDataSetChanged();
                            ToastUtil.showToast(getApplicationContext(), getString(R.string.time_out));
                        }
                    }
                    @Override
                    public void onFailure(String error) {
                        // Unlike a parse failure, a network failure keeps whatever rows are
                        // already shown.
                        loadingDialog.dismiss();
                        ToastUtil.showToast(CustomDevTop50Activity.this, getString(R.string.time_out));
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The base class gets the click first; the switch then handles this screen's views.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
            case R.id.ll_one:
                // Each tab tap follows the same three steps: set the position, update the tab
                // styles and showType, and request again. For example, ll_four sets position 3,
                // which sends showType "4".
                selectFragmentPos = 0;
                setTextAndViewState(selectFragmentPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, "2", selectFragmentPos);
                break;
            case R.id.ll_two:
                selectFragmentPos = 1;
                setTextAndViewState(selectFragmentPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, "2", selectFragmentPos);
                break;
            case R.id.ll_four:
                selectFragmentPos = 3;
                setTextAndViewState(selectFragmentPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, "2", selectFragmentPos);
                break;
            case R.id.ll_five:
                selectFragmentPos = 4;
                setTextAndViewState(selectFragmentPos);
                requestCompanyViewCusDevUrl(timeType, regionCode, netType, showType, "2", selectFragmentPos);
                break;
            default:
                break;
        }
    }
}
