package event;

/**
 * Posted when the unit that order quantities are entered in changed.
 */
public class TradeUnitChangeEvent {
}
