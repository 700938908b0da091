/*
 * Turns order-update JSON into toast notifications and trade sounds, for spot orders and for
 * contract orders. On the spot path, checkAndNotifyForSpot parses each order and picks error text,
 * buildSpotConditionalMessage or buildSpotOrderMessage; those builders fill localized templates
 * through the small *Message helpers. On the contract path, parseContractOrders flattens open,
 * closed and event entries. checkAndNotifyForContract then either reports a pair of Replace events
 * as a modification or passes a single order to notifyContractOrder, which maps its status or
 * action to a key for showOrderNotice. Both entry points are synchronized on the class and share
 * lastSubmittedOrderId, which a contract New submission sets and a later Filled event with the
 * same id consumes.
 */
package app.funds;

import app.context.AppGlobals;
import app.event.SymbolEvent;
import app.log.Toast2;
import app.product.ProductConfig;
import app.trade.order.OrderEventType;
import app.trade.order.OrderStatus;
import app.util.DecimalUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.funds.aop.item.TContractOrderModel;
import com.selnenor.app.manager.funds.wallet.item.TWOOrderModel;
import com.selnenor.app.manager.trade.TradeSoundPlayer;

import app.errorcode.ErrorCodeMapping;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import orderbook.OrderBookUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import app.aop.OrderDelayReporter;

public class OrderNotifier {

    // Id of the last order announced as submitted; its immediate full fill is not announced again.
    public static String lastSubmittedOrderId = "";

    /**
     * Maps message keys to string resources. notifyContractOrder passes these keys to
     * showOrderNotice; a key with no entry yields empty text there, so no toast is shown.
     */
    public static final HashMap<String,Integer> messageResIds = new HashMap<>();
    static{
        messageResIds.put("orderSubmitted",R.string.orderSubmitted);
        messageResIds.put("conditionalOrderSubmitted",R.string.conditionalOrderSubmitted);
        messageResIds.put("orderFilled",R.string.orderFilled);
        messageResIds.put("orderFullyFilled",R.string.orderFullyFilled);
        messageResIds.put("orderTriggered",R.string.orderTriggered);
        messageResIds.put("orderCancelled",R.string.orderCancelled);
        messageResIds.put("orderAmendedPrice",R.string.orderAmendedPrice);
        messageResIds.put("orderAmendedQty",R.string.orderAmendedQty);
        messageResIds.put("orderAmendedTP",R.string.orderAmendedTP);
        messageResIds.put("tpAccepted",R.string.tpAccepted);
        messageResIds.put("slAccepted",R.string.slAccepted);
        messageResIds.put("trailingStopPeg",R.string.trailingStopPeg);
        messageResIds.put("trailingTakeProfitPeg",R.string.trailingTakeProfitPeg);
        messageResIds.put("leverageModified",R.string.leverageModified);
        messageResIds.put("marginAdded",R.string.marginAdded);
        messageResIds.put("marginRemoved",R.string.marginRemoved);
        messageResIds.put("riskLimitModified",R.string.riskLimitModified);
        messageResIds.put("positionLiquidated",R.string.positionLiquidated);
        messageResIds.put("autoDeleveraged",R.string.autoDeleveraged);
        // The last two keys map to resources whose names differ from the keys.
        messageResIds.put("switchPosMode", R.string.trade_pos_mode_switch_success);
        messageResIds.put("orderModifySuc", R.string.trade_order_modify_suc);

    }

    /**
     * Returns an empty string when the key is unmapped, and callers read an empty result as "show
     * nothing". Resolution goes through the current activity context, so one must be available
     * when a mapped key is looked up.
     */
    public static String getLocalMessage(String type){
        Integer msgId = messageResIds.get(type );
        if (msgId!=null){
            return AppGlobals.getActivityContext().getResources().getString(msgId);
        }
        return "";
    }

