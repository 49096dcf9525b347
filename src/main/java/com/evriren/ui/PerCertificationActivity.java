/*
 * Shows a list of four fixed card records whose contents and adapter depend on the LOGIN_TYPE
 * value read from preferences in onCreate. That value is read before initView and
 * initlistViewAdatapte run, because both compare it. "1001" fills the list with CARD_PER_CER
 * records through CardInfoAdapt. "1002" fills it with CARD_COM_CRE records through
 * ComCardInfoAdapt and also changes the list title. Tapping any row opens CerStepOneActivity, and
 * the back button closes the screen with a slide-out animation.
 */
package com.evriren.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.CardInfo;
import com.evriren.frame.CardInfoAdapt;
import com.evriren.frame.ComCardInfoAdapt;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.ui.certif.CerStepOneActivity;
import com.evriren.util.PreferencesUtils;
import com.evriren.util.SysUtils;
import com.evriren.view.DropdownListView;
import com.evriren.config.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 类说明 ：个人身份认证  和企业绑定卡界面
 */
public class PerCertificationActivity extends BaseActivity implements View.OnClickListener {
    private DropdownListView message_chat_listview;
    private LinearLayout left_top_back;
    private TextView list_title;
    /**
     * The "COMPANY_LOGIN" default is replaced by the stored preference in onCreate before any
     * method reads it.
     */
    private  String login_type="COMPANY_LOGIN";
    private Button bind_btn;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_certification);
        MyApplication.getInstance().addActivity(this);
        setDefaultStatusBarColor();
         // This must come before initView and initlistViewAdatapte, since both branch on
         // login_type.
         login_type= PreferencesUtils.getSharePreStr(this,"LOGIN_TYPE");
        initView();
        initlistViewAdatapte();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.left_top_back:
                finish();
                // Called right after finish() so the closing screen uses these slide animations
                // instead of the default transition.
                overridePendingTransition(R.anim.evriren_push_in_left,
                        R.anim.evriren_push_out_right);
                break;
        }

    }

    public void initView() {
        message_chat_listview = (DropdownListView) findViewById(R.id.message_chat_listview);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        list_title = (TextView) findViewById(R.id.list_title);
        left_top_back.setOnClickListener(this);
    //点击进入下一步认证
        message_chat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                SysUtils.startActivity(PerCertificationActivity.this, CerStepOneActivity.class);
            }
        });
        // Only "1002" changes the title; for any other type the title from the layout stays.
        if (login_type.equals("1002")){
            list_title.setText("已绑定企业列表");

        }

    }

    /**
     * Builds four in-memory records for the current login type and attaches the matching adapter.
     * For any value other than "1001" or "1002", no adapter is set and the list stays empty.
     */
    public void  initlistViewAdatapte(){
        List<CardInfo> cardInfos= new ArrayList<CardInfo >();
        if(login_type.equals("1001")){
               CardInfo cardinfo1= new CardInfo("CARD_PER_CER","8986031644202803158","营业执照","234323232");
            CardInfo cardinfo2= new CardInfo("CARD_PER_CER","8986031644202805158","营业执照","233232323");
            CardInfo cardinfo3= new CardInfo("CARD_PER_CER","8986031644202707158","营业执照","243332332");
            CardInfo cardinfo4= new CardInfo("CARD_PER_CER","8986031644202709158","营业执照","244232322");
            cardInfos.add(cardinfo1);
            cardInfos.add(cardinfo2);
            cardInfos.add(cardinfo3);
            cardInfos.add(cardinfo4);
            CardInfoAdapt adapt= new CardInfoAdapt(cardInfos,getApplicationContext());
            message_chat_listview.setAdapter(adapt);

        }else if (login_type.equals("1002")){
            CardInfo cardinfo1= new CardInfo("CARD_COM_CRE","8986031644202711158","营业执照","234323232");
            CardInfo cardinfo2= new CardInfo("CARD_COM_CRE","8986031644202713158","营业执照","233232323");
            CardInfo cardinfo3= new CardInfo("CARD_COM_CRE","8986031644202715158","营业执照","243332332");
            CardInfo cardinfo4= new CardInfo("CARD_COM_CRE","8986031644202759157","营业执照","244232322");
            cardInfos.add(cardinfo1);
            cardInfos.add(cardinfo2);
            cardInfos.add(cardinfo3);
            cardInfos.add(cardinfo4);
            ComCardInfoAdapt adapt= new ComCardInfoAdapt(cardInfos,getApplicationContext());
            message_chat_listview.setAdapter(adapt);

        }
    }


}
