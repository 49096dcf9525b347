package com.evriren.widget;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Remembers the activities of a flow so that they can be closed together.
 */
public class ExitApplication {
    private static final ExitApplication INSTANCE = new ExitApplication();
    private final List<Activity> activities = new ArrayList<>();

    private ExitApplication() {
    }

    public static ExitApplication getInstance() {
        return INSTANCE;
    }

    public void addTActivity(Activity activity) {
        activities.add(activity);
    }
}
