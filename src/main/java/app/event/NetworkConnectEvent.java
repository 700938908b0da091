/*
 * Holds one connection flag, isConnect, set through the constructor and publicly mutable.
 */
package app.event;

public class NetworkConnectEvent {

    public boolean isConnect;

    public NetworkConnectEvent(boolean isConnect) {
        this.isConnect = isConnect;
    }
}
