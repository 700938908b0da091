/*
 * Static helpers for the buy and sell crypto screens. They build query and body maps for the trade
 * HTTP endpoints and run them through HttpClientRequest or HttpUtils, and some of them adjust or
 * tag the parsed response before the caller's callback gets it. The comma-separated channel-type
 * strings are assembled from feature and gray flags and sent whenever the caller supplies no types
 * of its own. Two-step flows chain a risk or KYC check into a missing-config lookup, and lookup
 * failures fall back to an empty config. Error handlers turn an exception's errorCode into a
 * dialog, a KYC guide or a toast. The only shared state is a static map of deposit account types
 * that loadDepositAddress fills.
 */
package com.selnenor.app.ui.trade.buycrypto;

import android.content.Context;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;

import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.R;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.ActivityUtils;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.kyc.BasicKycHttpApi;
import com.selnenor.app.manager.kyc.item.BasicMissingConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoConfig;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoParams;
import com.selnenor.app.manager.trade.buycrypto.BuyCryptoPricing;
import com.selnenor.app.manager.trade.buycrypto.CreditCard;
import com.selnenor.app.manager.trade.buycrypto.CreditCardKycVerify;
import com.selnenor.app.manager.trade.buycrypto.CreditCardOrder;
import com.selnenor.app.manager.trade.buycrypto.CreditHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.PaybisHistoryOrder;
import com.selnenor.app.manager.trade.buycrypto.ThirdPartyHistoryModel;
import com.selnenor.app.manager.trade.fiat.FiatTradeManager;
import com.selnenor.app.manager.trade.fiat.item.FiatTradeOrder;
import com.selnenor.app.ui.kyc.KycHelper;
import com.selnenor.app.ui.kyc.dialog.KycVerifyGuideDialog;
import com.selnenor.app.ui.web.WebViewActivity;
import com.selnenor.app.ui.widget.dialog.CommonNoticeDialog;

import app.url.ApiUrls;
import app.config.TradeGrayConfig;
import app.config.AccountGrayConfig;
import app.log.Toast2;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.util.ColorUtils;
import app.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, and the one piece of mutable state is the
 * depositAccountTypes map.
 */
public class BuyCryptoHelper {

    public static final String CHANNEL_PAYBIS = "Paybis";
    public static final String CHANNEL_LEGEND = "Legend";
    public static final String CHANNEL_FINARO = "Finaro";
    public static final String CHANNEL_MERCURYO= "Mercuryo";
    public static final String CHANNEL_TRANSAK= "Transak";

    /**
     * Account-type codes. ACCOUNT_TYPE_SPOT is the fallback that getDepositAccountType and
     * loadDepositAddress use when no type is known or the response cannot be parsed.
     */
    public static final int ACCOUNT_TYPE_SPOT =1;
    public static final int ACCOUNT_TYPE_CONTRACT=2;

    //Paybis type
    public static final String TYPE_PAYBIS_ACH = "INSTANT_ACH";
    public static final String TYPE_PAYBIS_PIX = "PIX";
    public static final String TYPE_PAYBIS_SPEI = "SPEI";
    public static final String TYPE_PAYBIS_SEPA = "SEPA";
    public static final String TYPE_PAYBIS_GIROPAY = "GIROPAY";
    //credit debit card
    public static final String TYPE_CREDIT_DEBIT_CARDS = "CREDIT_DEBIT_CARDS";
    /**
     * The sell value is the same string as TYPE_CREDIT_DEBIT_CARDS, while the buy side uses a
     * versioned value that getCreditCardBuyType picks.
     */
    public static final String TYPE_CREDIT_DEBIT_CARDS_SELL = "CREDIT_DEBIT_CARDS";
    public static final String TYPE_CREDIT_DEBIT_CARDS_BUY = "CREDIT_DEBIT_CARDS_V4"; //支持pci
    //fiat balance
    public static final String TYPE_FIAT_BALANCE= "FIAT_BALANCE_V2";
    public static final String TYPE_PAYBIS_THIRD_PARTY= "PAYBIS_THIRD";
    public static final String TYPE_APPLE_PAY= "APPLE_PAY";
    public static final String TYPE_GOOGLE_PAY= "GOOGLE_PAY";
    public static final String TYPE_GOOGLE_APPLE_PAY= "GOOGLE_APPLE_PAY";
    public static final String TYPE_THIRD_PARTY= "THIRD_PARTY";
    /**
     * Holds the five types that getPaybisArrivalDesc matches with case-sensitive equals, and which
     * getPaybisChannelName matches the same way.
     */
    public static final List<String> PAYBIS_TYPE_LIST = Arrays.asList(
            TYPE_PAYBIS_ACH, TYPE_PAYBIS_GIROPAY, TYPE_PAYBIS_PIX, TYPE_PAYBIS_SPEI, TYPE_PAYBIS_SEPA);

