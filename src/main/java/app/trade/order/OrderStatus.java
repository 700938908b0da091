package app.trade.order;

/**
 * Reads the exchange's order status (ordStatus) and execution status (execStatus) names.
 */
public class OrderStatus {
    public static final String CREATED = "Created";
    public static final String NEW = "New";
    public static final String PARTIALLY_FILLED = "PartiallyFilled";
    public static final String UNTRIGGERED = "Untriggered";
    public static final String TRIGGERED = "Triggered";
    public static final String ACTIVE = "Active";
    public static final String REJECTED = "Rejected";

    public static boolean isExecRejected(String execStatus) {
        return REJECTED.equals(execStatus);
    }

    /** Resting in the book and not filled. */
    public static boolean isUnfilled(String ordStatus) {
        return NEW.equals(ordStatus) || CREATED.equals(ordStatus);
    }

    public static boolean isNewOrPartiallyFilled(String ordStatus) {
        return NEW.equals(ordStatus) || PARTIALLY_FILLED.equals(ordStatus);
    }

    /** A conditional order still waiting for its trigger. */
    public static boolean isUntriggered(String ordStatus) {
        return UNTRIGGERED.equals(ordStatus);
    }

    /** A conditional order whose trigger was reached. */
    public static boolean isActivation(String ordStatus) {
        return TRIGGERED.equals(ordStatus) || ACTIVE.equals(ordStatus);
    }

    /** A trailing order (peg price type set, not Unspecified) whose trigger was reached. */
    public static boolean isActivation(String ordStatus, String pegPriceType) {
        return isActivation(ordStatus) && pegPriceType != null && !pegPriceType.isEmpty()
                && !"Unspecified".equals(pegPriceType);
    }
}
