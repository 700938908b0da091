/*
 * Back-press callback that first asks the activity's SDK state handler. Only when that handler
 * returns true does the press go on to the dispatcher's other callbacks.
 */
package ixrerex.dui;

import androidx.activity.OnBackPressedCallback;

import com.ixrerex.defaultui.IxrerexActivity;

public final class BackPressCallback extends OnBackPressedCallback {
    public final IxrerexActivity activity;

    public BackPressCallback(IxrerexActivity ixrerexActivity) {
        super(true);
        this.activity = ixrerexActivity;
    }

    @Override
    public final void handleOnBackPressed() {
        if (this.activity.handleBackPressSdkState()) {
            // Disabling this callback before dispatching again keeps the dispatcher from calling
            // it a second time, which would recurse; the finally block turns it back on even if a
            // later callback throws.
            setEnabled(false);
            try {
                this.activity.getOnBackPressedDispatcher().onBackPressed();
            } finally {
                setEnabled(true);
            }
        }
    }
}
