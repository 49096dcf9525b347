/*
 * Shows a work screen with two non-scrolling lists: a four-column grid of frequently used feature
 * modules and a vertical list of module groups, each group holding its own features. Whenever the
 * fragment resumes or is unhidden, it sends two Des3-encoded requests carrying the staff id stored
 * under "STAR_USER_ID". It decodes the replies, refills the lists held by the adapters and
 * notifies them. A tap on a grid item first logs the click to the backend, then shows the item's
 * alert text or acts on its jump type. Reply codes -3, -4 and -5 send the user back to login.
 */
package com.evriren.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.evriren.bean.FeatureBean;
import com.evriren.bean.WorkAllAppBean;
import com.evriren.frame.NewsCommenItemDecoration;
import com.evriren.frame.WorkAllAppAdapter;
import com.evriren.frame.WorkCommenUseAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.EditMyApplication;
import com.evriren.util.DialogUtil;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.view.IotTextView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 业务管理界面
 */
public class WorkFragment extends BaseFragment implements View.OnClickListener{

    private static final String TAG = "WorkFragment";

    private IotTextView iotTvedit;
    /**
     * Given to the grid adapter in initView. requestCommenUseUrl clears and refills this same list
     * before calling notifyDataSetChanged.
     */
    private  List<FeatureBean> featureBeanListCommen = new ArrayList<>();
    /**
     * Given to the group adapter in initView. loadAppData clears and refills this same list.
     */
    private  List<WorkAllAppBean> workAllAppBeanList = new ArrayList<>();

    /**
     * Both adapters are created in initView, and the response callbacks call notifyDataSetChanged
     * on them.
     */
    private  WorkCommenUseAdapter commenUseAdapter;
    private  WorkAllAppAdapter allAppAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_work;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        iotTvedit = (IotTextView) view.findViewById(R.id.iot_tv_edit);
        RecyclerView rvCommenuse = (RecyclerView) view.findViewById(R.id.rv_commen_use);
        // Grid with four columns per row. Returning false from canScrollVertically stops this
        // RecyclerView from scrolling on its own.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity,4){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        commenUseAdapter = new WorkCommenUseAdapter(mActivity);
        commenUseAdapter.setDatas(featureBeanListCommen);
        rvCommenuse.setLayoutManager(gridLayoutManager);
        rvCommenuse.setAdapter(commenUseAdapter);

        RecyclerView rvAllApp = (RecyclerView) view.findViewById(R.id.rv_all_app);
        // The group list also refuses its own vertical scrolling, in the same way as the grid
        // above.
        LinearLayoutManager manager = new LinearLayoutManager(mActivity){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        allAppAdapter = new WorkAllAppAdapter(mActivity,mActivity);
        allAppAdapter.setDatas(workAllAppBeanList);
        rvAllApp.addItemDecoration(new NewsCommenItemDecoration(mActivity,20));
        rvAllApp.setLayoutManager(manager);
        rvAllApp.setAdapter(allAppAdapter);

        // initListener uses iotTvedit and commenUseAdapter, so it must run after both are assigned
        // above.
        initListener();
        initData();

    }

    private void initListener() {
        iotTvedit.setOnClickListener(this);
        // Passes each tapped grid FeatureBean to onItemClick.
        commenUseAdapter.setOnCommenItemClickListener(new WorkCommenUseAdapter.OnCommenItemClickListener() {
            @Override
            public void onCommenItemClick(FeatureBean featureBean) {
               onItemClick(featureBean);
            }
        });
    }

    private void initData() {
    }

