/*
 * Hosts a crop screen. launch packs the frame size and the input and output uris into an intent.
 * onCreate reads them back, sizes the crop frame and loads the image. Confirm saves a JPEG and
 * returns its uri and pixel size. Missing uris or a failed image load end the screen as cancelled.
 * The cropping flag and the disabled confirm button keep a single save in flight. A failed save
 * clears both so the user can try again.
 */
package com.selnenor.app.ui.settings.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;

import com.selnenor.app.databinding.ActivityCropPhotoBinding;
import com.selnenor.app.ui.base.BaseActivity;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import app.log.Toast2;

/**
 * Crops a picked or captured photo to a fixed frame (the avatar) in SelnenorCropView. The result
 * goes back through the launcher with the output uri under UCrop's extra, so UCrop.getOutput reads
 * it; back or close cancel.
 */
public class SelnenorCropActivity extends BaseActivity {

    /**
     * Only launch writes these extras and only onCreate reads them, so the two must agree on each
     * key and value type.
     */
    private static final String KEY_WIDTH = "key_crop_width";
    private static final String KEY_HEIGHT = "key_crop_height";
    private static final String KEY_INPUT = "key_crop_input";
    private static final String KEY_OUTPUT = "key_crop_output";

    private ActivityCropPhotoBinding binding;
    private boolean cropping;

    /**
     * width and height are the frame size in pixels; the crop is written to output.
     */
    public static void launch(Context context, float width, float height, Uri input, Uri output,
                              ActivityResultLauncher<Intent> launcher) {
        Intent intent = new Intent(context, SelnenorCropActivity.class);
        intent.putExtra(KEY_WIDTH, width);
        intent.putExtra(KEY_HEIGHT, height);
        intent.putExtra(KEY_INPUT, input);
        intent.putExtra(KEY_OUTPUT, output);
        launcher.launch(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCropPhotoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Intent intent = getIntent();
        float width = intent.getFloatExtra(KEY_WIDTH, 0f);
        float height = intent.getFloatExtra(KEY_HEIGHT, 0f);
        Uri input = intent.getParcelableExtra(KEY_INPUT);
        Uri output = intent.getParcelableExtra(KEY_OUTPUT);
        // Without either uri there is nothing to load or write, so the screen returns cancelled
        // before any click listener is set.
        if (input == null || output == null) {
            setResult(Activity.RESULT_CANCELED);
            finish();
            return;
        }

        binding.ivBack.setOnClickListener(v -> cancel());
        binding.ivClose.setOnClickListener(v -> cancel());
        binding.btnConfirm.setOnClickListener(v -> crop());

        // The frame is laid out once the overlay has its size.
        binding.pcvCrop.post(() -> binding.pcvCrop.setFrameSize(width, height));
        try {
            // Loads input and records output as the destination that cropAndSaveImage writes
            // later. Any exception ends the screen with a toast and a cancelled result.
            binding.pcvCrop.getCropImageView().setImageUri(input, output);
        } catch (Exception e) {
            Toast2.error(String.valueOf(e.getMessage()));
            setResult(Activity.RESULT_CANCELED);
            finish();
        }
    }

    private void cancel() {
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    private void crop() {
        // Ignores further taps until the pending save reports success or failure.
        if (cropping) {
            return;
        }
        cropping = true;
        binding.btnConfirm.setEnabled(false);
        // Saves as JPEG at quality 90. Each callback runs once per save, and exactly one of them
        // clears or finishes the pending state.
        binding.pcvCrop.getCropImageView().cropAndSaveImage(Bitmap.CompressFormat.JPEG, 90, new BitmapCropCallback() {
            @Override
            public void onBitmapCropped(Uri resultUri, int imageWidth, int imageHeight) {
                Intent data = new Intent();
                // Uses UCrop's own result keys, so the caller reads the uri and dimensions with
                // UCrop's helpers, just as it would for the library's crop activity.
                data.putExtra(UCrop.EXTRA_OUTPUT_URI, resultUri);
                data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, imageWidth);
                data.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, imageHeight);
                setResult(Activity.RESULT_OK, data);
                finish();
            }

            @Override
            public void onCropFailure(Throwable t) {
                // Re-arms confirm and keeps the screen open after a failure.
                cropping = false;
                binding.btnConfirm.setEnabled(true);
                Toast2.error(String.valueOf(t.getMessage()));
            }
        });
    }
}
