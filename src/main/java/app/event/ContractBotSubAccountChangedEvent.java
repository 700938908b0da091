package app.event;

/**
 * Posted when the futures bot virtual sub-account was added or released; it carries no data.
 */
public class ContractBotSubAccountChangedEvent {
}
