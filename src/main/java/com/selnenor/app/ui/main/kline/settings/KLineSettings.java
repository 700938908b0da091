/*
 * Holds kline chart display preferences as one shared, lazily created object: overlay toggles,
 * chart mode, the main-chart indicator status for spot and for contract, the candle interval, the
 * contract price source and the preferred interval tabs. The constructor loads most fields from a
 * single PrefStore, and each setter or save method updates its field and then writes the same key
 * back. The main-height factor, the sub-diagram list and the per-indicator records have no fields:
 * their getters read the store on every call, and indicator records fall back to built-in defaults
 * when nothing usable is stored. Enum values are persisted as ordinals and interval tabs as
 * indices into ALL_TIME_TYPES, so reordering those enums or that array changes what already-saved
 * values mean.
 */
package com.selnenor.app.ui.main.kline.settings;

import android.text.TextUtils;

import app.util.CollectionUtils;
import app.util.JsonUtil;
import app.util.DensityUtils;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.runtime.sp.PrefStore;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kline.item.KLinePriceSource;
import com.selnenor.app.manager.kline.item.KLineTimeType;
import com.selnenor.view.kline.draw.Status;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.kline2.KLineManager;

/**
 * Keeps the chart settings in memory and mirrors every change into the "selnenor_kline_settings"
 * preference store. Values are read from the store only once, in the constructor.
 */
public class KLineSettings {

    /**
     * Only these two mode strings are ever stored, because changeChartMode turns any other input
     * into CHART_MODE_ORIGINAL.
     */
    public static final String CHART_MODE_TRADING_VIEW = "trading_view";
    public static final String CHART_MODE_ORIGINAL = "original";
    public static final boolean FEATURE_TPSL_ENABLE = true;

    /**
     * Heights are in dp; getKlineMainHeight converts the main height to pixels and scales it so
     * that DEFAULT_KLINE_MAIN_HEIGHT_FACTOR yields exactly this height.
     */
    public static final int DEFAULT_KLINE_SUB_HEIGHT = 50;
    public static final int DEFAULT_KLINE_MAIN_HEIGHT = 285;
    public static final float DEFAULT_KLINE_MAIN_HEIGHT_FACTOR = 1.25f;

    /**
     * ARGB hex strings; COLOR_MA5 and COLOR_MA10 are the default VOL line colours in
     * getIndicatorRecords.
     */
    public static final String COLOR_MA5 = "#FFF4BB1E";
    public static final String COLOR_MA10 = "#FF52CCB9";
    public static final String COLOR_MA30 = "#FFCB93FE";

    /**
     * Six colours, used by index 0 to 5 for the default line slots of MA, EMA, RSI and WR. The
     * array is public and not final, so any change to its elements alters the defaults built
     * afterwards.
     */
    public static String[] INDICATOR_COLORS_ARRAY = new String[]{"#FF8B68C4", "#FFF0B90B", "#FFE840B5",
            "#FF4A5BED", "#FFA61B61", "#FF44DB5E"};

    /**
     * The field is volatile so the double-checked creation in getInstance publishes a fully
     * constructed object to other threads.
     */
    public static volatile KLineSettings instance;

    /**
     * The monitor is KLineManager.class, so any other code that synchronizes on that class shares
     * this lock.
     */
    public static KLineSettings getInstance() {
        if (instance == null) {
            synchronized (KLineManager.class) {
                if (instance == null) {
                    instance = new KLineSettings();
                }
            }
        }
        return instance;
    }

    public boolean positionEnable;
    public boolean limitEnable;
    public boolean conditionalEnable;
    public boolean tpslEnable;
    public boolean liqPriceEnable;
    public boolean historyEnable;
    public boolean markPriceEnable;
    public boolean gridEnable;
    public String chartMode;
    public Status mainDrawStatusSpot = Status.MA, mainDrawStatusContract = Status.MA;
    public KLineTimeType candleTimeType = KLineTimeType.M5;
    public KLinePriceSource contractPriceSource = KLinePriceSource.LastPrice;

    public List<KLineTimeType> preferTimeTypeList;

