package app.event;

/**
 * Posted when an available balance changed; it carries no data.
 */
public class AvailableBalanceChangedEvent {
}
