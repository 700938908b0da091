package event;

/**
 * Posted when the user switched to another sub-account.
 */
public class SubAccountSwitchEvent {
}
