// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.ixrerex.sdk.controller.IxrerexController;
import com.ixrerex.sdk.enums.IxrerexDataCenter;
import com.ixrerex.sdk.interfaces.IxrerexControllerInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of a verification flow: set the token and data center, then start a controller.
 * The stand-in runs the flow on this device; no verification server is reached.
 */
public final class IxrerexSDK {
    /** Kotlin callers reach the static members through this name too. */
    public static final Companion Companion = new Companion();

    private static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA};

    private final Context context;
    private String token;
    private IxrerexDataCenter dataCenter = IxrerexDataCenter.SG;

    public IxrerexSDK(@NonNull Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Nullable
    public String getToken() {
        return token;
    }

    public void setToken(@Nullable String token) {
        this.token = token;
    }

    @NonNull
    public IxrerexDataCenter getDataCenter() {
        return dataCenter;
    }

    public void setDataCenter(@NonNull IxrerexDataCenter dataCenter) {
        this.dataCenter = dataCenter;
    }

    /** Starts the flow; the result and errors arrive through the interface on the main thread. */
    @NonNull
    public IxrerexController start(@NonNull Activity activity, @NonNull IxrerexControllerInterface callback) {
        IxrerexController controller = new IxrerexController(token, callback);
        controller.initialize();
        return controller;
    }

    /** True when every permission the scan needs is granted. */
    public static boolean hasAllRequiredPermissions(@NonNull Context context) {
        return getMissingPermissions(context).length == 0;
    }

    /** The required permissions that are not granted yet. */
    @NonNull
    public static String[] getMissingPermissions(@NonNull Context context) {
        List<String> missing = new ArrayList<>();
        for (String permission : REQUIRED_PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing.toArray(new String[0]);
    }

    /** The static members, for callers that name the companion. */
    public static final class Companion {
        private Companion() {
        }

        public boolean hasAllRequiredPermissions(@NonNull Context context) {
            return IxrerexSDK.hasAllRequiredPermissions(context);
        }

        @NonNull
        public String[] getMissingPermissions(@NonNull Context context) {
            return IxrerexSDK.getMissingPermissions(context);
        }
    }
}
