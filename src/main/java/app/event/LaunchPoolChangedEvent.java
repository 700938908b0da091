package app.event;

/**
 * Posted when the user joined or left a launch pool; it carries no data.
 */
public class LaunchPoolChangedEvent {
}
