package com.selnenor.view.kline;

/**
 * One candle as the chart reads it: prices, volume, time, the indicator series computed for it,
 * and whether it is a placeholder candle still being animated in.
 */
public interface CandleItem {

    float getOpenPrice();

    float getClosePrice();

    float getHighPrice();

    float getLowPrice();

    /** The mark price, or the close price when the candle has none. */
    float getMarkPrice();

    float getVolume();

    long getTimeMs();

    float[] getMAPriceArray();

    float[] getEMAPriceArray();

    float[] getBOLLPriceArray();

    float[] getVolumeMaArray();

    float[] getMACDPriceArray();

    float[] getKDJPriceArray();

    float[] getRsiPriceArray();

    float[] getWrPriceArray();

    CandleAnimData getCandleAnimData();

    boolean isFakeCandle();

    boolean isFakePriceUP();
}
