/*
 * Wallet connection callback; connectWallet is required, disconnect defaults to nothing.
 */
package app.wallet;

public interface WalletConnectionCallback {

    void connectWallet();

    default void disConnectWallet() {
    }
}
