/*
 * Holds the chart's indicator switches, line periods, line colors and parameter configs, and
 * serves them through the IndicatorSettings getters. The constructor allocates every list and
 * config, fixes the BOLL and mark colors, then calls resetAll. resetAll rebuilds the MA, EMA, VOL,
 * RSI and WR period and color lists from the KLineSettings singleton's records. It replaces the
 * BOLL, MACD and KDJ configs only when their record count matches. The enable flags start false,
 * resetAll leaves them alone, and only the setters change them.
 */
package indicators;

import android.content.Context;
import android.graphics.Color;

import app.util.CollectionUtils;

import com.selnenor.app.ui.main.kline.settings.IndicatorRecord;
import com.selnenor.app.ui.main.kline.settings.KLineSettings;

import java.util.ArrayList;
import java.util.List;

import kline.BollConfig;
import kline.IndicatorSettings;
import kline.KdjConfig;
import kline.MacdConfig;

public class DefaultIndicatorSettings implements IndicatorSettings {


    public final Context context;

    /**
     * Each enable flag defaults to false, so an indicator stays off until its setter is called,
     * whatever records exist.
     */
    public boolean maEnabled;
    /**
     * Filled in step with maColors by resetAll, so index i of both lists describes the same MA
     * line; the same pairing holds for EMA, VOL, RSI and WR.
     */
    public List<Integer> maDays;
    public List<Integer> maColors; // 每一条ma线需要的颜色

    public boolean emaEnabled;
    public List<Integer> emaDays;
    public List<Integer> emaColors; // 每一条ema线需要的颜色

    public boolean bollEnabled;
    public BollConfig bollConfig;
    /**
     * Filled only in the constructor; resetAll never rebuilds it, so these three colors survive
     * every reset.
     */
    public List<Integer> bollColors; // 从上到下一次需要的颜色

    public boolean volEnabled;
    public List<Integer> volumeMaDays;
    public List<Integer> volumeMaColors;

    public boolean macdEnabled;
    public MacdConfig macdConfig;

    public boolean kdjEnabled;
    public KdjConfig kdjConfig;

    public boolean rsiEnabled;
    public List<Integer> rsiDays;
    public List<Integer> rsiColors;

    public boolean wrEnabled;
    public List<Integer> wrDays;
    public List<Integer> wrColors;

    public int markColor;

    public DefaultIndicatorSettings(Context context) {
        this.context = context;
        maDays = new ArrayList<>();
        maColors = new ArrayList<>();

        emaDays = new ArrayList<>();
        emaColors = new ArrayList<>();

        // The default BollConfig stays in place unless resetAll finds exactly two BOLL records;
        // MACD and KDJ follow the same rule with three records each.
        bollConfig = new BollConfig();
        bollColors = new ArrayList<>();
        volumeMaDays = new ArrayList<>();
        volumeMaColors = new ArrayList<>();

        macdConfig = new MacdConfig();

        kdjConfig = new KdjConfig();

        rsiDays = new ArrayList<>();
        rsiColors = new ArrayList<>();

        wrDays = new ArrayList<>();
        wrColors = new ArrayList<>();

        bollColors.add(Color.parseColor("#FF52CCB9"));
        bollColors.add(Color.parseColor("#FFF4BB1E"));
        bollColors.add(Color.parseColor("#FFCB93FE"));
        markColor = Color.parseColor("#FFF4BB1E");
        // Must run last, after every list and default config exists, because resetAll keeps these
        // defaults whenever the stored records don't match the expected count.
        resetAll();
    }

    @Override
    public boolean isMAEnable() {
        return maEnabled;
    }

    @Override
    public boolean isEMAEnable() {
        return emaEnabled;
    }

    @Override
    public boolean isVolEnable() {
        return volEnabled;
    }

    @Override
    public boolean isMacdEnable() {
        return macdEnabled;
    }

    @Override
    public boolean isKDJEnable() {
        return kdjEnabled;
    }

    @Override
    public boolean isBollEnable() {
        return bollEnabled;
    }

