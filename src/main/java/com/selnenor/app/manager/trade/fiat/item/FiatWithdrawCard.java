/*
 * Describes one saved bank destination for fiat withdrawal, with every field defaulting to an
 * empty string. getWorkDays exposes the arrival text as the time estimate.
 */
package com.selnenor.app.manager.trade.fiat.item;

import androidx.annotation.Keep;

@Keep
public class FiatWithdrawCard {

    public String id = "";
    public String type = "";
    public String bankId = "";
    public String bankName = "";
    public String bankAccountNumber = "";
    public String fiatCurrency = "";
    public String fee = "";
    public String arrival = "";
    public String note = "";
    public String updateAt = "";

    public String getWorkDays() {
        return arrival;
    }
}
