/*
 * Process-wide registry of live activities and of app foreground state, fed by activity lifecycle
 * callbacks that init registers on the Application. Created activities go into a set until
 * destroyed, and the finder and finish helpers scan a copy of it, skipping activities already
 * finishing or destroyed. The app counts as foreground while resumedActivity is non-null. A resume
 * with nothing resumed posts AppForegroundEvent and calls onAppForeground, and stopping the
 * resumed activity posts AppBackgroundEvent and calls onAppBackground. Until init runs, the set
 * stays empty and the activity getters return null.
 */
package com.selnenor.android.runtime.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.HashSet;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import event.AppBackgroundEvent;
import event.AppForegroundEvent;

public class AppState {
    /**
     * Holder idiom: the instance is built when getInstance first loads this class, so launchTime
     * records the time of that first access.
     */
    private static class SingletonHolder {
        private static AppState instance = new AppState();

        private SingletonHolder() {
        }
    }

    public static AppState getInstance() {
        return SingletonHolder.instance;
    }

    private Application application;
    /**
     * Strong references to every created, not yet destroyed activity; entries are added in
     * onActivityCreated and removed in onActivityDestroyed.
     */
    private Set<Activity> activities = new HashSet<>();
    /**
     * Most recently created activity, cleared only when that same activity is destroyed, so it can
     * be null while older activities are still alive.
     */
    private Activity lastCreatedActivity;
    /**
     * Non-null only while an activity has resumed and not yet stopped; this is the app's
     * foreground flag.
     */
    private Activity resumedActivity;
    /**
     * Cleared by the first onActivityCreated, so only the first activity created after init can
     * report a process restore.
     */
    private boolean firstLaunch = true;
    private Set<AppLifeCallback> lifeCallbacks = new HashSet<>();
    private long launchTime = System.currentTimeMillis();

    /**
     * Null is ignored, and adding the same callback twice keeps one entry because this is a set.
     */
    public void addLifeCallback(AppLifeCallback callback) {
        if (callback != null) {
            this.lifeCallbacks.add(callback);
        }
    }

    /**
     * Matches the exact runtime class only, so subclasses are not returned; with several live
     * instances, which one comes back depends on HashSet iteration order.
     */
    public Activity findActivity(Class<? extends Activity> activityClass) {
        // Iterates a copy so the loop never walks the live set that the lifecycle callbacks
        // modify.
        Set<Activity> acts = new HashSet<>();
        acts.addAll(this.activities);

        for (Activity activity : acts) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                continue;
            } else if (activity.getClass() == activityClass) {
                return activity;
            }
        }

        return null;
    }

    public void finishActivityOfCls(Class<? extends Activity> activityClass) {
        Set<Activity> acts = new HashSet<>();
        acts.addAll(this.activities);

        for (Activity activity : acts) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                continue;
            } else if (activity.getClass() == activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * Uses isAssignableFrom, so unlike finishActivityOfCls it also finishes subclasses of the
     * given class.
     */
    public void finishActivityOfParentCls(Class<? extends Activity> activityParentClass) {
        Set<Activity> acts = new HashSet<>();
        acts.addAll(this.activities);

        for (Activity activity : acts) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                continue;
            } else if (activityParentClass.isAssignableFrom(activity.getClass())) {
                activity.finish();
            }
        }
    }

    /**
     * Compares exact classes, so subclasses of activityClass are finished too.
     */
    public void finishOtherActivity(Class<? extends Activity> activityClass) {
        Set<Activity> acts = new HashSet<>();
        acts.addAll(this.activities);

        for (Activity activity : acts) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                continue;
            } else if (activity.getClass() != activityClass) {
                activity.finish();
            }
        }
    }

    /**
     * Prefers the resumed activity; in background it falls back to the last created one, which may
     * be null.
     */
    public Activity getCurrentActivity() {
        return resumedActivity != null ? resumedActivity : lastCreatedActivity;
    }

    public Activity getForegroundActivity() {
        return resumedActivity;
    }

    public long getLaunchTime() {
        return launchTime;
    }

    /**
     * Calling this again registers another callback object, so each lifecycle event would be
     * handled twice.
     */
    public void init(Application application) {
        this.application = application;
        registerLifecycleCallbacks(application);
    }

    /**
     * Same exact-class and not-finishing rules as findActivity.
     */
    public boolean isActivityAlive(Class<? extends Activity> activityClass) {
        Set<Activity> acts = new HashSet<>();
        acts.addAll(this.activities);

        for (Activity activity : acts) {
            if (activity.isDestroyed() || activity.isFinishing()) {
                continue;
            } else if (activity.getClass() == activityClass) {
                return true;
            }
        }

        return false;
    }

    /**
     * Stays true while switching between two activities, because the next one resumes before the
     * previous one stops.
     */
    public boolean isAppForeground() {
        return resumedActivity != null;
    }

    private Logger2 appStateLogger() {
        return SelnenorLog.t("SelnenorAppState");
    }

    private void registerLifecycleCallbacks(Application application) {
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
                lastCreatedActivity = activity;

                // Saved state on the very first created activity means it is being rebuilt from
                // saved state rather than started fresh.
                if (firstLaunch && savedInstanceState != null) {
                    appStateLogger().d("onProcessRestore, activity=%s", activity.getComponentName().toShortString());
                    for (AppLifeCallback callback : lifeCallbacks) {
                        callback.onProcessRestore(activity);
                    }
                }

                firstLaunch = false;
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
                if (lastCreatedActivity == activity) {
                    lastCreatedActivity = null;
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // Switching from A to B: A pauses, then B resumes while resumedActivity is still
                // A, so no foreground event fires.
                boolean isFromBackground = resumedActivity == null;
                resumedActivity = activity;
                if (isFromBackground) {
                    appStateLogger().d("onAppForeground");
                    EventBus.getDefault().post(new AppForegroundEvent());

                    for (AppLifeCallback callback : lifeCallbacks) {
                        callback.onAppForeground();
                    }
                }
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                // Only the stop of the activity recorded as resumed counts as going to background.
                // In the A-to-B switch, A stops after B resumed, so nothing fires; pressing home
                // on A clears the field and notifies.
                if (resumedActivity == activity) {
                    appStateLogger().d("onAppBackground");
                    resumedActivity = null;
                    EventBus.getDefault().post(new AppBackgroundEvent());

                    for (AppLifeCallback callback : lifeCallbacks) {
                        callback.onAppBackground();
                    }
                }
            }
        });
    }

    /**
     * Null is ignored; removing a callback that was never added has no effect.
     */
    public void removeLifeCallback(AppLifeCallback callback) {
        if (callback != null) {
            this.lifeCallbacks.remove(callback);
        }
    }
}
