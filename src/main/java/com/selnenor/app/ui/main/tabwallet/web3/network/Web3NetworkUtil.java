/*
 * Wraps four GET requests to the account service's web3 endpoints. Each request hands HttpUtils a
 * CommonResponseCallback whose parseResponse turns the raw JSON into the result type and whose
 * onSuccess and onError pass their argument on to an optional ResultCallback, dropping totalNum.
 * The asset request also reworks the parsed list: it tags each item with the chain, picks a price
 * from the market manager's spot index or the external USD price, computes a value and sorts by
 * it. The NFT request unwraps the rows of a paged result. No state is kept between calls.
 */
package com.selnenor.app.ui.main.tabwallet.web3.network;

import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ChainInfo;
import com.selnenor.app.ui.main.tabwallet.web3.bean.NftsBean;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AccountData;
import com.selnenor.app.ui.main.tabwallet.web3.bean.Web3AssertBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.market2.MarketManager;
import app.url.ApiUrls;

public class Web3NetworkUtil {

    /**
     * Sends an empty parameter map, so the chain list does not depend on the user or the chain.
     */
    public static void queryChainList(ResultCallback<List<ChainInfo>> resultCallback) {
        String url = ApiUrls.getRealUrl("selnenor-account/public/data/users/web3/chain-name");
        Map<String, String> params = new HashMap<>();
        HttpUtils.get(url, params, new CommonResponseCallback<List<ChainInfo>>() {
            @Override
            public void onSuccess(List<ChainInfo> data, int totalNum) {
                // Every forward checks for a null callback, so a caller may pass null and the
                // result or error is silently dropped.
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException ex) {
                if (resultCallback != null) {
                    resultCallback.onError(ex);
                }
            }

            @Override
            public List<ChainInfo> parseResponse(String result) {
                // The anonymous TypeToken subclass keeps List<ChainInfo> as a runtime Type, which
                // erasure would otherwise lose, so the elements are parsed as ChainInfo.
                return JsonUtil.fromJson(result, new TypeToken<List<ChainInfo>>() {
                }.getType());
            }
        });
    }

    /**
     * Uses the overload without a parameter map and expects a single object, not a list.
     */
    public static void requestUserInfo(ResultCallback<Web3AccountData> resultCallback) {
        String url = ApiUrls.getRealUrl("selnenor-account/web3/query");
        HttpUtils.get(url, new CommonResponseCallback<Web3AccountData>() {
            @Override
            public void onSuccess(Web3AccountData data, int totalNum) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException ex) {
                if (resultCallback != null) {
                    resultCallback.onError(ex);
                }
            }

            @Override
            public Web3AccountData parseResponse(String result) {
                return JsonUtil.fromJson(result, Web3AccountData.class);
            }
        });
    }

    /**
     * chain is sent as chainName and is also captured by parseResponse, which tags every returned
     * asset with it.
     */
    public static void requestCryptoData(String chain, String address, ResultCallback<List<Web3AssertBean>> resultCallback) {
        String url = ApiUrls.getRealUrl("selnenor-account/web3/assets");
        Map<String, String> params = new HashMap<>();
        params.put("chainName", chain);
        params.put("address", address);
        HttpUtils.get(url, params, new CommonResponseCallback<List<Web3AssertBean>>() {
            @Override
            public void onSuccess(List<Web3AssertBean> data, int totalNum) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException ex) {
                if (resultCallback != null) {
                    resultCallback.onError(ex);
                }
            }

            @Override
            public List<Web3AssertBean> parseResponse(String result) {

                List<Web3AssertBean> webAssetInfos = JsonUtil.fromJson(result, new TypeToken<List<Web3AssertBean>>() {
                }.getType());
                // A null parse result is passed on as null, skipping the pricing and sorting
                // steps.
                if (webAssetInfos == null) {
                    return null;
                }
                for (Web3AssertBean info : webAssetInfos) {
                    info.chainName = chain;
                    // A supported asset prefers the spot 24h index price, but a non-positive index
                    // falls back to externalUsdPrice; for example, index 0 with external 1.02
                    // gives price 1.02, while index 1.5 gives 1.5. Unsupported assets always use
                    // externalUsdPrice.
                    if (info.supportBySelnenor) {
                        double spot24HIndexPrice = MarketManager.getInstance().getSpot24HIndexPrice(info.currency);
                        if (spot24HIndexPrice <= 0) {
                            info.price = info.externalUsdPrice;
                        } else {
                            info.price = spot24HIndexPrice;
                        }
                    } else {
                        info.price = info.externalUsdPrice;
                    }
                    // Negative prices are clamped to 0, so value is never negative; external -1
                    // with quantity 5 gives price 0 and value 0.
                    if (info.price < 0) {
                        info.price = 0;
                    }
                    // For example, price 2.5 times totalQuantityRv 4 gives value 10.
                    info.value = info.price * info.totalQuantityRv;
                }
                // Sorts by value in descending order and breaks exact ties by currency in
                // ascending order; values 10, 10 and 3 for currencies B, A and C end up ordered A,
                // B, C.
                Collections.sort(webAssetInfos, (o1, o2) -> {
                    if (o1.value == o2.value) {
                        return o1.currency.compareTo(o2.currency);
                    } else if (o1.value > o2.value) {
                        return -1;
                    } else {
                        return 1;
                    }
                });
                return webAssetInfos;
            }
        });
    }

    /**
     * pageSize and pageNum are sent as decimal strings alongside the chain and address.
     */
    public static void requestNftData(String chain, String address, int pageSize, int pageNum, ResultCallback<List<NftsBean.NftData>> resultCallback) {

        String url = ApiUrls.getRealUrl("selnenor-account/web3/nft");

        Map<String, String> params = new HashMap<>();
        params.put("chainName", chain);
        params.put("address", address);
        params.put("pageSize", String.valueOf(pageSize));
        params.put("pageNum", String.valueOf(pageNum));

        HttpUtils.get(url, params, new CommonResponseCallback<List<NftsBean.NftData>>() {
            @Override
            public void onSuccess(List<NftsBean.NftData> data, int totalNum) {
                if (resultCallback != null) {
                    resultCallback.onSuccess(data);
                }
            }

            @Override
            public void onError(SelnenorException ex) {
                if (resultCallback != null) {
                    resultCallback.onError(ex);
                }
            }

            @Override
            public List<NftsBean.NftData> parseResponse(String result) {
                NftsBean nftsBean = JsonUtil.fromJson(result, NftsBean.class);
                // Missing rows become an empty list, so the caller gets an empty page rather than
                // null.
                if (nftsBean.rows == null) {
                    return new ArrayList<>();
                } else {
                    return nftsBean.rows;
                }
            }
        });
    }
}
