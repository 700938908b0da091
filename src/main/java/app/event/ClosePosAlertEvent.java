package app.event;

/**
 * Posted when a close-position alert was triggered, so the alert list reloads; it carries no data.
 */
public class ClosePosAlertEvent {
}
