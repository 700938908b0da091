package entity;

/**
 * A K-line point as the volume sub chart reads it: its volume, the volume averages, and the open
 * and close that colour the bar.
 */
public interface VolumeEntity {
    float getOpenPrice();

    float getClosePrice();

    float getVolume();

    float[] getVolumeMaArray();
}
