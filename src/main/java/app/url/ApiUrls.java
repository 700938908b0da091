/*
 * Holds the app's server addresses and its relative request paths, and builds full addresses from
 * them. switchIp picks one host set by id and writes it into the mutable mainUrl, wsUrl and h5Url
 * fields, then asks the default retrofit instance to reset its main url. The getters and
 * getRealUrl read those fields at call time, so a switch takes effect on later calls. getRealUrl
 * joins a path to mainUrl after stripping a leading slash and an "api/" prefix, and sends paths
 * under "moc/" while mock trading is on. The H5 helpers add a language segment to an H5 base, and
 * the image helpers build or rewrite static-resource addresses.
 */
package app.url;

import android.text.TextUtils;

import app.config.TradeConfig;
import app.setting.LanguageUtils;
import app.util.currency.CurrencyUtils;

import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.core.retro.SelnenorRetrofit;

/**
 * Every member is static, so the host state lives in public static fields shared by the whole
 * process; every caller sees the host chosen by the last switchIp call or direct field assignment.
 */
public class ApiUrls {

    //=================host=========================
    public final static int IP_PRD = 0;
    /**
     * Host ids accepted by switchIp. The values are not in declaration order and skip 3 to 5. Each
     * named id maps to its own url, ws and h5 triple, and any other int, for example 4, falls to
     * the default branch and selects the production set.
     */
    public final static int IP_DEV = 1;
    /**
     * Its value, 11, is above IP_FAT4 (10), so a new id has to be checked against every constant
     * here; two equal values would make two case labels equal and the switch would not compile.
     */
    public final static int IP_DEV2 = 11;
    public final static int IP_TEST = 2;
    public final static int IP_EA = 6;
    public final static int IP_FAT = 7;
    public final static int IP_FAT2 = 8;
    public final static int IP_FAT3 = 9;
    public final static int IP_FAT4 = 10;
    /**
     * The highest id in use, paired in switchIp with fat5Url, fat5Ws and fat5H5.
     */
    public final static int IP_FAT5 = 12;

    /**
     * release api url
     */
    public final static String prodUrl = "https://api10.exchange.example/";
    /**
     * release wsurl
     */
    public final static String prodWs = "wss://ws10.exchange.example/";
    /**
     * release h5 url
     */
    public static final String prodH5 = "https://exchange.example/";
    /**
     * test url
     */
    public final static String testUrl = "https://api10-testnet.exchange.example/";
    /**
     * test ws url
     */
    public final static String testWs = "wss://ws10-testnet.exchange.example";
    /**
     * test h5 url
     */
    public static final String testH5 = "https://testnet.exchange.example/";
    /**
     * dev url
     */
    public static final String devUrl = "https://api10-dev.exchange-dev.example/";
    /**
     * dev ws url
     */
    public static final String devWs = "wss://ws10-dev.exchange-dev.example/";
    /**
     * dev h5 url
     */
    public static final String devH5 = "https://dev.exchange-dev.example/";

    /**
     * The dev2 set, chosen by switchIp(IP_DEV2). Like the other base urls it ends with "/", so
     * getRealUrl can append a path whose leading slash it has removed without adding a separator.
     */
    public static final String dev2Url = "https://api10-dev2.exchange-dev.example/";
    public static final String dev2Ws = "wss://ws10-dev2.exchange-dev.example/";
    public static final String dev2H5 = "https://dev2.exchange-dev.example/";
    /**
     * fat url
     */
    public static final String fatUrl = "https://api10-fat.exchange.example/";
    /**
     * fat ws url
     */
    public static final String fatWs = "wss://ws10-fat.exchange.example/";
    /**
     * fat h5 url
     */
    public static final String fatH5 = "https://fat.exchange.example/";
    /**
     * fat2 url
     */
    public static final String fat2Url = "https://api10-fat2.exchange.example/";
    /**
     * fat ws2 url
     */
    public static final String fat2Ws = "wss://ws10-fat2.exchange.example/";
    /**
     * fat h52 url
     */
    public static final String fat2H5 = "https://fat2.exchange.example/";

    /**
     * The fat5 set is declared between fat2 and fat3, but switchIp picks it by the id IP_FAT5, so
     * its position here has no effect.
     */
    public static final String fat5Url = "https://api10-fat5.exchange.example/";
    public static final String fat5Ws = "wss://ws10-fat5.exchange.example/";
    public static final String fat5H5 = "https://fat5.exchange.example/";

    /**
     * fat3 url
     */
    public static final String fat3Url = "https://api10-fat3.exchange.example/";
    /**
     * fat3 ws url
     */
    public static final String fat3Ws = "wss://ws10-fat3.exchange.example/";
    /**
     * fat3 h5 url
     */
    public static final String fat3H5 = "https://fat3.exchange.example/";

    /**
     * fat4 url
     */
    public static final String fat4Url = "https://api10-fat4.exchange.example/";
    /**
     * fat4 ws url
     */
    public static final String fat4Ws = "wss://ws10-fat4.exchange.example/";
    /**
     * fat4 h5 url
     */
    public static final String fat4H5 = "https://fat4.exchange.example/";

    /**
     * ea
     */
    public static final String eaUrl = "https://api10-ea.exchange.example/";
    /**
     * ea ws url
     */
    public static final String eaWs = "wss://ws10-ea.exchange.example/";
    /**
     * ea h5 url
     */
    public static final String eaH5 = "https://ea.exchange.example/";

    /**
     * Like all the plain path constants below, this has no host and no leading slash; getRealUrl
     * joins it to mainUrl, so its host follows the last switchIp call.
     */
    public static final String CHECK_GEO = "selnenor-user/public/v2/geo";

    /**
     * Builds the coin icon address from IMG_PRE, an "/assets/" folder, the coin name plus ".png",
     * and a "t" query value from CurrencyUtils.getCurrencyTimeStamp. For coin "BTC" and a stamp of
     * 42 the result is IMG_PRE + "/assets/BTC.png?t=42". Because the stamp is in the query string,
     * a new stamp gives a new address for the same file name. The coin name is inserted as given,
     * with no case change or escaping, and the host does not follow switchIp.
     */
    public static String getCoinImageUrl(String coinName) {
        return IMG_PRE + "/assets" + "/" + coinName + ".png" + "?t=" + CurrencyUtils.getCurrencyTimeStamp(coinName);
    }

    /**
     * Fiat icons sit under "/s/web/fiat/" and carry no "t" value, so the address for one name
     * never changes; "USD" gives IMG_PRE + "/s/web/fiat/USD.png".
     */
    public static String getFiatImageUrl(String coinName) {
        return IMG_PRE + "/s/web/fiat" + "/" + coinName + ".png";
    }

    /**
     * Same folder and name as getFiatImageUrl with the ".svg" extension instead, so the two
     * formats of one fiat icon differ only in their last four characters.
     */
    public static String getFiatSvgUrl(String coinName) {
        return IMG_PRE + "/s/web/fiat" + "/" + coinName + ".svg";
    }

    /**
     * Has no trailing slash, so each helper above starts its own part with "/". It is a
     * compile-time constant, so declaring it after the methods that read it changes nothing.
     */
    public static final String IMG_PRE = "https://static.exchange.example";

    //=================用户，注册，登录等==========================
    /**
     * email verification code
     */
    public static final String code_email = "selnenor-user/codes/mail";
    /**
     * bio info filter
     */
    public static final String bioFilter = "selnenor-user/public/md/users/bio/filter";
    /**
     * bio login
     */
    public static final String bioLogin = "selnenor-user/users/bio/login";
    /**
     * bio unbind
     */
    public static final String bioUnbind = "selnenor-user/users/bio/unbind";
    /**
     * bio bind
     */
    public static final String bioBind = "selnenor-user/users/bio/bind";
    /**
     * bio confirm bind
     */
    public static final String bioConfirmBind = "selnenor-user/users/bio/confirm-bind";
    /**
     * register
     */
    public static final String user_register = "selnenor-user/users/register";
    /**
     * Sits under "public/" in the user service, as do CHECK_GEO and public_email; the code here
     * treats public and other paths alike and adds nothing to a request beyond the host.
     */
    public static final String multiLanguage = "selnenor-user/public/cfg/multiLanguage";
    /**
     * account resgister
     */
    public static final String confirm_register = "selnenor-user/users/confirm/register";
    /**
     * The v2 confirm path sits beside confirm_register; getRealUrl never picks between versions,
     * so the constant a caller passes decides which endpoint is hit.
     */
    public static final String confirm_register_v2 = "selnenor-user/users/v2/confirm/register";
    /**
     * login
     */
    public static final String user_login = "selnenor-user/users/login";
    /**
     * log out
     */
    public static final String user_logout = "selnenor-user/users/logout";
    /**
     * switch
     */
    public static final String user_switch = "selnenor-user/users/switch";
    /**
     * confirm login(logined before)
     */
    public static final String confirm_login = "selnenor-user/users/confirm/login";
    /**
     * Shares the "users/v2/confirm" folder with confirm_login_v2 but ends in "loginWithToken", so
     * the two are separate paths rather than a version pair.
     */
    public static final String confirm_loginWithToken = "selnenor-user/users/v2/confirm/loginWithToken";
    /**
     * confirm login(logined before)
     */
    public static final String confirm_login_v2 = "selnenor-user/users/v2/confirm/login";
    /**
     * change password
     */
    public static final String password_change = "selnenor-user/users/change/password";
    /**
     * prepare reset password
     */
    public static final String password_preset = "selnenor-user/users/prepare/resetPassword";
    /**
     * reset passward
     */
    public static final String password_reset = "selnenor-user/users/confirm/resetPassword";
    /**
     * get otp qr code
     */
    public static final String user_otp = "selnenor-user/users/otp";
    /**
     * bind otp
     */
    public static final String otp_bind = "selnenor-user/users/otp/bind";
    /**
     * unbind otp
     */
    public static final String otp_unbind = "selnenor-user/users/otp/unbind";
    /**
     * confirm otp bind
     */
    public static final String confirm_bind = "selnenor-user/users/otp/confirmBind";
    /**
     * confirm otp unbind
     */
    public static final String confirm_unbind = "selnenor-user/users/otp/confirmUnbind";
    /**
     * trade account detail
     */
    public static final String account_detail_v2 = "selnenor-user/wallets/v2/tradeAccountDetail";
    /**
     * add withdraw address
     */
    public static final String addWithdrawAddr = "selnenor-user/wallets/createWithdrawAddress";
    /**
     * delete withdraw address
     */
    public static final String delete_withdrawAddr = "selnenor-user/wallets/deleteWithdrawAddress";
    /**
     * deposit address
     */
    public final static String depositAddress = "selnenor-user/wallets/v2/depositAddress";

