package app.event;

/**
 * Asks the listener to open the DallaRix page; it carries no data.
 */
public class ToDallaRixEvent {
}
