package app.biometric2;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;

import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.biometrics.input.BiometricInputHelper;
import com.selnenor.app.manager.user.UserStateInfo;

import app.auth.login.BiometricLogin;
import app.auth.track.BiometricAnalytics;
import app.auth.track.BiometricHelper;
import app.biometric3.BiometricBinding;
import app.callback2.NoArgAction;
import app.callback2.OneArgAction;
import app.lock.BiometricAutoLock;
import biometric.BiometricGuideHelper;

/**
 * Single shared manager for device biometric checks, key binding, unbinding and biometric login.
 */
public class BiometricAuthManager {

    public final BiometricBinding binder = new BiometricBinding();
    public final BiometricLogin authFlow = new BiometricLogin();
    public boolean inBiometricVerify;
    public boolean monitorEnabled = true;

    /**
     * The holder class defers creating the instance until first use, and JVM class initialisation
     * makes that creation thread-safe.
     */
    public abstract static class InstanceHolder {
        public static final BiometricAuthManager instance = new BiometricAuthManager();

        public static BiometricAuthManager getInstance() {
            return instance;
        }
    }

    public static BiometricAuthManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public BiometricAuthManager() {
        this.inBiometricVerify = false;
    }

    public boolean isDeviceSupportBiometrics(Context context) {
        try {
            // Only strong biometrics count, and 0 is BIOMETRIC_SUCCESS. Any exception from the
            // check is treated as unsupported.
            if (BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG) == 0) {
                return true;
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    public BiometricAutoLock createMonitor(AppCompatActivity activity) {
        // The flag applies to this one monitor only. Resetting it to true means a language change
        // affects just the next monitor created.
        BiometricAutoLock loginMonitor = new BiometricAutoLock(activity, this.monitorEnabled);
        this.monitorEnabled = true;
        return loginMonitor;
    }

    public void onUserLogin() {
        BiometricAutoLock.sStartByLogin = true;
    }

    public void onUserLogout() {
        BiometricGuideHelper.removeGuideShown();
    }

    public void onLanguageChange() {
        // Only the next createMonitor call receives false.
        this.monitorEnabled = false;
    }

    public boolean isInBiometricVerify() {
        return this.inBiometricVerify;
    }

    public void setInBiometricVerify(boolean set) {
        this.inBiometricVerify = set;
    }

    public boolean isUserOpenBiometric() {
        // Needs both the stored flag and a private key for the current email. Either one alone
        // counts as not enabled.
        if (BiometricInputHelper.getInstance().isOpenBiometric(BiometricHelper.getEmail()) && BiometricHelper.getPrivateKeyFromStore(BiometricHelper.getEmail()) != null) {
            return true;
        }
        return false;
    }

    public void showBiometricsGuideDialog(AppCompatActivity activity) {
        // The guide appears only when the user has biometrics off but the device supports them.
        if (!isUserOpenBiometric() && isDeviceSupportBiometrics(activity)) {
            BiometricGuideHelper.showBiometricsGuider(activity);
        }
    }

    public void bindBiometric(AppCompatActivity activity, String email, String title, String tips, NoArgAction onSuccess, OneArgAction onError) {
        this.binder.bind(activity, email, title, tips, new NoArgAction() {
            @Override
            public void invoke() {
                // Success is recorded with code 0 and an empty message before the email is saved
                // and the caller is notified.
                BiometricAnalytics.recordBind(email, 0, "");
                BiometricInputHelper.getInstance().saveBiometricEmail(email);
                // Both callbacks are optional, and a null callback means that outcome is ignored.
                if (onSuccess != null) {
                    onSuccess.invoke();
                }
            }
        }, new OneArgAction() {
            @Override
            public void invoke(Object result) {
                // The failure result must be a SelnenorException, or this cast throws
                // ClassCastException.
                SelnenorException error = (SelnenorException) result;
                BiometricAnalytics.recordBind(email, error.errorCode, error.errorMsg);
                if (onError != null) {
                    onError.invoke(error);
                }
            }
        });
    }

    public void unbindBiometric(AppCompatActivity activity, String email, NoArgAction onSuccess, OneArgAction onError) {
        this.binder.unbind(activity, email, new NoArgAction() {
            @Override
            public void invoke() {
                BiometricAnalytics.recordUnbind(email, 0, "");
                // Removing both the key and the saved email makes isUserOpenBiometric return false
                // afterwards.
                BiometricHelper.removeKeyFromStore(email);
                BiometricInputHelper.getInstance().removeBiometricEmail(email);
                if (onSuccess != null) {
                    onSuccess.invoke();
                }
            }
        }, new OneArgAction() {
            @Override
            public void invoke(Object result) {
                SelnenorException error = (SelnenorException) result;
                BiometricAnalytics.recordUnbind(email, error.errorCode, error.errorMsg);
                if (onError != null) {
                    onError.invoke(error);
                }
            }
        });
    }

    public void auth(AppCompatActivity activity, String email, int kycType, String from, OneArgAction onSuccess, OneArgAction onError) {
        this.authFlow.auth(activity, email, kycType, from, new OneArgAction() {
            @Override
            public void invoke(Object result) {
                // The success result must be a UserStateInfo, or this cast throws.
                UserStateInfo userState = (UserStateInfo) result;
                if (onSuccess != null) {
                    onSuccess.invoke(userState);
                }
            }
        }, new OneArgAction() {
            @Override
            public void invoke(Object result) {
                SelnenorException error = (SelnenorException) result;
                if (onError != null) {
                    onError.invoke(error);
                }
            }
        });
    }
}
