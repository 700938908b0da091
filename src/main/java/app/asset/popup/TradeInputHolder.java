/*
 * Holds two public TradeInputEditView references, qtyEt and epEt, for callers to assign and read.
 */
package app.asset.popup;

import com.selnenor.app.ui.trade.view.TradeInputEditView;

public class TradeInputHolder {

    public TradeInputEditView qtyEt;
    public TradeInputEditView epEt;

}
