package velnevex;

/**
 * Posted when the BTC vault data changed, so the earn views that show it refresh.
 */
public class BtcVaultDataChangedEvent {
}
