/*
 * Holds process-wide trading state in static fields: the selected symbol for each market, the
 * mock-trading flag, fee defaults, VIP level data, borrow balances and server-driven display
 * flags. requestGlobalConfig is the entry point that starts several asynchronous requests at once.
 * Each request writes its own fields when its callback runs, so readers see the older values until
 * then. The symbol getters cache a value together with the user-specific preference key it came
 * from, which makes a different logged-in user reload from preferences. The contract getter and
 * setter switch to the mock slot while mock trading is on.
 */
package app.config;

import android.text.TextUtils;

import app.event.ShowNumberEvent;
import app.net.callback.CommonResponseCallback;
import app.setting.SoundVibrationSettings;
import app.stake.Web3Repository;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.JsonUtil;
import app.util.PreferencesHelper;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.android.runtime.sp.PreferenceCache;
import com.selnenor.app.common.bean.GlobalConfigBean;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.global.bean.VipInfoBean;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.ui.trade.common.OrderTradeType;
import com.selnenor.app.ui.trade.contract.setting.SlipSettingManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

public class TradeConfig {

    /**
     * Used as the fallback mock contract symbol when the current user has no saved mock selection.
     */
    public static final String DEFAULT_CONTRACT_SYMBOL_MOC = "BTCMUSDT";

    public static int CONTRACT_TRADE_UNIT = 3;
    public static int CONTRACT_TWO_WAY_TRADE_UNIT = 1;
    public static final String DEFAULT_CONTRACT_SYMBOL = "BTCUSDT";
    public static final String DEFAULT_SPOT_SYMBOL = "sBTCUSDT";

    public static final String ASSET_NUMBER_PLACE_HOLDER = "******";
    /**
     * Loaded from preferences when the class initializes, defaulting to true, and changed
     * afterwards only through changeShowNumber.
     */
    private static boolean showNumbers = PreferencesHelper.getBoolean("asset_fin_show_numbers", true);

    public static int POSITION_VALUE_UNIT = 3;
    public static int SPOT_TRADE_UNIT = 5;

    public static String CURRENT_CURRENCY = "USD";

    /**
     * Each cached symbol is valid only while its matching key field below equals the current
     * user's preference key.
     */
    private static String selectedSpotSymbol, selectedSpotMarginSymbol, selectedContractSymbol, selectedContractMocSymbol;
    // Preference keys the cached selections belong to.
    private static String selectedSpotSymbolKey, selectedSpotMarginSymbolKey, selectedContractSymbolKey, selectedContractMocSymbolKey;

    public static boolean isShowKyc;// 是否需要展示Kyc
    public static boolean spotDeepMerge;// 是否开启了合并深度
    public static boolean contractDeepMerge;
    public static boolean showOrderBookDeepMerge;// 是否开启了深度合并按钮
    /**
     * Maps an Integer level to its name. It stays null until a fee-config request succeeds, and
     * getVipName checks for that.
     */
    public static Map vipNames = null;// 等级对应的Vip名称
    /**
     * Maps a currency to its balanceRq value and is refilled in place by getBorrowBalance. Between
     * its clear and putAll, a reader can see an empty or partial map.
     */
    public static Map<String, Double> borrowAccountBalanceMap = new ConcurrentHashMap<>();

    public static OrderTradeType CONTRACT_ORDER_TYPE_ACTIVE = OrderTradeType.Market;//激进委托单类型
    public static OrderTradeType CONTRACT_ORDER_TYPE_INACTIVE = OrderTradeType.Limit;//保守委托单类型

    /**
     * 是否处于模拟交易
     */
    private static boolean inMockTrading = false;

    public static long changeThemeTime = 0;
    //是否进入过模拟交易
    public static boolean ENTERED_MOCK_TRADING = false;

    /**
     * Maps an Integer level to a VipInfoBean, and it is emptied at the start of every fee-config
     * parse.
     */
    public static Map vipInfos = new HashMap<>();//key:Vip等级 value:VipInfo

    /**
     * Both fee defaults are overwritten by the first row of a successful fee-config parse.
     */
    public static double DEFAULT_TAKER_FEE = 0.0006;
    public static double DEFAULT_MAKER_FEE = 0.0001;

