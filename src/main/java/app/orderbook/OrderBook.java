/*
 * Parses one order book depth message into ask and bid level lists. The message is rejected when
 * its symbol differs from the config's. The book object is chosen by the flag: "orderbook_p", or
 * "orderbook_p_retail" when the remote config switch is on, for the positive flag, and "book"
 * otherwise. Each entry is a [price, size] pair. It is read from strings for positive non-spot
 * books and as numbers otherwise, defaulting to 0. Levels are appended without clearing, so
 * parsing twice into one instance accumulates them.
 */
package app.orderbook;

import app.kline.PriceScaleConfig;

import app.util.NumberUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.third.firebase.RemoteConfigManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class OrderBook {
    public String symbol;
    public int depth;
    public String type;
    public ArrayList<OrderBookLevel> asks = new ArrayList<>();
    public ArrayList<OrderBookLevel> bids = new ArrayList<>();

    public boolean phraseFromJson(JSONObject response, PriceScaleConfig c, boolean isPositiveOrder) {
        symbol = response.optString("symbol", "");
        // On a mismatch only symbol has been overwritten; depth, type and both lists keep their
        // earlier values.
        if (!StringUtil.equals(c.symbol, symbol)) {
            return false;
        }
        depth = response.optInt("depth", 0);
        type = response.optString("type", "");
        String orderBookKey = "orderbook_p";
        if(isPositiveOrder) {
            orderBookKey = RemoteConfigManager.getInstance().isPositiveRpiOpen() ? "orderbook_p_retail" : orderBookKey;
        }else{
            orderBookKey = "book";
        }
        JSONObject book = response.optJSONObject(orderBookKey);
        // A missing book returns false, but depth and type are already set.
        if (book == null) {
            return false;
        }
        JSONArray asksArray = book.optJSONArray("asks");
        if (asksArray != null) {
            for (int i = 0; i < asksArray.length(); i++) {
                JSONArray ask = asksArray.optJSONArray(i);
                if (isPositiveOrder && !c.isSpot) {
                    // 内部期货结构稍微和原来的不一样，转成统一等同的
                    double price = NumberUtils.safeDouble(ask.optString(0));
                    // An unparseable size becomes 0.0; the price uses safeDouble's own default.
                    double size = NumberUtils.safeDouble(ask.optString(1), 0.0d);
                    this.asks.add(new OrderBookLevel(price, size));
                } else {
                    double price = ask.optDouble(0, 0);
                    double size = ask.optDouble(1, 0);
                    this.asks.add(new OrderBookLevel(price, size));
                }
            }
        }
        JSONArray bidsArray = book.optJSONArray("bids");
        if (bidsArray != null) {
            for (int i = 0; i < bidsArray.length(); i++) {
                JSONArray bid = bidsArray.optJSONArray(i);
                if (isPositiveOrder && !c.isSpot) {
                    // 内部期货结构稍微和原来的不一样，转成统一等同的
                    double price = NumberUtils.safeDouble(bid.optString(0));
                    double size = NumberUtils.safeDouble(bid.optString(1), 0.0d);
                    this.bids.add(new OrderBookLevel(price, size));
                } else {
                    double price = bid.optDouble(0, 0);
                    double size = bid.optDouble(1, 0);
                    this.bids.add(new OrderBookLevel(price, size));
                }
            }
        }
        return true;
    }

}
