/*
 * Declares the user-account service: token and email storage, cached user state, login state,
 * socket message handling, and asynchronous requests for login, registration, password, profile,
 * sub-account, referral, KYC, wallet, passkey and biometric flows. Request members return nothing
 * and hand their result to a ResultCallback typed with the response bean. Extending
 * SocketMsgReceiver lets the same object register for socket messages and handle them. UserManager
 * supplies the single instance, and MainAccountChecker reads getUserInfo from it.
 */
package com.selnenor.app.manager.user;

import com.google.android.gms.fido.fido2.api.common.PublicKeyCredential;
import com.selnenor.app.core.socket.SocketMsgReceiver;
import com.selnenor.app.manager.user.item.AuthRequest;
import com.selnenor.app.manager.user.item.TLoginCodeResp;
import com.selnenor.app.manager.user.item.TRegCodeResp;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.ui.security.passkey.bean.PasskeyVerifyBean;
import com.selnenor.app.manager.user.item.TInviteHistory;

import com.selnenor.app.common.bean.VerifyEntity;
import com.selnenor.app.manager.biometrics.auth.bean.BiometricAuthBean;
import com.selnenor.app.manager.setting.item.BaseKycInfo;
import com.selnenor.app.manager.user.item.GoogleAuthResponse;
import com.selnenor.app.manager.user.item.TReferralSummary;
import app.net.callback.ResultCallback;
import socket.message.SocketMessage;

public interface UserService2 extends SocketMsgReceiver {
    String getUserToken();

    void saveUserToken(String userToken);

    // 保存用户的email
    void saveUserEmail(String email);

    void updateUserInfo(TUserInfo userInfo);

    /**
     * MainAccountChecker reads parentId from the object returned here, where zero means a main
     * account.
     */
    UserStateInfo getUserInfo();

    UserStateInfo getMainUserInfo();

    void saveUserStateInfo(UserStateInfo stateInfo);

    @Override
    void registerSocketMsgReceiver();

    boolean hasLogin();

    boolean isLogin();

    @Override
    void onReceiveSocketMsg(SocketMessage message);

    void onUserLogin();

    void onUserLogOut();

    void saveWallet(String address);

    void requestUpdateUserInfo();

    /**
     * Takes the authToken from an earlier auth step together with a TOTP code, and its callback
     * yields UserStateInfo rather than TUserInfo.
     */
    void requestAuthConfirmLogin(
            String email,
            String password,
            String authToken,
            String totpCode,
            ResultCallback<UserStateInfo> callback);

    /**
     * The TLoginCodeResp it yields has the type that requestConfirmLogin and requestConfirmLoginV2
     * take as their first argument.
     */
    void requestLoginCode(
            String email,
            String pwdForEncode,
            int captchaType,
            String captchaResult,
            ResultCallback<TLoginCodeResp> callback);

    /**
     * Takes a register token of the kind TRegCodeResp carries in its registerToken field.
     */
    void requestLoginOnRegisterToken(String registerToken, ResultCallback<TUserInfo> callback);

    void requestResendEmailCode(String email, String password, int captchaType, String captchaResult, String code, ResultCallback<String> callback);

    /**
     * The three password-reset members take, in turn, the email plus captcha to send a mail code,
     * the email plus code to check it (answering with a VerifyEntity), and the code plus new
     * password to reset.
     */
    void requestPwdResetMailCode(String email, int captchaType, String captchaResult, ResultCallback<String> callback);


    void requestPwdResetCodeCheck(String email, String code, ResultCallback<VerifyEntity> callback);

    void requestPwdReset(String code, String pwd, ResultCallback<String> callback);


    /**
     * Both registration confirms take the TRegCodeResp type that requestRegisterCode's callback
     * yields, plus the mail code.
     */
    void doAuthRegEmailCode(TRegCodeResp regCodeInfo, String mailCode, ResultCallback<TUserInfo> callback);

    void doAuthRegEmailCodeV2(TRegCodeResp regCodeInfo, String mailCode, ResultCallback<TUserInfo> callback);

