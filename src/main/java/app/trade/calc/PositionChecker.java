/*
 * Reports whether FundsManager holds a position for the symbol and side with a size above zero; a
 * missing position counts as none.
 */
package app.trade.calc;

import app.funds.FundsManager;
import com.selnenor.app.manager.funds.aop.item.TPositionModel;

public class PositionChecker {

    public static boolean hasPosition(String sym, String posSide) {
        TPositionModel positionBySymbolAndSide = FundsManager.getInstance().getPositionBySymbolAndSide(sym, posSide);
        return positionBySymbolAndSide != null && positionBySymbolAndSide.size > 0;
    }
}
