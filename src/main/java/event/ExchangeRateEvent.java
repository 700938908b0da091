package event;

/**
 * Posted when the fiat exchange rate may have changed; receivers read the new rate themselves.
 */
public class ExchangeRateEvent {
}
