package event;

/**
 * Posted when the spot margin account was opened.
 */
public class MarginAccountOpenEvent {
}
