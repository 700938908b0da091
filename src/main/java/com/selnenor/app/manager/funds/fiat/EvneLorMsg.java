/*
 * Plain data holder for one fiat event: currency and amount strings, an event id, a success time
 * and a consumed flag.
 */
package com.selnenor.app.manager.funds.fiat;

import androidx.annotation.Keep;

@Keep
public class EvneLorMsg {

    public String fiatCurrency = "";
    public String fiatAmount = "";
    public String eventId = "";
    public long successAt;
    public boolean consumed;
}
