/*
 * Single-method callback that receives a new height as an int.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

public interface HeightChangeListener {
    void onHeightChange(int height);
}
