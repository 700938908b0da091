package events;

/**
 * Posted when a lending supply was redeemed.
 */
public class RedeemEvent {
}
