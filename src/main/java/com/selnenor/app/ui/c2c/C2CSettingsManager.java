/*
 * Holds the C2C settings as a process-wide singleton: the selected fiat and digital currencies,
 * the fetched config and the user's maker role. The constructor restores the last currencies from
 * preferences, and applyConfig reconciles them with the config and the user's KYC country before
 * saving them back. requestConfigData keeps at most one config fetch in flight and passes the
 * result to every waiting listener, while loadData also caches the supported payment methods.
 * requestMakerRole maps the permission reply onto the ROLE_ constants.
 */
package com.selnenor.app.ui.c2c;

import android.text.TextUtils;

import app.util.PreferencesHelper;

import com.selnenor.app.common.bean.C2CConfigEntity;
import com.selnenor.app.common.exception.SelnenorException;
import com.selnenor.app.manager.c2c.C2CManager;
import com.selnenor.app.manager.c2c.item.SupportPayMethodData;
import com.selnenor.app.manager.setting.item.KycSummaryInfo;
import com.selnenor.app.manager.trade.predict.PredictModel;
import com.selnenor.app.manager.user.UserManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.c2c.C2CPayMethodHelper;

import org.json.JSONArray;
import org.json.JSONObject;

import app.net.callback.CallbackListener;
import app.net.callback.CommonResponseCallback;
import app.net.callback.ResultCallback;
import app.url.ApiUrls;
import com.selnenor.android.net.http.HttpUtils;

public class C2CSettingsManager {
    /**
     * Role codes produced by the parser in requestMakerRole; makerRole stays 0 until a reply
     * succeeds.
     */
    public static final int ROLE_MAKER = 1;
    public static final int ROLE_MAKER_INVALID = 2;
    public static final int ROLE_MAKER_NONE = 3;

    /**
     * Volatile so the unlocked first check in getInstance never sees a partly built instance.
     */
    public static volatile C2CSettingsManager instance;
    public C2CConfigEntity configEntity;
    public String fiatCurrency;
    public String digitalCurrency;
    public int makerRole;
    /**
     * Set when a fetch starts and cleared only on failure; after a success, the non-null
     * configEntity short-circuits further calls.
     */
    public boolean configRequested;
    /**
     * Listeners waiting for the fetch in flight; because it is a set, adding the same listener
     * twice yields one callback.
     */
    public Set<CallbackListener> pendingCallbacks = new HashSet<>();

    public C2CSettingsManager() {
        fiatCurrency = PreferencesHelper.getString("key_c2c_last_fiat", "");
        digitalCurrency = PreferencesHelper.getString("key_c2c_last_currency", "");
    }

    /**
     * Double-checked lazy creation: the lock is taken only while the instance is still null.
     */
    public static C2CSettingsManager getInstance() {
        if (instance == null) {
            synchronized (PredictModel.class) {
                if (instance == null) {
                    instance = new C2CSettingsManager();
                }
            }
        }
        return instance;
    }

    public final void applyConfig(C2CConfigEntity configEntity) {
        this.configEntity = configEntity;
        // Assumes the user info and its KYC summary are already loaded.
        KycSummaryInfo.AdvanceKycInfo advanceKycInfoBo = UserManager.getInstance().getUserInfo().kycSummaryInfo.advanceKycInfoBo;
        if (advanceKycInfoBo.isKycComplete() && !TextUtils.isEmpty(advanceKycInfoBo.country)) {
            Map<String, List<String>> countryFiatCurrencies = configEntity.countryFiatCurrencies;
            if (countryFiatCurrencies != null) {
                // select fiat currency according to user's country
                List<String> userFiats = countryFiatCurrencies.get(advanceKycInfoBo.country);
                // The country's fiat is used only when the saved fiat is empty or not offered for
                // that country; for example, a saved GBP with a country list of EUR and USD
                // becomes EUR.
                if (userFiats != null && userFiats.size() > 0) {
                    if (TextUtils.isEmpty(fiatCurrency) || !userFiats.contains(fiatCurrency)) {
                        fiatCurrency = userFiats.get(0);
                    }
                }
            }
        }

        // This second pass can override the country choice: a fiat missing from the supported list
        // is replaced by defaultFiatCurrency, or by the first supported entry when no default is
        // set.
        List<String> supportedFiatCurrencies = configEntity.supportedFiatCurrencies;
        if (supportedFiatCurrencies != null && supportedFiatCurrencies.size() > 0) {
            if (TextUtils.isEmpty(fiatCurrency) || !configEntity.supportedFiatCurrencies.contains(fiatCurrency)) {
                fiatCurrency = TextUtils.isEmpty(configEntity.defaultFiatCurrency) ? configEntity.supportedFiatCurrencies.get(0) : configEntity.defaultFiatCurrency;
            }
        }
        List<String> supportedDigitalCurrencies = configEntity.supportedDigitalCurrencies;
        if (supportedDigitalCurrencies != null && supportedDigitalCurrencies.size() > 0) {
            // The digital currency follows the same rule, so an empty or unsupported value is
            // replaced.
            if ("".equals(digitalCurrency) || !supportedDigitalCurrencies.contains(digitalCurrency)) {
                digitalCurrency = TextUtils.isEmpty(configEntity.defaultDigitalCurrency) ? supportedDigitalCurrencies.get(0) : configEntity.defaultDigitalCurrency;
            }
        }
        // The result is saved so the next constructor call starts from it.
        PreferencesHelper.saveString("key_c2c_last_currency", digitalCurrency);
        PreferencesHelper.saveString("key_c2c_last_fiat", fiatCurrency);
    }

