/*
 * Holds a code and a nonce as two public string fields, kept through code shrinking.
 */
package com.selnenor.app.manager.biometrics.auth.bean;

import androidx.annotation.Keep;

@Keep
public class BiometricAuthBean {
    public String code;
    public String nonce;
}
