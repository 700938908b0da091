/*
 * Puts a biometric check in front of an activity: the constructor registers on the EventBus and
 * starts a screen-state monitor, and verifyBiometric opens the verification screen when the user
 * has biometrics on and is logged in. A check can fire at construction when verifyNow is set, when
 * the user unlocks the device, or on returning to the foreground 30 minutes or more after going to
 * the background. verifyPending lets one check through until the next background event re-arms it.
 * destroy stops the monitor and unregisters from the bus.
 */
package app.lock;

import androidx.appcompat.app.AppCompatActivity;

import com.selnenor.app.manager.biometrics.monitor.BiometricVerificationActivity;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.settings.ScreenStateMonitor;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

import app.biometric2.BiometricAuthManager;

import event.AppBackgroundEvent;
import event.AppForegroundEvent;

import org.greenrobot.eventbus.Subscribe;

/**
 * 自动锁屏：后台超过 30 分钟回到前台或用户解锁屏幕时触发生物验证。
 */
public class BiometricAutoLock {

    // 为 true 时跳过验证；切到后台时重置
    public static boolean sStartByLogin = false;

    public final AppCompatActivity activity;
    public ScreenStateMonitor screenMonitor;
    public long lastBackgroundTime = 0;
    public boolean verifyPending = true;

    public BiometricAutoLock(AppCompatActivity activity, boolean verifyNow) {
        this.activity = activity;
        EventBus.getDefault().register(this);
        startScreenMonitor();
        if (verifyNow) {
            verifyBiometric();
        }
    }

    public final void verifyBiometric() {
        // The flag is cleared before the biometric and login test, so a skipped check still uses
        // up the pending slot until the next background event.
        if (!verifyPending || sStartByLogin) return;
        verifyPending = false;
        if (BiometricAuthManager.getInstance().isUserOpenBiometric()
                && UserManager.getInstance().isLogin()) {
            BiometricAuthManager.getInstance().setInBiometricVerify(true);
            BiometricVerificationActivity.start(activity);
        }
    }

    public final void startScreenMonitor() {
        screenMonitor = new ScreenStateMonitor(activity);
        screenMonitor.begin(new ScreenStateMonitor.ScreenStateListener() {
            @Override
            public void onScreenOn() {}

            @Override
            public void onUserPresent() {
                verifyBiometric();
            }

            @Override
            public void onScreenOff() {}
        });
    }

    public void destroy() {
        if (screenMonitor != null) {
            screenMonitor.stop();
            screenMonitor = null;
        }
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onAppBackground(AppBackgroundEvent event) {
        lastBackgroundTime = System.currentTimeMillis();
        verifyPending = true;
        sStartByLogin = false;
    }

    @Subscribe
    public void onAppForeground(AppForegroundEvent event) {
        // With no background event yet, lastBackgroundTime is 0 and elapsed is the whole epoch
        // time, so the 30-minute test passes.
        long elapsed = System.currentTimeMillis() - lastBackgroundTime;
        if (elapsed >= TimeUnit.MINUTES.toMillis(30)) {
            verifyBiometric();
        }
    }
}
