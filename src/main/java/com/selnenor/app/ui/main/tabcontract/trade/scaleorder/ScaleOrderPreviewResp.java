/*
 * Response holder with two public lists of doubles, preserved by @Keep.
 */
package com.selnenor.app.ui.main.tabcontract.trade.scaleorder;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class ScaleOrderPreviewResp {
    public List<Double> orderQtyRq;
    public List<Double> priceRp;
}
