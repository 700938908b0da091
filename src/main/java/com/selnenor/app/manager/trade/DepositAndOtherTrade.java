/*
 * Wraps the app's wallet, conversion, deposit, fiat-purchase and wealth-management HTTP endpoints
 * behind one lazily created shared object. Each method builds a map of request fields, resolves a
 * relative path with ApiUrls.getRealUrl or hands it to the HttpClientRequest builder, and sends
 * the request through HttpUtils. Responses arrive in an anonymous CommonResponseCallback: its
 * parseResponse turns the body string into a typed model, and its onSuccess and onError forward to
 * the caller's ResultCallback. The class keeps no state besides the singleton reference, so its
 * methods can be called in any order. Conversion and spot-contract transfer amounts are turned
 * into whole-number Ev values from a decimal scale before they are sent.
 */
package com.selnenor.app.manager.trade;

import android.text.TextUtils;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.log.Toast2;
import app.setting.LanguageUtils;
import app.url.ApiUrls;
import app.util.DecimalUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.core.config.ConfigManager;
import com.selnenor.app.manager.trade.buycrypto.ThirdPartyHistoryModel;
import com.selnenor.app.manager.trade.item.AssetThemeData;
import com.selnenor.app.manager.trade.item.BannerConfig;
import com.selnenor.app.manager.trade.item.DepositHistoryModel;
import com.selnenor.app.manager.trade.item.FinFixedOrderData;
import com.selnenor.app.manager.trade.item.FinanceBonusData;
import com.selnenor.app.manager.trade.item.FinanceBuyResult;
import com.selnenor.app.manager.trade.item.FinancePromotionAsset;
import com.selnenor.app.manager.trade.item.TContractConvertModel;
import com.selnenor.app.manager.trade.item.TCurrencyBuyResp;
import com.selnenor.app.manager.trade.item.TCurrencyConvertResp;
import com.selnenor.app.manager.trade.item.TCurrencyTransferResp;
import com.selnenor.app.manager.trade.item.TDepositSmartPricing;
import com.selnenor.app.manager.trade.item.TFiatSupportConfig;
import com.selnenor.app.manager.trade.item.TGetDepositAddrResp;
import com.selnenor.app.manager.trade.item.TrCurrencyData;
import com.selnenor.app.manager.user.UserManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.asset.record.ConversionRecord;
import app.asset.record.QuoteRecord;
import app.asset.record.TransactionRecord;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 存款和其他交易
 */
public class DepositAndOtherTrade {

    /**
     * Holds the single shared object; it stays null until getInstance first runs.
     */
    public static DepositAndOtherTrade instance;

    /**
     * Returns the shared object and creates it on first use. The outer null check skips the lock
     * once the object exists. The inner check runs while holding the class lock, so two threads
     * that both saw null do not each create their own.
     */
    public static DepositAndOtherTrade getInstance() {
        if (instance == null) {
            synchronized (DepositAndOtherTrade.class) {
                if (instance == null) {
                    instance = new DepositAndOtherTrade();
                }
            }
        }
        return instance;
    }