    /**
     * Scene codes passed to handleFiatLegendApiError. Only SCENE_FIAT_DEPOSIT,
     * SCENE_FIATBALANCE_BUY and SCENE_FIATBALANCE_SELL get their own message there; any other
     * scene shows the server's errorMsg.
     */
    public static final int SCENE_FIAT_DEPOSIT = 1;
    public static final int SCENE_FIAT_WITHDRAW = 2;
    public static final int SCENE_FIATBALANCE_BUY = 3;
    public static final int SCENE_FIATBALANCE_SELL = 4;
    public static final int SCENE_CREDIT_CARDS = 5;
    public static final int SCENE_P2P = 6;
    public static final int SCENE_ONE_CLICK_BUYSELL = 7;
    public static final int SCENE_THIRD_PARTY= 8;
    public static final int SCENE_GOOGLE_PAY= 9;

    // digitalCurrency -> 充值账户类型
    public static Map depositAccountTypes=new HashMap();

    /**
     * 逗号分隔的购买渠道类型
     */
    public static String getBuyTradeTypes() {
        // isFeatureCreditCardEnable always returns true, so the card type is always the first
        // entry. The fiat balance entry depends on FiatTradeManager.
        boolean enableCreditCard = isFeatureCreditCardEnable();
        boolean enableFiatBalance = FiatTradeManager.getInstance().isFeatureEnable();
        StringBuilder types = new StringBuilder();
        if (enableCreditCard) {
            types.append( getCreditCardBuyType() + ",");
        }
        if (enableFiatBalance) {
            types.append(TYPE_FIAT_BALANCE + ",");
        }
        // The four fixed types follow, and the last one is appended without a comma, so no
        // trimming is needed. With the PCI flag on and fiat balance enabled, the result is
        // "CREDIT_DEBIT_CARDS_V4,FIAT_BALANCE_V2,PAYBIS_THIRD,PIX,GOOGLE_APPLE_PAY,THIRD_PARTY".
        types.append(TYPE_PAYBIS_THIRD_PARTY + ",");
        types.append(TYPE_PAYBIS_PIX + ",");
        types.append(TYPE_GOOGLE_APPLE_PAY+ ",");
        types.append(TYPE_THIRD_PARTY );
        return types.toString();
    }
    public static String getCreditCardBuyType(){
        // The PCI gray flag chooses between TYPE_CREDIT_DEBIT_CARDS_BUY ("CREDIT_DEBIT_CARDS_V4")
        // and the literal "CREDIT_DEBIT_CARDS_V3".
        return isCreditPciEnable()?TYPE_CREDIT_DEBIT_CARDS_BUY:"CREDIT_DEBIT_CARDS_V3";

    }
    /**
     * Reads the raw static map that loadDepositAddress fills under the currency key it was given.
     * A currency that has never been loaded falls back to ACCOUNT_TYPE_SPOT. The cast unboxes the
     * stored value, which loadDepositAddress always stores as an Integer.
     */
    public static int getDepositAccountType(String currency) {
        return depositAccountTypes.get(currency)!=null?(int)depositAccountTypes.get(currency):ACCOUNT_TYPE_SPOT;
    }

    /**
     * Returns the live shared map, not a copy, so a put through this getter changes what
     * getDepositAccountType returns.
     */
    public static Map getDepositAccountTypes() {
        return depositAccountTypes;
    }

    /**
     * 最终要传给后台
     */
    public static String getSellTradeTypes() {
        // Sell support is gated by a trade gray flag rather than by the always-true buy check.
        boolean enableCreditCard = isCreditSellEnable();
        boolean enableFiatBalance = FiatTradeManager.getInstance().isFeatureEnable();
        StringBuilder types = new StringBuilder();
        if (enableCreditCard) {
            types.append( TYPE_CREDIT_DEBIT_CARDS_SELL + ",");
        }
        if (enableFiatBalance) {
            types.append(TYPE_FIAT_BALANCE + ",");
        }
        // Each entry ends with a comma, so the last one is cut off here. With both flags on the
        // result is "CREDIT_DEBIT_CARDS,FIAT_BALANCE_V2". With both off it is the empty string,
        // and the length guard stops substring(0, -1) from throwing.
        String paytypes = types.toString();
        if (paytypes.length() > 0) {
            paytypes = paytypes.substring(0, paytypes.length() - 1);
        }
        return paytypes;
    }

