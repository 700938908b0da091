/*
 * Two direction choices for a spot strategy: normal or reverse.
 */
package com.selnenor.app.ui.trade.strategy.spot;

public enum SpotStrategyDirectionEnum {
    NORMAL, REVERSE
}
