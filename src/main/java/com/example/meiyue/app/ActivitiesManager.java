package com.example.meiyue.app;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps the open screens in the order they were created. Base screens push themselves in onCreate
 * and pop themselves in onDestroy; a screen pushed twice must be popped twice.
 */
public class ActivitiesManager {

    private static volatile ActivitiesManager instance;

    private final List<Activity> activityStack = new ArrayList<>();

    private ActivitiesManager() {
    }

    public static ActivitiesManager getInstance() {
        if (instance == null) {
            synchronized (ActivitiesManager.class) {
                if (instance == null) {
                    instance = new ActivitiesManager();
                }
            }
        }
        return instance;
    }

    /**
     * Adds the screen on top of the stack. Null is ignored.
     */
    public synchronized void pushActivity(Activity activity) {
        if (activity != null) {
            activityStack.add(activity);
        }
    }

    /**
     * Removes the topmost entry of this screen from the stack without finishing it (it is called
     * from onDestroy).
     */
    public synchronized void popActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        int index = activityStack.lastIndexOf(activity);
        if (index >= 0) {
            activityStack.remove(index);
        }
    }

    /**
     * True when a screen of exactly this class is on the stack and not finishing.
     */
    public synchronized boolean isExist(Class<?> cls) {
        if (cls == null) {
            return false;
        }
        for (Activity activity : activityStack) {
            if (activity.getClass().equals(cls) && !activity.isFinishing()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Finishes every screen of this class and takes all its entries off the stack.
     */
    public synchronized void removeActivity(Class<?> cls) {
        if (cls == null) {
            return;
        }
        Iterator<Activity> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            Activity activity = iterator.next();
            if (activity.getClass().equals(cls)) {
                iterator.remove();
                if (!activity.isFinishing()) {
                    activity.finish();
                }
            }
        }
    }

    /**
     * The screen created last, or null when none is open.
     */
    public synchronized Activity currentActivity() {
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    /**
     * Finishes every open screen and empties the stack.
     */
    public synchronized void finishAll() {
        List<Activity> copy = new ArrayList<>(activityStack);
        activityStack.clear();
        for (Activity activity : copy) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }
}
