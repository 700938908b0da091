/*
 * Shares one file by path. The MIME type is looked up from the path's extension through
 * MimeTypeMap, and the path and its type are passed as one-element lists to
 * SingleItemBase.shareFiles.
 */
package app.share;

import android.content.Context;
import android.webkit.MimeTypeMap;

import com.selnenor.android.runtime.log.SelnenorLog;

import java.util.ArrayList;

public class ShareUtils {

    public static void shareFile(Context context, String filePath) {
        SelnenorLog.t("ShareApi").d("shareFile: %s", filePath);

        ArrayList<String> paths = new ArrayList<>();
        paths.add(filePath);

        String fileExt = MimeTypeMap.getFileExtensionFromUrl(filePath);
        // An unknown or missing extension gives a null type, which is still added to the list; any
        // exception from sharing is only logged.
        String fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExt);
        ArrayList<String> fileTypes = new ArrayList<>();
        fileTypes.add(fileType);

        try {
            SingleItemBase singleItemBase = new SingleItemBase(context);
            singleItemBase.shareFiles(paths, fileTypes, null, null);
        } catch (Exception e) {
            SelnenorLog.t("ShareApi").e(e);
        }
    }

}
