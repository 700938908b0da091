package picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResultLauncher;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CropCallback {

    /**
     * Starts cropping srcUri into targetUri; the result arrives through arcResultLauncher, and
     * existingPaths may be null.
     */
    void onStartCrop(@NotNull Activity activity, @NotNull Uri srcUri, @NotNull Uri targetUri, @Nullable ArrayList<String> existingPaths, @NotNull ActivityResultLauncher<Intent> arcResultLauncher);

}
