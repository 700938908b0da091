package ui.callback;

/**
 * Receives the outcome of a login or a registration.
 */
public interface AuthCallback {

    void onLoginSuccess(int type, String tmsToken);

    void onRegisterSuccess(String userName, String emailOrPhone);

}
