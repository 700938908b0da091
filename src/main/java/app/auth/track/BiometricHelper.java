/*
 * Static helpers for biometric login: Base64-encoding signature bytes, signing a message, reading
 * or deleting a private key in the Android keystore by alias, reading the current account's email
 * and building a localized error. Signing and keystore failures are swallowed and surface as null
 * or as no effect.
 */
package app.auth.track;

import android.text.TextUtils;
import android.util.Base64;

import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.user.UserStateInfo;
import com.selnenor.app.manager.user.UserManager;

import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;

public class BiometricHelper {

    /**
     * Output has no line breaks and uses - and _ in place of + and /.
     */
    private static final int FLAG = Base64.NO_WRAP | Base64.URL_SAFE;

    public static String encodeString(byte[] bytes) {
        return Base64.encodeToString(bytes, FLAG);
    }
    
    /**
     * The Signature must already be initialized for signing. Any failure in update or sign returns
     * null instead of throwing.
     */
    public static String signMessage(String message, Signature signature) {
        String signedMsg = null;
        try {
            signature.update(message.getBytes(StandardCharsets.UTF_8));
            byte[] sign = signature.sign();
            signedMsg = encodeString(sign);
        } catch (Exception _err) {
            // it shouldn't happen
        }
        return signedMsg;
    }

    public static PrivateKey getPrivateKeyFromStore(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore must be loaded, here with no parameters, before entries can be
            // read or deleted.
            keyStore.load(null);
            Key key = keyStore.getKey(alias, null);
            // A missing alias, a key that is not private, or any exception all yield null.
            if (key instanceof PrivateKey) {
                return (PrivateKey) key;
            }
        } catch (Exception e) {
            // do nothing
        }
        return null;
    }

    public static void removeKeyFromStore(String alias) {
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            keyStore.deleteEntry(alias);
        } catch (Exception e) {
            // do nothing
        }
    }

    public static String getEmail() {
        UserStateInfo user = UserManager.getInstance().getUserInfo();

        // An account with a nonzero parentId whose email equals its parent's email is treated as
        // having no email of its own.
        if (user.parentId != 0 && TextUtils.equals(user.email, user.parentEmail)) {
            // regard the sub-account's email as empty
            return null;
        }
        return user.email;
    }

    public static SelnenorException createException(int errorCode) {
        // The message is the localized retry text followed by the code, so code 7 gives that text
        // plus ": 7".
        return SelnenorException.create(errorCode,
                StringUtil.getString(R.string.oneclicksell_errorAgain) + ": " + errorCode);
    }
}
