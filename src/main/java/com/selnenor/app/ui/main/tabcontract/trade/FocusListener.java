/*
 * Single-method callback signalling focus, with no arguments.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

public interface FocusListener {
    void onFocus();
}