    public static boolean isNewPilotMode = false;

    public static int LAYER_GLOBAL_MAX_PER_DAY = 1;//每天最大次数
    public static int LAYER_GLOBAL_INTERVAL_MINUTE = 1;//间隔分钟

    public static boolean IS_SOUND_ENABLE = false;

    /**
     * The new value is kept in memory, persisted, and then announced with ShowNumberEvent so that
     * listeners re-read isShowNumbers.
     */
    public static void changeShowNumber(boolean isShow) {
        showNumbers = isShow;
        PreferencesHelper.putBoolean("asset_fin_show_numbers", isShow);
        EventBus.getDefault().post(new ShowNumberEvent());
    }

    /*是否处于moc(模拟交易)  true：moc   false：非moc*/
    public static boolean isInMockTrading() {
        return inMockTrading;
    }

    public static boolean isShowNumbers() {
        return showNumbers;
    }

    public static void setIsInMockTrading(boolean is) {
        inMockTrading = is;
    }

    /**
     * 获取合约手续费
     */
    public static void requestFeeConfig() {
        // The parsed level-to-name map becomes vipNames only in onSuccess, while vipInfos and the
        // fee defaults are written during parsing itself.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/public/data/users/fee-config?currency=USDT"), new CommonResponseCallback<Map<Integer, String>>() {
            @Override
            public Map<Integer, String> parseResponse(String data) {
                Map<Integer, String> levelNames = new HashMap<>();
                // vipInfos is cleared before parsing, so a parse that fails midway leaves it empty
                // or partial while vipNames keeps its old map.
                vipInfos.clear();
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(data);
                    JSONArray vipJSONArray = jsonObject.optJSONArray("rows");
                    if (vipJSONArray != null && vipJSONArray.length() > 0) {
                        for (int i = 0; i < vipJSONArray.length(); i++) {
                            JSONObject obj = vipJSONArray.optJSONObject(i);
                            int key = obj.optInt("level");
                            String value = obj.optString("levelName");
                            levelNames.put(key, value);
                            VipInfoBean vipEntity = VipInfoBean.parseFromJson(obj);
                            vipInfos.put(key, vipEntity);
                            // Fees are read as integers scaled by 10^8 from the first row only.
                            // For example, contMakerFeeEr 10000 gives 0.0001 and contTakerFeeEr
                            // 60000 gives 0.0006.
                            if (i == 0) {
                                TradeConfig.DEFAULT_MAKER_FEE = DecimalUtils
                                        .divide(obj.optLong("contMakerFeeEr"), Math.pow(10, 8));
                                TradeConfig.DEFAULT_TAKER_FEE = DecimalUtils
                                        .divide(obj.optLong("contTakerFeeEr"), Math.pow(10, 8));
                            }
                        }
                    }
                    return levelNames;
                } catch (Exception e) {
                    // Parse errors are rethrown unchecked, so they propagate out of parseResponse
                    // instead of yielding an empty map.
                    throw new RuntimeException(e);
                }
            }

            @Override
            public void onSuccess(Map<Integer, String> data, int id) {
                // vipNames is replaced as a whole, so a reader sees either the old map or the new
                // one.
                vipNames = data;
            }

