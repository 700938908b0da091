package event;

import events.PasskeyChangeEvent;

/**
 * Posted when the user's passkeys were added or removed; subscribers of PasskeyChangeEvent receive it too.
 */
public class PasskeyUpdateEvent extends PasskeyChangeEvent {
}
