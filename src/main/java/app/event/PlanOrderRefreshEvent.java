/*
 * Empty class with no fields or methods, so only its type can carry meaning.
 */
package app.event;

public class PlanOrderRefreshEvent {
}
