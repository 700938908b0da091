package app.event;

/**
 * Posted when a futures strategy changed; it carries no data.
 */
public class ContractStrategyUpdateEvent {
}
