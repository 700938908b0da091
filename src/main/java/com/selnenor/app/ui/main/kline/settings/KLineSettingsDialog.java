/*
 * Shows a bottom-sheet dialog where the user picks the chart mode, chooses which order and chart
 * overlays are drawn, and resizes the main chart area. onCreateView wires the mode tabs, the
 * toggle grids, the chart-settings entry and the height seek bar. Each toggle writes straight to
 * the shared KLineSettings instance when tapped. The height factor is kept in a field while the
 * user drags and is saved only when the dialog is dismissed. Switching mode redraws the tabs,
 * stores the mode, posts an EventBus event and logs an analytics event.
 */
package com.selnenor.app.ui.main.kline.settings;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import app.analytics.Analytics2;
import app.callback2.NoArgAction;
import app.callback2.OneArgAction;
import lorribex.StableLorriBex;
import app.util.DensityUtils;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.runtime.widget.dialog.BaseBottomSheetDialog;
import com.selnenor.app.R;
import com.selnenor.app.ui.main.kline.view.KLineSelectButton;
import com.selnenor.view.kline.KLineChartView;
import com.selnenor.view.kline.tradingview.TradingView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class KLineSettingsDialog extends BaseBottomSheetDialog {

    /**
     * When false, the toggle grids are shorter: positions, liquidation line, TP/SL/TS and mark
     * price are left out.
     */
    public final boolean tvOrderEnabled;
    public final NoArgAction chartSettingsAction;
    /**
     * Shared settings instance; every toggle callback and the mode switch write to it directly.
     */
    public final KLineSettings settings = KLineSettings.getInstance();
    /**
     * Either chart view may be null; applyHeightDelta skips a null view. Both are resized together
     * whatever the current mode.
     */
    public final KLineChartView chartView;
    public final TradingView tradingView;

    public TextView chartOriginalTab;
    public TextView chartTradingViewTab;
    public View originSettingPage;
    public View tradingViewSettingPage;
    /**
     * Last factor applied to the views. It is the baseline for the next height delta, is loaded in
     * initSeekBar, and is persisted on dismiss.
     */
    public float mainHeightFactor;

    public KLineSettingsDialog(Context context, KLineChartView chartView, TradingView tradingView, boolean tvOrderEnabled, NoArgAction chartSettingsAction) {
        super(context);
        this.chartSettingsAction = chartSettingsAction;
        this.chartView = chartView;
        this.tradingView = tradingView;
        this.tvOrderEnabled = tvOrderEnabled;
    }

    /**
     * Fills the original-mode page: an indicators entry plus the order and chart toggle grids.
     */
    public final void initDisplaySettings(View root) {
        root.findViewById(R.id.area_indicators).setOnClickListener(this::onIndicatorsClick);
        addOrderItems(root.findViewById(R.id.layout_order_display));
        addChartItems(root.findViewById(R.id.layout_chart_display));
    }

    /**
     * Builds the order toggles for the TradingView page: four buttons in two rows when
     * tvOrderEnabled, otherwise limit and conditional in one row.
     */
    public final void addTvOrderItems(ViewGroup viewGroup) {
        View positions = createToggleButton(mContext.getString(R.string.kline_positions), settings.isPositionEnable(), viewGroup, settings::setPositionEnable);
        View limit = createToggleButton(mContext.getString(R.string.kline_limit), settings.isLimitEnable(), viewGroup, settings::setLimitEnable);
        View conditional = createToggleButton(mContext.getString(R.string.kline_conditional), settings.isConditionalEnable(), viewGroup, settings::setConditionalEnable);
        View tpsl = createToggleButton("TP/SL/TS", settings.isTPSLEnable(), viewGroup, settings::setTPSLEnable);
        List<View> viewList = new ArrayList<>();
        if (tvOrderEnabled) {
            viewList.add(positions);
            viewList.add(limit);
            viewList.add(conditional);
            viewList.add(tpsl);
        } else {
            viewList.add(limit);
            viewList.add(conditional);
        }
        layoutButtonsInRows(viewGroup, viewList);
    }

    public final void initChartSettings(View root) {
        root.findViewById(R.id.area_chart_settings).setOnClickListener(this::onChartSettingsClick);
        // Looks the container up on the dialog rather than on root; it must exist in the inflated
        // layout or the cast call fails on null.
        View layoutTvOrderDisplay = findViewById(R.id.layout_tv_order_display);
        addTvOrderItems((ViewGroup) layoutTvOrderDisplay);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.dialog_kline_settings;
    }

    /**
     * initChartModeTabs must run first because it assigns the tab and page fields that
     * updateChartModeTabs reads.
     */
    @Override
    public void onCreateView(View contentView) {
        initChartModeTabs(contentView);
        initDisplaySettings(contentView);
        initChartSettings(contentView);
        initSeekBar(contentView);
    }

    /**
     * Called from the dismiss listener, so the factor is stored once per dialog session rather
     * than on every progress step.
     */
    public final void saveMainHeightFactor(DialogInterface dialog) {
        settings.setKlineMainHeightFactor(mainHeightFactor);
    }

    /**
     * Maps the stored factor to progress by times 100 (0.5 becomes 50) and back by dividing by
     * 100. Each step moves the charts by a share of a 285 dp range.
     */
    public final void initSeekBar(View contentView) {
        View seekbarContainer = contentView.findViewById(R.id.seekbar_container);
        View topPart = contentView.findViewById(R.id.layout_top_part);

        AppCompatSeekBar seekBar = contentView.findViewById(R.id.seekBar);
        Drawable thumb = mContext.getDrawable(R.drawable.kline_settings_seekbar_thumb);
        thumb.setBounds(0, 0, DensityUtils.dp2Px(16f), DensityUtils.dp2Px(16f));
        seekBar.setThumb(thumb);
        // Must be read before any progress change, because applyHeightDelta measures the delta
        // from this value. setProgress on the next line may already fire the listener.
        mainHeightFactor = settings.getKlineMainHeightFactor();
        seekBar.setProgress((int) (mainHeightFactor * 100));
        int heightRange = DensityUtils.dp2px(285, mContext);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                float nextKLineMainHeightFactor = progress / 100f;
                applyHeightDelta(tradingView, nextKLineMainHeightFactor, heightRange);
                applyHeightDelta(chartView, nextKLineMainHeightFactor, heightRange);
                // Updated only after both views are resized, so both use the same old baseline.
                // Updating it first would give both views a zero delta.
                mainHeightFactor = nextKLineMainHeightFactor;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // While dragging, the top part is hidden and the window dim removed so the charts
                // behind the sheet stay visible.
                seekbarContainer.setBackground(mContext.getDrawable(R.drawable.shape_solid_background0_corner_8dp));
                seekbarContainer.setElevation(DensityUtils.dp2px(10));
                topPart.setAlpha(0);
                getWindow().setDimAmount(0);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekbarContainer.setBackground(null);
                seekbarContainer.setElevation(DensityUtils.dp2px(0));
                topPart.setAlpha(1);
                getWindow().setDimAmount(0.4f);
            }
        });
        setOnDismissListener(this::saveMainHeightFactor);
    }

    /**
     * Grid is always shown; mark price only when tvOrderEnabled, giving one full row or one half
     * row.
     */
    public final void addChartItems(ViewGroup viewGroup) {
        View markPrice = createToggleButton(mContext.getString(R.string.kline_mark_price), settings.isMarkPriceEnable(), viewGroup, settings::setMarkPriceEnable);
        View grid = createToggleButton(mContext.getString(R.string.kline_grid), settings.isGridEnable(), viewGroup, settings::setGridEnable);
        List<View> viewList = new ArrayList<>();
        if (tvOrderEnabled) {
            viewList.add(markPrice);
        }
        viewList.add(grid);
        layoutButtonsInRows(viewGroup, viewList);
    }

    // Resizes the view by the change of the main height factor, scaled to the given range.
    public final void applyHeightDelta(View view, float nextKLineMainHeightFactor, int heightRange) {
        if (view == null) {
            return;
        }
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // Example: if heightRange is 855 px and the factor moves from 0.50 to 0.60, the delta is
        // round(855 * 0.60) - round(855 * 0.50) = 513 - 428 = 85 px. Moving back gives -85.
        int heightDelta = Math.round(heightRange * nextKLineMainHeightFactor) - Math.round(heightRange * mainHeightFactor);
        layoutParams.height += heightDelta;
        view.setLayoutParams(layoutParams);
    }

    /**
     * With tvOrderEnabled there are six buttons in three full rows; otherwise three buttons, so
     * the second row holds only history.
     */
    public final void addOrderItems(ViewGroup viewGroup) {
        View positions = createToggleButton(mContext.getString(R.string.kline_positions), settings.isPositionEnable(), viewGroup, settings::setPositionEnable);
        View limit = createToggleButton(mContext.getString(R.string.kline_limit), settings.isLimitEnable(), viewGroup, settings::setLimitEnable);
        View conditional = createToggleButton(mContext.getString(R.string.kline_conditional), settings.isConditionalEnable(), viewGroup, settings::setConditionalEnable);
        View tpsl = createToggleButton("TP/SL/TS", settings.isTPSLEnable(), viewGroup, settings::setTPSLEnable);
        View liq = createToggleButton(mContext.getString(R.string.kline_liq_line), settings.isLiqPriceEnable(), viewGroup, settings::setLiqPriceEnable);
        View history = createToggleButton(mContext.getString(R.string.kline_order_history), settings.isHistoryEnable(), viewGroup, settings::setHistoryEnable);
        List<View> viewList = new ArrayList<>();
        if (tvOrderEnabled) {
            viewList.add(positions);
            viewList.add(limit);
            viewList.add(conditional);
            viewList.add(liq);
            viewList.add(history);
            viewList.add(tpsl);
        } else {
            viewList.add(limit);
            viewList.add(conditional);
            viewList.add(history);
        }
        layoutButtonsInRows(viewGroup, viewList);
    }

    public final View createToggleButton(String text, boolean enable, ViewGroup viewGroup, OneArgAction<Boolean> action) {
        // Inflated without attaching (false) so layoutButtonsInRows can add it with its own row
        // layout params.
        KLineSelectButton selectButton = (KLineSelectButton) LayoutInflater.from(mContext).inflate(R.layout.adapter_kline_setting_button, viewGroup, false);
        selectButton.setText(text);
        selectButton.setSelected(enable);
        // Forwards the new selected state to the settings setter; the null return only satisfies
        // the callback's return type.
        selectButton.setOnSelectCallback(v -> {
            action.invoke(v);
            return null;
        });
        return selectButton;
    }

    /**
     * Places views two per row. Each column is (screen width − 44 dp) / 2 wide and 40 dp tall. For
     * example, a 1080 px screen at density 3 gives (1080 − 132) / 2 = 474 px. An odd count leaves
     * the last row with one view, and an empty list adds nothing.
     */
    public final void layoutButtonsInRows(ViewGroup viewGroup, List<View> viewList) {
        int screenWidth = DensityUtils.getScreenWidth();
        int columnWidth = (screenWidth - DensityUtils.dp2px(44)) / 2;
        int connectionWidth = DensityUtils.dp2Px(40);
        for (int i = 0; i < viewList.size(); i += 2) {
            LinearLayout rowLayout = new LinearLayout(mContext);
            rowLayout.setGravity(Gravity.CENTER_VERTICAL);
            rowLayout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(columnWidth, connectionWidth);
            rowLayout.addView(viewList.get(i), layoutParams);

            if ((i + 1) < viewList.size()) {
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(columnWidth, connectionWidth);
                // Only the second view in a row gets the 12 dp gap, so the first stays flush with
                // the row start.
                layoutParams2.leftMargin = DensityUtils.dp2Px(12);
                rowLayout.addView(viewList.get(i + 1), layoutParams2);
            }
            ViewGroup.MarginLayoutParams lp = new ViewGroup.MarginLayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, connectionWidth);
            // i steps by two, so i > 1 means every row after the first gets the 12 dp gap above
            // it.
            if (i > 1) {
                lp.topMargin = DensityUtils.dp2Px(12);
            }
            viewGroup.addView(rowLayout, lp);
        }
    }

    /**
     * The NBS enter and exit calls bracket the handler body for click instrumentation. The dialog
     * closes after the indicators screen is started.
     */
    public final void onIndicatorsClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        IndicatorsActivity.start(mContext);
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onOriginalClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        switchChartMode("original");
        NBSActionInstrumentation.onClickEventExit();
    }

    public final void onTradingViewClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        switchChartMode("trading_view");
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Returns early when the mode is unchanged, so tapping the active tab neither reposts the
     * event nor logs analytics.
     */
    public final void switchChartMode(String chartMode) {
        if (TextUtils.equals(chartMode, settings.getChartMode())) {
            return;
        }
        updateChartModeTabs(chartMode);
        settings.changeChartMode(chartMode);
        EventBus.getDefault().post(new StableLorriBex());
        Map<String, String> params = new HashMap<>();
        // Reads the mode back from settings after the change, so the logged type reflects what was
        // stored.
        params.put("type", KLineSettings.getInstance().isTradingViewChart() ? "Trading View" : "Original");
        Analytics2.eventByMap("kline_change_chart_model", params);
    }

    public final void initChartModeTabs(View root) {
        chartOriginalTab = root.findViewById(R.id.tv_chart_original);
        chartTradingViewTab = root.findViewById(R.id.tv_chart_trading_view);
        originSettingPage = root.findViewById(R.id.page_origin_setting);
        tradingViewSettingPage = root.findViewById(R.id.page_trading_view_setting);
        chartOriginalTab.setOnClickListener(this::onOriginalClick);
        chartTradingViewTab.setOnClickListener(this::onTradingViewClick);
        updateChartModeTabs(settings.getChartMode());
    }

    /**
     * Any value other than "original" is shown as TradingView: that tab gets the highlighted
     * background and text colour and its page is shown.
     */
    public final void updateChartModeTabs(String chartMode) {
        boolean isOriginalChartMode = TextUtils.equals(chartMode, "original");
        // Passing 0 as the resource clears the background of the inactive tab.
        chartOriginalTab.setBackgroundResource(isOriginalChartMode ? R.drawable.card_bg_leve0_corner_99dp : 0);
        chartOriginalTab.setTextColor(isOriginalChartMode ? mContext.getColor(R.color.text_h1) : mContext.getColor(R.color.text_h3));
        chartTradingViewTab.setBackgroundResource(isOriginalChartMode ? 0 : R.drawable.card_bg_leve0_corner_99dp);
        chartTradingViewTab.setTextColor(!isOriginalChartMode ? mContext.getColor(R.color.text_h1) : mContext.getColor(R.color.text_h3));
        originSettingPage.setVisibility(isOriginalChartMode ? View.VISIBLE : View.GONE);
        tradingViewSettingPage.setVisibility(isOriginalChartMode ? View.GONE : View.VISIBLE);
    }

    public final void onChartSettingsClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view);
        // The action is optional; the dialog is dismissed whether or not one was supplied.
        if (chartSettingsAction != null) {
            chartSettingsAction.invoke();
        }
        dismiss();
        NBSActionInstrumentation.onClickEventExit();
    }
}
