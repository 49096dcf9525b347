/*
 * Lets the user choose which modules appear on a home grid of at most seven entries. onCreate
 * starts two Des3-encoded POSTs. One fills gridfeatureBeens with the current home modules and
 * records their ids in moduleIdStr. The other fills featureBeens with sectioned module lists,
 * which a four-column RecyclerView shows. Every FeatureBean's imgState marks whether it is on the
 * grid (0) or can be added (1), and flashRecycler and changeFBState keep that flag matched to the
 * grid. Taps edit the grid locally, and the finish button posts the new id list only when it
 * differs from moduleIdStr.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.FeatureBean;
import com.evriren.frame.GridViewAdapte;
import com.evriren.frame.MyRecyclerViewAdapter;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.StringUtil;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;
import com.evriren.widget.MyGridView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 修改我的应用
 */
public class EditMyApplication extends BaseActivity implements GridViewAdapte.ImgclickListener, MyRecyclerViewAdapter.OnItemClickListener {
    private RecyclerView rcv_feature_item;
    MyRecyclerViewAdapter myRecyclerViewAdapter;
    private LinearLayout iv_back;
    TextView tv_tipe;
    /**
     * Current home-grid selection, capped at seven by requestCommenUseUrl and onItemClick;
     * gridViewAdapte shows this list.
     */
    List<FeatureBean> gridfeatureBeens = new ArrayList<>();
    /**
     * Flat list of section entries and their child modules; the span lookup and click handlers
     * index it by adapter position.
     */
    List<FeatureBean> featureBeens = new ArrayList<>();
    private MyGridView mv_myapp_edit;
    GridViewAdapte gridViewAdapte;
    /**
     * Comma-terminated ids of the grid as first loaded, e.g. "12,15,"; onClick compares against it
     * to skip saving an unchanged selection.
     */
    private String moduleIdStr = "";
    private TextView tvFinish;
    /**
     * Staff id set in getStrings; loadAppData and poostAppData send it, so getStrings must run
     * before them.
     */
    String userId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_features_img_edit);
        setDefaultStatusBarColor();
        // Views must be found before initAdapte attaches adapters to them, and userId must be set
        // before loadAppData reads it.
        initView();
        getStrings();
        initAdapte();
        // Both requests start together, and each success handler calls flashRecycler, so grid
        // items get marked after whichever list arrives second.
        requestCommenUseUrl();
        loadAppData();
    }

    /**
     * Loads the current home modules. It reads the staff id directly from preferences rather than
     * from userId, then fills gridfeatureBeens and moduleIdStr.
     */
    private void requestCommenUseUrl() {

        JSONObject jsonParam = new JSONObject();
        String param = "";
        // If building or encoding fails, the stack trace is printed and the POST still goes out
        // with an empty param.
        try {
            jsonParam.put("staffId", PreferencesUtils.getSharePreStr(context, "STAR_USER_ID"));
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context, null, "http://api.example:9090/uapp/sysApp/queryShowModuleApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    // The response body is Des3-decoded before parsing. A re_code of "0" is
                    // success, "-3", "-4" and "-5" toast and return to login, and any other code
                    // only toasts re_msg.
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    if ("0".equals(re_code)) {
                        JSONArray jsonArray = re_value.optJSONArray("list");
                        StringBuffer stringBuffer = new StringBuffer();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String featureName = jsonObject.optString("MODULE_NAME");
                            String featureImg = jsonObject.optString("IMG_URL");
                            String moduleType = jsonObject.optString("MODULE_TYPE");
                            String webUrl = jsonObject.optString("MODULE_URL");
                            String androidUrl = jsonObject.optString("ANDROID_URL");
                            String moduleId = jsonObject.optString("MODULE_ID");
                            String systemId = jsonObject.optString("SYSTEM_ID");
                            String jumpType = jsonObject.optString("JUMP_TYPE");
                            String user_id = jsonObject.optString("USER_ID");
                            String alert_content = jsonObject.optString("ALERT_CONTENT");

                            FeatureBean featureBean = new FeatureBean(featureImg, featureName, webUrl, androidUrl, moduleId, moduleType, jumpType, user_id, alert_content);
                            // Only the first seven entries are kept; later ones reach continue
                            // before their id is appended, so moduleIdStr lists exactly the kept
                            // ids.
                            if (gridfeatureBeens.size() < 7) {
                                gridfeatureBeens.add(featureBean);
                            } else {
                                continue;
                            }
                            // Inside the loop i is always below jsonArray.length(), so each id
                            // gets a trailing comma: ids 12 and 15 give "12,15,", the same form
                            // onClick builds.
                            if (i != jsonArray.length()) {
                                stringBuffer.append(moduleId).append(",");
                            } else {
                                stringBuffer.append(moduleId);
                            }


                        }
                        // An empty result shows the tip text and leaves moduleIdStr as its initial
                        // empty string.
                        if (gridfeatureBeens.size() == 0) {
                            tv_tipe.setVisibility(View.VISIBLE);
                        } else {
                            tv_tipe.setVisibility(View.GONE);
                            moduleIdStr = stringBuffer.toString();
                        }
                        gridViewAdapte.notifyDataSetChanged();
                        // Marks any catalogue items already loaded that are on the grid before the
                        // RecyclerView redraws.
                        flashRecycler(featureBeens);
                        myRecyclerViewAdapter.notifyDataSetChanged();


                    } else if (("-3".equals(re_code)) || ("-4".equals(re_code)) || ("-5".equals(re_code))) {
                        ToastUtil.showToast(context, re_msg);
                        SysUtils.backLoginActivity(EditMyApplication.this);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    // Any parse failure, including a null list making length() throw, is shown as
                    // a toast with the exception text.
                    ToastUtil.showToast(context, e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(context, error);

            }
        });

    }

    public void initView() {
        rcv_feature_item = (RecyclerView) findViewById(R.id.rcv_feature_item);
        iv_back = (LinearLayout) findViewById(R.id.iv_back);
        // Back and finish clicks are both routed to this activity's onClick.
        iv_back.setOnClickListener(this);
        tv_tipe = (TextView) findViewById(R.id.tv_tipe);
        tvFinish = (TextView) findViewById(R.id.tv_finish);
        tvFinish.setOnClickListener(this);
        mv_myapp_edit = (MyGridView) findViewById(R.id.mv_myapp_edit);
    }

    public void getStrings() {
        userId = PreferencesUtils.getSharePreStr(this, "STAR_USER_ID");

    }

    public void initAdapte() {

        // Four columns per row: type "F" entries span all four, type "C" entries take one cell,
        // and any other type returns 0.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (featureBeens.get(position).getModuleType()) {
                    case "F":
                        return 4;
                    case "C":
                        return 1;
                }
                return 0;
            }
        });
        // Each adapter receives the activity's list and the activity as its click listener; later
        // list changes are followed by notifyDataSetChanged.
        myRecyclerViewAdapter = new MyRecyclerViewAdapter(featureBeens, this, this);
        rcv_feature_item.setLayoutManager(manager);
        rcv_feature_item.setAdapter(myRecyclerViewAdapter);
        gridViewAdapte = new GridViewAdapte(gridfeatureBeens, this, this);
        mv_myapp_edit.setAdapter(gridViewAdapte);
    }


    /**
     * Fetches the sectioned catalogue. Each top-level entry becomes a FeatureBean built from name,
     * type and id, followed by one full FeatureBean per child in its nested list.
     */
    public void loadAppData() {

        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffId", userId);
            param = Des3.encode(jsonParam.toString());
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        OkHttpUtil.postAddHeader(getApplicationContext(), null, "http://api.example:9090/uapp/sysApp/IqueryModuleByStaffIdApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    if ("0".equals(re_code)) {

                        JSONArray jsonArray = re_value.optJSONArray("list");

                        // Entries are appended to featureBeens without clearing it first.
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            String parentFeatureName = jsonObject.optString("MODULE_NAME");
                            String parentModuleType = jsonObject.optString("MODULE_TYPE");
                            String parentModuleId = jsonObject.optString("MODULE_ID");
                            //二级目录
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
                                String systemId = childJsonObject.optString("SYSTEM_ID");
                                String jumpType = childJsonObject.optString("JUMP_TYPE");
                                String user_id = childJsonObject.optString("USER_ID");
                                String alert_content = childJsonObject.optString("ALERT_CONTENT");
                                FeatureBean childeFeatureBean = new FeatureBean(featureImg, featureName, webUrl, androidUrl, moduleId, moduleType, jumpType, user_id, alert_content);
                                featureBeens.add(childeFeatureBean);
                            }
                        }
                        flashRecycler(featureBeens);
                        myRecyclerViewAdapter.notifyDataSetChanged();
                    } else if (("-3".equals(re_code)) || ("-4".equals(re_code)) || ("-5".equals(re_code))) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(EditMyApplication.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(getApplicationContext(), e.toString());
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(getApplicationContext(), error);

            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish: {
                //将之前的和之后的做对比，有改变才请求接口，否则不用请求
                StringBuffer stringBuffer = new StringBuffer();
                String moduleId;
                // Builds the current grid ids in the same comma-terminated form as moduleIdStr,
                // e.g. "12,15,", so an unchanged selection compares equal.
                for (int i = 0; i < gridfeatureBeens.size(); i++) {
                    if (i != gridfeatureBeens.size()) {
                        moduleId = gridfeatureBeens.get(i).getModuleId();
                        stringBuffer.append(moduleId).append(",");
                    } else {
                        moduleId = gridfeatureBeens.get(i).getModuleId();
                        stringBuffer.append(moduleId);
                    }
                }
                // Example: the loaded string is "12,15," and the user removed 15, giving "12,".
                // These differ, so poostAppData saves and closes on success. Equal strings just
                // finish.
                if (!stringBuffer.toString().equals(moduleIdStr)) {
                    poostAppData();
                } else {
                    finish();
                }
            }
            break;


            default:
                break;

        }
    }

    /**
     * Toggles a tapped catalogue item. State 0 means it is on the grid, so it is removed and
     * switched to the add icon with state 1. Otherwise it is appended while the grid holds fewer
     * than seven, and switched to the delete icon with state 0.
     */
    @Override
    public void onItemClick(ImageView view, int position) {
        if (featureBeens.get(position).getImgState() == 0) {
            String selectId = featureBeens.get(position).getModuleId();
            // Removing through the iterator allows deletion while scanning, and every grid entry
            // with the same module id is removed.
            Iterator<FeatureBean> iterator = gridfeatureBeens.iterator();
            while (iterator.hasNext()) {
                FeatureBean fb = iterator.next();
                if (selectId.equals(fb.getModuleId())) {
                    view.setImageResource(R.drawable.img_feature_add);
                    featureBeens.get(position).setImgState(1);
                    iterator.remove();
                }
            }

        } else {
            // At seven entries the add is refused with a toast, and the method returns before any
            // refresh.
            if (gridfeatureBeens.size() < 7) {
                gridfeatureBeens.add(featureBeens.get(position));
                view.setImageResource(R.drawable.img_feature_del);
                featureBeens.get(position).setImgState(0);
            } else {
                ToastUtil.showToast(EditMyApplication.this, "首页最多添加7个应用");
                return;
            }
        }
        if (gridfeatureBeens.size() == 0) {
            tv_tipe.setVisibility(View.VISIBLE);
        } else {
            tv_tipe.setVisibility(View.GONE);
        }
        //更新我的应用
        gridViewAdapte.notifyDataSetChanged();
    }

    /**
     * Saves the grid as comma-separated ids and posts them with the staff id; an empty grid sends
     * an empty moduleIds.
     */
    public void poostAppData() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < gridfeatureBeens.size(); i++) {
            String id = gridfeatureBeens.get(i).getModuleId();
            sb.append(id);
            sb.append(",");
        }
        Log.e("poostAppData", sb.toString());
        // Drops the trailing comma, so "12,15," becomes "12,15"; the length check keeps an empty
        // builder untouched.
        if (sb.length() > 0) sb.deleteCharAt(sb.length() - 1);

        JSONObject jsonParam = new JSONObject();
        String param = "";
        try {
            jsonParam.put("staffId", userId);
            jsonParam.put("moduleIds", sb.toString());
            param = Des3.encode(jsonParam.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(getApplicationContext(), null, "http://api.example:9090/uapp/sysApp/showStaffModuleApp.action", param, new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {

                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");

                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");

                    // Only a successful save closes the screen, with the slide-out animation;
                    // other codes keep the user here.
                    if ("0".equals(re_code)) {
                        finish();
                        overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);

                    } else if (("-3".equals(re_code)) || ("-4".equals(re_code)) || ("-5".equals(re_code))) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(EditMyApplication.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }

                } catch (Exception e) {
                    ToastUtil.showToast(getApplicationContext(), e.toString());
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                ToastUtil.showToast(getApplicationContext(), error);

            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.e("onPause", "onPause:...................");
    }

    /**
     * Called by GridViewAdapte with the index of a tapped grid icon. It removes that entry, then
     * resets matching catalogue items to state 1 so they show as addable again.
     */
    @Override
    public void imgClick(View view, int i) {
        // The id is read before removal because the index no longer refers to that entry
        // afterwards.
        String moudlId = gridfeatureBeens.get(i).getModuleId();
        gridfeatureBeens.remove(i);

        if (gridfeatureBeens.size() == 0) {
            tv_tipe.setVisibility(View.VISIBLE);
        } else {
            tv_tipe.setVisibility(View.GONE);
        }

        changeFBState(featureBeens, moudlId);
        gridViewAdapte.notifyDataSetChanged();
        myRecyclerViewAdapter.notifyDataSetChanged();

    }

    /**
     * Sets imgState 0 on each item in the given list whose module id matches a grid entry. It
     * never sets 1, so items not on the grid keep their existing state. The work is grid size
     * times list size, at most 7 × n comparisons.
     */
    public void flashRecycler(List<FeatureBean> featureBeens) {
        for (int i = 0; i < gridfeatureBeens.size(); i++) {
            String g = gridfeatureBeens.get(i).getModuleId();
            for (int j = 0; j < featureBeens.size(); j++) {
                String f = featureBeens.get(j).getModuleId();
                if (f.equals(g)) {
                    featureBeens.get(j).setImgState(0);
                }
            }
        }

    }

    /**
     * Marks every item in the list whose module id matches as addable (state 1); the id is checked
     * with StringUtil.isNotNullOrEmpty first and skipped when that fails.
     */
    public void changeFBState(List<FeatureBean> featureBeens, String mouldlId) {
        if (StringUtil.isNotNullOrEmpty(mouldlId)) {
            for (FeatureBean fb : featureBeens) {
                String id = fb.getModuleId();
                if (mouldlId.equals(id)) {
                    fb.setImgState(1);
                }
            }
        }


    }


}
