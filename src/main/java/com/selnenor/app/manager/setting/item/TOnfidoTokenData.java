/*
 * @Keep holder of a token string and a channel name, both defaulting to "".
 */
package com.selnenor.app.manager.setting.item;

import androidx.annotation.Keep;

@Keep
public class TOnfidoTokenData {
    public String token = "";
    public String channelName = "";
}
