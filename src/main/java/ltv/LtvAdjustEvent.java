package ltv;

/**
 * Posted when the LTV of a lending loan was adjusted.
 */
public class LtvAdjustEvent {
}
