package app.event;

/**
 * Tells copy-trading pages that the copy state changed; it carries no data.
 */
public class StableMarkerY {
}
