// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.background;

/** Foreground/background monitor; the calls are accepted and nothing is recorded. */
public final class NBSApplicationStateMonitor {

    private static final NBSApplicationStateMonitor INSTANCE = new NBSApplicationStateMonitor();

    private NBSApplicationStateMonitor() {
    }

    public static NBSApplicationStateMonitor getInstance() {
        return INSTANCE;
    }

    public void activityStarted(String name) {
    }

    public void activityStopped(String name) {
    }
}
