package event;

/**
 * Posted when the user saved a trade mode; receivers read the mode from the contract settings.
 */
public class TradeModeChangedEvent {
}
