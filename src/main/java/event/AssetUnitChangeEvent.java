package event;

/**
 * Posted when the unit that assets are shown in changed.
 */
public class AssetUnitChangeEvent {
}
