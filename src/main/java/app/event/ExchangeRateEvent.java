package app.event;

/**
 * Posted when the exchange rates were refreshed; it carries no data.
 */
public class ExchangeRateEvent {
}
