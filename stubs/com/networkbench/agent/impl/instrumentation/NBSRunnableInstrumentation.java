// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.instrumentation;

/** Hooks at the start and end of an instrumented run(); nothing is recorded. */
public final class NBSRunnableInstrumentation {

    private NBSRunnableInstrumentation() {
    }

    public static void preRunMethod(Object runnable) {
    }

    public static void sufRunMethod(Object runnable) {
    }
}
