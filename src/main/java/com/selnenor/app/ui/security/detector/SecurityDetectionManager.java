/*
 * Checks the device for signs of root, an emulator and tampering with the running process, and
 * records which probe fired. performSyncSecurityCheck runs the three groups in order. Each group
 * returns an object holding one flag per probe and an overall flag that ORs them, and
 * SecurityCheckResult bundles the three. startSecurityCheck runs the same work on a new thread and
 * stores the result in lastResult, which getLastResult hands out. The static helper probes turn
 * their own failures into false, an empty string or zero, so a probe that cannot run counts as not
 * detected.
 */
package com.selnenor.app.ui.security.detector;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 设备安全检测: root, emulator and tampering checks. startSecurityCheck runs them once on a
 * background thread and keeps the result; performSyncSecurityCheck runs them on the caller's thread.
 */
public class SecurityDetectionManager {

    /**
     * Used both as the log tag and as the background thread's name.
     */
    private static final String TAG = "SecurityDetection";

    /**
     * Any one of these paths existing is enough to set method1_rootPaths.
     */
    private static final String[] ROOT_PATHS = {
            "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
            "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/su/bin/su", "/system/xbin/daemonsu"
    };
    private static final String[] ROOT_PACKAGES = {
            "com.topjohnwu.magisk", "eu.chainfire.supersu", "com.noshufou.android.su",
            "com.koushikdutta.superuser", "com.thirdparty.superuser", "com.yellowes.su", "com.kingroot.kinguser"
    };
    private static final String[] EMULATOR_PACKAGES = {
            "com.google.android.launcher.layouts.genymotion", "com.bluestacks", "com.bignox.app", "com.vphone.launcher"
    };
    private static final String[] EMULATOR_FILES = {
            "/dev/socket/qemud", "/dev/qemu_pipe", "/system/lib/libc_malloc_debug_qemu.so",
            "/sys/qemu_trace", "/system/bin/qemu-props", "/dev/socket/genyd", "/dev/socket/baseband_genyd"
    };
    private static final String[] DEBUG_APP_PACKAGES = {
            "de.robv.android.xposed.installer", "org.lsposed.manager", "com.saurik.substrate", "re.frida.server"
    };

    /**
     * volatile together with the double-checked lock in getInstance ensures that other threads
     * never see a partly built instance.
     */
    private static volatile SecurityDetectionManager instance;

    /**
     * Written by the background thread and read from any thread; volatile makes each new reference
     * visible to readers.
     */
    private volatile SecurityCheckResult lastResult;
    /**
     * Set before the thread starts and cleared in its finally block; startSecurityCheck returns
     * early while it is true.
     */
    private volatile boolean checking;

    public static SecurityDetectionManager getInstance() {
        if (instance == null) {
            synchronized (SecurityDetectionManager.class) {
                if (instance == null) {
                    instance = new SecurityDetectionManager();
                }
            }
        }
        return instance;
    }

    private SecurityDetectionManager() {
    }

    /**
     * Runs all checks once on a background thread; a call while one is running is ignored.
     */
    public void startSecurityCheck(Context context) {
        // A null context starts nothing, and lastResult keeps whatever it held.
        if (checking || context == null) {
            return;
        }
        checking = true;
        // The application context is passed to the thread instead of the caller's context, which
        // may be an activity.
        final Context appContext = context.getApplicationContext();
        new Thread(() -> {
            try {
                SecurityCheckResult result = performSyncSecurityCheck(appContext);
                // Replaced only when the check completes; if it throws, the previous result stays.
                lastResult = result;
                if (result.hasThreat()) {
                    Log.w(TAG, "threats: " + result.getThreatTypes());
                }
            } catch (Exception e) {
                Log.w(TAG, "security check failed", e);
            } finally {
                // Cleared in finally so a later call can start a new check even after an
                // exception.
                checking = false;
            }
        }, TAG).start();
    }

    /**
     * The result of the last background check, or null before one has finished.
     */
    public SecurityCheckResult getLastResult() {
        return lastResult;
    }

