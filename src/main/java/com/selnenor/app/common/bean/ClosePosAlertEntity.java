/*
 * Holds a batch of closed-position screens and two time markers kept as strings. Each screen gives
 * a symbol's profit, return, prices, leverage, fees, side, screen type, win count and position
 * number. No method here reads or fills these fields, and the time strings are never parsed.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ClosePosAlertEntity {
    public String coinLastTimeNs;
    public String lastTimeNs;
    public List<ScreensEntity> screens;

    @Keep
    public static class ScreensEntity {
        public String symbol;
        public double pnl;
        public double closedRoi;
        public double closePrice;
        public double leverage;
        public double ptFeeRv;
        public double excFee;
        public int side;
        public int screenType;
        public int winTimes;
        public double ptEquivFeeRv;
        public double openPrice;
        public double fundingFee;
        public int positionNum;
    }
}
