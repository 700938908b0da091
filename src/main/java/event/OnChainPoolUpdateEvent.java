package event;

/**
 * Posted when the on-chain pool data changed.
 */
public class OnChainPoolUpdateEvent {
}
