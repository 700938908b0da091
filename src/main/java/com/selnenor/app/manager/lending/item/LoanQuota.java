/*
 * Holds quota figures as available, locked, total and used strings plus a quotaType.
 */
package com.selnenor.app.manager.lending.item;

import androidx.annotation.Keep;

@Keep
public class LoanQuota {
    public String availableQuota;
    public String lockedQuota;
    public String totalQuota;
    public String usedQuota;
    public String quotaType;
}
