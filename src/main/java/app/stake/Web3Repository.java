/*
 * Wraps a set of account and activity endpoints behind one shared instance. Each method sends one
 * asynchronous HTTP request through HttpUtils and adapts a CommonResponseCallback to the caller's
 * ResultCallback: parseResponse turns the body into a bean, onSuccess forwards it and drops the
 * page count, and onError forwards the exception. Two methods reach beyond the callback. getStatus
 * hands the returned address to WalletConnectAuthManager, and getGray rewrites the two
 * fee-deduction flags on the shared instance and then starts StakeRepository's project fetch.
 * Those flags stay true until a parsed getGray reply sets them.
 */
package app.stake;

import app.util.JsonUtil;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.bean.MintCheckEntity;
import com.selnenor.app.common.bean.DallaRixDetailEntity;
import com.selnenor.app.common.bean.DallaRixStatusEntity;
import com.selnenor.app.common.bean.Web3CampaignResp;
import com.selnenor.app.common.bean.Web3HistoryEntity;
import com.selnenor.app.common.bean.Web3SbtItemEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.operation.item.THomeBannerResp;
import com.selnenor.app.third.auth.WalletConnectAuthManager;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.setting.LanguageUtils;

import app.url.ApiUrls;

import app.net.callback.ResultCallback;
import app.net.callback.CommonResponseCallback;

/**
 * Function : Web3 Repository
 */
public class Web3Repository {
    /**
     * Volatile so that the double-checked locking in getInstance hands other threads a fully
     * constructed object rather than a partly built one.
     */
    public static volatile Web3Repository instance;
    /**
     * Written only by getGray's parseResponse, and true by default. A reply that lacks the
     * ptSpotFeeDeduct key sets it back to true rather than leaving the old value.
     */
    public boolean mPtSpotFeeDeduct = true;
    /**
     * Follows the same rule as the spot flag, using the ptContractFeeDeduct key of the getGray
     * reply.
     */
    public boolean mPtContractFeeDeduct = true;

