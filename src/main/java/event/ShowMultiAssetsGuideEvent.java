package event;

/**
 * Posted to show the multi-assets mode guide.
 */
public class ShowMultiAssetsGuideEvent {
}
