package com.android.frame.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

/**
 * The live activities of the process, in the order they were created. BaseActivity registers each
 * one in onCreate and removes it in onDestroy.
 */
public class AppManger {

    private static AppManger instance;
    private Stack<Activity> activityStack = new Stack<Activity>();

    private AppManger() {
    }

    public static synchronized AppManger getInstance() {
        if (instance == null) {
            instance = new AppManger();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        activityStack.remove(activity);
    }

    /**
     * The last created activity still alive, or null.
     */
    public Activity getTopActivity() {
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * Finishes every registered activity of that class.
     */
    public void killActivity(Class<?> cls) {
        List<Activity> copy = new ArrayList<Activity>(activityStack);
        for (Activity activity : copy) {
            if (activity.getClass().equals(cls)) {
                activityStack.remove(activity);
                activity.finish();
            }
        }
    }

    public void killAllActivity() {
        List<Activity> copy = new ArrayList<Activity>(activityStack);
        activityStack.clear();
        for (Activity activity : copy) {
            activity.finish();
        }
    }
}
