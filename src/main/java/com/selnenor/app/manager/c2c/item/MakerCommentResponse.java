/*
 * Holds one page of feedback comments on a maker, along with separate positive and negative
 * totals.
 */
package com.selnenor.app.manager.c2c.item;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class MakerCommentResponse {
    public int total;
    public List<MakerComment> rows;

    /**
     * These totals sit beside total and rows, so they can differ from the number of rows on the
     * page.
     */
    public int negativeTotal;
    public int positiveTotal;


    @Keep
    public static class MakerComment {

        public long takerFeedbackTime;

        public long adId;

        public boolean takerGoodFlag;

        public int lastTakerUserIdNum;

        public int lastMakerUserIdNum;

        public String takerNickName;

        public long orderId;

        public String makerNickName;
    }
}
