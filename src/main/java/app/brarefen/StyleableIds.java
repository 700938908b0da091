/*
 * Pairs int arrays with index constants, where each X_y index gives the position of attribute y
 * inside array X, and each array entry equals the matching ColorAttrs constant.
 */
package app.brarefen;

public abstract class StyleableIds {
   public static final int AccountButton_account_button_type = 0;
   public static final int[] AccountButton = new int[]{2130968578};
   public static final int ConnectButton_connect_button_size = 0;
   public static final int[] ConnectButton = new int[]{2130968985};
   public static final int Web3Button_account_button_type = 0;
   public static final int Web3Button_connect_button_size = 1;
   /**
    * Entry order must match the indices, account_button_type at 0 and connect_button_size at 1;
    * reordering the array means swapping both index constants.
    */
   public static final int[] Web3Button = new int[]{2130968578, 2130968985};
   public static final int BrareFenView_open_network_select = 0;
   public static final int[] BrareFenView = new int[]{2130969896};
}
