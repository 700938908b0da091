/*
 * Static helpers around Android runtime permissions. Some turn arrays into mutable lists, some
 * check the current grant state, and some split the arrays delivered with a permission request's
 * result. A caller checks with isGrantedPermissions and requests the missing ones. It then splits
 * the result into granted and denied lists and tests the denied ones with
 * isPermissionPermanentDenied.
 */
package app.file;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Runtime permission checks and the results of a permission request.
 */
public class PermissionUtils {

    public static List<String> asList(String... permissions) {
        // Both branches return a new ArrayList the caller may add to; a null varargs array gives
        // an empty list.
        return permissions == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(permissions));
    }

    /** Joins several permission groups into one list, keeping the first of any duplicates. */
    public static List<String> mergeToList(String[]... permissions) {
        List<String> result = new ArrayList<>();
        if (permissions == null) {
            return result;
        }
        for (String[] group : permissions) {
            if (group == null) {
                continue;
            }
            for (String permission : group) {
                // Order of first appearance is kept, e.g. {A,B} and {B,C} merge to [A,B,C]; null
                // entries inside a group are added like any other value.
                if (!result.contains(permission)) {
                    result.add(permission);
                }
            }
        }
        return result;
    }

    public static boolean isGrantedPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isGrantedPermissions(Context context, List<String> permissions) {
        // An empty list returns true, since no permission is missing.
        for (String permission : permissions) {
            if (!isGrantedPermission(context, permission)) {
                return false;
            }
        }
        return true;
    }

    public static List<String> getGrantedPermissions(String[] permissions, int[] grantResults) {
        return filter(permissions, grantResults, true);
    }

    public static List<String> getDeniedPermissions(String[] permissions, int[] grantResults) {
        return filter(permissions, grantResults, false);
    }

    private static List<String> filter(String[] permissions, int[] grantResults, boolean granted) {
        List<String> result = new ArrayList<>();
        // Stops at the shorter array, so a permission without a matching result lands in neither
        // list. E.g. permissions [A,B] with results [GRANTED] give granted [A] and denied [].
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if ((grantResults[i] == PackageManager.PERMISSION_GRANTED) == granted) {
                result.add(permissions[i]);
            }
        }
        return result;
    }

    /**
     * True when some denied permission may no longer be asked for: the system shows no rationale
     * for it, which after a denial means "don't ask again" was chosen.
     */
    public static boolean isPermissionPermanentDenied(Activity activity, List<String> deniedPermissions) {
        for (String permission : deniedPermissions) {
            // The grant check comes first because a granted permission also shows no rationale and
            // would otherwise look permanently denied. The rationale is also false before the
            // first request, so this is only meaningful after a denial.
            if (!isGrantedPermission(activity, permission)
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }
}