    /**
     * The click is always logged first. A non-empty alert_content then takes priority over the
     * jump type. For example, alert "" with JumpType "1" launches the internal screen, while any
     * non-empty alert shows the fault dialog whatever the jump type is. A jump type other than
     * "0", "1" or "2" does nothing.
     */
    private void onItemClick(FeatureBean featureBean) {
        //上报点击应用记录
        requestClickRecordUrl(featureBean.getModuleId());
        String web_url = featureBean.getModule_url();
        String android_url = featureBean.getAndroid_url();
        String JumpType = featureBean.getJumpType();
        String userId = featureBean.getUserId();
        String alert_content = featureBean.getAlert_content();

        if (TextUtils.isEmpty(alert_content)){
            if ("0".equals(JumpType)){//跳转webview
                SysUtils.startWebActivity(mActivity,web_url);
            }else if("1".equals(JumpType)){//内部跳转
                Intent intent = new Intent();
                intent.putExtra("userId",userId);
                // The package is fixed and the class name comes from the server's ANDROID_URL
                // field. The resolveActivity check skips the launch when no such activity exists,
                // which avoids ActivityNotFoundException.
                intent.setClassName("com.evriren.frame.zswlinternal",android_url);
                if (mActivity.getPackageManager().resolveActivity(intent,0) != null){
                    startActivity(intent);
                    // overridePendingTransition applies to the transition just started, so it has
                    // to follow startActivity.
                    mActivity.overridePendingTransition(R.anim.evriren_push_in_right,R.anim.evriren_push_out_left);
                }
            }else if("2".equals(JumpType)){//显示敬请期待
                DialogUtil.showBeCommingSoonDialog(mActivity);
            }
        }else {
            DialogUtil.showSystemFaultDialog(mActivity,alert_content);
        }
    }