    /**
     * Runs every probe on the caller's thread, including file reads, package queries and a process
     * launch, and leaves lastResult unchanged.
     */
    public SecurityCheckResult performSyncSecurityCheck(Context context) {
        SecurityCheckResult result = new SecurityCheckResult();
        // A null context still works: anyPackageInstalled returns false, and the telephony probe's
        // exception is caught and turned into false.
        result.rootResult = checkRoot(context);
        result.emulatorResult = checkEmulator(context);
        result.tamperingResult = checkTampering(context);
        return result;
    }

    private RootResult checkRoot(Context context) {
        RootResult r = new RootResult();
        for (String path : ROOT_PATHS) {
            if (new File(path).exists()) {
                r.method1_rootPaths = true;
                break;
            }
        }
        String tags = Build.TAGS;
        r.method2_buildTags = tags != null && tags.contains("test-keys");
        r.method3_rootApps = anyPackageInstalled(context, ROOT_PACKAGES);
        // getSystemProperty returns an empty string when the property can't be read, which matches
        // neither "0" nor "1", so an unreadable property counts as not rooted.
        r.method4_systemProps = "0".equals(getSystemProperty("ro.secure")) || "1".equals(getSystemProperty("ro.debuggable"));
        r.method5_suCommand = canFindSu();
        // A writable /system directory also counts as a sign of root.
        r.method6_writableSystem = new File("/system").canWrite();
        r.isRooted = r.method1_rootPaths || r.method2_buildTags || r.method3_rootApps
                || r.method4_systemProps || r.method5_suCommand || r.method6_writableSystem;
        return r;
    }

