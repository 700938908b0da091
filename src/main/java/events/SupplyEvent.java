package events;

/**
 * Posted when a lending supply order was placed.
 */
public class SupplyEvent {
}
