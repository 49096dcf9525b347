/*
 * Loads the abstract info entries for a project and lists them. onCreate reads userId, projectId,
 * listType and dynamicId from the launching intent, binds the still-empty bean list to the
 * RecyclerView through ProjectInfoAdapter, and then sends the request once. The request body is
 * the four ids as JSON passed through Des3.encode, and the response goes through Des3.decode
 * before it is parsed. With code "0" the entries are appended to the shared list and the adapter
 * is refreshed; codes -3, -4 and -5 end the session and open the login screen. The back button
 * closes the screen with a slide transition.
 */
package com.evriren.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.evriren.bean.ZhaiYaoInfoBean;
import com.evriren.config.MyApplication;
import com.evriren.frame.ProjectInfoAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 项目概况
 */
public class ZhaiYaoInfoActivity extends BaseActivity{
    private static final String TAG="ZhaiYaoInfoActivity";
    private RecyclerView rvZhaiYao;
    private LinearLayout llBack;
    private ProjectInfoAdapter adapter;
    private Context context;
    /**
     * These start as empty strings, but any extra missing from the intent replaces its field with
     * null, because getStringExtra returns null in that case.
     */
    private String userId="";
    private String projectId="";
    private String listType="";
    private String dynamicId="";
    /**
     * The adapter receives this list before the request finishes; entries are added to it in place
     * later, and notifyDataSetChanged is then called.
     */
    private List<ZhaiYaoInfoBean> infoBeanList=new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhaiyao_info);
        context=this;
        try {
            userId=getIntent().getStringExtra("userId");
            projectId=getIntent().getStringExtra("projectId");
            listType=getIntent().getStringExtra("listType");
            dynamicId=getIntent().getStringExtra("dynamicId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        llBack=(LinearLayout)findViewById(R.id.left_top_back);
        rvZhaiYao=(RecyclerView)findViewById(R.id.rv_project_infos);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter=new ProjectInfoAdapter(context);
        adapter.setDatas(infoBeanList);
        rvZhaiYao.addItemDecoration(new ProjectManagerItemDecoration(context, 2));
        rvZhaiYao.setLayoutManager(manager);
        rvZhaiYao.setAdapter(adapter);
        initListener();
        // The request is sent only after the adapter and listener are set up, so the callback
        // always has an adapter to notify.
        initData();
    }

    private void initListener() {
        // Routes the click to this class's onClick override, which works because BaseActivity
        // implements View.OnClickListener.
        llBack.setOnClickListener(this);
    }

    private void initData() {
        requestZhaiYaoInfoUrl(userId, projectId, listType, dynamicId);
    }

    /**
     * 摘要信息查询
     * @param userId
     * @param projectId
     * @param listType
     * @param dynamicId
     */
    private void requestZhaiYaoInfoUrl(String userId, String projectId, String listType, String dynamicId) {
        JSONObject jsonObject=new JSONObject();
        String encrypResult="";
        try {
            // JSONObject.put with a null value removes the key, so any extra missing from the
            // intent is simply absent from the request JSON.
            jsonObject.put("userId",userId);
            jsonObject.put("projectId",projectId);
            jsonObject.put("listType",listType);
            jsonObject.put("dynamicId",dynamicId);
            // If building or encoding fails, encrypResult stays empty and the post is still sent
            // with that body.
            encrypResult= Des3.encode(jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        OkHttpUtil.postAddHeader(context,null, "http://iotapp.example:9090/uapp/productApp/IqueryAbstractInfoApp.action", encrypResult, new OkHttpRequestCallback() {

            @Override
            public void onSuccess(String result) {
                try {
                    // A decode or parse failure here is caught below and shown as the parse-error
                    // toast.
                    JSONObject resultObj=new JSONObject(Des3.decode(result));
                    String re_code=resultObj.optString("re_code");
                    String re_msg=resultObj.optString("re_msg");
                    // Codes are compared as strings. A missing re_code gives "", which falls
                    // through to the last branch and toasts re_msg.
                    if ("0".equals(re_code)) {
                        JSONObject re_value=resultObj.optJSONObject("re_value");
                        JSONArray abstractInfo=re_value.optJSONArray("abstractInfo");
                        // Each element becomes a bean built from its value, title and name
                        // strings, with missing fields read as "". The list only grows, so a
                        // repeated successful response would append the same entries again. The
                        // adapter is refreshed only when at least one entry arrived.
                        if (abstractInfo!=null && abstractInfo.length()>0){
                            for (int i=0;i<abstractInfo.length();i++){
                                JSONObject absObj=(JSONObject) abstractInfo.get(i);
                                String value=absObj.optString("value");
                                String title=absObj.optString("title");
                                String name=absObj.optString("name");
                                ZhaiYaoInfoBean zhaiYaoInfoBean=new ZhaiYaoInfoBean(value,title,name);
                                infoBeanList.add(zhaiYaoInfoBean);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }else if("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)){
                        // For session-ending codes, the message is shown first. Then the
                        // activities tracked by MyApplication are exited, the login flag and token
                        // are cleared to empty strings, and the login screen is started.
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        MyApplication.getInstance().exit();
                        PreferencesUtils.putSharePre(context, "ISLOGIN", "");
                        PreferencesUtils.putSharePre(context, "STAR_TOKENID", "");
                        SysUtils.startActivity(ZhaiYaoInfoActivity.this,NewLoginActivity.class);
                    } else {
                        ToastUtil.showToast(context, re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtil.showToast(context, "数据解析异常");
                }
            }

            @Override
            public void onFailure(String error) {
                // The error text from OkHttpUtil is shown unchanged.
                ToastUtil.showToast(context,error);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // BaseActivity's onClick is empty, so only the back id below has an effect.
        super.onClick(v);
        switch (v.getId()){
            case R.id.left_top_back:
                finish();
                // Called right after finish to replace the default closing animation with the
                // slide pair.
                overridePendingTransition(R.anim.evriren_push_in_left,R.anim.evriren_push_out_right);
                break;
        }
    }

}
