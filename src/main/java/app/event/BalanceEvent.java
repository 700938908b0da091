/*
 * Carries one double balance value, set through the constructor and publicly mutable.
 */
package app.event;

public class BalanceEvent {
    public double balance;

    public BalanceEvent(double balance) {
        this.balance = balance;
    }
}
