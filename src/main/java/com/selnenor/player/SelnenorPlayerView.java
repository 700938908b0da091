/*
 * A FrameLayout that hosts an ExoPlayer StyledPlayerView in one of two layouts, chosen by the
 * player_ui_style attribute: style 1 is a 16:9 rounded card, and any other value is a fullscreen
 * layout. Callers start it through preparePlay or preparePlayFullScreen, which register an
 * activity lifecycle observer and hand this view to the shared PlayManager. PlayManager then
 * attaches its player through setPlayer and reports playback changes through getPlayerListener,
 * which keep the big play button in step. On the card, tapping play or fullscreen opens
 * SelnenorPlayerActivity and sets resumePending, so the next ON_RESUME moves playback back onto
 * the card. Detaching the view removes the observer and releases the player.
 */
package com.selnenor.player;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Outline;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleObserver;

import app.util.DensityUtils;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerControlView;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.selnenor.android.runtime.app.AppState;
import com.selnenor.android.runtime.log.Logger2;
import com.selnenor.android.runtime.log.SelnenorLog;
import com.selnenor.android.runtime.widget.dialog.CommonAlertDialog;

import decoration.DebouncedClickListener;

import player2.PlayManager;
import player2.PlayerHost;
import com.selnenor.app.R;
import player2.ResourceIds;

/**
 * 播放器视图，支持卡片样式和全屏样式
 */
public class SelnenorPlayerView extends FrameLayout implements PlayerHost {

    public StyledPlayerView playerView;
    /**
     * Kept so that showMobileNetAlert does not open a second dialog while one is still showing.
     */
    public Dialog mobileNetDialog;
    public InterceptImageView pauseButton;
    public View fullscreenButton;
    /**
     * Set by the first initLifecycleObserver call, then used to build the mobile-data dialog and
     * to remove the observer on detach.
     */
    public AppCompatActivity activity;
    /**
     * Non-null from the first initLifecycleObserver call until detach; while it is set, further
     * initLifecycleObserver calls return at once.
     */
    public LifecycleObserver lifecycleObserver;
    /**
     * Set by startFullScreenActivity and cleared on the next ON_RESUME, when playback is handed
     * back to this card.
     */
    public boolean resumePending;
    public boolean startPending = true; // 初始为 true，播放进度第一次不为 00:00 时重置为 false
    /**
     * Shown whenever PlayManager reports that nothing is playing, and hidden while it plays.
     */
    public View bigPlayButton;

    // 样式，有全屏样式，非全屏样式（卡片样式）
    public int uiStyle;

    public SelnenorPlayerView(@NonNull Context context) {
        this(context, null);
    }

