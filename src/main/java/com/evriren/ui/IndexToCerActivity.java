/*
 * Shows the certification home screen: a four-image banner pager, a search field and entry buttons
 * whose visibility depends on the LOGIN_TYPE preference read in onCreate. Both initView and
 * onClick branch on that code. Taps open other screens, and the certification entries also write
 * STARCER_TYPE and CERTIFERTYPE preferences. The region data is cached to a file: initViewpagedata
 * checks for it, and only when it is absent does postArea request and write it.
 */
package com.evriren.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.oliveapp.libcommon.utility.FileUtil;
import com.evriren.frame.MyPageAdapt;
import com.evriren.frame.zswlinternal.R;
import com.evriren.http.OkHttpRequestCallback;
import com.evriren.http.OkHttpUtil;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.certif.CerSearchInfoActivity;
import com.evriren.ui.certif.CerStepOneActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.util.ToastUtil;
import com.evriren.util.des.Des3;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 认证首页面
 *
 */
public class IndexToCerActivity extends BaseActivity implements View.OnClickListener{
    private TextView index_home_btn,index_my_btn;
    private LinearLayout l_bind_manage,index_cer_btn,home_btn,index_cer_btn_personl,index_cer_responsible_add,index_cer_handle_add;
    EditText btn_search;
    /**
     * Overwritten in onCreate before initView runs; the visibility rules and the bind-manage click
     * branch compare it to fixed codes.
     */
    private String login_type="";
    private TextView index_home_myapp;
    private ViewPager indextocer_viewpager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_index_tocer);
        setDefaultStatusBarColor();
        login_type = PreferencesUtils.getSharePreStr(IndexToCerActivity.this, "LOGIN_TYPE");
        // initView must run first: it sets the visibility rules and looks up indextocer_viewpager,
        // which initViewpagedata then fills.
        initView();
        initViewpagedata();

    }

    public void initView(){
        index_home_btn=(TextView)findViewById(R.id.index_home_btn);
        index_my_btn=(TextView)findViewById(R.id.index_my_btn);
        l_bind_manage=(LinearLayout)findViewById(R.id.l_bind_manage);
        index_cer_btn=(LinearLayout)findViewById(R.id.index_cer_btn);
        index_cer_btn_personl=(LinearLayout)findViewById(R.id.index_cer_btn_personl);
        indextocer_viewpager=(ViewPager)findViewById(R.id.indextocer_viewpager);
        home_btn=(LinearLayout)findViewById(R.id.home_btn);
        index_cer_responsible_add=(LinearLayout)findViewById(R.id.index_cer_responsible_add);
        index_cer_handle_add=(LinearLayout)findViewById(R.id.index_cer_handle_add);
        index_home_myapp=(TextView)findViewById(R.id.index_home_myapp);
        index_home_myapp.setOnClickListener(this);
        btn_search=(EditText)findViewById(R.id.btn_search);
        // The search screen opens on ACTION_DOWN rather than on a click; returning false leaves
        // the event unconsumed, so the EditText still handles the touch.
        btn_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        Intent intent =new Intent(IndexToCerActivity.this,CerSearchInfoActivity.class);
                        intent.putExtra("action","action");
                        startActivity(intent);
                        break;
                }
                return false;
            }
        });
        index_home_btn.setOnClickListener(this);
        index_my_btn.setOnClickListener(this);
        l_bind_manage.setOnClickListener(this);
        index_cer_btn.setOnClickListener(this);
        index_cer_btn_personl.setOnClickListener(this);
        index_cer_responsible_add.setOnClickListener(this);
        index_cer_handle_add.setOnClickListener(this);
        // The two chains combine. "1003" hides bind manage and the personal entry and shows both
        // add entries. "1001" hides personal and shows bind manage. Any other code hides
        // index_cer_btn and shows personal. The second chain then also hides bind manage and
        // personal for "1004", so "1004" ends with all three gone. Every other code makes home_btn
        // visible.
        if (login_type.equals("1003")) {
            l_bind_manage.setVisibility(View.GONE);
            index_cer_btn_personl.setVisibility(View.GONE);
            index_cer_responsible_add.setVisibility(View.VISIBLE);
            index_cer_handle_add.setVisibility(View.VISIBLE);
        } else if (login_type.equals("1001")) {
            index_cer_btn_personl.setVisibility(View.GONE);
            l_bind_manage.setVisibility(View.VISIBLE);
        }else  {
            index_cer_btn.setVisibility(View.GONE);
            index_cer_btn_personl.setVisibility(View.VISIBLE);
        }
        if (login_type.equals("1004")){
            l_bind_manage.setVisibility(View.GONE);
            index_cer_btn_personl.setVisibility(View.GONE);
        }else {
            home_btn.setVisibility(View.VISIBLE);
        }

    }

    public void initViewpagedata(){
        // Each drawable becomes one page, in this order: the item layout is inflated without a
        // parent, its image is set, and the list is handed to MyPageAdapt.
        int[] imgs = {R.drawable.viewpage_b1,
                R.drawable.viewpage_b2,
                R.drawable.viewpage_b3,
                R.drawable.viewpage_b4};
        List<View> listViews = new ArrayList<>();
        for (int i=0;i<imgs.length;i++){
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.activity_viewpage_item, null);
            ImageView viewpage_img=(ImageView)view.findViewById(R.id.viewpage_img);
            viewpage_img.setImageResource(imgs[i]);
            listViews.add(view);
        }
        MyPageAdapt pagerAdapter = new MyPageAdapt(listViews);
        indextocer_viewpager.setAdapter(pagerAdapter);

        // The same path is built in postArea's success branch; the two must stay identical, since
        // this existence check decides whether the region request is sent.
        String filePath = getFilesDir().getAbsolutePath() + "province_data.json";
        File file = new File(filePath);
        if (!file.exists()) {
            postArea();
        }
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.index_home_myapp:
                SysUtils.startActivity(IndexToCerActivity.this,PMyApplicationL.class,false);
                // These two entries finish this activity after starting the target, so it leaves
                // the back stack; the certification entries keep it.
                finish();
                break;
            case R.id.index_my_btn:
                SysUtils.startActivity(IndexToCerActivity.this,MyActivity.class,false);
                finish();
                break;
            case R.id.index_cer_btn:
                SysUtils.startActivity(IndexToCerActivity.this, IndexActivity.class);
                // Only this entry clears operator_type. The personal entry below writes the same
                // STARCER_TYPE "1" and CERTIFERTYPE "1003" pair without it.
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "operator_type", "");
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "STARCER_TYPE", "1");
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "CERTIFERTYPE", "1003");
                break;
            case R.id.l_bind_manage:
                // Only "1003" and "1001" lead anywhere; "1002" and every other code make this tap
                // do nothing.
                if (login_type.equals("1003")) {   //绑定界面
                    SysUtils.startActivity(IndexToCerActivity.this, CerStepOneActivity.class);
                } else if (login_type.equals("1001")) { //绑定管理界面
                    SysUtils.startActivity(IndexToCerActivity.this, BindManageActivity.class);
                } else if(login_type.equals("1002")){
                }
                break;
            case R.id.index_cer_btn_personl:
                SysUtils.startActivity(IndexToCerActivity.this, IndexActivity.class);
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "STARCER_TYPE", "1");
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "CERTIFERTYPE", "1003");
                break;
            case R.id.index_cer_responsible_add: //负责人认证
                SysUtils.startActivity(IndexToCerActivity.this, CerStepOneActivity.class);
                // The add entries write STARCER_TYPE "2" with CERTIFERTYPE "1001" for the
                // responsible person, and "3" with "1002" for the handler.
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "STARCER_TYPE", "2");
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "CERTIFERTYPE", "1001");
                break;
            case R.id.index_cer_handle_add: //经办人认证
                SysUtils.startActivity(IndexToCerActivity.this, CerStepOneActivity.class);
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "STARCER_TYPE", "3");
                PreferencesUtils.putSharePre(IndexToCerActivity.this, "CERTIFERTYPE", "1002");
                break;
        }
    }

    //获取地区接口
    public void postArea() {
        // The post has an empty body. The response is Des3-decoded before JSON parsing, and
        // re_code picks the branch.
        OkHttpUtil.postAddHeader(getApplicationContext(), null, "http://api.example:9090/uapp/staffApp/IgetArea.action", "", new OkHttpRequestCallback() {
            @Override
            public void onSuccess(String result) {
                try {
                    JSONObject resultObj = new JSONObject(Des3.decode(result));
                    JSONObject re_value = resultObj.optJSONObject("re_value");
                    String re_code = resultObj.optString("re_code");
                    String re_msg = resultObj.optString("re_msg");
                    if ("0".equals(re_code)) {
                        String filePath = getFilesDir().getAbsolutePath() + "province_data.json";
                        // Only the re_value object is written. If re_value is absent, toString
                        // throws and the catch swallows it, no file is written, and the next
                        // initViewpagedata sends the request again.
                        FileUtil.writeStringToFile(new File(filePath), re_value.toString());
                    } else if ("-3".equals(re_code) || "-4".equals(re_code) || "-5".equals(re_code)) {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                        SysUtils.backLoginActivity(IndexToCerActivity.this);
                    } else {
                        ToastUtil.showToast(getApplicationContext(), re_msg);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(String error) {
                // A transport failure shows the error and leaves the cache absent, so the fetch is
                // retried on the next launch.
                ToastUtil.showToast(getApplicationContext(), error);
            }
        });
    }
}
