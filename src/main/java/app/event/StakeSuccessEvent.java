package app.event;

/**
 * Posted after a stake order succeeded; it carries no data.
 */
public class StakeSuccessEvent {
}
