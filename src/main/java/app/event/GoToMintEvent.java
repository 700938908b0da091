package app.event;

/**
 * Asks the stake page to go to the mint step; it carries no data.
 */
public class GoToMintEvent {
}
