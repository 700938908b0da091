/*
 * Callbacks that report a completed login or registration with the account email.
 */
package ui.callback;

public interface AuthCallback {

    void onLoginSuccess(int loginType, String email);

    void onRegisterSuccess(String email, String inviteCode);

}
