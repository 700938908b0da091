/*
 * Gson fills hashId from the JSON key msg, not hashId.
 */
package com.selnenor.app.manager.user.item;

import androidx.annotation.Keep;

import com.google.gson.annotations.SerializedName;

@Keep
public class TUserAssetsInfo {

    @SerializedName(value = "msg")
    public String hashId;
}
