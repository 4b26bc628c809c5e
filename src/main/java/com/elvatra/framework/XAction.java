/*
 * Keeps a registry of activity classes by name and a list of live activities, filled by the
 * lifecycle callbacks once this object is registered with the Application. start() looks up a
 * class and launches it with the application context as a fresh, cleared task. It does nothing
 * when an instance of that class is alive or a launch of that class is still pending. The pending
 * class is cleared in onActivityCreated, so the launch and the creation callback must pair up.
 */
package com.elvatra.framework;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Activities registered by name, e.g. "login", which the framework opens by itself.
 */
public class XAction implements Application.ActivityLifecycleCallbacks {
    /**
     * Adding a name again replaces the earlier class.
     */
    private final Map<String, Class<? extends Activity>> actions = new HashMap<>();
    /**
     * Holds each activity from onActivityCreated until onActivityDestroyed.
     */
    private final List<Activity> alive = new ArrayList<>();
    private Class<?> starting;

    public void add(String name, Class<? extends Activity> cls) {
        actions.put(name, cls);
    }

    /**
     * Opens the activity registered under name in a fresh task, unless one is already open or on
     * its way (several requests may fail together).
     */
    public void start(String name) {
        Class<? extends Activity> cls = actions.get(name);
        // Comparing with starting covers the gap between startActivity and onActivityCreated, when
        // alive does not list the new activity yet. Several failing requests therefore launch it
        // once.
        if (cls == null || cls == starting) {
            return;
        }
        for (Activity activity : alive) {
            // Exact class match, so a subclass instance does not count.
            if (activity.getClass() == cls) {
                return;
            }
        }
        starting = cls;
        Context context = XApplication.getContext();
        // The application context has no task of its own, so NEW_TASK is required; CLEAR_TASK
        // drops the activities already in that task.
        context.startActivity(new Intent(context, cls)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        alive.add(activity);
        if (activity.getClass() == starting) {
            starting = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        alive.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
