/*
 * @Keep holder of a withdrawal restriction flag and an OTP URI and secret.
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

@Keep
public class TOtpData {
    /** 禁止所有提币 */
    public boolean withdrawRestricted;

    public String otpUri;
    public String otpSecret;
}
