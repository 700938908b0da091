/*
 * Margin order modes that MarginTypePopup offers and reports back to its listener.
 */
package com.selnenor.app.ui.main.tabspot.trade;

public enum MarginTradeType {
    NORMAL,
    AUTO_BORROW,
    AUTO_REPAY
}
