package event;

/**
 * Posted when the sub-accounts of the user changed.
 */
public class SubAccountChangeEvent {
}
