package com.evriren.ui.certif;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.CardInfo;
import com.evriren.frame.ComCardInfoAdapt;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;
import com.evriren.view.DropdownListView;

import java.util.ArrayList;
import java.util.List;

public class CerSearchActivity extends BaseActivity implements View.OnClickListener{



    private TextView list_title, menu_title;
    private DropdownListView message_chat_listview;//消息列表

    List<CardInfo> list;
    private LinearLayout left_top_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_percard_certification);
        setDefaultStatusBarColor();
        initView();
        initData();
    }



    public void initView() {
        menu_title = (TextView) findViewById(R.id.menu_title);
        list_title = (TextView) findViewById(R.id.list_title);
        menu_title.setText("认证查询");
        list_title.setVisibility(View.GONE);
        message_chat_listview = (DropdownListView) findViewById(R.id.message_chat_listview);
        left_top_back = (LinearLayout) findViewById(R.id.left_top_back);
        left_top_back.setOnClickListener(this);
        message_chat_listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (!"".equals(list.get(position-1).getNews())){
                    SysUtils.startActivity(CerSearchActivity.this,CerSearchInfoActivity.class);
                }
            }
        });

    }
    public void initData() {
        list = new ArrayList<CardInfo>();
        CardInfo 	comlistbean1 = new CardInfo("COM_CER_SEACH", "8986031644202761157", "营业执照", "234323232","4");
        CardInfo 	comlistbean2 = new CardInfo("COM_CER_SEACH", "8986031644202763157", "营业执照", "233232323","");
        CardInfo 	comlistbean3 = new CardInfo("COM_CER_SEACH", "8986031644202765157", "营业执照", "243332332","");
        CardInfo 	comlistbean4 = new CardInfo("COM_CER_SEACH", "8986031644202767157", "营业执照", "244232322","");
        list.add(comlistbean1);
        list.add(comlistbean2);
        list.add(comlistbean3);
        list.add(comlistbean4);

        ComCardInfoAdapt  comAdapt = new ComCardInfoAdapt(list,this.getApplicationContext());
        message_chat_listview.setAdapter(comAdapt);

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;

        }
    }
}
