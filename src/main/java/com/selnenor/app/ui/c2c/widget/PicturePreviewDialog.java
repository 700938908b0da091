/*
 * Shows an image full screen in its own style: start builds the dialog, hands it the URL and shows
 * it, and onCreateView loads that URL with Glide. Tapping the image or outside it closes the
 * dialog.
 */
package com.selnenor.app.ui.c2c.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;

public class PicturePreviewDialog extends BaseDialog {
    public String imageUrl;

    public PicturePreviewDialog(Context context) {
        super(context, 3, R.style.PicturePreviewDialog);
        setCanceledOnTouchOutside(true);
        setLayoutFullScreen();
    }

    public static void start(Context context, String url) {
        // A null context or empty URL shows nothing.
        if (context == null || TextUtils.isEmpty(url)) return;
        PicturePreviewDialog dialog = new PicturePreviewDialog(context);
        dialog.imageUrl = url;
        dialog.show();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_picture_preview;
    }

    @Override
    public void onCreateView(View parent) {
        ImageView imgView = parent.findViewById(R.id.img_view);
        FrameLayout.LayoutParams marginLayoutParams = (FrameLayout.LayoutParams) imgView.getLayoutParams();
        // Pushes the image below the status bar, since the dialog layout is set to full screen.
        marginLayoutParams.topMargin = DensityUtils.getStatusBarHeight();
        Glide.with(mContext).load(imageUrl).into(imgView);
        imgView.setOnClickListener(v -> dismiss());
    }
}
