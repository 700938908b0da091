/*
 * Single-method callback that receives the selected OrderTradeType.
 */
package com.selnenor.app.ui.main.tabcontract.trade;

import com.selnenor.app.ui.trade.common.OrderTradeType;

public interface OrderTypeSelectListener {
    void onOrderTypeSelect(OrderTradeType orderType);
}