            @Override
            public void onError(SelnenorException err) {

            }

        });
    }

    /**
     * The response is expected to be a JSON array of objects with currency and balanceRq fields. A
     * missing currency becomes the key "" and a missing balance becomes 0. For a repeated currency
     * the last entry wins.
     */
    public static void getBorrowBalance() {
        HttpUtils.get(ApiUrls.getRealUrl("margin-trade/wallets/query-firm-account"), new CommonResponseCallback<Map<String, Double>>() {
            @Override
            public Map<String, Double> parseResponse(String data) {
                Map<String, Double> result = new HashMap<>();
                try {
                    JSONArray jsonArray = new JSONArray(data);
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject = jsonArray.optJSONObject(i);
                            if (jsonObject != null) {
                                String currency = jsonObject.optString("currency", "");
                                double balance = jsonObject.optDouble("balanceRq", 0);
                                result.put(currency, balance);
                            }
                        }
                    }
                } catch (Exception e) {
                    // A parse failure still returns the entries collected so far, and onSuccess
                    // then replaces the whole map with them.
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public void onSuccess(Map<String, Double> data, int id) {
                // Contents are replaced rather than the field reassigned, so code holding this map
                // instance sees the update.
                borrowAccountBalanceMap.clear();
                borrowAccountBalanceMap.putAll(data);
            }

            @Override
            public void onError(SelnenorException err) {

            }
        });
    }

    /**
     * The cache is used only when it is non-empty and was loaded under the current user's key. For
     * example, after switching from user 1 to user 2 the key differs, and the value is reloaded
     * with BTCMUSDT as the default.
     */
    public static String getLastSelectContractMocSymbol() {
        String key = "last_select_contract_symbol_moc_" + UserManager.getInstance().getUserInfo().userId;
        if (!TextUtils.isEmpty(selectedContractMocSymbol) && key.equals(selectedContractMocSymbolKey)) {
            return selectedContractMocSymbol;
        }
        selectedContractMocSymbol = PreferencesHelper.getString(key, TradeConfig.DEFAULT_CONTRACT_SYMBOL_MOC);
        selectedContractMocSymbolKey = key;
        return selectedContractMocSymbol;
    }


    /**
     * 获取合约当前选中的交易对（如在moc环境则获取模拟交易）
     */
    public static String getLastSelectContractSymbol() {
        // While mock trading is on, the mock slot answers instead, and the real contract selection
        // is left untouched.
        if (isInMockTrading()) {
            return getLastSelectContractMocSymbol();
        }
        String key = "last_select_contract_symbol_" + UserManager.getInstance().getUserInfo().userId;
        if (!TextUtils.isEmpty(selectedContractSymbol) && key.equals(selectedContractSymbolKey)) {
            return selectedContractSymbol;
        }
        selectedContractSymbol = PreferencesHelper.getString(key, TradeConfig.DEFAULT_CONTRACT_SYMBOL);
        selectedContractSymbolKey = key;
        return selectedContractSymbol;
    }

    /**
     * This works like the spot getter but uses its own key, and it falls back to the spot default
     * sBTCUSDT.
     */
    public static String getLastSelectSpotMarginSymbol() {
        String key = "last_select_spot_margin_symbol_" + UserManager.getInstance().getUserInfo().userId;
        if (!TextUtils.isEmpty(selectedSpotMarginSymbol) && key.equals(selectedSpotMarginSymbolKey)) {
            return selectedSpotMarginSymbol;
        }
        selectedSpotMarginSymbol = PreferencesHelper.getString(key, TradeConfig.DEFAULT_SPOT_SYMBOL);
        selectedSpotMarginSymbolKey = key;
        return selectedSpotMarginSymbol;
    }

    /**
     * A value is read from preferences only on a cache miss or when the user changes, and a user
     * with nothing saved gets sBTCUSDT.
     */
    public static String getLastSelectSpotSymbol() {
        String key = "last_select_spot_symbol_" + UserManager.getInstance().getUserInfo().userId;
        if (!TextUtils.isEmpty(selectedSpotSymbol) && key.equals(selectedSpotSymbolKey)) {
            return selectedSpotSymbol;
        }
        selectedSpotSymbol = PreferencesHelper.getString(key, TradeConfig.DEFAULT_SPOT_SYMBOL);
        selectedSpotSymbolKey = key;
        return selectedSpotSymbol;
    }

    /**
     * An empty symbol is ignored. The cache, its key and the saved preference are updated
     * together, so the next getter call hits the cache.
     */
    public static void setSelectContractMocSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        selectedContractMocSymbol = symbol;
        selectedContractMocSymbolKey = "last_select_contract_symbol_moc_" + UserManager.getInstance().getUserInfo().userId;
        PreferencesHelper.saveString(selectedContractMocSymbolKey, symbol);
    }

    public static void setSelectContractSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        // In mock mode the symbol goes only to the mock slot, and the real contract selection
        // keeps its old value.
        if (isInMockTrading()) {
            setSelectContractMocSymbol(symbol);
            return;
        }
        selectedContractSymbol = symbol;
        selectedContractSymbolKey = "last_select_contract_symbol_" + UserManager.getInstance().getUserInfo().userId;
        PreferencesHelper.saveString(selectedContractSymbolKey, symbol);
    }

    public static void setSelectSpotMarginSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        selectedSpotMarginSymbol = symbol;
        selectedSpotMarginSymbolKey = "last_select_spot_margin_symbol_" + UserManager.getInstance().getUserInfo().userId;
        PreferencesHelper.saveString(selectedSpotMarginSymbolKey, symbol);
    }

    public static void setSelectSpotSymbol(String symbol) {
        if (TextUtils.isEmpty(symbol)) {
            return;
        }
        selectedSpotSymbol = symbol;
        selectedSpotSymbolKey = "last_select_spot_symbol_" + UserManager.getInstance().getUserInfo().userId;
        PreferencesHelper.saveString(selectedSpotSymbolKey, symbol);
    }

    public static void getOrderBookAB() {
        // The last saved result is loaded synchronously first, so reads made before the response
        // arrives see the previous outcome, or false if none was saved.
        showOrderBookDeepMerge = PreferenceCache.get("selnenor_app_settings").getBoolean("showOrderBookDeepMerge", false);
        Map<String, String> params = new HashMap<>(1);
        params.put("type", "ORDER_BOOK");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-common-service/abtest"), params, new CommonResponseCallback() {
            @Override
            public Object parseResponse(String data) {
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // Only experiment == 1 turns the flag on, and a missing or different value
                    // saves false. A parse failure leaves the loaded value in place.
                    showOrderBookDeepMerge = jsonObject.optInt("experiment", 0) == 1;
                    PreferenceCache.get("selnenor_app_settings").saveBoolean("showOrderBookDeepMerge", showOrderBookDeepMerge);
                } catch (Exception e) {

                }
                // All the work happens during parsing, which is why onSuccess is empty.
                return data;
            }

            @Override
            public void onSuccess(Object data, int id) {

            }

            @Override
            public void onError(SelnenorException err) {

            }
        });
    }

    /**
     * 获取全局配置
     */
    public static void requestGlobalConfig() {
        // The sound flag is refreshed synchronously from local settings before any request starts.
        IS_SOUND_ENABLE = SoundVibrationSettings.isSoundEnable();
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/public/data/activity/features/status"), new CommonResponseCallback<GlobalConfigBean>() {
            @Override
            public GlobalConfigBean parseResponse(String data) {
                return JsonUtil.fromJson(data, GlobalConfigBean.class);
            }

            @Override
            public void onSuccess(GlobalConfigBean data, int id) {
                // A null parse result leaves all three flags at their previous values.
                if (data != null) {
                    isShowKyc = data.appKyc;
                    spotDeepMerge = data.spotDeepMerge;
                    contractDeepMerge = data.contractDeepMerge;
                }
            }

            @Override
            public void onError(SelnenorException err) {

            }
        });
        // These requests start right after the global one without waiting for it, and their
        // completion order is not fixed.
        getOrderBookAB();
        getBorrowBalance();
        // The Web3 gray request is made only when the user's parentId is 0.
        if (UserManager.getInstance().getUserInfo().parentId == 0) {
            Web3Repository.getInstance().getGray(null);
        }
        TradeGrayConfig.requestGrayConfig();
        AccountGrayConfig.requestGrayConfig();
        requestFeeConfig();
        SlipSettingManager.getInstance().requestSlipSettings(null);
    }

    /**
     * The int level is boxed to Integer to match the keys written by requestFeeConfig. This
     * returns null for an unknown level or before any fee config has loaded.
     */
    public static VipInfoBean getVipInfo(int level) {
        return (VipInfoBean) TradeConfig.vipInfos.get(level);
    }


    public static String getVipName(int level) {
        // The request is asynchronous, so this call itself still sees null and falls back below.
        if (TradeConfig.vipNames == null) {
            requestFeeConfig();
        }
        // A missing map or an empty name gives a generic label, for example level 3 gives "VIP 3".
        if (TradeConfig.vipNames == null || TextUtils.isEmpty((String) TradeConfig.vipNames.get(level))) {
            return "VIP " + level;
        }

        return (String) TradeConfig.vipNames.get(level);
    }

}
