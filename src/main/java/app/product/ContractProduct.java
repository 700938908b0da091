/*
 * Builds a contract product from a JSON object, then answers status and classification questions
 * about it. The constructor reads the common fields, then branches on type. PerpetualV2 and
 * PerpetualPilot read real-valued Rp/Rq fields and scale prices by 10^priceScale, while other
 * types read Ep fields as given. It then derives status from the timeline timestamps via
 * updateStatus and collects tags. Seeing a "Pilot" sub-type, in the constructor or in isPilot,
 * sets the shared static TradeConfig.isNewPilotMode flag to true, and nothing here clears it.
 */
package app.product;

import android.content.Context;
import android.text.TextUtils;

import app.config.TradeConfig;
import app.text.NumberFormatter;
import app.util.CollectionUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.item.BaseProduct;
import com.selnenor.app.core.config.item.ProductTag;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 合约基本信息
 */
public class ContractProduct extends BaseProduct {

    public double contractSize;//合约面值
    public double tickSize;//下单价格精度
    public String baseCurrency;//标的货币
    public String contractUnderlyingAssets;//标的资产
    public String quoteCurrency;//计价货币
    public String settleCurrency;//结算币种
    public double qtyStepSize;//下单数量精度
    public int qtyPrecision;//下单数量精度
    /**
     * Default 4 applies when JSON omits priceScale. In the perpetual branch, maxPriceRp 12.5 with
     * priceScale 4 gives maxPriceEp 125000.
     */
    public int priceScale = 4;//价格字段乘数(下单)
    public int ratioScale = 8;//摩擦系数乘数(下单)
    public long fundingInterval;//资金费用间隔时间
    /**
     * Integer.MAX_VALUE stands for no limit here and is kept when the JSON has no maxLeverage key.
     */
    public int maxLeverage = Integer.MAX_VALUE;      //最大杠杆倍率
    public int leverageMargin;  //规格风险限额等级
    public double minOrderValue;//产品维度最小委托值RV
    public double maxOrderQty;//最大的订单大小
    public double maxPriceEp;//最大价格EP
    public double minPriceEp;//最小价格EP
    public String indexSymbol;//指数symbol
    public String markSymbol;//标记价格symbol
    public String fundingRate8hSymbol;//8小时标准化版资金费率
    public String fundingRateSymbol;//实际资金费率
    public boolean isMoc = false;
    public String perpProductSubType = "";
    public String perpProductSubGroup = "";
    public String feeRateDiscountRate = "";
    public long feeRateDiscountStartTimestamp = 0L;
    public long feeRateDiscountEndTimestamp = 0L;


