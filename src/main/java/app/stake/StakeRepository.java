/*
 * Wraps staking, vesting, reward and mining HTTP endpoints. Each method builds a parameter map,
 * sends it through HttpUtils, turns the response body into a bean, string, boolean or map in
 * parseResponse, and hands the outcome to the caller's ResultCallback. Calls that check the static
 * PROJECT start getProject without a callback when it is still null and return, so the caller gets
 * no answer for that attempt. getOverview is the one path that waits for the project to load and
 * then continues. The instance is a lazily created singleton shared by all callers.
 */
package app.stake;

import app.util.DecimalUtils;
import app.util.JsonUtil;

import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;

import app.url.ApiUrls;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.ui.main.tabwallet.web3.bean.ClaimHistoryBean;
import com.selnenor.app.ui.main.tabwallet.web3.bean.MiningRewardBean;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeAPR;
import com.selnenor.app.ui.main.tabwallet.web3.bean.StakeHistoryBean;
import com.selnenor.app.ui.main.tabwallet.web3.bean.VestingPlanBean;
import com.selnenor.app.ui.main.tabwallet.web3.bean.VestingPlanDetailBean;
import com.selnenor.app.ui.main.tabwallet.web3.bean.WithdrawHistoryBean;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class StakeRepository {

    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully
     * constructed object.
     */
    public static volatile StakeRepository instance;

    /**
     * Cached project whose projectKey goes out with most staking requests. Only getProject's
     * success handler writes it, and it sets it back to null when the response has no rows.
     */
    public static com.selnenor.app.ui.main.tabwallet.web3.bean.StakeProjectBean PROJECT;

    public static StakeRepository getInstance() {
        // The unlocked check skips the lock once the instance exists; the second check inside the
        // lock stops two threads from both creating one.
        if (instance == null) {
            synchronized (StakeRepository.class) {
                if (instance == null) {
                    instance = new StakeRepository();
                }
            }
        }
        return instance;
    }

    /**
     * A static hop to fetchOverview, called from getOverview's anonymous callback with the outer
     * instance.
     */
    public static void loadOverview(StakeRepository repository, ResultCallback callback) {
        repository.fetchOverview(callback);
    }

    /**
     * Needs PROJECT to be non-null. getOverview makes sure of that before it reaches this method.
     */
    public final void fetchOverview(ResultCallback callback) {
        Map<String, String> params = new HashMap<>(1);
        params.put("projectKey", PROJECT.projectKey);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/overview"), params,
                new CommonResponseCallback<com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean>() {
                    @Override
                    public void onSuccess(com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean parseResponse(String response) {
                        return JsonUtil.fromJson(response, com.selnenor.app.ui.main.tabwallet.web3.bean.StakeOverviewBean.class);
                    }
                });
    }

    public double getVePTNum(double amount, long timestamp) {
        // Time left until the given timestamp, measured from the device clock; a timestamp now or
        // in the past yields 0.
        long leftMillis = timestamp - System.currentTimeMillis();
        if (leftMillis <= 0) {
            return 0;
        }
        // Integer division drops the remainder,
        // so 1,999 ms left counts as 1 second.
        long seconds = leftMillis / 1000;
        // The result grows linearly with both amount and the remaining seconds. For example,
        // amount 100 with 31,536,000 seconds left gives 100 × 31,536,000 / 63,072,000 = 50.
        return DecimalUtils.divide(DecimalUtils.multiply(amount, seconds), 63072000d);
    }

    public void redeem(ResultCallback callback) {
        // Without a cached project, this only starts a project fetch; the callback is not called,
        // so the caller has to try again.
        if (PROJECT == null) {
            getProject(null);
            return;
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectKey", PROJECT.projectKey);
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-stake/redeem"), params,
                new CommonResponseCallback<String>() {
                    // The raw response body is passed on unparsed, as parseResponse below returns
                    // it unchanged.
                    @Override
                    public void onSuccess(String obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public String parseResponse(String response) {
                        return response;
                    }
                });
    }

    public void stake(double amount, long timestamp, ResultCallback callback) {
        if (PROJECT == null) {
            getProject(null);
            return;
        }
        Map<String, Object> params = new HashMap<>(3);
        params.put("projectKey", PROJECT.projectKey);
        // The amount goes out as a number under amountRq, and the timestamp unchanged as
        // expiryTime.
        params.put("amountRq", amount);
        params.put("expiryTime", timestamp);
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-stake/stake"), params,
                new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public String parseResponse(String response) {
                        return response;
                    }
                });
    }

    public void claim(ResultCallback callback) {
        if (PROJECT == null) {
            getProject(null);
            return;
        }
        Map<String, Object> params = new HashMap<>(1);
        params.put("projectKey", PROJECT.projectKey);
        // Same path that getClaimHistory reads with GET; here it is a POST, and the body is passed
        // back as a raw string.
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-stake/rewards/claim"), params,
                new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public String parseResponse(String response) {
                        return response;
                    }
                });
    }

    public void autoCompound(boolean enabled, ResultCallback callback) {
        if (PROJECT == null) {
            getProject(null);
            return;
        }
        Map<String, Object> params = new HashMap<>(2);
        params.put("projectKey", PROJECT.projectKey);
        // The flag is sent as a JSON boolean together with the project key.
        params.put("enabled", enabled);
        HttpUtils.postJson(ApiUrls.getRealUrl("selnenor-stake/rewards/auto-compound"), params,
                new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public String parseResponse(String response) {
                        return response;
                    }
                });
    }

    /**
     * Paged stake history, sent without projectKey and with no PROJECT check, so it works before
     * the project has loaded. It uses the stake path with GET instead of POST.
     */
    public void getStakeHistory(String pageNum, String pageSize, String type, ResultCallback callback) {
        Map<String, String> params = new HashMap<>(3);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", type);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/stake"), params,
                new CommonResponseCallback<StakeHistoryBean>() {
                    @Override
                    public void onSuccess(StakeHistoryBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public StakeHistoryBean parseResponse(String response) {
                        return JsonUtil.fromJson(response, StakeHistoryBean.class);
                    }
                });
    }

    public void getProject(ResultCallback callback) {
        // Also called with a null callback from the PROJECT checks, which is why both handlers
        // test the callback before using it.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/projects"), new CommonResponseCallback<com.selnenor.app.ui.main.tabwallet.web3.bean.StakeProjectBean>() {
            @Override
            public void onSuccess(com.selnenor.app.ui.main.tabwallet.web3.bean.StakeProjectBean obj, int code) {
                // Stores the result even when it is null, so an empty project list clears a
                // previously cached project.
                PROJECT = obj;
                if (callback != null) {
                    callback.onSuccess(obj);
                }
            }

            @Override
            public void onError(SelnenorException exception) {
                if (callback != null) {
                    callback.onError(exception);
                }
            }

            @Override
            public com.selnenor.app.ui.main.tabwallet.web3.bean.StakeProjectBean parseResponse(String response) {
                com.selnenor.app.ui.main.tabwallet.web3.bean.StakeProjectBean result = null;
                try {
                    // Only the first element of rows is used. A missing or empty rows array, or
                    // any exception while parsing, returns null, which then reaches onSuccess.
                    JSONArray array = new JSONObject(response).optJSONArray("rows");
                    if (array != null && array.length() > 0) {
                        JSONObject object = array.optJSONObject(0);
                        result = JsonUtil.fromJson(object.toString(), com.selnenor.app.ui.main.tabwallet.web3.bean.StakeProjectBean.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return result;
            }
        });
    }

    public void getOverview(ResultCallback callback) {
        if (PROJECT == null) {
            getProject(new ResultCallback() {
                @Override
                public void onSuccess(Object result) {
                    // getProject's onSuccess has already stored PROJECT before this runs. The
                    // static loadOverview is handed the outer instance. An empty project list
                    // leaves PROJECT null, and that null result is passed on as it is.
                    if (PROJECT == null) {
                        callback.onSuccess(null);
                        return;
                    }
                    loadOverview(StakeRepository.this, callback);
                }

                @Override
                public void onError(SelnenorException exception) {
                    callback.onError(exception);
                }
            });
        } else {
            // With a cached project, the overview request goes out directly and PROJECT is not
            // refreshed.
            fetchOverview(callback);
        }
    }

    public void getAPR(String dateType, ResultCallback callback) {
        if (PROJECT == null) {
            getProject(null);
            return;
        }
        // Only two entries go in, projectKey and dateType.
        Map<String, String> params = new HashMap<>(3);
        params.put("projectKey", PROJECT.projectKey);
        params.put("dateType", dateType);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/public/data/rewards/apr"), params,
                new CommonResponseCallback<StakeAPR>() {
                    @Override
                    public void onSuccess(StakeAPR obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public StakeAPR parseResponse(String response) {
                        // How the body is read depends on dateType, so the same value sent as a
                        // parameter is also passed to StakeAPR.parse.
                        return StakeAPR.parse(dateType, response);
                    }
                });
    }

    public void getVestingPlan(String pageNum, String pageSize, String bizCode, ResultCallback callback) {
        if (PROJECT == null) {
            getProject(null);
            return;
        }
        // bizCode, projectKey and the paging values all go out as query strings.
        Map<String, String> params = new HashMap<>(4);
        params.put("bizCode", bizCode);
        params.put("projectKey", PROJECT.projectKey);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/vesting/plan"), params,
                new CommonResponseCallback<VestingPlanBean>() {
                    @Override
                    public void onSuccess(VestingPlanBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public VestingPlanBean parseResponse(String response) {
                        return JsonUtil.fromJson(response, VestingPlanBean.class);
                    }
                });
    }

    public void getLevelConfig(ResultCallback callback) {
        Map<String, String> params = new HashMap<>(1);
        // Not tied to the project; the fixed ref value selects the list that parseResponse reads
        // below.
        params.put("ref", "vept");
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-account/public/data/users/simple/level-config"), params,
                new CommonResponseCallback<Map<Integer, Double>>() {
                    @Override
                    public void onSuccess(Map<Integer, Double> obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public Map<Integer, Double> parseResponse(String response) {
                        // Each element of the vept array maps level to requiredBalance, and a
                        // missing field becomes 0. A repeated level keeps the later balance.
                        // Invalid JSON gives an empty map through onSuccess, not onError.
                        Map<Integer, Double> map = new HashMap<>(6);
                        try {
                            JSONObject obj = new JSONObject(response);
                            JSONArray ept = obj.optJSONArray("vept");
                            if (ept != null && ept.length() > 0) {
                                for (int i = 0; i < ept.length(); i++) {
                                    // A non-object element yields null here, and the call on it
                                    // throws; the catch then returns the entries already added.
                                    JSONObject tmpObj = ept.optJSONObject(i);
                                    map.put(tmpObj.optInt("level", 0), tmpObj.optDouble("requiredBalance", 0));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return map;
                    }
                });
    }

    /**
     * Keyed by planKey alone, with no projectKey and no PROJECT check.
     */
    public void getVestingPlanDetail(String pageNum, String pageSize, String planKey,
                                     ResultCallback callback) {
        Map<String, String> params = new HashMap<>(3);
        params.put("pageSize", pageSize);
        params.put("pageNum", pageNum);
        params.put("planKey", planKey);
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/vesting/plan/detail"), params,
                new CommonResponseCallback<VestingPlanDetailBean>() {
                    @Override
                    public void onSuccess(VestingPlanDetailBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public VestingPlanDetailBean parseResponse(String response) {
                        return JsonUtil.fromJson(response, VestingPlanDetailBean.class);
                    }
                });
    }

    public void getWithdrawHistory(String pageNum, String pageSize, ResultCallback callback) {
        Map<String, String> params = new HashMap<>(2);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Withdraw history is read with GET on the same path that redeem posts to.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/redeem"), params,
                new CommonResponseCallback<WithdrawHistoryBean>() {
                    @Override
                    public void onSuccess(WithdrawHistoryBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public WithdrawHistoryBean parseResponse(String response) {
                        return JsonUtil.fromJson(response, WithdrawHistoryBean.class);
                    }
                });
    }

    public void getClaimHistory(String pageNum, String pageSize, ResultCallback callback) {
        Map<String, String> params = new HashMap<>(2);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // Reads claim history with GET on the path that claim posts to.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-stake/rewards/claim"), params,
                new CommonResponseCallback<ClaimHistoryBean>() {
                    @Override
                    public void onSuccess(ClaimHistoryBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public ClaimHistoryBean parseResponse(String response) {
                        return JsonUtil.fromJson(response, ClaimHistoryBean.class);
                    }
                });
    }

    public void getRewardBoost(ResultCallback callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-pt-mining-app/award/boost"),
                new CommonResponseCallback<String>() {
                    @Override
                    public void onSuccess(String obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public String parseResponse(String response) {
                        // "--" is returned only when the body is not valid JSON. A missing boost
                        // key gives an empty string, since optString defaults to "".
                        String boost = "--";
                        try {
                            JSONObject object = new JSONObject(response);
                            boost = object.optString("boost");
                        } catch (Exception ignore) {
                        }
                        return boost;
                    }
                });
    }

    public void getAwardType(ResultCallback callback) {
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-pt-mining-app/mining/user"),
                new CommonResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public Boolean parseResponse(String response) {
                        boolean autoAward = false;
                        try {
                            JSONObject object = new JSONObject(response);
                            // Only ptAwardType 2 counts as automatic. A missing value reads as 0
                            // and gives false, as does a body that fails to parse.
                            int ptAwardType = object.optInt("ptAwardType");
                            autoAward = ptAwardType == 2;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return autoAward;
                    }
                });
    }

    public void updateAwardType(int type, ResultCallback callback) {
        Map<String, Object> params = new HashMap<>(1);
        // Sent with PUT; the type value is passed through as given.
        params.put("ptAwardType", type);
        HttpUtils.putJson(ApiUrls.getRealUrl("selnenor-pt-mining-app/award/type/update"), params,
                new CommonResponseCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public Boolean parseResponse(String response) {
                        // The body is ignored. Any response that reaches parsing counts as success
                        // with true, and failures arrive through onError.
                        return true;
                    }
                });
    }

    public void queryAward(long time, ResultCallback callback) {
        Map<String, String> params = new HashMap<>(1);
        // The time is sent as its decimal string under activityTime.
        params.put("activityTime", String.valueOf(time));
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-pt-mining-app/award/query"), params,
                new CommonResponseCallback<MiningRewardBean>() {
                    @Override
                    public void onSuccess(MiningRewardBean obj, int code) {
                        callback.onSuccess(obj);
                    }

                    @Override
                    public void onError(SelnenorException exception) {
                        callback.onError(exception);
                    }

                    @Override
                    public MiningRewardBean parseResponse(String response) {
                        // The body is mapped straight onto MiningRewardBean with no extra checks.
                        return JsonUtil.fromJson(response, MiningRewardBean.class);
                    }
                });
    }
}
