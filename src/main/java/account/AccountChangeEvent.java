package account;

/**
 * Posted when the connected wallet account changed (connected, switched or disconnected).
 */
public class AccountChangeEvent {
}
