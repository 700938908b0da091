/*
 * Registers and removes a biometric key with the server. Binding asks BiometricManager to verify a
 * new biometric, then signs a lowercased string built from the device UDID, the email and the
 * encoded public key, and posts it with the email, mail code and OTP to the bind endpoint.
 * Unbinding verifies the existing biometric, signs a shorter string without a key, and posts only
 * that signature. The key stored for an email is removed from the store after any failed bind and
 * after a successful unbind. Both requests parse a "success" flag, but their success handlers do
 * not read it.
 */
package app.biometric3;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.track.BiometricAnalytics;
import app.auth.track.BiometricHelper;
import app.biometric.BiometricManager;
import app.callback2.NoArgAction;
import app.callback2.OneArgAction;
import app.device.DeviceInfoManager;
import app.net.callback.CommonResponseCallback;
import app.url.ApiUrls;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;

import java.security.PublicKey;
import java.security.Signature;
import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class BiometricBinding
{

    /**
     * Static so it can be called without an instance. The uuid argument is sent under the
     * "mailCode" key, not as a separate id.
     */
    public static void bindBiometrics(final String email, final String uuid, final String otp, final String signature, final String pubKes, final NoArgAction successCallback, final OneArgAction errorCallback)
    {
        final HashMap param = new HashMap();
        param.put("email", email);
        param.put("mailCode", uuid);
        param.put("signature", signature);
        param.put("otpCode", otp);
        param.put("publicKey", pubKes);
        final String url = ApiUrls.getRealUrl("selnenor-user/users/bio/v2/bind");
        HttpUtils.postJson(url, param, new CommonResponseCallback<Boolean>()
        {
            @Override
            public Boolean parseResponse(final String rawResponse)
            {
                // A body that is not valid JSON is caught and yields false. A missing "success"
                // key also yields false, because optBoolean defaults to false.
                try
                {
                    final JSONObject json = new JSONObject(rawResponse);
                    return json.optBoolean("success");
                }
                catch (final Exception ignored)
                {
                }

                return false;
            }

            @Override
            public void onSuccess(final Boolean object, final int requestCode)
            {
                // The parsed Boolean is not passed on. The success callback runs whenever the HTTP
                // layer reports success.
                successCallback.invoke();
            }

            @Override
            public void onError(final SelnenorException e)
            {
                errorCallback.invoke(e);
            }
        });
    }

    /**
     * Entry point for binding. The callback from verifyNewBiometric hands back the Signature and
     * PublicKey as plain objects, and the lambda casts them before forwarding.
     */
    public void bind(final AppCompatActivity activity, final String email, final String uuid, final String otp, final NoArgAction successAction, final OneArgAction errorAction)
    {
        BiometricManager.getInstance().verifyNewBiometric(activity, email, (signature, pubKey) -> bindWithPublicKey(email, uuid, otp, successAction, errorAction, (Signature) signature, (PublicKey) pubKey), errorAction);
    }

    public final void bindSigned(final String email, final String uuid, final String otp, final Signature signature, final PublicKey publicKey, final NoArgAction successAction, final OneArgAction errorAction)
    {
        // The encoded key string built here is sent unchanged in the request. Only the copy inside
        // the signed payload is lowercased.
        final String pubKes = BiometricHelper.encodeString(publicKey.getEncoded());
        // The signed payload binds device id, email and public key together
        final String data = String.format("url=/users/bio/v2/bind,bid=%s,device=android,email=%s,pubkey=%s", DeviceInfoManager.getInstance().getUDID(), email, pubKes).toLowerCase(Locale.ROOT);
        final String signatureString = BiometricHelper.signMessage(data, signature);
        bindBiometrics(email, uuid, otp, signatureString, pubKes, successAction, (Object param) -> {
            SelnenorException exception = (SelnenorException) param;
            // Only error code 31062 is recorded to analytics, together with the exact payload,
            // signature and key. The null check lets a null error skip the recording step.
            if (exception != null && exception.errorCode == 31062)
            {
                BiometricAnalytics.recordVerifyFail(data, signatureString, pubKes, "bind");
            }
            // The key is removed on every bind error, including a null one, before the caller's
            // error action runs. A retry therefore has to create a new key through bind.
            BiometricHelper.removeKeyFromStore(email);
            errorAction.invoke(exception);
        });
    }

    /**
     * Only forwards to bindSigned, with the callbacks moved ahead of the signature and key in the
     * parameter order.
     */
    public final void bindWithPublicKey(final String email, final String uuid, final String otp, final NoArgAction successAction, final OneArgAction errorAction, final Signature signature, final PublicKey publicKey)
    {
        bindSigned(email, uuid, otp, signature, publicKey, successAction, errorAction);
    }

    public final void unbindWithSignature(final NoArgAction successAction, final OneArgAction errorAction, final Signature signature)
    {
        // Forwards to signAndUnbind, with the signature moved to the front of the argument list.
        signAndUnbind(signature, successAction, errorAction);
    }

    /**
     * Sends only the signature. The server gets the device and email only through the signed
     * string.
     */
    public final void requestUnbind(final String signature, final NoArgAction successCallback, final OneArgAction errorCallback)
    {
        final HashMap param = new HashMap();
        param.put("signature", signature);
        final String url = ApiUrls.getRealUrl("selnenor-user/users/bio/v2/unbind");
        HttpUtils.postJson(url, param, new CommonResponseCallback<Boolean>()
        {
            @Override
            public Boolean parseResponse(final String rawResponse)
            {
                try
                {
                    final JSONObject json = new JSONObject(rawResponse);
                    return json.optBoolean("success");
                }
                catch (final Exception ignored)
                {
                }

                return false;
            }

            @Override
            public void onSuccess(final Boolean object, final int requestCode)
            {
                successCallback.invoke();
            }

            @Override
            public void onError(final SelnenorException e)
            {
                errorCallback.invoke(e);
            }
        });
    }

    public final void signAndUnbind(final Signature signature, final NoArgAction successAction, final OneArgAction errorAction)
    {
        final String data = String.format("url=/users/bio/v2/unbind,bid=%s,device=android,email=%s", DeviceInfoManager.getInstance().getUDID(), BiometricHelper.getEmail()).toLowerCase(Locale.ROOT);
        final String signatureString = BiometricHelper.signMessage(data, signature);
        requestUnbind(signatureString, () -> {
            // getEmail() is read a second time at response time. The stored key is removed before
            // successAction runs, so the caller sees the key already gone.
            BiometricHelper.removeKeyFromStore(BiometricHelper.getEmail());
            successAction.invoke();
        }, errorAction);
    }

    public void unbind(final AppCompatActivity activity, final String email, final NoArgAction successAction, final OneArgAction errorAction)
    {
        // The email is used only for the biometric check here. The unbind request itself signs
        // whatever getEmail() returns.
        BiometricManager.getInstance().verifyExistBiometric(activity, email, (Object param) -> unbindWithSignature(successAction, errorAction, (Signature) param), (Object param) -> {
            final SelnenorException exception = (SelnenorException) param;
            // Error code 1 from verification is reported as success. No request is sent and no key
            // is removed on that path.
            if (exception.errorCode == 1)
            {
                successAction.invoke();
            }
            else
            {
                errorAction.invoke(exception);
            }
        });
    }

}
