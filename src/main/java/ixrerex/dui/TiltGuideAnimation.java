/*
 * Animation step that guides the user to tilt the photo side. At intermediate state 1 it clears
 * the host's status text and shows the tilt prompt. Every other hook and setting uses the
 * interface defaults.
 */
package ixrerex.dui;

import android.widget.TextView;

import com.ixrerex.defaultui.R;
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class TiltGuideAnimation implements AnimationLifecycle {
    public final ScanHost host;

    public TiltGuideAnimation(ScanHost host) {
        this.host = host;
    }

    @Override
    public final void onIntermediate(int state) {
        AnimationLifecycle.DefaultImpls.onIntermediate(this, state);
        // Only state 1 changes the text; for any other state only the default onIntermediate runs.
        // The status view is checked for null before it is cleared.
        if (state == 1) {
            TextView textView = this.host.statusText;
            if (textView != null) {
                textView.setText("");
            }
            this.host.showGuideText(R.string.ixrerex_id_scan_guide_photo_side_tilt);
        }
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
    public final void onPrepare() {
        AnimationLifecycle.DefaultImpls.onPrepare(this);
    }

    @Override
    public void onStart() {
        AnimationLifecycle.DefaultImpls.onStart(this);
    }
}
