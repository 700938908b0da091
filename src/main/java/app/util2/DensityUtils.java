package app.util2;

/**
 * dp转换
 */
public abstract class DensityUtils {

    public static final int dpToPx(int quantity) {
        return app.util.DensityUtils.dp2Px(quantity);
    }

    /**
     * The float-returning variants go through the int path, so their result never has a fractional
     * part.
     */
    public static final float getToPxF(int quantity) {
        return getToPxI(quantity);
    }

    public static final int getToPxI(int quantity) {
        return app.util.DensityUtils.dp2Px(quantity);
    }


    public static final int dpToPx(float quantity) {
        return app.util.DensityUtils.dp2Px(quantity);
    }

    /**
     * Same as the int overload: the value is rounded to an int pixel count and then widened.
     */
    public static final float getToPxF(float quantity) {
        return getToPxI(quantity);
    }

    public static final int getToPxI(float quantity) {
        return app.util.DensityUtils.dp2Px(quantity);
    }
}
