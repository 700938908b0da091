/*
 * Builds one product's trading parameters from a JSON object and derives its listing status from
 * timeline timestamps. The constructor fills fields inherited from BaseProduct as well as this
 * class's limits, fees, precisions and tags. The field initializers stay in effect only when the
 * object is null, because every optX call otherwise overwrites them with its own fallback, which
 * is often 0 or "". Status is computed against the wall clock during construction and again
 * whenever updateStatus is called.
 */
package app.product;

import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.core.config.item.Collaterals;
import com.selnenor.app.core.config.item.ProductTag;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductConfig extends BaseProduct {
  public Collaterals spotCollateral;
  public int quoteQtyPrecision = 2;
  public String minOrderValue = "10 USDT";
  public long minOrderValueEv = 1000000000L;
  public String maxOrderValue = "5,000,000 USDT";
  public long maxOrderValueEv = 500000000000000L;
  public String defaultTakerFee = "0.001";
  public long defaultTakerFeeEr = 100000L;
  public String defaultMakerFee = "0.001";
  public long defaultMakerFeeEr = 100000L;
  public long ieoOpenPriceEp = 9999L;
  public long ieoInitDurationMs = 9999L;
  public int buyPriceUpperLimitPct = 110;
  public int sellPriceLowerLimitPct = 90;
  public int innoStatus = 0;
  public int priceScale = 8;
  public int ratioScale = 8;
  public double leverage;
  public String baseCurrency;
  public String quoteCurrency;
  public String baseTickSize;
  public long baseTickSizeEv;
  public String quoteTickSize;
  public long quoteTickSizeEv;
  public int baseQtyPrecision;
  public String maxBaseOrderSize;
  public long maxBaseOrderSizeEv;
  public int stStatus = 0;

  /**
   * A null object returns before anything is set, so updateStatus is not called and tags is not
   * replaced.
   */
  public ProductConfig(JSONObject p) {
    if (p == null) return;
    leverage = p.optDouble("leverage", 0);
    symbol = p.optString("symbol","");
    code = p.optInt("code", 0);
    type = p.optString("type", "");
    priceScale = p.optInt("priceScale", 8);
    ratioScale = p.optInt("ratioScale", 8);
    // Non-positive scales fall back to 8, whether the key was missing or explicitly zero or
    // negative, so both scales are at least 1 from here on.
    if (priceScale <= 0)
      priceScale = 8;
    if (ratioScale <= 0)
      ratioScale = 8;

    // Spaces are stripped, so "BTC / USDT" becomes "BTC/USDT".
    displaySymbol = p.optString("displaySymbol", "").replaceAll(" ", "");
    baseCurrency = p.optString("baseCurrency", "");
    quoteCurrency = p.optString("quoteCurrency", "");
    baseTickSize = p.optString("baseTickSize", "");
    baseTickSizeEv = p.optLong("baseTickSizeEv", 0);
    quoteTickSize = p.optString("quoteTickSize", "");
    quoteTickSizeEv = p.optLong("quoteTickSizeEv", 0);
    baseQtyPrecision = p.optInt("baseQtyPrecision", 0);
    quoteQtyPrecision = p.optInt("quoteQtyPrecision", 0);
    pricePrecision = p.optInt("pricePrecision", 0);
    minOrderValue = p.optString("minOrderValue", "");
    minOrderValueEv = p.optLong("minOrderValueEv", 0);
    maxBaseOrderSize = p.optString("maxBaseOrderSize", "");
    maxBaseOrderSizeEv = p.optLong("maxBaseOrderSizeEv", 0);
    maxOrderValue = p.optString("maxOrderValue", "");
    maxOrderValueEv = p.optLong("maxOrderValueEv", 0);
    defaultTakerFee = p.optString("defaultTakerFee", "");
    defaultTakerFeeEr = p.optLong("defaultTakerFeeEr", 0);
    defaultMakerFee = p.optString("defaultMakerFee", "");
    defaultMakerFeeEr = p.optLong("defaultMakerFeeEr", 0);
    tipOrderQty = p.optDouble("tipOrderQty", 0);
    ieoOpenPriceEp = p.optLong("ieoOpenPriceEp", 0);
    ieoInitDurationMs = p.optLong("ieoInitDurationMs", 0);
    // This flat listTime is overwritten below when a non-empty timeline array is present.
    listTime = p.optLong("listTime", 0);
    buyPriceUpperLimitPct = p.optInt("buyPriceUpperLimitPct", 0);
    sellPriceLowerLimitPct = p.optInt("sellPriceLowerLimitPct", 0);
    stStatus = p.optInt("stStatus", 0);
    innoStatus = p.optInt("innoStatus", 0);

    // Timeline positions are fixed: 0 display, 1 list, 2 alert, 3 delist, 4 hide. A missing
    // position reads as 0, and an empty or absent array leaves the times as they were.
    JSONArray timeline = p.optJSONArray("timeline");
    if (timeline != null && timeline.length() > 0) {
      displayTime = timeline.optLong(0, 0);
      listTime = timeline.optLong(1, 0);
      alertTime = timeline.optLong(2, 0);
      delistTime = timeline.optLong(3, 0);
      hideTime = timeline.optLong(4, 0);
    }
    // Status must be derived only after the timeline has filled in the times it compares.
    updateStatus();


    // Tag entries that are not JSON objects are skipped, and missing keys become "" or 0.
    tags = new ArrayList<>(2);
    JSONArray tagArr = p.optJSONArray("tags");
    if (tagArr != null && tagArr.length() > 0) {
      for (int i = 0; i < tagArr.length(); i++) {
        JSONObject t = tagArr.optJSONObject(i);
        if (t == null) continue;
        ProductTag productTag = new ProductTag();
        productTag.symbol = t.optString("symbol", "");
        productTag.tag = t.optString("tag", "");
        productTag.invalidTime = t.optLong("invalidTime", 0L);
        tags.add(productTag);
      }
    }
  }

  @Override
  public String updateStatus() {
    status = calculateStatus();
    return status;
  }

  /**
   * Returns the first phase whose end time is still in the future. A zero time counts as already
   * passed, so displayTime 0 and listTime 0 give "Listed" at once. When delistTime and hideTime
   * are both 0, only Init, PreList or Listed can result. Example: display 100, list 200, delist
   * 300, hide 400 and now 350 gives "Delisted".
   */
  public final String calculateStatus() {
    String status = "";
    long now = System.currentTimeMillis();
    if (delistTime == 0 && hideTime == 0) {
      if (now < displayTime) {
        status = "Init";
      } else if (now < listTime) {
        status = "PreList";
      } else {
        status = "Listed";
      }
    } else {
      if (now < displayTime) {
        status = "Init";
      } else if (now < listTime) {
        status = "PreList";
      } else if (now < delistTime) {
        status = "Listed";
      } else if (now < hideTime) {
        status = "Delisted";
      } else {
        status = "Hide";
      }
    }

    return status;
  }

  /**
   * Only the value 1 marks an innovation product; the default 0 does not.
   */
  public boolean isInnovation() {
    return innoStatus == 1;
  }
  /**
   * The constructor never sets spotCollateral, so it must be assigned from outside before this can
   * return true.
   */
  public boolean isSupportMarginTrading() {
    return this.leverage != 0 && this.spotCollateral != null && !spotCollateral.markDelete;
  }
}
