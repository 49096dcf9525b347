package com.evriren.config;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.caltelio.bean.FQ_Bean;
import com.caltelio.bean.FQ_Bean_Select;
import com.evriren.util.PreferencesUtils;
import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: initialises the image library and keeps the open activities, in all and in
 * the three member-picking groups, and the members picked for a project.
 */
public class MyApplication extends Application {

    private static MyApplication instance;
    private static Context context;

    private final List<Activity> activities = new ArrayList<>();
    private final List<Activity> activities_1 = new ArrayList<>();
    private final List<Activity> activities_2 = new ArrayList<>();
    private final List<Activity> activities_3 = new ArrayList<>();
    private final List<FQ_Bean_Select> fqData = new ArrayList<>();

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        Fresco.initialize(this);
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void addActivity_1(Activity activity) {
        activities_1.add(activity);
    }

    public void addActivity_2(Activity activity) {
        activities_2.add(activity);
    }

    public void addActivity_3(Activity activity) {
        activities_3.add(activity);
    }

    /**
     * Finishes every registered activity.
     */
    public void exit() {
        finishAll(activities);
    }

    public void exit_1() {
        finishAll(activities_1);
    }

    public void exit_2() {
        finishAll(activities_2);
    }

    public void exit_3() {
        finishAll(activities_3);
    }

    private void finishAll(List<Activity> list) {
        for (Activity activity : new ArrayList<>(list)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        list.clear();
    }

    public void clearn() {
        fqData.clear();
    }

    /**
     * Adds the picked members, for the project stored under "project_Id".
     */
    public void addFQ_Data(List<FQ_Bean.ReValueBean.MemberListBean> memberList) {
        if (memberList == null) {
            return;
        }
        String projectId = PreferencesUtils.getSharePreStr(this, "project_Id");
        for (FQ_Bean.ReValueBean.MemberListBean member : memberList) {
            FQ_Bean_Select select = new FQ_Bean_Select();
            select.userName = member.userName;
            select.userPhone = member.userPhone;
            select.userType = member.userType;
            select.userImg = member.userImg;
            select.projectId = projectId;
            fqData.add(select);
        }
    }

    public List<FQ_Bean_Select> getFQ_Data() {
        return fqData;
    }
}
