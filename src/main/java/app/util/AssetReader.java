package app.util;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import app.context.AppGlobals;

/**
 * Reads files bundled in the app's assets.
 */
public class AssetReader {

    /**
     * The whole asset as UTF-8 text, or "" when it is missing or cannot be read.
     */
    public static String getAssetFileString(String fileName) {
        Context context = AppGlobals.getAppContext();
        if (context == null) {
            return "";
        }
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        } finally {
            IoUtils.closeSilently(in);
        }
    }
}
