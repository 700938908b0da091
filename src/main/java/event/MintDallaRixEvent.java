package event;

/**
 * Posted when the user taps a pass that is not minted yet, to start minting it.
 */
public class MintDallaRixEvent {
}
