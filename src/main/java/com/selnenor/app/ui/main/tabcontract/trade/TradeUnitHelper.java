package com.selnenor.app.ui.main.tabcontract.trade;

/**
 * Names the order-entry units for the trade reports: 1 coin, 2 quote value and 3 contracts on the
 * contract form; 4 amount and 5 quantity on the spot forms.
 */
public final class TradeUnitHelper {

    private TradeUnitHelper() {
    }

    public static String getDesc(int tradeUnit) {
        switch (tradeUnit) {
            case 1:
                return "coin";
            case 2:
                return "quote";
            case 3:
                return "contract";
            case 4:
                return "amount";
            case 5:
                return "quantity";
            default:
                return String.valueOf(tradeUnit);
        }
    }
}
