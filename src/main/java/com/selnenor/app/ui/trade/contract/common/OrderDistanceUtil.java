package com.selnenor.app.ui.trade.contract.common;

import android.content.Context;

import app.market2.MarketManager;

import com.selnenor.app.R;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;

import java.util.Locale;

/**
 * Texts of an open contract order: how far its price lies from the market, and its status and
 * type labels.
 */
public class OrderDistanceUtil {

    /**
     * The gap between the order's price and the market, as a percentage of the market price with
     * two decimals ("-1.25%"). An untriggered conditional order compares its trigger price with the
     * price it triggers on (mark, last or index); other orders compare the order price with the
     * last price. "--" when either price is unknown.
     */
    public static String calcDistance(TContractOrderModel model) {
        if (model == null || model.priceScale <= 0) {
            return "--";
        }
        boolean untriggered = model.isContractConditionalOrder();
        double target = (untriggered ? model.stopPxEp : model.priceEp) / model.priceScale;
        double market = untriggered ? triggerMarketPrice(model) : MarketManager.getInstance().getContractSymbolLastPrice(model.symbol);
        if (target <= 0 || market <= 0) {
            return "--";
        }
        return String.format(Locale.US, "%.2f%%", (target - market) / market * 100);
    }

    private static double triggerMarketPrice(TContractOrderModel model) {
        String trigger = model.trigger == null ? "" : model.trigger;
        MarketManager market = MarketManager.getInstance();
        if (trigger.startsWith("ByMarkPrice")) {
            return market.getSymbolMarkPrice(model.symbol);
        } else if (trigger.startsWith("ByLastPrice")) {
            return market.getContractSymbolLastPrice(model.symbol);
        }
        return market.getContract24HIndexPrice(model.symbol);
    }

    /**
     * The status label; statuses without one are shown as sent.
     */
    public static String getOrderStatus(TContractOrderModel model, Context context) {
        String status = model.ordStatus == null ? "" : model.ordStatus;
        switch (status) {
            case "New":
            case "Untriggered":
                return context.getString(R.string.orderNew);
            case "Triggered":
                return context.getString(R.string.orderTriggered);
            case "Filled":
                return context.getString(R.string.orderFilled);
            case "Rejected":
                return context.getString(R.string.orderRejected);
            case "Canceled":
                return context.getString(R.string.orderCanceled);
            case "Deactivated":
                return context.getString(R.string.orderDeactivated);
            default:
                return status;
        }
    }

    /**
     * The type label: trailing stops first (a stop order with a trailing peg), then the plain
     * order types; unknown types show "--".
     */
    public static String getOrderType(TContractOrderModel model, Context context) {
        String type = model.ordType == null ? "" : model.ordType;
        String peg = model.pegPriceType == null ? "" : model.pegPriceType;
        if (peg.startsWith("Trailing")) {
            return context.getString(R.string.trade_trailing_stop);
        }
        switch (type) {
            case "Market":
                return context.getString(R.string.orderMarket);
            case "Limit":
                return context.getString(R.string.orderLimit);
            case "Stop":
                return context.getString(R.string.contractStopS);
            case "StopLimit":
                return context.getString(R.string.contractStopLimit);
            case "MarketIfTouched":
                return context.getString(R.string.contractMarketIfTouched);
            case "LimitIfTouched":
                return context.getString(R.string.contractLimitIfTouched);
            default:
                return "--";
        }
    }
}
