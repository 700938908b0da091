/*
 * Animation step that plays only while the host's scan state is a ScanningState. Every other hook
 * and setting uses the interface defaults.
 */
package ixrerex.dui;

import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ScanStateAnimation implements AnimationLifecycle {
    public final ScanHost host;

    public ScanStateAnimation(ScanHost host) {
        this.host = host;
    }

    @Override
    public final void onIntermediate(int state) {
        AnimationLifecycle.DefaultImpls.onIntermediate(this, state);
    }

    @Override
    public final void onEnd() {
        AnimationLifecycle.DefaultImpls.onEnd(this);
    }

    @Override
    public final long getStartDelay() {
        return AnimationLifecycle.DefaultImpls.getStartDelay(this);
    }

    @Override
    public final boolean shouldPlay() {
        // A null scan state fails the instanceof test, so the step is skipped.
        return this.host.scanState instanceof ScanningState;
    }

    @Override
    public final boolean getCancelCurrent() {
        return AnimationLifecycle.DefaultImpls.getCancelCurrent(this);
    }

    @Override
    public final void onPrepare() {
        AnimationLifecycle.DefaultImpls.onPrepare(this);
    }

    @Override
    public void onStart() {
        AnimationLifecycle.DefaultImpls.onStart(this);
    }
}
