package app.event.price;

import com.selnenor.app.manager.kline.item.KLineTimeUnit;

public class KLineInterval {
    public KLineTimeUnit type;
    public String symbol;
    public int value;

    /**
     * Symbol starts empty, and only type and value come from the caller.
     */
    public KLineInterval(KLineTimeUnit type,int value) {
        this.symbol = "";
        this.type = type;
        this.value = value;
    }
}
