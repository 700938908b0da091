/*
 * Declares a callback that receives the requested permissions and whether they succeeded.
 */
package app.callback;

public interface PermissionCallback {
    void onCall(String[] permissions, boolean isSuccess);
}
