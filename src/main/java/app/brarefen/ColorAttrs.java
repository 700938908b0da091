/*
 * Holds named int constants with no behaviour; the abstract class only groups them. Values rise in
 * declaration order, which sorts the names as text, so modalAccent100 (2130969780) comes before
 * modalAccent80 (2130969781) and modalAccent90 (2130969782).
 */
package app.brarefen;

public abstract class ColorAttrs {
   /**
    * The same value is the only entry of StyleableIds.AccountButton and entry 0 of
    * StyleableIds.Web3Button, so the three must change together.
    */
   public static final int account_button_type = 2130968578;
   /**
    * Mirrored in StyleableIds.ConnectButton and at index 1 of StyleableIds.Web3Button.
    */
   public static final int connect_button_size = 2130968985;
   public static final int modalAccent100 = 2130969780;
   public static final int modalAccent80 = 2130969781;
   public static final int modalAccent90 = 2130969782;
   public static final int modalBackground100 = 2130969783;
   public static final int modalBackground125 = 2130969784;
   public static final int modalBackground150 = 2130969785;
   public static final int modalBackground175 = 2130969786;
   public static final int modalBackground200 = 2130969787;
   public static final int modalBackground225 = 2130969788;
   public static final int modalBackground250 = 2130969789;
   public static final int modalBackground275 = 2130969790;
   public static final int modalBackground300 = 2130969791;
   public static final int modalError = 2130969792;
   public static final int modalForeground100 = 2130969793;
   public static final int modalForeground125 = 2130969794;
   public static final int modalForeground150 = 2130969795;
   public static final int modalForeground175 = 2130969796;
   public static final int modalForeground200 = 2130969797;
   public static final int modalForeground225 = 2130969798;
   public static final int modalForeground250 = 2130969799;
   public static final int modalForeground275 = 2130969800;
   public static final int modalForeground300 = 2130969801;
   public static final int modalGrayGlass = 2130969802;
   public static final int modalMode = 2130969803;
   public static final int modalSuccess = 2130969804;
   /**
    * Same value as the single entry of StyleableIds.BrareFenView.
    */
   public static final int open_network_select = 2130969896;
}
