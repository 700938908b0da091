package com.selnenor.app.ui.main.tabcontract.trade.scaleorder;

/**
 * The order of the constants fixes their ordinal() values, so reordering changes anything keyed on
 * ordinal.
 */
public enum ContractScaleType {
    FLAT,//等差
    INCREASE,//正比
    DECREASE;//反比

}
