/*
 * Animation step for the scan result. It is gated on the host's result state and tells the host to
 * finish its animations when it ends. The cancel flag and the always-play flag are fixed in the
 * constructor.
 */
package ixrerex.dui;

import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class ResultAnimation implements AnimationLifecycle {
    public final ScanHost host;
    /**
     * Returned as is by getCancelCurrent instead of the interface default.
     */
    public final boolean cancelCurrent;
    /**
     * When true, shouldPlay returns true whatever the host's result state is.
     */
    public final boolean alwaysPlay;

    public ResultAnimation(boolean cancelCurrent, ScanHost host, boolean alwaysPlay) {
        this.cancelCurrent = cancelCurrent;
        this.host = host;
        this.alwaysPlay = alwaysPlay;
    }

    @Override
    public void onStart() {
        AnimationLifecycle.DefaultImpls.onStart(this);
    }

    @Override
    public final void onEnd() {
        AnimationLifecycle.DefaultImpls.onEnd(this);
        // Runs after the default onEnd, so the host finishes its animations once this step is
        // complete.
        this.host.finishAnimations();
    }

    @Override
    public final long getStartDelay() {
        return AnimationLifecycle.DefaultImpls.getStartDelay(this);
    }

    @Override
    public final boolean shouldPlay() {
        // Plays when the host's result state is a ResultState; a null state fails the instanceof
        // test, so it plays then only if alwaysPlay is set.
        return this.host.resultState instanceof ResultState || this.alwaysPlay;
    }

    @Override
    public final boolean getCancelCurrent() {
        return this.cancelCurrent;
    }

    @Override
    public final void onPrepare() {
        AnimationLifecycle.DefaultImpls.onPrepare(this);
    }

    @Override
    public final void onIntermediate(int state) {
        AnimationLifecycle.DefaultImpls.onIntermediate(this, state);
    }
}
