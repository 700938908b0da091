/*
 * Provides one attachment slot of the appeal form, which either lets the user pick and upload an
 * image or shows an existing attachment read-only. In pick mode, tapping the add view opens the
 * picker through PictureHelper. The chosen PickResult is kept in mediaInfo, previewed with Glide
 * and uploaded, and getUploadPictureUrl later returns the server path the upload stored on it. The
 * remove button and a failed upload both return the slot to its empty look. In display mode,
 * setDisplayContentUrl hides the editing controls and picks an image preview or a document label
 * by file extension.
 */
package com.selnenor.app.ui.c2c.appeal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.base.BaseActivity;
import com.selnenor.app.ui.c2c.widget.PicturePreviewDialog;
import android.text.TextUtils;

import app.net.callback.ResultCallback;
import app.setting.SettingManager;
import app.url.ApiUrls;
import decoration.DebouncedClickListener;
import com.bumptech.glide.request.RequestOptions;
import picker.PickResult;
import picker.PictureCallback;
import picker.PictureHelper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

public class AppealAttachCellView extends FrameLayout {

    private View addImageView;
    private ImageView contentImage;
    private View imageContainer;
    private View removeButton;
    /**
     * The current pick, null when the slot is empty; upload callbacks compare it by identity to
     * tell whether the slot still holds their own pick.
     */
    private PickResult mediaInfo;
    private View documentLayout;
    private TextView documentNameText;
    /**
     * selectImage casts this to BaseActivity, so picking only works when the view is inflated
     * inside a BaseActivity; any other context makes the cast throw ClassCastException.
     */
    private Context context;

    public AppealAttachCellView(@NonNull Context context) {
        this(context, null);
    }

    public AppealAttachCellView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AppealAttachCellView(@NonNull Context context, @Nullable AttributeSet attrs,
                                int defStyleAttr) {
        super(context, attrs, defStyleAttr, 0);
        LayoutInflater.from(context).inflate(R.layout.layout_c2c_appeal_attach_cell, this);

        this.context = context;

        addImageView = findViewById(R.id.img_add);
        contentImage = findViewById(R.id.img_content);
        // The outline clips the image view, drawable included, to a rounded rectangle, but only
        // together with setClipToOutline on the next line.
        contentImage.setOutlineProvider(new RoundOutlineProvider(DensityUtils.dp2Px(getContext(), 12)));
        contentImage.setClipToOutline(true);
        imageContainer = findViewById(R.id.img_container);
        removeButton = findViewById(R.id.btn_remove);

        documentLayout = findViewById(R.id.layout_document);
        documentNameText = findViewById(R.id.tv_doc_name);

        removeButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                // Clearing mediaInfo first makes a still-running upload for the removed pick
                // ignore its result, because its callbacks no longer find their result in
                // mediaInfo.
                mediaInfo = null;
                contentImage.setVisibility(GONE);
                contentImage.setImageDrawable(null);
                imageContainer.setBackgroundResource(R.drawable.shape_c2c_card_bg_corner_12);
                addImageView.setVisibility(VISIBLE);
                removeButton.setVisibility(GONE);
            }
        });
        addImageView.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                selectImage();
            }
        });
    }

    /**
     * Null for an empty slot; otherwise the path held in uploadResultPath, which onSuccess fills
     * in once the upload finishes. The activity skips cells whose value is empty.
     */
    public String getUploadPictureUrl() {
        if (mediaInfo != null) {
            return mediaInfo.uploadResultPath;
        }
        return null;
    }

    private void selectImage() {
        // Picking relies on PictureHelper being registered with the hosting activity, which
        // AppealCommitActivity does in onCreate.
        PictureHelper.selectPicture((BaseActivity) context, new PictureCallback() {
            @Override
            public void onResult(PickResult result) {
                contentImage.setVisibility(VISIBLE);
                imageContainer.setBackgroundResource(R.drawable.shape_c2c_card_bg4_corner_12);
                addImageView.setVisibility(GONE);
                removeButton.setVisibility(VISIBLE);
                mediaInfo = result;
                Glide.with(context).load(result.selectResultPath)
                     .apply(
                             RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2Px(12)))
                     )
                     .into(contentImage);
                // The upload starts as soon as the image is picked; a submit made before onSuccess
                // runs reads uploadResultPath as it stands at that moment.
                SettingManager.getInstance().uploadImage(result.selectResultPath, new ResultCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        // The remove button may have cleared or replaced the slot before the upload
                        // finished. In that case the server path is dropped.
                        if (mediaInfo == result) {
                            mediaInfo.uploadResultPath = data;
                        }
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        // Same identity check as onSuccess: an error empties the slot only if it
                        // still shows this pick, so a newer pick in the slot is left alone.
                        if (mediaInfo == result) {
                            mediaInfo = null;
                            contentImage.setVisibility(GONE);
                            contentImage.setImageDrawable(null);
                            imageContainer.setBackgroundResource(R.drawable.shape_c2c_card_bg_corner_12);
                            addImageView.setVisibility(VISIBLE);
                            removeButton.setVisibility(GONE);
                        }
                    }
                });
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Puts the slot in read-only mode for an attachment already on the server; url must not be
     * null, since its last dot is searched directly.
     */
    public void setDisplayContentUrl(final String url) {
        addImageView.setVisibility(GONE);
        removeButton.setVisibility(GONE);

        String format = "";
        // The extension is the text after the last dot, lowercased, if that dot is not the final
        // character: "proof.PDF" has its dot at index 5 of 9 characters, giving "pdf", while
        // "proof." or a name without a dot leaves format empty.
        if(url.lastIndexOf(".") != -1 && url.lastIndexOf(".") < url.length() - 1) {
            format = url.substring(url.lastIndexOf(".") + 1).toLowerCase();
        }

        final String imageUrl = ApiUrls.getRealImgUrl(url);

        // An empty extension counts as an image, so a URL without one is loaded with Glide.
        if(TextUtils.isEmpty(format) || format.equals("png")
                || format.equals("jpg") || format.equals("jpeg")) {
            documentLayout.setVisibility(GONE);
            contentImage.setVisibility(VISIBLE);

            Glide.with(getContext()).load(imageUrl)
                    .apply(
                            RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dp2Px(10)))
                    )
                    .into(contentImage);

            // Set on the whole cell, so a tap anywhere opens the preview of the resolved URL.
            setOnClickListener(new DebouncedClickListener() {
                @Override
                public void doClick(View v) {
                    PicturePreviewDialog.start(getContext(), imageUrl);
                }
            });
        } else {
            // Other attachment types are shown by extension and opened in a browser
            documentLayout.setVisibility(VISIBLE);
            contentImage.setVisibility(GONE);
            // Only the extension, such as "pdf", is shown, not the file name.
            documentNameText.setText(format);

            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setData(Uri.parse(imageUrl));
                    context.startActivity(intent);
                }
            });
        }
    }

    private static class RoundOutlineProvider extends ViewOutlineProvider {

        private int radius;

        private RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // Width and height are read at each call, so the outline follows the view's current
            // size after layout.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }
}
