/*
 * Chart interval menu with five quick slots filled from the preferred time types in KLineSettings,
 * a depth item, two "more" buttons that open KLineTimeDialog, and settings, full-screen and
 * indicator buttons. Slot taps, the depth item and the dialog's dismiss handler all go through
 * updateSelection. That method reloads the preferred list, highlights the matching slot, shows an
 * unlisted type on the "more" buttons and sets the depth highlight. timeChangeListener is called
 * only when the chosen type differs from selectedTimeType, and setSelectTimeType never calls it.
 * While attached to a window the view is registered on the default EventBus, so chart-mode notices
 * can show or hide the TradingView-only buttons.
 */
package com.selnenor.app.ui.main.kline;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.selnenor.app.R;
import com.selnenor.app.databinding.LayoutKlineTimeMenuContainerBinding;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;
import com.selnenor.app.ui.main.kline.settings.KLineSettingsDialog;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.tradingview.TradingView;

import java.util.ArrayList;
import java.util.List;

import app.kline2.KLineTimeConfig;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.selnenor.app.ui.main.kline.KLineTimeDialog;
import app.kline3.KLineTimeListener;
import lorribex.StableLorriBex;

@NBSInstrumented
public class KLineTimeMenuView extends FrameLayout {
    /**
     * Holds the five slot views in layout order; slot i shows preferTimeTypes[i].
     */
    public List<KLineTimeItemView> timeItemViews = new ArrayList<>();
    public KLineTimeItemView depthItemView;
    /**
     * Replaced with a fresh copy from KLineSettings on each refreshTimeItems call, never changed
     * in place.
     */
    public List<KLineTimeType> preferTimeTypes = new ArrayList<>();

    public ImageView indicatorButton;
    public ImageView fullScreenButton;

    public View settingsLayout;
    /**
     * Kept so that a second tap on settings while the dialog is showing does not open another one.
     */
    public KLineSettingsDialog settingsDialog;


    public KLineTimeListener timeChangeListener;
    /**
     * Null until something is selected; click handlers compare it by identity to decide whether to
     * notify timeChangeListener.
     */
    public KLineTimeType selectedTimeType;
    public KLineTimeDialog timeTypeDialog;
    public KLineChartView chartView;
    public TradingView tradingView;
    public boolean isContract;

    public OnMenuItemClickListener menuItemClickListener;
    public LayoutKlineTimeMenuContainerBinding binding;
    public Context context;

    public KLineTimeMenuView(Context context) {
        this(context, null);
    }

    public KLineTimeMenuView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * initView runs inside the constructor, so every child view is found and the slots are filled
     * before any setter can be called.
     */
    public KLineTimeMenuView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Runs on the main thread because it changes view visibility. The event's content is ignored,
     * so any StableLorriBex post re-checks the chart mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void ChartModeChangeEvent(StableLorriBex businessTypeNotice) {
        updateIndicatorVisibility();
    }

    public final void updateIndicatorVisibility() {
        // Only the "trading_view" chart mode shows these two buttons. Any other mode, including a
        // null mode, hides them with GONE so they take no space.
        if (TextUtils.equals(KLineSettings.getInstance().getChartMode(), "trading_view")) {
            indicatorButton.setVisibility(View.VISIBLE);
            fullScreenButton.setVisibility(View.VISIBLE);
        } else {
            indicatorButton.setVisibility(View.GONE);
            fullScreenButton.setVisibility(View.GONE);
        }
    }

    public KLineTimeType getSelectTimeType() {
        return selectedTimeType;
    }

    public final void refreshTimeItems() {
        // The loop reads one preferred entry per slot, so the list must hold at least five types
        // or get(i) throws IndexOutOfBoundsException.
        preferTimeTypes = new ArrayList<>(KLineSettings.getInstance().getPreferTimeTypeList());
        for (int i = 0; i < timeItemViews.size(); i++) {
            KLineTimeType timeType = preferTimeTypes.get(i);
            KLineTimeItemView itemView = timeItemViews.get(i);
            itemView.setTimeType(timeType);
        }
    }

