/*
 * Exposes the lending backend's HTTP endpoints as static calls that build a request and hand it to
 * HttpClientRequest. Each method turns its arguments into a query map for GET calls or a body map
 * for POST calls. It then sets the caller's ResultCallback and chooses how the response is parsed:
 * a single data type, a row-list parser given a Gson list type, or a lambda that parses the whole
 * JSON. The class holds no state, so the methods are independent of each other. The one exception
 * is that getLendingPoolList and getLendingPool route through queryLendingPools. The history and
 * active-list queries share one rule: a non-empty id is the only parameter sent, and it replaces
 * every other filter and the paging.
 */
package com.selnenor.app.manager.lending;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CollectionUtils;
import app.util.JsonUtil;

import com.google.gson.reflect.TypeToken;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.common.util.StringUtil;
import com.selnenor.app.manager.lending.item.LendingApr;
import com.selnenor.app.manager.lending.item.LendingConfig;
import com.selnenor.app.manager.lending.item.LendingCurrencyAsset;
import com.selnenor.app.manager.lending.item.LendingFundHistory;
import com.selnenor.app.manager.lending.item.LendingPool;
import com.selnenor.app.manager.lending.item.LendingSupplyAssets;
import com.selnenor.app.manager.lending.item.LoanActiveResponse;
import com.selnenor.app.manager.lending.item.LoanCreateParams;
import com.selnenor.app.manager.lending.item.LoanDetailResponse;
import com.selnenor.app.manager.lending.item.LoanHistoryCollateral;
import com.selnenor.app.manager.lending.item.LoanHistoryInterest;
import com.selnenor.app.manager.lending.item.LoanHistoryLiquidation;
import com.selnenor.app.manager.lending.item.LoanHistoryOrder;
import com.selnenor.app.manager.lending.item.LoanHistoryPayback;
import com.selnenor.app.manager.lending.item.LoanHistoryQueryParams;
import com.selnenor.app.manager.lending.item.LoanHistoryRedeem;
import com.selnenor.app.manager.lending.item.LoanHistorySupply;
import com.selnenor.app.manager.lending.item.LoanHistorySupplyInterest;
import com.selnenor.app.manager.lending.item.LoanPaybackParams;
import com.selnenor.app.manager.lending.item.LoanQuota;
import com.selnenor.app.manager.lending.item.LoanRedeemDetailResponse;
import com.selnenor.app.manager.lending.item.LoanSupplyActiveOrderResponse;
import com.selnenor.app.manager.lending.item.LoanSupplyQueryParams;
import com.selnenor.app.manager.lending.item.LoanSupplyRedeemParams;
import com.selnenor.app.manager.lending.item.SupplyResponse;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.net.callback.ResultCallback;

/**
 * Holds only static methods and no fields, so calls need no instance and share no state between
 * them.
 */
@SuppressWarnings("ALL")
public class LendingHttpApi {

