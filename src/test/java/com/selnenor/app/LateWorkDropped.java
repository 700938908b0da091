package com.selnenor.app;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Field;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * A test's app keeps its threads after the test (answers in flight, its socket): what they post to the main thread
 * between that test's end and the next one's setup belongs to screens that are gone, and would run while the next
 * test has no application yet. Each test starts on an empty main thread, as a new process does. The screens of the
 * test before stay laid out, and a post can still lay them out again during the setup: their global layout listeners
 * (every screen's keyboard check, SelnenorActivity) go, as they would have gone with the process.
 */
public final class LateWorkDropped implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
        try {
            Field listeners = ViewTreeObserver.class.getDeclaredField("mOnGlobalLayoutListeners");
            listeners.setAccessible(true);
            for (Stage stage : Stage.values()) {
                for (Activity screen : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(stage)) {
                    listeners.set(screen.getWindow().getDecorView().getViewTreeObserver(), null);
                }
            }
        } catch (IllegalStateException firstTest) {
            // no screens yet: nothing to drop
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