    @Override
    public boolean isRSIEnable() {
        return rsiEnabled;
    }

    @Override
    public boolean isWREnable() {
        return wrEnabled;
    }

    @Override
    public List<Integer> getMADays() {
        return maDays;
    }

    @Override
    public int getMAColor(int position) {
        // An out-of-range position yields 0, which as an ARGB int is fully transparent. For
        // example, with two enabled MA records, position 2 returns 0 instead of throwing.
        if (position < 0 || position >= maColors.size()) {
            return 0;
        } else {
            return maColors.get(position);
        }
    }

    @Override
    public List<Integer> getEMADays() {
        return emaDays;
    }

    @Override
    public int getEMAColor(int position) {
        if (position < 0 || position >= emaColors.size()) {
            return 0;
        } else {
            return emaColors.get(position);
        }
    }

    @Override
    public BollConfig getBollConfig() {
        return bollConfig;
    }

    @Override
    public int getBollColor(int position) {
        if (position < 0 || position >= bollColors.size()) {
            return 0;
        } else {
            return bollColors.get(position);
        }
    }

    @Override
    public List<Integer> getVolumeMaDays() {
        return volumeMaDays;
    }

    @Override
    public int getVolumeMaColor(int position) {
        if (position < 0 || position >= volumeMaColors.size()) {
            return 0;
        } else {
            return volumeMaColors.get(position);
        }
    }

    @Override
    public MacdConfig getMacdConfig() {
        return macdConfig;
    }

    @Override
    public KdjConfig getKDJConfig() {
        return kdjConfig;
    }

    @Override
    public List<Integer> getRSIDays() {
        return rsiDays;
    }

    @Override
    public int getRSIColor(int position) {
        if (position < 0 || position >= rsiColors.size()) {
            return 0;
        } else {
            return rsiColors.get(position);
        }
    }

    @Override
    public List<Integer> getWRDays() {
        return wrDays;
    }

    @Override
    public int getWRColor(int position) {
        if (position < 0 || position >= wrColors.size()) {
            return 0;
        } else {
            return wrColors.get(position);
        }
    }

    @Override
    public int getMaxDays() {
        // A fixed value that doesn't depend on any configured period list.
        return 100;
    }

    @Override
    public int getMarkColor() {
        return markColor;
    }

    /**
     * The setters are the only writers of the enable flags; resetAll doesn't change them.
     */
    public void setMAEnable(boolean MAenable) {
        this.maEnabled = MAenable;
    }


    public void setEMAEnable(boolean EMAenable) {
        this.emaEnabled = EMAenable;
    }

    public void setVolEnable(boolean VolEnable) {
        this.volEnabled = VolEnable;
    }

    public void setMacdEnable(boolean macdEnable) {
        this.macdEnabled = macdEnable;
    }

    public void setKDJEnable(boolean kdjEnable) {
        this.kdjEnabled = kdjEnable;
    }

    public void setBollEnable(boolean bollEnable) {
        this.bollEnabled = bollEnable;
    }

    public void setRSIEnable(boolean rsiEnable) {
        this.rsiEnabled = rsiEnable;
    }

    public void setWREnable(boolean wrEnable) {
        this.wrEnabled = wrEnable;
    }

