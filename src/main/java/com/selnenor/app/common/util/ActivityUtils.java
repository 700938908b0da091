package com.selnenor.app.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import app.ui.loading.LoadingDialogs;

/**
 * Checks on whether a context's activity can still show UI, and the activity's loading dialog.
 */
public class ActivityUtils {

    /**
     * The activity behind a context (unwrapping ContextWrappers), or null when there is none.
     */
    public static Activity findActivity(Context context) {
        while (context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                return null;
            }
            context = base;
        }
        return null;
    }

    /**
     * True when the context is an activity (or wraps one) that is neither finishing nor destroyed.
     */
    public static boolean isActivityValid(Context context) {
        Activity activity = findActivity(context);
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isAlive(Context context) {
        return isActivityValid(context);
    }

    /**
     * True when nothing can be shown on this context: it is null, or its activity is finishing or
     * destroyed. A context with no activity (the application) is available.
     */
    public static boolean isContextUnAvailable(Context context) {
        if (context == null) {
            return true;
        }
        Activity activity = findActivity(context);
        return activity != null && (activity.isFinishing() || activity.isDestroyed());
    }

    public static void finishActivity(Activity activity) {
        if (isActivityValid(activity)) {
            activity.finish();
        }
    }

    public static void showLoadingDialog(Context context) {
        if (isActivityValid(context)) {
            LoadingDialogs.showLoadingDialog(findActivity(context));
        }
    }

    public static void cancelLoadingDialog(Context context) {
        LoadingDialogs.cancelLoadingDialog(findActivity(context));
    }
}
