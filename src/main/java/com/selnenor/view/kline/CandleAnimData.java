/*
 * Animates one candle's close, high and low from a start state to an end state over 600 ms,
 * interpolating linearly by elapsed time since construction. The constructor picks the start
 * values and stores the targets. calculateAnim must then be called on each frame to refresh the
 * anim fields and animRunning, which stay zero and false until its first call.
 */
package com.selnenor.view.kline;

import android.os.SystemClock;
import entity.CandleItem;

public class CandleAnimData {

    public final long startTimeMs;
    public float animClosePrice;
    public float startClosePrice;
    public float endClosePrice;
    public float animHighPrice;
    public float startHighPrice;
    public float endHighPrice;
    public float animLowPrice;
    public float startLowPrice;
    public float endLowPrice;
    public final long durationMs = 600;
    public boolean animRunning;
    public boolean newCandleFlag;

    public CandleAnimData(CandleItem startItem, CandleItem endItem) {

        // A matching timestamp means the live candle was updated. If its previous animation is
        // still running and has produced values (close above 0, so calculateAnim ran at least
        // once), the new animation continues from those values instead of jumping back to the
        // stored prices.
        if (startItem.getTimeMs() == endItem.getTimeMs()) {
            //接续正在进行的动画，确保动画平滑
            CandleAnimData curCandleAnim = startItem.getCandleAnimData();
            if (curCandleAnim != null && curCandleAnim.animRunning && curCandleAnim.animClosePrice > 0) {
                startClosePrice = curCandleAnim.animClosePrice;
                startHighPrice = curCandleAnim.animHighPrice;
                startLowPrice = curCandleAnim.animLowPrice;
            }else{
                startClosePrice = startItem.getClosePrice();
                startHighPrice = startItem.getHighPrice();
                startLowPrice = startItem.getLowPrice();
            }
        } else {
            // A new candle starts as a zero-height line at the old candle's close, so its high and
            // low grow outward from that point.
            startClosePrice = startItem.getClosePrice();
            startHighPrice = startItem.getClosePrice();// 起始时蜡烛长度为0
            startLowPrice = startItem.getClosePrice();// 起始时蜡烛长度为0
            newCandleFlag = true;//新蜡烛，收盘变化要动画
        }
        endClosePrice = endItem.getClosePrice();
        endHighPrice = endItem.getHighPrice();
        endLowPrice = endItem.getLowPrice();
        startTimeMs = SystemClock.elapsedRealtime();
    }

    public void calculateAnim() {
        float runMs = SystemClock.elapsedRealtime() - startTimeMs;
        // Fraction of the duration, capped at 1. After 300 ms, offset 0.5 moves a close going from
        // 100 to 110 to 105; from 600 ms on, every anim value equals its end value and animRunning
        // becomes false.
        float offset = Math.min(1, Math.abs(runMs * 1f / durationMs));
        animClosePrice = startClosePrice + (endClosePrice - startClosePrice) * offset;
        animHighPrice = startHighPrice + (endHighPrice - startHighPrice) * offset;
        animLowPrice = startLowPrice + (endLowPrice - startLowPrice) * offset;
        animRunning = offset < 1;
    }
}