    /**
     * 记录用户点击了哪一项
     */
    private void requestClickRecordUrl(String module_id) {
        // module_id is wrapped in JSON and Des3-encoded. If encoding throws, param stays "" and
        // the request is still sent.
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("module_id", module_id);
            param= Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply is only decoded and parsed, and onFailure is empty, so click logging never
        // changes the screen.
        OkHttpUtil.postAddHeader(mActivity, null, "http://app-backend.example:9090/uappapi/syslog/insertClickLog", param, new OkHttpRequestCallback() {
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
     * Expects a decoded reply shaped like {re_code, re_msg, re_value:{list:[...]}}, where each
     * entry uses upper-case keys such as MODULE_NAME and JUMP_TYPE.
     */
    private void requestCommenUseUrl() {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffId", PreferencesUtils.getSharePreStr(mActivity, "STAR_USER_ID"));
            param=Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://app-backend.example:9090/uapp/sysApp/queryShowModuleApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    // Clearing before filling makes each reply replace the grid contents. Because
                    // onResume and onHiddenChanged both call this, repeated calls do not duplicate
                    // items.
                    if ("0".equals(re_code)) {
                        featureBeanListCommen.clear();
                        // If re_value or its list is absent, the dereference throws and the catch
                        // below shows the exception text as a toast.
                        JSONArray jsonArray = re_value.optJSONArray("list");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String featureName = jsonObject.optString("MODULE_NAME");
                            String featureImg = jsonObject.optString("IMG_URL");
                            String moduleType = jsonObject.optString("MODULE_TYPE");
                            String webUrl = jsonObject.optString("MODULE_URL");
                            String androidUrl = jsonObject.optString("ANDROID_URL");
                            String moduleId = jsonObject.optString("MODULE_ID");
                            String jumpType = jsonObject.optString("JUMP_TYPE");
                            String user_id = jsonObject.optString("USER_ID");
                            String alert_content = jsonObject.optString("ALERT_CONTENT");

                            // The constructor takes values in a different order from how they are
                            // read above: image, name, web url, android url, id, type, jump type,
                            // user id, alert.
                            FeatureBean featureBean = new FeatureBean(featureImg,featureName,webUrl,
                                    androidUrl,moduleId,moduleType,jumpType,user_id,alert_content);
                            featureBeanListCommen.add(featureBean);
                        }
                        commenUseAdapter.notifyDataSetChanged();
                    }else if("-3".equals(re_code)
                            ||"-4".equals(re_code)
                            ||"-5".equals(re_code)){
                        // These three codes show the server message and then return to the login
                        // screen.
                        ToastUtil.showToast(mActivity,re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    }else {
                        ToastUtil.showToast(mActivity,re_msg);
                    }
                } catch (Exception e) {
                    // Decoding and parsing errors show the exception text itself.
                    ToastUtil.showToast(mActivity,e.toString());
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(String error) {
                // Transport failures show the error string from the HTTP helper.
                ToastUtil.showToast(mActivity,error);
            }
        });
    }



    /**
     * Parses two levels. For example, a list [{MODULE_NAME:"A", list:[x, y]}, {MODULE_NAME:"B",
     * list:[]}] yields a single group "A" with two features. "B" is skipped because a group is
     * added only when its child list is non-empty.
     */
    public void loadAppData() {
        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffId", PreferencesUtils.getSharePreStr(mActivity, "STAR_USER_ID"));
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(mActivity, null, "http://app-backend.example:9090/uapp/sysApp/IqueryModuleByStaffIdApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        // Cleared before the list is checked, so a success reply with a missing or
                        // empty list leaves no groups on screen.
                        workAllAppBeanList.clear();
                        JSONArray jsonArray = re_value.optJSONArray("list");
                        if (jsonArray != null && jsonArray.length() >0){
                            for (int i = 0; i < jsonArray.length(); i++) {
                                // Entries are read with optJSONObject, so a non-object entry is
                                // null and the next line throws into the catch below.
                                JSONObject jsonObject = jsonArray.optJSONObject(i);
                                String parentFeatureName = jsonObject.optString("MODULE_NAME");

                                List<FeatureBean> featureBeanList = new ArrayList<>();
                                JSONArray childJsonArray = jsonObject.optJSONArray("list");
                                if (childJsonArray != null && childJsonArray.length() > 0){
                                    for (int j = 0; j < childJsonArray.length(); j++) {
                                        JSONObject childJsonObject = childJsonArray.optJSONObject(j);

                                        String featureName = childJsonObject.optString("MODULE_NAME");
                                        String moduleType = childJsonObject.optString("MODULE_TYPE");
                                        String featureImg = childJsonObject.optString("IMG_URL");
                                        String webUrl = childJsonObject.optString("MODULE_URL");
                                        String androidUrl = childJsonObject.optString("ANDROID_URL");
                                        String moduleId = childJsonObject.optString("MODULE_ID");
                                        String jumpType = childJsonObject.optString("JUMP_TYPE");
                                        String user_id = childJsonObject.optString("USER_ID");
                                        String alert_content = childJsonObject.optString("ALERT_CONTENT");

                                        FeatureBean featureBean = new FeatureBean(featureImg,featureName,webUrl,
                                                androidUrl,moduleId,moduleType,jumpType,user_id,alert_content);
                                        featureBeanList.add(featureBean);
                                    }
                                    WorkAllAppBean workAllAppBean = new WorkAllAppBean(parentFeatureName,featureBeanList);
                                    workAllAppBeanList.add(workAllAppBean);
                                }
                            }
                        }
                        // Outside the null check, so the adapter refreshes even when the reply
                        // held no groups.
                        allAppAdapter.notifyDataSetChanged();
                    }  else if("-3".equals(re_code)
                            ||"-4".equals(re_code)
                            ||"-5".equals(re_code)){
                        ToastUtil.showToast(mActivity,re_msg);
                        SysUtils.backLoginActivity(mActivity);
                    }else {
                        ToastUtil.showToast(mActivity,re_msg);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(mActivity,e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(mActivity,error);
            }
        });
    }

    @Override
    public void onClick(View v ) {
        // Only the edit label is registered with this listener, in initListener.
        switch (v.getId()) {
            case R.id.iot_tv_edit:
                // On returning from that screen, onResume requests both lists again.
                SysUtils.startActivity(mActivity, EditMyApplication.class, true);
                break;
        }
    }


    //让页面显示的时候加载数据
    @Override
    public void onResume() {
        // Both requests run asynchronously and may complete in either order. Each callback touches
        // only its own list and adapter.
        super.onResume();
        requestCommenUseUrl();
        loadAppData();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the reload is repeated here.
        // Becoming hidden triggers no request.
        if (!hidden){
            //重新加载页面数据
            requestCommenUseUrl();
            loadAppData();
        }
    }
}
