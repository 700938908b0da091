package app.event;

/**
 * Asks the listening page to reload; it carries no data.
 */
public class RefreshEvent {
}
