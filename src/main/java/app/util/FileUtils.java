/*
 * Android helpers that copy a content Uri into the app cache directory and read a Uri's display
 * name, file path, size or MIME type. Each reader picks its branch from the Uri scheme ("content"
 * or "file") or from a DocumentsContract document id. It queries the ContentResolver or the local
 * file, and falls back to an empty string, 0 or null when the lookup fails. The Uri-based methods
 * catch exceptions and log them under the "FileUtils" tag instead of throwing.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.selnenor.android.runtime.log.SelnenorLog;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * Takes ownership of both streams and closes them in the finally block, so callers must not
     * use them afterwards. Returns the number of bytes copied.
     */
    public static int copyStream(InputStream is, OutputStream os) throws IOException {
        int count;
        int BUFFER_SIZE = 2048;
        int totalLen = 0;
        byte[] buf = new byte[BUFFER_SIZE];
        BufferedInputStream bis = new BufferedInputStream(is, BUFFER_SIZE);
        BufferedOutputStream bos = new BufferedOutputStream(os, BUFFER_SIZE);

        try {
            while ((count = bis.read(buf, 0, BUFFER_SIZE)) != -1) {
                bos.write(buf, 0, count);
                totalLen += count;
            }
            bos.flush();
        } finally {
            bos.close();
            bis.close();
        }

        return totalLen;
    }

    /**
     * Uses the last dot: "a.tar.gz" gives "gz", "a." gives "", and a name with no dot gives null.
     */
    public static String getExtension(String fileName) {
        int dotIndex = fileName.lastIndexOf('.');
        return (dotIndex != -1) ? fileName.substring(dotIndex + 1) : null;
    }

    /**
     * Reads DISPLAY_NAME from the first row and returns the text after its last dot, or null if
     * there is no row, column, name or dot.
     */
    public static String getExtensionFromUri(Context context, Uri uri) {
        String extension = null;
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index != -1) {
                    String displayName = cursor.getString(index);
                    int dotIndex = displayName != null ? displayName.lastIndexOf('.') : -1;
                    if (dotIndex != -1) {
                        extension = displayName.substring(dotIndex + 1);
                    }
                }
            }
            cursor.close();
        }
        return extension;
    }

    /**
     * Any failure, including a missing source, is logged and returns null instead of a file.
     */
    public static File copyFileToPrivateDirectory(Context context, Uri sourceUri, String destinationFileName) {
        try {
            File privateDir = context.getCacheDir();
            File destinationFile = new File(privateDir, destinationFileName);

            // An existing file of the same name is deleted so that the copy starts from an empty
            // file.
            if (destinationFile.exists()) {
                destinationFile.delete();
            }
            InputStream inputStream = context.getContentResolver().openInputStream(sourceUri);
            OutputStream outputStream;
            try {
                outputStream = new FileOutputStream(destinationFile);
            } catch (IOException e) {
                // The input is closed here because copyStream, which would otherwise close it, is
                // never reached.
                if (inputStream != null) {
                    inputStream.close();
                }
                throw e;
            }
            // copyStream closes both streams, so nothing further needs closing on success.
            copyStream(inputStream, outputStream);

            return destinationFile;
        } catch (Exception e) {
            SelnenorLog.forTag("FileUtils").logThrowable(e);
        }
        return null;
    }

    public static String getFileNameFromUri(Context context, Uri uri) {
        String filename = "";

        try {
            // Branch order matters: any Uri with a content scheme takes the first branch, so the
            // document branch is reached only for other schemes.
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                Cursor cursor = context.getContentResolver()
                    .query(uri, null, null, null, null);
                if (cursor != null) {
                    int columnIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                    if (cursor.moveToFirst() && columnIndex != -1) {
                        filename = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // 对于file类型的uri，直接从路径中提取文件名
                filename = new File(uri.getPath()).getName();
            } else if (DocumentsContract.isDocumentUri(context, uri)) {
                // 处理MediaStore Document类型的uri
                String docId = DocumentsContract.getDocumentId(uri);
                // Takes the segment between the first and second colon: a document id "x:y" gives
                // "y". Without a colon the name stays "".
                String[] split = docId.split(":");
                if (split.length > 1) {
                    filename = split[1];
                }
            }
        } catch (Exception e) {
            SelnenorLog.forTag("FileUtils").logThrowable(e);
        }
        return filename;

    }


    /**
     * Unlike getFileNameFromUri, this checks for a document Uri first. Only ids whose type is
     * "primary" map to a path under external storage, and other document types return "".
     */
    public static String getFilePathFromUri(Context context, Uri uri) {
        String filePath = "";
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                // MediaStore Document provider
                String docId = DocumentsContract.getDocumentId(uri);
                String[] split = docId.split(":");
                String type = split[0];
                if ("primary".equalsIgnoreCase(type)) {
                    filePath = Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                // Content URI scheme
                String[] projection = {MediaStore.Images.Media.DATA};
                Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        // getColumnIndexOrThrow throws when the DATA column is absent; the catch
                        // below then logs it and "" is returned.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        filePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                // File URI scheme
                filePath = uri.getPath();
            }

        } catch (Exception e) {
            SelnenorLog.forTag("FileUtils").logThrowable(e);
        }

        return filePath;
    }

    /**
     * Returns 0 when the size column is absent, the file does not exist, or the scheme is neither
     * content nor file.
     */
    public static long getFileSizeFromUri(Context context, Uri uri) {
        long fileSize = 0;

        try {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                ContentResolver contentResolver = context.getContentResolver();
                Cursor cursor = contentResolver.query(uri, null, null, null, null);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int columnIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (columnIndex != -1) {
                            fileSize = cursor.getLong(columnIndex);
                        }
                    }
                    cursor.close();
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                File file = new File(uri.getPath());
                if (file.exists()) {
                    fileSize = file.length();
                }
            }
        } catch (Exception e) {
            SelnenorLog.forTag("FileUtils").logThrowable(e);
        }

        return fileSize;
    }

    /**
     * For content Uris the resolver's type is preferred, and the display-name extension is used
     * only when it reports null. The extension is lowercased before the MimeTypeMap lookup. The
     * result is null when nothing matches.
     */
    public static String getFileTypeFromUri(Context context, Uri uri) {
        String type = null;
        try {
            if ("content".equalsIgnoreCase(uri.getScheme())) {
                ContentResolver contentResolver = context.getContentResolver();
                type = contentResolver.getType(uri);

                // If the type couldn't be determined, try to get it from the filename
                if (type == null) {
                    String extension = getExtensionFromUri(context, uri);
                    if (extension != null) {
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                    }
                }
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                String path = uri.getPath();
                if (path != null) {
                    String extension = getExtension(path);
                    if (extension != null) {
                        type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
                    }
                }
            }
        } catch (Exception e) {
            SelnenorLog.forTag("FileUtils").logThrowable(e);
        }

        return type;
    }

}