    public C2CConfigEntity getConfigEntity() {
        return configEntity;
    }

    public String getDigitalCurrency() {
        return digitalCurrency;
    }

    public String getFiatCurrency() {
        return fiatCurrency;
    }

    public int getMakerRole() {
        return makerRole;
    }

    /**
     * Starts the config fetch with no listener and caches the supported payment methods in
     * C2CPayMethodHelper; failures of either request are ignored.
     */
    public void loadData() {
        requestConfigData(null);
        C2CManager.getInstance().getSupportPayMethodList(null, null, new ResultCallback<SupportPayMethodData>() {
            @Override
            public void onSuccess(SupportPayMethodData data) {
                C2CPayMethodHelper.setSupportPayMethodData(data);
            }

            @Override
            public void onError(SelnenorException exception) {

            }
        });
    }

    /**
     * Issues at most one config request at a time. Once cached, the listener is answered at once. While a
     * request is in flight, listeners are queued.
     */
    public void requestConfigData(CallbackListener callbackListener) {
        if (configEntity != null) {
            if (callbackListener != null) {
                callbackListener.onCallback(configEntity);
            }
            return;
        }
        if (configRequested) {
            if (callbackListener != null) {
                pendingCallbacks.add(callbackListener);
            }
            return;
        }
        // The flag and the queued listener are set before the request, so calls that arrive in the
        // meantime queue instead of starting a second fetch.
        configRequested = true;
        if (callbackListener != null) {
            pendingCallbacks.add(callbackListener);
        }
        C2CManager.getInstance().getConfig(new ResultCallback<C2CConfigEntity>() {
            @Override
            public void onSuccess(final C2CConfigEntity data) {
                applyConfig(data);
                // Listeners are notified after applyConfig, so they see the reconciled currencies.
                for (CallbackListener callback : pendingCallbacks) {
                    callback.onCallback(data);
                }
                pendingCallbacks.clear();
            }

            @Override
            public void onError(SelnenorException exception) {
                // Waiting listeners are dropped without a callback, and resetting the flag lets
                // the next call retry.
                pendingCallbacks.clear();
                configRequested = false;
            }
        });
    }

    public void requestMakerRole(final CallbackListener callbackListener) {
        // Failures are ignored, which leaves makerRole unchanged.
        HttpUtils.get(ApiUrls.getRealUrl("selnenor-merchant-app/c2c/query-permission"), new HashMap<>(), new CommonResponseCallback<Integer>() {
            @Override
            public void onError(SelnenorException exception) {
            }

            @Override
            public void onSuccess(final Integer data, int code) {
                makerRole = data;
                if (callbackListener != null) {
                    callbackListener.onCallback(data);
                }
            }

            // Example: makerStatus "valid" gives ROLE_MAKER, makerStatus "pending" gives
            // ROLE_MAKER_NONE, and roles [3, 1] gives ROLE_MAKER; roles is read only when
            // makerStatus is absent.
            @Override
            public Integer parseResponse(String response) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    if (jsonObject.has("makerStatus")) {
                        String makerStatus = jsonObject.getString("makerStatus");
                        if (makerStatus.equalsIgnoreCase("valid")) {
                            return ROLE_MAKER;
                        }
                        if (makerStatus.equalsIgnoreCase("invalid")) {
                            return ROLE_MAKER_INVALID;
                        }
                    } else if (jsonObject.has("roles")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("roles");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            if (jsonArray.getInt(i) == 1) {
                                return ROLE_MAKER;
                            }
                        }
                    }
                } catch (Exception ignore) {
                }
                return ROLE_MAKER_NONE;
            }
        });
    }

    /**
     * Setters save at once under the same keys the constructor reads.
     */
    public void setDigitalCurrency(String digitalCurrency) {
        this.digitalCurrency = digitalCurrency;
        PreferencesHelper.saveString("key_c2c_last_currency", digitalCurrency);
    }

    public void setFiatCurrency(String fiatCurrency) {
        this.fiatCurrency = fiatCurrency;
        PreferencesHelper.saveString("key_c2c_last_fiat", fiatCurrency);
    }
}
