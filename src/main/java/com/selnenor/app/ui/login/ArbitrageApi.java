package com.selnenor.app.ui.login;

import java.util.HashMap;
import java.util.Map;

import app.analytics.Analytics2;

/**
 * Analytics of the log-in flow.
 */
public final class ArbitrageApi {

    private ArbitrageApi() {
    }

    /** Records a successful log-in with the user's KYC verification status. */
    public static void recordLoginSuccess(int kycVerificationStatus) {
        Map<String, Object> params = new HashMap<>();
        params.put("kycStatus", kycVerificationStatus);
        Analytics2.eventByMap("login_suc", params);
    }
}
