package app.event;

/**
 * Posted when the show/hide amounts switch changed; it carries no data.
 */
public class ShowNumberEvent {
}
