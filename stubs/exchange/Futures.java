package exchange;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Part of the exchange stand-in (see Exchange): the USDT-settled futures books, one per account.
 * Orders match against the market's last price: a market order fills at once, a limit order rests
 * until the price reaches it, a conditional order waits for its trigger. Fills move the position
 * of the symbol and side; a position brought to zero is kept as a closed position with its
 * realised PnL, which goes to the futures balance (account kind KIND). A lead trader's fills are
 * followed by its copies (CopyArea). The coin-settled symbols (BTCUSD, cETHUSD) trade in the same
 * book, each against the futures balance of its settle coin: a quantity is contracts of
 * contractSize USD, worth qty x contractSize / price in that coin.
 */
public final class Futures {

    /** The account kind of the futures balances. */
    public static final String KIND = "contract";
    static final String COIN = "USDT";
    /** The coin that settles the state's futures (that of its first): COIN, or MUSDT in mock trading. */
    static String coin(State state) {
        return state.seed.getAsJsonObject("products").getAsJsonArray("perpProductsV2").get(0).getAsJsonObject()
                .get("settleCurrency").getAsString();
    }

    /** The coin that settles a symbol: a coin-settled one's own, else the state's. */
    static String coin(State state, String symbol) {
        String settle = state.market.quote(symbol).settle;
        return settle == null ? coin(state) : settle;
    }

    static boolean coinSettled(State state, String symbol) {
        return state.market.quote(symbol).settle != null;
    }

    /** A quantity's value at a price in the settle coin: qty x price, or qty x contractSize / price when coin-settled. */
    static BigDecimal value(State state, String symbol, BigDecimal qty, BigDecimal price) {
        BigDecimal size = state.market.quote(symbol).contractSize;
        return size == null ? qty.multiply(price) : price.signum() == 0 ? BigDecimal.ZERO
                : qty.multiply(size).divide(price, 8, RoundingMode.HALF_UP);
    }

    /** The mean price at which a quantity has a value: value / qty, or qty x contractSize / value when coin-settled. */
    static BigDecimal price(State state, String symbol, BigDecimal qty, BigDecimal value) {
        BigDecimal size = state.market.quote(symbol).contractSize;
        return qty.signum() == 0 || value.signum() == 0 ? BigDecimal.ZERO : size == null ? value.divide(qty, 8, RoundingMode.HALF_UP)
                : qty.multiply(size).divide(value, 8, RoundingMode.HALF_UP);
    }

    /** A signed size's PnL from entry to price in the settle coin: the value gained (its value lost when coin-settled). */
    static BigDecimal pnl(State state, String symbol, BigDecimal size, BigDecimal entry, BigDecimal price) {
        BigDecimal gain = value(state, symbol, size, price).subtract(value(state, symbol, size, entry));
        return coinSettled(state, symbol) ? gain.negate() : gain;
    }

    static final BigDecimal MAINT = new BigDecimal("0.005");
    /** The fee on each fill, a share of its value. */
    public static final BigDecimal FEE = new BigDecimal("0.0006");

    /** One symbol and side: its size (bought positive), entry price and leverage (negative: cross). */
    public static final class Position {
        public final String symbol;
        public final String posSide;
        public BigDecimal size = BigDecimal.ZERO;
        public BigDecimal entry = BigDecimal.ZERO;
        public BigDecimal leverage = new BigDecimal("-10");
        public BigDecimal assigned = BigDecimal.ZERO;
        public BigDecimal realised = BigDecimal.ZERO;
        /** The fees charged on its fills since it opened. */
        public BigDecimal fee = BigDecimal.ZERO;
        public long openTime;
        public long riskLimitId = 1;

        Position(String symbol, String posSide) {
            this.symbol = symbol;
            this.posSide = posSide;
        }

        public BigDecimal margin(State state) {
            return value(state, symbol, size.abs(), entry).divide(leverage.abs(), 8, RoundingMode.HALF_UP);
        }
    }

