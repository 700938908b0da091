/*
 * Pairs a float value with an int type code; no type codes are defined in this class.
 */
package app.event;

public class FloatDataEvent {
    public float data;
    public int type;

    public FloatDataEvent(float data,int type) {
        this.data = data;
        this.type = type;
    }
}
