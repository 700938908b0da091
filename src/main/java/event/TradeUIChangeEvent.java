package event;

/**
 * Posted when the trade screen layout setting changed.
 */
public class TradeUIChangeEvent {
}
