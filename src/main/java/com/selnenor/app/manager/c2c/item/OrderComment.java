/*
 * Records feedback on one order from both sides, with a flag for whether each side has given
 * feedback, whether it was good, and when.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

@Keep
public class OrderComment {
    public long orderId;
    public boolean counterPartyFeedback;
    public long currentUserFeedbackTime;
    public boolean currentUserFeedback;
    public long adId;
    public long counterPartyFeedbackTime;
    public boolean counterPartyGoodFlag;
    public boolean currentUserGoodFlag;
}