    /**
     * The v3 form of depositAddress; the v2 path above stays declared, so either can be reached.
     */
    public final static String depositAddressV3 = "selnenor-user/wallets/v3/depositAddress";
    /**
     * The constant name is spelled "Welome"; the path lies in the activity service's
     * "public/data/welcome" folder, which WELCOME_DETAIL near the end also uses.
     */
    public final static String getWelomeAmount = "selnenor-activity/public/data/welcome/amount";
    /**
     * withdraw address list
     */
    public final static String withdrawAddress = "selnenor-user/wallets/withdrawAddressList";
    /**
     * add withdraw
     */
    public final static String createWithdraw = "selnenor-withdraw/wallets/app/createWithdraw";
    /**
     * Lies in the user service, while createWithdraw above is in the withdraw service, so the two
     * differ in service prefix and not just in version.
     */
    public final static String withdraw_v3 = "selnenor-user/wallets/v3/createWithdraw";
    /**
     * cancel withdraw
     */
    public final static String cancel_withdraw = "selnenor-user/wallets/cancelWithdraw";
    /**
     * withdraw list
     */
    public final static String withdraw_list = "selnenor-user/wallets/withdrawList";
    /**
     * deposit list
     */
    public final static String deposit_list = "selnenor-deposit/app/deposits/depositList";
    /**
     * 充提限额
     */
    public final static String withdrawKycLimit = "selnenor-withdraw/wallets/app/getWithdrawKycLimit";
    /**
     * 提币风险
     */
    public final static String withdrawRiskAddress = "risk-thirdparty/withdraw/risk/address/list";


    public final static String userInfo = "selnenor-user/users/self";
    public final static String userProfile = "selnenor-user/users/profile";
    /**
     * prfile update
     */
    public final static String profile_update = "selnenor-user/users/updateProfile";
    /**
     * get s3 token
     */
    public final static String s3_token = "selnenor-user/files/app-events/presign-upload-url";

    /**
     * Another user-service path; under mock trading getRealUrl maps it to
     * "moc/selnenor-user/users/hash-id".
     */
    public final static String USER_ASSETS_HASH_ID = "selnenor-user/users/hash-id";

    /**
     * public email code
     */
    public final static String public_email = "selnenor-user/public/codes/mail";
    /**
     * resendMailCode
     */
    public final static String resendMailCode = "selnenor-user/public/codes/login/resend-mail-code";

    public final static String userTickling = "selnenor-activity/general/tickling";
    public final static String generate_upload_url = "selnenor-user/common/file/generate-upload-url";
    public final static String USER_UPLOAD_IMAGE = "selnenor-user/users/uploadAvatarImage";
    public final static String user_status = "selnenor-user/tasks/list";
    /**
     * The BIOMETRICS_* paths are the "bio/v2" forms of bioLogin, bioUnbind, bioBind and bioFilter
     * above, which stay declared; the filter one is under "public/md" like bioFilter.
     */
    public final static String BIOMETRICS_USER_LOGIN = "selnenor-user/users/bio/v2/login";
    public final static String BIOMETRICS_USER_CONFIRM_LOGIN = "selnenor-user/users/bio/v2/confirm/login";
    public final static String BIOMETRICS_USER_UNBIND = "selnenor-user/users/bio/v2/unbind";
    public final static String BIOMETRICS_USER_BIND = "selnenor-user/users/bio/v2/bind";
    public final static String BIOMETRICS_USER_FILTER = "selnenor-user/public/md/users/bio/v2/filter";
    /**
     * passkey登录
     */
    public final static String PASSKEY_USER_LOGIN = "selnenor-user/users/passkey/auth/login";
    public final static String PASSKEY_USER_CONFIRM_LOGIN = "selnenor-user/users/passkey/auth/confirm/login";

    /**
     * Lives in the im-server service, as does SOCIAL_GROUP_PROFILE_EDIT; both are joined to
     * mainUrl like every other path.
     */
    public final static String PULSE_USER_HOME_QUERY = "selnenor-im-server/im/post/user/home/query";

    public final static String SOCIAL_GROUP_PROFILE_EDIT = "selnenor-im-server/im/group/profile/edit";

    /*
     * 二维码扫码登录
     * */
    public final static String QR_LOGIN_SCAN = "selnenor-user/users/qr/scan";
    /**
     * Shares the "users/qr" folder with QR_LOGIN_SCAN.
     */
    public final static String QR_LOGIN_AUTH = "selnenor-user/users/qr/login/authorize";


    //===============================合约相关============================
    /**
     * home banner
     */
    public final static String home_banner = "selnenor-activity/contents/view";
    /**
     * Shares the "contents" folder with home_banner, ending in "list" instead of "view".
     */
    public final static String home_operate = "selnenor-activity/contents/list";
    /**
     * contractOrderHistory
     */
    public final static String contractOrderHistory = "selnenor-user/order/details";
    /**
     * contractOrderHistory and contractOrderDetail each have a "v2" twin; both forms stay declared
     * and are chosen only by which constant a caller uses.
     */
    public final static String contractOrderHistoryV2 = "selnenor-user/order/v2/details";
    public final static String contractOrderDetail = "selnenor-user/order/detail";
    public final static String contractOrderDetailV2 = "selnenor-user/order/v2/detail";
    /**
     * 用户pnl
     */
    public final static String contract_pnl = "selnenor-user/margins/data/pnl/position";
    /**
     * 账户pnl
     */
    public final static String contract_account_pnl = "selnenor-user/margins/data/pnl/account";
    /**
     * The v2 forms put "v2" right after "data/", before "pnl", while the v1 forms above have no
     * version folder.
     */
    public final static String contract_account_pnl_v2 = "selnenor-user/margins/data/v2/pnl/account";
    public final static String contract_pnl_v2 = "selnenor-user/margins/data/v2/pnl/position";
    /**
     * Lies in contract-biz, unlike the margins paths above, which are in the user service.
     */
    public final static String contract_pnl_data = "contract-biz/pnl/data";
    /**
     * 爆仓信息
     */
    public final static String CLOSE_POS_ALERT_LIST = "contract-biz/closePosition/getAlertList";

    /**
     * Copier paths in the lb service; only copier_position_current carries a version suffix,
     * "/v2", at its end.
     */
    public final static String copier_position_current = "selnenor-lb/copier/position/current/v2";
    public final static String copier_upgrade_transfer_out = "selnenor-lb/copier/upgrade/transfer-out";
    public final static String copier_close_copy_position = "selnenor-lb/copier/close-copy-position";

    //==================基础设施接口===============================
    public final static String app_release = "selnenor-user/public/release";

    /**
     * Lies in the exchanger-core service, as does conversionHistory below.
     */
    public final static String supported_currencies = "exchanger-core/wallets/public/data/conversion/supported-currencies";
    public final static String updateImage = "selnenor-activity/s3/image";
    public final static String getAssetThemeLayout = "selnenor-client-data/users/tag/query";

    /**
     * conversion history
     */
    public final static String conversionHistory = "exchanger-core/wallets/v1/conversions";

    public final static String BIZ_GRAY = "selnenor-account/biz-gray";
    public final static String kolSysConfig = "selnenor-lb/public/data/v3/sys/config";

    /**
     * ABTEST and abtest in the copy-trading block differ only in letter case but point to
     * different services, so choosing the wrong one still compiles.
     */
    public final static String ABTEST = "selnenor-common-service/abtest";
    public final static String GRAY_INFO = "selnenor-activity/public/gray/info";
    /**
     * The only path in this block with a query string; "currency=USDT" is fixed, so getRealUrl
     * yields mainUrl plus this path and query, and no other currency can be asked for through this
     * constant. Under mock trading getMockPath puts "moc/" in front and keeps the query.
     */
    public final static String FEE_CONFIG = "selnenor-account/public/data/users/fee-config?currency=USDT";
    public final static String market_category = "selnenor-common-service/public/data/category/list";
    public final static String kingZoneList = "selnenor-user/public/king-zone/list";
    /**
     * Both compliance paths sit under "public/compliance/privacy", ending in "lang" and "coin".
     */
    public final static String privacy_language = "selnenor-user/public/compliance/privacy/lang";
    public final static String privacy_products = "selnenor-user/public/compliance/privacy/coin";


    //===========K线md=======
    public final static String klines_v2 = "selnenor-user/public/md/v2/klines";
    /**
     * klines and klineByPage are the unversioned forms of klines_v2 and klineByPage_v2; the v2
     * ones add a "v2" folder after "md/".
     */
    public final static String klines = "selnenor-user/public/md/klines";
    public final static String klineByPage_v2 = "selnenor-user/public/md/v2/kdatas";
    public final static String klineByPage = "selnenor-user/public/md/kdatas";
    public final static String symbol_trend = "selnenor-user/public/md/v2/trend";

    /**
     * Lies in the wm service, the same service as the wm block below.
     */
    public final static String getFinanceFunds = "selnenor-wm/account/journal";

    //================= wm ===========
    public final static String wmProductV3 = "selnenor-wm/public/product/v3/on-sale";
    /**
     * The v2 and v3 on-sale product paths differ only in that version folder.
     */
    public final static String wmProductV2 = "selnenor-wm/public/product/v2/on-sale";
    public final static String wmAccount = "selnenor-wm/account/v2";
    public final static String wmBonus = "selnenor-wm/account/bonus-list";
    public final static String wmFiaActive = "selnenor-wm/wm-order/v2/active";
    public final static String wmOrder = "selnenor-wm/wm-order";
    public final static String wmOrderRedeem = "selnenor-wm/wm-order/timed-redemption";
    public final static String wmPromotionAsset = "selnenor-wm/account/activity";
    public final static String wmRedeemRate = "selnenor-wm/public/data/product/redeem-rate";
    public final static String wmTransfer = "selnenor-wm/account/asset/transfer";
    public final static String autoRenew = "selnenor-wm/wm-order/autoRenew";
    public final static String autoTransfer = "selnenor-wm/account/asset/config";
    public final static String profitEmailNotify = "selnenor-wm/wm-settings/profit-email-notification";

