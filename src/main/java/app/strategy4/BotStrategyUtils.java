/*
 * Static helpers for the strategy bot screens. They build grid price ladders and martingale order
 * ladders, and derive from them minimum investments, per-grid amounts, profit ranges, average
 * entry prices and liquidation prices. They also turn server codes into display text. Price type 1
 * moves prices by a fixed difference and type 2 by a fixed ratio: getPriceStep and getPriceRatio
 * supply these, getNextPriceByMode applies them, and getBuyPriceList and getSellPriceList feed
 * getMinInvestment, getAmountPerGrid and getGridData. getMartinAvgPrice is shared by the
 * martingale preview and liquidation helpers, and the only shared state is modeMap, filled once in
 * the static block.
 */
package app.strategy4;

import androidx.core.util.Pair;

import app.display.TradeSetup;
import app.leverage.LeverageUtils;
import app.leverage.MarginCalculator;
import app.util.NumberUtils;

import com.selnenor.app.R;
import com.selnenor.app.common.util.StringUtil;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class BotStrategyUtils {

    public static final String TAG_AIRDROP_STRATEGY = "AIRDROP_STRATEGY";

    public static final String SPOT_NORMAL = "NORMAL";
    public static final String SPOT_REVERSE = "REVERSE";

    public static final String INTENT_KEY_RECEIVED_PROFIT = "key_received_profit";
    public static final String INTENT_KEY_PENDING_PROFIT = "key_pending_profit";
    public static final String INTENT_KEY_STRATEGY_REC_TYPE = "intent_key_strategy_rec_type";

    public static final int REC_TYPE_USER = 1;
    public static final int REC_TYPE_OPERATOR = 2;
    public static final String KEY_SELECT_LIST_TYPE = "key_select_list_type";
    public static final String KEY_SELECT_CONTRACT_LIST_TYPE = "key_select_contract_list_type";
    public static final int SELECT_TYPE_CONTRACT = 0;
    public static final int SELECT_TYPE_SPOT = 1;
    /**
     * These reuse the values 0 and 1 of SELECT_TYPE_CONTRACT and SELECT_TYPE_SPOT, so a stored
     * number alone does not tell the two sets apart.
     */
    public static final int SELECT_TYPE_CONTRACT_GRID = 0;
    public static final int SELECT_TYPE_CONTRACT_MARTIN = 1;

    public static final String INTENT_KEY_COPY_BEAN = "key_copy_bean";
    public static final String INTENT_KEY_IS_COPIER = "key_is_copier";
    public static final String INTENT_KEY_STRATEGY_TYPE = "intent_key_strategy_type";
    /**
     * These match what getViewType returns: CONTRACT_GRID gives 0, SPOT_GRID gives 2 and any other
     * type string gives 1.
     */
    public static final int TYPE_STRATEGY_CONTRACT_GRID = 0;
    public static final int TYPE_STRATEGY_CONTRACT_MARTINGALE = 1;
    public static final int TYPE_STRATEGY_SPOT_GRID = 2;
    public static final String INTENT_KEY_STRATEGY_ID = "INTENT_KEY_STRATEGY_ID";

    public static final String TYPE_FUTURES_GRID = "CONTRACT_GRID";
    public static final String TYPE_FUTURES_DCA = "CONTRACT_MARTIN";
    public static final String TYPE_SPOT_GRID = "SPOT_GRID";
    public static final String TYPE_SPOT_DCA = "SPOT_DCA";
    public static final String TYPE_FUNDING_ARBITRAGE = "FUNDING_FEE_ARB";

    public static final String MODE_ARITHMETIC = "ARITHMETIC";
    public static final String MODE_GEOMETRIC = "GEOMETRIC";
    /**
     * Maps the two MODE_ strings to string resource ids for getModeText; it is public and not
     * final, so a caller that changes it changes every later lookup.
     */
    public static Map<String, Integer> modeMap;
    static {
        modeMap = new HashMap<>(2);
        modeMap.put(MODE_ARITHMETIC, R.string.bot_arth);
        modeMap.put(MODE_GEOMETRIC, R.string.bot_geo);
    }

    /**
     * Same numbers as the priceType literals tested by getNextPriceByMode,
     * getNextPriceForMovingGrid and getProfitPerGrid: 1 steps by a difference, 2 by a ratio.
     */
    public static final int GRADE_ARI = 1;
    public static final int GRADE_GEO = 2;

    public static final String STATUS_WAIT_TRIGGER = "WAIT_TRIGGER";
    public static final String STATUS_RUNNING = "RUNNING";
    public static final String STATUS_STOPPING = "STOPPING";
    public static final String STATUS_STOPPED = "STOPPED";
    /**
     * Holds SETTLING; isStopping counts this state as stopping, the same as STOPPING.
     */
    public static final String STATUS_SETTINGS = "SETTLING";

    public static final String TRAILING_UP = "TRAILING_UP_LIMIT";
    public static final String TRAILING_DOWN = "TRAILING_DOWN_LIMIT";

    public static final String PNL_TIME_7D = "D_7";
    public static final String PNL_TIME_30D = "D_30";
    public static final String PNL_TIME_ALL = "ALL";
    public static final String PNL_TYPE_COPIER = "COPIER_PNL";
    public static final String PNL_TYPE_BOT = "BOT_PNL";

    /**
     * Codes translated by getCloseMethodText; any other non-empty code falls back to the generic
     * automatic-close text.
     */
    public static final String REASON_MANUAL = "MANUAL";
    public static final String REASON_SYS = "SYS";
    public static final String REASON_LIQ = "LIQUIDATION";
    public static final String REASON_SL = "STOP_LOSS";
    public static final String REASON_CLOSE_END_CYCLE = "END_OF_CURRENT_CYCLE";
    public static final String REASON_CLOSE_TRIGGER_PRICE = "TRIGGER_PRICE";


    /**
     * Returns 0 for a bad range or grid count. Otherwise it sums every corrected buy and sell
     * price, multiplies by the per-grid quantity (the larger of minVol and minValue / lower), and
     * divides by 0.9 times the leverage.
     */
    public static double getMinInvestment(String direction, int priceType, double upper, double lower, double grid, double current, double leverage, double minVol, double minValue){
        if (grid <= 0)
            return 0;
        if (upper <= lower)
            return 0;
        if (upper <= 0 || lower <= 0)
            return 0;

        double totalInvestment = 0;
        // The cast truncates, so grid 5.7 gives 5 levels; a grid between 0 and 1 passes the checks
        // above but gives N 0, empty lists and a sum of 0.
        final int N = (int) grid;
        final double diff = getPriceStep(upper, lower, N);
        final double ratio = getPriceRatio(upper, lower, N);
        // shouldCorrect is true, so LONG buy prices above current and SHORT sell prices below
        // current are summed at the current price.
        List<Double> buyPriceList = getBuyPriceList(direction, N, lower, current, priceType, diff, ratio, true);
        List<Double> sellPriceList = getSellPriceList(direction, N, upper, lower, current, priceType, diff, ratio, true);
        for (Double price : buyPriceList) {
            totalInvestment = NumberUtils.add(totalInvestment, price);
        }
        for (Double price : sellPriceList) {
            totalInvestment = NumberUtils.add(totalInvestment, price);
        }
        // Example, type 1, lower 100, upper 110, grid 2, current 105, no direction:
        // 100+105+105+110 = 420. With minVol 0.01 and minValue 5 the quantity is max(0.01, 0.05) =
        // 0.05, giving 21, and leverage 10 gives 21 / 9 ≈ 2.333.
        return NumberUtils.divide(NumberUtils.multiply(Math.max(minVol, NumberUtils.divide(minValue, lower)), totalInvestment), NumberUtils.multiply(leverage, 0.9));
    }

    /**
     * Inverse of getMinInvestment over the same corrected price sum: 0.9 of investment times
     * leverage, divided by that sum, gives the quantity per level. Unlike getMinInvestment it also
     * returns 0 for leverage ≤ 0.
     */
    public static double getAmountPerGrid(String direction, int priceType, double upper, double lower, double grid, double current, double investment, double leverage) {
        if (grid <= 0)
            return 0;
        if (upper <= lower)
            return 0;
        if (upper <= 0 || lower <= 0)
            return 0;
        if (leverage <= 0)
            return 0;

        double totalInvestment = 0;
        final int N = (int) grid;
        final double diff = getPriceStep(upper, lower, N);
        final double ratio = getPriceRatio(upper, lower, N);
        List<Double> buyPriceList = getBuyPriceList(direction, N, lower, current, priceType, diff, ratio, true);
        List<Double> sellPriceList = getSellPriceList(direction, N, upper, lower, current, priceType, diff, ratio, true);
        for (Double price : buyPriceList) {
            totalInvestment = NumberUtils.add(totalInvestment, price);
        }
        for (Double price : sellPriceList) {
            totalInvestment = NumberUtils.add(totalInvestment, price);
        }
        // With the getMinInvestment example (sum 420), investment 2.333 and leverage 10 give 0.9 ×
        // 23.33 / 420 ≈ 0.05.
        return 0.9 * investment * leverage / totalInvestment;
    }

    /**
     * Returns null instead of 0 on bad input. The ladders are built uncorrected and paired level
     * by level, the i-th buy with the i-th sell. Each level is classified against current, and its
     * buy price goes to "Buy" if it stays LONG or its sell price goes to "Sell" if it turns SHORT.
     */
    public static Map<String, List<Double>> getGridData(String direction, int priceType, double upper, double lower, double grid, double current) {
        if (grid <= 0)
            return null;
        if (upper <= lower)
            return null;
        if (upper <= 0 || lower <= 0)
            return null;
        final int N = (int) grid;
        final double diff = getPriceStep(upper, lower, N);
        final double ratio = getPriceRatio(upper, lower, N);
        List<Double> buyPriceList = getBuyPriceList(direction, N, lower, current, priceType, diff, ratio, false);
        List<Double> sellPriceList = getSellPriceList(direction, N, upper, lower, current, priceType, diff, ratio, false);
        List<TradeSetup> orderlist = new ArrayList<>();
        for (int i = 0; i < N; i++) {
            Double buyPrice = buyPriceList.get(i);
            Double sellPrice = sellPriceList.get(i);
            TradeSetup tradeSetup = new TradeSetup("LONG", buyPrice, sellPrice);

            // A level entirely above current is always SHORT. A level that current sits inside
            // turns SHORT only when the bot direction is SHORT. Example, levels (100,105) and
            // (105,110), current 103: a LONG bot gives Buy [100] and Sell [110]; a SHORT bot gives
            // Sell [105,110].
            if (current < tradeSetup.buyPrice){
                tradeSetup.direction = "SHORT";
            } else if (current < tradeSetup.sellPrice && "SHORT".equals(direction)){
                tradeSetup.direction = "SHORT";
            }
            orderlist.add(tradeSetup);
        }

        List<TradeSetup> longArr = new ArrayList<>();
        List<TradeSetup> shortArr = new ArrayList<>();
        for (TradeSetup order : orderlist) {
            if ("LONG".equals(order.direction))
                longArr.add(order);
            else
                shortArr.add(order);
        }
        // Both output lists keep ladder order, so prices run from low to high.
        List<Double> buyArr = new ArrayList<>();
        List<Double> sellArr = new ArrayList<>();
        for (TradeSetup setup : longArr) {
            buyArr.add(setup.buyPrice);
        }
        for (TradeSetup setup : shortArr) {
            sellArr.add(setup.sellPrice);
        }

        Map<String, List<Double>> prices = new HashMap<>(2);
        prices.put("Buy", buyArr);
        prices.put("Sell", sellArr);
        return prices;
    }

    /**
     * Entry i is lower + i·diff for type 1 or lower·ratio^i for type 2. The highest buy sits one
     * step below upper. For any other type every entry after the first is 0.
     */
    public static List<Double> getBuyPriceList(String direction, int N, double lower, double current, int priceType, double diff, double ratio, boolean shouldCorrect) {
        List<Double> buyPriceList = new ArrayList<>(N);
        double buyPrice = lower;

        for (int i = 0; i < N; i++) {
            // Only when correcting, and only for LONG: a buy above the market is recorded at
            // current.
            if (shouldCorrect && "LONG".equals(direction) && buyPrice > current) {
                buyPriceList.add(current);
            } else {
                buyPriceList.add(buyPrice);
            }
            buyPrice = getNextPriceByMode(priceType, diff, ratio, buyPrice);
        }
        return buyPriceList;
    }

    /**
     * Entry i is one step above buy entry i, so each pair spans exactly one grid interval. upper
     * is used only to pin the last entry.
     */
    public static List<Double> getSellPriceList(String direction, int N, double upper, double lower, double current, int priceType, double diff, double ratio, boolean shouldCorrect) {
        List<Double> sellPriceList = new ArrayList<>(N);
        double sellPrice = getNextPriceByMode(priceType, diff, ratio, lower);

        for (int i = 0; i < N; i++) {
            // Only when correcting, and only for SHORT: a sell below the market is recorded at
            // current.
            if (shouldCorrect && "SHORT".equals(direction) && sellPrice < current) {
                sellPriceList.add(current);
            } else {
                sellPriceList.add(sellPrice);
            }
            // After the entry at N-2 the next one is set to upper itself rather than stepped, so
            // the top sell equals upper exactly instead of the stepped sum. With N 1 this branch
            // never runs and the single entry is stepped from lower.
            if (i == N - 2) {
                sellPrice = upper;
            } else {
                sellPrice = getNextPriceByMode(priceType, diff, ratio, sellPrice);
            }
        }
        return sellPriceList;
    }

    /**
     * Example: 100 to 110 over 2 levels gives 5.
     */
    public static double getPriceStep(double upper, double lower, double grid) {
        return NumberUtils.divide(NumberUtils.subtract(upper, lower), grid);
    }

    /**
     * Example: 100 to 121 over 2 levels gives (1.21)^(1/2) = 1.1.
     */
    public static double getPriceRatio(double upper, double lower, double grid) {
        return Math.pow(NumberUtils.divide(upper, lower), NumberUtils.divide(1d, grid));
    }

    /**
     * Returns 0 for any type other than 1 or 2.
     */
    public static double getNextPriceByMode(int priceType, double diff, double ratio, double current) {
        if (priceType == 1) {
            return NumberUtils.add(current, diff);
        } else if (priceType == 2) {
            return NumberUtils.multiply(current, ratio);
        }
        return 0;
    }

    /**
     * Extends the grid one step past an edge. Example, type 1, 100 to 110, count 2: up gives 115,
     * down gives 95. Type 2, 100 to 121: up gives 133.1, down gives about 90.91. Any other type
     * gives 0.
     */
    public static double getNextPriceForMovingGrid(int priceType, double upper, double lower, int gridCount, boolean up) {
        if (priceType == 1) {
            double diff = getPriceStep(upper, lower, gridCount);
            if (up) {
                return NumberUtils.add(upper, diff);
            } else {
                return NumberUtils.subtract(lower, diff);
            }
        } else if (priceType == 2) {
            double ratio = getPriceRatio(upper, lower, gridCount);
            if (up) {
                return NumberUtils.multiply(upper, ratio);
            } else {
                return NumberUtils.divide(lower, ratio);
            }
        }
        return 0;
    }

    /**
     * Returns "--" when lower is above upper or grid ≤ 0; equal bounds pass. Type 1 yields a range
     * and every other type yields one value.
     */
    public static String getProfitPerGrid(int priceType, double upper, double lower, double grid, double leverage) {
        if (lower > upper || grid <= 0){
            return "--";
        }

        if (priceType == 1) {
            double interval = (upper - lower) / grid;
            double fundingFee = 0.0001;
            // The first bound uses the top level, upper over upper minus one interval, where the
            // relative step is smallest. The second uses the bottom level, one interval over
            // lower. Example, 100 to 110, grid 2, leverage 1: about 4.74 and 4.98.
            double beforeProfit = ((upper * 0.9999 / (upper - interval)) - 1 - fundingFee) * leverage * 100;
            double afterProfit = (interval * 0.9999 / lower - 0.0002) * leverage * 100;
            return NumberUtils.safeFixed(beforeProfit, 2) + " - " + NumberUtils.safeFixed(afterProfit, 2) + "%";
        } else {
            double fundingFee = 0.0001;
            // Every geometric level has the same ratio, so one figure covers all levels. Example,
            // 100 to 121, grid 2, leverage 2: (1.1 × 0.9999 − 1 − 0.0001) × 200 ≈ 19.96.
            double ratio = Math.pow((upper / lower), (1 / grid));
            double profit = (ratio * 0.9999 - 1 - fundingFee) * leverage * 100;
            return NumberUtils.safeFixed(profit, 2) + "%";
        }
    }

    /**
     * Takes milliseconds. Any positive time under a day counts as 1; otherwise whole days are
     * truncated, so 36 h gives 1 and 0 gives 0. The value is an integer returned as a double.
     */
    public static double getRunningDays(long time) {
        long dayInMill = TimeUnit.DAYS.toMillis(1);

        if (time > 0 && time < dayInMill) {
            return 1;
        }
        return (int) (time / dayInMill);
    }

    /**
     * Like getRunningDays but a partial day rounds up: 36 h gives 2, exactly 48 h gives 2, and 0
     * gives 0.
     */
    public static int getRunningDays2(long time) {
        long dayInMill = TimeUnit.DAYS.toMillis(1);
        if (time > 0 && time < dayInMill){
            return 1;
        }
        int daysPassed = (int) (time / dayInMill);
        if (time % dayInMill == 0){
            return daysPassed;
        }
        return daysPassed + 1;
    }

    /**
     * Returns 0 when avgPrice or qty is not positive. Long: avgPrice × (1 − 1/leverage + factor);
     * short: avgPrice × (1 + 1/leverage − factor). Example: leverage 10, avgPrice 100, factor
     * 0.005 gives 90.5 long and 109.5 short.
     */
    public static double getLiqPrice(String symbol, boolean isLong, double leverage, double avgPrice, double qty) {
        if (avgPrice <= 0 || qty <= 0) {
            return 0;
        }
        double mmr = 1 / leverage;
        // The factor comes from MarginCalculator for the amount qty × leverage, so it depends on
        // position size as well as symbol.
        double maintain = MarginCalculator.getMaxMaintainMarginFactorByAmount(symbol, qty * leverage);
        if (isLong) {
            return avgPrice * (1 - mmr + maintain);
        } else {
            return avgPrice * (1 + mmr - maintain);
        }
    }

    /**
     * Null or empty gives "--". SYS gives the fixed English word, not a string resource. Each
     * other known code maps to its own resource, and anything else gets the generic
     * automatic-close text.
     */
    public static String getCloseMethodText(String type) {
        if (TextUtils.isEmpty(type))
            return "--";

        if (REASON_SYS.equals(type)) {
            return "System";
        } else if (REASON_MANUAL.equals(type)){
            return StringUtil.getString(R.string.bot_closed_manually);
        } else if (REASON_LIQ.equals(type)){
            return StringUtil.getString(R.string.bot_close_auto_liq);
        } else if (REASON_SL.equals(type)){
            return StringUtil.getString(R.string.bot_close_auto_sl);
        } else if (REASON_CLOSE_END_CYCLE.equals(type)){
            return StringUtil.getString(R.string.bot_close_auto_end_cycle);
        } else if (REASON_CLOSE_TRIGGER_PRICE.equals(type)){
            return StringUtil.getString(R.string.bot_close_auto_trigger_price);
        } else {
            return StringUtil.getString(R.string.bot_closed_auto);
        }
    }

    /**
     * Returns 0 when qty ≤ 0 and clamps the other inputs to usable minimums. qty is the first
     * order's quantity, and each later order rescales the previous quantity by its price move, so
     * only direction, step and multiplier shape the sum.
     */
    public static double getMinMartinInvestment(String direction, double basePrice, double qty, int maxOrder, double priceRatio, double priceMultiplier, double leverage, double lotSize) {
        if (qty <= 0) {
            return 0;
        }
        priceMultiplier = Math.max(priceMultiplier, 1);
        maxOrder = Math.max(maxOrder, 1);
        priceRatio = Math.max(priceRatio, 0.001);
        boolean isLong = "LONG".equals(direction);
        double totalQtyRatio = qty;

        // Each step moves the price by priceRatio times priceMultiplier^i, downward for LONG, and
        // compounds on the previous one. Example, LONG: qty 1, priceRatio 0.01, priceMultiplier 2,
        // maxOrder 2: 1 + 0.99 + 0.9702 = 2.9602. With base 100, lotSize 1 and leverage 10 the
        // result is 29.602.
        for (int i = 0; i < maxOrder; i++) {
            double ratio = Math.pow(priceMultiplier, i);
            double pctPerOrder = priceRatio * ratio;
            if (isLong) {
                pctPerOrder = -pctPerOrder;
            }
            qty *= (1 + pctPerOrder);
            totalQtyRatio += qty;
        }
        // The quantity total is priced at basePrice, divided by lotSize and leverage, then passed
        // through NumberUtils.safeFixedUpDouble with 4 digits.
        double invest = basePrice * totalQtyRatio / lotSize / leverage;
        invest = NumberUtils.safeFixedUpDouble(invest, 4);
        return invest;
    }

    /**
     * Returns 0 for leverage ≤ 0; otherwise the largest position value LeverageUtils gives for
     * that leverage, divided by the leverage. Example: 50000 at 20x gives 2500.
     */
    public static double getMaxMartinInvestment(String symbol, double leverage){
        if (leverage <= 0){
            return 0;
        }
        double positionValue = LeverageUtils.getTwoWaySymbolMaxPosValueByLeverage(symbol, leverage);
        return positionValue / leverage;
    }

    /**
     * Splits qty over maxOrder + 1 orders with weights amountMultiplier^i, so every order has a
     * fixed value and the average is value-weighted. Example, long: maxOrder 1, amountMultiplier 2,
     * qty 30, base 100, priceRatio 0.1, leverage 1, lotSize 1. The unit is 10. Order 0.1 at 100 and
     * order 0.222 at 90 give about 93.10.
     */
    public static double getMartinAvgPrice(boolean isLong, int maxOrder, double qty, double basePrice, double priceRatio, double priceMultiplier, double amountMultiplier, double leverage, double lotSize) {
        double totalQtyRatio = 0;
        for (int i = 0; i <= maxOrder; i++) {
            totalQtyRatio += Math.pow(amountMultiplier, i);
        }
        // qty becomes one weight unit; the order with weight amountMultiplier^i is worth that many
        // units.
        qty = qty / totalQtyRatio;
        // The opening order's quantity is its value (unit × leverage × lotSize) over basePrice, so
        // totalPrice starts as that value.
        double totalQty = qty * leverage * lotSize / basePrice;
        double totalPrice = basePrice * totalQty;
        for (int i = 0; i < maxOrder; i++) {
            double ratio = Math.pow(priceMultiplier, i);
            double pctPerOrder = priceRatio * ratio;
            if (isLong) {
                pctPerOrder = -pctPerOrder;
            }
            // basePrice is reused as the running order price and compounds step by step, like the
            // martingale preview ladder.
            basePrice *= (1 + pctPerOrder);
            double entryQty = qty * Math.pow(amountMultiplier, i + 1) * leverage * lotSize / basePrice;
            totalPrice += basePrice * entryQty;
            totalQty += entryQty;

        }
        // With maxOrder 0 the loop is skipped and the result is basePrice. No inputs are clamped
        // here; callers clamp them first.
        return totalPrice / totalQty;
    }

    /**
     * Returns null unless basePrice, qty, maxOrder, tpRatio and priceRatio are all positive. The
     * opening order and the maxOrder add orders go into the list for the bot side: "Buy" for LONG
     * and "Sell" otherwise. The take-profit order goes into the other list.
     */
    public static Map<String, List<Pair<String, Double>>> getMartinPreviewData(double basePrice, double priceRatio, double qty, double priceMultiplier, double amountMultiplier, int maxOrder, double tpRatio, String direction, double leverage, double lotSize) {
        if (basePrice <= 0 || qty <= 0 || maxOrder <= 0 || tpRatio <= 0 || priceRatio <= 0) {
            return null;
        }

        // 防御性编程，不能小于1
        priceMultiplier = Math.max(priceMultiplier, 1);
        amountMultiplier = Math.max(amountMultiplier, 1);

        boolean isLong = "LONG".equals(direction);
        List<Pair<String, Double>> buyArr = new ArrayList<>();
        List<Pair<String, Double>> sellArr = new ArrayList<>();

        if (isLong){
            buyArr.add(new Pair<>(StringUtil.getString(R.string.bot_open_position_order), basePrice));
        } else {
            sellArr.add(new Pair<>(StringUtil.getString(R.string.bot_open_position_order), basePrice));
        }

        double price = basePrice;

        for (int i = 0; i < maxOrder; i++) {
            double ratio = Math.pow(priceMultiplier, i);
            double pctPerOrder = priceRatio * ratio;
            if (isLong) {
                pctPerOrder = -pctPerOrder;
            }
            // The price compounds from the previous order, so for LONG the add orders fall in
            // order after the opening order, and for other directions they rise.
            price *= (1 + pctPerOrder);

            if (isLong){
                buyArr.add(new Pair<>(StringUtil.getString(R.string.bot_add_position_order), price));
            } else {
                sellArr.add(new Pair<>(StringUtil.getString(R.string.bot_add_position_order), price));
            }
        }
        // The average entry from getMartinAvgPrice is the base for take-profit, not the opening
        // price.
        double tpPrice = getMartinAvgPrice(isLong, maxOrder, qty, basePrice, priceRatio, priceMultiplier, amountMultiplier, leverage, lotSize);
        if (!isLong) {
            tpRatio = -tpRatio;
        }
        // Long moves up by tpRatio and short moves down. Example: average 93.10 and tpRatio 0.01
        // give about 94.03 for LONG.
        tpPrice *= (1 + tpRatio);
        if (isLong){
            sellArr.add(new Pair<>(StringUtil.getString(R.string.bot_take_profit_order), tpPrice));
        } else {
            buyArr.add(new Pair<>(StringUtil.getString(R.string.bot_take_profit_order), tpPrice));
        }

        Map<String, List<Pair<String, Double>>> prices = new HashMap<>(2);
        prices.put("Buy", buyArr);
        prices.put("Sell", sellArr);
        return prices;
    }

    /**
     * Returns 0 when basePrice or qty is not positive. The inputs are clamped like
     * getMinMartinInvestment, with amountMultiplier also kept at least 1, and then the getLiqPrice
     * formula is applied to the martingale average entry.
     */
    public static double getMartingaleLiqPrice(String symbol, boolean isLong, double leverage, double basePrice, int maxOrder, double priceRatio, double priceMultiplier, double amountMultiplier, double qty, double lotSize) {
        if (basePrice <= 0 || qty <= 0) {
            return 0;
        }
        priceRatio = Math.max(priceRatio, 0.001);
        maxOrder = Math.max(maxOrder, 1);
        amountMultiplier = Math.max(amountMultiplier, 1);
        priceMultiplier = Math.max(priceMultiplier, 1);

        double mmr = 1 / leverage;
        double avgPrice = getMartinAvgPrice(isLong, maxOrder, qty, basePrice, priceRatio, priceMultiplier, amountMultiplier, leverage, lotSize);
        double positionSize = qty * leverage;
        // The margin factor is looked up for qty × leverage. Example: average 93.10, leverage 10,
        // factor 0.005 gives about 84.26 for a long.
        double maintain = MarginCalculator.getMaxMaintainMarginFactorByAmount(symbol, positionSize);
        if (isLong) {
            return avgPrice * (1 - mmr + maintain);
        } else {
            return avgPrice * (1 + mmr - maintain);
        }
    }

    /**
     * strategyType must not be null: a switch on a null String throws NullPointerException.
     * Matching is case-sensitive, unlike the is... helpers below.
     */
    public static int getViewType(String strategyType){
        int type = 1;
        switch (strategyType){
            case BotStrategyUtils.TYPE_FUTURES_GRID:
                type = 0;
                break;
            case BotStrategyUtils.TYPE_SPOT_GRID:
                type = 2;
                break;
            default:
                break;
        }
        return type;
    }

    /**
     * Null or empty gives "--". A mode found in modeMap gives its localized text, and any other
     * mode is returned unchanged.
     */
    public static String getModeText(String mode) {
        if (TextUtils.isEmpty(mode)) {
            return "--";
        }
        return modeMap.containsKey(mode) ? StringUtil.getString(modeMap.get(mode)) : mode;
    }

    /**
     * Both STOPPING and SETTLING count as stopping, and null gives false.
     */
    public static boolean isStopping(String state){
        return STATUS_STOPPING.equals(state) || STATUS_SETTINGS.equals(state);
    }

    /**
     * This and the next two helpers ignore case and return false for null.
     */
    public static boolean isContractGrid(String strategyType){
        return TYPE_FUTURES_GRID.equalsIgnoreCase(strategyType);
    }

    public static boolean isMartingale(String strategyType){
        return TYPE_FUTURES_DCA.equalsIgnoreCase(strategyType);
    }

    /**
     * Only SPOT_GRID matches; SPOT_DCA does not.
     */
    public static boolean isSpot(String strategyType){
        return TYPE_SPOT_GRID.equalsIgnoreCase(strategyType);
    }
}
