package app.file;

import android.Manifest;

/**
 * Read and write storage permissions, for callers that need both together.
 */
public final class StoragePermissions {
    /** Permissions required to read and write files in storage. */
    public static final String[] STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
}
