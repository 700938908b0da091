/*
 * Declares an empty abstract class that has no fields or methods.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

public abstract class HistoryBase {
}