    /** One order as the exchange keeps it. */
    public static final class Order {
        public String id;
        public String clOrdID = "";
        public String symbol;
        public String side;
        public String posSide;
        public String curPosSide = "";
        public String ordType;
        public String status;
        public String timeInForce = "GoodTillCancel";
        public String execInst = "";
        public String actionBy = "FromOrderPlacement";
        /** Its last action: New, or Replace once amended. */
        public String action = "New";
        public String trigger = "";
        public String tpTrigger = "";
        public String slTrigger = "";
        public String stopDirection = "";
        public String pegPriceType = "Unspecified";
        public BigDecimal qty;
        public BigDecimal cum = BigDecimal.ZERO;
        public BigDecimal cumValue = BigDecimal.ZERO;
        public BigDecimal price = BigDecimal.ZERO;
        public BigDecimal stopPx = BigDecimal.ZERO;
        public BigDecimal pegOffset = BigDecimal.ZERO;
        /** A trailing stop's distance as a proportion of the price (pegOffsetProportionRr), in place of pegOffset. */
        public BigDecimal pegRatio = BigDecimal.ZERO;
        public BigDecimal takeProfit = BigDecimal.ZERO;
        public BigDecimal stopLoss = BigDecimal.ZERO;
        public BigDecimal fee = BigDecimal.ZERO;
        public BigDecimal closedPnl = BigDecimal.ZERO;
        public boolean reduceOnly;
        public long time;
        public long updated;

        public boolean open() {
            return "New".equals(status) || "Untriggered".equals(status) || "PartiallyFilled".equals(status);
        }

        public boolean conditional() {
            return !"Limit".equals(ordType) && !"Market".equals(ordType);
        }
    }

    /** One fill. */
    public static final class Trade {
        public final Order order;
        public final BigDecimal qty;
        public final BigDecimal price;
        public final BigDecimal pnl;
        public final long time = System.currentTimeMillis();

        Trade(Order order, BigDecimal qty, BigDecimal price, BigDecimal pnl) {
            this.order = order;
            this.qty = qty;
            this.price = price;
            this.pnl = pnl;
        }
    }

    /** A position that went back to zero. */
    public static final class Closed {
        public String symbol;
        public String side;
        public String posSide;
        public BigDecimal size;
        public BigDecimal entry;
        public BigDecimal exit;
        public BigDecimal pnl;
        public BigDecimal fee;
        public BigDecimal leverage;
        public long openTime;
        public long closeTime;
    }

    /** One account's futures. */
    public static final class Book {
        public final Map<String, Position> positions = new LinkedHashMap<>();
        public final List<Order> orders = new ArrayList<>();
        public final List<Trade> trades = new ArrayList<>();
        public final List<Closed> closed = new ArrayList<>();
        /** "OneWay" or "Hedged" per symbol. */
        public final Map<String, String> posModes = new LinkedHashMap<>();
        public long nextId = 1;
    }

    public final Map<Long, Book> books = new LinkedHashMap<>();

    public Book book(Account account) {
        return books.computeIfAbsent(account.uid, k -> new Book());
    }

    public static String posMode(Book book, String symbol) {
        return book.posModes.getOrDefault(symbol, "OneWay");
    }

    /** The position of a symbol and side, made at zero with the symbol's mode. */
    public static Position position(Book book, String symbol, String posSide) {
        return book.positions.computeIfAbsent(symbol + posSide, k -> new Position(symbol, posSide));
    }

    /** The positions that a symbol has in its mode (sizes may be zero). */
    public static List<Position> positions(Book book, String symbol) {
        List<Position> list = new ArrayList<>();
        if ("Hedged".equals(posMode(book, symbol))) {
            list.add(position(book, symbol, "Long"));
            list.add(position(book, symbol, "Short"));
        } else {
            list.add(position(book, symbol, "Merged"));
        }
        return list;
    }

    /** Balance of a settle coin in use: its positions' margin and its open orders' cost. */
    public static BigDecimal used(State state, Book book, String coin) {
        BigDecimal used = BigDecimal.ZERO;
        for (Position position : book.positions.values()) {
            if (coin(state, position.symbol).equals(coin)) {
                used = used.add(position.margin(state)).add(position.assigned);
            }
        }
        for (Order order : book.orders) {
            if (order.open() && !order.reduceOnly && !order.conditional() && coin(state, order.symbol).equals(coin)) {
                used = used.add(cost(state, book, order, order.price));
            }
        }
        return used;
    }

