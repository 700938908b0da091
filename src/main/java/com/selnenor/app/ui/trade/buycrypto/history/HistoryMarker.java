/*
 * Declares an empty interface that has no methods to implement.
 */
package com.selnenor.app.ui.trade.buycrypto.history;

public interface HistoryMarker {
}
