/*
 * Names int view-id constants: six upper-case entries and three others, with values rising in
 * declaration order.
 */
package app.brarefen;

public abstract class ViewIds {
   public static final int AUTO = 2131427329;
   public static final int DARK = 2131427340;
   public static final int LIGHT = 2131427347;
   public static final int MIXED = 2131427351;
   public static final int NORMAL = 2131427354;
   public static final int SMALL = 2131427364;
   public static final int root = 2131431825;
   public static final int brareFenGraph = 2131434584;
   public static final int brareFenSheet = 2131434585;
}
