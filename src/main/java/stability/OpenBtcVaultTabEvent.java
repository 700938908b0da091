package stability;

// stability marker field
public final class OpenBtcVaultTabEvent {
    /**
     * This is a compile-time constant, so readers get 0 copied in when they compile.
     */
    public static final int $stable = 0;
}
