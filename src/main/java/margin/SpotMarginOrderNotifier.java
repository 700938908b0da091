/*
 * Turns the order section of a margin push message into toast notifications and trade sounds.
 * checkAndNotify gathers the "closed" entries and then the "open" entries of "orders_mao" into one
 * list. For each order it picks a text: the mapped error message when bizError is nonzero,
 * otherwise conditionalOrderMessage or orderMessage, chosen by isConditionalOrder. Those two
 * methods branch on ordStatus, play the sound for that status and fill a localized template
 * through one of the small builder methods, which replace ${...} placeholders. An empty text shows
 * no toast, but the delay report still runs for each order.
 */
package margin;

import app.util.JsonUtil;
import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.margintrading.TSpotMarginOrder;
import com.selnenor.app.manager.trade.TradeSoundPlayer;

import orderbook.OrderBookUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.errorcode.ErrorCodeMapping;
import app.log.Toast2;
import app.aop.OrderDelayReporter;

public class SpotMarginOrderNotifier {

    /**
     * The timestamp is only passed through to the delay report. When the message has no
     * "orders_mao" object the method returns at once, so nothing is toasted or reported.
     */
    public static void checkAndNotify(JSONObject jsonObject, long timestamp) {
        JSONObject wsOrders_mao = jsonObject.optJSONObject("orders_mao");
        if (wsOrders_mao == null) {
            return;
        }
        // Closed orders are added before open ones, so the toasts for one message appear in that
        // order.
        ArrayList<TSpotMarginOrder> orders = new ArrayList<>();
        JSONArray closeArray = wsOrders_mao.optJSONArray("closed");
        JSONArray openArray = wsOrders_mao.optJSONArray("open");
        if (closeArray != null) {
            for (int i = 0; i < closeArray.length(); ++i) {
                // Each array entry must be a JSON object, because its toString() is what gets
                // parsed into a TSpotMarginOrder.
                JSONObject order = closeArray.optJSONObject(i);
                TSpotMarginOrder o = JsonUtil.fromJson(order.toString(), TSpotMarginOrder.class);
                orders.add(o);
            }
        }

        if (openArray != null) {
            for (int i = 0; i < openArray.length(); ++i) {
                JSONObject order = openArray.optJSONObject(i);
                TSpotMarginOrder o = JsonUtil.fromJson(order.toString(), TSpotMarginOrder.class);
                orders.add(o);
            }
        }

        for (TSpotMarginOrder order : orders) {
            String message;
            // A nonzero bizError takes priority over the status: the text comes from the error
            // code mapping and neither message builder runs, so no trade sound plays for that
            // order.
            if (order.bizError != 0) {
                message = ErrorCodeMapping.getErrorMsg(String.valueOf(order.bizError));
            } else {
                if (order.isConditionalOrder()) {
                    message = conditionalOrderMessage(order);
                } else {
                    message = orderMessage(order);
                }
            }
            // Orders whose symbol is not a configured spot product, or whose status has no branch,
            // come back as "" and show no toast. Error-free orders get a success toast and the
            // others an error toast.
            if (!message.isEmpty()) {
                if (order.bizError == 0) {
                    Toast2.success(message);
                } else {
                    Toast2.error(message);
                }
            }
            // Runs for each order whether or not a toast was shown.
            OrderDelayReporter.onSpotOrderWSResp(order.orderID, order.clOrdId, timestamp);
        }

    }