    public final void initView(Context context) {
        // attachToParent is true, so the inflated layout becomes a child of this FrameLayout and
        // findViewById below can reach its views.
        binding = LayoutKlineTimeMenuContainerBinding.inflate(LayoutInflater.from(context), this, true);

        // The order of these ids sets the slot index that refreshTimeItems pairs with
        // preferTimeTypes.
        timeItemViews.add(findViewById(R.id.time_type_1));
        timeItemViews.add(findViewById(R.id.time_type_2));
        timeItemViews.add(findViewById(R.id.time_type_3));
        timeItemViews.add(findViewById(R.id.time_type_4));
        timeItemViews.add(findViewById(R.id.time_type_5));
        for (final KLineTimeItemView item : timeItemViews) {
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v);
                    KLineTimeType timeType = item.getTimeType();
                    // isChange is computed before setSelectTimeType overwrites selectedTimeType.
                    // Example: with M15 selected, tapping the M15 slot gives false, so the
                    // highlight is refreshed but the listener is not called.
                    boolean isChange = timeType != null && timeType != selectedTimeType;
                    setSelectTimeType(timeType);
                    if (isChange && timeChangeListener != null) {
                        timeChangeListener.onTimeChange(timeType);
                    }
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
        }

        depthItemView = findViewById(R.id.time_type_depth);
        depthItemView.setText(this.context.getString(R.string.kline_depth));
        depthItemView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v);
                KLineTimeType timeType = KLineTimeType.Depth;
                // Unlike the slots, the listener runs before the selection is updated, so during
                // onTimeChange getSelectTimeType still returns the previous type.
                if (timeType != selectedTimeType && timeChangeListener != null) {
                    timeChangeListener.onTimeChange(timeType);
                }
                // Unless Depth is in the preferred list, updateSelection also writes its label on
                // the "more" buttons in the highlight colour.
                updateSelection(timeType, false);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Both "more" buttons open the same dialog; setMiniStyle leaves only the end one visible.
        binding.layoutMoreStart.setOnClickListener(this::onMoreStartClick);
        binding.layoutMoreEnd.setOnClickListener(this::onMoreEndClick);

        settingsLayout = findViewById(R.id.layout_settings);
        findViewById(R.id.iv_setting).setOnClickListener(this::onSettingsClick);
        fullScreenButton = findViewById(R.id.iv_full_screen);
        indicatorButton = findViewById(R.id.iv_indicator_tv);
        fullScreenButton.setOnClickListener(this::onFullScreenClick2);
        indicatorButton.setOnClickListener(this::onIndicatorClick);
        // The button visibility is set once at startup. Later changes come only through
        // ChartModeChangeEvent.
        updateIndicatorVisibility();
        refreshTimeItems();
    }

    public final void onMoreStartClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        showTimeTypeDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onMoreEndClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        showTimeTypeDialog();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void notifyTVPropertiesClick() {
        if (menuItemClickListener != null) {
            menuItemClickListener.onTVPropertiesClick();
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration follows window attachment and is undone in onDetachedFromWindow, so no
        // chart-mode notices arrive while the view is detached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }

    public final void onSettingsClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        // A new dialog is built on every open, but only after setIsContract has supplied a chart
        // view; before that the tap is ignored.
        if (settingsDialog == null || !settingsDialog.isShowing()) {
            KLineChartView chart = chartView;
            if (chart != null) {
                // notifyTVPropertiesClick is passed as the callback so the dialog's properties
                // action reaches menuItemClickListener.
                settingsDialog = new KLineSettingsDialog(context, chart, tradingView, isContract, this::notifyTVPropertiesClick);
                settingsDialog.show();
            }
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onFullScreenClick2(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (menuItemClickListener != null) {
            menuItemClickListener.onFullScreenClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onIndicatorClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v);
        if (menuItemClickListener != null) {
            menuItemClickListener.onTVIndicatorClick();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void updateSelection(KLineTimeType timeType, boolean isButtonClick) {
        // The preferred list is reloaded first so that the slot types are current before they are
        // compared with timeType.
        refreshTimeItems();
        selectedTimeType = timeType;
        for (int i = 0; i < timeItemViews.size(); i++) {
            KLineTimeItemView itemView = timeItemViews.get(i);
            itemView.setSelect(timeType == itemView.getTimeType());
        }
        // A type outside the preferred list is shown highlighted on the "more" buttons
        if (!preferTimeTypes.contains(timeType)) {
            // Example: with preferred types M1, M15, H1, H4, D1, selecting H2 puts H2's label on
            // both "more" buttons in text_h1, while selecting H1 restores the chartMore text in
            // text_h3.
            binding.tvMoreStart.setText(KLineTimeConfig.getInstance().getDisplayStr(timeType, getContext()));
            binding.tvMoreStart.setTextColor(getResources().getColor(R.color.text_h1));
            binding.imgMoreArrowStart.getDrawable().setTint(getResources().getColor(R.color.text_h1));

            binding.tvMoreEnd.setText(KLineTimeConfig.getInstance().getDisplayStr(timeType, getContext()));
            binding.tvMoreEnd.setTextColor(getResources().getColor(R.color.text_h1));
            binding.imgMoreArrowEnd.getDrawable().setTint(getResources().getColor(R.color.text_h1));
        } else {
            binding.tvMoreStart.setText(getResources().getString(R.string.chartMore));
            binding.tvMoreStart.setTextColor(getResources().getColor(R.color.text_h3));
            binding.imgMoreArrowStart.getDrawable().setTint(getResources().getColor(R.color.text_h3));

            binding.tvMoreEnd.setText(getResources().getString(R.string.chartMore));
            binding.tvMoreEnd.setTextColor(getResources().getColor(R.color.text_h3));
            binding.imgMoreArrowEnd.getDrawable().setTint(getResources().getColor(R.color.text_h3));
        }
        // The depth item's highlight is set apart from the slots, so at most one of the slots and
        // the depth item is highlighted unless Depth also fills a slot.
        depthItemView.setSelect(selectedTimeType == KLineTimeType.Depth);
    }

    /**
     * Must be called before the settings button can open its dialog, because onSettingsClick needs
     * chartView.
     */
    public void setIsContract(KLineChartView chartView, TradingView tradingView, boolean isContract) {
        this.chartView = chartView;
        this.tradingView = tradingView;
        this.isContract = isContract;
    }

    /**
     * Hides settings, depth and the start "more" button, which leaves the end "more" button as the
     * only way into the time dialog.
     */
    public void setMiniStyle() {
        settingsLayout.setVisibility(View.GONE);
        depthItemView.setVisibility(View.GONE);
        binding.layoutMoreEnd.setVisibility(View.VISIBLE);
        binding.layoutMoreStart.setVisibility(View.GONE);
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.menuItemClickListener = listener;
    }

    public void setOnTimeChangeListener(KLineTimeListener listener) {
        this.timeChangeListener = listener;
    }

    /**
     * Updates only the display. The listener is never called from here, so selections set from
     * outside do not trigger onTimeChange.
     */
    public void setSelectTimeType(KLineTimeType timeType) {
        this.updateSelection(timeType, false);
    }

    public final void showTimeTypeDialog() {
        // Stops a second dialog from stacking on top while one is already showing.
        if (timeTypeDialog != null && timeTypeDialog.isShowing()) {
            return;
        }
        // Refreshes preferTimeTypes before they are handed to the dialog, so the dialog gets the
        // current preferred list.
        updateSelection(selectedTimeType, true);
        final KLineTimeDialog timeDialog = new KLineTimeDialog(context, preferTimeTypes, selectedTimeType);
        timeTypeDialog = timeDialog;
        timeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The dialog's choice is read when it is dismissed. If it returns null, the menu
                // and the listener are left untouched.
                KLineTimeType timeType = timeDialog.getSelectTimeType();
                if (timeType != null) {
                    // As with the slot taps, the change is worked out before updateSelection
                    // overwrites selectedTimeType.
                    boolean isChange = timeType != selectedTimeType;
                    updateSelection(timeType, false);
                    if (isChange && timeChangeListener != null) {
                        timeChangeListener.onTimeChange(timeType);
                    }
                }
            }
        });
        timeDialog.show();
    }

    /**
     * Implemented by the host. The full-screen and indicator buttons call the first two methods,
     * and the settings dialog reaches the third through notifyTVPropertiesClick.
     */
    public interface OnMenuItemClickListener {
        void onFullScreenClick();

        void onTVIndicatorClick();

        void onTVPropertiesClick();
    }
}
