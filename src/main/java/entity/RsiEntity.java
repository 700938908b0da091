package entity;

/**
 * A K-line point as the RSI sub chart reads it: one value per RSI line.
 */
public interface RsiEntity {
    float[] getRsiPriceArray();
}
