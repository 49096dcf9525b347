package com.caltelio.presenter;

public interface Jb_list_View {

    void requestCallAndSMS(String mSharedPreferences,String code,String phone,String username,String pwd);
}