    /**
     * Runs the third-party risk check first and only then resolves which KYC data is missing. A
     * failed risk check goes to callback.onError; every later failure is reported as success with
     * an empty BasicMissingConfig.
     */
    public static void requestKycCheckOfThirdParty(String type, String channelName, boolean isBuy, ResultCallback callback) {
        // The String result of the risk check is received but not used; only success or failure
        // decides the next step.
        requestThirdPartyKycCheck(type, channelName, isBuy, new ResultCallback<String>() {
            @Override
            public void onSuccess(String kycExempt) {
                KycHelper kycHelper = KycHelper.INSTANCE;
                // Users who are unlimited under the new KYC flow skip the missing-config request
                // and get an empty config straight away.
                if (kycHelper.isEnableNewKyc() && kycHelper.isKycUnLimitUser()) {
                    callback.onSuccess(new BasicMissingConfig());
                } else {
                    BasicKycHttpApi.INSTANCE.getMissingConfig(channelName, isBuy, "", false, new ResultCallback<BasicMissingConfig>() {
                        @Override
                        public void onSuccess(BasicMissingConfig data) {
                            callback.onSuccess(data);
                        }

                        // A failed missing-config lookup is not surfaced as an error. The caller
                        // gets an empty BasicMissingConfig instead, so the flow goes on as if
                        // nothing were missing.
                        @Override
                        public void onError(SelnenorException e) {
                            callback.onSuccess(new BasicMissingConfig());
                        }
                    });
                }
            }
            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    /**
     * 是否支持银行卡购买
     */
    public static boolean isFeatureCreditCardEnable() {
        // Hard-wired to true, so getBuyTradeTypes always includes the card type.
        return true;
    }
    public static boolean isCreditSellEnable(){
       return TradeGrayConfig.getValue("creditCardsSellCrypto");
    }
    public static boolean isCreditPciEnable(){
       // The flag is read with true as its second argument. Its value feeds getCreditCardBuyType.
       return AccountGrayConfig.readGrayFlag("creditCardsPCIBuyCrypto", true);
    }


    /**
     * Builds a GET query from params. Caller-supplied types win; otherwise the buy or sell list is
     * generated from the flags. The success hook then post-processes the parsed channels before
     * the caller sees them.
     */
    public static void requestPricing(BuyCryptoParams params, ResultCallback<BuyCryptoPricing> callback) {
        Map<String,String> bodyParams=new HashMap<>();
        // TextUtils.isEmpty treats both null and "" as absent, so either one triggers the
        // generated type list.
        if (!TextUtils.isEmpty(params.types)){
            bodyParams.put("types",params.types);
        }else {
            if (params.isBuy){
                bodyParams.put("types", getBuyTradeTypes());
            }else {
                bodyParams.put("types", getSellTradeTypes());
            }
        }

        bodyParams.put( "side", params.isBuy ? "buy" : "sell");
        bodyParams.put( "fiatCurrency", params.fiatCurrency);
        bodyParams.put( "digitalCurrency", params.digitalCurrency);
        // Only the amount for the side being traded is sent: fiatAmount when buying, digitalAmount
        // when selling.
        if (params.isBuy){
            bodyParams.put( "fiatAmount", params.fiatAmount);
        }else {
            bodyParams.put("digitalAmount", params.digitalAmount);
        }
        if (params.realTime){
            bodyParams.put( "realTime", "true");
        }
        if (!TextUtils.isEmpty(params.channelName)){
            bodyParams.put( "channelName", params.channelName);
        }
        // Buying USDT also fixes chainName to "TRX". Any other coin, or a sell, sends no
        // chainName.
        if (params.isBuy&&StringUtil.equals(params.digitalCurrency,"USDT")){
            bodyParams.put( "chainName", "TRX");
        }
        HttpClientRequest.get("example-uni-trade/buy-crypto/pricing/v2")
                .setQueryParams(bodyParams)
                .setResponseDataType(BuyCryptoPricing.class)
                .setCommonCallback(callback)
                .setSuccessCallback(new HttpClientRequest.SuccessCallback<BuyCryptoPricing>() {
                    @Override
                    public void onCallback(BuyCryptoPricing result) {
                        // Every channel and sub-channel is stamped with the same elapsedRealtime
                        // value. elapsedRealtime is monotonic and keeps counting during sleep, so
                        // later age checks on a quote are not affected by changes to the wall
                        // clock.
                        long elapsedTime= SystemClock.elapsedRealtime();
                        for (BuyCryptoPricing.Channel c : result.channels) {
                            c.localReceiveTimeMs = elapsedTime;

                            if (!CollectionUtils.isEmpty(c.subChannels)) {
                                for (BuyCryptoPricing.Channel subChannel : c.subChannels) {
                                    subChannel.localReceiveTimeMs = elapsedTime;
                                }
                                List<BuyCryptoPricing.Channel> list=new ArrayList<>();
                                // A combined GOOGLE_APPLE_PAY channel keeps only its GOOGLE_PAY
                                // sub-channels, and all others are dropped. If no sub-channel
                                // matches, subChannels becomes an empty list. Channels whose
                                // sub-channel list was already empty are not touched.
                                if (StringUtil.equalsIgnoreCase(c.type,TYPE_GOOGLE_APPLE_PAY)){
                                    for (BuyCryptoPricing.Channel subChannel : c.subChannels) {

                                        if (StringUtil.equalsIgnoreCase(subChannel.type,TYPE_GOOGLE_PAY)){
                                            list.add(subChannel);
                                        }
                                    }
                                    c.subChannels=list;
                                }
                            }
                        }
                    }
                })
                .build()
                .request();
    }


    /**
     * creditCard - 查询已绑定的银行卡
     */
    public static void requestCreditCardList(boolean isBuy,ResultCallback callback) {
        // Loads only the first page, page 0 with up to 20 cards, for the given side. The row-list
        // parser turns the content into a List of CreditCard.
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "side",isBuy? "buy":"sell");
        bodyParams.put( "pageSize", "20");
        bodyParams.put( "pageNum", "0");
        HttpClientRequest.get("example-uni-trade/channel/bank-card/list")
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<CreditCard>(new TypeToken<List<CreditCard>>(){}.getType()))
                .build()
                .request();
    }

    /**
     * Uses the same endpoint as requestCreditCardList, narrowed to at most 3 cards with status NEW
     * and sorted by update_time.
     */
    public static void requestPendingCreditCardList(boolean isBuy,ResultCallback callback) {
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "side", isBuy?"buy":"sell");
        bodyParams.put( "pageSize", "3");
        bodyParams.put( "pageNum", "0");
        bodyParams.put( "status", "NEW");
        bodyParams.put( "sortField", "update_time");
        HttpClientRequest.get("example-uni-trade/channel/bank-card/list")
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<CreditCard>(new TypeToken<List<CreditCard>>(){}.getType()))
                .build()
                .request();
    }


    /**
     * Sent as a POST body. The response data is parsed as a plain String, and
     * requestKycCheckOfThirdParty ignores it.
     */
    public static void requestThirdPartyKycCheck(String channelType, String channelName, boolean isBuy,ResultCallback callback){
        Map<String,Object> bodyParams=new HashMap<>();
        bodyParams.put( "side", isBuy?"buy":"sell");
        bodyParams.put( "type", channelType);
        bodyParams.put( "channelName", channelName);
        HttpClientRequest.post("example-uni-trade/third-party/risk-check")
                .setBodyParams(bodyParams)
                .setCommonCallback(callback)
                .setResponseDataType(String.class)
                .build()
                .request();
    }


    /**
     * Deletes a bound card by paymentCardId and channel. The custom parser reads the "result"
     * boolean from the response JSON.
     */
    public static void requestDeleteCreditCard(String paymentCardId,String channelName,ResultCallback callback) {
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "paymentCardId", paymentCardId);
        bodyParams.put( "channelName",channelName );
        HttpClientRequest.delete("example-uni-trade/channel/bank-card")
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ResponseParser<Boolean>() {
                    @Override
                    public Boolean parse(String content) {
                        // Unparseable content yields false instead of an exception, and a missing
                        // "result" key also gives false through optBoolean.
                        try {
                            JSONObject obj=new JSONObject(content);
                            return obj.optBoolean("result");
                        } catch (Exception e) {
                           return false;
                        }
                    }
                })
                .build()
                .request();
    }
    /**
     * Deletes a pending card by cardId on a different endpoint, and that endpoint's body is the
     * boolean itself.
     */
    public static void requestDeletePendingCreditCard(String cardId,ResultCallback callback) {
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "cardId", cardId);
        HttpClientRequest.delete("example-uni-trade/channel/bank-card/remove")
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ResponseParser<Boolean>() {
                    @Override
                    public Boolean parse(String content) {
                        // Boolean.parseBoolean returns true only for the text "true" in any case;
                        // anything else, including null, gives false.
                        return Boolean.parseBoolean(content);

                    }
                })
                .build()
                .request();
    }

    /**
     * Maps the five list types to a fixed arrival label. Because type.equals is called directly,
     * type must not be null. Matching is case-sensitive, so "sepa" falls through to "--".
     */
    public static String getPaybisArrivalDesc(String type){
        if (type.equals(TYPE_PAYBIS_ACH)){
            return "1-3 days Arrival";
        }else if (type.equals(TYPE_PAYBIS_SEPA)){
            return "Near-Instant Arrival";
        }else if (type.equals(TYPE_PAYBIS_GIROPAY)){
            return "Instant Arrival";
        }else if (type.equals(TYPE_PAYBIS_PIX)){
            return "Instant Arrival";
        }else if (type.equals(TYPE_PAYBIS_SPEI)){
            return "Instant Arrival";
        }
        return "--";
    }
    /**
     * The five list types are matched case-sensitively, as in getPaybisArrivalDesc, and the later
     * names ignore case. Any other value, for example "BLIK", is returned unchanged as its own
     * display name.
     */
    public static String getPaybisChannelName(String type){
        if (type.equals(TYPE_PAYBIS_ACH)){
            return "ACH";
        }else if (type.equals(TYPE_PAYBIS_SEPA)){
            return "Sepa";
        }else if (type.equals(TYPE_PAYBIS_GIROPAY)){
            return "Giropay";
        }else if (type.equals(TYPE_PAYBIS_PIX)){
            return "PIX";
        }else if (type.equals(TYPE_PAYBIS_SPEI)){
            return "SPEI";
        }else if(StringUtil.equalsIgnoreCase(type,"SKRILL")){
            return "Skrill";
        }else if(StringUtil.equalsIgnoreCase(type,"NETELLER")){
            return "Neteller";
        }else if(StringUtil.equalsIgnoreCase(type,"ASTROPAY")){
            return "AstroPay";
        }else if(StringUtil.equalsIgnoreCase(type,"THIRD_CREDIT_CARD")){
            return "Credit/Debit Card";
        }else if(StringUtil.equalsIgnoreCase(type,"Swift")){
            return "Swift";
        }else if(StringUtil.equalsIgnoreCase(type,"Frictionless")){
            return "Frictionless";
        }
        return type;
    }

    /**
     * creditCard 下单
     * */
    public static void requestCreateCreditOrder(boolean isBuy,String fiatCurrency,String digitalCurrency,String fiatAmount,String digitalAmount,String cardId,String channelName,String quoteId,ResultCallback callback) {
        // Puts both amounts into the order body whatever the side. cardId and quoteId are added
        // only when non-empty, so a null or "" value is left out rather than sent.
        Map<String,Object> bodyParams=new HashMap<>();
        bodyParams.put( "side", isBuy ? "buy" : "sell");
        bodyParams.put( "fiatCurrency", fiatCurrency);
        bodyParams.put( "digitalCurrency", digitalCurrency);
        bodyParams.put( "fiatAmount", fiatAmount);
        bodyParams.put( "digitalAmount", digitalAmount);
        bodyParams.put( "channelName", channelName);
        if (!TextUtils.isEmpty(cardId)){
            bodyParams.put( "cardId", cardId);
        }
        if (!TextUtils.isEmpty(quoteId)){
            bodyParams.put( "quoteId", quoteId);
        }

        HttpClientRequest.post("example-uni-trade/buy-crypto/b2c/place-order/v3")
                .setBodyParams(bodyParams)
                .setResponseDataType(CreditCardOrder.class)
                .setCommonCallback(callback)
                .setSuccessCallback(new HttpClientRequest.SuccessCallback<CreditCardOrder>() {

                    // Copies the request's side and channel onto the parsed order, so later steps
                    // can read them from the order object alone.
                    @Override
                    public void onCallback(CreditCardOrder data) {
                        data.isBuy = isBuy;
                        data.channelName = channelName;
                    }
                })
                .build()
                .request();
    }

    /**
     *  首次绑定卡
     *
     */

    public static void requestCreateCreditBind(boolean isBuy,String fiatCurrency,String digitalCurrency,String fiatAmount,String digitalAmount,String channelName,ResultCallback callback) {
        // Places the order that goes with binding a card for the first time. Unlike
        // requestCreateCreditOrder, it takes no cardId or quoteId.
        Map<String,Object> bodyParams=new HashMap<>();
        bodyParams.put( "side", isBuy ? "buy" : "sell");
        bodyParams.put( "fiatCurrency", fiatCurrency);
        bodyParams.put( "digitalCurrency", digitalCurrency);
        bodyParams.put( "channelName", channelName);
        bodyParams.put( "fiatAmount", fiatAmount);
        bodyParams.put( "digitalAmount", digitalAmount);
        HttpClientRequest.post("example-uni-trade/buy-crypto/b2c/place-order-for-bind-card/v3")
                .setBodyParams(bodyParams)
                .setResponseDataType(CreditCardOrder.class)
                .setCommonCallback(callback)
                .setSuccessCallback(new HttpClientRequest.SuccessCallback<CreditCardOrder>() {
                    @Override
                    public void onCallback(CreditCardOrder data) {
                        data.isBuy = isBuy;
                        data.channelName = channelName;
                        // firstBind marks the order as created through the bind endpoint, and
                        // requestCreateCreditOrder never sets it.
                        data.firstBind = true;
                    }
                })
                .build()
                .request();
    }


    /**
     * credit card查询订单
     * * */
    public static void requestOrderStatus( String orderId, ResultCallback callback){
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "orderId", orderId);
        requestB2CHistoryOrderList(bodyParams, new ResultCallback<List<CreditHistoryOrder>>() {
            @Override
            public void onSuccess(List<CreditHistoryOrder> data) {
                // The first row of the list filtered by orderId is delivered; an empty list delivers
                // nothing, so the caller's next poll asks again. A null callback is tolerated.
                if (callback != null && !CollectionUtils.isEmpty(data)) callback.onSuccess(data.get(0));
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) callback.onError(e);
            }
        });
    }

    /**
     * Shared by requestOrderStatus and any caller with its own filters. bodyParams goes straight
     * into the query string.
     */
    public static void requestB2CHistoryOrderList( Map<String,String> bodyParams, ResultCallback callback) {
        HttpClientRequest.get("example-uni-trade/buy-crypto/b2c/order/list")
                .setCustomParser(new HttpClientRequest.ContentRowListParser<CreditHistoryOrder>(new TypeToken<List<CreditHistoryOrder>>(){}.getType()))
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .build()
                .request();
    }

    /**
     *获取支持的channel
     * */
    public static void requestConfig(boolean isBuy, String types,String fiatCurrency,String digitalCurrency, ResultCallback callback) {
        // Chooses the types the same way requestPricing does. The currency pair is sent only when
        // both currencies are non-empty, and the fiat one goes under the key "fiat" rather than
        // "fiatCurrency".
        Map<String,String> bodyParams=new HashMap<>();
        if (!TextUtils.isEmpty(types)){
            bodyParams.put("types",types);
        }else {
            if (isBuy){
                bodyParams.put("types", getBuyTradeTypes());
            }else {
                bodyParams.put("types", getSellTradeTypes());
            }
        }
       if (!TextUtils.isEmpty(fiatCurrency)&&!TextUtils.isEmpty(digitalCurrency)){
           bodyParams.put("digitalCurrency",digitalCurrency);
           bodyParams.put("fiat",fiatCurrency);
       }
       bodyParams.put("side",isBuy?"buy":"sell");
        HttpClientRequest.get("example-uni-trade/config/channels")
                .setQueryParams(bodyParams)
                .setResponseDataType(BuyCryptoConfig.class)
                .setCommonCallback(callback)
                .build()
                .request();
    }



    /**
     * Builds the icon path from the payment type. Lowercasing with Locale.ROOT keeps the file name
     * the same on every device locale. A null paymentType throws.
     */
    public static String getPaymentIconUrl(String paymentType){
        return "https://static.example/s/home/buy-crypto/"+paymentType.toLowerCase(Locale.ROOT)+".png";
    }
    
    /**
     * Buy wrapper: passes "" for the sell-only values, and placeFiatBalanceOrder never reads them
     * on the buy path.
     */
    public static void requestFiatBalanceBuyOrder(String fiatCurrency,String digitalCurrency,String fiatAmount,ResultCallback callback){
        placeFiatBalanceOrder(true,fiatCurrency,digitalCurrency,fiatAmount,"","","",callback);
    }
    /**
     * Sell wrapper: passes "" for fiatAmount, which the sell path never sends.
     */
    public static void requestFiatBalanceSellOrder(String fiatCurrency,String digitalCurrency,String digitalAmount,String bankId,String transferType,ResultCallback callback){
        placeFiatBalanceOrder(false,fiatCurrency,digitalCurrency,"",digitalAmount,bankId,transferType,callback);
    }
    /**
     * The body carries only the amount for the chosen side. On a sell, bankId and transferType are
     * added only when non-empty. The response is parsed as a FiatTradeOrder.
     */
    public static void placeFiatBalanceOrder(boolean isbuy,String fiatCurrency,String digitalCurrency,String fiatAmount,String digitalAmount,String bankId,String transferType,ResultCallback callback){
        Map<String,Object> bodyParams=new HashMap<>();
        bodyParams.put( "side", isbuy?"buy":"sell");
        bodyParams.put( "fiatCurrency", fiatCurrency);
        bodyParams.put( "digitalCurrency",digitalCurrency);
        if (isbuy){
            bodyParams.put( "fiatAmount", fiatAmount);
        }else {
            bodyParams.put( "digitalAmount", digitalAmount);
            if (!TextUtils.isEmpty(bankId)) bodyParams.put( "bankId", bankId);
            if (!TextUtils.isEmpty(transferType)) bodyParams.put( "transferType", transferType);
        }
        HttpClientRequest.post("example-uni-trade/buy-crypto/fiat-balance/place-order")
                .setBodyParams(bodyParams)
                .setCommonCallback(callback)
                .setResponseDataType(FiatTradeOrder.class)
                .build()
                .request();
    }


    /**
     * 风控检查
     * */
    public static void requestFiatRiskCheck(String checkPoint,String fiatCurrency, String digitalCurrency,ResultCallback callback){
        // Sends checkPoint and both currencies as query parameters, and hands the raw response
        // data to the callback as a String.
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "checkPoint", checkPoint);
        bodyParams.put( "fiatCurrency",fiatCurrency);
        bodyParams.put( "digitalCurrency",digitalCurrency);

        HttpClientRequest.get("example-uni-trade/fiat/risk/check")
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .setResponseDataType(String.class)
                .build()
                .request();
    }

    /**
     * Fetches one third-party order by orderId and parses it as a ThirdPartyHistoryModel rather
     * than as a row list.
     */
    public static void requestGooglePayHistoryOrder(String orderId, ResultCallback callback){
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "orderId", orderId);
        HttpClientRequest.get("example-uni-trade/third-party/latestOrder")
                .setResponseDataType(ThirdPartyHistoryModel.class)
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .build()
                .request();
    }

    /**
     * errorCode 100301 shows a notice dialog whose text depends on scene. For example,
     * SCENE_FIATBALANCE_SELL shows the one-click sell message and SCENE_P2P falls back to
     * errorMsg. Every other code goes to handleCommonException.
     */
    public static void handleFiatLegendApiError(Context context, SelnenorException apiException,int scene){
        String title = context.getString(R.string.shareNotice);
        if(apiException.errorCode== 100301){
            String content="";
            if (scene==BuyCryptoHelper.SCENE_FIAT_DEPOSIT){
                content=context.getString(R.string.evneLor_sorryRisk);
            }else  if (scene==BuyCryptoHelper.SCENE_FIATBALANCE_BUY){
                content=context.getString(R.string.oneclickbuy_riskArea);
            }else if (scene==BuyCryptoHelper.SCENE_FIATBALANCE_SELL) {
                content= context.getString(R.string.oneclicksell_riskArea);
            }else {
                content=apiException.errorMsg;
            }
            new CommonNoticeDialog.Builder(context).setIconRes(R.drawable.ic_trade_result_warn).setTitle(title).setMessage(content).build().show();
        }else {
            BuyCryptoHelper.handleCommonException(context,apiException);
        }
    }

    /**
     * Picks a title and body from errorCode, then shows a CreditOrderWarnDialog if the body is
     * non-empty and the context's activity is valid, and a toast of errorMsg otherwise. Code
     * 102061 is the one exception: it shows its own dialog and returns before that final choice.
     */
    public static void handleCommonException(Context context,SelnenorException apiException){
        CharSequence content="";
        String title = context.getString(R.string.shareNotice);
        // Code 100700 is caught by this first branch. Of the codes listed in the next condition,
        // only 100303, 100702 and 100139 reach it, and they show the server's own message.
        if(apiException.errorCode == 100700){
            content=  context.getString(R.string.oneclicksell_exceptionAccount);
        }else  if(apiException.errorCode == 100303 ||
                apiException.errorCode == 100700||
                apiException.errorCode == 100702||
                apiException.errorCode == 100139){
            content= apiException.errorMsg;
        }else if (apiException.errorCode==100800){
            // 需要验证账户，高亮邮箱
            title = context.getString(R.string.buycrypt_verify_account);
            // The email comes from extraData. If extraData is null, "--" is substituted and
            // highlighted in its place. Highlighting uses the first match of the email in the
            // formatted text.
            String email="--";
            if (apiException.extraData!=null){
                email=apiException.extraData.optString("email");
            }
            String allText=context.getString(R.string.buycrypt_verify_account_content,email);
            SpannableString spannableString = new SpannableString(allText);
            int start = allText.indexOf(email);
            if (start != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, R.color.text_h1));
                spannableString.setSpan(span, start, start + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, start, start + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            content=spannableString;

        }else if (apiException.errorCode==100801){
            // 需要补充信息，高亮邮箱，链接可点击
            title = context.getString(R.string.buycrypt_request_information);
            // Without extraData, both url and email become "--". The body is built as four lines,
            // with the url on the second line.
            String url=apiException.extraData!=null?apiException.extraData.optString("url"):"--";
            String email="--";
            if (apiException.extraData!=null){
                email=apiException.extraData.optString("email");
            }
            String allText=context.getString(R.string.buycrypt_request_info_content_1)+"\n"
                    +url+"\n"
                    +context.getString(R.string.buycrypt_request_info_content_2,email)+"\n"
                    +context.getString(R.string.buycrypt_request_info_content_3);
            SpannableString spannableString = new SpannableString(allText);
            int emailStart = allText.indexOf(email);
            if (emailStart != -1) {
                ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, R.color.text_h1));
                spannableString.setSpan(span, emailStart, emailStart + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
                spannableString.setSpan(styleSpan, emailStart, emailStart + email.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // The url's first occurrence becomes a clickable span in the main color, and tapping
            // it opens the url in WebViewActivity. EXCLUSIVE_EXCLUSIVE stops text typed at either
            // edge from joining the link.
            int urlStart = allText.indexOf(url);
            if (urlStart != -1) {
                ClickableSpan clickableSpan = new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        // The click is wrapped in the instrumentation enter and exit calls around
                        // the actual navigation.
                        NBSActionInstrumentation.onClickEventEnter(view);
                        WebViewActivity.start(context,"", url);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                };
                spannableString.setSpan(clickableSpan, urlStart, urlStart + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ForegroundColorSpan span = new ForegroundColorSpan(ColorUtils.getColor(context, R.color.main));
                spannableString.setSpan(span, urlStart, urlStart + url.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            content=spannableString;
        } else if (apiException.errorCode==100802){
            title = context.getString(R.string.buycrypt_unable_verify_doc);
            content=context.getString(R.string.buycrypt_unable_verify_doc_des_1)+"\n"
                    +context.getString(R.string.buycrypt_unable_verify_doc_des_2);
        }else if (apiException.errorCode==102061){
            // Shows the ban dialog and returns at once, so neither the warn dialog nor the toast
            // below is shown.
            LegendRiskDialog.Companion.showBan(context);
            return;
        }else if (apiException.errorCode>100000){

            // Any other code above 100000 uses the server message. Codes at or below 100000 leave
            // content empty, so the user gets only a toast. For example, errorCode 5000 leads to
            // Toast2.error(errorMsg).
            content=apiException.errorMsg;
        }

        // Even a non-empty body falls back to the toast when the activity is no longer valid, so
        // no dialog is attached to a finished screen.
        if (!TextUtils.isEmpty(content)&& ActivityUtils.isActivityValid(context)){
            new CreditOrderWarnDialog(context,title,apiException.errorCode,content).show();
        }else {
            Toast2.error(apiException.errorMsg);
        }

    }

    /**
     * Sends KYC-related codes to the matching guide. 31042 and 70199 show the basic guide; 100601
     * to 100604 and 70200 show the advanced guide; 100605 and 70074 show the advanced guide with
     * true. Everything else goes to handleCommonException.
     */
    public static void handleCreditCardApiError(Context context, String type,boolean isBuy, SelnenorException apiException){
        if (apiException.errorCode== 31042||apiException.errorCode== 70199){
            KycVerifyGuideDialog.Companion.showBasicOnBuyCrypto(context);
        }else if (apiException.errorCode==100601 ||
                apiException.errorCode==100602 ||
                apiException.errorCode==100603||
                apiException.errorCode==100604||
                apiException.errorCode==70200){
            KycVerifyGuideDialog.Companion.showAdvanceOnBuyCrypto(context);
        }else if (apiException.errorCode==100605||
                apiException.errorCode==70074
        ){
            KycVerifyGuideDialog.Companion.showAdvanceOnBuyCrypto(context,true);
        }
        else if (apiException.errorCode==100618){
           // Codes 100618 and 102054 both open the trading-info step for the given channel type
           // and side.
           KycHelper.INSTANCE.goAddTradingInfo( context,type,isBuy,null);
        }
        else if(apiException.errorCode == 102054){
            KycHelper.INSTANCE.goAddTradingInfo(context,type,isBuy,null);
        }
        else {
            handleCommonException(context,apiException);
        }
    }

    /**
     * 查询Paybis订单
     * */

    public static void requestPaybisOrder( String orderId, ResultCallback callback){
        // Filters the order list by orderId and delivers its first row.
        Map<String,String> bodyParams=new HashMap<>();
        bodyParams.put( "orderId", orderId);
        requestPaybisOrderList(bodyParams, new ResultCallback<List<PaybisHistoryOrder>>() {
            @Override
            public void onSuccess(List<PaybisHistoryOrder> data) {
                // Unlike requestOrderStatus, an empty result still calls onSuccess, with null, so
                // the caller must handle a null order. The callback itself is not null-checked
                // here.
                if(!CollectionUtils.isEmpty(data)){
                    callback.onSuccess(data.get(0));
                }else {
                    callback.onSuccess(null);
                }

            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }
    /**
     * Same row-list parsing as requestB2CHistoryOrderList, but on the order list endpoint used for
     * the PAYBIS-type channels.
     */
    public static void requestPaybisOrderList( Map<String,String> bodyParams, ResultCallback callback) {
        HttpClientRequest.get("example-uni-trade/buy-crypto/inst/agent/order/list")
                .setCustomParser(new HttpClientRequest.ContentRowListParser<PaybisHistoryOrder>(new TypeToken<List<PaybisHistoryOrder>>(){}.getType()))
                .setQueryParams(bodyParams)
                .setCommonCallback(callback)
                .build()
                .request();
    }

    /**
     * Runs the card KYC check first, then passes its kycExempt value into the missing-config
     * lookup. Errors from the lookup become an empty BasicMissingConfig reported as success; only
     * a failed KYC check reaches onError.
     */
    public static void requestKycCheckOfCreditCard(boolean isBuy,BuyCryptoPricing.Channel channelInfo,ResultCallback callback){
        requestCreditCardKycCheck(isBuy,channelInfo,new ResultCallback<CreditCardKycVerify>() {
            @Override
            public void onSuccess(CreditCardKycVerify result) {
                BasicKycHttpApi.INSTANCE.getMissingConfig(channelInfo.name, isBuy, "", result.getKycExempt(), new ResultCallback<BasicMissingConfig>() {
                    @Override
                    public void onSuccess(BasicMissingConfig data) {
                        callback.onSuccess(data);
                    }

                    @Override
                    public void onError(SelnenorException e) {
                        callback.onSuccess(new BasicMissingConfig());
                    }
                });
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }
        });
    }

    public static void requestCreditCardKycCheck(boolean isBuy,BuyCryptoPricing.Channel channelInfo,ResultCallback callback) {
        Map<String,Object> bodyParams=new HashMap<>();
        bodyParams.put( "side", isBuy ? "buy" : "sell");
        bodyParams.put("fiatCurrency", channelInfo.fiatCurrency);
        // The amount sent is the channel's fiatAmount from the pricing response, and "type" and
        // "channelName" come from that same channel.
        bodyParams.put("amount", channelInfo.fiatAmount);
        bodyParams.put("type", channelInfo.type);
        bodyParams.put("channelName", channelInfo.name);
        HttpClientRequest.post("example-uni-trade/buy-crypto/b2c/kyc-verify")
                .setBodyParams(bodyParams)
                .setCommonCallback(callback)
                .setResponseDataType(CreditCardKycVerify.class)
                .build()
                .request();
    }

    /**
     * Calls the deposit-address endpoint directly through HttpUtils and keeps only accountType
     * from the response. The value is cached in the shared map under chainName, which is sent as
     * digitalCurrency.
     */
    public static void loadDepositAddress( String chainName, ResultCallback<Integer> callback){
        String url = ApiUrls.getRealUrl("otc/legend/deposit-address");
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("digitalCurrency", chainName);
        HttpUtils.get(url, paramMap, new CommonResponseCallback<Integer>() {
            @Override
            public Integer parseResponse(String content) {
                // optInt returns 0 when accountType is missing, so a well-formed reply without the
                // key caches 0, not ACCOUNT_TYPE_SPOT. Only a JSON parse failure yields
                // ACCOUNT_TYPE_SPOT.
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    return jsonObject.optInt("accountType");
                } catch (Exception e) {
                    return ACCOUNT_TYPE_SPOT;
                }
            }

            @Override
            public void onSuccess(Integer result, int code) {
                // The result is cached before the callback fires, so a callback that calls
                // getDepositAccountType already sees the new value. A null callback is allowed, so
                // the call can be used just to warm the cache.
                BuyCryptoHelper.getDepositAccountTypes().put(chainName,result);
                if(callback!=null){
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SelnenorException e) {
                if(callback!=null){
                    callback.onError(e);
                }
            }
        });
    }


}
