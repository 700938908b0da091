package app.event;

/**
 * Posted when the display currency was changed; it carries no data.
 */
public class CurrencyChangedEvent {
}
