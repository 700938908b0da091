// Stand-in for the identity verification SDK (not served by any registry): only the members this app calls.
package com.ixrerex.sdk.views;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.DefaultLifecycleObserver;

import com.ixrerex.sdk.enums.IxrerexCameraFacing;
import com.ixrerex.sdk.enums.IxrerexScanMode;
import com.ixrerex.sdk.scanpart.IxrerexScanPart;

/**
 * The camera area of a scan. The shutter hands each image to the attached scan part. The screen
 * adds it to its lifecycle as an observer.
 */
public class IxrerexScanView extends FrameLayout implements DefaultLifecycleObserver {
    private IxrerexScanPart scanPart;
    private boolean extraction = true;
    private IxrerexCameraFacing cameraFacing = IxrerexCameraFacing.BACK;

    public IxrerexScanView(@NonNull Context context) {
        this(context, null);
    }

    public IxrerexScanView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IxrerexScanView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void attach(@NonNull IxrerexScanPart scanPart) {
        this.scanPart = scanPart;
    }

    /** Whether frames are analysed; the stand-in only keeps the flag. */
    public boolean getExtraction() {
        return extraction;
    }

    public void setExtraction(boolean extraction) {
        this.extraction = extraction;
    }

    /** True when the device has both a front and a back camera. */
    public boolean getHasMultipleCameras() {
        PackageManager pm = getContext().getPackageManager();
        return pm.hasSystemFeature(PackageManager.FEATURE_CAMERA_FRONT)
                && pm.hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /** The shutter is shown for a part that is taken by hand. */
    public boolean isShutterEnabled() {
        return scanPart != null && scanPart.getScanMode() == IxrerexScanMode.MANUAL;
    }

    @NonNull
    public IxrerexCameraFacing getCameraFacing() {
        return cameraFacing;
    }

    public void switchCamera() {
        if (!getHasMultipleCameras()) return;
        cameraFacing = cameraFacing == IxrerexCameraFacing.BACK ? IxrerexCameraFacing.FRONT : IxrerexCameraFacing.BACK;
    }

    /** Takes the image of the current part. */
    public void takePicture() {
        if (scanPart != null && isShutterEnabled()) {
            scanPart.onImageTaken();
        }
    }
}
