/*
 * Single boolean status holder whose class name is kept through code shrinking.
 */
package com.selnenor.app.ui.trade.contract;

import androidx.annotation.Keep;

@Keep
public class PilotBizValBean
{
    public boolean status;
}
