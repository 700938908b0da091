package events;

/**
 * Posted when automatic re-subscription of a lending supply order was switched.
 */
public class AutoSubscribeEvent {
}
