package event;

/**
 * Posted when a copy-trading relation was started or stopped.
 */
public class CopyStateChangeEvent {
}
