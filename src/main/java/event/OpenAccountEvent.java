package event;

/**
 * Posted when a trading account was opened.
 */
public class OpenAccountEvent {
}
