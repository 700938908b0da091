package event;

/**
 * Posted when the user's passkeys were added or removed.
 */
public class PasskeyUpdateEvent {
}