    void requestConfirmLogin(TLoginCodeResp loginCodeResp, String code, ResultCallback<TUserInfo> callback);

    /**
     * Unlike requestConfirmLogin, this variant takes a mail code and an OTP code as separate
     * arguments.
     */
    void requestConfirmLoginV2(TLoginCodeResp loginCodeResp, String mailCode, String otpCode, ResultCallback<TUserInfo> callback);

    void requestSendMailCode(String type, ResultCallback<String> callback);

    void requestRegisterCode(
            String email,
            String pwd,
            String inviteCode,
            int captchaType,
            String captchaResult,
            ResultCallback<TRegCodeResp> callback);


    /**
     * isMailMode and token come alongside the old and new passwords.
     */
    void requestChangePwd(String oldPwd, String newPwd, boolean isMailMode, String token, ResultCallback<String> callback);

    /**
     * The GoogleAuthResponse it yields carries a decision field holding one of the register, bind,
     * confirm-login or reject constants.
     */
    void requestAuthLogin(AuthRequest authRequest, ResultCallback<GoogleAuthResponse> callback);

    void requestLogout(ResultCallback<String> callback);

    void requestChangeNickName(String newName, ResultCallback<String> callback);

    void requestChangeAvatar(String avatarKey, ResultCallback<String> callback);

    void requestAddSubAccount(ResultCallback<String> callback);

    /**
     * Its callback yields a UserStateInfo.
     */
    void requestSwitchAccount(int clientCount, ResultCallback<UserStateInfo> callback);

    /**
     * The margin and lending members come in pairs: a synchronous boolean check and an
     * asynchronous open request whose callback yields the matching TUserInfo nested account type.
     */
    boolean isSupportSpotMarginTrading();

    void openSpotMarginTrading(ResultCallback<TUserInfo.MarginTradingAccountInfo> callback);

    boolean isLendingAccountOpen();

    void openLendingAccount(ResultCallback<TUserInfo.LendingAccountInfo> callback);

    void confirmUnbindGoogleOtp(String code, String mailCode, ResultCallback<String> callback);

    /**
     * Here the callback comes first, before pageIndex and pageSize, unlike the other members where
     * it is last.
     */
    void requestInviteHistory(ResultCallback<TInviteHistory> callback, int pageIndex, int pageSize);

    void requestReferralSummary(ResultCallback<TReferralSummary> callback);

    /**
     * 请求wallet_connect认证登录
     */
    void requestWalletConnAuth(
            int captchaType,
            String captchaResult,
            String generalStartCode,
            String address,
            String signedMessage,
            String walletName,
            String walletSource,
            String inviteCode,
            ResultCallback<TUserInfo> callback);

    void requestUserProfile(ResultCallback<UserStateInfo> callback);

    void requestBaseKycInfo(ResultCallback<BaseKycInfo> callback);

    /**
     * Its callback is typed Object, so callers must cast the result themselves.
     */
    void requestKycInfo(ResultCallback<Object> callback);

    /**
     * passkey登录流程
     */
    void requestLoginBioCode(String email, int captchaType, String captchaResult, ResultCallback<TLoginCodeResp> callback);

    /**
     * The PasskeyVerifyBean it yields is the type requestPasskeyLoginConfirm takes, along with a
     * FIDO2 PublicKeyCredential.
     */
    void requestPasskeyLogin(int captchaType, String captchaResult, String email, String referer, ResultCallback<PasskeyVerifyBean> callback);

    void requestPasskeyLoginConfirm(
            PasskeyVerifyBean verifyBean,
            PublicKeyCredential credential,
            String authenticateMethod,
            String referer,
            ResultCallback<UserStateInfo> callback);

    /**
     * The BiometricAuthBean it yields precedes requestBioAuthConfirmV2, which takes a login code
     * and a signature.
     */
    void requestBioAuthV2(int captchaType, String captchaResult, String email, ResultCallback<BiometricAuthBean> callback);

    void requestBioAuthConfirmV2(String loginCode, String signature, ResultCallback<UserStateInfo> callback);

}