    /**
     * Positions in this array are what get persisted for preferred tabs, so new types must be
     * appended at the end to keep saved indices valid.
     */
    public static final KLineTimeType[] ALL_TIME_TYPES = new KLineTimeType[]{
            KLineTimeType.L1, KLineTimeType.M1, KLineTimeType.M3, KLineTimeType.M5, KLineTimeType.M15, KLineTimeType.M30
            , KLineTimeType.H1, KLineTimeType.H2, KLineTimeType.H3, KLineTimeType.H4, KLineTimeType.H6, KLineTimeType.H8
            , KLineTimeType.H12
            , KLineTimeType.D1, KLineTimeType.D3, KLineTimeType.D7, KLineTimeType.D30
    };
    /**
     * Five entries. Its length also decides whether a saved tab list is accepted at load time.
     */
    public static final KLineTimeType[] DEFAULT_TIME_TYPES = new KLineTimeType[]{KLineTimeType.L1, KLineTimeType.M5,
            KLineTimeType.M30, KLineTimeType.H1, KLineTimeType.D1};

    /**
     * Linear search by identity. For example, M5 returns 3. A type absent from ALL_TIME_TYPES, or
     * null, returns 0, so it is later saved as L1.
     */
    public final int indexOfTimeType(KLineTimeType timeType) {
        for (int i = 0; i < ALL_TIME_TYPES.length; i++) {
            KLineTimeType time = ALL_TIME_TYPES[i];
            if (time == timeType) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The defaults turn on positions, TP/SL and history and turn off the other overlays; chart
     * mode defaults to original.
     */
    public KLineSettings() {
        PrefStore prefs = PreferenceCache.get(PrefSettings.NAME);
        positionEnable = prefs.getBoolean(PrefSettings.KEY_POSITIONS, true);
        limitEnable = prefs.getBoolean(PrefSettings.KEY_LIMIT, false);
        conditionalEnable = prefs.getBoolean(PrefSettings.KEY_CONDITIONAL, false);
        tpslEnable = prefs.getBoolean(PrefSettings.KEY_TPSL, true);
        liqPriceEnable = prefs.getBoolean(PrefSettings.KEY_LIQ, false);
        historyEnable = prefs.getBoolean(PrefSettings.KEY_HISTORY, true);
        markPriceEnable = prefs.getBoolean(PrefSettings.KEY_MARK, false);
        gridEnable = prefs.getBoolean(PrefSettings.KEY_GRID, false);
        chartMode = prefs.getString(PrefSettings.KEY_CHART_MODE,
                CHART_MODE_ORIGINAL);

        // Seeding with the defaults means an empty or wrongly sized saved list leaves the five
        // default tabs in place.
        preferTimeTypeList = new ArrayList<>();
        preferTimeTypeList.addAll(Arrays.asList(DEFAULT_TIME_TYPES));
        List<Integer> types = PreferenceCache.get(PrefSettings.NAME).getIntegerList(PrefSettings.KEY_PREFER_TIME_TYPES,
                new ArrayList<>());
        // Saved indices are only used when their count matches the default selection
        if (types.size() == DEFAULT_TIME_TYPES.length) {
            // Each saved index must lie within 0..16, the bounds of ALL_TIME_TYPES. For example,
            // saved [0, 3, 5, 6, 13] maps back to L1, M5, M30, H1 and D1.
            preferTimeTypeList.clear();
            for (Integer integer : types) {
                preferTimeTypeList.add(ALL_TIME_TYPES[integer]);
            }
        }
        // Status, candle type and price source are read back by ordinal and default to MA, M5 and
        // LastPrice when the key is absent.
        mainDrawStatusSpot =
                Status.getByOrdinal(prefs.getInt(PrefSettings.KEY_MAIN_DRAW_STATUS_SPOT
                        , Status.MA.ordinal()));
        mainDrawStatusContract =
                Status.getByOrdinal(prefs.getInt(PrefSettings.KEY_MAIN_DRAW_STATUS_CONTRACT
                        , Status.MA.ordinal()));
        candleTimeType =
                KLineTimeType.getByOrdinal(prefs.getInt(PrefSettings.KEY_KLINE_CANDLE_TIME_TYPE,
                        KLineTimeType.M5.ordinal()));
        contractPriceSource =
                KLinePriceSource.Companion.getByOrdinal(prefs.getInt(PrefSettings.KEY_KLINE_CONTRACT_PRICE_SOURCE,
                        KLinePriceSource.LastPrice.ordinal()));
    }

    public KLineTimeType getCandleTimeType() {
        return candleTimeType;
    }

    /**
     * The field is assigned before ordinal() is called, so a null argument updates the field and
     * then throws before anything is persisted.
     */
    public void saveCandleTimeType(KLineTimeType candleTimeType) {
        this.candleTimeType = candleTimeType;
        PreferenceCache.get(PrefSettings.NAME).saveInt(PrefSettings.KEY_KLINE_CANDLE_TIME_TYPE,
                candleTimeType.ordinal());
    }

    public KLinePriceSource getContractPriceSource() {
        return contractPriceSource;
    }

    public void saveContractPriceSource(KLinePriceSource contractPriceSource) {
        this.contractPriceSource = contractPriceSource;
        PreferenceCache.get(PrefSettings.NAME).saveInt(PrefSettings.KEY_KLINE_CONTRACT_PRICE_SOURCE,
                contractPriceSource.ordinal());
    }

    /**
     * Returns the live list, so a caller that edits it changes in-memory state without persisting
     * anything.
     */
    public List<KLineTimeType> getPreferTimeTypeList() {
        return preferTimeTypeList;
    }

    /**
     * Keeps the caller's list by reference and saves each entry's index. The size is not checked,
     * and a list without exactly five entries is saved but ignored by the next constructor, which
     * then falls back to the defaults.
     */
    public void savePreferTimeTypeList(List<KLineTimeType> typeList) {
        preferTimeTypeList = typeList;
        List<Integer> types = new ArrayList<>();
        for (KLineTimeType type : preferTimeTypeList) {
            types.add(indexOfTimeType(type));
        }
        PreferenceCache.get(PrefSettings.NAME).saveIntegerList(PrefSettings.KEY_PREFER_TIME_TYPES, types);
    }

    public boolean isPositionEnable() {
        return positionEnable;
    }

    /**
     * This and the following toggle setters all follow one order: update the field, then write
     * that same value under its key, so memory and storage agree once the call returns.
     */
    public void setPositionEnable(boolean enable) {
        positionEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_POSITIONS, positionEnable);
    }

    public boolean isLimitEnable() {
        return limitEnable;
    }

    public void setLimitEnable(boolean enable) {
        limitEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_LIMIT, limitEnable);
    }

