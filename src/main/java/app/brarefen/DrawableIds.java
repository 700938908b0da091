/*
 * Names int constants, one per drawable name, with no methods or state; the abstract class only
 * groups them. Each value is distinct, and the values rise as the names go in alphabetical order,
 * from browser at 2131231307 to walletconnect_blue at 2131233566.
 */
package app.brarefen;

public abstract class DrawableIds {
   public static final int browser = 2131231307;
   public static final int dao = 2131231502;
   public static final int defi = 2131231504;
   /**
    * Follows defi by exactly one (2131231504, then 2131231505), as ic_scan and ic_scan_qr
    * (2131232059, 2131232060) and the three ic_wallet entries do.
    */
   public static final int defi_alt = 2131231505;
   public static final int eth = 2131231559;
   public static final int ic_all_wallets = 2131231680;
   public static final int ic_browser = 2131231735;
   public static final int ic_check = 2131231749;
   /**
    * ic_check, ic_chevron_left and ic_chevron_right take three consecutive values, 2131231749 to
    * 2131231751.
    */
   public static final int ic_chevron_left = 2131231750;
   public static final int ic_chevron_right = 2131231751;
   public static final int ic_close = 2131231759;
   public static final int ic_compass = 2131231822;
   public static final int ic_copy = 2131231827;
   public static final int ic_disconnect = 2131231854;
   public static final int ic_email = 2131231861;
   public static final int ic_error = 2131231868;
   public static final int ic_external_link = 2131231872;
   public static final int ic_forward_chevron = 2131231888;
   public static final int ic_google_playstore = 2131231896;
   public static final int ic_info = 2131231919;
   public static final int ic_mobile = 2131231995;
   public static final int ic_question_mark = 2131232043;
   public static final int ic_retry = 2131232055;
   public static final int ic_scan = 2131232059;
   public static final int ic_scan_qr = 2131232060;
   public static final int ic_search = 2131232061;
   public static final int ic_select_network = 2131232071;
   public static final int ic_success = 2131232097;
   public static final int ic_swap = 2131232098;
   public static final int ic_wallet = 2131232121;
   public static final int ic_wallet_connect_logo = 2131232122;
   public static final int ic_wallet_connect_qr_logo = 2131232123;
   public static final int ic_web = 2131232128;
   public static final int layers = 2131232559;
   public static final int lock = 2131232565;
   public static final int login = 2131232566;
   public static final int network = 2131232686;
   public static final int nft = 2131232687;
   public static final int noun = 2131232701;
   public static final int profile = 2131232753;
   /**
    * Jumps 747 past profile (2131232753 to 2131233500), yet the order by name still holds.
    */
   public static final int system = 2131233500;
   public static final int wallet_placeholder = 2131233565;
   public static final int walletconnect_blue = 2131233566;
}