    /**
     * getLaunchpoolFunds has no service prefix, unlike its neighbours, and is joined directly
     * after mainUrl.
     */
    public final static String getOnChainFunds = "selnenor-oe/hist/funds";
    public final static String getLaunchpoolFunds = "launchpool/funds";
    public final static String getCurrencyConversion = "selnenor-user/public/misc";
    /**
     * Unlike its neighbours this field is not final, so it is not a compile-time constant and can
     * be reassigned at runtime; each read sees the current value. The same holds for
     * getSpotOrderDetail and for marginBorrow, marginBorrowInterest and marginPayback further
     * down.
     */
    public static String getMarginOrderDetail = "margin/orders/detail";
    public static String getSpotOrderDetail = "selnenor-user/spot/order/detail";
    public final static String getSpotOrderDetails = "selnenor-user/spot/order/details";


    /**
     * Differs from kycInfo further down only by the "-all" ending.
     */
    public final static String kycSummary = "selnenor-kyc/kyc/summary-all";

    public final static String TELEGRAM_LINK_STATUS = "selnenor-activity/telegram/link";
    public final static String getCoinInfo = "selnenor-common-service/public/data/coin/info";
    public final static String coinInfoList = "selnenor-common-service/public/data/coin/info/list";
    /**
     * The coin info and coin basic groups each have a list path and a version path under the same
     * folder.
     */
    public final static String coinInfoVersion = "selnenor-common-service/public/data/coin/info/version";
    public final static String getCoinBasic = "selnenor-common-service/public/data/coin/basic";
    public final static String getCoinBasicConfigList = "selnenor-common-service/public/data/coin/basic/list";
    public final static String coin_basic_version = "selnenor-common-service/public/data/coin/basic/version";

    public final static String getVal = "selnenor-activity/public/data/general/val";
    public final static String getFeaturesStatus = "selnenor-activity/public/data/activity/features/status";



    /**
     * fishCodeSubmit and getFishCode share the "users/fishCode" folder, the first adding
     * "/submit".
     */
    public final static String fishCodeSubmit = "selnenor-user/users/fishCode/submit";
    public final static String getFishCode = "selnenor-user/users/fishCode";
    public final static String getChainSettings = "selnenor-user/public/cfg/chain-settings";

    //新手任务
    public final static String home_user_journey_tasks = "selnenor-activity/journey/tasks";
    /**
     * Same string as TASK_LIST further down; they are separate fields, so editing one leaves the
     * other unchanged.
     */
    public final static String home_user_journey_reward_list = "selnenor-activity/operation/task/list";
    public final static String home_user_journey_status = "selnenor-activity/journey/status";

    /**
     * Same as getRealUrl(url, true): mock routing applies whenever TradeConfig reports mock
     * trading. Outside mock trading, "orders" gives getMainUrl() + "orders".
     */
    public static String getRealUrl(String url) {
        return getRealUrl(url, true);
    }

    /**
     * Normalises the path in two steps and joins it to mainUrl. One leading "/" is removed, then a
     * leading "api/", in that order, so "/api/spot/orders" becomes "spot/orders"; with the checks
     * reversed that input would keep its "api/". The url must not be null, since startsWith is
     * called on it. A value that is already a full address is not detected and still gets mainUrl
     * in front.
     */
    public static String getRealUrl(String url, boolean allowMock) {
        if (url.startsWith("/")) {
            url = url.substring(1);
        }
        // startsWith ensures the first "api/" that replaceFirst finds is the prefix itself;
        // replaceFirst reads its argument as a regular expression, and "api/" has no special
        // characters, so it matches literally.
        if (url.startsWith("api/")) {
            url = url.replaceFirst("api/", "");
        }
        // Mock routing needs both allowMock and mock trading; if either is false the plain host is
        // used. With mock trading on and allowMock true, "spot/orders" becomes getMainUrl() +
        // "moc/spot/orders", so mock requests go to the same host under a different path.
        if (!allowMock || !TradeConfig.isInMockTrading()) {
            url = getMainUrl() + url;
        } else {
            url = ApiUrls.getMainUrl() + ApiUrls.getMockPath(url);
        }
        return url;
    }

    /**
     * True exactly when mainUrl holds the production base, which is its initial value and what
     * switchIp sets for IP_PRD or an unknown id. It compares strings, so a direct assignment of an
     * equal string also counts. Calling equals on prodUrl means a null mainUrl gives false instead
     * of an exception.
     */
    public static boolean isProdEvn() {
        return prodUrl.equals(mainUrl);
    }

    /**
     * Maps a normalised path to its mock path. closeposition_list has a mock endpoint in another
     * folder, so it is matched first and replaced by closeposition_list_moc; every other path gets
     * "moc/" in front, so "orders" becomes "moc/orders". The match is exact, so the
     * closed-position path with a leading slash or a query falls to the general branch; getRealUrl
     * strips the slash and "api/" before calling this, so its calls do match.
     */
    public static String getMockPath(String url) {
        //用户平仓记录接口
        if (StringUtil.equals(closeposition_list, url)) {
            return closeposition_list_moc;
        } else {
            return "moc" + "/" + url;
        }
    }

