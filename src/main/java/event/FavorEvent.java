package event;

/**
 * Posted when the favourite symbols changed.
 */
public class FavorEvent {
}
