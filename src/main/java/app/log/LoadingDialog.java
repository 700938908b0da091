/*
 * A loading dialog that shows a looping Lottie animation over a background drawable rotated 45
 * degrees. The constructor builds the whole view once. show starts the animation, and dismiss,
 * cancel and hide each stop it after the base Dialog call. showDialog builds the dialog with the
 * default loading theme and shows it at once.
 */
package app.log;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import app.context.ExtraIds;
import app.context.LayoutIds;
import com.selnenor.app.R;
import app.util.DrawableUtils2;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;

public class LoadingDialog extends Dialog {
    public final Context context;
    public LottieAnimationView animationView;

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        setContentView(LayoutIds.layout_loading_dialog);
        View bgView = findViewById(R.id.bg_view);
        bgView.setBackground(DrawableUtils2.createSolidDrawable(context, 8f, context.getResources().getColor(R.color.loading_bg_color)));
        bgView.setRotation(45f);
        animationView = findViewById(R.id.lottie_view);
        animationView.setAnimation(ExtraIds.loading_anim);
        // The animation repeats without end; only dismiss, cancel or hide stops it.
        animationView.setRepeatCount(LottieDrawable.INFINITE);
        // Tapping outside never closes it, but the back key still goes through cancel(), which
        // also stops the animation.
        setCanceledOnTouchOutside(false);
        setCancelable(true);
    }

    public static LoadingDialog showDialog(Context context) {
        LoadingDialog loadingDialog = new LoadingDialog(context);
        loadingDialog.show();
        return loadingDialog;
    }

    public LoadingDialog(Context context) {
        // Funnels into the two-argument constructor, so the view setup always runs exactly once
        // per dialog.
        this(context, R.style.SelnenorLoadingDialog);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // dismiss, cancel and hide all stop the animation, so a hidden dialog is not left
        // animating off-screen.
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void cancel() {
        super.cancel();
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void hide() {
        super.hide();
        if (animationView != null) {
            animationView.cancelAnimation();
        }
    }

    @Override
    public void show() {
        super.show();
        // Skips a second playAnimation call when show is invoked on a dialog whose animation is
        // already running.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
    }
}
