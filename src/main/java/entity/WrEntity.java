package entity;

/**
 * A K-line point as the WR sub chart reads it: one value per WR line.
 */
public interface WrEntity {
    float[] getWrPriceArray();
}
