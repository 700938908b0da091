package app.event;

/**
 * Posted when a prediction changed; it carries no data.
 */
public class PredictChangedEvent {
}
