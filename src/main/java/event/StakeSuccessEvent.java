package event;

/**
 * Posted after a stake order succeeded.
 */
public class StakeSuccessEvent {
}