    /**
     * 提交兑换币种
     */
    public void confirmConvertCurrency(double fromAmount, String fromCurrency, String toCurrency, String code, boolean enableAutoTransferToFunding, final ResultCallback callback) {
        // Turns the decimal amount into its integer Ev form by multiplying by 10 raised to the
        // currency's value scale from ConfigManager. The cast to long drops any fraction left
        // over. With scale 8, 1.5 becomes 150000000 and 0.123456789 becomes 12345678.
        long fromAmountEv = (long) DecimalUtils.multiply(fromAmount,  Math.pow(10, ConfigManager.getInstance().currencyValueScale(fromCurrency)));
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromCurrency", fromCurrency);
        map.put("toCurrency", toCurrency);
        // Goes into the JSON body as a number, because postJson takes an Object map; getQuotation
        // sends the same value as text in a query string.
        map.put("fromAmountEv", fromAmountEv);
        // The caller's enableAutoTransferToFunding flag is sent under the shorter key
        // enableAutoTransfer.
        map.put("enableAutoTransfer", enableAutoTransferToFunding);
        // The caller's code string goes into the body here. Inside the callback below, the int
        // parameter also named code shadows it, so only the response status code is visible there.
        map.put("code", code);
        final String url = ApiUrls.getRealUrl("exchanger-core/wallets/v3/conversion");
        // The type argument ties what parseResponse returns to the data parameter of onSuccess.
        // Both callbacks pass the result or exception straight to the caller.
        HttpUtils.postJson(url, map, new CommonResponseCallback<TCurrencyConvertResp>() {

            @Override
            public void onSuccess(final TCurrencyConvertResp data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TCurrencyConvertResp parseResponse(String result) {
                // The whole response string is mapped onto TCurrencyConvertResp by JsonUtil, with
                // no try block of its own.
                return JsonUtil.fromJson(result, TCurrencyConvertResp.class);
            }
        });
    }

    /**
     * 合约资金兑换划转
     */
    public void contractConvert(double fromAmount, String fromCurrency, String toCurrency, String code, final ResultCallback callback) {
        // Uses the same scale step as confirmConvertCurrency, so both methods produce the same Ev
        // value for a given amount and currency. This request carries no auto-transfer flag.
        long fromAmountEv = (long) DecimalUtils.multiply(fromAmount,  Math.pow(10, ConfigManager.getInstance().currencyValueScale(fromCurrency)));
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromCurrency", fromCurrency);
        map.put("toCurrency", toCurrency);
        map.put("fromAmountEv", fromAmountEv);
        map.put("code", code);
        final String url = ApiUrls.getRealUrl("exchanger-core/wallets/contract/transfer-convert-transfer");
        HttpUtils.postJson(url, map, new CommonResponseCallback<TContractConvertModel>() {
            @Override
            public void onSuccess(final TContractConvertModel data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TContractConvertModel parseResponse(String result) {
                // Maps the body onto TContractConvertModel in one JsonUtil call.
                return JsonUtil.fromJson(result, TContractConvertModel.class);
            }
        });
    }

    /**
     * 获取资产页面布局
     */
    public void getAssetThemeLayout(final ResultCallback callback) {
        // A plain GET with no parameters; the path alone selects the layout data.
        final String url = ApiUrls.getRealUrl("selnenor-client-data/users/tag/query");
        HttpUtils.get(url, new CommonResponseCallback<AssetThemeData>() {
            @Override
            public void onSuccess(final AssetThemeData data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                // Prints the stack trace before forwarding, which the other methods here leave to
                // the caller. The callback still receives the same exception object.
                selnenorException.printStackTrace();
                callback.onError(selnenorException);
            }

            @Override
            public AssetThemeData parseResponse(String result) {
                // The body maps straight onto AssetThemeData.
                return JsonUtil.fromJson(result, AssetThemeData.class);
            }
        });
    }

    /**
     * 获取充币banner数据
     */
    public void getBannerList(final String scene, final ResultCallback callback) {
        // Query fields: platform is always APP, scene comes from the caller, and language is read
        // from the current app setting at call time, so a language change takes effect on the next
        // call.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "APP");
        map.put("scene", scene);
        map.put("language", LanguageUtils.getAppLanguage());
        // Uses the HttpClientRequest builder instead of HttpUtils. The relative path goes in
        // unresolved and the query map is attached. A ContentRowListParser is given the
        // List<BannerConfig> element type and the field name items. The caller's callback is
        // attached directly with no wrapper, and request() is called on what build() returns.
        HttpClientRequest.get("selnenor-withdraw/app/banner/query_list")
                .setQueryParams(map)
                .setCustomParser(new HttpClientRequest.ContentRowListParser(new TypeToken<List<BannerConfig>>() {
                }.getType(), "items"))
                .setCommonCallback(callback).build().request();
    }

    /**
     * 获取购买币信息
     *
     * @param cryptoCurrency  购买的币种
     * @param channelName     渠道名称
     * @param fiat            法币
     * @param fiatAmount      法币数额
     */
    public void getBuyCoinUrl(String cryptoCurrency, String chainName, String channelName, String fiat, String fiatAmount,String cpfInfoId, String paymentWay, ResultCallback callback) {
        // chainName and cpfInfoId are optional and are left out of the map entirely when null or
        // empty. channelName, cryptoCurrency, fiat and fiatAmount are always put, even when null.
        HashMap<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(chainName)) map.put("chainName", chainName);
        if (!TextUtils.isEmpty(cpfInfoId)) map.put("cpfInfoId", cpfInfoId);
        map.put("channelName", channelName);
        map.put("cryptoCurrency", cryptoCurrency);
        map.put("fiat", fiat);
        map.put("fiatAmount", fiatAmount);
        // An empty or null paymentWay falls back to VISA, the same value getSmartPricing always
        // sends.
        if (TextUtils.isEmpty(paymentWay)) {
            map.put("paymentWay", "VISA");
        } else {
            map.put("paymentWay", paymentWay);
        }
        final String url = ApiUrls.getRealUrl("selnenor-user/fiatPayment/createPaymentOrder");
        // An empty map fills the slot that requestChangeAccountType fills with its JSON body, and
        // the field map takes the slot its query map uses. So every field here is sent as a query
        // parameter, with an empty body.
        HttpUtils.postJsonWithQuery(url, new HashMap<>(), map, new CommonResponseCallback<TCurrencyBuyResp>() {
            @Override
            public void onSuccess(final TCurrencyBuyResp data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TCurrencyBuyResp parseResponse(String result) {
                // The response is mapped onto TCurrencyBuyResp without any extra checks.
                return JsonUtil.fromJson(result, TCurrencyBuyResp.class);
            }
        });
    }

    /**
     * 获取智能报价
     *
     * @param fiat            法币标识
     * @param fiatAmount      法币数量
     * @param cryptoCurrency  加密币币种
     * @param chainName       加密币需要的链名称
     */
    public void getSmartPricing(String cryptoCurrency, String chainName, String fiat, String fiatAmount, final ResultCallback callback) {
        // fiatAmount stays a string exactly as the caller formatted it; fiat amounts get no scale
        // conversion here.
        HashMap<String, String> map = new HashMap<>();
        map.put("cryptoCurrency", cryptoCurrency);
        map.put("fiat", fiat);
        map.put("fiatAmount", fiatAmount);
        // The payment way is fixed at VISA here, unlike getBuyCoinUrl, which takes it from the
        // caller.
        map.put("paymentWay", "VISA");
        if (!TextUtils.isEmpty(chainName)) {
            map.put("chainName", chainName);
        }
        final String url = ApiUrls.getRealUrl("selnenor-user/fiatPayment/smartPricing");
        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<TDepositSmartPricing>>() {
            @Override
            public void onSuccess(final ArrayList<TDepositSmartPricing> data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(final SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<TDepositSmartPricing> parseResponse(String result) {
                // Expects a bare JSON array at top level, with one pricing entry per element, each
                // filled by phraseFromJson. Any exception ends the loop and is swallowed, so the
                // caller gets whatever was built before the failure. If element 3 throws, elements
                // 0 to 2 are returned. A body that is not an array gives an empty list, never
                // null.
                ArrayList<TDepositSmartPricing> models = new ArrayList<>();
                try {
                    JSONArray array = new JSONArray(result);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        TDepositSmartPricing bean = new TDepositSmartPricing();
                        bean.phraseFromJson(object);
                        models.add(bean);
                    }
                } catch (Exception e) {
                }
                return models;
            }
        });
    }


    /**
     * 获取合约资金历史
     *
     * @param currency 币种
     * @param type     目标类型
     * @param limit    拉取个数
     * @param offset   起点
     * @param callback 回调
     */
    public void getContractFundsHistoryInfo(String currency, String type, int limit, int offset, final ResultCallback callback) {
        // Offset paging: limit is the page size and offset the starting index, both sent as
        // strings. withCount is always sent as the string true.
        final String url = ApiUrls.getRealUrl("selnenor-user/wallets/v2/tradeAccountDetail");
        final HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        //币种可以为空
        if (!TextUtils.isEmpty(currency)) {
            map.put("currency", currency);
        }
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("withCount", String.valueOf(true));

        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<TransactionRecord> parseResponse(String result) {
                // Reads the rows array from a JSON object body. A missing rows field gives an
                // empty list, and a parse failure keeps the rows built so far. Each row is filled
                // by phraseFromContractJson. The wallet, investment, on-chain and launchpool
                // parsers below differ only in which phraseFrom method they call on each row.
                ArrayList<TransactionRecord> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray arr = obj.optJSONArray("rows");
                    TransactionRecord temp;
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            temp = new TransactionRecord();
                            temp.phraseFromContractJson(arr.optJSONObject(i));
                            models.add(temp);
                        }
                    }
                } catch (Exception e) {

                }
                return models;
            }
        });

    }

    /**
     * 获取现货钱包历史
     */
    public void getWalletFundsHistoryInfo(String currency, String bizCode, int limit, int offset, final ResultCallback callback) {
        // Same request shape as getContractFundsHistoryInfo, except that the filter field is
        // bizCode and the path is the spot wallet detail endpoint. currency is again left out when
        // empty.
        final String url = ApiUrls.getRealUrl("selnenor-user/wallets/spot/detail");
        final HashMap<String, String> map = new HashMap<>();
        map.put("bizCode", bizCode);
        //币种可以为空
        if (!TextUtils.isEmpty(currency)) {
            map.put("currency", currency);
        }
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("withCount", String.valueOf(true));

        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<TransactionRecord> parseResponse(String result) {
                ArrayList<TransactionRecord> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray arr = obj.optJSONArray("rows");
                    TransactionRecord temp;
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            temp = new TransactionRecord();
                            // Each row goes through phraseFromWalletJson instead of the contract
                            // variant; the rest of the loop and its error handling are the same.
                            temp.phraseFromWalletJson(arr.optJSONObject(i));
                            models.add(temp);
                        }
                    }
                } catch (Exception e) {

                }
                return models;
            }
        });

    }

    /**
     * 获取理财资金历史
     */
    public void getInvestmentFundsHistoryInfo(String currency, String eventType, int limit, int offset, final ResultCallback callback) {
        // Unlike the contract and wallet history calls, currency is put unconditionally, so a null
        // or empty value still goes into the map. The single eventType argument is sent under the
        // plural key eventTypes.
        final String url = ApiUrls.getRealUrl("selnenor-wm/account/journal");
        final HashMap<String, String> map = new HashMap<>();
        map.put("eventTypes", eventType);
        map.put("currency", currency);
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("withCount", String.valueOf(true));
        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<TransactionRecord> parseResponse(String result) {
                ArrayList<TransactionRecord> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray arr = obj.optJSONArray("rows");
                    TransactionRecord temp;
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            temp = new TransactionRecord();
                            // Rows are filled by phraseFromInvestmentJson; a missing rows array or
                            // a failure behaves as in the other history parsers.
                            temp.phraseFromInvestmentJson(arr.optJSONObject(i));
                            models.add(temp);
                        }
                    }
                } catch (Exception e) {

                }
                return models;
            }
        });

    }

    /**
     * 获取上链历史
     */
    public void getOnChainHistoryInfo(String assertId, String bizCode, int pageSize, int pageNum, final ResultCallback callback) {
        // Pages by page number instead of offset: pageSize and pageNum go out as strings. The
        // assertId argument is sent under the key assetId, and no withCount flag is sent.
        final String url = ApiUrls.getRealUrl("selnenor-oe/hist/funds");
        final HashMap<String, String> map = new HashMap<>();
        map.put("pageSize", String.valueOf(pageSize));
        map.put("pageNum", String.valueOf(pageNum));
        map.put("assetId", assertId);
        map.put("bizCode", bizCode);
        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<TransactionRecord> parseResponse(String result) {
                ArrayList<TransactionRecord> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray arr = obj.optJSONArray("rows");
                    TransactionRecord temp;
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            temp = new TransactionRecord();
                            // Rows are filled by phraseFromOnChainJson, using the same rows field
                            // as the offset-paged histories.
                            temp.phraseFromOnChainJson(arr.optJSONObject(i));
                            models.add(temp);
                        }
                    }
                } catch (Exception e) {

                }
                return models;
            }
        });

    }

    /**
     * 获取Launchpool资金历史
     */
    public void getLaunchpoolHistoryInfo(String currency, String type, int limit, int offset, final ResultCallback callback) {
        // Pages by limit and offset like the wallet histories, but without withCount. The currency
        // argument is sent as investCurrency and type as tradeType; both are put even when null.
        final String url = ApiUrls.getRealUrl("launchpool/funds");
        final HashMap<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("investCurrency", currency);
        map.put("tradeType", type);
        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<TransactionRecord>>() {
            @Override
            public void onSuccess(ArrayList<TransactionRecord> data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<TransactionRecord> parseResponse(String result) {
                ArrayList<TransactionRecord> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray arr = obj.optJSONArray("rows");
                    TransactionRecord temp;
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            temp = new TransactionRecord();
                            // Rows are filled by phraseFromLaunchpoolJson.
                            temp.phraseFromLaunchpoolJson(arr.optJSONObject(i));
                            models.add(temp);
                        }
                    }
                } catch (Exception e) {

                }
                return models;
            }
        });

    }

    /**
     * 查询充值地址
     *
     * @param currency 币种
     * @param chainName 充值的网络ID
     */
    public void getDepositAddress(String currency, String chainName, final ResultCallback callback) {
        // Both query fields are always put, with no empty check.
        final HashMap<String, String> map = new HashMap<>();
        map.put("currency", currency);
        map.put("chainName", chainName);

        // Builder variant of the deposit-address query. The response type is handed to the builder
        // as TGetDepositAddrResp.class instead of writing a parseResponse, and the caller's
        // callback is attached directly.
        HttpClientRequest.get("selnenor-user/wallets/v2/depositAddress")
                .setQueryParams(map)
                .setResponseDataType(TGetDepositAddrResp.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * 查询充值地址
     *
     * @param currency 币种
     * @param chainName 充值的网络ID
     */
    public void getDepositAddressV3(String currency, String chainName, final ResultCallback callback) {
        // Same two query fields as getDepositAddress, sent to the v3 path through HttpUtils, with
        // an explicit parseResponse into the same response model.
        final String url = ApiUrls.getRealUrl("selnenor-user/wallets/v3/depositAddress");
        final HashMap<String, String> map = new HashMap<>();
        map.put("currency", currency);
        map.put("chainName", chainName);

        HttpUtils.get(url, map,new CommonResponseCallback<TGetDepositAddrResp>() {
            @Override
            public void onSuccess(TGetDepositAddrResp data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TGetDepositAddrResp parseResponse(String result) {
                return JsonUtil.fromJson(result,TGetDepositAddrResp.class);
            }
        });
    }

    /**
     * Fetches one page of deposit records by offset and limit. currency and chainName are always
     * sent as empty strings.
     */
    public void getDepositHistory(final int offset, int limit, final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-deposit/app/deposits/depositList");
        final HashMap<String, String> map = new HashMap<>();
        map.put("currency", "");
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        map.put("chainName", "");
        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<DepositHistoryModel>>() {
            @Override
            public void onSuccess(final ArrayList<DepositHistoryModel> data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<DepositHistoryModel> parseResponse(String result) {
                // The body is read as a top-level JSON array of DepositHistoryModel through a
                // TypeToken. The cast is unchecked, and no try block surrounds the call, so any
                // parse problem is left to JsonUtil.
                return (ArrayList<DepositHistoryModel>) JsonUtil.fromJson(result, new TypeToken<ArrayList<DepositHistoryModel>>() {
                }.getType());
            }
        });
    }

    /**
     * Fetches fiat purchase orders by offset and limit. The success data is typed as a List rather
     * than an ArrayList.
     */
    public void getFiatPayHistory(final int offset, int limit, final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-user/fiatPayment/orders");
        final HashMap<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(limit));
        map.put("offset", String.valueOf(offset));
        HttpUtils.get(url, map, new CommonResponseCallback<List<ThirdPartyHistoryModel>>() {
            @Override
            public void onSuccess(final List<ThirdPartyHistoryModel> data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public List<ThirdPartyHistoryModel> parseResponse(String result) {
                List<ThirdPartyHistoryModel> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    // The rows field is taken as a string and parsed again by JsonUtil into
                    // ThirdPartyHistoryModel objects. getString throws JSONException when rows is
                    // absent; that is caught and printed, leaving the empty list. Only
                    // JSONException is caught here.
                    models = JsonUtil.fromJson(obj.getString("rows"), new TypeToken<List<ThirdPartyHistoryModel>>() {
                    }.getType());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                return models;
            }
        });
    }

    /**
     * 获取法币充值信息
     */
    public void getFiatSupportedConfig(final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-user/fiatPayment/view/supportedConfig");
        HttpUtils.get(url, new CommonResponseCallback<TFiatSupportConfig>() {
            @Override
            public void onSuccess(final TFiatSupportConfig data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TFiatSupportConfig parseResponse(String result) {
                // The whole body string goes to phraseFromJson on a new TFiatSupportConfig, so the
                // model does its own JSON reading. The object is returned as phraseFromJson leaves
                // it.
                TFiatSupportConfig model = new TFiatSupportConfig();
                model.phraseFromJson(result);
                return model;
            }
        });
    }

    /**
     * 获取理财奖励列表
     */
    public void getFinaceBonus(final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-wm/account/bonus-list");
        HashMap<String, String> map = new HashMap<>();
        // The _t parameter carries the current time in milliseconds, so each request has a
        // different URL. It is the only parameter sent.
        map.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpUtils.get(url, map, new CommonResponseCallback<FinanceBonusData>() {
            @Override
            public void onSuccess(final FinanceBonusData data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public FinanceBonusData parseResponse(String result) {
                return JsonUtil.fromJson(result, FinanceBonusData.class);
            }
        });
    }

    /**
     * 获取定期理财订单列表
     */
    public void getFixedOrders(final int offset, String currencies, String orderStatus, int productGroup, final ResultCallback callback) {
        // Page size is fixed at 10, and offset moves between pages. productGroup becomes a string
        // by concatenation, and _t makes each URL distinct.
        final String url = ApiUrls.getRealUrl("selnenor-wm/wm-order");
        HashMap<String, String> map = new HashMap<>();
        map.put("currencies", currencies);
        map.put("limit", "10");
        map.put("offset", String.valueOf(offset));
        map.put("status", orderStatus);
        map.put("withCount", "true");
        map.put("productGroup", productGroup + "");
        map.put("_t", String.valueOf(System.currentTimeMillis()));
        // Parameters are appended to the URL by addUrlParam and the parameterless get overload is
        // used, instead of passing the map as the other GET calls here do.
        String urlWithParams = HttpUtils.addUrlParam(url, map);
        HttpUtils.get(urlWithParams,new CommonResponseCallback<FinFixedOrderData>() {
            @Override
            public void onSuccess(final FinFixedOrderData data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public FinFixedOrderData parseResponse(String result) {
                return JsonUtil.fromJson(result, FinFixedOrderData.class);
            }
        });
    }

    /**
     * 获取理财推广资产信息
     */
    public void getFinancePromotionAssets(ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-wm/account/activity");
        HttpUtils.get(url, new CommonResponseCallback<FinancePromotionAsset>() {

            @Override
            public void onError(SelnenorException selnenorException) {
                // This is the only method here that checks the callback for null, so a null
                // callback skips both result paths instead of throwing.
                if (callback != null) {
                    callback.onError(selnenorException);
                }
            }

            @Override
            public FinancePromotionAsset parseResponse(String result) {
                return JsonUtil.fromJson(result, FinancePromotionAsset.class);
            }

            @Override
            public void onSuccess(FinancePromotionAsset data, int code) {
                if (callback != null) {
                    callback.onSuccess(data);
                }
            }
        });
    }

    /**
     * 购买理财产品
     *
     * @param productId
     * @param moneySource
     * @param autoRenewFlag
     */
    public void postFinOrder(long productId, double amount, double rateEr, int moneySource, int autoRenewFlag, String voucherId, final ResultCallback callback) {
        // Posts a JSON order to the same wm-order path that getFixedOrders reads with GET. amount
        // is stored as amountEv exactly as given, without the scale multiplication the conversion
        // methods apply, and rateEr is passed through as a double.
        final String url = ApiUrls.getRealUrl("selnenor-wm/wm-order");
        HashMap<String, Object> map = new HashMap<>();
        map.put("productId", productId);
        map.put("amountEv", amount);
        map.put("rateEr", rateEr);
        map.put("moneySource", moneySource);
        map.put("autoRenewFlag", autoRenewFlag);
        // voucherId is optional: a null or empty value leaves the key out of the body instead of
        // sending an empty field.
        if(voucherId != null && !voucherId.isEmpty()) {
            map.put("voucherId", voucherId);
        }
        HttpUtils.postJson(url, map, new CommonResponseCallback<FinanceBuyResult>() {
            @Override
            public void onSuccess(final FinanceBuyResult data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public FinanceBuyResult parseResponse(String result) {
                return JsonUtil.fromJson(result, FinanceBuyResult.class);
            }
        });
    }

    /**
     * Moves funds into or out of the wealth-management account. The in flag selects transferType
     * 10 when true and 20 when false. amount goes into transferAmountEv unscaled, as in
     * postFinOrder.
     */
    public void postFinTransfer(double amount, String currency, boolean in,String voucherId, final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-wm/account/asset/transfer");
        HashMap<String, Object> map = new HashMap<>();
        map.put("transferType", in ? 10 : 20);
        map.put("transferAmountEv", amount);
        map.put("currency", currency);
        if(voucherId != null && !voucherId.isEmpty()) {
            map.put("voucherId", voucherId);
        }
        HttpUtils.postJson(url, map, new CommonResponseCallback<FinanceBuyResult>() {
            @Override
            public void onSuccess(FinanceBuyResult data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public FinanceBuyResult parseResponse(String result) {
                // Only transfers in are parsed into FinanceBuyResult. For transfers out the body
                // is ignored and a new empty FinanceBuyResult is returned, so onSuccess always
                // receives an object.
                if (in) {
                    return JsonUtil.fromJson(result, FinanceBuyResult.class);
                }
                return new FinanceBuyResult();
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }
        });
    }

    /**
     * 设置理财自动划转
     *
     * @param invest   划转状态
     * @param product  理财产品
     * @param currency 币种
     * @param callback 回调
     */
    public void postAutoTransfer(int invest, long product, String currency, final ResultCallback callback) {
        // Posts the auto-transfer setting for one product and currency as a JSON body. invest goes
        // out as transferStatus and product as productId.
        final String url = ApiUrls.getRealUrl("selnenor-wm/account/asset/config");

        HashMap<String, Object> map = new HashMap<>();
        map.put("transferStatus", invest);
        map.put("productId", product);
        map.put("currency", currency);

        HttpUtils.postJson(url,map, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public String parseResponse(String result) {
                // The text handed to parseResponse is passed on unchanged as the success data.
                return result;
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }
        });

    }

    /**
     *
     * @param orderId 订单id
     * @param openFlag 自动续期标志
     */
    public void postAutoRenew(final int openFlag, long orderId,final ResultCallback callback) {
        // Switches auto-renewal for a single order. openFlag and orderId go in a JSON body, and
        // the success data is the response text unchanged.
        final String url = ApiUrls.getRealUrl("selnenor-wm/wm-order/autoRenew");

        HashMap<String, Object> map = new HashMap<>();
        map.put("openFlag", openFlag);
        map.put("orderId", orderId);

        HttpUtils.postJson(url,map, new CommonResponseCallback<String>() {
            @Override
            public void onSuccess(String data, int code) {
                callback.onSuccess(data);
            }

            @Override
            public String parseResponse(String result) {
                return result;
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }
        });

    }

    /**
     * 转换用的询价
     *
     * @param fromAmount    出售的个数
     * @param fromCurrency  出售币
     * @param toCurrency    兑换币
     */
    public void getQuotation(double fromAmount, String fromCurrency, String toCurrency, final ResultCallback callback) {
        //按币种的精度换算为Ev数值
        long fromAmountEv = (long)DecimalUtils.multiply(fromAmount,  Math.pow(10, ConfigManager.getInstance().currencyValueScale(fromCurrency)));
        // The Ev value is sent as a decimal string in the query; for example, 2 units at scale 8
        // go out as 200000000. confirmConvertCurrency derives the same number for the same amount
        // and currency.
        HashMap<String, String> map = new HashMap<>();
        map.put("fromAmountEv", String.valueOf(fromAmountEv));
        map.put("fromCurrency", fromCurrency);
        map.put("toCurrency", toCurrency);

        final String url = ApiUrls.getRealUrl("exchanger-core/wallets/v3/conversion/quote");
        HttpUtils.get(url, map, new CommonResponseCallback<QuoteRecord>() {
            @Override
            public void onSuccess(final QuoteRecord data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public QuoteRecord parseResponse(String result) {
                // The body string goes whole to QuoteRecord.phraseFromJson, and the record is
                // returned as that call leaves it.
                QuoteRecord quoteRecord = new QuoteRecord();
                quoteRecord.phraseFromJson(result);
                return quoteRecord;
            }
        });
    }

    /**
     * 兑换币种的历史记录
     *
     * @param offset 偏移量
     * @param count  一页几个数
     * @param status 状态
     */
    public void getConvertHistory(int offset, int count, String status, final ResultCallback callback) {
        // count is sent as limit, and status is put even when null.
        HashMap<String, String> map = new HashMap<>();
        map.put("limit", String.valueOf(count));
        map.put("status", status);
        map.put("offset", String.valueOf(offset));

        final String url = ApiUrls.getRealUrl("exchanger-core/wallets/v1/conversions");
        HttpUtils.get(url, map, new CommonResponseCallback<ArrayList<ConversionRecord>>() {
            @Override
            public void onSuccess(final ArrayList<ConversionRecord> data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<ConversionRecord> parseResponse(String result) {
                // Handles the rows array like the fund histories: a missing rows field gives an
                // empty list, and a failure keeps the rows parsed before it. Each row is filled by
                // ConversionRecord.phraseFromJson.
                ArrayList<ConversionRecord> models = new ArrayList<>();
                try {
                    JSONObject obj = new JSONObject(result);
                    JSONArray arr = obj.optJSONArray("rows");
                    ConversionRecord temp;
                    if (arr != null) {
                        for (int i = 0; i < arr.length(); i++) {
                            temp = new ConversionRecord();
                            temp.phraseFromJson(arr.optJSONObject(i));
                            models.add(temp);
                        }
                    }

                } catch (Exception e) {

                }
                return models;
            }
        });
    }

    /**
     * 查询是否有待审核的充值记录
     */
    public void getPendingDeposit(final ResultCallback callback) {
        // The map stays empty, so the request carries no query parameters.
        HashMap<String, String> map = new HashMap<>();

        final String url = ApiUrls.getRealUrl("selnenor-deposit/app/deposits/pending");
        HttpUtils.get(url, map, new CommonResponseCallback<Integer>() {
            @Override
            public void onSuccess(final Integer data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public Integer parseResponse(String result) {
                // pendingCount defaults to 0, so a body without that field, or one that fails to
                // parse, reports no pending deposits instead of an error.
                int pendingCount = 0;
                try {
                    JSONObject obj = new JSONObject(result);
                    pendingCount = obj.getInt("pendingCount");
                } catch (Exception e) {

                }

                return pendingCount;
            }
        });
    }

    /**
     * 请求修改充值账户类型
     */
    public void requestChangeAccountType(String queryCurrency, String currency, String chainId, String address, String tag, int accountType, final ResultCallback callback) {

        // Uses two maps. param becomes the query string and carries queryCurrency. map is the JSON
        // body with chainId, currency, address, tag and accountType. queryCurrency and currency
        // are separate arguments and can differ.
        Map<String, String> param = new HashMap<>();
        param.put("currency", queryCurrency);

        Map<String, Object> map = new HashMap<>();
        map.put("chainId", chainId);
        map.put("currency", currency);
        map.put("address", address);
        map.put("tag", tag);
        map.put("accountType", accountType);

        final String url = ApiUrls.getRealUrl("selnenor-deposit/app/deposits/account/update");
        HttpUtils.postJsonWithQuery(url, map, param, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(final Boolean data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                // Shows the server's error message as an error toast first, so the caller's
                // onError runs after the message is already on screen.
                Toast2.error(selnenorException.errorMsg);
                callback.onError(selnenorException);
            }

            @Override
            public Boolean parseResponse(String result) {
                // The body is not read: any response that reaches parsing is reported as true.
                return true;
            }
        });
    }

    /**
     * 请求用户P2P提币限额
     */
    public void requestP2PWithdrawLimit(final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-withdraw/withdraw/asset/info/public/p2p/withdraw/limit/by/user");
        Map<String, String> param = new HashMap<>();
        // The user id is read from the stored user info at call time. getUserInfo must return an
        // object here, otherwise this line throws before any request is sent.
        long userId = UserManager.getInstance().getUserInfo().userId;
        param.put("userId", String.valueOf(userId));
        HttpUtils.get(url, param, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(final Boolean data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public Boolean parseResponse(String result) {
                // Returns the limit flag from the body; a missing field or a body that cannot be
                // parsed yields false.
                try {
                    JSONObject obj = new JSONObject(result);
                    return obj.getBoolean("limit");
                } catch (Exception e) {

                }
                return false;
            }
        });
    }

    /**
     * 获取土耳其支持的货币
     */
    public void getTurkeyCurrencies(final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("exchanger-core/cross-site-transfer/supported-currencies");
        HashMap<String, String> map = new HashMap<>();
        // fromParty and targetParty are fixed to GLOBAL and TURKEY, the same pair that
        // transferToTr posts, and _t makes each URL distinct.
        map.put("fromParty", "GLOBAL");
        map.put("targetParty", "TURKEY");
        map.put("_t", String.valueOf(System.currentTimeMillis()));
        HttpUtils.get(url, map, new CommonResponseCallback<TrCurrencyData>() {
            @Override
            public void onSuccess(final TrCurrencyData data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TrCurrencyData parseResponse(String result) {
                return JsonUtil.fromJson(result, TrCurrencyData.class);
            }
        });
    }

    /**
     * 现货与合约之间的资金划转
     */
    public void transferBetweenSpotAndContract(int moveOp, String currency, double amount, final ResultCallback callback) {
        // Unlike the conversion methods, the scale is not looked up in ConfigManager: USD uses 4
        // decimal places and every other currency uses 8. So 12.5 USD becomes 125000, and 2.5 of
        // any other currency becomes 250000000. currency must not be null, because equals is
        // called on it.
        long amountEv = (long)DecimalUtils.multiply(amount, Math.pow(10, currency.equals("USD") ? 4 : 8));
        final String url = ApiUrls.getRealUrl("exchanger-core/wallets/v3/transfer");
        HashMap<String, Object> map = new HashMap<>();
        map.put("moveOp", moveOp);
        map.put("currency", currency);
        map.put("amountEv", amountEv);

        HttpUtils.postJson(url, map, new CommonResponseCallback<TCurrencyTransferResp>() {
            @Override
            public void onSuccess(final TCurrencyTransferResp data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public TCurrencyTransferResp parseResponse(String result) {
                // The transfer result maps straight onto TCurrencyTransferResp.
                return JsonUtil.fromJson(result, TCurrencyTransferResp.class);
            }
        });
    }

    /**
     * 从全球站划转到土耳其站
     */
    public void transferToTr(String targetUserId, String currency, double amount, String amountEv, final String otpCode, final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("exchanger-core/cross-site-transfer/transfer-out");
        HashMap<String, Object> map = new HashMap<>();
        map.put("fromParty", "GLOBAL");
        map.put("targetParty", "TURKEY");
        map.put("targetUserId", targetUserId);
        map.put("currency", currency);
        // Both forms of the amount are sent: amountEv as the caller's string and amount as a
        // double. This method derives neither from the other, so they reach the server exactly as
        // the caller computed them. otpCode is put even when null.
        map.put("amountEv", amountEv);
        map.put("amount", amount);
        map.put("otpCode", otpCode);
        HttpUtils.postJson(url, map, new CommonResponseCallback<String>() {

            @Override
            public void onSuccess(final String data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public String parseResponse(String result) {
                // The success data is the response text unchanged.
                return result;
            }
        });
    }

    /**
     * 查询合约是否开启USD持仓
     */
    public void usdPositionOpen(final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("selnenor-user/contract-preferences");
        HttpUtils.get(url, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(final Boolean data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public Boolean parseResponse(String result) {
                try {
                    JSONObject obj = new JSONObject(result);
                    // Reads usdPositionOpen from the body; a missing field yields false through
                    // optBoolean's default.
                    return obj.optBoolean("usdPositionOpen", false);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached only when the body is not a JSON object. In that case the result is
                // true, the opposite of the missing-field default above.
                return true;
            }
        });
    }

    /**
     * 查询支持的稳定币
     */
    public void getSupportStableCurrencies(final ResultCallback callback) {
        final String url = ApiUrls.getRealUrl("public/supported-currencies");
        HttpUtils.get(url, new CommonResponseCallback<ArrayList<String>>() {
            @Override
            public void onSuccess(final ArrayList<String> data, final int code) {
                callback.onSuccess(data);
            }

            @Override
            public void onError(SelnenorException selnenorException) {
                callback.onError(selnenorException);
            }

            @Override
            public ArrayList<String> parseResponse(String result) {
                // Expects a top-level JSON array of strings and copies each one with optString. A
                // body that is not an array, or a failure partway through, returns whatever was
                // collected, at worst an empty list.
                ArrayList<String> models = new ArrayList<>();
                try {
                    JSONArray arr = new JSONArray(result);
                    for (int i = 0; i < arr.length(); i++) {
                        models.add(arr.optString(i));
                    }
                } catch (Exception e) {

                }
                return models;
            }
        });
    }
}
