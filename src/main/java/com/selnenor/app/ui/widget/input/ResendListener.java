/*
 * Callback pair reporting whether a resend attempt succeeded or failed.
 */
package com.selnenor.app.ui.widget.input;

public interface ResendListener {
    void onResendSuccess();
    void onResendFail();
}
