/*
 * Collects runtime permissions through chained permission calls. request then checks the activity,
 * drops the permissions that are already granted, and either calls onGranted at once or passes the
 * rest to SelnenorActivity.requestPermissions. request changes the collected list in place.
 */
package app.file;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.selnenor.android.runtime.app.SelnenorActivity;
import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"unused", "rawtypes", "UnusedReturnValue"})
public final class PermissionRequest {
    public static final String TAG = "SelnenorPermissions";
    public final Context context;
    // Null until the first non-empty permission call; request trims it down to the entries that
    // are not yet granted.
    public List permissions;

    public PermissionRequest(Context context) {
        this.context = context;
    }

    public static PermissionRequest with(Fragment fragment) {
        return with(fragment.getActivity());
    }

    public static PermissionRequest with(Context context) {
        return new PermissionRequest(context);
    }

    public PermissionRequest permission(String... permissions) {
        return permission(PermissionUtils.asList(permissions));
    }

    public PermissionRequest permission(String[]... permissions) {
        return permission(PermissionUtils.mergeToList(permissions));
    }

    // A null or empty list leaves the request unchanged. The first non-empty list is copied as is;
    // later lists add only names not already present. For example, [CAMERA] followed by [CAMERA,
    // READ_EXTERNAL_STORAGE] gives [CAMERA, READ_EXTERNAL_STORAGE].
    public PermissionRequest permission(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return this;
        }
        if (this.permissions == null) {
            this.permissions = new ArrayList<>(permissions);
            return this;
        }
        for (String permission : permissions) {
            if (this.permissions.contains(permission)) {
                continue;
            }
            this.permissions.add(permission);
        }
        return this;
    }

    // Each failed check logs and returns without calling the listener. When nothing is left after
    // filtering, onGranted runs synchronously on the calling thread; otherwise only the missing
    // permissions go to the activity, together with the listener.
    public void request(final PermissionListener listener) {
        if (listener == null ||
                context == null || !(context instanceof SelnenorActivity)) {
            SelnenorLog.t(TAG).e("context is not SelnenorActivity");
            return;
        }
        final SelnenorActivity activity = (SelnenorActivity) context;
        if (activity.isFinishing() || activity.isDestroyed()) {
            SelnenorLog.t(TAG).e("activity status is error");
            return;
        }
        if (permissions == null || permissions.size() == 0) {
            SelnenorLog.t(TAG).e("the requested permission cannot be empty");
            return;
        }
        SelnenorLog.t(TAG).d("request, permissions=%s", permissions.toString());
        List<String> allGranted = new ArrayList<>();
        for (String permissionStr : (List<String>) permissions) {
            //First to judge, if allGranted, return onGranted and then cancel the request
            if (PermissionUtils.isGrantedPermission(context, permissionStr) && PermissionUtils.isGrantedPermission(activity, permissionStr)) {
                allGranted.add(permissionStr);
            }
        }
        // This removes the granted names from the stored list itself. A second request on the same
        // object therefore sees only the names that were missing, or an empty list once all were
        // granted.
        permissions.removeAll(allGranted);
        if (permissions.size() == 0) {
            SelnenorLog.t(TAG).d("all granted");
            listener.onGranted();
            return;
        }
        SelnenorLog.t(TAG).d("activity request=%s", permissions.toString());
        activity.requestPermissions(listener, permissions);
    }
}
