package app.event.price;

import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.manager.kline.item.KLineTimeType;

public class KLineParams {
    public KLineSession session;
    public KLineTimeType timeType;
    public String symbol;

    public int precision;
    public KLinePriceSource priceSource;

    public int priceScale;
    public int qtyScale;

    /**
     * Defaults are an empty symbol, M5 bars, precision 2 and the last-price source. Both scales
     * stay 0.
     */
    public KLineParams(KLineSession session) {
        this.symbol = "";
        this.timeType = KLineTimeType.M5;
        this.precision = 2;
        this.priceSource = KLinePriceSource.LastPrice;
        this.session = session;
    }

    /**
     * Shallow copy, so the copy shares the same session object.
     */
    public KLineParams copy() {
        KLineParams copy = new KLineParams(this.session);
        copy.symbol = this.symbol;
        copy.timeType = this.timeType;
        copy.precision = this.precision;
        copy.priceSource = this.priceSource;
        copy.priceScale = this.priceScale;
        copy.qtyScale = this.qtyScale;
        return copy;
    }

    /**
     * The key comes from the session combined with the price source.
     */
    public String getCacheKey() {
        return this.session.getCacheKey(this.priceSource);
    }

    public boolean isSpot() {
        return !this.session.isContract();
    }

    public boolean isContract() {
        return this.session.isContract();
    }
}
