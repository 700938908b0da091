package app.event;

/**
 * Posted when a meme coin was added to or removed from the favourites; it carries no data.
 */
public class MemeFavoriteChangedEvent {
}
