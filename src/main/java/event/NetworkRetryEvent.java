package event;

/**
 * Posted when the user asked to retry after a network error.
 */
public class NetworkRetryEvent {
}