    public static BigDecimal used(State state, Book book) {
        return used(state, book, coin(state));
    }

    public static BigDecimal available(State state, Account account, Book book) {
        return available(state, account, book, coin(state));
    }

    public static BigDecimal available(State state, Account account, Book book, String coin) {
        return account.balance(KIND, coin).subtract(used(state, book, coin));
    }

    static BigDecimal cost(State state, Book book, Order order, BigDecimal price) {
        BigDecimal leverage = position(book, order.symbol, order.posSide).leverage.abs();
        return value(state, order.symbol, order.qty.subtract(order.cum), price).divide(leverage, 8, RoundingMode.HALF_UP);
    }

    /** The position's risk limit: the first of the symbol's tiers in the products (none: no limit). */
    static BigDecimal riskLimit(State state, Position position) {
        for (com.google.gson.JsonElement tiers : state.seed.getAsJsonObject("products").getAsJsonArray("riskLimitsV2")) {
            if (tiers.getAsJsonObject().get("symbol").getAsString().equals(position.symbol)) {
                return tiers.getAsJsonObject().getAsJsonArray("riskLimits").get(0).getAsJsonObject().get("limit").getAsBigDecimal();
            }
        }
        return null;
    }

    /** A new order: checked, then matched against the last price. */
    public static Order place(State state, Account account, Order order) {
        Book book = of(state, account);
        BigDecimal last = state.market.last(order.symbol);
        order.id = String.valueOf(book.nextId++);
        order.time = System.currentTimeMillis();
        order.updated = order.time;
        Position position = position(book, order.symbol, order.posSide);
        order.curPosSide = position.size.signum() > 0 ? "Buy" : position.size.signum() < 0 ? "Sell" : "";
        if (order.qty.signum() < 0 || order.qty.signum() == 0 && !"FromPosition".equals(order.actionBy)) {
            throw new Refusal(10002, "Order quantity must be greater than 0");
        }
        boolean reducing = reduces(position, order.side);
        if (order.reduceOnly && (!reducing || position.size.abs().compareTo(order.qty) < 0)) {
            throw new Refusal(11074, "Reduce-only order would open a position");
        }
        if (order.conditional()) {
            order.status = "Untriggered";
            if (order.pegPriceType.startsWith("TrailingStop")) {
                order.stopPx = trail(order, last);
            }
            order.stopDirection = order.pegPriceType.startsWith("Trailing") ? ("Sell".equals(order.side) ? "Falling" : "Rising")
                    : order.stopPx.compareTo(last) > 0 ? "Rising" : "Falling";
        } else if ("Market".equals(order.ordType) || crosses(order, last)) {
            if ("ParticipateDoNotInitiate".equals(order.execInst)) {
                throw new Refusal(11078, "Post-only order would take liquidity");
            }
            order.status = "New";
        } else {
            order.status = "New";
        }
        BigDecimal limit = riskLimit(state, position);
        if (!reducing && limit != null && position.size.abs().add(order.qty).multiply(last).compareTo(limit) > 0) {
            throw new Refusal(11005, "The position would exceed its risk limit");
        }
        String coin = coin(state, order.symbol);
        if (!order.reduceOnly && !reducing && !coinSettled(state, order.symbol)) {
            BigDecimal price = "Market".equals(order.ordType) ? last : order.price;
            MultiAssetsArea.borrowFor(state, account, cost(state, book, order, price).add(order.qty.multiply(price).multiply(FEE))
                    .subtract(available(state, account, book)));
        }
        if (!order.reduceOnly && !reducing && cost(state, book, order, "Market".equals(order.ordType) ? last : order.price)
                .compareTo(available(state, account, book, coin)) > 0) {
            throw new Refusal(11082, "Insufficient available balance");
        }
        book.orders.add(order);
        if (!order.conditional() && ("Market".equals(order.ordType) || crosses(order, last))) {
            fill(state, account, book, order, last);
        }
        return order;
    }

    /** An amended resting order that now reaches the price fills. */
    public static void matchNow(State state, Account account, Order order) {
        BigDecimal last = state.market.last(order.symbol);
        if (order.open() && !order.conditional() && crosses(order, last)) {
            fill(state, account, of(state, account), order, last);
        }
    }

