package event;

/**
 * Posted when the user tapped to open a position.
 */
public class OpenPositionClickEvent {
}
