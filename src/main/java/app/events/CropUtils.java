package app.events;

import android.content.Intent;
import android.net.Uri;

import com.yalantis.ucrop.UCrop;

/**
 * Reads the result of the crop screen, which returns the cropped image under UCrop's extras.
 */
public class CropUtils {

    /** The cropped image's uri, or null when the result carries none. */
    public static Uri getOutput(Intent intent) {
        return UCrop.getOutput(intent);
    }
}
