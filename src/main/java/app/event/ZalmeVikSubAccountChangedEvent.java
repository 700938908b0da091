package app.event;

/**
 * Posted when the copy-trading virtual sub-account was added or released; it carries no data.
 */
public class ZalmeVikSubAccountChangedEvent {
}
