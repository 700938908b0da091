package event;

/**
 * Posted when the setting that hides or shows amounts changed.
 */
public class ShowNumberChangeEvent {
}
