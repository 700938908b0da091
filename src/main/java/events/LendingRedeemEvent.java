package events;

/**
 * Posted by the redeem screen after a redeem; subscribers of RedeemEvent receive it too.
 */
public class LendingRedeemEvent extends RedeemEvent {
}
