package app.event;

/**
 * Posted after a commentary was added, so commentary lists reload; it carries no data.
 */
public class AddCommentaryEvent {
}
