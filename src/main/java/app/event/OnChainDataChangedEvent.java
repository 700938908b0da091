package app.event;

/**
 * Posted when on-chain earn data changed; it carries no data.
 */
public class OnChainDataChangedEvent {
}
