/*
 * Holds device and build flags that are read once when the class loads: SDK-level checks built
 * from Build.VERSION.SDK_INT, fixed build-type constants returned through getters, and a
 * reflective check for a HarmonyOS brand string.
 */
package app.util;

import android.os.Build;

public class BuildInfo {
    /**
     * Each AT_LEAST_ flag is evaluated once, at class initialisation. The comparison means the
     * same whichever side SDK_INT is written on, so AT_LEAST_26 is true on API 26 and above.
     */
    public static final boolean AT_LEAST_21 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;

    public static final boolean AT_LEAST_23 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;

    public static final boolean AT_LEAST_24 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N;

    public static final boolean AT_LEAST_26 = Build.VERSION_CODES.O <= Build.VERSION.SDK_INT;

    public static final boolean AT_LEAST_28 = Build.VERSION_CODES.P <= Build.VERSION.SDK_INT;

    public static final boolean AT_LEAST_29 = Build.VERSION_CODES.Q <= Build.VERSION.SDK_INT;

    public static final boolean AT_LEAST_30 = Build.VERSION_CODES.R <= Build.VERSION.SDK_INT;

    public static final boolean AT_LEAST_31 = Build.VERSION_CODES.S <= Build.VERSION.SDK_INT;

    /**
     * 正式版
     */
    public static final boolean BUILD_RELEASE = true;

    /**
     * 调试版
     */
    public static final boolean BUILD_DEBUG = false;

    /**
     * 开发版
     */
    public static final boolean BUILD_DEV = false;

    /**
     * The build-type getters return compile-time constants, so with the current values only
     * isBuildRelease returns true.
     */
    public static boolean isBuildDebug() {
        return BUILD_DEBUG;
    }

    public static boolean isBuildDev() {
        return BUILD_DEV;
    }

    public static boolean isBuildRelease() {
        return BUILD_RELEASE;
    }

    public static boolean isHarmonyOs() {
        try {
            Class<?> buildExClass = Class.forName("com.huawei.system.BuildEx");
            // Looks up getOsBrand by reflection and invokes it with the Class object as the
            // receiver. A missing class or method, a failed invocation, or a null brand reaching
            // toString all end in the catch.
            Object osBrand = buildExClass.getMethod("getOsBrand").invoke(buildExClass);
            return "Harmony".equalsIgnoreCase(osBrand.toString());
        } catch (Throwable e) {
            return false;
        }
    }
}
