package com.selnenor.view.kline.draw;

import app.kline.model.FilledOrder;

/**
 * A fill marked on the chart: the order, and the point above its candle where the bubble sits.
 */
public class HistoryOrderBubble {
    public FilledOrder order;
    public float x;
    public float y;
}
