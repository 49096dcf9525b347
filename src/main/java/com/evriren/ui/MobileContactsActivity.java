package com.evriren.ui;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evriren.bean.ContactBean;
import com.evriren.frame.MobileContactAdapter;
import com.evriren.frame.ProjectManagerItemDecoration;
import com.evriren.frame.zswlinternal.R;
import com.evriren.ui.base.BaseActivity;
import com.evriren.util.SysUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录: the phone's contacts, each with its numbers; the call icon offers them to the dialer.
 */
public class MobileContactsActivity extends BaseActivity {

    private LinearLayout llBack;
    private RecyclerView rvMobileContacts;
    private MobileContactAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mobile_contacts);
        setDefaultStatusBarColor();
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getString(R.string.mobile_contacts));
        llBack = (LinearLayout) findViewById(R.id.left_top_back);
        rvMobileContacts = (RecyclerView) findViewById(R.id.rv_mobile_contacts);
        rvMobileContacts.setLayoutManager(new LinearLayoutManager(this));
        rvMobileContacts.addItemDecoration(new ProjectManagerItemDecoration(this, 2));
        adapter = new MobileContactAdapter(this);
        adapter.setOnItemClickListener(new MobileContactAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContactBean contactBean) {
                SysUtils.startActivity(MobileContactsActivity.this, MobileContactDetailActivity.class);
            }
        });
        adapter.setDatas(readPhoneContacts(this));
        rvMobileContacts.setAdapter(adapter);
        llBack.setOnClickListener(this);
    }

    /**
     * The phone's contacts by name, each with all of its numbers. Without the contacts permission
     * it asks for it and gives none; the screen reads them again once it is granted.
     */
    static List<ContactBean> readPhoneContacts(Activity context) {
        Map<String, List<String>> numbers = new LinkedHashMap<>();
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(context, new String[]{Manifest.permission.READ_CONTACTS}, 1);
            return new ArrayList<>();
        }
        Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                String name = cursor.getString(0);
                if (!numbers.containsKey(name)) {
                    numbers.put(name, new ArrayList<String>());
                }
                numbers.get(name).add(cursor.getString(1));
            }
            cursor.close();
        }
        List<ContactBean> contacts = new ArrayList<>();
        for (Map.Entry<String, List<String>> entry : numbers.entrySet()) {
            contacts.add(new ContactBean(entry.getKey(), null, entry.getValue()));
        }
        return contacts;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            adapter.setDatas(readPhoneContacts(this));
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.left_top_back:
                finish();
                overridePendingTransition(R.anim.evriren_push_in_left, R.anim.evriren_push_out_right);
                break;
        }
    }
}
