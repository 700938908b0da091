/*
 * Declares the indicator configuration the chart reads. It provides an enable flag for each
 * indicator, day-period lists, parameter objects for BOLL, KDJ and MACD, and a color lookup by
 * index for each line family. The string constants name the eight indicators. The INDEX_ constants
 * number VOL, MACD, KDJ, RSI and WR from 0 to 4, while MA, EMA and BOLL have no index.
 */
package kline;

import java.util.List;

public interface IndicatorSettings {
    String INDICATOR_MA = "MA";
    String INDICATOR_EMA = "EMA";
    String INDICATOR_VOL = "VOL";
    String INDICATOR_MACD = "MACD";
    String INDICATOR_BOLL = "BOLL";
    String INDICATOR_KDJ = "KDJ";
    String INDICATOR_RSI = "RSI";
    String INDICATOR_WR = "WR";
    int INDEX_VOL = 0;
    int INDEX_MACD = 1;
    int INDEX_KDJ = 2;
    int INDEX_RSI = 3;
    int INDEX_WR = 4;

    boolean isMAEnable();

    boolean isEMAEnable();

    boolean isVolEnable();

    boolean isMacdEnable();

    boolean isBollEnable();

    boolean isKDJEnable();

    boolean isRSIEnable();

    boolean isWREnable();

    List<Integer> getMADays();

    List<Integer> getEMADays();

    List<Integer> getVolumeMaDays();

    List<Integer> getRSIDays();

    List<Integer> getWRDays();

    BollConfig getBollConfig();

    KdjConfig getKDJConfig();

    MacdConfig getMacdConfig();

    int getMAColor(int idx);

    int getEMAColor(int idx);

    int getVolumeMaColor(int idx);

    int getBollColor(int idx);

    int getRSIColor(int idx);

    int getWRColor(int idx);

    int getMaxDays();

    int getMarkColor();
}
