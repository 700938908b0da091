/*
 * Animation step that shows the capture-success prompt as the guide text while it prepares. Every
 * other lifecycle hook, and the shouldPlay, delay and cancel settings, fall back to the
 * interface's default implementations.
 */
package ixrerex.dui;

import com.ixrerex.defaultui.R;
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class CaptureSuccessAnimation implements AnimationLifecycle {
    public final ScanHost host;

    public CaptureSuccessAnimation(ScanHost host) {
        this.host = host;
    }

    @Override
    public final void onPrepare() {
        AnimationLifecycle.DefaultImpls.onPrepare(this);
        // The default onPrepare runs first, then the guide text is replaced with the
        // capture-success prompt.
        this.host.showGuideText(R.string.ixrerex_id_scan_prompt_capture_success);
    }

    @Override
    public final void onIntermediate(int state) {
        AnimationLifecycle.DefaultImpls.onIntermediate(this, state);
    }

    @Override
    public final boolean shouldPlay() {
        return AnimationLifecycle.DefaultImpls.shouldPlay(this);
    }

    @Override
    public final long getStartDelay() {
        return AnimationLifecycle.DefaultImpls.getStartDelay(this);
    }

    @Override
    public final void onEnd() {
        AnimationLifecycle.DefaultImpls.onEnd(this);
    }

    @Override
    public final boolean getCancelCurrent() {
        return AnimationLifecycle.DefaultImpls.getCancelCurrent(this);
    }

    @Override
    public void onStart() {
        AnimationLifecycle.DefaultImpls.onStart(this);
    }
}
