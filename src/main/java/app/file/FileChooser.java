/*
 * Starts file picking and camera capture through a SelnenorActivity held as the context. File
 * picking passes the types and listener straight to the activity. Camera capture runs a
 * PermissionRequest for the permissions from getCameraPermissions. Once they are granted, it
 * inserts an empty MediaStore image row and builds a capture intent that writes into that row. It
 * then grants URI read and write access to every app that can handle the intent and, if one
 * exists, hands the intent to the activity. The listener gets the inserted URI; if no capture app
 * exists, the row is deleted again.
 */
package app.file;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Starts file picking and camera capture. Both need the context to be a SelnenorActivity that is not
 * finishing or destroyed; otherwise the call is only logged.
 */
public final class FileChooser {

    public static final String TAG = "SelnenorFileChooser";
    /**
     * Held as given. It is null when built from a fragment that has no activity, and the request
     * methods reject that case.
     */
    public final Context context;

    public FileChooser(Context context) {
        this.context = context;
    }

    public static FileChooser with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static FileChooser with(Context context) {
        return new FileChooser(context);
    }

    /**
     * Inserts an empty image row into external MediaStore and returns its content URI for the
     * camera to write into. The title and display name come from the current time, to the second,
     * in the default locale. The display name adds .jpg, so two calls within one second get the
     * same names. The result can be null, which requestTakeCamera treats as nothing to capture.
     */
    public final Uri insertImageUri(Context context) {
        ContentResolver resolver = context.getContentResolver();
        Uri imageUri;
        ContentValues imageContentValues = new ContentValues();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        String nowTimeStr = simpleDateFormat.format(new Date());
        String displayName = nowTimeStr + ".jpg";
        imageContentValues.put(MediaStore.Images.Media.TITLE, nowTimeStr);
        imageContentValues.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);

        imageContentValues.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");

        imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, imageContentValues);
        return imageUri;
    }

    /**
     * The action must be set before grantUriPermissions runs, because that method looks up the
     * activities that handle this same intent.
     */
    public final Intent buildCaptureIntent(Context context, Uri outputUri) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        grantUriPermissions(context, intent, outputUri);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    /**
     * Up to Android 9 (API 28) this is the camera permission plus both external storage
     * permissions.
     */
    public final String[] getCameraPermissions() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            //above Android 9 only the camera permission is requested
            permissions = new String[]{
                    Manifest.permission.CAMERA,
            };
        }
        return permissions;
    }

    /**
     * Gives read and write access on outputUri to the package of each activity matching the intent
     * with MATCH_DEFAULT_ONLY, so whichever camera app handles it can write the photo. If no
     * activity matches, nothing is granted.
     */
    public final void grantUriPermissions(Context context, Intent intent, Uri outputUri) {
        int flag = Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION;
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, outputUri, flag);
        }
    }

    /**
     * True when some activity can handle the intent; onGranted checks this before launching and
     * cleans up when it is false.
     */
    public final boolean isIntentResolvable(Context context, Intent intent) {
        return intent.resolveActivity(context.getPackageManager()) != null;
    }

    public final Logger2 getLogger() {
        return SelnenorLog.t(TAG);
    }

    /**
     * The types are passed on unchanged. A null listener or a context that is not a SelnenorActivity
     * makes this call do nothing.
     */
    public void requestChooseFile(String[] types, final FileSelectListener listener) {
        if (listener == null ||
                context == null || !(context instanceof SelnenorActivity)) {
            getLogger().e("context is not SelnenorActivity");
            return;
        }
        final SelnenorActivity activity = (SelnenorActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            getLogger().e("activity status is error");
            return;
        }
        activity.requestChooseFile(types, listener);
    }

    /**
     * Runs the same context and activity checks as requestChooseFile and then requests the camera
     * permissions. The listener is reached only after the permissions are granted, a row is
     * inserted, a capture app exists and the activity calls back.
     */
    public void requestTakeCamera(final FileSelectListener listener) {
        if (listener == null ||
                context == null || !(context instanceof SelnenorActivity)) {
            getLogger().e("context is not SelnenorActivity");
            return;
        }
        final SelnenorActivity activity = (SelnenorActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            getLogger().e("activity status is error");
            return;
        }
        String[] permissions = getCameraPermissions();
        PermissionRequest.with(context)
                .permission(permissions)
                .request(new PermissionListener() {
                    @Override
                    public void onGranted() {
                        getLogger().d("onGranted");
                        try {
                            // A null uri ends the flow quietly: nothing is launched and the
                            // listener is never called.
                            Uri uri = insertImageUri(context);
                            if (uri != null) {
                                Intent captureIntent = buildCaptureIntent(context, uri);
                                if (isIntentResolvable(context, captureIntent)) {
                                    // the capture is written to the inserted uri, so that uri is reported
                                    activity.requestTakeCamera(captureIntent, new FileSelectListener() {
                                        @Override
                                        public void onFileSelect(Uri resultUri) {
                                            listener.onFileSelect(uri);
                                        }
                                    });
                                    return;
                                }
                                // With no capture app, the inserted row is deleted so it does not
                                // stay behind as an empty image entry.
                                getLogger().e("no activity can handle image capture");
                                context.getContentResolver().delete(uri, null, null);
                            }
                        } catch (Exception e) {
                            // Any exception from the insert, the grant or the launch is only
                            // logged; the listener is not told.
                            getLogger().e("take camera failed: " + e);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissionList, boolean hasPermanentDenied) {
                        // Denial is only logged; the caller's listener gets no callback.
                        getLogger().d("onDenied");
                    }
                });
    }

}
