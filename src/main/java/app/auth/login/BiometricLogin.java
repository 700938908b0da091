/*
 * Runs a biometric login in two server round trips. auth first gets a Signature from the device's
 * stored biometric, and requestBioAuth then asks the server for a code and nonce.
 * signAndConfirmLogin signs a lowercase message built from the nonce, device UDID and email, and
 * confirmBioAuth trades the code and signed message for the user's state. Each stage hands its
 * result forward through callbacks, so no state is kept between calls. Failures up to the nonce
 * request are logged as login events, while failures of the final confirm are logged only as
 * confirm events.
 */
package app.auth.login;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.biometrics.auth.bean.BiometricAuthBean;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.manager.user.UserManager;

import java.security.Signature;
import java.util.Locale;

import app.auth.track.BiometricAnalytics;
import app.auth.track.BiometricHelper;

import app.biometric.BiometricManager;

import app.callback2.OneArgAction;
import app.callback2.TwoArgAction;
import app.device.DeviceInfoManager;
import app.net.callback.ResultCallback;

public class BiometricLogin {

    /**
     * onSuccess finally receives the UserStateInfo from the confirm request, and onError receives
     * the failing SelnenorException from whichever stage failed.
     */
    public void auth(AppCompatActivity activity,
                     String email,
                     int bioType,
                     String apiToken,
                     OneArgAction onSuccess,
                     OneArgAction onError) {

        // Failures before the confirm step are recorded as login events. The cast assumes every
        // error passed in is a SelnenorException.
        OneArgAction e = (pe) -> {
            BiometricAnalytics.recordLogin(email, ((SelnenorException) pe).errorCode, ((SelnenorException) pe).errorMsg);
            onError.invoke(pe);
        };

        BiometricManager.getInstance().verifyExistBiometric(activity, email, (signature) -> {
            prepareBioAuth(email, bioType, apiToken, (info, sign) -> {
                // The caller's onError is passed here rather than e, so a confirm failure is not
                // also recorded as a login failure.
                onBioLoginVerified(email, onSuccess, onError, (BiometricAuthBean) info, (Signature) sign);
            }, e, (Signature) signature);
        }, e);
    }

    public final void onBioLoginVerified(String email,
                                         OneArgAction onSuccess,
                                         OneArgAction onError,
                                         BiometricAuthBean info,
                                         Signature signature) {
        // Reaching this point means the nonce request succeeded, so a successful login event is
        // logged with code 0 before the confirm step starts.
        BiometricAnalytics.recordLogin(email, 0, "");
        signAndConfirmLogin(info, email, signature, onSuccess, onError);
    }

    /**
     * Carries the device Signature alongside the server reply, because requestBioAuth only yields
     * the BiometricAuthBean.
     */
    public final void prepareBioAuth(String email,
                                     int bioType,
                                     String apiToken,
                                     TwoArgAction onSuccess,
                                     OneArgAction onError,
                                     Signature signature) {
        requestBioAuth(email, bioType, apiToken, (bioAuthInfo) -> {
            onSuccess.invoke(bioAuthInfo, signature);
        }, onError);
    }

    public final void signAndConfirmLogin(BiometricAuthBean authInfo,
                                          String email,
                                          Signature signature,
                                          OneArgAction onSuccess,
                                          OneArgAction onError) {
        String message = String.format("url=%s,bid=%s,device=android,email=%s,nonce=%s",
                "/users/bio/v2/login",
                DeviceInfoManager.getInstance().getUDID(),
                email,
                authInfo.nonce).toLowerCase(Locale.ROOT);
        String signedMsg = BiometricHelper.signMessage(message, signature);
        // authInfo.code names the pending login on the server. Success and failure are both logged
        // as confirm events before the caller is told.
        confirmBioAuth(authInfo.code, signedMsg, (result) -> {
            BiometricAnalytics.recordLoginConfirm(email, 0, "");
            onSuccess.invoke(result);
        }, (ex) -> {
            BiometricAnalytics.recordLoginConfirm(email, ((SelnenorException) ex).errorCode, ((SelnenorException) ex).errorMsg);
            onError.invoke(ex);
        });
    }

    public final void confirmBioAuth(String code,
                                     String signMessage,
                                     OneArgAction onSuccess,
                                     OneArgAction onError) {
        UserManager.getInstance().requestBioAuthConfirmV2(code, signMessage, new ResultCallback<UserStateInfo>() {
            @Override
            public void onError(SelnenorException pe) {
                onError.invoke(pe);
            }

            @Override
            public void onSuccess(UserStateInfo result) {
                onSuccess.invoke(result);
            }
        });
    }

    /**
     * The BiometricAuthBean returned here supplies the nonce that gets signed and the code sent
     * back when confirming.
     */
    public final void requestBioAuth(String email, int bioType, String apiToken,
                                     OneArgAction onSuccess,
                                     OneArgAction onError
    ) {
        UserManager.getInstance().requestBioAuthV2(bioType, apiToken, email, new ResultCallback<BiometricAuthBean>() {
            @Override
            public void onError(SelnenorException pe) {
                onError.invoke(pe);
            }

            @Override
            public void onSuccess(BiometricAuthBean result) {
                onSuccess.invoke(result);
            }
        });
    }
}
