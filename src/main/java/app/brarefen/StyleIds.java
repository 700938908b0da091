/*
 * Names four int style constants whose values are consecutive, running 2132149598 to 2132149601 in
 * declaration order.
 */
package app.brarefen;

public abstract class StyleIds {
   public static final int BrareFenBottomSheetDialogTheme = 2132149598;
   public static final int BrareFenStyle = 2132149599;
   public static final int BrareFenTheme = 2132149600;
   public static final int BrareFenTheme_DialogTheme = 2132149601;
}
