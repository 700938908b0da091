package model;

/**
 * A K-line point as the MACD sub chart reads it: its MACD values.
 */
public interface MacdItem {
    float[] getMACDPriceArray();
}
