/*
 * Shows a dialog that pages through one data view per close-position screen entry and plays a
 * one-shot GIF over it at most once. onCreateView builds the page views from the screens list and
 * then attaches the listeners. The show listener tries the GIF for page 0, and each later page
 * selection tries it again for the new page, so the GIF starts on the first shown page whose
 * closedRoi is positive. The breakingPlayed flag, shared by those calls, keeps the GIF from
 * starting twice, and the GIF's end callback hides its image view. With two or more screens, a
 * two-dot indicator marks the selected page by width and opacity; with a single screen the dots
 * are hidden and a page change only resets the pager height.
 */
package app.ui.closepos;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;
import androidx.viewpager.widget.ViewPager;

import app.util.CollectionUtils;
import app.util.DensityUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseDialog;
import com.selnenor.app.R;
import com.selnenor.app.common.bean.ClosePosAlertEntity;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.ui.trade.contract.closepos.ClosePosDataView;
import com.selnenor.app.ui.view.AutoHeightViewPager;

import app.ui.pager.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;

public class ClosePosAlertDialog extends BaseDialog {
    /**
     * Raw list holding the ScreensEntity items passed to the constructor; elements are cast back
     * to ScreensEntity wherever they are read. A null or empty list makes initViews dismiss the
     * dialog.
     */
    public List screens;
    public AutoHeightViewPager dataPager;
    /**
     * Container of the page indicator and its only two dots, so every page other than 0 highlights
     * the second dot.
     */
    public View dotView, firstDotView, secondDotView;
    /**
     * One ClosePosDataView per screen, in the same order, used both as pager pages and as the
     * adapter's views.
     */
    public List dataViews;
    /**
     * Target of the GIF; it is hidden when the GIF's single playback ends.
     */
    public ImageView breakingImage;
    // the breaking gif is played at most once per dialog
    public boolean breakingPlayed = false;

    /**
     * Touches outside the dialog do not dismiss it; the close icon calls dismiss. The list is
     * stored as given and read only when the view is created.
     */
    public ClosePosAlertDialog(Context context, List<ClosePosAlertEntity.ScreensEntity> screens) {
        super(context);
        setCanceledOnTouchOutside(false);
        this.screens = screens;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_close_pos_data;
    }

    /**
     * All views are looked up before the empty check, so bindListeners can still use dataPager
     * when this method dismisses early.
     */
    private void initViews() {
        dataPager = (AutoHeightViewPager) findViewById(R.id.dataViewPager);
        dotView = findViewById(R.id.dotView);
        firstDotView = findViewById(R.id.firstDotView);
        secondDotView = findViewById(R.id.secondDotView);
        breakingImage = (ImageView) findViewById(R.id.breakingIv);

        if (CollectionUtils.isEmpty(screens)) {
            dismiss();
            return;
        }
        // The indicator appears only for two or more pages, and onPageSelected reads its
        // visibility to decide whether to move the dots and try the GIF.
        if (screens.size() > 1) {
            dotView.setVisibility(View.VISIBLE);
        } else {
            dotView.setVisibility(View.GONE);
        }
        dataViews = new ArrayList(2);
        // Each data view receives its index and its screen entry; for example, two screens give
        // views 0 and 1.
        for (int i = 0; i < screens.size(); i++) {
            dataViews.add(new ClosePosDataView(mContext, i, (ClosePosAlertEntity.ScreensEntity) screens.get(i)));
        }
        // Each view is handed to the pager with its index before the adapter is set.
        for (int i = 0; i < dataViews.size(); i++) {
            dataPager.setViewForPosition((View) dataViews.get(i), i);
        }
        dataPager.setAdapter(new TabPagerAdapter(dataViews));

    }

    private void bindListeners() {
        findViewById(R.id.closeIv).setOnClickListener(this::onCloseClick);
        // 12 dp in pixels, computed once and captured by the listener: an unselected dot is this
        // wide and the selected one is twice as wide (24 dp).
        int width = DensityUtils.dp2Px(12.0f);
        dataPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The height is reset on every selection, before the dot check, so it also happens
                // when the indicator is hidden.
                dataPager.resetHeight(position);
                if (dotView.getVisibility() != View.VISIBLE) {
                    return;
                }
                // A page with non-positive closedRoi just returns inside playBreakingGif, so the
                // GIF can still start later when another page is selected.
                playBreakingGif(position);
                // the dot of the selected page is twice as wide and fully opaque
                LinearLayout.LayoutParams firstParam = (LinearLayout.LayoutParams) firstDotView.getLayoutParams();
                LinearLayout.LayoutParams secondParam = (LinearLayout.LayoutParams) secondDotView.getLayoutParams();
                if (position == 0) {
                    firstParam.width = width * 2;
                    secondParam.width = width;
                    firstDotView.setLayoutParams(firstParam);
                    secondDotView.setLayoutParams(secondParam);
                    firstDotView.setAlpha(1f);
                    secondDotView.setAlpha(0.5f);
                } else {
                    firstParam.width = width;
                    secondParam.width = width * 2;
                    firstDotView.setLayoutParams(firstParam);
                    secondDotView.setLayoutParams(secondParam);
                    firstDotView.setAlpha(0.5f);
                    secondDotView.setAlpha(1.0f);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The show listener makes the first GIF attempt, for page 0, once the dialog is shown.
        setOnShowListener(this::onDialogShow);
    }

    public final void onDialogShow(DialogInterface dialog) {
        playBreakingGif(0);
    }

    /**
     * Returns without effect when the image is missing, the GIF has already started, the position
     * has no screen entry, or that entry's closedRoi is zero or negative. Example: with closedRoi
     * values 0 and 5, nothing starts on show, and the GIF starts when page 1 is selected.
     */
    public final void playBreakingGif(int position) {
        if (breakingImage == null || breakingPlayed) {
            return;
        }
        if (screens == null || position >= screens.size()) {
            return;
        }
        if (((ClosePosAlertEntity.ScreensEntity) screens.get(position)).closedRoi <= 0) {
            return;
        }
        // The load starts only while the context passes isActivityValid; otherwise breakingPlayed
        // stays false and a later call can try again.
        if (ActivityUtils.isActivityValid(getContext())) {
            Glide.with(getContext()).asGif()
                    .load(R.drawable.gif_close_pos_break)
                    .listener(new RequestListener<GifDrawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                            // A single loop, so the end callback fires after one pass and hides
                            // the image.
                            resource.setLoopCount(1);
                            resource.registerAnimationCallback(new Animatable2Compat.AnimationCallback() {
                                @Override
                                public void onAnimationStart(Drawable drawable) {
                                    super.onAnimationStart(drawable);
                                }

                                @Override
                                public void onAnimationEnd(Drawable drawable) {
                                    super.onAnimationEnd(drawable);
                                    if (breakingImage != null) {
                                        breakingImage.setVisibility(View.GONE);
                                    }
                                }
                            });
                            // Returning false lets Glide go on and put the drawable into
                            // breakingImage; the failure callback also returns false and leaves
                            // Glide's default handling.
                            return false;
                        }
                    })
                    .into(breakingImage);
            // Set as soon as the request is issued rather than when it finishes, so a page change
            // during loading does not start a second load.
            breakingPlayed = true;
        }
    }


    private void onCloseClick(View view) {
        // The instrumentation enter and exit calls bracket the dismiss, in that order.
        NBSActionInstrumentation.onClickEventEnter(view);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreateView(View rootView) {
        // initViews must run first because bindListeners adds its listener to dataPager, which
        // initViews assigns.
        initViews();
        bindListeners();
    }

}
