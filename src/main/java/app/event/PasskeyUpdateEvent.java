package app.event;

/**
 * Posted after a passkey was added or removed, so passkey lists reload; it carries no data.
 */
public class PasskeyUpdateEvent {
}
