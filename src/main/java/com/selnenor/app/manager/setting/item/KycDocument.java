/*
 * @Keep document type with a name and a code, able to return a localized label for its name.
 */
package com.selnenor.app.manager.setting.item;

import android.content.Context;

import androidx.annotation.Keep;

import com.selnenor.app.R;

@Keep
public class KycDocument {
    public String name = "";
    public int code;

    /**
     * The name is matched ignoring case against three English names. For example, "PASSPORT"
     * returns the basekyc_idPassport string. Any other name, including null, is returned
     * unchanged.
     */
    public String getTranslateName(Context context) {
        if ("passport".equalsIgnoreCase(name)) {
            return context.getString(R.string.basekyc_idPassport);
        } else if ("driving licence".equalsIgnoreCase(name)) {
            return context.getString(R.string.basekyc_idDriver);
        } else if ("national identity card".equalsIgnoreCase(name)) {
            return context.getString(R.string.basekyc_idGoverment);
        }
        return name;
    }
}
