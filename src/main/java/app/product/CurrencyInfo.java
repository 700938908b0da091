/*
 * Holds one currency's display and capability data, built either from names given directly or from
 * a JSON object. Integer flags from JSON are kept raw, and isInnovation and isStableCurrency treat
 * only the value 1 as true.
 */
package app.product;

import org.json.JSONObject;

/**
 * 币种基本信息
 */
public class CurrencyInfo {
    /**
     * Static but not final, so any code can reassign these shared codes.
     */
    public static int TWO_WAY_PERPETUAL = 2;
    public static int PILOT_PERPETUAL = 3;
    public int code;
    public String currency = "";
    public String name = "";
    public int valueScale = 0;
    public boolean needAddrTag = false;
    public String displayCurrency = "";
    /**
     * Defaults to 1 both here and when the JSON key is absent, so a currency is shown unless the
     * JSON says 0.
     */
    public int inAssetsDisplay = 1;//0:不展示  1:展示
    public int perpetual;//是否支持永续合约 0:不支持  2:支持双向永续合约
    public int spotInnoStatus;//创新区状态（1：创新区）
    public int stableCoin;//是否是稳定币 1:稳定币
    public String timestamp;


    /**
     * Only the two names are set; code, scales and flags keep their field defaults.
     */
    public CurrencyInfo(String currencyName, String nameDisplay) {
        currency = currencyName;
        name = nameDisplay;
    }

    public boolean isInnovation() {
        return spotInnoStatus == 1;
    }

    public boolean isStableCurrency() {
        return stableCoin == 1;
    }

    /**
     * @param currencyName        币种英文名称
     * @param nameDisplay         币种名称
     * @param valueScale          币种乘法系数
     * @param needAddrTag         现货充币地址是否需要标签
     */
    public CurrencyInfo(String currencyName, String nameDisplay, int valueScale, boolean needAddrTag) {
        this.currency = currencyName;
        this.name = nameDisplay;
        this.valueScale = valueScale;
        this.needAddrTag = needAddrTag;
    }


    /**
     * With null JSON, the initializer defaults stay and timestamp remains null. A non-null object
     * without the key gets "0".
     */
    public CurrencyInfo(JSONObject jsonObject) {
        if (jsonObject != null) {
            code = jsonObject.optInt("code", 0);
            currency = jsonObject.optString("currency", "");
            valueScale = jsonObject.optInt("valueScale", 0);
            inAssetsDisplay = jsonObject.optInt("inAssetsDisplay", 1);
            name = jsonObject.optString("name", "");
            //现货充币地址是否需要标签 0-否 1-是
            needAddrTag = jsonObject.optLong("needAddrTag", 0) == 1 ? true : false;
            displayCurrency = jsonObject.optString("displayCurrency", "");
            perpetual = jsonObject.optInt("perpetual", 0);
            stableCoin = jsonObject.optInt("stableCoin", 0);
            spotInnoStatus = jsonObject.optInt("spotInnoStatus", 0);
            timestamp = jsonObject.optString("timestamp", "0");
        }
    }


}
