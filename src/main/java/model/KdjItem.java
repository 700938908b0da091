package model;

/**
 * A K-line point as the KDJ sub chart reads it: K, D and J, in that order.
 */
public interface KdjItem {
    float[] getKDJPriceArray();
}
