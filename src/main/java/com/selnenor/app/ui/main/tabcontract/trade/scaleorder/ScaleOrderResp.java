/*
 * Response holder carrying two int counts, preserved from shrinking by @Keep.
 */
package com.selnenor.app.ui.main.tabcontract.trade.scaleorder;

import androidx.annotation.Keep;

@Keep
public class ScaleOrderResp {
    public int failCnt;
    public int successCnt;
}
