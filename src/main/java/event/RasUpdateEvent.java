package event;

/**
 * Posted after each risk-units message from the socket, so risk views read the units again.
 */
public class RasUpdateEvent {
}
