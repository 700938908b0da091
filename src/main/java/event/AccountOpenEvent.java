package event;

/**
 * Posted when the margin (borrowing) account was opened, so trade views refresh their settings.
 */
public class AccountOpenEvent {
}
