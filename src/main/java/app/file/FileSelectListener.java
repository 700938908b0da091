/*
 * Callback that receives the content URI of a chosen file or captured photo.
 */
package app.file;

import android.net.Uri;

public interface FileSelectListener {

    void onFileSelect(Uri uri);

}
