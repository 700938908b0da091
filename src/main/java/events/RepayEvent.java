package events;

/**
 * Posted when a lending loan was repaid.
 */
public class RepayEvent {
}
