package app.share;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Hands files to other apps through the system share sheet. Files are offered as content URIs of
 * the app's FileProvider (authority: the package name plus ".fileprovider").
 */
public class SingleItemBase {

    private final Context context;

    public SingleItemBase(Context context) {
        this.context = context;
    }

    /**
     * Shares the files at paths; mimeTypes gives each file's type (a null or mixed list falls back to
     * any type), title the chooser title and packageName the app to send to (null lets the user
     * choose).
     */
    public void shareFiles(List<String> paths, List<String> mimeTypes, String title, String packageName) {
        ArrayList<Uri> uris = new ArrayList<>();
        for (String path : paths) {
            uris.add(FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", new File(path)));
        }
        String type = "*/*";
        if (mimeTypes != null && !mimeTypes.isEmpty() && mimeTypes.get(0) != null
                && new HashSet<>(mimeTypes).size() == 1) {
            type = mimeTypes.get(0);
        }
        Intent intent = new Intent(uris.size() == 1 ? Intent.ACTION_SEND : Intent.ACTION_SEND_MULTIPLE);
        if (uris.size() == 1) {
            intent.putExtra(Intent.EXTRA_STREAM, uris.get(0));
        } else {
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        }
        intent.setType(type);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        Intent chooser = Intent.createChooser(intent, title);
        chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
