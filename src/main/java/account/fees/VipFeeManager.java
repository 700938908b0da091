/*
 * Holds the current user's VIP fee level and turns it into the spot and contract maker/taker fees
 * shown to the user, taking off a fixed percentage when the matching PT fee deduction is on.
 * fetchVipInfo (or requestFess) loads the level from the server and replaces userVipLevel, and
 * getFeesDetail reads that field afterwards. Until the first fetch succeeds, getFeesDetail works
 * on a freshly constructed UserVipLevel. The two update methods post a new deduction setting and,
 * on success, publish the new on/off state through contractDiscountState or spotDiscountState. One
 * shared instance is reached through getInstance.
 */
package account.fees;

import androidx.lifecycle.MutableLiveData;

import app.account.service.ContractHelper;
import app.account.service.SpotHelper;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.stake.Web3Repository;
import app.text.NumberFormatter;
import app.url.ApiUrls;

import com.selnenor.android.net.http.HttpUtils;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.common.util.HttpClientRequest;
import com.selnenor.app.manager.funds.pt.data.SpotPTData;
import com.selnenor.app.manager.trade.fee.UserVipLevel;
import com.selnenor.app.manager.user.UserManager;
import com.selnenor.app.manager.user.item.TUserInfo;
import com.selnenor.app.manager.user.UserStateInfo;

import java.util.HashMap;
import java.util.Map;

import user.fee.UserFeeDetail;

public class VipFeeManager {

    /**
     * Status codes sent by updateContractPTInfo: 1 turns the contract PT deduction on and 2 turns
     * it off.
     */
    public static final int STATUS_CONTRACT_PT_DEDUCE_ENABLE = 1;
    public static final int STATUS_CONTRACT_PT_DEDUCE_DISABLE = 2;
    public static final String WALLET_TYPE_SPOT = "SPOT";

    /**
     * Set only after a successful update call, so observers see the state that was requested, not
     * a value read back from the server.
     */
    public final MutableLiveData<Boolean> contractDiscountState = new MutableLiveData<>();
    public final MutableLiveData<Boolean> spotDiscountState = new MutableLiveData<>();

    /**
     * Holder idiom: the JVM builds instance once, thread-safely, when Holder is first initialised,
     * which happens on the first getInstance call.
     */
    public abstract static class Holder {
        public static final VipFeeManager instance = new VipFeeManager();

        public static VipFeeManager get() {
            return instance;
        }
    }

    public static VipFeeManager getInstance() {
        return Holder.get();
    }

    /**
     * Replaced as a whole by fetchVipInfo on success; fees read before the first fetch come from
     * this object's initial field values.
     */
    public UserVipLevel userVipLevel = new UserVipLevel();

    /**
     * Percent values: getFeesDetail divides them by 100, so 20 becomes a 0.2 discount and 10
     * becomes a 0.1 discount.
     */
    public int getSpotDiscountValue() {
        return 20;
    }

    public int getContractDiscountValue() {
        return 10;
    }

    public UserFeeDetail getFeesDetail() {
        UserFeeDetail detail = new UserFeeDetail();
        UserVipLevel feeLevel = userVipLevel;
        // The spot discount applies only when both the user-level switch and the SpotHelper flag
        // are on; otherwise the factor below is 1.0 and fees pass through unchanged.
        boolean isOpenSpotPT = isOpenSpotFeeDeduct() && SpotHelper.INSTANCE.isRenraViaEnable();
        double spotDiscount = isOpenSpotPT ? getSpotDiscountValue() * 1.0 / 100 : 0;
        detail.setVipLevel(feeLevel.vipLevel);
        detail.setSpotRenraViaEnable(isOpenSpotPT);
        detail.setSpotRenraViaValue(spotDiscount);
        // Example: with the discount on, value = 1.0 - 0.2 = 0.8, so a spotMakerFeeEr of 0.001
        // becomes 0.0008 before NumberFormatter rounds it.
        double value = 1.0 - spotDiscount;
        detail.setSpotMakerFee(NumberFormatter.of(Double.valueOf(feeLevel.spotMakerFeeEr * value)).scaleDown(8).precision(4).toDouble());
        detail.setSpotTakerFee(NumberFormatter.of(Double.valueOf(feeLevel.spotTakerFeeEr * value)).scaleDown(8).precision(4).toDouble());

        // Contracts use the same scheme with the 10 percent value: when it is enabled, a contract
        // taker fee of 0.0005 becomes 0.00045.
        boolean isContractPTOpened = isOpenContractFeeDeduct() && ContractHelper.INSTANCE.isRenraViaEnable();
        double contractDiscount = isContractPTOpened ? getContractDiscountValue() * 1.0 / 100 : 0;
        detail.setContractRenraViaEnable(isContractPTOpened);
        detail.setContractRenraViaValue(contractDiscount);
        double contractValue = 1.0 - contractDiscount;
        detail.setContractMakerFee(NumberFormatter.of(Double.valueOf(feeLevel.contractMakerFeeEr * contractValue)).scaleDown(8).precision(4).toDouble());
        detail.setContractTakerFee(NumberFormatter.of(Double.valueOf(feeLevel.contractTakerFeeEr * contractValue)).scaleDown(8).precision(4).toDouble());
        return detail;
    }