    /**
     * Reads jsonObject.orders; if that object is absent it returns at once, with no toasts and no
     * delay reports. Closed orders are parsed before open ones, so their toasts come first; respTs
     * is only passed on to OrderDelayReporter.
     */
    public static synchronized void checkAndNotifyForSpot(JSONObject jsonObject,long respTs){
        JSONObject ordersObj = jsonObject.optJSONObject("orders");
        if (ordersObj==null) return;
        ArrayList<TWOOrderModel> orders = new ArrayList<>();
        JSONArray closedOrders = ordersObj.optJSONArray("closed");
        JSONArray openOrders = ordersObj.optJSONArray("open");
        if (closedOrders!=null){
            for (int i = 0; i < closedOrders.length(); i++) {
                JSONObject orderObj = closedOrders.optJSONObject(i);
                TWOOrderModel order = new TWOOrderModel();
                order.phraseFromJson(orderObj);
                orders.add(order);
            }
        }

        if (openOrders!=null){
            for (int i = 0; i < openOrders.length(); i++) {
                JSONObject orderObj = openOrders.optJSONObject(i);
                TWOOrderModel order = new TWOOrderModel();
                order.phraseFromJson(orderObj);
                orders.add(order);
            }
        }

        for (TWOOrderModel twoOrderModel : orders) {
            String tips = "";
            // A nonzero bizError takes precedence over status and conditional type: the text comes
            // from ErrorCodeMapping keyed by the decimal code, so bizError 11001 looks up "11001".
            if (twoOrderModel.bizError != 0){
                tips = ErrorCodeMapping.getErrorMsg(String.valueOf(twoOrderModel.bizError));
            }else if (twoOrderModel.isConditionalOrder()){
                tips = buildSpotConditionalMessage(twoOrderModel);
            }else{
                tips = buildSpotOrderMessage(twoOrderModel);
            }
            // Empty text (no product config, an unhandled status or an unmapped code) means no
            // toast. Colour is decided by bizError again, so error-code text always appears as an
            // error toast.
            if (!tips.isEmpty()){
                if (twoOrderModel.bizError == 0){
                    Toast2.longSuccess(tips);
                }else{
                    Toast2.longError(tips);
                }
            }

            // Delay reporting runs for every parsed order, whether or not a toast was shown.
            OrderDelayReporter.onSpotOrderWSResp(twoOrderModel.orderID, twoOrderModel.clOrdID, respTs);
        }

    }
    /**
     * Returns "" with no sound when the symbol has no spot product config. Amounts are raw
     * integers divided by 10 to the currency's value scale and then formatted to the product
     * precision. For example, baseQtyEv 150000000 with base scale 8 gives 1.5, which safeFixed
     * renders at baseQtyPrecision digits.
     */
    public static String buildSpotOrderMessage(TWOOrderModel twoOrderModel){
        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(twoOrderModel.symbol);
        if (productConfig==null){
            return "";
        }
        String price,side,msg;
        // A qtyType of "ByBase" selects the base amount and the base templates; any other value
        // takes the quote branch. A side other than "Buy" is shown as sold.
        boolean isByBase = twoOrderModel.qtyType.equals("ByBase");
        boolean isByBuy = twoOrderModel.side.equals("Buy");
        // Market orders show the localized market label instead of a price. Limit prices are
        // scaled with the quote currency's scale and formatted with pricePrecision.
        boolean isByMarket = "Market".equals(twoOrderModel.ordType);
        int baseCurrScale = ConfigManager.getInstance().currencyValueScale(productConfig.baseCurrency);
        int quoteCurrScale = ConfigManager.getInstance().currencyValueScale(productConfig.quoteCurrency);
        String decimalizedBase = DecimalUtils.safeFixed(DecimalUtils.divide(twoOrderModel.baseQtyEv, Math.pow(10, baseCurrScale)), productConfig.baseQtyPrecision);
        String decimalizedQuote =DecimalUtils.safeFixed( DecimalUtils.divide(twoOrderModel.quoteQtyEv, Math.pow(10, quoteCurrScale)), productConfig.quoteQtyPrecision);
        String decimalizedPrice = "";
        if (isByMarket){
            decimalizedPrice = StringUtil.getString(R.string.orderMarket);
        }else{
            decimalizedPrice =DecimalUtils.safeFixed( DecimalUtils.divide(twoOrderModel.priceEp, Math.pow(10, quoteCurrScale)), productConfig.pricePrecision);
        }
        price = decimalizedPrice;
        side = isByBuy?StringUtil.getString(R.string.order_bought):StringUtil.getString(R.string.order_sold);
        if (isByMarket){
            price = StringUtil.getString(R.string.orderMarket);
        }

        // Display names are used both for amount units and for the ${Coin} placeholder, and
        // quote-mode templates always receive the base coin there.
        String baseCoin = ConfigManager.getInstance().getSpotDisplayCurrencyName(productConfig.baseCurrency);
        String quoteCoin = ConfigManager.getInstance().getSpotDisplayCurrencyName(productConfig.quoteCurrency);

        // Each handled status plays its own sound before the text is built. Statuses other than
        // New, PartiallyFilled, Filled and Canceled return "" and stay silent.
        if (twoOrderModel.ordStatus.equals("New")){
            TradeSoundPlayer.getInstance().onSubmit();
            String amountWithUnit = "";
            if (isByBase){
                amountWithUnit = decimalizedBase +" "+baseCoin;
                msg = submitBaseMessage(side, amountWithUnit, price);
            }else{
                amountWithUnit = decimalizedQuote +" "+quoteCoin;
                msg = submitQuoteMessage(side, amountWithUnit, baseCoin, price);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("PartiallyFilled")){
            TradeSoundPlayer.getInstance().onFilled();
            // Scale and precision are chosen once by qtyType and used for both the base and the
            // quote figures. Filled equals the total minus the leaves, so baseQtyEv 1000 with
            // leavesBaseQtyEv 400 floors 600 raw units. calcQtyWithUnit then picks the base or
            // quote pair by qtyType.
            int baseQtyScale = isByBase?baseCurrScale:quoteCurrScale;
            int baseQtyPre = isByBase?productConfig.baseQtyPrecision:productConfig.quoteQtyPrecision;
            String remainedBase = DecimalUtils.floorStr(twoOrderModel.leavesBaseQtyEv, baseQtyScale, baseQtyPre);
            String filledBase = DecimalUtils.floorStr(twoOrderModel.baseQtyEv - twoOrderModel.leavesBaseQtyEv, baseQtyScale, baseQtyPre);
            String remainedQuote = DecimalUtils.floorStr(twoOrderModel.leavesQuoteQtyEv, baseQtyScale, baseQtyPre);
            String filledQuote = DecimalUtils.floorStr(twoOrderModel.quoteQtyEv - twoOrderModel.leavesQuoteQtyEv, baseQtyScale, baseQtyPre);
            String amountWithUnit = OrderBookUtils.calcQtyWithUnit(twoOrderModel.qtyType, filledBase, baseCoin, filledQuote, quoteCoin);
            String remainingAmountWithUnit = OrderBookUtils.calcQtyWithUnit(twoOrderModel.qtyType, remainedBase, baseCoin, remainedQuote, quoteCoin);

            if (isByBase){
                msg = filledBaseMessage(side, amountWithUnit, price, remainingAmountWithUnit);
            }else{
                msg = filledQuoteMessage(side, amountWithUnit, baseCoin, price, remainingAmountWithUnit);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("Filled")){
            TradeSoundPlayer.getInstance().onFilled();
            String amountWithUnit = "";
            if (isByBase) {
                String amountStr = decimalizedBase;
                amountWithUnit = amountStr +" "+baseCoin;
                msg = fullyFilledBaseMessage(amountWithUnit, side, price);
            }else {
                String amountStr = decimalizedQuote;
                amountWithUnit = amountStr +" "+quoteCoin;
                msg = fullyFilledQuoteMessage(amountWithUnit, baseCoin, side, price);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("Canceled")){
            TradeSoundPlayer.getInstance().onCancel();
            String amountWithUnit = "";
            if (isByBase){
                amountWithUnit = decimalizedBase +" "+baseCoin;
                msg = cancelledBaseMessage(side, amountWithUnit, price);
            }else{
                amountWithUnit = decimalizedQuote +" "+quoteCoin;
                msg = cancelledQuoteMessage(side, amountWithUnit, baseCoin, price);
            }
            return msg;
        }
        return "";
    }

    /**
     * isP1 switches parsing to the "_p1" keys. Delay is reported for every parsed order before any
     * notice is shown. With two or more orders, only the first two are inspected, and only when
     * both are Replace is one modification toast shown, built from the second; otherwise the batch
     * produces no toast. A single order goes through notifyContractOrder.
     */
    public static synchronized void checkAndNotifyForContract(JSONObject jsonObject, HashMap<String, TContractOrderModel>  redundancies,long respTs,boolean isP1){
        List<TContractOrderModel> orders = parseContractOrders(jsonObject,isP1);
        for (TContractOrderModel order : orders) {
            OrderDelayReporter.onContractOrderWSResp(order.orderId, order.clOrdID, respTs);
        }
        if (orders.size()>=2){
            TContractOrderModel preOrder = orders.get(0);
            TContractOrderModel order = orders.get(1);
            if (preOrder.action.equals(OrderEventType.Replace) && order.action.equals(OrderEventType.Replace)){
                TradeSoundPlayer.getInstance().onSubmit();
                showOrderNotice("orderModifySuc", order, false);
            }
        }else if (orders.size()>0){
            TContractOrderModel order = orders.get(0);
            notifyContractOrder(order, redundancies);
        }

    }

    /**
     * Returns true only when a toast was actually shown. The checks run in a fixed order (error
     * code, then zero-quantity untriggered TP/SL, then status, then action), and the first branch
     * that returns wins.
     */
    public static boolean notifyContractOrder(TContractOrderModel order,HashMap<String, TContractOrderModel>  redundancies){
        // A nonzero code is shown as an error toast, using the code's decimal string as the
        // ErrorCodeMapping key.
        if (order.code != 0) {
            return showOrderNotice(String.valueOf(order.code), order, true);
        }
        // Zero-quantity untriggered New or Replace orders are handled as take-profit or stop-loss
        // acceptance. With no peg, Rising against a Buy position gives tpAccepted and against any
        // other side slAccepted, while Falling is the mirror image. Any other direction falls
        // through to the trailing checks and then to the status chain.
        if ((order.orderQty == 0) && (order.action.equals(OrderEventType.New) || order.action.equals(OrderEventType.Replace))
                && order.ordStatus.equals("Untriggered")) {

            if (order.pegPriceType.equals("Unspecified")) {
                if (order.stopDirection.equals("Rising")) {
                    TradeSoundPlayer.getInstance().onSubmit();
                    return showOrderNotice((order.curPosSide.equals("Buy") ? "tpAccepted" : "slAccepted"), order, false);
                } else if (order.stopDirection.equals("Falling")) {
                    TradeSoundPlayer.getInstance().onSubmit();
                    return showOrderNotice((!order.curPosSide.equals("Buy") ? "tpAccepted" : "slAccepted"), order, false);
                }
            }

            // Absolute and proportional trailing peg types share one message each.
            if (order.pegPriceType.equals("TrailingStopPeg") || order.pegPriceType.equals("TrailingStopByProportionPeg")) {
                TradeSoundPlayer.getInstance().onSubmit();
                return showOrderNotice("trailingStopPeg", order, false);
            } else if (order.pegPriceType.equals("TrailingTakeProfitPeg") || order.pegPriceType.equals("TrailingTakeProfitByProportionPeg")) {
                TradeSoundPlayer.getInstance().onSubmit();
                return showOrderNotice("trailingTakeProfitPeg", order, false);
            }

        }
        // Deactivated and Canceled produce the same notice and the same sound.
        if (order.ordStatus.equals("Deactivated")) {
            TradeSoundPlayer.getInstance().onCancel();
            return showOrderNotice("orderCancelled", order, false);
        } else if (order.ordStatus.equals("Canceled")) {
            TradeSoundPlayer.getInstance().onCancel();
            return showOrderNotice("orderCancelled", order, false);
        } else if (order.ordStatus.equals("PartiallyFilled")) {
            TradeSoundPlayer.getInstance().onFilled();
            return showOrderNotice("orderFilled", order, false);
        } else if (order.ordStatus.equals("Filled")) {
            // Batch orders whose clOrdID starts with "scaled-" are suppressed silently, with no
            // sound either.
            if (!StringUtil.isEmpty(order.clOrdID)
                    && order.clOrdID.startsWith("scaled-")) {
                // do not show batch orders
                return false;
            }

            // Clearing the id means only the first Filled event matching the last announced
            // submission is skipped; a later fill with that id would be shown.
            if (order.orderId.equals(lastSubmittedOrderId)) {
                lastSubmittedOrderId = "";
                return false;
            }
            TradeSoundPlayer.getInstance().onFilled();
            return showOrderNotice("orderFullyFilled", order, false);
        } else if (order.action.equals("New")) {
            boolean cond = order.isContractConditionalOrder();
            if (order.ordStatus.equals("Untriggered") && cond) {
                TradeSoundPlayer.getInstance().onSubmit();
                return showOrderNotice("conditionalOrderSubmitted", order, false);
            }
            if (order.ordStatus.equals("New") && cond) {
                TradeSoundPlayer.getInstance().onTrigger();
                return showOrderNotice("orderTriggered", order, false);
            }
            if (order.ordStatus.equals("New")) {
                if (!StringUtil.isEmpty(order.clOrdID)
                        && order.clOrdID.startsWith("scaled-")
                        && !order.action.equals(OrderEventType.Replace)) {
                    // do not show batch orders
                    return false;
                }

                // Recorded before the toast so the Filled branch can match it. Each submission
                // overwrites the previous id, so only the latest one is tracked.
                lastSubmittedOrderId = order.orderId;

                TradeSoundPlayer.getInstance().onSubmit();
                return showOrderNotice("orderSubmitted", order, false);
            }
        }
        // Reached only when no status branch above has returned, for example for a New action with
        // some other status.
        if (OrderEventType.SwitchPosMode.equals(order.action)){
            return showOrderNotice("switchPosMode", order, false);
        }

        // Recognised trading actions only announce the Triggered status here. Other actions,
        // except SetLeverage, are account-level events.
        if (OrderEventType.isValid(order.action)) {
            if (order.ordStatus.equals("Triggered")) {
                TradeSoundPlayer.getInstance().onTrigger();
                return showOrderNotice("orderTriggered", order, false);
            }
        } else if (!order.action.equals(OrderEventType.SetLeverage)) {// ignore {set leverage} action for not trading activities
            // execValueEv 0 or below is reported as margin removed.
            if (order.action.equals(OrderEventType.AssignPosBalance)) {
                // a positive value means margin was added
                return showOrderNotice((order.execValueEv > 0 ? "marginAdded" : "marginRemoved"), order, false);
            } else if (order.action.equals(OrderEventType.SetRiskLimit)) {
                // The SymbolEvent is posted before the toast so subscribers on the EventBus can
                // react to the new risk limit for that symbol.
                EventBus.getDefault().post(new SymbolEvent(order.symbol));
                return showOrderNotice("riskLimitModified", order, false);
            } else if (order.action.equals(OrderEventType.LiqRequest)) {
                TradeSoundPlayer.getInstance().onFilled();
                return showOrderNotice("positionLiquidated", order, false);
            } else if (order.action.equals(OrderEventType.ADLResult)) {
                return showOrderNotice("autoDeleveraged", order, false);
            }
        }
        // Replace events that matched nothing above go to notifyContractModified, which shows a
        // notice only if redundancies holds the order id; this method still ends with false on
        // this path.
        if (order.action.equals(OrderEventType.Replace)){
            notifyContractModified(order,redundancies);
        }

        return false;
    }

    /**
     * Any clOrdID starting with "init-pos" suppresses the notice, errors included. The first
     * argument is a message key when error is false and an error code when it is true; empty
     * resolved text yields false and no toast.
     */
    public static boolean showOrderNotice(String errorCode, TContractOrderModel order, boolean error) {
        if (order.clOrdID.startsWith("init-pos")) {
            return false;
        }

        String msg = error ? ErrorCodeMapping.getErrorMsg(errorCode) : getLocalMessage(errorCode);
        if (!msg.isEmpty()) {
            if (error) {
                Toast2.longError(msg);
            } else {
                Toast2.longSuccess(msg);
            }
            return true;
        }
        return false;
    }
    /**
     * redundancies is only read here, as a presence check on orderId; the stored value itself is
     * not used.
     */
    public static boolean notifyContractModified(TContractOrderModel order,HashMap<String, TContractOrderModel >  redundancies){
        TContractOrderModel preOrder = redundancies.get(order.orderId);
        if (preOrder!=null){
            if (order.action.equals(OrderEventType.Replace)){
                TradeSoundPlayer.getInstance().onSubmit();
                return showOrderNotice("orderModifySuc", order, false);
            }
        }
        return false;
    }
    /**
     * Results are ordered open, then closed, then events, and checkAndNotifyForContract depends on
     * that order when it inspects positions 0 and 1. Open entries are dropped for
     * TransferAccBalance or an exec-rejected status. Closed entries and events are dropped for the
     * four Perp settlement and allocation actions but are not filtered by exec status.
     */
    public static List<TContractOrderModel> parseContractOrders(JSONObject jsonObject,boolean isP1){
        List<TContractOrderModel> result = new ArrayList<>();
        JSONArray events = jsonObject.optJSONArray(isP1?"events_p1":"events");
        JSONObject orders = jsonObject.optJSONObject(isP1?"orders_p1":"orders");
        // The caller must supply the orders object under the selected key, because its arrays are
        // read without a null check.
        JSONArray openOrders = orders.optJSONArray("open");
        JSONArray closedOrders = orders.optJSONArray("closed");
        if (openOrders!=null) {
            for (int i = 0; i < openOrders.length(); i++) {
                JSONObject orderJson = openOrders.optJSONObject(i);
                TContractOrderModel order = new TContractOrderModel();
                order.phraseFromJson(orderJson,isP1);
                if (!order.action.equals("TransferAccBalance")  && !OrderStatus.isExecRejected(order.execStatus) ) {
                    result.add(order);
                }
            }
        }
        if (closedOrders!=null) {
            for (int i = 0; i < closedOrders.length(); i++) {
                JSONObject orderJson = closedOrders.optJSONObject(i);
                TContractOrderModel order = new TContractOrderModel();
                order.phraseFromJson(orderJson,isP1);
                String action = order.action;
                if (StringUtil.equals(action,"PerpSettleTrade")
                        || StringUtil.equals(action,"PerpRequestAllocate")
                        || StringUtil.equals(action,"PerpReplyReclaim")
                        || StringUtil.equals(action,"PerpReplyAllocate")){
                    continue;
                }
                result.add(order);
            }
        }
        if (events!=null) {
            for (int i = 0; i < events.length(); i++) {
                JSONObject orderJson = events.optJSONObject(i);
                TContractOrderModel order = new TContractOrderModel();
                order.phraseFromJson(orderJson,isP1);
                String action = order.action;
                if (StringUtil.equals(action,"PerpSettleTrade")
                        || StringUtil.equals(action,"PerpRequestAllocate")
                        || StringUtil.equals(action,"PerpReplyReclaim")
                        || StringUtil.equals(action,"PerpReplyAllocate")){
                    continue;
                }

                result.add(order);
            }
        }

        return result;
    }

    /**
     * Every template helper loads a string resource and replaces each ${...} placeholder
     * literally, all occurrences included. A placeholder missing from the template is ignored, and
     * one the helper does not replace stays visible in the text.
     */
    public static String cancelledBaseMessage(String side, String amountWithUnit, String price){
        String messTemp = StringUtil.getString(R.string.spotNotifyCanceldBase);
        return messTemp.replace("${Side}",side)
                .replace("${Amount}", amountWithUnit)
                .replace("${Price}", price);
    }
    /**
     * For quote-sized orders the callers pass the base coin as ${Coin}, while the amount already
     * carries the quote unit.
     */
    public static String cancelledQuoteMessage(String side, String amountWithUnit,String bookCoin, String price){
        String messTemp = StringUtil.getString(R.string.spotNotifyCanceldQuote);
        return messTemp.replace("${Side}",side)
                .replace("${Amount}", amountWithUnit)
                .replace("${Coin}",bookCoin)
                .replace("${Price}", price);
    }
    /**
     * ${RemainingAmount} receives the unfilled quantity with its unit, as built by
     * calcQtyWithUnit.
     */
    public static String filledBaseMessage(String side, String amountWithUnit, String price, String remainingAmountWithUnit){
        String messTemp = StringUtil.getString(R.string.spotNotifyFilledBase);
        return messTemp.replace("${Side}",side)
                .replace("${Amount}", amountWithUnit)
                .replace("${Price}", price)
                .replace("${RemainingAmount}",remainingAmountWithUnit);
    }
    public static String filledQuoteMessage(String side, String amountWithUnit,String bookCoin, String price,String remainingAmountWithUnit){
        String messTemp = StringUtil.getString(R.string.spotNotifyFilledQuote);
        return messTemp.replace("${Side}",side)
                .replace("${Amount}", amountWithUnit)
                .replace("${Coin}",bookCoin)
                .replace("${Price}", price)
                .replace("${RemainingAmount}",remainingAmountWithUnit);
    }
    /**
     * The amount comes before the side in the parameter order here, unlike the submit and cancel
     * helpers.
     */
    public static String fullyFilledBaseMessage(String amountWithUnit, String side, String price){
        String messTemp = StringUtil.getString(R.string.spotNotifyFullyFilledBase);
        return messTemp.replace("${Side}",side)
                .replace("${Amount}",amountWithUnit)
                .replace("${Price}",price);
    }
    public static String fullyFilledQuoteMessage(String amountWithUnit,String bookCoin, String side,String price){
        String messTemp = StringUtil.getString(R.string.spotNotifyFullyFilledQuote);
        return messTemp.replace("${Side}",side)
                .replace("${Amount}",amountWithUnit)
                .replace("${Coin}",bookCoin)
                .replace("${Price}",price);
    }
    /**
     * The quantity argument is expected to include its unit, as buildSpotOrderMessage builds it.
     */
    public static String submitBaseMessage(String buyOrSell,String quantity,String price){
        String messTemp = StringUtil.getString(R.string.spotNotifySubmitByB);
        return messTemp.replace("${Side}",buyOrSell)
                .replace("${Amount}",quantity)
                .replace("${Price}",price);
    }
    public static String submitQuoteMessage(String buyOrSell,String ammountWithUnit,String bookCoin,String price){
        String messTemp = StringUtil.getString(R.string.spotNotifySubmitByQ);
        return messTemp.replace("${Side}",buyOrSell)
                .replace("${Amount}",ammountWithUnit)
                .replace("${Coin}",bookCoin)
                .replace("${Price}",price);
    }
    /**
     * ${TriggerPrice} is filled with the stop price already scaled and formatted by the caller.
     */
    public static String submitConditionalBaseMessage(String buyOrSell,String amountWithUnit,String price,String triggerPrice){
        String messTemp = StringUtil.getString(R.string.spotNotifySubmitConditionalByB);
        return messTemp.replace("${Side}",buyOrSell)
                .replace("${Amount}",amountWithUnit)
                .replace("${Price}",price)
                .replace("${TriggerPrice}",triggerPrice);
    }
    public static String submitConditionalQuoteMessage(String buyOrSell,String amountWithUnit,String bookCoin,String price, String triggerPrice){
        String messTemp = StringUtil.getString(R.string.spotNotifySubmitConditionalByQ);
        return messTemp.replace("${Side}",buyOrSell)
                .replace("${Amount}",amountWithUnit)
                .replace("${Coin}", bookCoin)
                .replace("${Price}",price)
                .replace("${TriggerPrice}",triggerPrice);
    }
    /**
     * Used when a conditional order reaches New, meaning it has been triggered.
     */
    public static String triggerBaseMessage(String buyOrSell,String amountWithUnit,String price){
        String messTemp = StringUtil.getString(R.string.spotNotifyTriggerBase);
        return messTemp.replace("${Side}",buyOrSell)
                .replace("${Amount}", amountWithUnit)
                .replace("${Price}",price);
    }
    public static String triggerQuoteMessage(String buyOrSell,String amountWithUnit,String bookCoin, String price){
        String messTemp = StringUtil.getString(R.string.spotNotifyTriggerQuote);
        return messTemp.replace("${Side}",buyOrSell)
                .replace("${Amount}",amountWithUnit)
                .replace("${Coin}",bookCoin)
                .replace("${Price}",price);
    }
    /**
     * Mirrors buildSpotOrderMessage for conditional orders, but Stop and MarketIfTouched count as
     * market-priced. Untriggered is announced as submission with a trigger price, New as
     * triggered, and Deactivated or Canceled as a cancel; fills are reported as on the plain path,
     * and unknown statuses return "" silently.
     */
    public static String buildSpotConditionalMessage(TWOOrderModel twoOrderModel){
        ProductConfig productConfig = ConfigManager.getInstance().getSpotProductsBySymbol(twoOrderModel.symbol);
        if (productConfig==null){
            return "";
        }
        String price,triggerPrice,side,msg;
        boolean isByBase = twoOrderModel.qtyType.equals("ByBase");
        boolean isByBuy = twoOrderModel.side.equals("Buy");
        boolean isByMarket = "Stop".equals(twoOrderModel.ordType) || "MarketIfTouched".equals(twoOrderModel.ordType);
        int baseCurrScale = ConfigManager.getInstance().currencyValueScale(productConfig.baseCurrency);
        int quoteCurrScale = ConfigManager.getInstance().currencyValueScale(productConfig.quoteCurrency);
        String decimalizedBase = DecimalUtils.safeFixed(DecimalUtils.divide(twoOrderModel.baseQtyEv, Math.pow(10, baseCurrScale)), productConfig.baseQtyPrecision);
        String decimalizedQuote =DecimalUtils.safeFixed( DecimalUtils.divide(twoOrderModel.quoteQtyEv, Math.pow(10, quoteCurrScale)), productConfig.quoteQtyPrecision);
        String decimalizedPrice = "";
        if (isByMarket){
            decimalizedPrice = StringUtil.getString(R.string.orderMarket);
        }else{
            decimalizedPrice =DecimalUtils.safeFixed( DecimalUtils.divide(twoOrderModel.priceEp, Math.pow(10, quoteCurrScale)), productConfig.pricePrecision);
        }
        price = decimalizedPrice;
        side = isByBuy?StringUtil.getString(R.string.order_bought):StringUtil.getString(R.string.order_sold);
        if (isByMarket){
            price = StringUtil.getString(R.string.orderMarket);
        }

        String baseCoin = ConfigManager.getInstance().getSpotDisplayCurrencyName(productConfig.baseCurrency);
        String quoteCoin = ConfigManager.getInstance().getSpotDisplayCurrencyName(productConfig.quoteCurrency);

        if (twoOrderModel.ordStatus.equals("Untriggered")){
            TradeSoundPlayer.getInstance().onSubmit();
            String amountWithUnit = "";
            if (isByBase){
                amountWithUnit = decimalizedBase +" "+baseCoin;
            }else{
                amountWithUnit = decimalizedQuote +" "+quoteCoin;
            }
            // The trigger price comes from stopPxEp with the quote scale and price precision, and
            // only the Untriggered branch computes it.
            String decimalizedTriggerPrice = DecimalUtils.safeFixed(DecimalUtils.divide(twoOrderModel.stopPxEp, Math.pow(10, quoteCurrScale)), productConfig.pricePrecision);
            triggerPrice = decimalizedTriggerPrice;
            if (isByBase){
                msg = submitConditionalBaseMessage(side,amountWithUnit,price,triggerPrice);
            }else{
                msg = submitConditionalQuoteMessage(side,amountWithUnit,baseCoin,price,triggerPrice);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("Deactivated")){
            TradeSoundPlayer.getInstance().onCancel();
            String amountWithUnit = "";
            if (isByBase){
                amountWithUnit = decimalizedBase +" "+baseCoin;

                msg = cancelledBaseMessage(side, amountWithUnit, price);
            }else{
                amountWithUnit = decimalizedQuote +" "+quoteCoin;

                msg = cancelledQuoteMessage(side, amountWithUnit, baseCoin, price);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("New")){
            String amountWithUnit = "";
            if (isByBase){
                amountWithUnit = decimalizedBase +" "+baseCoin;
            }else{
                amountWithUnit = decimalizedQuote +" "+quoteCoin;
            }
            // Triggered orders reuse the order's own price, or the market label, as ${Price}.
            TradeSoundPlayer.getInstance().onTrigger();
            if (isByBase){
                msg = triggerBaseMessage(side,amountWithUnit,price);
            }else{
                msg = triggerQuoteMessage(side,amountWithUnit,baseCoin,price);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("PartiallyFilled")){
            int baseQtyScale = isByBase?baseCurrScale:quoteCurrScale;
            int baseQtyPre = isByBase?productConfig.baseQtyPrecision:productConfig.quoteQtyPrecision;
            String remainedBase = DecimalUtils.floorStr(twoOrderModel.leavesBaseQtyEv, baseQtyScale, baseQtyPre);
            String filledBase = DecimalUtils.floorStr(twoOrderModel.baseQtyEv - twoOrderModel.leavesBaseQtyEv, baseQtyScale, baseQtyPre);
            String remainedQuote = DecimalUtils.floorStr(twoOrderModel.leavesQuoteQtyEv, baseQtyScale, baseQtyPre);
            String filledQuote = DecimalUtils.floorStr(twoOrderModel.quoteQtyEv - twoOrderModel.leavesQuoteQtyEv, baseQtyScale, baseQtyPre);
            String amountWithUnit = OrderBookUtils.calcQtyWithUnit(twoOrderModel.qtyType, filledBase, baseCoin, filledQuote, quoteCoin);
            String remainingAmountWithUnit = OrderBookUtils.calcQtyWithUnit(twoOrderModel.qtyType, remainedBase, baseCoin, remainedQuote, quoteCoin);
            // Here the sound plays after the strings are built; this ordering has no effect on the
            // returned text.
            TradeSoundPlayer.getInstance().onFilled();

            if (isByBase){
                msg = filledBaseMessage(side, amountWithUnit, price, remainingAmountWithUnit);
            }else{
                msg = filledQuoteMessage(side, amountWithUnit, baseCoin, price, remainingAmountWithUnit);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("Filled")){
            TradeSoundPlayer.getInstance().onFilled();
            String amountWithUnit = "";
            if (isByBase) {
                String amountStr = decimalizedBase;
                amountWithUnit = amountStr +" "+baseCoin;
            }else {
                String amountStr = decimalizedQuote;
                amountWithUnit = amountStr +" "+quoteCoin;
            }
            // The amount and unit were already chosen by qtyType above; this second branch only
            // picks the template.
            if (isByBase){
                msg = fullyFilledBaseMessage(amountWithUnit,side,price);
            }else{
                msg = fullyFilledQuoteMessage(amountWithUnit,baseCoin,side,price);
            }
            return msg;
        }else if (twoOrderModel.ordStatus.equals("Canceled")){
            // Canceled and Deactivated share the cancel templates; they differ only in which
            // status string reached them.
            TradeSoundPlayer.getInstance().onCancel();
            String amountWithUnit = "";
            if (isByBase){
                amountWithUnit = decimalizedBase +" "+baseCoin;

                msg = cancelledBaseMessage(side, amountWithUnit, price);
            }else{
                amountWithUnit = decimalizedQuote +" "+quoteCoin;

                msg = cancelledQuoteMessage(side, amountWithUnit, baseCoin, price);
            }
            return msg;
        }
        return "";
    }
}
