package event;

/**
 * Posted when the copy-trading positions pushed by the socket changed.
 */
public class CopierAopEvent {
}
