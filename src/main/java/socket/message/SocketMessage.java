/*
 * Wraps one event from the socket layer as an integer type code plus an untyped payload, with
 * helpers that read the payload as a boolean or a long. The codes 10000 to 10002 and 200 describe
 * connection state, while 101 to 126 tag the kinds of pushed data. The _TWOWAY variants have their
 * own codes, 115 to 119, rather than sharing those of their plain counterparts.
 */
package socket.message;

public class SocketMessage {
    public static final int TYPE_SOCKET_STATUS_CONNECTED = 10000;

    public static final int TYPE_SOCKET_MARKET_CONTRACT_24H = 101;

    public static final int TYPE_SOCKET_MARKET_SPOT_24H = 102;

    public static final int TYPE_SOCKET_TICK_DATA = 103;
    public static final int TYPE_SOCKET_INVESTMENT_DATA = 104;
    public static final int TYPE_SOCKET_USER_AUTH_DATA = 105;

    public static final int TYPE_SOCKET_ORDER_BOOK_DATA = 108;

    public static final int TYPE_SOCKET_NOTIFICATION_DATA = 111;

    public static final int TYPE_SOCKET_MARKET_CONTRACT_24H_TWOWAY = 115;

    public static final int TYPE_SOCKET_LAST_TRADE_DATA = 106;
    public static final int TYPE_SOCKET_KLINE_DATA = 107;

    public static final int TYPE_SOCKET_AOP_DATA = 110;

    public static final int TYPE_SOCKET_ACCOUNT_SERVICE = 123;

    public static final int TYPE_SOCKET_LAST_TRADE_DATA_TWOWAY = 116;
    public static final int TYPE_SOCKET_KLINE_DATA_TWOWAY = 118;
    public static final int TYPE_SOCKET_ORDER_BOOK_DATA_TWOWAY = 117;
    public static final int TYPE_SOCKET_AOP_DATA_TWOWAY = 119;

    public static final int TYPE_SOCKET_DIS_CONNECT = 200;
    public static final int TYPE_SOCKET_STATUS_CONNECT_FAIL = 10002;

    public static final int TYPE_SOCKET_WO_WALLET_DATA = 109;
    public static final int TYPE_SOCKET_LAUNCH_POOL = 113;

    public static final int TYPE_SOCKET_PREDICT = 114;
    public static final int TYPE_SOCKET_CONTRACT_BIZ = 120;
    public static final int TYPE_SOCKET_STATUS_DELAY = 10001;

    public static final int TYPE_SOCKET_SPOT_MARGIN_TRADING = 121;
    public static final int TYPE_SOCKET_FIAT_BALANCE = 122;
    public static final int TYPE_SOCKET_RAS = 124;
    public static final int TYPE_SOCKET_FIAT_DEPOSIT_NOTIFICATION = 125;
    public static final int TYPE_SOCKET_ON_CHAIN = 126;

    public int type;
    /**
     * The payload's type depends on type; callers cast it themselves or use the helpers below.
     */
    public Object data;

    public SocketMessage(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    /**
     * Returns false for a false payload and also for a null or non-Boolean one, so a false result
     * alone doesn't show that the payload was a Boolean.
     */
    public boolean getDataBoolean() {
        if (data != null && data instanceof Boolean) {
            return (Boolean) data;
        }
        return false;
    }

    /**
     * Accepts a Long, or an Integer widened to long; any other payload, including null or a Short,
     * yields 0, the same as a real zero.
     */
    public long getDataLong() {
        if (data == null) {
            return 0;
        }
        if (data instanceof Long) {
            return (Long) data;
        }
        if (data instanceof Integer) {
            return (int) data;
        }
        return 0;
    }
}
