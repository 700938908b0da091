package events;

/**
 * Posted when the on-chain earn assets changed.
 */
public class OnChainAssetDataChangedEvent {
}