    public boolean isConditionalEnable() {
        return conditionalEnable;
    }

    public void setConditionalEnable(boolean enable) {
        conditionalEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_CONDITIONAL, conditionalEnable);
    }

    public boolean isTPSLEnable() {
        return tpslEnable;
    }

    public void setTPSLEnable(boolean enable) {
        tpslEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_TPSL, tpslEnable);
    }

    public boolean isLiqPriceEnable() {
        return liqPriceEnable;
    }

    public void setLiqPriceEnable(boolean enable) {
        liqPriceEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_LIQ, liqPriceEnable);
    }

    public boolean isHistoryEnable() {
        return historyEnable;
    }

    public void setHistoryEnable(boolean enable) {
        historyEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_HISTORY, historyEnable);
    }

    public boolean isMarkPriceEnable() {
        return markPriceEnable;
    }

    public void setMarkPriceEnable(boolean enable) {
        markPriceEnable = enable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_MARK, markPriceEnable);
    }

    public boolean isGridEnable() {
        return gridEnable;
    }

    public void setGridEnable(boolean gridEnable) {
        this.gridEnable = gridEnable;
        PreferenceCache.get(PrefSettings.NAME).saveBoolean(PrefSettings.KEY_GRID, gridEnable);
    }

    /**
     * TextUtils.equals accepts null, so a null mode counts as not TradingView.
     */
    public boolean isTradingViewChart() {
        return TextUtils.equals(CHART_MODE_TRADING_VIEW, getChartMode());
    }

    public String getChartMode() {
        return chartMode;
    }

    /**
     * Any value other than trading_view, including null, is normalized to original, and the
     * normalized value is the one persisted.
     */
    public void changeChartMode(String mode) {
        if (TextUtils.equals(CHART_MODE_TRADING_VIEW, mode)) {
            this.chartMode = CHART_MODE_TRADING_VIEW;
        } else {
            this.chartMode = CHART_MODE_ORIGINAL;
        }
        PreferenceCache.get(PrefSettings.NAME).saveString(PrefSettings.KEY_CHART_MODE, chartMode);
    }

    /**
     * Builds a fresh default list holding a single 0 on each call; that list is returned only when
     * the key has no stored value.
     */
    public List<Integer> getSubDiagramList() {
        List<Integer> list = new ArrayList<>();
        list.add(0);
        return PreferenceCache.get(PrefSettings.NAME).getIntegerList(PrefSettings.KEY_SUB_DIAGRAMS, list);
    }

    /**
     * Stored exactly as given, with no field cache, so the next getSubDiagramList call reads it
     * straight back.
     */
    public void saveSubDiagramList(List<Integer> list) {
        PreferenceCache.get(PrefSettings.NAME).saveIntegerList(PrefSettings.KEY_SUB_DIAGRAMS, list);
    }

    public Status getMainDrawStatus(boolean isSpot) {
        return isSpot ? mainDrawStatusSpot : mainDrawStatusContract;
    }

    /**
     * Spot and contract keep separate fields and keys, so changing one never touches the other.
     */
    public void saveMainDrawStatus(boolean isSpot, Status mainDrawStatus) {
        if (isSpot) {
            this.mainDrawStatusSpot = mainDrawStatus;
            PreferenceCache.get(PrefSettings.NAME).saveInt(PrefSettings.KEY_MAIN_DRAW_STATUS_SPOT,
                    mainDrawStatus.ordinal());
        } else {
            this.mainDrawStatusContract = mainDrawStatus;
            PreferenceCache.get(PrefSettings.NAME).saveInt(PrefSettings.KEY_MAIN_DRAW_STATUS_CONTRACT,
                    mainDrawStatus.ordinal());
        }
    }

    /**
     * Key strings for the single preference store. Renaming a key orphans values saved under the
     * old name.
     */
    private static class PrefSettings {
        static final String NAME = "selnenor_kline_settings";
        static final String KEY_POSITIONS = "key_positions";
        static final String KEY_LIMIT = "key_limit";
        static final String KEY_CONDITIONAL = "key_conditional";
        static final String KEY_TPSL = "key_tpsl";
        static final String KEY_LIQ = "key_liq";
        static final String KEY_HISTORY = "key_history";
        static final String KEY_MARK = "key_mark";
        static final String KEY_GRID = "key_grid";
        static final String KEY_CHART_MODE = "key_chart_mode";
        static final String KEY_KLINE_MAIN_HEIGHT_FACTOR = "key_main_height_factor";
        static final String KEY_SUB_DIAGRAMS = "key_sub_diagrams";
        static final String KEY_MAIN_DRAW_STATUS_SPOT = "key_main_draw_status_spot";
        static final String KEY_MAIN_DRAW_STATUS_CONTRACT = "key_main_draw_status_contract";
        static final String KEY_PREFER_TIME_TYPES = "key_prefer_time_types";
        static final String KEY_KLINE_CANDLE_TIME_TYPE = "kline_candle_time_type";
        static final String KEY_KLINE_CONTRACT_PRICE_SOURCE = "kline_contract_price_source";
    }

    /**
     * Clamps the factor to [1, 2] and scales the pixel height of 285dp by factor / 1.25, then
     * truncates to int. For example, the stored 1.25 gives exactly dp2px(285); a stored 0.5 is
     * clamped to 1 and gives 0.8 of it, about 228dp; a stored 3 is clamped to 2 and gives 1.6 of
     * it, about 456dp.
     */
    public int getKlineMainHeight() {
        final float factor = getKlineMainHeightFactor();
        // Factor is clamped to [1, 2]; the default factor maps to the default height
        float scale = Math.min(2f, Math.max(1f, factor));
        return (int) (scale * DensityUtils.dp2px((float) DEFAULT_KLINE_MAIN_HEIGHT) / DEFAULT_KLINE_MAIN_HEIGHT_FACTOR);
    }

    /**
     * The factor is saved unclamped; the range is applied only when getKlineMainHeight reads it.
     */
    public void setKlineMainHeightFactor(float factor) {
        PreferenceCache.get(PrefSettings.NAME).saveFloat(PrefSettings.KEY_KLINE_MAIN_HEIGHT_FACTOR, factor);
    }

    public float getKlineMainHeightFactor() {
        return PreferenceCache.get(PrefSettings.NAME).getFloat(PrefSettings.KEY_KLINE_MAIN_HEIGHT_FACTOR,
                DEFAULT_KLINE_MAIN_HEIGHT_FACTOR);
    }

    /**
     * An empty or null name returns an empty list without reading the store. Otherwise it parses
     * the stored JSON list and, if that yields no entries, fills in the built-in defaults for the
     * known names; any other name then comes back empty.
     */
    public List<IndicatorRecord> getIndicatorRecords(String indicatorName) {
        List<IndicatorRecord> result = new ArrayList<>();
        if (com.sendbird.uikit.utils.TextUtils.isEmpty(indicatorName)) {
            return result;
        }

        // Each indicator has its own key built from this prefix, and saveIndicatorRecords builds
        // the same key.
        String key = "key_indicators_record_" + indicatorName;
        String recordsJson = PreferenceCache.get(PrefSettings.NAME).getString(key, "");
        if (!com.sendbird.uikit.utils.TextUtils.isEmpty(recordsJson)) {
            result = JsonUtil.fromJson(recordsJson, new TypeToken<List<IndicatorRecord>>() {});
        }

        // When the stored list is missing or parses to nothing, the defaults below are added to
        // the result list.
        if (CollectionUtils.isEmpty(result)) {
            if (StringUtil.equals(indicatorName, "MA")) {
                // MA, EMA and RSI use three enabled entries (7/14/30 for MA and EMA, 6/12/24 for
                // RSI) followed by three disabled zero entries, for six colour slots in total.
                result.add(new IndicatorRecord(7, INDICATOR_COLORS_ARRAY[0], true));
                result.add(new IndicatorRecord(14, INDICATOR_COLORS_ARRAY[1], true));
                result.add(new IndicatorRecord(30, INDICATOR_COLORS_ARRAY[2], true));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[3], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[4], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[5], false));
            } else if (StringUtil.equals(indicatorName, "EMA")) {
                result.add(new IndicatorRecord(7, INDICATOR_COLORS_ARRAY[0], true));
                result.add(new IndicatorRecord(14, INDICATOR_COLORS_ARRAY[1], true));
                result.add(new IndicatorRecord(30, INDICATOR_COLORS_ARRAY[2], true));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[3], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[4], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[5], false));
            } else if (StringUtil.equals(indicatorName, "BOLL")) {
                result.add(new IndicatorRecord(20, "", true));
                result.add(new IndicatorRecord(2, "", true));
            } else if (StringUtil.equals(indicatorName, "VOL")) {
                result.add(new IndicatorRecord(5, COLOR_MA5, true));
                result.add(new IndicatorRecord(10, COLOR_MA10, true));
            } else if (StringUtil.equals(indicatorName, "MACD")) {
                result.add(new IndicatorRecord(12, "", true));
                result.add(new IndicatorRecord(26, "", true));
                result.add(new IndicatorRecord(9, "", true));
            } else if (StringUtil.equals(indicatorName, "KDJ")) {
                result.add(new IndicatorRecord(9, "", true));
                result.add(new IndicatorRecord(3, "", true));
                result.add(new IndicatorRecord(3, "", true));
            } else if (StringUtil.equals(indicatorName, "RSI")) {
                result.add(new IndicatorRecord(6, INDICATOR_COLORS_ARRAY[0], true));
                result.add(new IndicatorRecord(12, INDICATOR_COLORS_ARRAY[1], true));
                result.add(new IndicatorRecord(24, INDICATOR_COLORS_ARRAY[2], true));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[3], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[4], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[5], false));
            } else if (StringUtil.equals(indicatorName, "WR")) {
                // WR has two enabled entries, 14 and 20, and four disabled slots that take colours
                // 2 to 5.
                result.add(new IndicatorRecord(14, INDICATOR_COLORS_ARRAY[0], true));
                result.add(new IndicatorRecord(20, INDICATOR_COLORS_ARRAY[1], true));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[2], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[3], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[4], false));
                result.add(new IndicatorRecord(0, INDICATOR_COLORS_ARRAY[5], false));
            }
        }
        return result;
    }

    /**
     * An empty name is ignored. Passing null stores an empty string, which makes the next
     * getIndicatorRecords call return the built-in defaults, so null acts as a reset.
     */
    public void saveIndicatorRecords(String indicatorName, List<IndicatorRecord> records) {
        if (com.sendbird.uikit.utils.TextUtils.isEmpty(indicatorName)) {
            return;
        }

        if (records == null) {
            PreferenceCache.get(PrefSettings.NAME).saveString("key_indicators_record_" + indicatorName, "");
        } else {
            PreferenceCache.get(PrefSettings.NAME).saveString("key_indicators_record_" + indicatorName,
                    JsonUtil.toJson(records));
        }
    }
}