    /**
     * With null input, every field keeps its initializer or default value and tags is not
     * assigned.
     */
    public ContractProduct(JSONObject jsonObject) {
        if (jsonObject != null) {
            this.symbol = jsonObject.optString("symbol", "");
            this.type = jsonObject.optString("type", "");
            this.displaySymbol = jsonObject.optString("displaySymbol", "").replaceAll(" ", "");
            String indexSymbol = jsonObject.optString("indexSymbol", "");
            // The dot is escaped because replaceAll takes a regex, where an unescaped "." matches
            // any character and would empty the string; "BTC.USD" becomes "BTCUSD".
            this.indexSymbol = indexSymbol.replaceAll("\\.", "");
            this.markSymbol = jsonObject.optString("markSymbol", "");
            this.fundingRate8hSymbol = jsonObject.optString("fundingRate8hSymbol", "");
            this.fundingRateSymbol = jsonObject.optString("fundingRateSymbol", "");
            String contractUnderlyingAssets = jsonObject.optString("contractUnderlyingAssets", "");
            this.contractUnderlyingAssets = contractUnderlyingAssets.replaceAll(" ", "");
            this.quoteCurrency = jsonObject.optString("quoteCurrency", "");
            this.contractSize = jsonObject.optDouble("contractSize", 0);
            this.tickSize = jsonObject.optDouble("tickSize", 0);
            this.priceScale = jsonObject.optInt("priceScale", 4);
            this.ratioScale = jsonObject.optInt("ratioScale", 8);
            this.pricePrecision = jsonObject.optInt("pricePrecision", 0);
            this.settleCurrency = jsonObject.optString("settleCurrency", "");
            JSONArray timeArray = jsonObject.optJSONArray("timeline");
            // Timeline entries are positional: 0 display, 1 list, 2 alert, 3 delist, 4 hide. A
            // shorter array, such as length 2, leaves the later times at 0, and computeStatus then
            // uses its three-state path.
            if (timeArray != null && timeArray.length() > 0) {
                this.displayTime = timeArray.optLong(0, 0);
                this.listTime = timeArray.optLong(1, 0);
                this.alertTime = timeArray.optLong(2, 0);
                this.delistTime = timeArray.optLong(3, 0);
                this.hideTime = timeArray.optLong(4, 0);
            }

            this.leverageMargin = jsonObject.optInt("leverageMargin");
            if ("PerpetualV2".equals(type) || "PerpetualPilot".equals(type)) {
                // Overrides the contractSize read from JSON earlier, so perpetual products always
                // use 1.
                this.contractSize = 1;
                // priceScale must already be read above, or the default 4 would scale these prices
                // instead of the product's own value.
                this.maxPriceEp = jsonObject.optDouble("maxPriceRp", 0) * Math.pow(10, priceScale);
                this.baseCurrency = jsonObject.optString("baseCurrency", "");
                this.qtyStepSize = jsonObject.optDouble("qtyStepSize", 0);
                this.qtyPrecision = jsonObject.optInt("qtyPrecision", 0);
                this.minOrderValue = jsonObject.optDouble("minOrderValueRv", 0);
                this.minPriceEp = jsonObject.optDouble("minPriceRp", 0) * Math.pow(10, priceScale);
                this.maxOrderQty = jsonObject.optDouble("maxOrderQtyRq", 0);
                this.tipOrderQty = jsonObject.optDouble("tipOrderQtyRq", 0);
                this.perpProductSubType = jsonObject.optString("perpProductSubType", "");
                this.perpProductSubGroup = jsonObject.optString("perpProductSubGroup", "");
                this.feeRateDiscountRate = jsonObject.optString("feeRateDiscountRate", "");
                this.feeRateDiscountStartTimestamp = jsonObject.optLong("feeRateDiscountStartTimestamp", 0);
                this.feeRateDiscountEndTimestamp = jsonObject.optLong("feeRateDiscountEndTimestamp", 0);

            } else {

                // Non-perpetual types already carry scaled Ep values, so no power of ten is
                // applied.
                this.minPriceEp = jsonObject.optDouble("minPriceEp", 0);
                this.maxPriceEp = jsonObject.optDouble("maxPriceEp", 0);
                this.maxOrderQty = jsonObject.optDouble("maxOrderQty", 0);
                this.tipOrderQty = jsonObject.optDouble("tipOrderQty", 0);
            }

            this.fundingInterval = jsonObject.optLong("fundingInterval");
            this.maxLeverage = jsonObject.optInt("maxLeverage", Integer.MAX_VALUE);

            // Must run after the timeline is read, since status is computed from those timestamps.
            updateStatus();

            if ("Pilot".equals(perpProductSubType)) {
                TradeConfig.isNewPilotMode = true;
            }

            // A fresh list is created even when the JSON has no tags, so later tag checks see an
            // empty list rather than stale data.
            tags = new ArrayList<>(2);

            JSONArray tagsArray = jsonObject.optJSONArray("tags");
            if (tagsArray != null && tagsArray.length() > 0) {
                for (int i = 0; i < tagsArray.length(); i++) {
                    // Array entries that are not JSON objects are skipped.
                    JSONObject tagJson = tagsArray.optJSONObject(i);
                    if (tagJson != null) {
                        ProductTag tag = new ProductTag();
                        tag.symbol = tagJson.optString("symbol", "");
                        tag.tag = tagJson.optString("tag", "");
                        tag.invalidTime = tagJson.optLong("invalidTime", 0L);

                        tags.add(tag);
                    }
                }
            }
        }
    }