    private EmulatorResult checkEmulator(Context context) {
        EmulatorResult r = new EmulatorResult();
        // String.valueOf turns a null Build field into the text "null", so the startsWith and
        // contains calls below never throw.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        r.basicCheck = fingerprint.startsWith("generic") || fingerprint.startsWith("unknown")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for x86")
                || String.valueOf(Build.MANUFACTURER).contains("Genymotion")
                || (String.valueOf(Build.BRAND).startsWith("generic") && String.valueOf(Build.DEVICE).startsWith("generic"));
        r.packageCheck = anyPackageInstalled(context, EMULATOR_PACKAGES);
        for (String path : EMULATOR_FILES) {
            if (new File(path).exists()) {
                r.fileCheck = true;
                break;
            }
        }
        // Only the exact value "1" counts; an unreadable property gives an empty string and stays
        // false.
        r.qemuCheck = "1".equals(getSystemProperty("ro.kernel.qemu"));
        String hardware = String.valueOf(Build.HARDWARE);
        // Exact matches on the hardware name, or "sdk" anywhere in the product name.
        r.propertyCheck = "goldfish".equals(hardware) || "ranchu".equals(hardware) || "vbox86".equals(hardware)
                || String.valueOf(Build.PRODUCT).contains("sdk");
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Set only when the network operator name equals "Android" ignoring case; a missing
            // service or any exception leaves it false.
            r.telephonyCheck = tm != null && "Android".equalsIgnoreCase(tm.getNetworkOperatorName());
        } catch (Exception e) {
            r.telephonyCheck = false;
        }
        // Substring matches, so unlike propertyCheck this also catches hardware names that merely
        // contain these words.
        r.hardwareCheck = hardware.contains("goldfish") || hardware.contains("ranchu") || hardware.contains("nox");
        r.isEmulator = r.basicCheck || r.packageCheck || r.fileCheck || r.qemuCheck
                || r.propertyCheck || r.telephonyCheck || r.hardwareCheck;
        return r;
    }

    private TamperingResult checkTampering(Context context) {
        TamperingResult r = new TamperingResult();
        // Set if a debugger is attached now or the process is waiting for one.
        r.debuggerDetected = Debug.isDebuggerConnected() || Debug.waitingForDebugger();
        // Scans this process's memory map for the word passed in, or looks for a server binary in
        // the temp directory.
        r.fridaDetected = mapsContain("frida") || new File("/data/local/tmp/frida-server").exists();
        r.xposedDetected = classExists("de.robv.android.xposed.XposedBridge");
        r.substrateDetected = classExists("com.saurik.substrate.MS$2") || mapsContain("substrate");
        r.debuggingAppsDetected = anyPackageInstalled(context, DEBUG_APP_PACKAGES);
        // A nonzero TracerPid means another process is tracing this one; any read failure gives 0.
        r.tracerPidDetected = readTracerPid() > 0;
        r.isTampered = r.debuggerDetected || r.fridaDetected || r.xposedDetected
                || r.substrateDetected || r.debuggingAppsDetected || r.tracerPidDetected;
        return r;
    }

    private static boolean anyPackageInstalled(Context context, String[] packages) {
        if (context == null) {
            return false;
        }
        PackageManager pm = context.getPackageManager();
        for (String pkg : packages) {
            try {
                // getPackageInfo throws when the package is absent; the first package found
                // returns true without checking the rest.
                pm.getPackageInfo(pkg, 0);
                return true;
            } catch (Exception ignored) {
                // not installed
            }
        }
        return false;
    }

    private static String getSystemProperty(String key) {
        try {
            // SystemProperties is reached by reflection; any failure along the way returns an
            // empty string.
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            Object value = get.invoke(null, key);
            return value == null ? "" : value.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    private static boolean canFindSu() {
        Process process = null;
        try {
            // A line of output means su is on the PATH; if which can't run, exec throws and the
            // result is false.
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            return in.readLine() != null;
        } catch (Throwable e) {
            return false;
        } finally {
            if (process != null) {
                // The child process is destroyed on every path, including after an exception.
                process.destroy();
            }
        }
    }

    private static boolean mapsContain(String word) {
        // Stops at the first line containing the word; an unreadable file counts as no match.
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.contains(word)) {
                    return true;
                }
            }
        } catch (Throwable ignored) {
            // not readable
        }
        return false;
    }

    private static int readTracerPid() {
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/status"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                if (line.startsWith("TracerPid:")) {
                    // E.g. "TracerPid:\t1234" yields 1234; a malformed number throws, is caught,
                    // and the method returns 0.
                    return Integer.parseInt(line.substring("TracerPid:".length()).trim());
                }
            }
        } catch (Throwable ignored) {
            // not readable
        }
        return 0;
    }

    private static boolean classExists(String name) {
        try {
            Class.forName(name);
            return true;
        } catch (Throwable e) {
            return false;
        }
    }

    public static class RootResult {
        public boolean isRooted;
        public boolean method1_rootPaths;
        public boolean method2_buildTags;
        public boolean method3_rootApps;
        public boolean method4_systemProps;
        public boolean method5_suCommand;
        public boolean method6_writableSystem;
    }

    public static class EmulatorResult {
        public boolean isEmulator;
        public boolean basicCheck;
        public boolean packageCheck;
        public boolean fileCheck;
        public boolean qemuCheck;
        public boolean propertyCheck;
        public boolean telephonyCheck;
        public boolean hardwareCheck;
    }

    public static class TamperingResult {
        public boolean isTampered;
        public boolean debuggerDetected;
        public boolean fridaDetected;
        public boolean xposedDetected;
        public boolean substrateDetected;
        public boolean debuggingAppsDetected;
        public boolean tracerPidDetected;
    }

    public static class SecurityCheckResult {
        public RootResult rootResult = new RootResult();
        public EmulatorResult emulatorResult = new EmulatorResult();
        public TamperingResult tamperingResult = new TamperingResult();

        /**
         * True when any of the three overall flags is set.
         */
        public boolean hasThreat() {
            return rootResult.isRooted || emulatorResult.isEmulator || tamperingResult.isTampered;
        }

        /**
         * The detected kinds, e.g. [ROOT, EMULATOR]; empty when nothing was found.
         */
        public List<String> getThreatTypes() {
            // Types are added in the fixed order ROOT, EMULATOR, TAMPERING, and only for the flags
            // that are set.
            List<String> types = new ArrayList<>();
            if (rootResult.isRooted) {
                types.add("ROOT");
            }
            if (emulatorResult.isEmulator) {
                types.add("EMULATOR");
            }
            if (tamperingResult.isTampered) {
                types.add("TAMPERING");
            }
            return types;
        }
    }
}
