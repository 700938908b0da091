package event;

/**
 * Posted when the app came back to the foreground.
 */
public class AppForegroundEvent {
}