    static boolean reduces(Position position, String side) {
        if (!"Merged".equals(position.posSide)) {
            return "Long".equals(position.posSide) == "Sell".equals(side) && position.size.signum() != 0;
        }
        return position.size.signum() != 0 && (position.size.signum() > 0) == "Sell".equals(side);
    }

    static boolean crosses(Order order, BigDecimal last) {
        return "Buy".equals(order.side) ? order.price.compareTo(last) >= 0 : order.price.compareTo(last) <= 0;
    }

    /** Fills the rest of an order at a price; the position moves and PnL is realised. */
    static void fill(State state, Account account, Book book, Order order, BigDecimal price) {
        BigDecimal qty = order.qty.subtract(order.cum);
        Position position = position(book, order.symbol, order.posSide);
        BigDecimal signed = "Buy".equals(order.side) ? qty : qty.negate();
        BigDecimal before = position.size;
        String coin = coin(state, order.symbol);
        BigDecimal fee = value(state, order.symbol, qty, price).multiply(FEE);
        BigDecimal pnl = (coinSettled(state, order.symbol) ? BigDecimal.ZERO : MarketArea.feeFromVouchers(state, account, fee)).subtract(fee);
        if (before.signum() == 0 || before.signum() == signed.signum()) {
            BigDecimal size = before.add(signed);
            position.entry = price(state, order.symbol, size.abs(),
                    value(state, order.symbol, before.abs(), position.entry).add(value(state, order.symbol, qty, price)));
            if (before.signum() == 0) {
                position.openTime = System.currentTimeMillis();
            }
            position.size = size;
        } else {
            BigDecimal closing = qty.min(before.abs());
            pnl = pnl.add(pnl(state, order.symbol, closing.multiply(BigDecimal.valueOf(before.signum())), position.entry, price));
            position.size = before.add(signed);
        }
        position.realised = position.realised.add(pnl);
        position.fee = position.fee.add(fee);
        account.credit(KIND, coin, pnl);
        FundsArea.journal(state, account, KIND, coin, FundsArea.FUTURES_PNL, pnl);
        if (before.signum() != 0 && position.size.signum() != before.signum()) {
            Closed closed = new Closed();
            closed.symbol = position.symbol;
            closed.side = before.signum() > 0 ? "Buy" : "Sell";
            closed.posSide = position.posSide;
            closed.size = before.abs();
            closed.entry = position.entry;
            closed.exit = price;
            closed.pnl = position.realised;
            closed.fee = position.fee;
            closed.leverage = position.leverage;
            closed.openTime = position.openTime;
            closed.closeTime = System.currentTimeMillis();
            book.closed.add(0, closed);
            position.realised = BigDecimal.ZERO;
            position.fee = BigDecimal.ZERO;
            position.assigned = BigDecimal.ZERO;
            position.entry = position.size.signum() == 0 ? BigDecimal.ZERO : price;
            position.openTime = closed.closeTime;
            dropPositionOrders(book, position);
        }
        order.fee = order.fee.add(fee);
        order.cum = order.qty;
        order.cumValue = order.cumValue.add(value(state, order.symbol, qty, price));
        order.closedPnl = order.closedPnl.add(pnl);
        order.status = "Filled";
        order.updated = System.currentTimeMillis();
        book.trades.add(0, new Trade(order, qty, price, pnl));
        if (order.takeProfit.signum() > 0 || order.stopLoss.signum() > 0) {
            attach(book, position, order.takeProfit, order.stopLoss);
        }
        CopyArea.traderFilled(state, account, position, before, signed);
    }

    /** Take-profit and stop-loss orders of a position (replacing the ones it had). */
    public static void attach(Book book, Position position, BigDecimal takeProfit, BigDecimal stopLoss) {
        String curSide = position.size.signum() >= 0 ? "Buy" : "Sell";
        if (takeProfit != null && takeProfit.signum() > 0) {
            cancel(book, positionOrder(book, position, true));
            book.orders.add(positionOrder(book, position, curSide, takeProfit, "Buy".equals(curSide) ? "Rising" : "Falling"));
        }
        if (stopLoss != null && stopLoss.signum() > 0) {
            cancel(book, positionOrder(book, position, false));
            book.orders.add(positionOrder(book, position, curSide, stopLoss, "Buy".equals(curSide) ? "Falling" : "Rising"));
        }
    }

