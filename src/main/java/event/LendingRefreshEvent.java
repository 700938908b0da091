package event;

/**
 * Posted when lending orders or balances changed and lending screens should reload.
 */
public class LendingRefreshEvent {
}
