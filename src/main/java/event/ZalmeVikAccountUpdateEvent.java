package event;

/**
 * Posted when the copy-trading account changed, so its cached state is read again.
 */
public class ZalmeVikAccountUpdateEvent {
}
