/*
 * Holds one trade row for display. priceEv and size keep the raw numbers, and the constructor
 * copies the given size string into both sizeStr and displaySizeStr.
 */
package app.market.trades;

public class TradeEntry {
    public boolean isBuy;
    public String priceStr;
    public String sizeStr;
    public String displaySizeStr; //仅UI显示
    public double priceEv;
    public double size;
    public String timeStr;

    public TradeEntry(boolean isBid, String priceStr, String sizeStr,
                      double priceEv, double size,
                      String timeSta) {
        this.isBuy = isBid;
        this.priceStr = priceStr;
        this.sizeStr = sizeStr;
        this.displaySizeStr = sizeStr;
        this.priceEv = priceEv;
        this.size = size;
        this.timeStr = timeSta;
    }
}