    /**
     * Returns text only when a discount rate and both non-zero timestamps are set and the current
     * time falls inside the window, bounds included. Otherwise it returns an empty string. A rate
     * of 0 shows the zero-fee text, and rates below 0 or at or above 1 show nothing. For rate
     * "0.25", the text is built from 1 - 0.25 = 0.75, formatted with a percent sign.
     */
    public String getRateDiscountOffText(Context context) {
        if (!TextUtils.isEmpty(this.feeRateDiscountRate)
                && this.feeRateDiscountStartTimestamp != 0L
                && this.feeRateDiscountEndTimestamp != 0L) {
            // The window timestamps are compared in seconds, so current milliseconds are converted
            // first.
            long timeInSecond = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
            if (timeInSecond >= this.feeRateDiscountStartTimestamp && timeInSecond <= this.feeRateDiscountEndTimestamp) {
                double discountRate = NumberFormatter.of(this.feeRateDiscountRate).precision(4).fixedHalfUP().toDouble();
                // The rate is rounded half-up to 4 decimals first, so a string such as "0.00001"
                // counts as exactly zero.
                if (discountRate == 0.0) {
                    return context.getString(R.string.tradfi_zero_fees);
                } else if (discountRate < 0.0 || discountRate >= 1.0) {
                    return "";

                }
                String discountDisplay = NumberFormatter.of(Double.valueOf(1.0 - discountRate)).precision(4).scaleUp(2).fixedHalfUP().removeEndZeros().toPlainString();
                return context.getString(R.string.tradfi_fee_discount, discountDisplay + "%");
            }
            return "";

        }
        return "";
    }
    //type:Init预开放 PreList预展示 Listed上架 Suspend下架预警 Delisted待隐藏 Hide隐藏

    /**
     * 当前时间 < alertTime  : 上架  Listed
     * 当前时间 < delistTime : 下架预警  Suspend
     * 当前时间 < hideTime : 下架  Delisted
     * 当前时间 >= hideTime : 隐藏    Hide
     */
    public final String computeStatus() {
        // With alert, delist and hide all 0, only Init, PreList and Listed are possible. Otherwise
        // the cascade assumes ascending timestamps. With display 100, list 200, alert 300, delist
        // 400, hide 500 and now 350, the result is Suspend. If only hideTime is set, a contract
        // past listTime reports Delisted directly, because comparisons against the zero alert and
        // delist times fail.
        final long currentTime = System.currentTimeMillis();
        if (alertTime == 0 && delistTime == 0 && hideTime == 0) {
            if (currentTime < displayTime) {
                return "Init";
            } else if (currentTime < listTime) {
                return "PreList";
            } else {
                return "Listed";
            }
        } else if (currentTime < displayTime) {
            return "Init";
        } else if (currentTime < listTime) {
            return "PreList";
        } else if (currentTime < alertTime) {
            return "Listed";
        } else if (currentTime < delistTime) {
            return "Suspend";
        } else if (currentTime < hideTime) {
            return "Delisted";
        } else {
            return "Hide";
        }
    }


    @Override
    public String updateStatus() {
        // Stores the result in the inherited status field as well as returning it, so callers can
        // refresh status as time passes.
        status = computeStatus();
        return status;
    }

    // 30天内，上架时间
    public boolean isNewContract() {
        // True only strictly within 30 days after listTime. A future listTime gives a negative
        // difference and returns false, and a listTime of 0 gives a difference far beyond 30 days.
        long diff = System.currentTimeMillis() - this.listTime;
        return diff > 0 && diff < TimeUnit.DAYS.toMillis(30);
    }

    //预开合约
    public boolean isPreContract() {
        // 预开合约: PreMarket 子类型, 且 PreMarket 标签未过期
        if ("PreMarket".equals(perpProductSubType)) {
            // A PreMarket sub-type with no tags counts as pre-market.
            if (CollectionUtils.isEmpty(tags)) {
                return true;
            }

            // Only the first PreMarket tag decides. A positive invalidTime keeps it pre-market
            // until the current time passes that instant. With no PreMarket tag at all, the method
            // falls through to true.
            for (ProductTag tag : tags) {
                if ("PreMarket".equals(tag.tag)) {
                    if (tag.invalidTime > 0) {
                        return System.currentTimeMillis() > tag.invalidTime ? false : true;
                    } else {
                        return true;
                    }
                }
            }
            return true;
        }


        return false;
    }

    //反向合约
    public boolean isReverseContract() {
        // A contract is reverse when settlement and quote currencies differ, ignoring case. For
        // example, settle BTC against quote USD counts as reverse.
        return !StringUtil.equalsIgnoreCase(settleCurrency, quoteCurrency);
    }

    public boolean isTradFiContract() {
        return "TradFi".equals(perpProductSubType);
    }

    /**
     * Unlike the type check below, the sub-type match also sets the global pilot flag as a side
     * effect of this query.
     */
    public boolean isPilot() {
        if ("Pilot".equals(perpProductSubType)) {
            TradeConfig.isNewPilotMode = true;
            return true;
        }
        return "PerpetualPilot".equals(type);
    }


}
