package event;

/**
 * Posted when the user chose another display currency.
 */
public class CurrencyChangedEvent {
}
