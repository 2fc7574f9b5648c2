package com.braredex.flight.util;

import android.app.Activity;

import java.util.Stack;

/**
 * A stack of activities that chose to be tracked, so that the oldest can be closed.
 */
public final class ActivityStackManager {

    private static final ActivityStackManager INSTANCE = new ActivityStackManager();

    /**
     * Stack is a Vector, so each single call is synchronized, but compound steps and iteration of
     * the live stack are not.
     */
    private final Stack<Activity> activities = new Stack<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        return INSTANCE;
    }

    public void pushActivity(Activity activity) {
        // The contains check makes pushing the same activity twice a no-op, so it is tracked only
        // once.
        if (activity != null && !activities.contains(activity)) {
            activities.push(activity);
        }
    }

    /**
     * The tracked activities, oldest first; the live stack, not a copy.
     */
    public Stack<Activity> getActivities() {
        return activities;
    }

    /**
     * Stops tracking the activity and finishes it unless it is already finishing.
     */
    public void finishActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removing an activity that is not tracked does nothing, but the activity is still
        // finished.
        activities.remove(activity);
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