    /**
     * h5类型
     *
     * @param path 相对路径: 不以/开头,例如:pages
     * @return http
     */
    public static String getReferenceH5DomainUrl(String path) {
        // Reads h5Url, so the page follows the environment chosen by switchIp;
        // getReleaseReferenceH5DomainUrl is the variant fixed to prodH5.
        String h5 = getH5Url();
        // Turns the app language into a path segment: "en" gives nothing, "zh" gives "cn/", and
        // any other code is used as is with a slash, so "fr" gives "fr/". With h5Url on prodH5,
        // language "zh" and path "/pages", the result is prodH5 + "cn/pages".
        String language = LanguageUtils.getAppLanguage();
        if ("en".equals(language)) {
            language = "";
        } else if ("zh".equals(language)) {
            language = "cn/";
        } else {
            language = language + "/";
        }
        h5 = h5 + language;
        // Only one leading slash is removed, because the base and the language segment already end
        // with "/"; an empty path leaves the result ending at the language segment.
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
        }
        return h5 + path;

    }

    /**
     * Builds the same language-prefixed page address as getReferenceH5DomainUrl, with the same
     * language mapping and slash trimming, but always on prodH5, so it ignores switchIp and gives
     * production pages even in a test environment. For language "en" and path "vip-portal" it
     * returns prodH5 + "vip-portal". The language mapping is copied in both methods, so a change
     * to it has to be made in each.
     */
    public static String getReleaseReferenceH5DomainUrl(String path) {
        String language = LanguageUtils.getAppLanguage();
        if ("en".equals(language)) {
            language = "";
        } else if ("zh".equals(language)) {
            language = "cn/";
        } else {
            language = language + "/";
        }
        String result = prodH5 + language;
        if (!TextUtils.isEmpty(path)) {
            if (path.startsWith("/")) {
                path = path.substring(1);
            }
        }
        return result + path;

    }

    /**
     * Turns a server image reference into an address. Null or empty input gives an empty string
     * rather than a bare host. For "/s/a.png" the result is the fixed static host followed by
     * "s/a.png".
     */
    public static String getRealImgUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        // A full url (http or https) is already the image's address.
        if (url.startsWith("http")) {
            return url;
        }
        // The capacity of 2 is only the starting size; StringBuilder grows as the host and path
        // are appended, so nothing is cut short.
        StringBuilder builder = new StringBuilder(2);
        // A path goes under a fixed host, equal to IMG_PRE plus "/". It does not follow switchIp or domain.
        builder.append("https://static.exchange.example/");
        // Removing one leading slash keeps a single "/" between host and path, since the host
        // literal already ends with one.
        String path = url.startsWith("/") ? url.substring(1) : url;
        return builder.append(path).toString();
    }

    /**
     * Puts the root of {@link #domain} after "static." in the given url.
     * Urls that already contain the domain, or that cannot be rewritten, are returned unchanged.
     */
    public static String replaceByNewDomain(String url) {
        // Every step runs in one try block; any exception, such as a null url or a domain with no
        // dot, is swallowed and the url is returned as passed, since url is only reassigned by the
        // final step.
        try {
            // An address that already holds the current domain needs no change.
            if (url.contains(domain)) {
                return url;
            }
            String current = domain;
            // Finds where the root domain starts: it cuts the domain before its last dot and one
            // more character, then finds the dot before that. For "a.bc.de" the last dot is at 4,
            // the prefix "a.b" has its last dot at 1, so start becomes 2 and rootDomain is
            // "bc.de". For the default domain the prefix has no dot, start is 0 and the whole
            // domain is kept.
            int start = current.substring(0, current.lastIndexOf(".") - 1).lastIndexOf(".");
            if (start >= 0) {
                start++;
            } else {
                start = 0;
            }
            String rootDomain = domain.substring(start);
            // Only addresses with a "static." host part are rewritten; any other comes back
            // unchanged.
            int staticIndex = url.indexOf("static.");
            if (staticIndex < 0) {
                return url;
            }
            // Keeps everything from "/s/" on and replaces the text between "static." (7
            // characters, hence staticIndex + 7) and "/s/" with rootDomain, so
            // "static.X/s/web/a.png" becomes "static." + rootDomain + "/s/web/a.png". If "/s/" is
            // absent, indexOf gives -1, substring throws, and the catch returns the original url.
            int pathIndex = url.indexOf("/s/");
            url = url.substring(0, staticIndex + 7) + rootDomain + url.substring(pathIndex);
        } catch (Exception e) {
        }
        return url;
    }

    /**
     * Changes the environment for the whole process. HostConfig.init receives the id before any
     * field changes. Each case sets mainUrl, wsUrl and h5Url together, so after a call they never
     * mix environments; ids with no case, for example 3, take the production set. The fields are
     * plain statics written with no locking.
     */
    public static void switchIp(int ip) {
        HostConfig.init(ip);
        switch (ip) {
            case IP_PRD:
                mainUrl = prodUrl;
                wsUrl = prodWs;
                h5Url = prodH5;
                break;
            case IP_TEST:
                mainUrl = testUrl;
                wsUrl = testWs;
                h5Url = testH5;
                break;
            case IP_DEV2:
                mainUrl = dev2Url;
                wsUrl = dev2Ws;
                h5Url = dev2H5;
                break;
            case IP_DEV:
                mainUrl = devUrl;
                wsUrl = devWs;
                h5Url = devH5;
                break;
            case IP_EA:
                mainUrl = eaUrl;
                wsUrl = eaWs;
                h5Url = eaH5;
                break;
            case IP_FAT:
                mainUrl = fatUrl;
                wsUrl = fatWs;
                h5Url = fatH5;
                break;
            case IP_FAT2:
                mainUrl = fat2Url;
                wsUrl = fat2Ws;
                h5Url = fat2H5;
                break;
            case IP_FAT5:
                mainUrl = fat5Url;
                wsUrl = fat5Ws;
                h5Url = fat5H5;
                break;
            case IP_FAT3:
                mainUrl = fat3Url;
                wsUrl = fat3Ws;
                h5Url = fat3H5;
                break;
            case IP_FAT4:
                mainUrl = fat4Url;
                wsUrl = fat4Ws;
                h5Url = fat4H5;
                break;
            default:
                mainUrl = prodUrl;
                wsUrl = prodWs;
                h5Url = prodH5;
                break;
        }
        // Runs after all three fields are written, so anything it reads from this class already
        // sees the new host.
        SelnenorRetrofit.getDef().resetMainUrl();
    }

    /**
     * Returns the field's current value, so the result changes after switchIp or a direct
     * assignment; a caller that stores the result keeps the older host. The same holds for
     * getMainUrl and getH5Url.
     */
    public static String getWSUrl() {
        return wsUrl;
    }

    public static String getMainUrl() {
        return mainUrl;
    }

    public static String getH5Url() {
        return h5Url;
    }

    /**
     * Public and mutable, like mainUrl and wsUrl below; each starts on the production set, so
     * before any switchIp call the class points at production while HostConfig.init has not yet
     * run. Assigning these fields directly skips HostConfig.init and the retrofit reset that
     * switchIp performs.
     */
    public static String h5Url = prodH5;


    public static String mainUrl = prodUrl;
    public static String wsUrl = prodWs;

    /**
     * Read here only by replaceByNewDomain, both for the already-current test and as the source of
     * the root domain. switchIp does not change it, and it is public and non-final, so other code
     * can replace it.
     */
    public static String domain = "exchange.example";

    /**
     * Has no service prefix, unlike most paths above, and is joined directly after mainUrl.
     */
    public final static String contract_support_currencies = "public/supported-currencies";

    /**
     * product list request
     */
    public final static String products = "public/products-plus";
    /**
     * Already carries the "moc/" prefix. Passed to getRealUrl under mock trading it would get a
     * second one, "moc/moc/public/products-plus"; with allowMock false or mock trading off it maps
     * to mainUrl plus this path. The plain products path gets a single prefix from getMockPath.
     */
    public final static String moc_products = "moc/public/products-plus";
    public final static String moc_products_version = "moc/public/products-plus-version";
    public final static String products_version = "public/products-plus-version";

    /**
     * priceAlertGetSetting and priceAlertPreferenceModify further down hold these same two
     * strings; each is its own field, so editing one leaves its twin on the old path.
     */
    public final static String bizPreferenceGetSetting = "selnenor-user/biz-preference/getSetting";
    public final static String bizPreferenceUpdateSetting = "selnenor-user/biz-preference/modifyAttributes";

    /**
     * The positions/ and accounts/ paths here, and the g- paths below, have no service folder;
     * under mock trading each becomes "moc/" plus the path, for example "moc/positions/leverage".
     */
    public static final String position_risklimit = "positions/riskLimit";
    public static final String position_level = "positions/leverage";
    public static final String positions_assign = "positions/assign";
    public static final String accountPositions = "accounts/accountPositions";

    public static final String gaccountPositions = "g-accounts/accountPositions";
    public static final String accountAllPositions = "g-accounts/accountPositionsForAll";

    public static final String gposition_risklimit = "g-positions/riskLimit";
    public static final String gposition_level = "g-positions/leverage";
    public static final String gpositions_assign = "g-positions/assign";
    public static final String switchPosModeSync = "g-positions/switch-pos-mode-sync";
    public static final String usdPositionOpen = "selnenor-user/contract-preferences";

    /**
     * The pnl_* paths are in contract-biz, except that pnl_base_price also sits under
     * "public/trading-data".
     */
    public static final String pnl_base_price = "contract-biz/public/trading-data/base-price";
    public static final String pnl_close_pos = "contract-biz/closed-position";
    public static final String pnl_funding_fee = "contract-biz/funding-fee";
    public static final String pnl_exchange_fee = "contract-biz/exchange-fee";
    public static final String updateTpslMode = "contract-biz/cfg/update-tpsl-mode";
    public static final String priceAlertConfig = "selnenor-user/biz-preference/general";
    public final static String priceAlertGetIndicate = "contract-biz/price-alert/getIndicator";
    public static final String priceAlertModifyIndicate = "contract-biz/price-alert/modifyIndicator";
    public static final String priceAlertGetPairs = "selnenor-user/biz-preference/pairs/get";
    public static final String priceAlertUpdatePairs = "selnenor-user/biz-preference/pairs/update";
    public static final String priceAlertPreferenceModify = "selnenor-user/biz-preference/modifyAttributes";
    public static final String priceAlertGetSetting = "selnenor-user/biz-preference/getSetting";
    /**
     * A page path rather than an API path: getRealUrl would put it on the API host, while
     * getReferenceH5DomainUrl puts it under the H5 base after the language segment.
     */
    public static final String PRICE_ALERT_USER_GUIDE = "user-guides/how-to-add-the-selnenor-widget-mobile";

    //=======================合约下单=====================================
    /**
     * contract order
     */
    public final static String contract_order = "orders";
    public final static String contract_order_scaled = "orders/scaled";
    /**
     * Shares the "complex-orders" folder with contract_close_all_position further down, which
     * reaches it only after getRealUrl strips its "api/" prefix.
     */
    public final static String contract_order_cancelall = "complex-orders/cancel-all";


    /**
     * The g-orders paths mirror contract_order and contract_order_scaled with a "g-" folder
     * instead of "orders".
     */
    public final static String contract_two_way_order = "g-orders";
    public final static String contract_two_way_order_scaled = "g-orders/scaled";

    //====================未实现仓位,委托=============================
    public static final String UNCLOSED_POSITION_BRIEF = "contract-biz/unclosed-position/brief";

    //====================预估资金费率=============================
    public static final String FUNDING_FEE_BRIEF = "contract-biz/funding-fee/brief";

    public static final String SOUL_PASS_QUALIF = "selnenor-account/soul-pass/qualifications";

    /**
     * Both custom property paths lie under "contract-biz/cfg/customize", ending in "query" and
     * "update".
     */
    public static final String CUSTOM_PROPERTY_REQUEST = "contract-biz/cfg/customize/query";
    public static final String CUSTOM_PROPERTY_UPDATE = "contract-biz/cfg/customize/update";
    public static final String BONUS_QUERY_EXPIRE = "contract-biz/bonus/expiring";

    //=======================信息中心============================================
    public final static String alert_symbol_list = "selnenor-activity/push-subscribe/grouplist";
    /**
     * The alert paths share "push-subscribe" in the activity service; alertDelete, deleteAlert and
     * popAlertDelete are three different delete paths, differing in the folder before "delete".
     */
    public final static String alertList = "selnenor-activity/push-subscribe/list";
    public final static String alertSymbolList = "selnenor-activity/push-subscribe/symbol/list";
    public final static String deleteAlert = "selnenor-activity/push-subscribe/symbol/delete";
    public final static String alertDelete = "selnenor-activity/push-subscribe/delete";
    public final static String alertDeleteAll = "selnenor-activity/push-subscribe/all/delete";
    public final static String alertScreenList = "selnenor-activity/push-subscribe/screen";
    public final static String popAlertDelete = "selnenor-activity/push-subscribe/screen/delete";
    /**
     * The ps_ paths share "push-setting"; ps_switch_update adds a "switch" folder before "update".
     */
    public final static String ps_select = "selnenor-activity/push-setting/select";
    public final static String ps_update = "selnenor-activity/push-setting/update";
    public final static String ps_switch_update = "selnenor-activity/push-setting/switch/update";
    public final static String addAlert = "selnenor-activity/push-subscribe/create";
    public final static String addAmplitude = "selnenor-activity/push-subscribe/createAmplitude";
    public final static String updateAppFlyerInfo = "selnenor-activity/ad-info/update";
    /**
     * Sits under "push-device/public", while updateAppFlyerInfo above is in "ad-info" with no
     * public folder.
     */
    public final static String updateDeviceInfo = "selnenor-activity/push-device/public/update";
    public final static String spot_margin_open = "selnenor-account/accounts/margin/open";
    public final static String lending_account_open = "selnenor-account/accounts/lending/open";
    /**
     * The device paths share "users/device"; the history list adds a "history" folder.
     */
    public final static String device_list = "selnenor-user/users/device/list";
    public final static String deviceDelete = "selnenor-user/users/device/delete";
    public final static String deviceHistoryList = "selnenor-user/users/device/history/list";

    public final static String spot_pnl = "selnenor-user/spot/data/pnl/graph";
    public final static String spot_pnllist = "selnenor-user/spot/data/pnl";
    public final static String EQUITY_DETAIL = "selnenor-user/wallets/spot/equity/detail";

    /**
     * conversion and quote share "wallets/v3/conversion", quote adding "/quote".
     */
    public final static String conversion = "exchanger-core/wallets/v3/conversion";
    public final static String quote = "exchanger-core/wallets/v3/conversion/quote";

    //spot order api interface
    public final static String spot_order = "spot/orders";
    /**
     * The spot order paths have no service prefix and are joined directly after mainUrl.
     */
    public final static String spot_order_cancelall = "spot/orders/cancel-all";
    public final static String exchangefee_list = "selnenor-user/order/exchangeFeeList";
    public final static String exchangefee_list_v2 = "selnenor-user/order/v2/exchangeFeeList";
    public final static String funding_list = "selnenor-user/order/fundingList";
    public final static String funding_list_v2 = "selnenor-user/order/v2/fundingList";
    /**
     * getMockPath matches this exact string and returns closeposition_list_moc instead of adding
     * "moc/"; if this value changes without that check following, mock requests would go to "moc/"
     * plus the new value.
     */
    public final static String closeposition_list = "selnenor-user/order/v2/closedPositionList";
    /**
     * Already includes "moc/" and a "mock" folder; getRealUrl returns getMainUrl() plus this path
     * for the closed-position list while mock trading is on.
     */
    public final static String closeposition_list_moc = "moc/selnenor-user/mock/closedPositionList";
    public final static String spot_detail = "selnenor-user/wallets/spot/detail";

    /**
     * Same string as kolCopierTransfer further down.
     */
    public final static String spot_margin_asset_ransfer = "exchanger-core/wallets/account/transfer";
    public final static String spot_margin_order = "margin-trade/orders";
    public final static String spot_margin_funds = "margin/funds";
    /**
     * Same string as marginBorrowInterest below, which is not final.
     */
    public final static String spot_margin_interests = "margin/borrow/interests";
    public final static String spot_margin_order_cancelAll = "margin-trade/orders/cancel-all";
    // 现货杠杆 api
    public final static String QUERY_FIRM_ACCOUNT = "margin-trade/wallets/query-firm-account";
    /**
     * The only path here that begins with "api/"; getRealUrl removes it, so the request goes to
     * mainUrl + "complex-orders/close-all".
     */
    public final static String contract_close_all_position = "api/complex-orders/close-all";
    public static String marginBorrow = "margin/borrow";
    public static String marginBorrowInterest = "margin/borrow/interests";
    public static String marginPayback = "margin/payback";
    public final static String marginOrderDetails = "margin/orders/details";
    /**
     * Both PT_ paths lack a service prefix; one sits in "margin/currency", the other in
     * "g-accounts".
     */
    public final static String PT_SPOT_DISCOUNT = "margin/currency/discount";
    public final static String PT_CONTRACT_DISCOUNT = "g-accounts/set-account-status";

    //====================== 邀请好友=============================
    public final static String inviteHistory = "selnenor-user/referrals/v2/bonus";
    /**
     * Both referral paths are in the user service; only inviteHistory has a version folder, "v2".
     */
    public final static String summary = "selnenor-user/referrals/summary";

    /**
     * The copy-trading paths share the "selnenor-lb" service; several carry "v2" or "v3" at the
     * end or in the middle.
     */
    public final static String leaders = "selnenor-lb/public/data/user/leaders";
    public final static String operations = "selnenor-lb/public/data/position/operations/v2";
    public final static String follow = "selnenor-lb/user/follow";
    public final static String following = "selnenor-lb/v3/user/following";
    public final static String unfollow = "selnenor-lb/user/unfollow";
    public final static String unCopy = "selnenor-lb/trader/uncopy";
    public final static String myClosed = "selnenor-lb/position/my/closed/v2";
    public final static String myCurrent = "selnenor-lb/position/my/current/v2";
    public final static String myOperations = "selnenor-lb/position/my/operations/v2";
    /**
     * Differs from ABTEST only in letter case and points to the lb service instead of
     * common-service.
     */
    public final static String abtest = "selnenor-lb/abtest";
    /**
     * Although the service name ends in "-ws", this is a relative path like the others; getRealUrl
     * joins it to mainUrl, not wsUrl.
     */
    public final static String message = "selnenor-lb-ws/message/v3";
    public final static String newsCount = "selnenor-lb-ws/message/count-new";

    /**
     * The commentary paths share "selnenor-lb-community/post"; uploadImg uses a "file/post/img"
     * folder instead.
     */
    public final static String commentaryDelete = "selnenor-lb-community/post/delete";
    public final static String commentaryList = "selnenor-lb-community/post/list";
    public final static String commentaryOpinion = "selnenor-lb-community/post/opinion";
    public final static String commentaryTranslate = "selnenor-lb-community/post/translate";
    public final static String commentaryUnread = "selnenor-lb-community/post/unread";
    public final static String publish = "selnenor-lb-community/post/publish";
    public final static String uploadImg = "selnenor-lb-community/file/post/img/upload";

    //========================= 划转相关================================
    //合约转换
    public final static String contract_convert = "exchanger-core/wallets/contract/transfer-convert-transfer";
    //子账户版划转相关
    public final static String subAccountSpotTransferIn = "selnenor-user/wallets/transferIn";
    /**
     * The spot transfer paths are in the user service while the contract ones below are in
     * exchanger-core.
     */
    public final static String subAccountSpotTransferOut = "selnenor-user/wallets/transferOut";
    public final static String subAccountContractTransferIn = "exchanger-core/wallets/contract/transfer-in";
    public final static String subAccountContractTransferOut = "exchanger-core/wallets/contract/transfer-out";
    //资金划转
    public final static String transfer = "exchanger-core/wallets/v3/transfer";

    //=========================== id校验===============================
    public final static String userCpfs = "selnenor-user/users/cpfs";
    //头像选择
    public final static String userAvatars = "selnenor-user/users/avatars";
    //账户注销
    public static final String deleteAccountApply = "selnenor-user/users/delete-account/apply";
    /**
     * The account deletion paths share "users/delete-account".
     */
    public static final String deleteAccountConfirm = "selnenor-user/users/delete-account/confirm";
    public static final String assetDecision = "selnenor-user/users/delete-account/save-asset-decision";
    /**
     * Lies in selnenor-strategy under "public/data/lead-bots".
     */
    public static final String LEAD_BOT_STRATEGY_MARKET_SEARCH = "selnenor-strategy/strategy/public/data/lead-bots/marketplace/search";

    public final static String STRATEGY_ARBITRAGE_SUMMARY = "selnenor-strategy/strategy/public/data/marketplace/summary";

    public final static String SOCIAL_GROUP_LIST = "selnenor-activity/social/v1/group/list";

    public final static String SOCIAL_USER_GROUP = "selnenor-activity/social/v1/user/group";


    /**
     * Sits under exchanger-core's "public/data" folder.
     */
    public final static String COPY_TRADE_TRANSFER_CURRENCY = "exchanger-core/public/data/copy-trade/transfer/currencies";

    /**
     * 投资榜单活动页分享
     */
    public final static String rankingShare = "selnenor-lb/activity/share";


    /**
     * KOL
     */
    public static final String kolPnlChart = "selnenor-lb/public/data/user/pnl-chart";
    /**
     * The KOL chart and position paths sit under "selnenor-lb/public/data".
     */
    public static final String kolRateChart = "selnenor-lb/public/data/user/pnl-rate-chart";
    public static final String kolCurrentPosition = "selnenor-lb/public/data/position/current/v2";
    public static final String kolClosedChart = "selnenor-lb/public/data/position/closed/v2";

    public final static String kolCopierClosed = "selnenor-lb/copier/position/closed/v2";
    public final static String kolStopCopy = "selnenor-lb/copier/stop-copy";
    /**
     * kolCopierBalance and kolCopierTransfer lie in exchanger-core, unlike their lb neighbours;
     * kolCopierTransfer equals spot_margin_asset_ransfer.
     */
    public final static String kolCopierBalance = "exchanger-core/wallets/account/balance";
    public final static String kolCopierTransfer = "exchanger-core/wallets/account/transfer";

    public final static String kolCopierAddInvestment = "selnenor-lb/copier/v3/investment/add";
    public final static String kolCopierAccount = "selnenor-lb/copier/v3/account";
    public final static String kolCopierSet = "selnenor-lb/copier/v3/setting";
    public final static String kolCheckCopy = "selnenor-lb/copier/check";
    public final static String kolCopierTraderList = "selnenor-lb/copier/v3/my-traders";
    public final static String kolTraderSet = "selnenor-lb/trader/v3/setting";
    public final static String kolTraderWithdraw = "selnenor-lb/trader/withdraw";
    public final static String kolUser = "selnenor-lb/v3/user";
    public final static String kolUserMe = "selnenor-lb/v3/user/me";
    public final static String myRanking = "selnenor-lb/trader/my-ranking";
    public final static String kolMyProfitList = "selnenor-lb/trader/v3/my-profit/list";
    /**
     * Sits in the "user" folder, while unCopy in the copy-trading block is in "trader".
     */
    public final static String kolUnCopy = "selnenor-lb/user/uncopy";

    public final static String kolMyCopierList = "selnenor-lb/trader/v3/my-copier/list";
    /**
     * 创建交易单
     */
    public final static String createPaymentOrder = "selnenor-user/fiatPayment/createPaymentOrder";

    public final static String getPreferences = "selnenor-lb/user/preferences";
    /**
     * kyc info
     */
    public final static String kycInfo = "selnenor-kyc/kyc/summary";
    /**
     * The three kycIxrerex paths share one folder and differ in their last segment.
     */
    public final static String kycIxrerexCheck = "selnenor-kyc/kyc/ixrerex/check";
    public final static String kycIxrerexEnable = "selnenor-kyc/kyc/ixrerex/check-enable";
    public final static String kycIxrerexToken = "selnenor-kyc/kyc/ixrerex/token";
    public final static String kycBaseCheck = "selnenor-kyc/kyc/base-kyc/check";

    /**
     * The fiatPayment paths share "selnenor-user/fiatPayment".
     */
    public final static String supportedConfig = "selnenor-user/fiatPayment/view/supportedConfig";
    /**
     * smartPricing
     */
    public final static String smartPricing = "selnenor-user/fiatPayment/smartPricing";
    /**
     * fiat_pay_list history
     */
    public final static String fiat_pay_list = "selnenor-user/fiatPayment/orders";
    /**
     * favorites
     */
    public final static String favor_edit = "selnenor-user/users/favorites";
    /**
     * favor_list, favor_top and favor_deleteTop extend favor_edit's folder with one more segment.
     */
    public final static String favor_list = "selnenor-user/users/favorites/list";
    public final static String favor_top = "selnenor-user/users/favorites/top";
    public final static String favor_deleteTop = "selnenor-user/users/favorites/revertPosition";

    /**
     * Both share "exchanger-core/cross-site-transfer".
     */
    public final static String transfer_to_tr = "exchanger-core/cross-site-transfer/transfer-out";
    public final static String transfer_tr_currencies = "exchanger-core/cross-site-transfer/supported-currencies";


    //===============================withdraw fee===========
    public static final String withdrawFeeInfo = "selnenor-withdraw/withdraw/asset/info/public/balance/fee/v2/query";

    /**
     * sub accounts
     */
    public final static String sub_accounts = "selnenor-user/users/v2/children";
    /**
     * sub_accounts has a "v2" folder, while sub_accounts_add and SUB_ACCOUNT_EMAIL use
     * "users/children" with no version.
     */
    public final static String sub_accounts_add = "selnenor-user/users/children";
    public final static String SUB_ACCOUNT_EMAIL = "selnenor-user/users/children/email";
    public final static String layer_list = "selnenor-activity/dialog/available/list";
    public final static String layer_requency_config = "selnenor-activity/dialog/frequency/config";

    /**
     * The social paths are mostly in the activity service; those under "public/data" or
     * "public/md" sit in public folders, the rest do not.
     */
    public final static String SOCIAL_CAST_CONFIG = "selnenor-activity/public/data/social/cast/config";
    public final static String SOCIAL_GROUP_MEMBER_LEADER_BOARD = "selnenor-activity/public/data/social/cast/rank";
    public final static String SOCIAL_GROUP_LEADER_BOARD = "selnenor-activity/public/md/social/leader-board/rank";

    public final static String SOCIAL_CAST_USER_DETAIL = "selnenor-activity/social/cast/detail";
    public final static String SOCIAL_CAST_TIP = "selnenor-activity/social/cast/tip";
    public final static String SOCIAL_CAST_TIPPED_INFO = "selnenor-activity/social/cast/tip/info/list";
    public final static String SOCIAL_CAST_UPLOAD_IMG = "selnenor-activity/im/post/s3/upload/image";
    public final static String SOCIAL_EXCHANGE_INFO = "selnenor-activity/social/exchange/info";
    public final static String SOCIAL_EXCHANGE_SCORE = "selnenor-activity/social/score/exchange";


    public final static String SOCIAL_QUERY_USER_TODAY_SCORE = "selnenor-activity/social/user/score/query";
    public final static String SOCIAL_REFRESH_USER_WEEK_SCORE = "selnenor-activity/social/v1/user/refresh/score";

    public final static String SOCIAL_USER_WEEK_SCORE = "selnenor-activity/social/v1/user/week/score";
    public final static String SOCIAL_USER_WEEK_STATISTIC = "selnenor-activity/social/user/week/statistic";
    public final static String SOCIAL_USER_INFO = "selnenor-activity/social/user/info";
    public final static String SOCIAL_REWARD_POOL = "selnenor-activity/public/cfg/social/reward/pool";

    // group pass
    public final static String SOCIAL_BUY_GROUP_PASS_ORDER = "selnenor-activity/group-pass/order/buy";
    /**
     * The group pass paths share "selnenor-activity/group-pass", except
     * SOCIAL_QUERY_GROUP_PASS_CONFIG, which sits under "public/group-pass".
     */
    public final static String SOCIAL_CANCEL_GROUP_PASS_LISTED = "selnenor-activity/group-pass/order/cancel";
    public final static String SOCIAL_GROUP_PASS_DEPLOY = "selnenor-activity/group-pass/deploy";
    public final static String SOCIAL_GROUP_PASS_LIST = "selnenor-activity/group-pass/group/list";
    public final static String SOCIAL_GROUP_PASS_MINT = "selnenor-activity/group-pass/mint";
    public final static String SOCIAL_GROUP_PASS_MINT_NUMBER_LIMIT = "selnenor-activity/group-pass/mint/inquiry";
    public final static String SOCIAL_GROUP_PASS_QUERY_DEPLOY_INFO = "selnenor-activity/group-pass/deploy/info";
    public final static String SOCIAL_MY_GROUP_PASS_AVAILABLE = "selnenor-activity/group-pass/available";
    public final static String SOCIAL_PENDING_GROUP_PASS_ORDER = "selnenor-activity/group-pass/order/pending";
    public final static String SOCIAL_QUERY_GROUP_PASS_CONFIG = "selnenor-activity/public/group-pass/config";
    public final static String SOCIAL_QUERY_GROUP_PASS_INFO = "selnenor-activity/group-pass/group";
    public final static String SOCIAL_QUERY_MY_GROUP_PASS_LISTED = "selnenor-activity/group-pass/order/my-group/list";
    public final static String SOCIAL_QUERY_ORDER_IN_GROUP = "selnenor-activity/group-pass/order/list";
    public final static String SOCIAL_QUERY_PRICE_LINE = "selnenor-activity/group-pass/order/kline";

    /**
     * The soul pass paths share "selnenor-account/soul-pass", as does SOUL_PASS_QUALIF above.
     */
    public final static String soul_pass_status = "selnenor-account/soul-pass/status";
    public final static String soul_pass_revoke = "selnenor-account/soul-pass/revoke";
    public final static String soul_pass_overview = "selnenor-account/soul-pass/overview";


    //==========================web3 相关========================
    public final static String WEB3_ACCOUNT_QUERY = "selnenor-account/web3/query";
    /**
     * Has no service prefix, unlike WEB3_ACCOUNT_QUERY above.
     */
    public final static String WEB3_TRADING_REWARDS = "web3/trading-rewards";
    /**
     * Ends with "lang=" and no value, so a caller appends the language code after it; used as it
     * stands it sends an empty lang parameter. web3_sbt_banner differs only in its location value,
     * and web3_banner_path is the same path with no query.
     */
    public final static String web3_banner = "selnenor-activity/public/data/contents/list?itemKey=banner&location=11&device=ANDROID&lang=";
    public final static String web3_sbt_banner = "selnenor-activity/public/data/contents/list?itemKey=banner&location=9&device=ANDROID&lang=";
    public final static String web3_banner_path = "selnenor-activity/public/data/contents/list";
    /**
     * Starts with "/", unlike its neighbours; getRealUrl and getReferenceH5DomainUrl both remove
     * one leading slash, so either gives a single separator.
     */
    public final static String web3_dallarix = "/web3/dallarix";

    /**
     * The H5_ values are page paths without a leading slash, the form getReferenceH5DomainUrl
     * takes, and it puts them after the language segment.
     */
    public final static String H5_MARGIN_HELP_CENTER = "user-guides/how-do-i-margin-trade-on-selnenor";
    public final static String H5_CONTRACT_TRADE_FEES = "vip-portal";
    public final static String H5_TRADE_FEES = "fees-conditions";
    public final static String H5_MARGIN_DATA = "spot/margin-data";
    public final static String H5_PERSON_PROOF_CHECK = "proof-of-reserves";
    public final static String H5_MARTINGALE_HELP = "help-center/how-to-use-futures-martingale-trading-bots-on-selnenor-app";
    public final static String H5_SOCIAL_TRADE_REWARD_HELP = "announcements/launch-of-phemexpulse-unleashing-the-power-of-community-in-web3";
    public final static String H5_LOAN_SERVICE = "help-center/selnenor-loan-service-agreement";
    public final static String H5_LOAN_VEPT_DETAILS = "help-center/selnenor-loan-vept-discount-borrowing";
    /**
     * format args: asset, pool
     */
    public final static String H5_LOAN_DETAIL = "web3/lending/details-info?simple=1&asset=%s&pool=%s";
    public final static String H5_SUPPLY_FAQ = "help-center/selnenor-lending-protocol-supply-guide";
    public final static String H5_SUPPLY_HOW_WORK = "help-center/selnenor-lending-protocol-loan-guide";

    /**
     * The mining paths share "selnenor-pt-mining-app", as does REWARD_BOOST below.
     */
    public static final String MINING_AWARD_TYPE_UPDATE = "selnenor-pt-mining-app/award/type/update";
    public static final String MINING_AWARD_QUERY = "selnenor-pt-mining-app/award/query";

    public static final String MINING_USER = "selnenor-pt-mining-app/mining/user";

    public final static String SBT_ALL = "selnenor-account/account/sbt/sbt-meta-all";

    /**
     * Same string as STAKE_APR further down.
     */
    public static final String REWARD_APR = "selnenor-stake/public/data/rewards/apr";

    public final static String REWARD_BOOST = "selnenor-pt-mining-app/award/boost";

    public final static String STAKE = "selnenor-stake/stake";
    public final static String STAKE_OVERVIEW = "selnenor-stake/overview";
    public final static String STAKE_PROJECTS = "selnenor-stake/projects";
    public final static String STAKE_REDEEM = "selnenor-stake/redeem";
    public final static String STAKE_REWARDS_AUTO_COMPUND = "selnenor-stake/rewards/auto-compound";
    public final static String STAKE_REWARDS_CLAIM = "selnenor-stake/rewards/claim";
    /**
     * Lies in the account service, unlike the other STAKE_ paths, which are in selnenor-stake.
     */
    public final static String STAKE_REWARDS_LEVEL_CONFIG = "selnenor-account/public/data/users/simple/level-config";
    public final static String STAKE_VESTING_PLAN = "selnenor-stake/vesting/plan";
    public final static String STAKE_VESTING_PLAN_DETAIL = "selnenor-stake/vesting/plan/detail";
    public final static String STAKE_APR = "selnenor-stake/public/data/rewards/apr";
    /**
     * Sits in common-service under "public/data/coin", beside the coin info paths.
     */
    public final static String PILOT_COIN_INFO = "selnenor-common-service/public/data/coin/pilot-info-list";

    public final static String WALLET_CONN_LOGIN = "selnenor-user/users/web3/wallet-login";
    /**
     * Sits under the user service's "public/users/web3" folder, while WALLET_CONN_LOGIN uses
     * "users/web3".
     */
    public final static String WALLET_CONN_GENERAL_START = "selnenor-user/public/users/web3/general-start";

    public final static String WELCOME_DETAIL = "selnenor-activity/public/data/welcome/detail";

    public final static String userRecommend = "selnenor-lb/v3/user/recommend";


    /**
     * Lies in the lb service, while userAvatars above is in the user service.
     */
    public final static String avatars = "selnenor-lb/user/avatars";

    public final static String kolApplication = "selnenor-lb/user/application";
    /**
     * becomeTrader and faqTrader are page paths, not API paths; getRealUrl would put them on the
     * API host.
     */
    public final static String becomeTrader = "copy-trading/become-a-trader";
    public final static String faqTrader = "copy-trading/home/faq";
    /**
     * A complete address rather than a path; getRealUrl would put mainUrl in front of it.
     */
    public final static String DISCORD = "https://discord.com/invite/EXAMPLE";

    /**
     * The spot DCA paths share "spot-strategy/strategy"; public ones add "public/data".
     */
    public static final String STRATEGY_SPOTDCA_CONFIG_FOR_CREATION = "spot-strategy/strategy/public/data/config-for-creation";
    public static final String STRATEGY_SPOTDCA_MARKETPLACE_SEARCH = "spot-strategy/strategy/public/data/dca/marketplace/search";
    public static final String STRATEGY_SPOTDCA_RECOMMENDATION = "spot-strategy/strategy/public/data/dca/recommendation";
    public static final String STRATEGY_SPOT_DCA_DETAIL = "spot-strategy/strategy/dca/detail-main";
    public static final String STRATEGY_SPOTDCA_HISTORY = "spot-strategy/strategy/my/dca/history";
    public static final String STRATEGY_SPOT_DCA_CYCLE_RECENT = "spot-strategy/strategy/dca/recent-cycle";
    public static final String STRATEGY_SPOT_DCA_CYCLE_HISTORY = "spot-strategy/strategy/dca/cycle-hist";
    public static final String STRATEGY_SPOT_DCA_CYCLE_ORDER_LIST = "spot-strategy/strategy/dca/cycle-order-list";
    public static final String STRATEGY_SPOT_DCA_CREATE = "spot-strategy/strategy/dca/create";
    public static final String STRATEGY_SPOT_DCA_CREATE_FOLLOW_LEADBOT = "spot-strategy/strategy/dca/follow";


    public static final String SPOT_STRATEGY_MARKET_SEARCH = "spot-strategy/strategy/public/data/marketplace/search";
    public static final String SPOT_STRATEGY_SMART_PICK_MARKETPLACE_SEARCH = "spot-strategy/strategy/public/data/smart-pick/marketplace/search";
    public static final String SPOT_STRATEGY_DROPDOWN_INFO = "spot-strategy/strategy/public/data/marketplace/dropdown-info";
    public static final String SPOT_STRATEGY_SUPPORT_SYMBOL = "spot-strategy/strategy/public/data/symbol-list";
    /**
     * Same string as STRATEGY_SPOTDCA_CONFIG_FOR_CREATION above.
     */
    public static final String SPOT_STRATEGY_SYMBOL_CONFIG = "spot-strategy/strategy/public/data/config-for-creation";
    public static final String SPOT_STRATEGY_RECOMMEDATION = "spot-strategy/strategy/public/data/recommendation";
    /**
     * Lies in selnenor-strategy, while the SPOT_STRATEGY_ paths around it are in spot-strategy.
     */
    public static final String STRATEGY_CATEGORY = "selnenor-strategy/strategy/public/data/strategy-category";
    public static final String SPOT_STRATEGY_CREATE_FOLLOW_LEADBOT = "spot-strategy/strategy/follow";
    public static final String MARTINGALE_STRATEGY_CREATE_FOLLOW_LEADBOT = "selnenor-strategy/strategy/martin/follow";

    /**
     * Both share "selnenor-strategy/strategy/my".
     */
    public final static String STRATEGY_MY_OPEN = "selnenor-strategy/strategy/my/all-open";
    public final static String STRATEGY_HAS_CREATED = "selnenor-strategy/strategy/my/all-has-created";

    /**
     * The three history paths sit under "strategy/my", in spot-strategy for the first and
     * selnenor-strategy for the others.
     */
    public static final String SPOT_STRATEGY_MY_HISTORY = "spot-strategy/strategy/my/grid/history";
    public static final String MARTIN_STRATEGY_MY_HISTORY = "selnenor-strategy/strategy/my/martin/history";
    public static final String STRATEGY_MY_HISTORY = "selnenor-strategy/strategy/my/history";

    public final static String SPOT_STRATEGY_DETAIL_MAIN = "spot-strategy/strategy/detail-main";
    public static final String SPOT_STRATEGY_DETAIL_ORDER_LIST = "spot-strategy/strategy/detail-order-list";
    public static final String SPOT_STRATEGY_DETAIL_ARB_SUMMARY = "spot-strategy/strategy/detail-arbi-summary";
    public static final String SPOT_STRATEGY_DETAIL_ARB_LIST = "spot-strategy/strategy/detail-arbi-list";
    public static final String SPOT_STRATEGY_ADJUST_TPSL = "spot-strategy/strategy/adjust-tpsl";
    public static final String SPOT_STRATEGY_ADJUST_TRIGGER = "spot-strategy/strategy/adjust-trigger";
    public static final String SPOT_STRATEGY_STOP = "spot-strategy/strategy/stop";
    /**
     * Uses the "selnenor/" prefix with a slash, not a hyphen, as do the marketing privilege paths
     * further down.
     */
    public static final String STRATEGY_AIRDROP_USE = "selnenor/marketing/privilege/use";
    public final static String SPOT_STRATEGY_CREATE = "spot-strategy/strategy/create";
    public final static String STRATEGY_ADJUST_AUTO_RECHARGE = "selnenor-strategy/strategy/auto-recharge";
    public final static String STRATEGY_SPOT_UPDATE_START_CONDITION = "spot-strategy/strategy/update-start-condition";
    public final static String STRATEGY_SPOT_UPDATE_STOP_CONDITION = "spot-strategy/strategy/update-stop-condition";

    /**
     * The martin paths share "selnenor-strategy/strategy/martin".
     */
    public static final String MARTIN_STRATEGY_DETAIL_ORDER_LIST = "selnenor-strategy/strategy/martin/detail-order-list";
    public static final String MARTIN_STRATEGY_DETAIL_ORDER_LIST_HISTORY = "selnenor-strategy/strategy/martin/cycle-history-list";
    public static final String MARTIN_STRATEGY_ADJUST_TPSL = "selnenor-strategy/strategy/martin/adjust-tpsl";
    public static final String MARTIN_STRATEGY_CYCLE_DETAIL = "selnenor-strategy/strategy/martin/cycle-order-list";
    public static final String MARTING_STRATEGY_DETAIL_MAIN = "selnenor-strategy/strategy/martin/detail-main";

    /**
     * Differs from STRATEGY_DROPDOWN_INFO below by the extra "data" folder.
     */
    public final static String STRATEGY_DATA_DROPDOWN_INFO = "selnenor-strategy/strategy/public/data/marketplace/dropdown-info";

    /**
     * Each futures path here has a spot twin with the same tail, one in selnenor-strategy and the
     * other in spot-strategy.
     */
    public final static String STRATEGY_PROFILE_FUTURES_PNL_CHART = "selnenor-strategy/strategy/public/data/profile-pnl";
    public final static String STRATEGY_PROFILE_SPOT_PNL_CHART = "spot-strategy/strategy/public/data/profile-pnl";

    public final static String STRATEGY_PROFILE_FUTURES_LEADERBOARD = "selnenor-strategy/strategy/public/data/copier-rank";
    public final static String STRATEGY_PROFILE_SPOT_LEADERBOARD = "spot-strategy/strategy/public/data/copier-rank";
    public final static String STRATEGY_PROFILE_FUTURES = "selnenor-strategy/strategy/public/data/profile-params";
    public final static String STRATEGY_PROFILE_SPOT = "spot-strategy/strategy/public/data/profile-params";

    /**
     * The spot twin of STRATEGY_START further down.
     */
    public final static String SPOT_STRATEGY_START = "spot-strategy/strategy/start";

    //=============================合约==========start===================================
    public static final String STRATEGY_SUMMARY = "selnenor-strategy/strategy/public/marketplace/summary";
    /**
     * These public paths sit under "public/" with no "data" folder, except the smart-pick and
     * martin ones, which add it.
     */
    public static final String STRATEGY_MARKET_SEARCH = "selnenor-strategy/strategy/public/marketplace/search";
    public static final String STRATEGY_SMART_PICK_MARKETPLACE_SEARCH = "selnenor-strategy/strategy/public/data/smart-pick/marketplace/search";
    public static final String STRATEGY_DROPDOWN_INFO = "selnenor-strategy/strategy/public/marketplace/dropdown-info";
    public static final String STRATEGY_SUPPORT_SYMBOL = "selnenor-strategy/strategy/public/symbol-list";
    public static final String STRATEGY_SYMBOL_CONFIG = "selnenor-strategy/strategy/public/config-for-creation";
    public static final String STRATEGY_RECOMMEDATION = "selnenor-strategy/strategy/public/recommendation";
    public static final String STRATEGY_CREATE_FOLLOW_LEADBOT = "selnenor-strategy/strategy/grid/follow";
    public static final String MARTINGALE_STRATEGY_CREATE = "selnenor-strategy/strategy/martin/create";
    public static final String MARTIN_STRATEGY_MARKET_SEARCH = "selnenor-strategy/strategy/public/data/martin/marketplace/search";
    public static final String MARTIN_STRATEGY_RECOMMENDATION = "selnenor-strategy/strategy/public/data/martin/recommendation";

    /**
     * The detail paths mirror the SPOT_STRATEGY_DETAIL_ ones in the other service.
     */
    public static final String STRATEGY_DETAIL_MAIN = "selnenor-strategy/strategy/detail-main";
    public static final String STRATEGY_DETAIL_ORDER_LIST = "selnenor-strategy/strategy/detail-order-list";
    public static final String STRATEGY_DETAIL_ARB_SUMMARY = "selnenor-strategy/strategy/detail-arbi-summary";
    public static final String STRATEGY_DETAIL_ARB_LIST = "selnenor-strategy/strategy/detail-arbi-list";
    public static final String STRATEGY_AIRDROP_RECOMMENDATION = "selnenor-strategy/strategy/airdrop/recommendation";

    /**
     * The only adjust path with a "grid/modify" folder.
     */
    public static final String STRATEGY_ADJUST_TRAILING_LIMIT = "selnenor-strategy/strategy/grid/modify/trailing-limit";
    public static final String STRATEGY_ADJUST_TPSL = "selnenor-strategy/strategy/adjust-tpsl";
    public static final String STRATEGY_ADJUST_TRIGGER = "selnenor-strategy/strategy/adjust-trigger";
    public static final String STRATEGY_STOP = "selnenor-strategy/strategy/stop";
    public final static String STRATEGY_CREATE = "selnenor-strategy/strategy/create";
    public final static String STRATEGY_INCREASE_BALANCE = "selnenor-strategy/strategy/increase-balance";

    /**
     * The start and stop condition paths mirror STRATEGY_SPOT_UPDATE_START_CONDITION and
     * STRATEGY_SPOT_UPDATE_STOP_CONDITION in spot-strategy.
     */
    public final static String STRATEGY_UPDATE_START_CONDITION = "selnenor-strategy/strategy/update-start-condition";
    public final static String STRATEGY_FUTURES_SHARED_PARAMS = "selnenor-strategy/strategy/public/data/shared-params";
    public final static String STRATEGY_SPOT_SHARED_PARAMS = "spot-strategy/strategy/public/data/shared-params";
    public final static String STRATEGY_UPDATE_STOP_CONDITION = "selnenor-strategy/strategy/update-stop-condition";
    public final static String STRATEGY_START = "selnenor-strategy/strategy/start";

    // funding fee arbitrage
    public final static String STRATEGY_ARBITRAGE_CREATE = "selnenor-strategy/strategy/funding-fee-arbitrage/create";
    /**
     * The arbitrage paths share "funding-fee-arbitrage"; history and open add "my", while
     * marketplace and symbol go under "public/data".
     */
    public final static String STRATEGY_ARBITRAGE_DETAIL = "selnenor-strategy/strategy/funding-fee-arbitrage/detail";
    public final static String STRATEGY_ARBITRAGE_HISTORY = "selnenor-strategy/strategy/my/funding-fee-arbitrage/history";
    public final static String STRATEGY_ARBITRAGE_MARKETPLACE_SEARCH = "selnenor-strategy/strategy/public/data/funding-fee-arbitrage/marketplace/search";
    public final static String STRATEGY_ARBITRAGE_OPEN = "selnenor-strategy/strategy/my/funding-fee-arbitrage/open";
    public final static String STRATEGY_ARBITRAGE_SYMBOL_LIST = "selnenor-strategy/strategy/public/data/funding-fee-arbitrage/symbol";
    //=============================合约==========end===================================
    public final static String wallet_yesterday = "selnenor-user/spot/data/assets";
    /**
     * Lies outside "my" and "public", unlike most arbitrage paths.
     */
    public final static String STRATEGY_ARBITRAGE_RECORDS = "selnenor-strategy/strategy/funding-fee-arbitrage/funding-fee-records";


    /**
     * Sits under "selnenor-user/public/instruments".
     */
    public static final String contract_desc = "selnenor-user/public/instruments/contractIntroduction";


    /**
     * The Uta_ paths share "selnenor-uta/contract".
     */
    public final static String Uta_Contract_Interest = "selnenor-uta/contract/borrow/interests";
    public final static String Uta_Contract_Borrow = "selnenor-uta/contract/borrow";
    public final static String Uta_Contract_Payback = "selnenor-uta/contract/payback";


    /**
     * TASK_LIST equals home_user_journey_reward_list; TASK_SUBMIT shares its folder.
     */
    public static final String TASK_LIST = "selnenor-activity/operation/task/list";
    public static final String TASK_SUBMIT = "selnenor-activity/operation/task/submit";

    /**
     * The three privilege paths share "selnenor/marketing/privilege", as does
     * STRATEGY_AIRDROP_USE.
     */
    public final static String memberPrivilegeList = "selnenor/marketing/privilege/list";
    public final static String privilegeDetails = "selnenor/marketing/privilege/details";
    public final static String privilegeExchange = "selnenor/marketing/privilege/exchange";

    //WEB3 assets
    public final static String WEB_ASSETS = "selnenor-account/web3/assets";
    /**
     * WEB_QUERY_CHAIN sits under "public/data/users/web3", while the assets and nft paths do not.
     */
    public final static String WEB_NFT = "selnenor-account/web3/nft";
    public final static String WEB_QUERY_CHAIN = "selnenor-account/public/data/users/web3/chain-name";

    /**
     * The rebind-email paths split between "rebind-email" and "common/verify".
     */
    public final static String ACCOUNT_BIND_EMAIL = "selnenor-user/users/bind-email";
    public final static String ACCOUNT_PRE_BIND_EMAIL = "selnenor-user/users/pre-bind-email";
    public final static String ACCOUNT_REBIND_EMAIL_OLD_PASSWORD = "selnenor-user/common/verify/password";
    public final static String ACCOUNT_REBIND_EMAIL_VERIFY_PASSKEY = "selnenor-user/common/verify/passkey";
    public final static String ACCOUNT_REBIND_EMAIL_VERIFY_2FA = "selnenor-user/common/verify/2fa";
    public final static String ACCOUNT_REBIND_EMAIL_INIT = "selnenor-user/rebind-email/initiate";
    public final static String ACCOUNT_REBIND_EMAIL_SEND_CODE = "selnenor-user/common/verify/send-email-code";
    public final static String ACCOUNT_REBIND_EMAIL_VERIFY_CODE = "selnenor-user/common/verify/email-code";
    public final static String ACCOUNT_REBIND_EMAIL_UPLOAD_INFO = "selnenor-user/rebind-email/upload-personal-info";
    public final static String ACCOUNT_REBIND_EMAIL_STATUS = "selnenor-user/rebind-email/status";


    /**
     * Has no service prefix, like the other margin paths.
     */
    public final static String MARGIN_QUERY_WALLETS = "margin/query-wallets";

    //=========================== p2p / c2c ===============================
    public final static String P2P_USER_CENTER = "selnenor-uni-trade/delegate-order/maker-feature";
    /**
     * The p2p and c2c paths mostly use "selnenor-uni-trade"; the payment template and user payment
     * paths use "selnenor-merchant-app".
     */
    public final static String p2pAdList = "selnenor-uni-trade/advertise/public/trading-ad-list";
    public final static String p2pMakerAdList = "selnenor-uni-trade/advertise/public/maker-trading-ad-list";
    public final static String c2cAdvertiseDetail = "selnenor-uni-trade/advertise/detail";
    public final static String c2cAdvertiseMatchList = "selnenor-uni-trade/advertise/match-list";
    public final static String c2cOrderAppeal = "selnenor-uni-trade/order/appeal";
    public final static String c2cOrderAppealDetail = "selnenor-uni-trade/order/appeal/detail";
    public final static String c2cOrderAppealFlow = "selnenor-uni-trade/order/appeal/work-flow";
    public final static String c2cOrderAppealProve = "selnenor-uni-trade/order/appeal/prove";
    public final static String c2cOrderComment = "selnenor-uni-trade/order/comment";
    public final static String c2cSupportPayment = "selnenor-merchant-app/c2c/merchant/query-payment-templates";
    public final static String c2cTradeOrder = "selnenor-uni-trade/order";
    public final static String c2cTradeOrderCancel = "selnenor-uni-trade/order/cancel";
    public final static String c2cTradeOrderCancelAppel = "selnenor-uni-trade/order/cancel-by-applicant";
    public final static String c2cTradeOrderDetail = "selnenor-uni-trade/order/id";
    public final static String c2cTradeOrderPayConfirm = "selnenor-uni-trade/order/payment/confirm";
    public final static String c2cTradeOrderPayMethod = "selnenor-uni-trade/order/payment-method";
    public final static String c2cTradeOrderSummary = "selnenor-uni-trade/order/summary";
    public final static String c2cTradeOrders = "selnenor-uni-trade/order/status-mutually-exclusive";
    public final static String c2cTransferConfirm = "selnenor-uni-trade/order/transfer/confirm";
    public final static String c2cUserPaymentAdd = "selnenor-merchant-app/user/payment-method/add";
    public final static String c2cUserPaymentDelete = "selnenor-merchant-app/user/payment-method/delete";
    public final static String c2cUserPaymentQuery = "selnenor-merchant-app/user/payment-method/query";
    public final static String c2cUserPaymentUpdate = "selnenor-merchant-app/user/payment-method/update";
    public final static String c2c_advertise_config = "selnenor-uni-trade/public/data/config";
    /**
     * Sits under "pricing/public", not in the top-level "public/data" folder.
     */
    public final static String c2c_pricing = "selnenor-uni-trade/pricing/public/digital-fiat";

    //=========================== meme ===============================
    public final static String MEME_AGGREEMENT = "selnenor-meme/meme/user/agreement";
    /**
     * The meme paths share "selnenor-meme/meme"; several add "user/".
     */
    public final static String MEME_ASSETS = "selnenor-meme/meme/user/assets";
    public final static String MEME_CONFIG = "selnenor-meme/meme/config";
    public final static String MEME_DETAIL = "selnenor-meme/meme/detail";
    public final static String MEME_FAVORITE = "selnenor-meme/meme/user/favorite";
    public final static String MEME_LIST = "selnenor-meme/meme/list";
    public final static String MEME_LIST_UPDATE = "selnenor-meme/meme/list/update";
    public final static String MEME_QUOTE = "selnenor-meme/meme/swap/quote";
    public final static String MEME_SWAP = "selnenor-meme/meme/swap";
    public final static String MEME_THEMES = "selnenor-meme/meme/themes";
    public final static String MEME_USER_ACCOUNT = "selnenor-meme/meme/user/account";

    /**
     * Both paths are in the account service under "users".
     */
    public final static String vipLevel = "selnenor-account/users/member/level";
    public final static String vipProfile = "selnenor-account/users/vip/profile";
}
