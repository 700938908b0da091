/*
 * Bottom sheet that, when its view is created, looks up its image view and has Glide load the
 * guide GIF resource into it.
 */
package app.ui.spotstrategy;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;

public class SpotStrategyGuideDialog extends BaseBottomSheetDialog {
    public ImageView animImage;


    public SpotStrategyGuideDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_spot_strategy_guide;
    }

    @Override
    public void onCreateView(View rootView) {
        animImage = (ImageView) findViewById(R.id.animView);
        // No loop count or listener is set here, so Glide's default GIF playback applies.
        Glide.with(mContext).load(R.drawable.gif_spot_bot_guid).into(animImage);
    }
}
