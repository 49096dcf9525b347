package com.caltelio.presenter;

public interface Jb_tj_View {

    void requestCallAndSMS(String mSharedPreferences,String code,String phone,String username,String pwd,String email,String telephone);
}