    public void resetAll() {
        // Assigns fresh lists rather than clearing the old ones, so a list a caller got earlier
        // from getMADays keeps its old contents after a reset.
        maDays = new ArrayList<>();
        maColors = new ArrayList<>();
        KLineSettings settings = KLineSettings.getInstance();
        List<IndicatorRecord> records = settings.getIndicatorRecords("MA");
        if (!CollectionUtils.isEmpty(records)) {
            for (int i = 0; i < records.size(); i++) {
                IndicatorRecord record = records.get(i);
                // Records that are disabled or have a non-positive period are dropped. Example:
                // records (5, on), (0, on), (10, off) give maDays [5] and one color.
                // Color.parseColor throws on a malformed color string, which stops resetAll with
                // the earlier groups already rebuilt.
                if (record.enable && record.days > 0) {
                    maDays.add(record.days);
                    maColors.add(Color.parseColor(record.color));
                }
            }
        }

        emaDays = new ArrayList<>();
        emaColors = new ArrayList<>();
        records = settings.getIndicatorRecords("EMA");
        if (!CollectionUtils.isEmpty(records)) {
            for (int i = 0; i < records.size(); i++) {
                IndicatorRecord record = records.get(i);
                if (record.enable && record.days > 0) {
                    emaDays.add(record.days);
                    emaColors.add(Color.parseColor(record.color));
                }
            }
        }

        records = settings.getIndicatorRecords("BOLL");
        // BOLL needs exactly two records: the first period is the parameter count and the second
        // is the band size. Their enable flags aren't checked. With any other count, the previous
        // bollConfig is kept.
        if (!CollectionUtils.isEmpty(records) && records.size() == 2) {
            int paramCount = records.get(0).days;
            int bandSize = records.get(1).days;
            BollConfig bollConfig = new BollConfig(paramCount, bandSize);
            // An invalid pair falls back to a fresh default config rather than keeping the earlier
            // one.
            if (bollConfig.isValid()) {
                this.bollConfig = bollConfig;
            } else {
                this.bollConfig = new BollConfig();
            }
        }

        volumeMaDays = new ArrayList<>();
        volumeMaColors = new ArrayList<>();
        // Volume MA lines follow the same filter as MA: only enabled records with a positive
        // period add a period and color pair.
        records = settings.getIndicatorRecords("VOL");
        if (!CollectionUtils.isEmpty(records)) {
            for (int j = 0; j < records.size(); j++) {
                IndicatorRecord record = records.get(j);
                if (record.enable && record.days > 0) {
                    volumeMaDays.add(record.days);
                    volumeMaColors.add(Color.parseColor(record.color));
                }
            }
        }

        records = settings.getIndicatorRecords("MACD");
        // MACD needs exactly three records, read in order as the short, long and DEA periods. With
        // any other count, the earlier macdConfig stays.
        if (!CollectionUtils.isEmpty(records) && records.size() == 3) {
            int shortMaCount = records.get(0).days;
            int longMaCount = records.get(1).days;
            int deaCount = records.get(2).days;

            MacdConfig macdConfig = new MacdConfig(shortMaCount, longMaCount, deaCount);
            if (macdConfig.isValid()) {
                this.macdConfig = macdConfig;
            } else {
                this.macdConfig = new MacdConfig();
            }
        }

        // KDJ takes three records in K, D, J order. It is assigned with no validity check, so any
        // three periods, even zero, replace the config.
        records = settings.getIndicatorRecords("KDJ");
        if (!CollectionUtils.isEmpty(records) && records.size() == 3) {
            int kValue = records.get(0).days;
            int dValue = records.get(1).days;
            int jValue = records.get(2).days;
            KdjConfig kdjConfig = new KdjConfig(kValue, dValue, jValue);
            this.kdjConfig = kdjConfig;
        }

        rsiDays = new ArrayList<>();
        rsiColors = new ArrayList<>();
        // RSI lines use the same enabled and positive-period filter, keeping rsiDays and rsiColors
        // the same length.
        records = settings.getIndicatorRecords("RSI");
        if (!CollectionUtils.isEmpty(records)) {
            for (int j = 0; j < records.size(); j++) {
                IndicatorRecord record = records.get(j);
                if (record.enable && record.days > 0) {
                    rsiDays.add(record.days);
                    rsiColors.add(Color.parseColor(record.color));
                }
            }
        }

        wrDays = new ArrayList<>();
        wrColors = new ArrayList<>();
        // WR is rebuilt last with the same filter; a color parse failure earlier in resetAll
        // leaves the WR lists from the previous run.
        records = settings.getIndicatorRecords("WR");
        if (!CollectionUtils.isEmpty(records)) {
            for (int j = 0; j < records.size(); j++) {
                IndicatorRecord record = records.get(j);
                if (record.enable && record.days > 0) {
                    wrDays.add(record.days);
                    wrColors.add(Color.parseColor(record.color));
                }
            }
        }
    }
}