    /**
     * get  借币为空时 查询全部 需要按币查询时传币id
     * 若传币 则 poolCode 也需要传
     */
    public static void queryLendingPools(String currency, String poolCode, @Nullable ResultCallback callback) {
        // Every path is relative, and the same "selnenor-lending" prefix is used throughout the
        // class.
        String path = "selnenor-lending/pool";
        Map<String, String> query = new HashMap<>();
        // The currency and pool filters are added together or not at all, depending on
        // StringUtil.isAnyEmpty over the two values. Passing only one of them therefore adds
        // neither key. The pool code goes out under the key "poolId", not "poolCode".
        if (!StringUtil.isAnyEmpty(currency, poolCode)) {
            query.put("currency", String.valueOf(currency));
            query.put("poolId", String.valueOf(poolCode));
        }

        // The anonymous TypeToken subclass keeps the generic List<LendingPool> type at runtime
        // despite erasure, so the parser can rebuild typed elements instead of raw maps.
        Type type = new TypeToken<List<LendingPool>>() {
        }.getType();
        // The parser is given the list type built just above, and the caller's callback is set on
        // the same builder before build() and request() send the call.
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LendingPool>>(type))
                .build().request();
    }

    /**
     * 查询某个币种的利率
     *
     * @param supply true 为 SUPPLY，false 为 BORROW
     */
    public static void getLendingApr(String poolCode, int currency, String periodId,boolean supply,@Nullable ResultCallback callback) {
        String path = "selnenor-lending/public/data/apr";
        Map<String, String> query = new HashMap<>();
        // The numeric currency id is turned into text, since every query value in this class is a
        // String.
        query.put("currency", String.valueOf(currency));
        query.put("poolId", String.valueOf(poolCode));
        // The periodId argument is sent under the key "dataType", not under a period key.
        query.put("dataType", String.valueOf(periodId));
        // The boolean picks the lending side. For example, supply=true sends lendingType=SUPPLY,
        // and supply=false sends lendingType=BORROW.
        query.put("lendingType", supply?"SUPPLY":"BORROW");
        Type type = new TypeToken<List<LendingApr>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LendingApr>>(type))
                .build().request();
    }

    /**
     * 获取全部资产 (showAll=false)
     */
    public static void getAllLendingAssets(@NonNull ResultCallback callback) {
        // The showAll=false flag is written straight into the path rather than a query map. The
        // otherwise identical getLendingAssets sends no showAll at all.
        String path = "selnenor-lending/assets/overview?showAll=false";
        Type type = new TypeToken<List<LendingCurrencyAsset>>() {
        }.getType();
        HttpClientRequest.get(path).setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LendingCurrencyAsset>>(type))
                .build().request();
    }

    /**
     * 获取资产概览
     */
    public static void getLendingAssets(@NonNull ResultCallback callback) {
        String path = "selnenor-lending/assets/overview";
        Type type = new TypeToken<List<LendingCurrencyAsset>>() {
        }.getType();
        HttpClientRequest.get(path).setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LendingCurrencyAsset>>(type))
                .build().request();
    }

    /**
     * 借币为空时获取配置
     * 获取lending默认币配置
     */
    public static void getLendingConfig(@Nullable ResultCallback callback) {
        // The response is parsed as a single LendingConfig object through setResponseDataType,
        // with no custom parser and no query parameters.
        String path = "selnenor-lending/public/data/supported-currencies";
        HttpClientRequest.get(path)
                .setResponseDataType(LendingConfig.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * 借币时获取币种和筛选币种之间额度
     *
     * @param currency 币种
     */
    public static void getLoanQuota(String currency, String poolId, ResultCallback callback) {
        String path = "selnenor-lending/loan/quota";
        Map<String, String> map = new HashMap<>();
        // Both keys are put unconditionally, so null or empty arguments are passed on to the query
        // map as they are rather than being left out.
        map.put("currency", currency);
        map.put("poolId", poolId);
        HttpClientRequest.get(path)
                .setQueryParams(map)
                .setResponseDataType(LoanQuota.class)
                .setCommonCallback(callback)
                .build()
                .request();
    }

    public static void getLendingPoolList(@Nullable ResultCallback callback) {
        // Passing null for both filters means queryLendingPools adds no query keys, so every pool
        // is requested.
        queryLendingPools(null, null, callback);
    }

    /**
     * 获取指定币和pool 类型 都为空时 查询全部
     * 回调返回列表中的第一个 pool，列表为空时返回 null
     */
    public static void getLendingPool(String currency, String poolCode, @Nullable ResultCallback callback) {
        // Wraps the caller's callback in an adapter that narrows the returned pool list to a
        // single LendingPool before passing it on.
        queryLendingPools(currency, poolCode, new ResultCallback<List<LendingPool>>() {
            @Override
            public void onError(SelnenorException e) {
                // The caller's callback may be null, so both paths check it before forwarding.
                // With a null callback the request is still sent and its result is dropped.
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(List<LendingPool> result) {
                if (callback != null) {
                    // Picks the first element. For example, a result of two pools yields the first
                    // of them, while a null or empty list yields null instead of throwing on
                    // get(0).
                    callback.onSuccess(CollectionUtils.isEmpty(result) ? null : result.get(0));
                }
            }
        });
    }

    /**
     * 执行借币
     */
    public static void createLoan(LoanCreateParams params, ResultCallback callback) {
        String path = "selnenor-lending/loan";
        // The body map is typed Object, so each value keeps its own type when serialized instead
        // of being turned into text like the query maps.
        Map<String, Object> body = new HashMap<>();
        // These five keys and the four below are copied from the params object under the same
        // names. There are no null or empty checks, so any unset field is still placed in the
        // body.
        body.put("extraAccType", params.extraAccType);
        body.put("fromExtraRq", params.fromExtraRq);
        body.put("fromLendingRq", params.fromLendingRq);
        body.put("loanWithDiscountRq", params.loanWithDiscountRq);
        body.put("veptRq", params.veptRq);

        body.put("poolId", params.poolId);
        body.put("loanCurrency", params.loanCurrency);
        body.put("collateralCurrency", params.collateralCurrency);
        body.put("loanRq", params.loanRq);

        // The created loan comes back parsed as a LoanDetailResponse. addLoanCollateral and
        // paybackLoan use the same response type.
        HttpClientRequest.post(path)
                .setBodyParams(body)
                .setResponseDataType(LoanDetailResponse.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * 当前借款
     * 获取未平仓的借贷记录
     */
    public static void getActiveOrderList(LoanHistoryQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/loan/active";
        Map<String, String> query = new HashMap<>();
        // A non-empty loanId takes precedence. Only that id is sent, and the currency filter and
        // paging are skipped entirely.
        if (!TextUtils.isEmpty(params.loanId)) {
            query.put("loanId", String.valueOf(params.loanId));
        } else {
            // A loanCurrency of zero or below means no currency filter and the key is left out,
            // while paging is always sent in this branch. For example, loanCurrency 0 with page 1
            // and size 20 sends just pageNum=1 and pageSize=20.
            if (params.loanCurrency > 0) {
                query.put("loanCurrency", String.valueOf(params.loanCurrency));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
        }

        // Unlike the row-list parsers, the lambda parses the whole JSON into one
        // LoanActiveResponse, so the callback receives that object rather than a list.
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(json -> JsonUtil.fromJson(json, LoanActiveResponse.class))
                .build().request();
    }

    /**
     * 资金记录
     *
     * @param currency 为空时不筛选币种
     */
    public static void getFundHistory(String currency, String bizCode, int pageNum, int pageSize, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/hist/funds";
        Map<String, String> query = new HashMap<>();
        // An empty or null currency leaves the key out, so history for all currencies is returned.
        if (!TextUtils.isEmpty(currency)) {
            query.put("currency", currency);
        }
        // bizCode is always sent. String.valueOf turns a null bizCode into the text "null" rather
        // than leaving the key out.
        query.put("bizCode", String.valueOf(bizCode));
        query.put("pageNum", String.valueOf(pageNum));
        query.put("pageSize", String.valueOf(pageSize));

        Type type = new TypeToken<List<LendingFundHistory>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LendingFundHistory>>(type))
                .build().request();
    }

    /**
     * history 贷款单列表
     */
    public static void getHistoryOrderList(LoanHistoryQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/hist/loan";
        Map<String, String> query = new HashMap<>();
        // Same precedence as getActiveOrderList: a non-empty loanId sends only that id, with no
        // type, time or paging filters.
        if (!TextUtils.isEmpty(params.loanId)) {
            query.put("loanId", String.valueOf(params.loanId));
        } else {
            if (params.loanCurrency > 0) {
                query.put("loanCurrency", String.valueOf(params.loanCurrency));
            }
            // The params field poolLoanType is sent under the key "loanType", and only when it is
            // positive.
            if (params.poolLoanType > 0) {
                query.put("loanType", String.valueOf(params.poolLoanType));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
            // The time bounds are optional and are sent only when positive. A zero startTime or
            // endTime leaves that side of the range open.
            if (params.startTime > 0) {
                query.put("startTime", String.valueOf(params.startTime));
            }
            if (params.endTime > 0) {
                query.put("endTime", String.valueOf(params.endTime));
            }
        }

        Type type = new TypeToken<List<LoanHistoryOrder>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistoryOrder>>(type))
                .build().request();
    }

    /**
     * 质押借币历史
     */
    public static void getHistoryCollateralList(LoanHistoryQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/hist/collateral";
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(params.loanId)) {
            query.put("loanId", String.valueOf(params.loanId));
        } else {
            // This list filters by collateralCurrency instead of loanCurrency. The rest of the
            // params handling matches getHistoryOrderList.
            if (params.collateralCurrency > 0) {
                query.put("collateralCurrency", String.valueOf(params.collateralCurrency));
            }
            if (params.poolLoanType > 0) {
                query.put("loanType", String.valueOf(params.poolLoanType));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
            if (params.startTime > 0) {
                query.put("startTime", String.valueOf(params.startTime));
            }
            if (params.endTime > 0) {
                query.put("endTime", String.valueOf(params.endTime));
            }
        }

        Type type = new TypeToken<List<LoanHistoryCollateral>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistoryCollateral>>(type))
                .build().request();
    }

    /**
     * history 利息列表
     */
    public static void getHistoryInterest(LoanHistoryQueryParams params, @Nullable ResultCallback callback) {
        // The interest history builds the same query as getHistoryOrderList, including the loanId
        // override and the optional time bounds. Only the path and the parsed row type differ.
        String path = "selnenor-lending/hist/loan/interests";
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(params.loanId)) {
            query.put("loanId", String.valueOf(params.loanId));
        } else {
            if (params.loanCurrency > 0) {
                query.put("loanCurrency", String.valueOf(params.loanCurrency));
            }
            if (params.poolLoanType > 0) {
                query.put("loanType", String.valueOf(params.poolLoanType));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
            if (params.startTime > 0) {
                query.put("startTime", String.valueOf(params.startTime));
            }
            if (params.endTime > 0) {
                query.put("endTime", String.valueOf(params.endTime));
            }
        }

        Type type = new TypeToken<List<LoanHistoryInterest>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistoryInterest>>(type))
                .build().request();
    }

    /**
     * history 还款list
     */
    public static void getHistoryPaybackList(LoanHistoryQueryParams params, @Nullable ResultCallback callback) {
        // The payback history uses the same query rules as the other loan history lists, with the
        // rows parsed as LoanHistoryPayback.
        String path = "selnenor-lending/hist/payback";
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(params.loanId)) {
            query.put("loanId", String.valueOf(params.loanId));
        } else {
            if (params.loanCurrency > 0) {
                query.put("loanCurrency", String.valueOf(params.loanCurrency));
            }
            if (params.poolLoanType > 0) {
                query.put("loanType", String.valueOf(params.poolLoanType));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
            if (params.startTime > 0) {
                query.put("startTime", String.valueOf(params.startTime));
            }
            if (params.endTime > 0) {
                query.put("endTime", String.valueOf(params.endTime));
            }
        }

        Type type = new TypeToken<List<LoanHistoryPayback>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistoryPayback>>(type))
                .build().request();
    }

    /**
     * history 清算list
     */
    public static void getHistoryLiquidationList(LoanHistoryQueryParams params, @Nullable ResultCallback callback) {
        // The liquidation history uses the same query rules again, with rows parsed as
        // LoanHistoryLiquidation.
        String path = "selnenor-lending/hist/liq";
        Map<String, String> query = new HashMap<>();
        if (!TextUtils.isEmpty(params.loanId)) {
            query.put("loanId", String.valueOf(params.loanId));
        } else {
            if (params.loanCurrency > 0) {
                query.put("loanCurrency", String.valueOf(params.loanCurrency));
            }
            if (params.poolLoanType > 0) {
                query.put("loanType", String.valueOf(params.poolLoanType));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
            if (params.startTime > 0) {
                query.put("startTime", String.valueOf(params.startTime));
            }
            if (params.endTime > 0) {
                query.put("endTime", String.valueOf(params.endTime));
            }
        }

        Type type = new TypeToken<List<LoanHistoryLiquidation>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistoryLiquidation>>(type))
                .build().request();
    }


    /**
     * Supply - 获取活期列表
     * get  selnenor-lending/supply/active
     */
    public static void getSupplyActive(LoanSupplyQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/supply/active";
        Map<String, String> query = new HashMap<>();
        // A non-empty supplyId sends only that id. Otherwise currency and type are added only when
        // positive, and paging is always sent.
        if (!TextUtils.isEmpty(params.supplyId)) {
            query.put("supplyId", String.valueOf(params.supplyId));
        } else {
            if (params.currency > 0) {
                query.put("currency", String.valueOf(params.currency));
            }
            if (params.type > 0) {
                // Here the type filter goes out as "supplyType", whereas queryRedeemHistory and
                // querySupplyHistory send the same field as "type".
                query.put("supplyType", String.valueOf(params.type));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
        }

        // As with the active loan list, the whole JSON is parsed into one
        // LoanSupplyActiveOrderResponse rather than a row list.
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(json -> JsonUtil.fromJson(json, LoanSupplyActiveOrderResponse.class))
                .build().request();
    }

    /**
     * 各币种的 supply 资产
     */
    public static void getSupplyList(boolean showAll, @NonNull ResultCallback callback) {
        String path = "selnenor-lending/assets/account/supply";
        Map<String, String> query = new HashMap<>();
        // The boolean is sent as the text "true" or "false".
        query.put("showAll", String.valueOf(showAll));

        Type type = new TypeToken<List<LendingSupplyAssets>>() {
        }.getType();
        HttpClientRequest.get(path).setQueryParams(query).setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LendingSupplyAssets>>(type))
                .build().request();

    }

    /**
     * 执行补仓
     */
    public static void addLoanCollateral(LoanPaybackParams params, ResultCallback callback) {
        // Adding collateral reuses LoanPaybackParams and sends only the loan id and the funding
        // amounts and account type. No currency or pool fields are included.
        String path = "selnenor-lending/loan/add-collateral";
        Map<String, Object> body = new HashMap<>();
        body.put("loanId", params.loanId);
        body.put("fromLendingRq", params.fromLendingRq);
        body.put("fromExtraRq", params.fromExtraRq);
        body.put("extraAccType", params.extraAccType);

        HttpClientRequest.post(path)
                .setBodyParams(body)
                .setResponseDataType(LoanDetailResponse.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * 执行还款
     */
    public static void paybackLoan(LoanPaybackParams params, ResultCallback callback) {
        // The payback path sits directly under the lending prefix, not under "loan/" like the
        // add-collateral path.
        String path = "selnenor-lending/payback";
        Map<String, Object> body = new HashMap<>();
        body.put("loanId", params.loanId);
        body.put("fromLendingRq", params.fromLendingRq);
        body.put("fromExtraRq", params.fromExtraRq);
        body.put("extraAccType", params.extraAccType);

        HttpClientRequest.post(path)
                .setBodyParams(body)
                .setResponseDataType(LoanDetailResponse.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * The body map is built by the caller and passed through without key mapping or checks, so the
     * caller must supply the server's key names itself.
     */
    public static void supply(Map<String, Object> params, ResultCallback callback) {
        String path = "selnenor-lending/supply";
        HttpClientRequest.post(path)
                .setBodyParams(params)
                .setResponseDataType(SupplyResponse.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * 赎回
     * supply - redeem
     */
    public static void supplyRedeem(LoanSupplyRedeemParams params, ResultCallback callback) {
        String path = "selnenor-lending/redeem";
        // The redeem request sends the four params fields as they are, with no empty checks. The
        // result is parsed as a LoanRedeemDetailResponse.
        Map<String, Object> body = new HashMap<>();
        body.put("currency", params.currency);
        body.put("supplyId", params.supplyId);
        body.put("amountRq", params.amountRq);
        body.put("toAccType", params.toAccType);

        HttpClientRequest.post(path)
                .setBodyParams(body)
                .setResponseDataType(LoanRedeemDetailResponse.class)
                .setCommonCallback(callback).build().request();
    }

    /**
     * Supply - 赎回history
     */
    public static void queryRedeemHistory(LoanSupplyQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/hist/redeem";
        Map<String, String> query = new HashMap<>();
        // This query follows the same rule as getSupplyActive: a non-empty supplyId alone, or else
        // the positive-only currency and type filters plus paging.
        if (!TextUtils.isEmpty(params.supplyId)) {
            query.put("supplyId", String.valueOf(params.supplyId));
        } else {
            if (params.currency > 0) {
                query.put("currency", String.valueOf(params.currency));
            }
            if (params.type > 0) {
                // The type filter goes out under the key "type" here, not "supplyType".
                query.put("type", String.valueOf(params.type));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
        }
        Type type = new TypeToken<List<LoanHistoryRedeem>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistoryRedeem>>(type))
                .build().request();
    }

    /**
     * Supply - 质押history
     */
    public static void querySupplyHistory(LoanSupplyQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/hist/supply";
        Map<String, String> query = new HashMap<>();
        // The supply history builds exactly the same query as queryRedeemHistory, with rows parsed
        // as LoanHistorySupply.
        if (!TextUtils.isEmpty(params.supplyId)) {
            query.put("supplyId", String.valueOf(params.supplyId));
        } else {
            if (params.currency > 0) {
                query.put("currency", String.valueOf(params.currency));
            }
            if (params.type > 0) {
                query.put("type", String.valueOf(params.type));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
        }
        Type type = new TypeToken<List<LoanHistorySupply>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistorySupply>>(type))
                .build().request();
    }

    /**
     * Supply - 质押 利息history
     */
    public static void querySupplyInterestHistory(LoanSupplyQueryParams params, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/hist/supply/interests";
        Map<String, String> query = new HashMap<>();
        // A non-empty supplyId again overrides the other filters and the paging.
        if (!TextUtils.isEmpty(params.supplyId)) {
            query.put("supplyId", String.valueOf(params.supplyId));
        } else {
            if (params.currency > 0) {
                // The params field currency is sent as "interestCurrency". This query has no type
                // filter, unlike the other supply queries.
                query.put("interestCurrency", String.valueOf(params.currency));
            }
            query.put("pageNum", String.valueOf(params.pageNum));
            query.put("pageSize", String.valueOf(params.pageSize));
        }
        Type type = new TypeToken<List<LoanHistorySupplyInterest>>() {
        }.getType();
        HttpClientRequest.get(path)
                .setQueryParams(query)
                .setCommonCallback(callback)
                .setCustomParser(new HttpClientRequest.ContentRowListParser<List<LoanHistorySupplyInterest>>(type))
                .build().request();
    }

    /**
     * 开启自动投放 autoInvest
     * supplyId 为空时不传
     */
    public static void autoInvest(String supplyId, int currency, boolean status, @Nullable ResultCallback callback) {
        String path = "selnenor-lending/auto-invest";
        Map<String, Object> body = new HashMap<>();
        body.put("currency", currency);
        // supplyId is optional and left out when empty. The currency and the autoInvest flag are
        // always sent.
        if(!TextUtils.isEmpty(supplyId)) {
            body.put("supplyId", supplyId);
        }
        body.put("autoInvest", status);
        // The response is parsed only as a String, so the callback receives the raw data value
        // rather than a typed object.
        HttpClientRequest.post(path)
                .setBodyParams(body)
                .setResponseDataType(String.class)
                .setCommonCallback(callback)
                .build().request();
    }

}