    public void requestFess() {
        fetchVipInfo(null);
    }

    /**
     * Needs user info to be present, because userId is read from it directly. resultCallback is
     * passed through as the common callback and may be null, which is what requestFess passes.
     */
    public void fetchVipInfo(final ResultCallback resultCallback) {
        UserStateInfo user = UserManager.getInstance().getUserInfo();
        int userId = user.userId;

        Map<String, String> req = new HashMap<>();
        req.put("userId", userId + "");

        HttpClientRequest.get("exchange-account/users/vip/profile")
                .setCommonCallback(resultCallback)
                .setSuccessCallback(new HttpClientRequest.SuccessCallback<UserVipLevel>() {
                    @Override
                    public void onCallback(UserVipLevel response) {
                        // Only the stored level changes and no LiveData is updated, so screens
                        // must call getFeesDetail again to see the new fees.
                        userVipLevel = response;
                    }
                })
                .setQueryParams(req).setResponseDataType(UserVipLevel.class).build().request();

    }

    /**
     * The result is delivered only to callback as SpotPTData; nothing is stored here.
     */
    public void querySpotPtInfo(ResultCallback callback) {
        HttpClientRequest.get("margin/currency/discount")
                .setCommonCallback(callback)
                .setResponseDataType(SpotPTData.class).build().request();
    }

    /**
     * A non-zero uta.spot turns the spot deduction off whatever the repository flag says; with no
     * uta, or with spot == 0, the repository flag decides.
     */
    public boolean isOpenSpotFeeDeduct() {
        TUserInfo.Uta uta = UserManager.getInstance().getUserInfo().uta;
        if (uta == null || uta.spot == 0) {
            return Web3Repository.getInstance().mPtSpotFeeDeduct;
        } else {
            return false;
        }
    }

    public boolean isOpenContractFeeDeduct() {
        return Web3Repository.getInstance().mPtContractFeeDeduct;
    }

    // 仅用户合约PT状态设置
    public void updateContractPTInfo(final boolean isOpen, final ResultCallback callback) {
        HashMap<String, String> query = new HashMap<>();
        query.put("currency", "PT");
        query.put("status", isOpen ? String.valueOf(STATUS_CONTRACT_PT_DEDUCE_ENABLE) : String.valueOf(STATUS_CONTRACT_PT_DEDUCE_DISABLE));

        // parseResponse ignores the body and returns true, so any response the HTTP layer treats
        // as a success reaches onSuccess.
        HttpUtils.postJsonWithQuery(ApiUrls.getRealUrl("g-accounts/set-account-status"), new HashMap<>(), query, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data, int id) {
                // setValue is the LiveData setter for the main thread, so this callback must
                // arrive on the main thread.
                contractDiscountState.setValue(isOpen);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public Boolean parseResponse(String response) {
                return true;
            }
        });
    }

    // 仅用户现货PT状态设置
    public void updateSpotPtInfo(String walletType, final int kickOff, final ResultCallback callback) {
        // Sent as a JSON body, unlike the contract call, which sends its fields as query
        // parameters with an empty body.
        HashMap<String, Object> body = new HashMap<>();
        body.put("walletType", walletType);
        body.put("kickOff", kickOff);
        HttpUtils.postJson(ApiUrls.getRealUrl("margin/currency/discount"), body, new CommonResponseCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean data, int id) {
                // Any kickOff other than 1 is published as off.
                spotDiscountState.setValue(kickOff == 1);
                if (callback != null) {
                    callback.onSuccess(true);
                }
            }

            @Override
            public void onError(SelnenorException error) {
                if (callback != null) {
                    callback.onError(error);
                }
            }

            @Override
            public Boolean parseResponse(String response) {
                return true;
            }
        });
    }
}
