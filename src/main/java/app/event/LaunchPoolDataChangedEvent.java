package app.event;

/**
 * Posted when launch pool data changed; it carries no data.
 */
public class LaunchPoolDataChangedEvent {
}
