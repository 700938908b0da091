package event;

/**
 * Posted when the list of followed traders was reloaded.
 */
public class MyTradersRefreshedEvent {
}
