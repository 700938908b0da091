package com.selnenor.app.ui.trade.contract.common;

public enum TPSLScene {

    /**
     * Setting take-profit or stop-loss while placing a new order.
     */
    CREATE_ORDER,
    //仓位
    POSITION,
    //订单修改
    ORDER_EDIT,
    //整仓 新增
    ADD_ENTIRE,
    //部分 新增
    ADD_PARTIAL,
    //移动止损 新增
    ADD_TS,
    //修改止盈or止损
    EDIT_PARTIAL,
    //修改所有止盈止损
    EDIT_ENTIRE
}
