/*
 * Callback for a permission request: either granted, or denied with the refused permissions.
 */
package app.file;

import java.util.List;

public interface PermissionListener {

    void onGranted();

    void onDenied(List<String> permissionList, boolean hasPermanentDenied);
}
