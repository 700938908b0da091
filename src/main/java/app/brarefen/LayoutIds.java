/*
 * Names two int layout constants; view_brarefen has the higher value although it sorts first by
 * name.
 */
package app.brarefen;

public abstract class LayoutIds {
   public static final int view_button = 2131625874;
   public static final int view_brarefen = 2131625883;
}