    public SelnenorPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelnenorPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The default of 1 makes a view without the attribute a card.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SelnenorPlayerView, defStyleAttr, 0);
        uiStyle = typedArray.getInt(R.styleable.SelnenorPlayerView_player_ui_style, 1);
        typedArray.recycle();
        try {
            // If inflation or initViews throws, the exception is swallowed and the view fields
            // stay null; both preparePlay methods do nothing while playerView is null.
            LayoutInflater.from(context).inflate(isCardStyle() ? ResourceIds.layout_selnenor_player_card_view : ResourceIds.layout_selnenor_player_fullscreen_view, this);
            initViews();
        } catch (Exception e) {
            // 布局加载或控件初始化失败时忽略
        }
    }

    public final boolean isCardStyle() {
        return uiStyle == 1;
    }

    public final Logger2 getLogger() {
        // The tag carries the style so card and fullscreen instances log separately, e.g.
        // "SelnenorPlayerView_1".
        return SelnenorLog.t("SelnenorPlayerView_" + uiStyle);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getLogger().d("onDetachedFromWindow");
        // Removing the observer stops later activity events from driving the shared PlayManager
        // after this view is gone, and clearing the field lets a reattached view register again.
        if (lifecycleObserver != null) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
            lifecycleObserver = null;
        }
        PlayManager.getInstance().releasePlayer(this);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (isCardStyle()) {
            // The height follows the width at 16:9 with integer division, e.g. width 1080 gives
            // 1080 * 9 / 16 = 607.
            int height = width * 9 / 16;
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            // 全屏样式按原测量规格交给父类计算
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * Unlike preparePlay it takes no URL: PlayManager.preparePlayerOnFullScreen receives only this
     * view. It does nothing if the activity or playerView is null.
     */
    public void preparePlayFullScreen(AppCompatActivity activity) {
        if (playerView != null && activity != null) {
            getLogger().d("preparePlay");
            initLifecycleObserver(activity);
            PlayManager.getInstance().preparePlayerOnFullScreen(this);
            updatePlayStartBigButton();
        }
    }

    /**
     * 外部调用准备播放
     */
    public void preparePlay(String videoUrl, AppCompatActivity activity) {
        // A null or empty URL, a null activity or a failed inflation makes this a no-op.
        if (playerView != null && !TextUtils.isEmpty(videoUrl) && activity != null) {
            getLogger().d("preparePlay, url = %s", videoUrl);
            initLifecycleObserver(activity);
            PlayManager.getInstance().preparePlayerOnCard(this, videoUrl);
            updatePlayStartBigButton();
        }
    }

    public final void initLifecycleObserver(AppCompatActivity activity) {
        getLogger().d("initLifecycleObserver");
        // Only the first activity passed in is remembered; later calls keep the existing observer
        // and activity.
        if (lifecycleObserver != null) {
            return;
        }

        this.activity = activity;

        lifecycleObserver = (LifecycleEventObserver) (source, event) -> {
            getLogger().d("activity onStateChanged: event=%s", event);
            if (event == Lifecycle.Event.ON_STOP) {
                // 退到后台，暂停播放
                if (!AppState.getInstance().isAppForeground() || AppState.getInstance().getForegroundActivity() == SelnenorPlayerView.this.activity) {
                    getLogger().d("pausePlay");
                    PlayManager.getInstance().pausePlay();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                // 从全屏页返回后，继续在卡片上播放
                if (isResumePending(SelnenorPlayerView.this)) {
                    getLogger().d("resumePlayerOnCard");
                    // The flag is cleared before resuming, so a later ON_RESUME does not hand
                    // playback back again.
                    setResumePending(SelnenorPlayerView.this, false);
                    PlayManager.getInstance().resumePlayerOnCard(SelnenorPlayerView.this);
                    updatePlayStartBigButton();
                    getPlayerView(SelnenorPlayerView.this).showController();
                }
            }
        };
        activity.getLifecycle().addObserver(lifecycleObserver);
    }

    public final void initViews() {
        playerView = findViewById(R.id.exo_player_view);
        playerView.showController();
        // With auto-show off and a timeout of -1, the controller shown above stays visible and is
        // not hidden after a delay.
        playerView.setControllerAutoShow(false);
        playerView.setControllerShowTimeoutMs(-1);

        pauseButton = findViewById(R.id.exo_play_pause);
        // Card style always redirects the click to fullscreen. Fullscreen style shows the
        // mobile-data alert while PlayManager asks for it, and otherwise returns false.
        pauseButton.setOnClickIntercept(new InterceptImageView.ClickInterceptor() {
            @Override
            public boolean onClickIntercept() {
                if (getUiStyle(SelnenorPlayerView.this) == 1) {
                    // 卡片样式点击播放进入全屏
                    startFullScreenActivity();
                    return true;
                } else if (PlayManager.getInstance().needRemindMobileNet()) {
                    showMobileNetAlert();
                    return true;
                }
                return false;
            }
        });

        bigPlayButton = findViewById(R.id.custom_player_btn_start);
        // In fullscreen style this starts playback directly unless PlayManager first asks for the
        // mobile-data reminder.
        bigPlayButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                getLogger().d("click big play start");
                if (getUiStyle(SelnenorPlayerView.this) == 1) {
                    // 卡片样式点击播放进入全屏
                    startFullScreenActivity();
                } else if (PlayManager.getInstance().needRemindMobileNet()) {
                    showMobileNetAlert();
                } else {
                    PlayManager.getInstance().startPlay();
                }
            }
        });

        fullscreenButton = findViewById(R.id.custom_player_btn_fullscreen);
        fullscreenButton.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void doClick(View v) {
                startFullScreenActivity();
            }
        });
        // Only the card offers a fullscreen button.
        fullscreenButton.setVisibility(isCardStyle() ? VISIBLE : GONE);

        if (isCardStyle()) {
            // Clips the card to a rounded rectangle with a 12dp corner radius.
            setOutlineProvider(new RoundOutlineProvider(DensityUtils.dp2Px(getContext(), 12.0F)));
            setClipToOutline(true);
        }

        // The card first shows the duration. The first time the position text differs from
        // "00:00", it swaps to showing the position and hides the duration. Because startPending
        // is then false, this swap happens once per view, e.g. on the "00:01" tick.
        if (uiStyle == 1) {
            final TextView positionView = findViewById(R.id.exo_position);
            final TextView durationView = findViewById(R.id.exo_duration);
            positionView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (isStartPending(SelnenorPlayerView.this) && !TextUtils.equals("00:00", s.toString())) {
                        setStartPending(SelnenorPlayerView.this, false);
                        positionView.setVisibility(VISIBLE);
                        durationView.setVisibility(GONE);
                    }
                }
            });
        }
    }

    public final void showMobileNetAlert() {
        getLogger().d("showMobileNetAlert");
        // Repeated taps while the dialog is up reuse it rather than stacking dialogs.
        if (mobileNetDialog != null && mobileNetDialog.isShowing()){
            return;
        }
        // setMobileNetRemind runs before the user answers, so it also counts when the dialog is
        // dismissed without confirming.
        PlayManager.getInstance().setMobileNetRemind();
        mobileNetDialog = new CommonAlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.play_on_mobile_net))
                .setRightButtonCallback(new CommonAlertDialog.AlertButtonClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog) {
                        // Only the right button confirms playback on mobile data; no other button
                        // callback is set here.
                        PlayManager.getInstance().confirmPlayOnMobile(SelnenorPlayerView.this);
                    }
                }).build();
        mobileNetDialog.show();
    }

    public final void startFullScreenActivity() {
        // Set before launching, so the ON_RESUME when the user returns from fullscreen finds it
        // and resumes playback on the card.
        resumePending = true;
        SelnenorPlayerActivity.start(getContext());
    }

    public final void updatePlayStartBigButton() {
        getLogger().d("updatePlayStartBigButton");
        // Called on every playback-state and isPlaying change, so the button tracks PlayManager's
        // current state rather than the click that caused it.
        final boolean isPlaying = PlayManager.getInstance().isPlaying();
        bigPlayButton.setVisibility(isPlaying ? GONE : VISIBLE);
    }

    @Override
    public Player.Listener getPlayerListener() {
        return playerEventListener;
    }

    /**
     * Returned to PlayManager through getPlayerListener; both callbacks only log and refresh the
     * big play button.
     */
    public final Player.Listener playerEventListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            getLogger().d("onPlaybackStateChanged, playbackState = %s", playbackState);
            updatePlayStartBigButton();
        }

        @Override
        public void onIsPlayingChanged(boolean isPlaying) {
            getLogger().d("onIsPlayingChanged, isPlaying = %s", isPlaying);
            updatePlayStartBigButton();
        }
    };

    public void setControllerVisibilityListener(StyledPlayerControlView.VisibilityListener listener) {
        playerView.setControllerVisibilityListener(listener);
    }

    @Override
    public void setPlayer(ExoPlayer player) {
        playerView.setPlayer(player);
    }

    /**
     * Recomputes a rounded rectangle over the view's current bounds each time an outline is
     * requested, so it follows size changes.
     */
    public static class RoundOutlineProvider extends ViewOutlineProvider {
        public int radius;

        public RoundOutlineProvider(int radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    /**
     * Static accessors that take the view as an argument; the listeners in initViews and
     * initLifecycleObserver reach fields and methods through them.
     */
    public static AppCompatActivity getActivity(SelnenorPlayerView view) {
        return view.activity;
    }

    public static StyledPlayerView getPlayerView(SelnenorPlayerView view) {
        return view.playerView;
    }

    public static boolean isResumePending(SelnenorPlayerView view) {
        return view.resumePending;
    }

    public static boolean isStartPending(SelnenorPlayerView view) {
        return view.startPending;
    }

    public static int getUiStyle(SelnenorPlayerView view) {
        return view.uiStyle;
    }

    public static void setResumePending(SelnenorPlayerView view, boolean value) {
        view.resumePending = value;
    }

    public static void setStartPending(SelnenorPlayerView view, boolean value) {
        view.startPending = value;
    }

    public static Logger2 getLogger(SelnenorPlayerView view) {
        return view.getLogger();
    }

    public static void invokeShowMobileNetAlert(SelnenorPlayerView view) {
        view.showMobileNetAlert();
    }

    public static void invokeStartFullScreen(SelnenorPlayerView view) {
        view.startFullScreenActivity();
    }

    public static void invokeUpdatePlayStartBigButton(SelnenorPlayerView view) {
        view.updatePlayStartBigButton();
    }
}
