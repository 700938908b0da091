package app.event;

/**
 * Posted when the account was upgraded; it carries no data.
 */
public class AccountUpgradeEvent {
}
