/*
 * Holds a QR code's action and code value, both empty strings rather than null by default.
 */
package com.selnenor.app.ui.login.qrcode.bean;

import androidx.annotation.Keep;

@Keep
public class QrCodeBean {

    public String action="";
    public String qrcode="";
}
