package com.selnenor.app;

import android.app.Activity;
import android.view.ViewTreeObserver;

import androidx.compose.ui.platform.AndroidUiDispatcher;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import java.lang.reflect.Field;

import kotlin.Lazy;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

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
        composeDispatchRescheduled();
    }

    /**
     * Compose's main-thread dispatcher (one per process) posts its run of queued work once and waits for it: a post
     * dropped above would leave it waiting for ever, and no screen of the next test would recompose or run its
     * coroutines. It posts again at its next dispatch.
     */
    private static void composeDispatchRescheduled() {
        try {
            Field main = AndroidUiDispatcher.class.getDeclaredField("Main$delegate");
            main.setAccessible(true);
            Lazy<?> lazy = (Lazy<?>) main.get(null);
            if (!lazy.isInitialized()) {
                return;
            }
            Object dispatcher = ((CoroutineContext) lazy.getValue()).get(ContinuationInterceptor.Key);
            for (String scheduled : new String[] {"scheduledTrampolineDispatch", "scheduledFrameDispatch"}) {
                Field flag = AndroidUiDispatcher.class.getDeclaredField(scheduled);
                flag.setAccessible(true);
                flag.setBoolean(dispatcher, false);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
