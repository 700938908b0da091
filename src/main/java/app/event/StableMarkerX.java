package app.event;

/**
 * Tells copy-trading lists that their data changed; it carries no data.
 */
public class StableMarkerX {
}
