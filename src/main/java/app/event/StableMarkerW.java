package app.event;

/**
 * Tells earn pages that the eligible holdings changed; it carries no data.
 */
public class StableMarkerW {
}
