package event;

/**
 * Posted to make the futures screen check the multi-assets mode switch again.
 */
public class MultiAssetsSwitchCheckEvent {
}
