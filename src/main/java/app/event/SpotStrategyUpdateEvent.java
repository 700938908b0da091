package app.event;

/**
 * Posted when a spot strategy changed; it carries no data.
 */
public class SpotStrategyUpdateEvent {
}