    private static Order positionOrder(Book book, Position position, String curSide, BigDecimal stopPx, String direction) {
        Order order = new Order();
        order.id = String.valueOf(book.nextId++);
        order.symbol = position.symbol;
        order.posSide = position.posSide;
        order.curPosSide = curSide;
        order.side = "Buy".equals(curSide) ? "Sell" : "Buy";
        order.ordType = "Rising".equals(direction) == "Buy".equals(curSide) ? "MarketIfTouched" : "Stop";
        order.status = "Untriggered";
        order.actionBy = "FromPosition";
        order.execInst = "CloseOnTrigger";
        order.trigger = "ByMarkPrice";
        order.timeInForce = "ImmediateOrCancel";
        order.stopDirection = direction;
        order.stopPx = stopPx;
        order.qty = BigDecimal.ZERO;
        order.reduceOnly = true;
        order.time = System.currentTimeMillis();
        order.updated = order.time;
        return order;
    }

    /** The untriggered take-profit (or stop-loss) order of a position, or null. */
    public static Order positionOrder(Book book, Position position, boolean takeProfit) {
        for (Order order : book.orders) {
            if (order.open() && "FromPosition".equals(order.actionBy) && "Unspecified".equals(order.pegPriceType)
                    && order.symbol.equals(position.symbol) && order.posSide.equals(position.posSide)
                    && ("Rising".equals(order.stopDirection) == "Buy".equals(order.curPosSide)) == takeProfit) {
                return order;
            }
        }
        return null;
    }

    public static void cancel(Book book, Order order) {
        if (order != null && order.open()) {
            order.status = "Canceled";
            order.updated = System.currentTimeMillis();
        }
    }

    static void dropPositionOrders(Book book, Position position) {
        for (Order order : book.orders) {
            if ("FromPosition".equals(order.actionBy) && order.symbol.equals(position.symbol)
                    && order.posSide.equals(position.posSide)) {
                cancel(book, order);
            }
        }
    }

    /** Where a trailing stop stands at a price: its distance (a value or a proportion of the price) from it. */
    static BigDecimal trail(Order order, BigDecimal last) {
        return last.add(order.pegRatio.signum() != 0 ? last.multiply(order.pegRatio) : order.pegOffset);
    }

    /** The price moved: resting orders it reaches fill, conditional ones it reaches trigger. */
    public static void priceMoved(State state, String symbol) {
        BigDecimal last = state.market.last(symbol);
        for (Map.Entry<Long, Book> entry : state.area(Futures.class).books.entrySet()) {
            Account account = state.account(entry.getKey());
            Book book = entry.getValue();
            for (Order order : new ArrayList<>(book.orders)) {
                if (!order.open() || !order.symbol.equals(symbol)) {
                    continue;
                }
                if (order.pegPriceType.startsWith("TrailingStop")) {
                    BigDecimal trail = trail(order, last);
                    order.stopPx = "Sell".equals(order.side) ? order.stopPx.max(trail) : order.stopPx.min(trail);
                }
                if (order.conditional()) {
                    boolean reached = "Rising".equals(order.stopDirection) ? last.compareTo(order.stopPx) >= 0
                            : last.compareTo(order.stopPx) <= 0;
                    if (reached) {
                        Position position = position(book, symbol, order.posSide);
                        if (order.qty.signum() == 0) {
                            order.qty = position.size.abs();
                        }
                        boolean limit = order.ordType.contains("Limit");
                        order.ordType = limit ? "Limit" : "Market";
                        order.status = "New";
                        if (order.qty.signum() > 0 && (!limit || crosses(order, last))) {
                            fill(state, account, book, order, last);
                        }
                    }
                } else if (crosses(order, last)) {
                    fill(state, account, book, order, order.price);
                }
            }
        }
    }

    /** The book of an account, in the run's state. */
    public static Book of(State state, Account account) {
        return state.area(Futures.class).book(account);
    }
}
