/*
 * Animation step that, on start, clears the host's status text and shows the guide for the
 * credential side being scanned. BACK selects the back-side prompt. Every other part, including
 * null, selects the photo-side prompt. Every other hook and setting uses the interface defaults.
 */
package ixrerex.dui;

import android.widget.TextView;

import com.ixrerex.defaultui.R;
import com.ixrerex.defaultui.view.scan.animationhandler.base.AnimationLifecycle;
import com.ixrerex.sdk.enums.IxrerexCredentialPart;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
public final class SideGuideAnimation implements AnimationLifecycle {
    public final ScanHost host;
    public final IxrerexCredentialPart part;

    public SideGuideAnimation(ScanHost host, IxrerexCredentialPart ixrerexCredentialPart) {
        this.host = host;
        this.part = ixrerexCredentialPart;
    }

    @Override
    public void onStart() {
        // The status text view may be null, so it is cleared only when it exists. This keeps an
        // old status message from showing next to the new guide.
        TextView textView = this.host.statusText;
        if (textView != null) {
            textView.setText("");
        }
        // Compared by identity, so only BACK picks the back-side text; any other value falls
        // through to the photo-side text.
        int i = this.part == IxrerexCredentialPart.BACK ? R.string.ixrerex_id_scan_guide_back_side : R.string.ixrerex_id_scan_guide_photo_side;
        this.host.showGuideText(i);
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
        return AnimationLifecycle.DefaultImpls.shouldPlay(this);
    }

    @Override
    public final boolean getCancelCurrent() {
        return AnimationLifecycle.DefaultImpls.getCancelCurrent(this);
    }

    @Override
    public final void onPrepare() {
        AnimationLifecycle.DefaultImpls.onPrepare(this);
    }
}
