/*
 * Plain data holder, kept by @Keep, that carries a function name and two int KYC strategy fields,
 * next to three int strategy constants numbered one to three.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

@Keep
public class KycConfig {
    public static final int STRATEGY_NONE = 1;
    public static final int STRATEGY_SKIP_ENABLE = 2;
    public static final int STRATEGY_SKIP_DISABLE = 3;

    public int baseKycStrategy;//基础KYC

    public int advancedKycStrategy;//中级KYC,或者高级KYC

    public String functionName;
}
