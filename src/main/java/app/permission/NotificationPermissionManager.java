/*
 * Asks for notification permission once per Activity and reports the outcome to queued callers.
 * getInstance keeps one manager per activity in a static map. requestNotificationPerm queues a
 * callback and either grants at once or shows a dialog whose confirm button launches the system
 * request. A lifecycle listener, registered by the constructor, checks the permission when that
 * activity resumes after the request, notifies every queued callback, and then calls release.
 * After release the manager holds no activity and must not be reused; the next getInstance builds
 * a new one.
 */
package app.permission;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;

import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;
import com.selnenor.app.R;

import app.setting.NotificationSettings;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationPermissionManager {
    /**
     * Entries are removed only by release, which runs on the result-reporting resume or when the
     * activity is destroyed.
     */
    public static Map<Activity, NotificationPermissionManager> instances = new HashMap<>();

    public Activity activity;
    public CommonAlertDialog dialog;
    /**
     * Only ever set to true; it stops further dialogs and lets the resume check run.
     */
    public boolean permissionRequested;
    /**
     * Each dispatch clears the list, so a queued callback hears at most one outcome.
     */
    public final List<PermissionCallback> pendingCallbacks = new ArrayList<>();

    public NotificationPermissionManager(Activity activity) {
        this.activity = activity;
        activity.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

            }

            @Override
            public void onActivityStarted(Activity activity) {

            }

            // Reports the outcome once the user comes back from the system permission screen.
            @Override
            public void onActivityResumed(Activity a) {
                // The listener sees every activity in the application, so other activities are
                // ignored.
                if (a != NotificationPermissionManager.this.activity) {
                    return;
                }
                // A resume with no launched request, such as the first one after creation, must
                // not report a result.
                if (!permissionRequested) {
                    return;
                }
                if (NotificationSettings.isNotifyPermEnabled()) {
                    dispatchGrant();
                } else {
                    dispatchCancel();
                }
                // Passes the listener itself so release can unregister it.
                release(this);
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

            @Override
            public void onActivityDestroyed(Activity a) {
                if (NotificationPermissionManager.this.activity != a) {
                    return;
                }
                // Releases even without a request, so the static map does not keep a destroyed
                // activity.
                release(this);
            }
        });
    }

    /**
     * The second lookup inside the class lock stops two callers from each creating a manager for
     * the same activity.
     */
    public static NotificationPermissionManager getInstance(Activity activity) {
        NotificationPermissionManager instance = instances.get(activity);
        if (instance == null) {
            synchronized (NotificationPermissionManager.class) {
                instance = instances.get(activity);
                if (instance == null) {
                    instances.put(activity, instance = new NotificationPermissionManager(activity));
                }
            }
        }
        return instance;
    }

    public final void release(Application.ActivityLifecycleCallbacks callbacks) {
        Dialog current = this.dialog;
        if (current != null && current.isShowing()) {
            this.dialog.dismiss();
            this.dialog = null;
        }
        this.pendingCallbacks.clear();
        instances.remove(activity);
        activity.getApplication().unregisterActivityLifecycleCallbacks(callbacks);
        activity = null;
    }

    public final void onConfirmClicked(CommonAlertDialog dialog) {
        requestPermission();
    }

    public final void onCancelClicked(CommonAlertDialog dialog) {
        // Cancelling reports to the queue but keeps the manager registered, so a later request can
        // show the dialog again.
        dispatchCancel();
    }

    public final void dispatchCancel() {
        for (PermissionCallback callback : pendingCallbacks) {
            callback.onCancel();
        }
        pendingCallbacks.clear();
    }

    public final void dispatchGrant() {
        for (PermissionCallback callback : pendingCallbacks) {
            callback.onGrant();
        }
        pendingCallbacks.clear();
    }

    /**
     * The flag must be set before launching so the resume on return sees it.
     */
    public final void requestPermission() {
        permissionRequested = true;
        NotificationSettings.requestNotificationPerm(activity);
    }

    public void requestNotificationPerm(PermissionCallback callback) {
        pendingCallbacks.add(callback);
        // Already granted, so this and any earlier queued callbacks get onGrant immediately.
        if (NotificationSettings.isNotifyPermEnabled()) {
            dispatchGrant();
            return;
        }
        // A request is in flight; the callback waits for the resume outcome.
        if (permissionRequested) {
            return;
        }
        // The dialog already showing will decide the outcome for this callback too.
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        dialog = new CommonAlertDialog.Builder(activity)
            .setTitle(activity.getString(R.string.shareTips))
            .setMessage(activity.getString(R.string.NotifyPermissionHint))
            .setRightButtonCallback(dialog -> onConfirmClicked(dialog))
            .setLeftButtonCallback(dialog -> onCancelClicked(dialog))
            .build();
        dialog.show();
    }


    /**
     * Exactly one method is called per queued request, unless the activity is destroyed first.
     */
    public interface PermissionCallback {
        void onGrant();

        void onCancel();
    }
}
