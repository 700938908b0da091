package events;

/**
 * Posted when the user's passkeys changed (added, renamed or removed).
 */
public class PasskeyChangeEvent {
}
