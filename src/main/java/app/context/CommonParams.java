/*
 * Callback supplying bid, device info, token and language strings, exposed through
 * AppGlobals.getCommonParams.
 */
package app.context;

public interface CommonParams {
    String getBid();

    String getDeviceInfo();

    String getToken();

    String getLanguage();
}
