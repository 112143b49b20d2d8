/*
 * Keeps one process-wide list of activities so that exit can finish all of them at once. Callers
 * register through addActivity and unregister through removeActivity on the shared instance.
 */
package com.cyvevel.panto_cdcm.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的界面，退出程序时全部关闭
 */
public class ActivityHelper {
    private static final ActivityHelper INSTANCE = new ActivityHelper();
    private final List<Activity> activities = new ArrayList<>();

    public static ActivityHelper getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void exit() {
        // Loops over a copy so that a removeActivity call made during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