    /**
     * Plays the status sound as a side effect and returns the text. It returns "" without any
     * sound when the symbol has no spot product config or the status is none of the six handled
     * here.
     */
    public static String conditionalOrderMessage(TSpotMarginOrder order) {
        if (ConfigManager.getInstance().getSpotProductsBySymbol(order.symbol) == null) {
            return "";
        }
        // Stop and MarketIfTouched orders show the localized market label in the ${Price} slot.
        // Every other type shows its priceRp string.
        boolean isMarket = "Stop".equals(order.ordType) || "MarketIfTouched".equals(order.ordType);
        String orderType = isMarket ?  StringUtil.getString(R.string.orderMarket) : order.priceRp;
        // Any qtyType other than "ByBase" takes the quote path, which shows amounts in quote
        // currency and also passes the base currency for ${Coin}.
        boolean baseType = order.qtyType.equals("ByBase");
        String side = order.side.equals("Buy") ? StringUtil.getString(R.string.orderBuy) : StringUtil.getString(R.string.orderSell);
        if(isMarket)
            orderType = StringUtil.getString(R.string.orderMarket);

        String triggerPrice = order.stopPxRp;

        // This is the only status whose message includes the trigger price stopPxRp.
        if(order.ordStatus.equals("Untriggered")) {
            // submitted

            TradeSoundPlayer.getInstance().onTrigger();
            // The amount is given with its unit. For example, baseQtyRq "0.5" with baseCurrency
            // "XYZ" gives "0.5 XYZ".
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);
            if(baseType) {
                return submitConditionalByBaseMessage(side, number, orderType, triggerPrice);
            } else {
                return submitConditionalByQuoteMessage(side, number, order.baseCurrency, orderType, triggerPrice);
            }
        }
        else if(order.ordStatus.equals("Deactivated")) {
            // Deactivated uses the same cancel sound and cancel templates as Canceled.
            TradeSoundPlayer.getInstance().onCancel();
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);
            if(baseType) {
                return canceledBaseMessage(side, number, orderType);
            } else {
                return canceledQuoteMessage(side, number, order.baseCurrency, orderType);
            }
        }
        else if(order.ordStatus.equals("New")) {
            // Triggered to real order
            TradeSoundPlayer.getInstance().onTrigger();
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);

            if(baseType) {
                return triggerBaseMessage(side, number, orderType);
            } else {
                return triggerQuoteMessage(side, number, order.baseCurrency, orderType);
            }
        }
        else if(order.ordStatus.equals("PartiallyFilled")) {
            // partial filled
            TradeSoundPlayer.getInstance().onFilled();
            String leavesQty = order.leavesBaseQtyRq;
            // The filled part is the total minus the leaves part, computed as doubles and
            // formatted to the order's precision. For example, baseQtyRq "2" and leavesBaseQtyRq
            // "0.75" give 1.25. Base and quote figures are both computed and handed to
            // calcQtyWithUnit together with qtyType.
            String orderQtyToExcuted = DecimalUtils.safeFixed((DecimalUtils.safeDouble(order.baseQtyRq) - DecimalUtils.safeDouble(order.leavesBaseQtyRq)), order.getBaseQtyPrecision(), true);
            String leavesQuoteQty = order.leavesQuoteQtyRq;
            String quoteQtyToExecute = DecimalUtils.safeFixed((DecimalUtils.safeDouble(order.quoteQtyRq) - DecimalUtils.safeDouble(order.leavesQuoteQtyRq)), order.getQuoteQtyPrecision(), true);

            String remainingAmount = OrderBookUtils.calcQtyWithUnit(order.qtyType, leavesQty, order.baseCurrency, leavesQuoteQty, order.quoteCurrency);
            String filledAmount = OrderBookUtils.calcQtyWithUnit(order.qtyType, orderQtyToExcuted, order.baseCurrency, quoteQtyToExecute, order.quoteCurrency);



            if(baseType) {
                return filledBaseMessage(side, filledAmount, orderType, remainingAmount);
            } else {
                return filledQuoteMessage(side, filledAmount, order.baseCurrency,  orderType, remainingAmount);
            }
        }
        else if(order.ordStatus.equals("Filled")) {
            TradeSoundPlayer.getInstance().onFilled();
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);

            if(baseType) {
                // The fully-filled builders take the amount before the side, unlike the other
                // builders, and this call follows that order.
                return fullyFilledBaseMessage(number, side, orderType);
            } else {
                return fullyFilledQuoteMessage(number, order.baseCurrency, side, orderType);
            }
        }
        else if(order.ordStatus.equals("Canceled")) {
            TradeSoundPlayer.getInstance().onCancel();
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);
            if(baseType) {
                return canceledBaseMessage(side, number, orderType);
            } else {
                return canceledQuoteMessage(side, number, order.baseCurrency, orderType);
            }
        }
        // Any other ordStatus produces no text and no sound.
        return "";
    }

    /**
     * Follows the same scheme as conditionalOrderMessage for plain orders. Here only ordType
     * "Market" shows the market label, and "New" plays the submit sound and uses the submit
     * templates without a trigger price. Untriggered and Deactivated have no branch and return "".
     */
    public static String orderMessage(TSpotMarginOrder order) {

        if (ConfigManager.getInstance().getSpotProductsBySymbol(order.symbol) == null) {
            return "";
        }

        boolean baseType = order.qtyType.equals("ByBase");
        boolean buy = order.side.equals("Buy");
        boolean isMarket = "Market".equals(order.ordType);

        String orderType = isMarket ?  StringUtil.getString(R.string.orderMarket) : order.priceRp;
        String side = buy ? StringUtil.getString(R.string.orderBuy) : StringUtil.getString(R.string.orderSell);
        if(isMarket)
            orderType = StringUtil.getString(R.string.orderMarket);

        if(order.ordStatus.equals("New")) {
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);
            TradeSoundPlayer.getInstance().onSubmit();
            if(baseType) {
                return submitByBaseMessage(side, number, orderType);
            } else {
                return submitByQuoteMessage(side, number, order.baseCurrency, orderType);
            }
        }
        else if(order.ordStatus.equals("PartiallyFilled")) {
            // Partial fills compute filled and remaining amounts exactly as the conditional branch
            // does; for example, quoteQtyRq "100" with leavesQuoteQtyRq "40" gives 60 filled.
            TradeSoundPlayer.getInstance().onFilled();
            String leavesQty = order.leavesBaseQtyRq;
            String orderQtyToExcuted = DecimalUtils.safeFixed((DecimalUtils.safeDouble(order.baseQtyRq) - DecimalUtils.safeDouble(order.leavesBaseQtyRq)), order.getBaseQtyPrecision(), true);
            String leavesQuoteQty = order.leavesQuoteQtyRq;
            String quoteQtyToExecute = DecimalUtils.safeFixed((DecimalUtils.safeDouble(order.quoteQtyRq) - DecimalUtils.safeDouble(order.leavesQuoteQtyRq)), order.getQuoteQtyPrecision(), true);

            String remainingAmount = OrderBookUtils.calcQtyWithUnit(order.qtyType, leavesQty, order.baseCurrency, leavesQuoteQty, order.quoteCurrency);
            String filledAmount = OrderBookUtils.calcQtyWithUnit(order.qtyType, orderQtyToExcuted, order.baseCurrency, quoteQtyToExecute, order.quoteCurrency);



            if(baseType) {
                return filledBaseMessage(side, filledAmount, orderType, remainingAmount);
            } else {
                return filledQuoteMessage(side, filledAmount, order.baseCurrency,  orderType, remainingAmount);
            }
        }
        else if(order.ordStatus.equals("Filled")) {
            TradeSoundPlayer.getInstance().onFilled();
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);

            if(baseType) {
                return fullyFilledBaseMessage(number, side, orderType);
            } else {
                return fullyFilledQuoteMessage(number, order.baseCurrency, side, orderType);
            }
        }
        else if(order.ordStatus.equals("Canceled")) {
            TradeSoundPlayer.getInstance().onCancel();
            String number = baseType  ? (order.baseQtyRq + " " + order.baseCurrency) : (order.quoteQtyRq + " " + order.quoteCurrency);
            if(baseType) {
                return canceledBaseMessage(side, number, orderType);
            } else {
                return canceledQuoteMessage(side, number, order.baseCurrency, orderType);
            }
        }
        return "";
    }

    /**
     * Each builder loads a localized template and chains String.replace, which swaps every
     * occurrence and leaves the text unchanged when a placeholder is absent. A placeholder that
     * the template has but the builder does not fill stays as literal text. A null argument makes
     * replace throw NullPointerException.
     */
    public static String submitByBaseMessage(String side, String amount, String price) {
        return StringUtil.getString(R.string.spotNotifySubmitByB).replace("${Side}", side).replace("${Amount}", amount).replace("${Price}", price);
    }
    public static String submitByQuoteMessage(String side, String amount, String coin, String price) {
        return StringUtil.getString(R.string.spotNotifySubmitByQ).replace("${Side}", side).replace("${Amount}", amount).replace("${Coin}", coin).replace("${Price}", price);
    }
    /**
     * ${Amount} receives the filled part and ${RemainingAmount} the leaves part, both as built by
     * calcQtyWithUnit.
     */
    public static String filledBaseMessage(String side, String amount, String price, String remainingAmount) {
        return StringUtil.getString(R.string.spotNotifyFilledBase).replace("${Side}", side).replace("${Amount}", amount).replace("${Price}", price).replace("${RemainingAmount}", remainingAmount);
    }
    public static String filledQuoteMessage(String side, String amount,String coin, String price, String remainingAmount) {
        return StringUtil.getString(R.string.spotNotifyFilledQuote).replace("${Side}", side).replace("${Amount}", amount).replace("${Coin}", coin).replace("${Price}", price).replace("${RemainingAmount}", remainingAmount);
    }
    public static String fullyFilledBaseMessage(String amount, String side, String price) {
        return StringUtil.getString(R.string.spotNotifyFullyFilledBase).replace("${Side}", side).replace("${Amount}", amount).replace("${Price}", price);
    }
    public static String fullyFilledQuoteMessage(String amount, String coin, String side, String price) {
        return StringUtil.getString(R.string.spotNotifyFullyFilledQuote).replace("${Side}", side).replace("${Amount}", amount).replace("${Coin}", coin).replace("${Price}", price);
    }

    public static String canceledBaseMessage(String side, String amount, String price) {
        return StringUtil.getString(R.string.spotNotifyCanceldBase).replace("${Side}", side).replace("${Amount}", amount).replace("${Price}", price);
    }
    /**
     * The quote variants also fill ${Coin}, and the callers pass the base currency for it.
     */
    public static String canceledQuoteMessage(String side, String amount, String coin, String price) {
        return StringUtil.getString(R.string.spotNotifyCanceldQuote).replace("${Side}", side).replace("${Amount}", amount).replace("${Coin}", coin).replace("${Price}", price);
    }

    /**
     * The conditional submit templates additionally fill ${TriggerPrice} from the order's
     * stopPxRp.
     */
    public static String submitConditionalByBaseMessage(String side, String amount, String price, String triggerPrice) {
        return StringUtil.getString(R.string.spotNotifySubmitConditionalByB).replace("${Side}", side).replace("${Amount}", amount).replace("${Price}", price).replace("${TriggerPrice}", triggerPrice);
    }
    public static String submitConditionalByQuoteMessage(String side, String amount, String coin, String price, String triggerPrice) {
        return StringUtil.getString(R.string.spotNotifySubmitConditionalByQ).replace("${Side}", side).replace("${Amount}", amount).replace("${Coin}", coin).replace("${Price}", price).replace("${TriggerPrice}", triggerPrice);
    }

    /**
     * Used when a conditional order reaches status "New" after being triggered.
     */
    public static String triggerBaseMessage(String side, String amount, String price) {
        return StringUtil.getString(R.string.spotNotifyTriggerBase).replace("${Side}", side).replace("${Amount}", amount).replace("${Price}", price);
    }
    public static String triggerQuoteMessage(String side, String amount, String coin, String price) {
        return StringUtil.getString(R.string.spotNotifyTriggerQuote).replace("${Side}", side).replace("${Amount}", amount).replace("${Coin}", coin).replace("${Price}", price);
    }
}
