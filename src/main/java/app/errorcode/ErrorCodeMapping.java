/*
 * Turns numeric error codes, from the server and from the client itself, into Android string
 * resource ids and then into message text. A static initializer fills the shared messageIds map
 * once during class initialization, keyed by each code written as a decimal string, so the map is
 * complete before either getErrorMsg overload runs. Both overloads look the code up in that map
 * and pass the result to ErrorMessages.getErrorMsg. The int and String constants give names to
 * particular codes. Only some of them have an entry in the map, and the int ones must be turned
 * into strings before a lookup can match.
 */
package app.errorcode;

import com.selnenor.app.R;

import java.util.HashMap;

/**
 * 错误码映射
 */
public class ErrorCodeMapping {
    /**
     * The map has an entry under "30005" that is put as a literal rather than through this
     * constant. getErrorMsg(EMAIL_VERIFY_ERROR) reaches it because String.valueOf(30005) produces
     * exactly "30005".
     */
    public static final int EMAIL_VERIFY_ERROR = 30005; //邮箱验证码错误
    /**
     * The map has a literal entry under "30004", so getErrorMsg(GOOGLE_VERIFY_ERROR) finds
     * Errcode_30004. If this value changes, the literal key will not follow it.
     */
    public static final int GOOGLE_VERIFY_ERROR = 30004; //Google验证码错误
    /**
     * Negative values mark failures detected on the client. Every other key added in the static
     * block is positive, so these cannot collide with a server code. String.valueOf(-1) gives
     * "-1", which is the key registered for it.
     */
    public static final int NETWORK_ERROR_CODE = -1;//网络不可用错误码
    /**
     * Registered under "-2" with the Errcode_parse resource.
     */
    public static final int PARSE_ERROR_CODE = -2;//解析错误码

    /**
     * Registered under "-3", but with the same resource as NETWORK_ERROR_CODE, so an empty
     * response shows the same text as an unavailable network.
     */
    public static final int EMPTY_DATA_ERROR_CODE = -3;//空数据错误码

    /**
     * The static block adds no entry for this code. getErrorMsg(IGNORE_ERROR_CODE) therefore looks
     * up "-10000000" and finds nothing, unless other code has put that key into the public map.
     */
    public static final int IGNORE_ERROR_CODE = -10000000;//忽略处理的错误码

    /**
     * No key "100301" is put in the static block, so this code has no message mapping here.
     */
    public static final int KYC_BUYCRYPTO_LEGEND_RISK_ERROR = 100301;

    /**
     * No key "100700" is put in the static block either. A lookup of this value returns null from
     * the map.
     */
    public static final int KYC_BUYCRYPTO_SELNENOR_RISK_ERROR = 100700;

    /**
     * Registered through EMAIL_NOT_VALID + "", so the map key always matches this constant's
     * current value.
     */
    public static final int EMAIL_NOT_VALID= 31003;//邮箱地址校验失败


    /**
     * The String constants can be used as map keys directly, with no conversion. This one is
     * registered with the literal "39300", which equals it, and HashMap matches keys by
     * String.equals, so both spellings reach the same entry.
     */
    public static final String EMAIL_REBIND_ASSETS_CHANGED = "39300";//邮箱解绑/换绑，资产变更
    /**
     * Registered in the static block through this constant itself, so the key follows any change
     * to its value.
     */
    public static final String EMAIL_REBIND_VERIFY_CODE_ERROR = "39302";//邮箱解绑/换绑，验证码错误
    /**
     * Also registered through the constant, mapped to Errcode_39306.
     */
    public static final String EMAIL_REBIND_KYC_PENDING = "39306";//kyc审核中

    /**
     * Keys are decimal code strings and values are R.string resource ids. Java runs static
     * initializers in textual order, so this map is created before the static block below fills
     * it. The JVM completes class initialization before other threads can use the class. A put on
     * a key that already exists replaces the earlier value, so a repeated code would keep only the
     * last mapping.
     */
    public static HashMap<String, Integer> messageIds = new HashMap<>();

