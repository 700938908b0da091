// Stand-in for the APM instrumentation SDK (not served by any registry): only the members this app calls.
package com.networkbench.agent.impl.instrumentation;

/** Per-runnable trace state that the instrumented runnables hold as a field. */
public class NBSRunnableInspect {

    public NBSRunnableInspect() {
    }
}
