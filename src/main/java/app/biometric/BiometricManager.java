/*
 * Signs with an EC key in the Android keystore that only a biometric check unlocks.
 * verifyNewBiometric hands the email's alias to the helper, generates a fresh P-256 pair and
 * primes a SHA256withECDSA Signature with its private half. verifyExistBiometric primes the
 * Signature with the stored private key instead. Both pass the primed Signature to prompt, which
 * wraps it in a CryptoObject so it can sign only after a strong-biometric success, then passes it
 * on. Keystore or setup failures go straight to the error action, and no prompt is shown.
 */
package app.biometric;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.selnenor.app.R;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;

import app.auth.track.BiometricHelper;
import app.callback2.OneArgAction;
import app.callback2.TwoArgAction;

/**
 * Signs with a key in the Android keystore that only a biometric check unlocks. The key's alias is
 * the user's email. Errors reach the error action as a SelnenorException: code 1 when there is no
 * usable key (never bound, or invalidated by a change of enrolled biometrics), the prompt's error
 * code otherwise.
 */
public class BiometricManager {
    public static final int ERROR_NO_KEY = 1;
    private static final String KEYSTORE = "AndroidKeyStore";
    private static final String SIGNATURE_ALGORITHM = "SHA256withECDSA";

    /**
     * volatile so the double-checked lazy init in getInstance publishes a fully built instance to
     * other threads.
     */
    private static volatile BiometricManager instance;

    public static BiometricManager getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads that both saw null from each creating one.
        if (instance == null) {
            synchronized (BiometricManager.class) {
                if (instance == null) {
                    instance = new BiometricManager();
                }
            }
        }
        return instance;
    }

    /**
     * Makes a new key pair for the email, then asks for the biometric check; onVerified gets the
     * unlocked Signature and the PublicKey to register with the server.
     */
    public void verifyNewBiometric(FragmentActivity activity, String email, TwoArgAction onVerified, OneArgAction onError) {
        final KeyPair keyPair;
        final Signature signature;
        try {
            BiometricHelper.removeKeyFromStore(email);
            KeyPairGenerator generator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_EC, KEYSTORE);
            // The alias is the email and the key may only sign. With user authentication required
            // and no validity duration set, every signing operation needs its own biometric
            // success. Invalidation on new enrolment is what later surfaces as
            // KeyPermanentlyInvalidatedException in verifyExistBiometric.
            generator.initialize(new KeyGenParameterSpec.Builder(email, KeyProperties.PURPOSE_SIGN)
                    .setAlgorithmParameterSpec(new ECGenParameterSpec("secp256r1"))
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setUserAuthenticationRequired(true)
                    .setInvalidatedByBiometricEnrollment(true)
                    .build());
            keyPair = generator.generateKeyPair();
            signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            // initSign works before authentication; it is the later sign calls that fail until the
            // prompt succeeds with this Signature inside a CryptoObject.
            signature.initSign(keyPair.getPrivate());
        } catch (Exception e) {
            onError.invoke(BiometricHelper.createException(ERROR_NO_KEY));
            return;
        }
        // keyPair is captured so its public half reaches onVerified together with the unlocked
        // signature once the prompt succeeds.
        prompt(activity, signature, result -> onVerified.invoke(result, keyPair.getPublic()), onError);
    }

    /**
     * Asks for the biometric check with the email's existing key; onVerified gets the unlocked
     * Signature.
     */
    public void verifyExistBiometric(FragmentActivity activity, String email, OneArgAction onVerified, OneArgAction onError) {
        // A null email has no alias to look up, so it is treated the same as a key that was never
        // bound.
        PrivateKey key = email == null ? null : BiometricHelper.getPrivateKeyFromStore(email);
        if (key == null) {
            onError.invoke(BiometricHelper.createException(ERROR_NO_KEY));
            return;
        }
        Signature signature;
        try {
            signature = Signature.getInstance(SIGNATURE_ALGORITHM);
            signature.initSign(key);
        } catch (KeyPermanentlyInvalidatedException e) {
            BiometricHelper.removeKeyFromStore(email);
            onError.invoke(BiometricHelper.createException(ERROR_NO_KEY));
            return;
        } catch (Exception e) {
            onError.invoke(BiometricHelper.createException(ERROR_NO_KEY));
            return;
        }
        prompt(activity, signature, onVerified, onError);
    }

    private void prompt(FragmentActivity activity, Signature signature, OneArgAction onVerified, OneArgAction onError) {
        // Callbacks run on the activity's main executor, so onVerified and onError may touch UI
        // directly. onAuthenticationFailed is not overridden, so a rejected finger lets the prompt
        // retry. Only terminal errors reach onError, and the cancel button counts as one.
        BiometricPrompt prompt = new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        BiometricPrompt.CryptoObject crypto = result.getCryptoObject();
                        // The result's CryptoObject normally carries the Signature passed in at
                        // authenticate; the captured one is used only when none comes back.
                        onVerified.invoke(crypto != null ? crypto.getSignature() : signature);
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        onError.invoke(BiometricHelper.createException(errorCode));
                    }
                });
        // Allowing BIOMETRIC_STRONG alone is required for a crypto-backed authenticate. Without
        // device credential as an option, the prompt must have negative button text.
        BiometricPrompt.PromptInfo info = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.bio_login_BiometricsLogin))
                .setSubtitle(activity.getString(R.string.bio_login_Tapbiometrics))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .setAllowedAuthenticators(androidx.biometric.BiometricManager.Authenticators.BIOMETRIC_STRONG)
                .build();
        prompt.authenticate(info, new BiometricPrompt.CryptoObject(signature));
    }
}
