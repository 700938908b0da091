package event;

/**
 * Posted when the user asked to try a failed action again.
 */
public class TryAgainEvent {
}
