package app.event;

/**
 * Posted when the spot bot virtual sub-account was added or released; it carries no data.
 */
public class SpotBotSubAccountChangedEvent {
}
