/*
 * Shows the user's feature modules as a four-column grid and launches each one on tap. onCreate
 * builds the grid and adapter over the shared featureBeens list, reads the stored user id, then
 * calls loadAppData. loadAppData posts that id as Des3-encoded JSON and rebuilds the list from the
 * decoded reply, with each group header followed by its child modules. A tap first logs the module
 * id to the server. It then shows the module's alert, opens its web page, starts its native screen
 * by class name, or shows a coming-soon dialog, depending on the item's fields. The bottom bar's
 * home and my buttons replace this screen with other screens.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evriren.bean.FeatureBean;
import com.evriren.frame.MyRecyclerViewAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class PMyApplicationL extends BaseActivity implements MyRecyclerViewAdapter.OnItemClickListener {
    /**
     * Adapter over featureBeens. This activity serves as both its item click listener and its
     * context.
     */
    MyRecyclerViewAdapter myRecyclerViewAdapter;
    /**
     * Shared by the adapter, the span lookup and the load callback. The callback clears and
     * refills this same list object and never replaces it, so the adapter and the lookup see the
     * current items.
     */
    List<FeatureBean> featureBeens = new ArrayList<>();
    /**
     * Set by getStrings from preferences and sent as staffId by loadAppData.
     */
    String userId = "";
    //底部导航
    private TextView index_home_btn, index_my_btn, index_home_myapp;
    private RecyclerView rcv_feature_item;

    private Handler myHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features_images);
        setDefaultStatusBarColor();
        // Order matters here. initView must create the adapter before loadAppData's callback
        // notifies it, and getStrings must set userId before loadAppData reads it.
        initView();
        getStrings();
        loadAppData();
    }

    public void initView() {
        rcv_feature_item = (RecyclerView) findViewById(R.id.rcv_feature_item);
        //首页 跟我得底部按钮
        index_home_btn = (TextView) findViewById(R.id.index_home_btn);
        index_my_btn = (TextView) findViewById(R.id.index_my_btn);
        index_home_myapp = (TextView) findViewById(R.id.index_home_myapp);
        index_home_btn.setOnClickListener(this);
        index_my_btn.setOnClickListener(this);
        // This button gets the listener, but onClick has no case for its id, so its clicks only
        // reach super.onClick.
        index_home_myapp.setOnClickListener(this);
        // Four spans per row, so each item's span size decides how many items share a row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int i) {
                int index = 0;
                // Span size depends on module type. "C" takes 1 of the 4 spans, so four fit per
                // row. "T" takes 2, so two fit per row. "F" takes all 4 and sits on a row of its
                // own.
                switch (featureBeens.get(i).getModuleType()) {
                    case "C":
                        index = 1;
                        break;
                    case "F":
                        index = 4;
                        break;
                    case "T":
                        index = 2;
                        break;

                }
                return index;
            }
        });
        myRecyclerViewAdapter = new MyRecyclerViewAdapter(featureBeens, this, this);
        rcv_feature_item.setLayoutManager(manager);

        rcv_feature_item.setAdapter(myRecyclerViewAdapter);

    }

    public void getStrings() {
        userId = PreferencesUtils.getSharePreStr(this, "STAR_USER_ID");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.index_my_btn:
                // Each bottom-bar target is started and this activity is finished, so this screen
                // does not remain on the back stack.
                SysUtils.startActivity(this, MyActivity.class, false);
                finish();
                break;
            case R.id.index_home_btn:
                SysUtils.startActivity(this, IndexToCerActivity.class, false);
                finish();
                break;

        }

    }


    @Override
    public void onItemClick(final ImageView view, int i) {
        //发送 点击记录请求
        requestClickRecordUrl(featureBeens.get(i).getModuleId());
        String web_url = featureBeens.get(i).getModule_url();
        String android_url = featureBeens.get(i).getAndroid_url();
        String jumpType = featureBeens.get(i).getJumpType();
        // This local userId comes from the tapped item, not from the userId field. It is what the
        // native screen receives as the "userId" extra.
        String userId = featureBeens.get(i).getUserId();
        String alert_content = featureBeens.get(i).getAlert_content();
        // A non-empty alert_content takes priority: the fault dialog shows it and no module opens.
        // jumpType values other than "0", "1" or "2" do nothing.
        if (TextUtils.isEmpty(alert_content)) {
            if ("0".equals(jumpType)) {
                //0网页模块
                SysUtils.startWebActivity(this, web_url);
            } else if ("1".equals(jumpType)) {
                //1是原生模块
                Intent intent = new Intent();
                intent.putExtra("userId", userId);
                // android_url is used as an activity class name inside the package given here.
                intent.setClassName("com.evriren.frame.zswlinternal", android_url);
                // resolveActivity returns null when no activity matches that class. Skipping
                // startActivity in that case avoids ActivityNotFoundException, and the tap then
                // does nothing visible.
                if (getPackageManager().resolveActivity(intent, 0) != null) {
                    startActivity(intent);
                    overridePendingTransition(R.anim.evriren_push_in_right, R.anim.evriren_push_out_left);
                }
            } else if ("2".equals(jumpType)) {
                //2是即将上线
                DialogUtil.showBeCommingSoonDialog(this);
            }

        } else {
            DialogUtil.showSystemFaultDialog(PMyApplicationL.this, alert_content);
        }

    }

    /**
     * Sends module_id as Des3-encoded JSON. The reply is only decoded and parsed; errors are
     * logged and failures ignored.
     */
    private void requestClickRecordUrl(String module_id) {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("module_id", module_id);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(this, null, "http://iotapp.example:9090/uappapi/syslog/insertClickLog", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    new JSONObject(Des3.decode(result));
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
     * Posts the stored user id as staffId, then rebuilds featureBeens from the reply.
     */
    public void loadAppData() {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffId", userId);

            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(getApplicationContext(), null, "http://iotapp.example:9090/uapp/sysApp/IqueryModuleByStaffIdApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                // The list is cleared before parsing. A reply with an error code therefore leaves
                // the grid empty once the finally block refreshes it.
                featureBeens.clear();
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Each entry of re_value's list is one group. Its own name, type and id
                        // become a header item, followed by one item per element of its nested
                        // list. For example, two groups with three children each give 2 + 6 = 8
                        // items, in group order. A missing re_value or nested list yields null and
                        // throws; the catch then shows the exception text and keeps the items
                        // added so far.
                        JSONArray jsonArray = re_value.optJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String parentFeatureName = jsonObject.optString("MODULE_NAME");
                            String parentModuleType = jsonObject.optString("MODULE_TYPE");
                            String parentModuleId = jsonObject.optString("MODULE_ID");
                            FeatureBean parentFeature = new FeatureBean(parentFeatureName, parentModuleType, parentModuleId);
                            featureBeens.add(parentFeature);
                            JSONArray childJsonArray = jsonObject.optJSONArray("list");
                            for (int j = 0; j < childJsonArray.length(); j++) {
                                JSONObject childJsonObject = childJsonArray.optJSONObject(j);
                                String featureName = childJsonObject.optString("MODULE_NAME");
                                String moduleType = childJsonObject.optString("MODULE_TYPE");
                                String featureImg = childJsonObject.optString("IMG_URL");
                                String webUrl = childJsonObject.optString("MODULE_URL");
                                String androidUrl = childJsonObject.optString("ANDROID_URL");
                                String moduleId = childJsonObject.optString("MODULE_ID");
                                childJsonObject.optString("SYSTEM_ID");
                                String jumpType = childJsonObject.optString("JUMP_TYPE");
                                String user_id = childJsonObject.optString("USER_ID");
                                String alert_content = childJsonObject.optString("ALERT_CONTENT");
                                FeatureBean childeFeatureBean = new FeatureBean(featureImg, featureName, webUrl, androidUrl, moduleId, moduleType, jumpType, user_id, alert_content);
                                featureBeens.add(childeFeatureBean);
                            }
                        }
                        myRecyclerViewAdapter.notifyDataSetChanged();
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(PMyApplicationL.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(getApplicationContext(), e.toString());
                    e.printStackTrace();
                } finally {
                    // Runs on success, error code and exception alike, so the grid is refreshed to
                    // whatever featureBeens holds when parsing stops.
                    myRecyclerViewAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure only shows the error. featureBeens is not cleared, so the
                // previous items stay on screen.
                ToastUtil.showToast(getApplicationContext(), error);

            }
        });
    }
}
