package com.elvatra.lifepyramid.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Every open screen in the order it was created; BaseActivity adds and removes them.
 */
public class ActivityCollector {

    public static List<Activity> activitys = new ArrayList<>();

    public static void addActivity(Activity activity) {
        activitys.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activitys.remove(activity);
    }

    /**
     * finish() only schedules the destruction, so the list is not changed while it is walked.
     */
    public static void finishAll() {
        for (Activity activity : activitys) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
