/*
 * A serializable snapshot of a position, passed to the share screens. hasProfit counts the
 * position as profitable when either ROI or ROE is positive. Only when both are zero or negative
 * does it count as a loss.
 */
package com.selnenor.app.ui.settings.share;

import java.io.Serializable;

public class SharePositionModel implements Serializable {

    public String symbol = "";
    public double roeValue = 0; //ROE
    public double roiValue = 0; //ROI
    public String roiStr = "";
    public String pnlStr = "";
    public String leverage = "";
    public String currentPrice = "";
    public String closePrice = "";
    public String openPrice = "";
    public String currency = "";
    public boolean longSide = false;
    public boolean isClosed = false;
    public boolean showName = true;
    public boolean useRoi = true;

    public boolean hasProfit(){
        return roiValue > 0 || roeValue > 0;
    }
}
