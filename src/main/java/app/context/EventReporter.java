/*
 * Callback receiving an event key, content and exception, held as AppGlobals.reporter.
 */
package app.context;

public interface EventReporter {
    void reportEvent(String key, String content, Exception exception);
}
