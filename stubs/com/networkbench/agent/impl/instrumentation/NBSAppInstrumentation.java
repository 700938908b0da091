// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.instrumentation;

/** Activity lifecycle hooks; the owner is an Activity or its class name. Nothing is recorded. */
public final class NBSAppInstrumentation {

    private NBSAppInstrumentation() {
    }

    public static void activityCreateBeginIns(Object owner) {
    }

    public static void activityCreateEndIns() {
    }

    public static void activityRestartBeginIns(Object owner) {
    }

    public static void activityRestartEndIns() {
    }

    public static void activityStartBeginIns(Object owner) {
    }

    public static void activityStartEndIns() {
    }

    public static void activityResumeBeginIns(Object owner) {
    }

    public static void activityResumeEndIns() {
    }

    public static void activityStop(Object owner) {
    }
}
