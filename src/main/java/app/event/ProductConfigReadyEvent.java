/*
 * Empty class; UiEventNotifier.notifyProductConfigReady posts a new instance of it.
 */
package app.event;

public class ProductConfigReadyEvent {
}
