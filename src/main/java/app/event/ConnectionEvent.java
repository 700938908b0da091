/*
 * Holds one connection flag, isConnect, set through the constructor and publicly mutable.
 */
package app.event;

public class ConnectionEvent {
    public boolean isConnect;

    public ConnectionEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }
}
