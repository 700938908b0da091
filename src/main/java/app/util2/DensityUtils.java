/*
 * Converts dp to pixels through app.util.DensityUtils.dp2Px, with int and float overloads. The
 * float-returning getToPxF variants widen the int result of getToPxI.
 */
package app.util2;

/**
 * dp转换
 */
public abstract class DensityUtils {

    public static final int dpToPx(int dp) {
        return app.util.DensityUtils.dp2Px(dp);
    }

    public static final float getToPxF(int dp) {
        return getToPxI(dp);
    }

    public static final int getToPxI(int dp) {
        return app.util.DensityUtils.dp2Px(dp);
    }


    public static final int dpToPx(float dp) {
        return app.util.DensityUtils.dp2Px(dp);
    }

    /**
     * The result is a whole-number float, since it comes from the int pixel value.
     */
    public static final float getToPxF(float dp) {
        return getToPxI(dp);
    }

    public static final int getToPxI(float dp) {
        return app.util.DensityUtils.dp2Px(dp);
    }
}