    /**
     * The outer null check skips locking once the instance exists. The inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static Web3Repository getInstance() {
        if (instance == null) {
            synchronized (Web3Repository.class) {
                if (instance == null) {
                    instance = new Web3Repository();
                }
            }
        }

        return instance;
    }

    public void getBanner(ResultCallback<Web3CampaignResp> callback) {
        // TextUtils.isEmpty covers both null and empty, so the lang parameter is never blank. For
        // example, a language of "" yields "...&lang=en".
        String language = LanguageUtils.getAppLanguage();
        // The whole query, including banner location 11, is built into the URL string instead of
        // being passed as a params map.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/public/data/contents/list?itemKey=banner&location=11&device=ANDROID&lang=" + (TextUtils.isEmpty(language) ? "en" : language)), new CommonResponseCallback<Web3CampaignResp>() {
            @Override
            public Web3CampaignResp parseResponse(String response) {
                return JsonUtil.fromJson(response, Web3CampaignResp.class);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Web3CampaignResp result, int pages) {
                // The pages value supplied by CommonResponseCallback is discarded, so callers
                // receive only the parsed object.
                callback.onSuccess(result);
            }
        });
    }

    public void getOverView(ResultCallback<DallaRixDetailEntity> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/soul-pass/overview"), new CommonResponseCallback<DallaRixDetailEntity>() {
            @Override
            public DallaRixDetailEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, DallaRixDetailEntity.class);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(DallaRixDetailEntity result, int pages) {
                callback.onSuccess(result);
            }
        });
    }

    public void getStatus(ResultCallback<DallaRixStatusEntity> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/soul-pass/status"), new CommonResponseCallback<DallaRixStatusEntity>() {
            @Override
            public DallaRixStatusEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, DallaRixStatusEntity.class);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(DallaRixStatusEntity result, int pages) {
                // The address is pushed to WalletConnectAuthManager before the caller is notified,
                // so the update is already done when the caller's onSuccess runs.
                WalletConnectAuthManager.getInstance().updateAddress(result.address);
                callback.onSuccess(result);
            }
        });
    }

    public void mintCheck(ResultCallback<MintCheckEntity> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/soul-pass/qualifications"), new CommonResponseCallback<MintCheckEntity>() {
            @Override
            public MintCheckEntity parseResponse(String response) {
                return JsonUtil.fromJson(response, MintCheckEntity.class);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(MintCheckEntity result, int pages) {
                callback.onSuccess(result);
            }
        });
    }

    public void revoke(ResultCallback<Boolean> callback) {
        // Posts an empty form map, so the request carries no form fields.
        HttpUtils.postForm(ApiUrls.getRealUrl("selnenor-account/soul-pass/revoke"), new HashMap<>(1), new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String response) {
                // The body is never read. Any reply that reaches parseResponse becomes true, so
                // success is signalled only by the call arriving and failures come through
                // onError.
                return true;
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(Boolean result, int pages) {
                callback.onSuccess(result);
            }
        });
    }

    public void getHistory(int offset, int limit, String bizCode, ResultCallback<List<Web3HistoryEntity>> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(limit));
        // String.valueOf turns a null bizCode into the literal text "null" rather than leaving the
        // parameter out.
        params.put("bizCode", String.valueOf(bizCode));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-user/wallets/spot/equity/detail"), params, new CommonResponseCallback<List<Web3HistoryEntity>>() {
            @Override
            public List<Web3HistoryEntity> parseResponse(String response) {
                List<Web3HistoryEntity> historyEntities = new ArrayList<>();
                try {
                    // Only the "rows" array is read. A reply without it leaves the list empty
                    // instead of raising an error.
                    JSONArray jsonArray = new JSONObject(response).optJSONArray("rows");
                    if (jsonArray != null) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // optJSONObject gives null for a non-object element, and toString on
                            // that null throws. The catch then ends the loop, so rows parsed
                            // before the bad element are still returned.
                            Web3HistoryEntity entity = JsonUtil.fromJson(jsonArray.optJSONObject(i).toString(), Web3HistoryEntity.class);
                            entity.initData();
                            historyEntities.add(entity);
                        }
                    }
                } catch (Exception e) {
                    // Parse failures are swallowed here, so the caller's onSuccess receives
                    // whatever was collected, possibly an empty list, and onError is not called.
                    e.printStackTrace();
                }
                return historyEntities;
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<Web3HistoryEntity> result, int pages) {
                callback.onSuccess(result);
            }
        });
    }


    public void getSBT(ResultCallback<List<Web3SbtItemEntity>> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/account/sbt/sbt-meta-all"), new CommonResponseCallback<List<Web3SbtItemEntity>>() {
            @Override
            public List<Web3SbtItemEntity> parseResponse(String response) {
                List<Web3SbtItemEntity> result = new ArrayList<>();
                try {
                    // This loop has no null check on the array. A reply without "rows" throws at
                    // jsonArray.length(), and the catch turns that into an empty result passed to
                    // onSuccess.
                    JSONArray jsonArray = new JSONObject(response).optJSONArray("rows");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        result.add(JsonUtil.fromJson(jsonArray.optJSONObject(i).toString(), Web3SbtItemEntity.class));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(List<Web3SbtItemEntity> result, int pages) {
                callback.onSuccess(result);
            }
        });
    }


    public void getSBTBanner(ResultCallback<THomeBannerResp> callback) {
        String language = LanguageUtils.getAppLanguage();

        // Uses the same content endpoint and language fallback as getBanner, but asks for banner
        // location 9 and parses the reply into THomeBannerResp.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-activity/public/data/contents/list?itemKey=banner&location=9&device=ANDROID&lang=" + (TextUtils.isEmpty(language) ? "en" : language)), new CommonResponseCallback<THomeBannerResp>() {
            @Override
            public THomeBannerResp parseResponse(String response) {
                return JsonUtil.fromJson(response, THomeBannerResp.class);
            }

            @Override
            public void onError(SelnenorException e) {
                callback.onError(e);
            }

            @Override
            public void onSuccess(THomeBannerResp result, int pages) {
                callback.onSuccess(result);
            }
        });
    }

    public void getGray(ResultCallback<Boolean> callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/biz-gray"), new CommonResponseCallback<Boolean>() {
            @Override
            public Boolean parseResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Parsing changes shared state: both flags are written before the result is
                    // returned. For example, {"sbt":true} sets both flags true and returns true,
                    // while {"ptSpotFeeDeduct":false} sets spot to false and contract to true and
                    // returns false.
                    mPtSpotFeeDeduct = jsonObject.optBoolean("ptSpotFeeDeduct", true);
                    mPtContractFeeDeduct = jsonObject.optBoolean("ptContractFeeDeduct", true);
                    // A missing "sbt" key gives false, so only an explicit true turns the result
                    // on.
                    return jsonObject.optBoolean("sbt", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Reached only when the body is not valid JSON. In that case the flags keep their
                // previous values and the caller receives false.
                return false;
            }

            @Override
            public void onError(SelnenorException e) {
                if (callback != null) {
                    callback.onError(e);
                }
                StakeRepository.getInstance().getProject(null);
            }

            @Override
            public void onSuccess(Boolean result, int pages) {
                // This is the only method here that accepts a null callback, in onSuccess and onError.
                if (callback != null) {
                    callback.onSuccess(result);
                }
                // The project fetch always runs after the caller's callback and passes no callback
                // of its own. An error reply is passed to the caller and also runs this fetch.
                StakeRepository.getInstance().getProject(null);
            }
        });
    }
}
