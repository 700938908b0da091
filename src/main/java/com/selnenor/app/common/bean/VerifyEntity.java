/*
 * Holds a single code string; toString includes the code value as it is.
 */
package com.selnenor.app.common.bean;

import androidx.annotation.Keep;

@Keep
public class VerifyEntity {
    public String code;

    @Override
    public String toString() {
        return "VerifyEntity{" +
                "code=" + code +
                '}';
    }
}
