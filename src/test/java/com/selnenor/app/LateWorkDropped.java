package com.selnenor.app;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * A test's app keeps its threads after the test (answers in flight, its socket): what they post to the main thread
 * between that test's end and the next one's setup belongs to screens that are gone, and would run while the next
 * test has no application yet. Each test starts on an empty main thread, as a new process does.
 */
public final class LateWorkDropped implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        ShadowPausedLooper.resetLoopers();
    }
}
