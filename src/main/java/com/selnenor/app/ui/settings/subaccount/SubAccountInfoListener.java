/*
 * Declares one no-argument callback method, onInfoChange, for listeners to implement.
 */
package com.selnenor.app.ui.settings.subaccount;

public interface SubAccountInfoListener {
    void onInfoChange();
}