    static {
        // String.valueOf(-1) yields "-1". The int overload converts codes the same way, so
        // getErrorMsg(-1) and getErrorMsg("-1") both reach this entry.
        messageIds.put(String.valueOf(ErrorCodeMapping.NETWORK_ERROR_CODE), R.string.ErrcodeNetworkUnavailable);//客户端网络错误码
        messageIds.put(String.valueOf(ErrorCodeMapping.PARSE_ERROR_CODE), R.string.Errcode_parse);//客户端解析错误码
        // This entry shares ErrcodeNetworkUnavailable with the network entry instead of having its
        // own resource.
        messageIds.put(String.valueOf(ErrorCodeMapping.EMPTY_DATA_ERROR_CODE), R.string.ErrcodeNetworkUnavailable);//客户端空数据错误码
        // "403" is the only three-digit key. Matching is exact string equality, so a spelling such
        // as "0403" or "403 " finds nothing.
        messageIds.put("403", R.string.Errcode_403);

        // Codes 10000 through 10005 map one-to-one onto resources named after each code.
        messageIds.put("10000", R.string.Errcode_10000);
        messageIds.put("10001", R.string.Errcode_10001);
        messageIds.put("10002", R.string.Errcode_10002);
        messageIds.put("10003", R.string.Errcode_10003);
        messageIds.put("10004", R.string.Errcode_10004);
        messageIds.put("10005", R.string.Errcode_10005);

        // The 11xxx run has gaps: 11015, 11026, 11030 and 11071 are never put. HashMap.get returns
        // null for those codes.
        messageIds.put("11001", R.string.Errcode_11001);
        messageIds.put("11002", R.string.Errcode_11002);
        messageIds.put("11003", R.string.Errcode_11003);
        messageIds.put("11004", R.string.Errcode_11004);
        messageIds.put("11005", R.string.Errcode_11005);
        messageIds.put("11006", R.string.Errcode_11006);
        messageIds.put("11007", R.string.Errcode_11007);
        messageIds.put("11008", R.string.Errcode_11008);
        messageIds.put("11009", R.string.Errcode_11009);
        messageIds.put("11010", R.string.Errcode_11010);
        messageIds.put("11011", R.string.Errcode_11011);
        messageIds.put("11012", R.string.Errcode_11012);
        messageIds.put("11013", R.string.Errcode_11013);
        messageIds.put("11014", R.string.Errcode_11014);
        messageIds.put("11016", R.string.Errcode_11016);
        messageIds.put("11017", R.string.Errcode_11017);
        messageIds.put("11018", R.string.Errcode_11018);
        messageIds.put("11019", R.string.Errcode_11019);
        messageIds.put("11020", R.string.Errcode_11020);
        messageIds.put("11021", R.string.Errcode_11021);
        messageIds.put("11022", R.string.Errcode_11022);
        messageIds.put("11023", R.string.Errcode_11023);
        messageIds.put("11024", R.string.Errcode_11024);
        messageIds.put("11025", R.string.Errcode_11025);

        messageIds.put("11027", R.string.Errcode_11027);
        messageIds.put("11028", R.string.Errcode_11028);
        messageIds.put("11029", R.string.Errcode_11029);

        messageIds.put("11031", R.string.Errcode_11031);
        messageIds.put("11032", R.string.Errcode_11032);
        messageIds.put("11033", R.string.Errcode_11033);
        messageIds.put("11034", R.string.Errcode_11034);
        messageIds.put("11035", R.string.Errcode_11035);
        messageIds.put("11036", R.string.Errcode_11036);
        messageIds.put("11037", R.string.Errcode_11037);
        messageIds.put("11038", R.string.Errcode_11038);
        messageIds.put("11039", R.string.Errcode_11039);
        messageIds.put("11040", R.string.Errcode_11040);
        messageIds.put("11041", R.string.Errcode_11041);
        messageIds.put("11042", R.string.Errcode_11042);
        messageIds.put("11043", R.string.Errcode_11043);
        messageIds.put("11044", R.string.Errcode_11044);
        messageIds.put("11045", R.string.Errcode_11045);
        messageIds.put("11046", R.string.Errcode_11046);
        messageIds.put("11047", R.string.Errcode_11047);
        messageIds.put("11048", R.string.Errcode_11048);
        messageIds.put("11049", R.string.Errcode_11049);
        messageIds.put("11050", R.string.Errcode_11050);
        messageIds.put("11051", R.string.Errcode_11051);
        messageIds.put("11052", R.string.Errcode_11052);
        messageIds.put("11053", R.string.Errcode_11053);
        messageIds.put("11054", R.string.Errcode_11054);
        messageIds.put("11055", R.string.Errcode_11055);
        messageIds.put("11056", R.string.Errcode_11056);
        messageIds.put("11057", R.string.Errcode_11057);
        messageIds.put("11058", R.string.Errcode_11058);
        messageIds.put("11059", R.string.Errcode_11059);
        messageIds.put("11060", R.string.Errcode_11060);
        messageIds.put("11061", R.string.Errcode_11061);
        messageIds.put("11062", R.string.Errcode_11062);
        messageIds.put("11063", R.string.Errcode_11063);
        messageIds.put("11064", R.string.Errcode_11064);
        messageIds.put("11065", R.string.Errcode_11065);
        messageIds.put("11066", R.string.Errcode_11066);
        messageIds.put("11067", R.string.Errcode_11067);
        messageIds.put("11068", R.string.Errcode_11068);
        messageIds.put("11069", R.string.Errcode_11069);
        messageIds.put("11070", R.string.Errcode_11070);

        messageIds.put("11072", R.string.Errcode_11072);
        messageIds.put("11073", R.string.Errcode_11073);
        messageIds.put("11074", R.string.Errcode_11074);
        messageIds.put("11075", R.string.Errcode_11075);
        messageIds.put("11076", R.string.Errcode_11076);
        messageIds.put("11077", R.string.Errcode_11077);
        messageIds.put("11078", R.string.Errcode_11078);
        messageIds.put("11079", R.string.Errcode_11079);
        messageIds.put("11080", R.string.Errcode_11080);
        messageIds.put("11081", R.string.Errcode_11081);
        messageIds.put("11082", R.string.Errcode_11082);
        messageIds.put("11083", R.string.Errcode_11083);
        messageIds.put("11084", R.string.Errcode_11084);
        messageIds.put("11085", R.string.Errcode_11085);
        messageIds.put("11086", R.string.Errcode_11086);
        messageIds.put("11087", R.string.Errcode_11087);

        // Blank lines between runs only group entries visually and have no effect on the map.
        messageIds.put("11088", R.string.Errcode_11088);
        messageIds.put("11089", R.string.Errcode_11089);
        messageIds.put("11090", R.string.Errcode_11090);
        messageIds.put("11091", R.string.Errcode_11091);

        messageIds.put("11092", R.string.Errcode_11092);
        messageIds.put("11093", R.string.Errcode_11093);
        messageIds.put("11094", R.string.Errcode_11094);
        messageIds.put("11095", R.string.Errcode_11095);
        messageIds.put("11096", R.string.Errcode_11096);
        messageIds.put("11097", R.string.Errcode_11097);

        messageIds.put("11098", R.string.Errcode_11098);
        messageIds.put("11099", R.string.Errcode_11099);

        messageIds.put("11100", R.string.Errcode_11100);
        messageIds.put("11101", R.string.Errcode_11101);
        messageIds.put("11102", R.string.Errcode_11102);

        messageIds.put("11103", R.string.Errcode_11103);
        messageIds.put("11104", R.string.Errcode_11104);

        messageIds.put("11105", R.string.Errcode_11105);
        messageIds.put("11106", R.string.Errcode_11106);
        messageIds.put("11107", R.string.Errcode_11107);
        messageIds.put("11108", R.string.Errcode_11108);
        messageIds.put("11109", R.string.Errcode_11109);
        messageIds.put("11110", R.string.Errcode_11110);
        messageIds.put("11111", R.string.Errcode_11111);
        messageIds.put("11112", R.string.Errcode_11112);
        messageIds.put("11113", R.string.Errcode_11113);
        messageIds.put("11114", R.string.Errcode_11114);
        messageIds.put("11115", R.string.Errcode_11115);
        messageIds.put("11116", R.string.Errcode_11116);

        // 11117 and 11120 are skipped in this stretch, so those codes have no entry.
        messageIds.put("11118", R.string.Errcode_11118);
        messageIds.put("11119", R.string.Errcode_11119);

        messageIds.put("11121", R.string.Errcode_11121);

        messageIds.put("11122", R.string.Errcode_11122);
        messageIds.put("11123", R.string.Errcode_11123);
        messageIds.put("11124", R.string.Errcode_11124);
        messageIds.put("11125", R.string.Errcode_11125);
        messageIds.put("11126", R.string.Errcode_11126);
        // 11127 and 11129 are skipped between these puts.
        messageIds.put("11128", R.string.Errcode_11128);
        messageIds.put("11130", R.string.Errcode_11130);

        messageIds.put("11131", R.string.Errcode_11131);
        messageIds.put("11132", R.string.Errcode_11132);
        messageIds.put("11133", R.string.Errcode_11133);

        messageIds.put("11134", R.string.Errcode_11134);

        // 11150 follows 11134 with no keys between them.
        messageIds.put("11150", R.string.Errcode_11150);

        // 20003 is the only entry in its range apart from 20026 below.
        messageIds.put("20003", R.string.Errcode_20003);
        // This entry uses a resource from a differently named family. The key is still the plain
        // code string "20026".
        messageIds.put("20026", R.string.multi_assets_errorCode_20026);

        // 19999 is put after 20026. Insertion order does not matter, because HashMap lookups
        // ignore it.
        messageIds.put("19999", R.string.Errcode_19999);

        // The 30xxx run includes "30004" and "30005", the keys that GOOGLE_VERIFY_ERROR and
        // EMAIL_VERIFY_ERROR resolve to after conversion.
        messageIds.put("30000", R.string.Errcode_30000);
        messageIds.put("30002", R.string.Errcode_30002);
        messageIds.put("30003", R.string.Errcode_30003);
        messageIds.put("30004", R.string.Errcode_30004);
        messageIds.put("30005", R.string.Errcode_30005);
        messageIds.put("30006", R.string.Errcode_30006);
        messageIds.put("30007", R.string.Errcode_30007);
        messageIds.put("30008", R.string.Errcode_30008);
        messageIds.put("30009", R.string.Errcode_30009);
        messageIds.put("30012", R.string.Errcode_30012);
        messageIds.put("30013", R.string.Errcode_30013);
        messageIds.put("30014", R.string.Errcode_30014);
        messageIds.put("30015", R.string.Errcode_30015);

        messageIds.put("30016", R.string.Errcode_30016);
        messageIds.put("30017", R.string.Errcode_30017);

        messageIds.put("30019", R.string.Errcode_30019);

        messageIds.put("30034", R.string.Errcode_30034);
        messageIds.put("30035", R.string.Errcode_30035);
        messageIds.put("30036", R.string.Errcode_30036);

        messageIds.put("30037", R.string.Errcode_30037);
        messageIds.put("30038", R.string.Errcode_30038);

        messageIds.put("30039", R.string.Errcode_30039);
        messageIds.put("30040", R.string.Errcode_30040);

        messageIds.put("30044", R.string.Errcode_30044);

        messageIds.put("30057", R.string.Errcode_30057);


        // 31000 and 31002 are mapped, and 31001 is not.
        messageIds.put("31000", R.string.Errcode_31000);
        messageIds.put("31002", R.string.Errcode_31002);

        // Concatenating with "" gives the same string String.valueOf would, so this key is "31003"
        // while the constant holds 31003.
        messageIds.put(ErrorCodeMapping.EMAIL_NOT_VALID + "", R.string.Errcode_31003);

        messageIds.put("31004", R.string.Errcode_31004);
        messageIds.put("31005", R.string.Errcode_31005);

        messageIds.put("31006", R.string.Errcode_31006);
        messageIds.put("31007", R.string.Errcode_31007);
        messageIds.put("31008", R.string.Errcode_31008);

        messageIds.put("31009", R.string.Errcode_31009);
        messageIds.put("31010", R.string.Errcode_31010);
        messageIds.put("31011", R.string.Errcode_31011);
        messageIds.put("31012", R.string.Errcode_31012);
        messageIds.put("31013", R.string.Errcode_31013);

        messageIds.put("31021", R.string.Errcode_31021);
        messageIds.put("31022", R.string.Errcode_31022);
        messageIds.put("31023", R.string.Errcode_31023);

        messageIds.put("31025", R.string.Errcode_31025);

        messageIds.put("31026", R.string.Errcode_31026);

        messageIds.put("31027", R.string.Errcode_31027);
        messageIds.put("31028", R.string.Errcode_31028);

        messageIds.put("31030", R.string.Errcode_31030);
        messageIds.put("31033", R.string.Errcode_31033);


        // Codes 31039 to 31041 map to transfero_ resources rather than Errcode_ ones.
        messageIds.put("31039", R.string.transfero_CPFVeriFailed);
        messageIds.put("31040", R.string.transfero_CPFInfoSaved);
        messageIds.put("31041", R.string.transfero_NoCPFInfo);


        messageIds.put("31102", R.string.Errcode_31102);
        messageIds.put("31103", R.string.Errcode_31103);

        // 32000 and 32701 are the only 32xxx codes mapped.
        messageIds.put("32000", R.string.Errcode_32000);


        messageIds.put("32701", R.string.Errcode_32701);

        // The 33xxx codes are sparse: 33002, 33005 and 33009 through 33011 are among those left
        // out.
        messageIds.put("33001", R.string.Errcode_33001);

        messageIds.put("33003", R.string.Errcode_33003);

        messageIds.put("33004", R.string.Errcode_33004);
        messageIds.put("33006", R.string.Errcode_33006);
        messageIds.put("33007", R.string.Errcode_33007);
        messageIds.put("33008", R.string.Errcode_33008);

        messageIds.put("33012", R.string.Errcode_33012);
        messageIds.put("33013", R.string.Errcode_33013);
        messageIds.put("33014", R.string.Errcode_33014);

        messageIds.put("33017", R.string.Errcode_33017);

        messageIds.put("33018", R.string.Errcode_33018);
        messageIds.put("33019", R.string.Errcode_33019);


        // 34001 through 34005 are mapped without gaps.
        messageIds.put("34001", R.string.Errcode_34001);
        messageIds.put("34002", R.string.Errcode_34002);
        messageIds.put("34003", R.string.Errcode_34003);
        messageIds.put("34004", R.string.Errcode_34004);
        messageIds.put("34005", R.string.Errcode_34005);

        // 35xxx codes with gaps, for example 35002 has no entry.
        messageIds.put("35001", R.string.Errcode_35001);
        messageIds.put("35003", R.string.Errcode_35003);
        messageIds.put("35005", R.string.Errcode_35005);
        messageIds.put("35007", R.string.Errcode_35007);
        messageIds.put("35010", R.string.Errcode_35010);
        messageIds.put("35011", R.string.Errcode_35011);
        messageIds.put("35012", R.string.Errcode_35012);
        messageIds.put("35014", R.string.Errcode_35014);
        messageIds.put("35015", R.string.Errcode_35015);

        // Three 351xx codes, with 35105 and 35106 absent.
        messageIds.put("35103", R.string.Errcode_35103);
        messageIds.put("35104", R.string.Errcode_35104);
        messageIds.put("35107", R.string.Errcode_35107);

        // The 36xxx run skips 36005, 36014, 36020, 36021 and 36023.
        messageIds.put("36001", R.string.Errcode_36001);
        messageIds.put("36002", R.string.Errcode_36002);
        messageIds.put("36003", R.string.Errcode_36003);
        messageIds.put("36004", R.string.Errcode_36004);

        messageIds.put("36006", R.string.Errcode_36006);

        messageIds.put("36007", R.string.Errcode_36007);
        messageIds.put("36008", R.string.Errcode_36008);
        messageIds.put("36009", R.string.Errcode_36009);

        messageIds.put("36010", R.string.Errcode_36010);

        messageIds.put("36011", R.string.Errcode_36011);
        messageIds.put("36012", R.string.Errcode_36012);
        messageIds.put("36013", R.string.Errcode_36013);

        messageIds.put("36015", R.string.Errcode_36015);

        messageIds.put("36016", R.string.Errcode_36016);

        messageIds.put("36017", R.string.Errcode_36017);
        messageIds.put("36018", R.string.Errcode_36018);
        messageIds.put("36019", R.string.Errcode_36019);

        messageIds.put("36022", R.string.Errcode_36022);

        messageIds.put("36024", R.string.Errcode_36024);

        // 36100 through 36104 are mapped contiguously.
        messageIds.put("36100", R.string.Errcode_36100);
        messageIds.put("36101", R.string.Errcode_36101);
        messageIds.put("36102", R.string.Errcode_36102);
        messageIds.put("36103", R.string.Errcode_36103);
        messageIds.put("36104", R.string.Errcode_36104);

        // "38500" reuses Errcode_39999, the same resource registered for "39999" further down.
        // Editing that resource changes the text for both codes.
        messageIds.put("38500", R.string.Errcode_39999);
        // 39100 through 39107 each have their own resource.
        messageIds.put("39100", R.string.Errcode_39100);
        messageIds.put("39101", R.string.Errcode_39101);
        messageIds.put("39102", R.string.Errcode_39102);
        messageIds.put("39103", R.string.Errcode_39103);
        messageIds.put("39104", R.string.Errcode_39104);
        messageIds.put("39105", R.string.Errcode_39105);
        messageIds.put("39106", R.string.Errcode_39106);
        messageIds.put("39107", R.string.Errcode_39107);

        // 39200 and 39201 both map to trade_mode_switch_desc, so the two codes show identical
        // text.
        messageIds.put("39200", R.string.trade_mode_switch_desc);
        messageIds.put("39201", R.string.trade_mode_switch_desc);

        // The literal "39300" equals EMAIL_REBIND_ASSETS_CHANGED, so callers holding that constant
        // find this entry.
        messageIds.put("39300", R.string.Errcode_39300);
        messageIds.put("39301", R.string.Errcode_39301);
        // The key comes from the constant, which is "39302".
        messageIds.put(ErrorCodeMapping.EMAIL_REBIND_VERIFY_CODE_ERROR, R.string.Errcode_39302);
        messageIds.put("39303", R.string.Errcode_39303);
        messageIds.put("39304", R.string.Errcode_39304);
        messageIds.put("39305", R.string.Errcode_39305);
        // The key comes from the constant, which is "39306".
        messageIds.put(ErrorCodeMapping.EMAIL_REBIND_KYC_PENDING, R.string.Errcode_39306);


        // 39991 through 39999, with 39994 left out.
        messageIds.put("39991", R.string.Errcode_39991);
        messageIds.put("39992", R.string.Errcode_39992);
        messageIds.put("39993", R.string.Errcode_39993);
        messageIds.put("39995", R.string.Errcode_39995);
        messageIds.put("39996", R.string.Errcode_39996);
        messageIds.put("39997", R.string.Errcode_39997);
        messageIds.put("39998", R.string.Errcode_39998);
        messageIds.put("39999", R.string.Errcode_39999);

        // 40007 is the only 400xx code mapped.
        messageIds.put("40007", R.string.Errcode_40007);

        messageIds.put("40101", R.string.Errcode_40101);

        // 40107, 40109, 40110 and 40111 are mapped, and 40108 is not.
        messageIds.put("40107", R.string.Errcode_40107);
        messageIds.put("40109", R.string.Errcode_40109);
        messageIds.put("40110", R.string.Errcode_40110);
        messageIds.put("40111", R.string.Errcode_40111);

        // Scattered 50xxx codes. 50086, 50096, 50099 and 50100 are added later in the block, which
        // is equivalent because position does not affect lookup.
        messageIds.put("50004", R.string.Errcode_50004);
        messageIds.put("50006", R.string.Errcode_50006);
        messageIds.put("50008", R.string.Errcode_50008);
        messageIds.put("50013", R.string.Errcode_50013);
        messageIds.put("50024", R.string.Errcode_50024);
        messageIds.put("50025", R.string.Errcode_50025);
        messageIds.put("50026", R.string.Errcode_50026);
        messageIds.put("50027", R.string.Errcode_50027);
        messageIds.put("50029", R.string.Errcode_50029);
        messageIds.put("50031", R.string.Errcode_50031);
        messageIds.put("50036", R.string.Errcode_50036);

        messageIds.put("50037", R.string.Errcode_50037);
        messageIds.put("50038", R.string.Errcode_50038);

        // Codes 53101, 53102, 53103, 53105, 53106, 53108, 53110 and 53112 all share
        // Errcode_system_busy. In this run only 53104 has a resource of its own.
        messageIds.put("53101", R.string.Errcode_system_busy);
        messageIds.put("53102", R.string.Errcode_system_busy);

        messageIds.put("53103", R.string.Errcode_system_busy);
        messageIds.put("53104", R.string.Errcode_53104);
        messageIds.put("53105", R.string.Errcode_system_busy);
        messageIds.put("53106", R.string.Errcode_system_busy);
        // 53107 and 53109 share Errcode_conversion_insufficient. 53111 has no entry.
        messageIds.put("53107", R.string.Errcode_conversion_insufficient);
        messageIds.put("53108", R.string.Errcode_system_busy);
        messageIds.put("53109", R.string.Errcode_conversion_insufficient);
        messageIds.put("53110", R.string.Errcode_system_busy);
        messageIds.put("53112", R.string.Errcode_system_busy);

        // 53131 uses an error_ prefixed resource.
        messageIds.put("53131", R.string.error_53131);

        // 61000 through 61010, with 61007 missing.
        messageIds.put("61000", R.string.Errcode_61000);
        messageIds.put("61001", R.string.Errcode_61001);
        messageIds.put("61002", R.string.Errcode_61002);
        messageIds.put("61003", R.string.Errcode_61003);
        messageIds.put("61004", R.string.Errcode_61004);
        messageIds.put("61005", R.string.Errcode_61005);
        messageIds.put("61006", R.string.Errcode_61006);
        messageIds.put("61008", R.string.Errcode_61008);
        messageIds.put("61009", R.string.Errcode_61009);
        messageIds.put("61010", R.string.Errcode_61010);


        // 61020 through 61023 are contiguous.
        messageIds.put("61020", R.string.Errcode_61020);
        messageIds.put("61021", R.string.Errcode_61021);
        messageIds.put("61022", R.string.Errcode_61022);
        messageIds.put("61023", R.string.Errcode_61023);

        // 62018 is the lone 62xxx code.
        messageIds.put("62018", R.string.Errcode_62018);

        // 65003, 65005 and 65010 through 65015 are mapped.
        messageIds.put("65003", R.string.Errcode_65003);
        messageIds.put("65005", R.string.Errcode_65005);

        messageIds.put("65010", R.string.Errcode_65010);
        messageIds.put("65011", R.string.Errcode_65011);
        messageIds.put("65012", R.string.Errcode_65012);
        messageIds.put("65013", R.string.Errcode_65013);
        messageIds.put("65014", R.string.Errcode_65014);
        messageIds.put("65015", R.string.Errcode_65015);

        // 70071 maps to a kyc_ prefixed resource.
        messageIds.put("70071", R.string.kyc_Errcode_70071);
        // 70106 through 70110 are contiguous. 70102 is added separately later in the block.
        messageIds.put("70106", R.string.Errcode_70106);
        messageIds.put("70107", R.string.Errcode_70107);
        messageIds.put("70108", R.string.Errcode_70108);
        messageIds.put("70109", R.string.Errcode_70109);
        messageIds.put("70110", R.string.Errcode_70110);

        // 70130 through 70135 without 70134.
        messageIds.put("70130", R.string.Errcode_70130);
        messageIds.put("70131", R.string.Errcode_70131);
        messageIds.put("70132", R.string.Errcode_70132);
        messageIds.put("70133", R.string.Errcode_70133);
        messageIds.put("70135", R.string.Errcode_70135);


        // 70500, 70514 and 70515 only.
        messageIds.put("70500", R.string.Errcode_70500);
        messageIds.put("70514", R.string.Errcode_70514);
        messageIds.put("70515", R.string.Errcode_70515);


        // 80000 through 80015 are contiguous.
        messageIds.put("80000", R.string.Errcode_80000);
        messageIds.put("80001", R.string.Errcode_80001);
        messageIds.put("80002", R.string.Errcode_80002);
        messageIds.put("80003", R.string.Errcode_80003);
        messageIds.put("80004", R.string.Errcode_80004);
        messageIds.put("80005", R.string.Errcode_80005);
        messageIds.put("80006", R.string.Errcode_80006);
        messageIds.put("80007", R.string.Errcode_80007);
        messageIds.put("80008", R.string.Errcode_80008);
        messageIds.put("80009", R.string.Errcode_80009);
        messageIds.put("80010", R.string.Errcode_80010);
        messageIds.put("80011", R.string.Errcode_80011);
        messageIds.put("80012", R.string.Errcode_80012);
        messageIds.put("80013", R.string.Errcode_80013);
        messageIds.put("80014", R.string.Errcode_80014);
        messageIds.put("80015", R.string.Errcode_80015);

        // 80100 and 80101.
        messageIds.put("80100", R.string.Errcode_80100);
        messageIds.put("80101", R.string.Errcode_80101);

        // 80501 through 80515, then 80520.
        messageIds.put("80501", R.string.Errcode_80501);
        messageIds.put("80502", R.string.Errcode_80502);
        messageIds.put("80503", R.string.Errcode_80503);
        messageIds.put("80504", R.string.Errcode_80504);
        messageIds.put("80505", R.string.Errcode_80505);
        messageIds.put("80506", R.string.Errcode_80506);
        messageIds.put("80507", R.string.Errcode_80507);
        messageIds.put("80508", R.string.Errcode_80508);
        messageIds.put("80509", R.string.Errcode_80509);
        messageIds.put("80510", R.string.Errcode_80510);
        messageIds.put("80511", R.string.Errcode_80511);
        messageIds.put("80512", R.string.Errcode_80512);
        messageIds.put("80513", R.string.Errcode_80513);
        messageIds.put("80514", R.string.Errcode_80514);
        messageIds.put("80515", R.string.Errcode_80515);
        messageIds.put("80520", R.string.Errcode_80520);

        // 82021 and 82031.
        messageIds.put("82021", R.string.Errcode_82021);
        messageIds.put("82031", R.string.Errcode_82031);

        // 913xx codes in three runs: 91310 to 91315, 91321 to 91323, and 91330 to 91331.
        messageIds.put("91310", R.string.Errcode_91310);
        messageIds.put("91311", R.string.Errcode_91311);
        messageIds.put("91312", R.string.Errcode_91312);
        messageIds.put("91313", R.string.Errcode_91313);
        messageIds.put("91314", R.string.Errcode_91314);
        messageIds.put("91315", R.string.Errcode_91315);

        messageIds.put("91321", R.string.Errcode_91321);
        messageIds.put("91322", R.string.Errcode_91322);
        messageIds.put("91323", R.string.Errcode_91323);

        messageIds.put("91330", R.string.Errcode_91330);
        messageIds.put("91331", R.string.Errcode_91331);

        // Six-digit keys start here. String.valueOf(100001) is "100001", so the int overload
        // reaches them just as it does the five-digit codes.
        messageIds.put("100001", R.string.Errcode_100001);
        messageIds.put("100002", R.string.Errcode_100002);
        messageIds.put("100003", R.string.Errcode_100003);
        messageIds.put("100004", R.string.Errcode_100004);
        messageIds.put("100005", R.string.Errcode_100005);
        messageIds.put("100006", R.string.Errcode_100006);
        messageIds.put("100007", R.string.Errcode_100007);
        messageIds.put("100008", R.string.Errcode_100008);
        messageIds.put("100009", R.string.Errcode_100009);
        messageIds.put("100010", R.string.Errcode_100010);
        messageIds.put("100011", R.string.Errcode_100011);
        messageIds.put("100012", R.string.Errcode_100012);
        messageIds.put("100013", R.string.Errcode_100013);
        messageIds.put("100014", R.string.Errcode_100014);
        messageIds.put("100015", R.string.Errcode_100015);
        messageIds.put("100016", R.string.Errcode_100016);


        // 100101 through 100136 are contiguous, then 100139.
        messageIds.put("100101", R.string.Errcode_100101);
        messageIds.put("100102", R.string.Errcode_100102);
        messageIds.put("100103", R.string.Errcode_100103);
        messageIds.put("100104", R.string.Errcode_100104);
        messageIds.put("100105", R.string.Errcode_100105);
        messageIds.put("100106", R.string.Errcode_100106);
        messageIds.put("100107", R.string.Errcode_100107);
        messageIds.put("100108", R.string.Errcode_100108);
        messageIds.put("100109", R.string.Errcode_100109);
        messageIds.put("100110", R.string.Errcode_100110);
        messageIds.put("100111", R.string.Errcode_100111);
        messageIds.put("100112", R.string.Errcode_100112);
        messageIds.put("100113", R.string.Errcode_100113);
        messageIds.put("100114", R.string.Errcode_100114);
        messageIds.put("100115", R.string.Errcode_100115);
        messageIds.put("100116", R.string.Errcode_100116);
        messageIds.put("100117", R.string.Errcode_100117);
        messageIds.put("100118", R.string.Errcode_100118);
        messageIds.put("100119", R.string.Errcode_100119);
        messageIds.put("100120", R.string.Errcode_100120);
        messageIds.put("100121", R.string.Errcode_100121);
        messageIds.put("100122", R.string.Errcode_100122);
        messageIds.put("100123", R.string.Errcode_100123);
        messageIds.put("100124", R.string.Errcode_100124);
        messageIds.put("100125", R.string.Errcode_100125);
        messageIds.put("100126", R.string.Errcode_100126);
        messageIds.put("100127", R.string.Errcode_100127);
        messageIds.put("100128", R.string.Errcode_100128);
        messageIds.put("100129", R.string.Errcode_100129);
        messageIds.put("100130", R.string.Errcode_100130);
        messageIds.put("100131", R.string.Errcode_100131);
        messageIds.put("100132", R.string.Errcode_100132);
        messageIds.put("100133", R.string.Errcode_100133);
        messageIds.put("100134", R.string.Errcode_100134);
        messageIds.put("100135", R.string.Errcode_100135);
        messageIds.put("100136", R.string.Errcode_100136);
        messageIds.put("100139", R.string.Errcode_100139);

        // 200001 through 200005 are the largest codes in the map.
        messageIds.put("200001", R.string.Errcode_200001);
        messageIds.put("200002", R.string.Errcode_200002);
        messageIds.put("200003", R.string.Errcode_200003);
        messageIds.put("200004", R.string.Errcode_200004);
        messageIds.put("200005", R.string.Errcode_200005);

        // 100608 through 100616 use buycrypto_ resources.
        messageIds.put("100608", R.string.buycrypto_Errcode_100608);
        messageIds.put("100609", R.string.buycrypto_Errcode_100609);
        messageIds.put("100610", R.string.buycrypto_Errcode_100610);
        messageIds.put("100611", R.string.buycrypto_Errcode_100611);
        messageIds.put("100612", R.string.buycrypto_Errcode_100612);
        messageIds.put("100613", R.string.buycrypto_Errcode_100613);
        messageIds.put("100614", R.string.buycrypto_Errcode_100614);
        messageIds.put("100615", R.string.buycrypto_Errcode_100615);
        messageIds.put("100616", R.string.buycrypto_Errcode_100616);

        // 100621 through 100629 use creditsell_ resources.
        messageIds.put("100621", R.string.creditsell_Errcode_100621);
        messageIds.put("100622", R.string.creditsell_Errcode_100622);
        messageIds.put("100623", R.string.creditsell_Errcode_100623);
        // 100624 and 100625 reuse creditsell_Errcode_100623, so these three codes show the same
        // text.
        messageIds.put("100624", R.string.creditsell_Errcode_100623);
        messageIds.put("100625", R.string.creditsell_Errcode_100623);
        messageIds.put("100626", R.string.creditsell_Errcode_100626);
        messageIds.put("100627", R.string.creditsell_Errcode_100627);
        messageIds.put("100628", R.string.creditsell_Errcode_100628);
        messageIds.put("100629", R.string.creditsell_Errcode_100629);

        // 100630 uses a oneclick_ resource.
        messageIds.put("100630", R.string.oneclick_Errcode_100630);


        // 102061 is the only 102xxx code.
        messageIds.put("102061", R.string.Errcode_102061);

        // Five-digit 12xxx codes are added after six-digit ones. HashMap lookup does not depend on
        // insertion order, so this placement changes nothing.
        messageIds.put("12000", R.string.Errcode_12000);
        messageIds.put("12001", R.string.Errcode_12001);
        messageIds.put("12002", R.string.Errcode_12002);
        messageIds.put("12003", R.string.Errcode_12003);
        messageIds.put("12004", R.string.Errcode_12004);
        messageIds.put("12005", R.string.Errcode_12005);
        messageIds.put("12006", R.string.Errcode_12006);
        messageIds.put("12007", R.string.Errcode_12007);

        // 38400 through 38403 each have their own resource.
        messageIds.put("38400", R.string.Errcode_38400);
        messageIds.put("38401", R.string.Errcode_38401);
        messageIds.put("38402", R.string.Errcode_38402);
        messageIds.put("38403", R.string.Errcode_38403);
        // 38404, 38405 and 38406 reuse Errcode_38403, so four codes share one message.
        messageIds.put("38404", R.string.Errcode_38403);
        messageIds.put("38405", R.string.Errcode_38403);
        messageIds.put("38406", R.string.Errcode_38403);

        // 38407 maps to qr_scan_sub_account_tips.
        messageIds.put("38407", R.string.qr_scan_sub_account_tips);

        // 70102 is kept apart from the other 701xx entries above, with the same effect as if it
        // were grouped with them.
        messageIds.put("70102", R.string.Errcode_70102);

        // 89000 through 89023, skipping 89007 to 89009.
        messageIds.put("89000", R.string.Errcode_89000);
        messageIds.put("89001", R.string.Errcode_89001);
        messageIds.put("89002", R.string.Errcode_89002);
        messageIds.put("89003", R.string.Errcode_89003);
        messageIds.put("89004", R.string.Errcode_89004);
        messageIds.put("89005", R.string.Errcode_89005);
        messageIds.put("89006", R.string.Errcode_89006);
        messageIds.put("89010", R.string.Errcode_89010);
        messageIds.put("89011", R.string.Errcode_89011);
        messageIds.put("89012", R.string.Errcode_89012);
        messageIds.put("89013", R.string.Errcode_89013);
        messageIds.put("89014", R.string.Errcode_89014);
        messageIds.put("89015", R.string.Errcode_89015);
        messageIds.put("89016", R.string.Errcode_89016);
        messageIds.put("89017", R.string.Errcode_89017);
        messageIds.put("89018", R.string.Errcode_89018);
        messageIds.put("89019", R.string.Errcode_89019);
        messageIds.put("89020", R.string.Errcode_89020);
        messageIds.put("89021", R.string.Errcode_89021);
        messageIds.put("89022", R.string.Errcode_89022);
        messageIds.put("89023", R.string.Errcode_89023);

        // 89030 and 89031.
        messageIds.put("89030", R.string.Errcode_89030);
        messageIds.put("89031", R.string.Errcode_89031);

        // 85607 is the only 85xxx code.
        messageIds.put("85607", R.string.Errcode_85607);

        // 14015 to 14021 without 14016. 14019 is put before 14018 and 14021 before 14020, which
        // makes no difference to lookups.
        messageIds.put("14015", R.string.Errcode_14015);
        messageIds.put("14017", R.string.Errcode_14017);
        messageIds.put("14019", R.string.Errcode_14019);
        messageIds.put("14018", R.string.Errcode_14018);
        messageIds.put("14021", R.string.Errcode_14021);
        messageIds.put("14020", R.string.Errcode_14020);
        // 50099 and 50100 extend the 50xxx entries put earlier.
        messageIds.put("50099", R.string.Errcode_50099);
        messageIds.put("50100", R.string.Errcode_50100);

        // 50086 and 50096.
        messageIds.put("50086", R.string.Errcode_50086);
        messageIds.put("50096", R.string.Errcode_50096);

        // 89060, 89063 and 89065. 89061, 89062, 89064 and 89066 are absent.
        messageIds.put("89060", R.string.Errcode_89060);

        messageIds.put("89063", R.string.Errcode_89063);
        messageIds.put("89065", R.string.Errcode_89065);

        // 89067 through 89078 are contiguous across the blank line.
        messageIds.put("89067", R.string.Errcode_89067);
        messageIds.put("89068", R.string.Errcode_89068);
        messageIds.put("89069", R.string.Errcode_89069);
        messageIds.put("89070", R.string.Errcode_89070);
        messageIds.put("89071", R.string.Errcode_89071);
        messageIds.put("89072", R.string.Errcode_89072);
        messageIds.put("89073", R.string.Errcode_89073);

        messageIds.put("89074", R.string.Errcode_89074);
        messageIds.put("89075", R.string.Errcode_89075);
        messageIds.put("89076", R.string.Errcode_89076);
        messageIds.put("89077", R.string.Errcode_89077);
        messageIds.put("89078", R.string.Errcode_89078);

        // 89100 and 89101.
        messageIds.put("89100", R.string.Errcode_89100);
        messageIds.put("89101", R.string.Errcode_89101);


        /**
         * earn 相关的错误码
         *
         */
        messageIds.put("63003", R.string.earn_tips_only_vip);
        // Together with "63003" just above, 63003 to 63006 use earn_tips_ resources whose names do
        // not contain the code. Keep each key paired with its resource when editing.
        messageIds.put("63004", R.string.earn_tips_new_earn);
        messageIds.put("63005", R.string.earn_tips_new_user);
        messageIds.put("63006", R.string.earn_tips_new_deposit2);



        /**
         * on chain 相关的错误码
         *
         */

        messageIds.put("89302", R.string.onchain_e_Insufficient);
        // 89308 follows 89302, which maps to an onchain_e_ resource. 89303 to 89307 are absent.
        messageIds.put("89308", R.string.Errcode_89308);

        // 89320 through 89324 are contiguous.
        messageIds.put("89320", R.string.Errcode_89320);
        messageIds.put("89321", R.string.Errcode_89321);
        messageIds.put("89322", R.string.Errcode_89322);
        messageIds.put("89323", R.string.Errcode_89323);
        messageIds.put("89324", R.string.Errcode_89324);

        // 99009 and 99010.
        messageIds.put("99009", R.string.Errcode_99009);
        messageIds.put("99010", R.string.Errcode_99010);

        // 91203 through 91208 without 91207. These are the final puts, so the map is complete when
        // class initialization ends.
        messageIds.put("91203", R.string.Errcode_91203);
        messageIds.put("91204", R.string.Errcode_91204);
        messageIds.put("91205", R.string.Errcode_91205);
        messageIds.put("91206", R.string.Errcode_91206);
        messageIds.put("91208", R.string.Errcode_91208);
    }

    /**
     * Looks up the code exactly as given, with no trimming or numeric parsing. A null code returns
     * null from HashMap.get, because no null key is ever put. A key such as "30004 " also misses.
     */
    public static String getErrorMsg(String code) {
        // messageIds.get yields an Integer resource id, or null when the key is absent. That value
        // goes to ErrorMessages.getErrorMsg, which produces the returned text.
        return ErrorMessages.getErrorMsg(messageIds.get(code));
    }

    /**
     * Converts the int with String.valueOf, which adds a minus sign for negatives and no leading
     * zeros, matching how the keys are written. For example, 30004 becomes "30004", which maps to
     * Errcode_30004, and -3 becomes "-3", which maps to ErrcodeNetworkUnavailable.
     */
    public static String getErrorMsg(int errorCode) {
        // For IGNORE_ERROR_CODE the key "-10000000" is looked up. The static block never adds it,
        // so the map returns null for that key.
        return ErrorMessages.getErrorMsg(messageIds.get(String.valueOf(errorCode)));
    }

}
