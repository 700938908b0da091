package entity;

import com.selnenor.view.kline.CandleAnimData;

import model.KdjItem;
import model.MacdItem;

/**
 * One candle of the K-line chart as the chart draws it: prices, volume, time, the indicator values
 * computed for it, and the animation state of a candle that is still forming.
 */
public interface CandleItem extends VolumeEntity, MacdItem, KdjItem, RsiEntity, WrEntity {
    float getOpenPrice();

    float getClosePrice();

    float getHighPrice();

    float getLowPrice();

    float getMarkPrice();

    float getVolume();

    long getTimeMs();

    float[] getMAPriceArray();

    float[] getEMAPriceArray();

    float[] getBOLLPriceArray();

    float[] getMACDPriceArray();

    float[] getKDJPriceArray();

    float[] getRsiPriceArray();

    float[] getWrPriceArray();

    float[] getVolumeMaArray();

    CandleAnimData getCandleAnimData();

    boolean isFakeCandle();

    boolean isFakePriceUP();
}
