package com.caltelio.presenter;

public interface Jb_fs_View {

    void requestCallAndSMS();
}
